/*
 * A FrameLayout that inflates the smart-key activation form, sends the text of its four input
 * fields to a callback when the activate button is tapped, and shows the room title and a
 * shared-key counter. The host must call setCallback before tapping or loadData can do anything,
 * because both read the callback and view model fields, which stay null until then. Text watchers
 * chain the fields so that focus moves forward after one character and back when a field empties.
 * Setup and loading failures are passed to ErrorController instead of being thrown.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.layout

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation.SmartKeyViewModel
import com.torbezo.mars.dowhat2020.databinding.LayoutSmartKeyActivateBinding
import com.torbezo.mars.nsdefaultprojectsettings.callback.AbstractTextWatcher
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be built
 * from code or inflated from XML.
 */
class LayoutSmartKeyActivate @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * If inflation fails, this stays uninitialized, and later access throws an exception that the
     * catch blocks in setEvent and loadData handle.
     */
    private lateinit var binding: LayoutSmartKeyActivateBinding

    private var mCallback: SmartKeyViewModel.IKeyManageLayoutCallback? = null
    private var mViewModel: SmartKeyViewModel? = null

    /**
     * initView must run first because setEvent reads binding.
     */
    init {
        initView()
        setEvent()
    }

    private fun initView() {
        try {
            // The layout is inflated without attaching and then added explicitly, so the form
            // becomes this layout's only child.
            binding = LayoutSmartKeyActivateBinding.inflate(LayoutInflater.from(context), this, false)
            addView(binding.root)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun setEvent() {
        try {
            /**
             * Combines the four entered parts into a shared key and tries to activate it
             */
            binding.textViewKeyActivate.setSafeOnClickListener {
                // With no view model, combineShareSmartKey is skipped and an empty string is sent
                // instead; with no callback, the tap does nothing.
                mCallback?.trySmartKeySharedActivate(mViewModel?.combineShareSmartKey(context,
                        binding.editTextSlaveInput1.text.toString().trim(),
                        binding.editTextSlaveInput2.text.toString().trim(),
                        binding.editTextSlaveInput3.text.toString().trim(),
                        binding.editTextSlaveInput4.text.toString().trim()
                ) ?: "")
            }

            // Focus moves to the next field after one character and back to the previous one when cleared
            binding.editTextSlaveInput1.addTextChangedListener(object : AbstractTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // This reads the field itself rather than s and checks for exactly one
                    // character, so a two-character paste does not advance focus. The first field
                    // has no backward step.
                    if (binding.editTextSlaveInput1.text.length == 1) {
                        binding.editTextSlaveInput2.requestFocus()
                        // Placing the cursor at the end of the next field makes further typing
                        // append after any text already there.
                        binding.editTextSlaveInput2.setSelection(binding.editTextSlaveInput2.text.length)
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            binding.editTextSlaveInput2.addTextChangedListener(object : AbstractTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    if (binding.editTextSlaveInput2.text.length == 1) {
                        binding.editTextSlaveInput3.requestFocus()
                        binding.editTextSlaveInput3.setSelection(binding.editTextSlaveInput3.text.length)
                    } else if (binding.editTextSlaveInput2.text.length == 0) {
                        binding.editTextSlaveInput1.requestFocus()
                        binding.editTextSlaveInput1.setSelection(binding.editTextSlaveInput1.text.length)
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            binding.editTextSlaveInput3.addTextChangedListener(object : AbstractTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    if (binding.editTextSlaveInput3.text.length == 1) {
                        binding.editTextSlaveInput4.requestFocus()
                        binding.editTextSlaveInput4.setSelection(binding.editTextSlaveInput4.text.length)
                    } else if (binding.editTextSlaveInput3.text.length == 0) {
                        binding.editTextSlaveInput2.requestFocus()
                        binding.editTextSlaveInput2.setSelection(binding.editTextSlaveInput2.text.length)
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            binding.editTextSlaveInput4.addTextChangedListener(object : AbstractTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // The last field only steps back, because there is no field after it.
                    if (binding.editTextSlaveInput4.text.length == 0) {
                        binding.editTextSlaveInput3.requestFocus()
                        binding.editTextSlaveInput3.setSelection(binding.editTextSlaveInput3.text.length)
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    @SuppressLint("SetTextI18n")
    fun loadData() {
        try {
            binding.textViewTitle.text = "Room ${mViewModel?.myInfo?.roomInfo?.room_name}"

            // The count is clamped to the maximum, so a sharedKeyCount of 5 with max_person 3
            // shows "3/3". With no view model, both values default to 0, giving "0/0".
            var sharedPerson = mViewModel?.sharedKeyCount ?: 0

            val maxPerson = mViewModel?.myInfo?.customerInfo?.max_person ?: 0

            if (sharedPerson > maxPerson) {
                sharedPerson = maxPerson
            }
            binding.textViewKeyRoomSlaveShareCount.text = "$sharedPerson/$maxPerson"
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Both references are kept until replaced, and the button and loadData depend on them.
     */
    fun setCallback(callback: SmartKeyViewModel.IKeyManageLayoutCallback, viewModel: SmartKeyViewModel) {
        mCallback = callback
        mViewModel = viewModel
    }
}
