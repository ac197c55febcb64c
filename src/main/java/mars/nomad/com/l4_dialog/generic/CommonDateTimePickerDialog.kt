/*
 * Full-screen dialog that lets the user pick a date and time on a LayoutDateTimePicker and passes
 * the chosen Date to onSelection. onCreate inflates the binding. Then initView seeds setDate from
 * specDate, setEvent wires the confirm, background and picker callbacks, and display shows the
 * picker. The picker's snap callback keeps setDate current. The confirm click dismisses the dialog
 * and then reads setDate.
 */
package mars.nomad.com.l4_dialog.generic

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.DialogCommonDateTimePickerBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.util.Date
import mars.nomad.com.l2_baseview.picker.LayoutDateTimePicker
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

class CommonDateTimePickerDialog(
    context: Context,
    private val specDate: Date? = null,
    private var onSelection: (Date) -> Unit
) : BaseNsFullScreenDialog(context) {
    private var _binding: DialogCommonDateTimePickerBinding? = null
    /**
     * Holds the last date reported by the picker, seeded from specDate. While it is null, confirm
     * closes the dialog without calling onSelection.
     */
    var setDate: Date? = null
    /**
     * _binding is filled only in onCreate, so this getter throws if it is read earlier.
     */
    private val binding get() = _binding!!
    private fun display() {
        try {
            // Falls back to the current time when no specDate was given. setDate is not updated
            // here, so in that case it stays null until the picker reports a snap.
            binding.dateTimePickerMeetingDate.displayPicker(
                specDate ?: Date(System.currentTimeMillis())
            )
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun initView() {
        try {
            setDate = specDate
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogCommonDateTimePickerBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // These three steps need the inflated binding, so they run only after setContentView.
        // setEvent comes before display so the picker callback is already registered when the
        // picker is shown.
        initView()
        setEvent()
        display()
    }

    override fun setEvent() {
        try {

            binding.cardViewConfirm.setSafeOnClickListener {
                try {
                    dismiss()
                    if (setDate != null) {
                        onSelection.invoke(setDate!!)
                    }
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }



            // Tapping the background closes the dialog without calling onSelection.
            binding.imageViewBg.setSafeOnClickListener {
                dismiss()
            }

            binding.dateTimePickerMeetingDate.setCallback(object :
                LayoutDateTimePicker.ILayoutDateTimePickerCallback {
                override fun onSnapPositionChange(selectedData: Date) {
                    setDate = selectedData
                }
            })

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

}
