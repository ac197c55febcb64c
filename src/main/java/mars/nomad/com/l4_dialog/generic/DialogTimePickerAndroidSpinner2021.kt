/*
 * Shows a full-screen dialog with two spinners for picking an hour (0–23) and a minute (0–59),
 * optionally preset from the constructor, and passes the chosen pair to callback on confirm.
 * onCreate inflates the view binding, then runs setWindow, initView and setEvent in that order,
 * because the last two read binding. onDetachedFromWindow clears the binding again. Exceptions
 * from setup and from both click handlers go to ErrorController instead of propagating.
 */
package mars.nomad.com.l4_dialog.generic

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.torbezo.mars.dowhat2020.databinding.DialogTimePickerAndroidSpinnerBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

/**
 * setHour and setMin are optional presets, and null leaves a picker at its starting value;
 * callback receives the hour first and the minute second.
 */
class DialogTimePickerAndroidSpinner2021(
        context: Context,
        private val setHour: Int? = null,
        private val setMin: Int? = null,
        var callback: (Int, Int) -> Unit
) : BaseNsFullScreenDialog(context) {
    /**
     * Non-null only between onCreate and onDetachedFromWindow; reading binding outside that window
     * throws through the !! operator.
     */
    private var _binding: DialogTimePickerAndroidSpinnerBinding? = null
    private val binding get() = _binding!!

    /*Minute labels in 5-minute steps*/
    val numberMinute: Array<String> = arrayOf("0", "5", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55")

    /**
     * Ranges are set before the presets are applied, because a NumberPicker value has to lie
     * within minValue..maxValue.
     */
    override fun initView() {
        try {
            binding.apply {
                numberPickerHour.apply {
                    // With wrapping off, scrolling stops at 0 and 23 instead of rolling over from
                    // 23 to 0.
                    wrapSelectorWheel = false
                    minValue = 0
                    maxValue = 23
                }

                numberPickerMinute.apply {
                    wrapSelectorWheel = false
                    minValue = 0
                    maxValue = 59
                }
            }

            // Applied only when a preset was given, so setHour = 7 shows 7 and null keeps the
            // picker's current value.
            setHour?.let {
                binding.numberPickerHour.value = it
            }

            setMin?.let {
                binding.numberPickerMinute.value = it
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogTimePickerAndroidSpinnerBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setWindow()
        initView()
        setEvent()
    }

    /**
     * Drops the binding so the view hierarchy is not held once the dialog leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    override fun setEvent() {
        try {
            binding.apply {
                textViewCancel.setSafeOnClickListener {
                    try {
                        dismiss()
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }

                textViewConfirm.setSafeOnClickListener {
                    try {
                        // Clearing focus commits any number typed into a picker's edit field, so
                        // the values read next include it.
                        binding.numberPickerHour.clearFocus()
                        binding.numberPickerMinute.clearFocus()

                        // min holds the hour picker's value and sec the minute picker's; picking 9
                        // and 30 calls callback(9, 30).
                        val min = binding.numberPickerHour.value
                        val sec = binding.numberPickerMinute.value
                        ErrorController.showMessage("Selection : $min : $sec")
                        // dismiss runs before the callback, so the dialog is already closed even
                        // if the callback throws into the catch below.
                        dismiss()
                        callback.invoke(min, sec)
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            }

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
