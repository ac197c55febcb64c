/*
 * Bottom sheet that offers Cancel and two choices, passing 0 or 1 to onUseDelivery and then
 * closing. The sheet opens fully expanded in onStart, and the isClosing flag lets only the first
 * close action call dismiss.
 */
package mars.nomad.com.dowhatuser_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torbezo.mars.dowhat2020.databinding.DialogOrderDeliveryBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

class DialogOrderDelivery(val onUseDelivery : (Int) -> Unit) : BottomSheetDialogFragment() {

    /**
     * Set once a close action starts. Later taps see true and skip dismiss.
     */
    private var isClosing = false
    private var _binding: DialogOrderDeliveryBinding? = null
    private val binding get() = _binding!!

    private fun initView() {

    }

    /**
     * Needs the binding, so it runs from onViewCreated.
     */
    private fun setEvent() {
        try {
            binding.cardViewCancel.setSafeOnClickListener {
                synchronized(isClosing) {
                    if (!isClosing) {
                        isClosing = true
                        dismiss()
                    }
                }
            }
            // The callback runs before the closing check, so a second tap on an option can still
            // call onUseDelivery again even when dismiss is skipped.
            binding.linearLayoutSelectHuman.setSafeOnClickListener {
                onUseDelivery(0)
                synchronized(isClosing) {
                    if (!isClosing) {
                        isClosing = true
                        dismiss()
                    }
                }
            }
            // Same flow as the option above, but reports 1.
            binding.linearLayoutSelectRobot.setSafeOnClickListener {
                onUseDelivery(1)
                synchronized(isClosing) {
                    if (!isClosing) {
                        isClosing = true
                        dismiss()
                    }
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }


    override fun getTheme(): Int {
        return com.torbezo.mars.dowhat2020.R.style.AppBottomSheetDialogTheme
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogOrderDeliveryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        try{
            // Retrieve the bottom sheet using the behavior
            val parentView = requireView().parent as View
            // The fragment's root view sits inside the sheet container, whose layout params carry
            // the behavior. BottomSheetBehavior.from throws if they do not, and the catch below
            // reports that error.
            val bottomSheetBehavior = BottomSheetBehavior.from(parentView)

            // Set the state programmatically
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } catch (e : Exception){
            ErrorController.showError(e)
        }
    }


    /**
     * The binding from onCreateView exists here, so the event wiring can run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        setEvent()
    }

}
