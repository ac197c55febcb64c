/*
 * Shows a bottom sheet offering a room choice and a code choice, reports the pick through
 * onClickRoom or onClickCode, and then closes itself. onCreateView inflates the binding,
 * onViewCreated wires the clicks, and onStart forces the sheet into its expanded state. Four click
 * targets close the sheet: the background, the cancel card and the two choice rows. Each goes
 * through the isClosing flag, so dismiss is called at most once per instance.
 */
package mars.nomad.com.dowhatuser_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torbezo.mars.dowhat2020.databinding.DialogBottomServiceLocationBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

class DialogServiceLocation(
    private val onClickRoom: Unit.() -> Unit,
    private val onClickCode: Unit.() -> Unit
) : BottomSheetDialogFragment() {

    private var _binding: DialogBottomServiceLocationBinding? = null
    private val binding get() = _binding!!
    /**
     * Set by the first closing click and never cleared, so every later click, such as a second tap
     * during the close animation, skips dismiss.
     */
    private var isClosing = false

    private fun initView() {

    }

    private fun setEvent() {
        try {
            binding.imageViewBg.setSafeOnClickListener {
                synchronized(isClosing) {
                    if(!isClosing) {
                        isClosing = true
                        dismiss()
                    }
                }
            }
            binding.cardViewCancel.setSafeOnClickListener {
                synchronized(isClosing) {
                    if(!isClosing) {
                        isClosing = true
                        dismiss()
                    }
                }
            }
            binding.linearLayoutRoom.setSafeOnClickListener {
                // The callback runs before the isClosing check and outside its guard, so a repeat
                // tap on this row can call it again even when dismiss is skipped.
                onClickRoom(Unit)
                synchronized(isClosing) {
                    if(!isClosing) {
                        isClosing = true
                        dismiss()
                    }
                }
            }
            binding.linearLayoutCode.setSafeOnClickListener {
                onClickCode(Unit)
                synchronized(isClosing) {
                    if(!isClosing) {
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
        // Supplies the app's bottom sheet style, which BottomSheetDialogFragment applies when it
        // builds its dialog.
        return com.torbezo.mars.dowhat2020.R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBottomServiceLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        try {
            (requireView().parent as View).let {
                // The bottom sheet container is the parent of this fragment's root view. Setting
                // STATE_EXPANDED opens the sheet fully rather than at its peek height. If
                // requireView throws, the catch reports the error instead.
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setEvent()
    }
}
