/*
 * Bottom sheet that lists SelectiveItem entries and reports the one the user picks to
 * selectionCallback. Views are bound in onCreateView. onViewCreated then configures them, wires
 * the close and confirm buttons and attaches the list adapter. With confirmByButton false, tapping
 * an item closes the sheet and reports that item at once. With it true, the confirm button reports
 * the first item whose isSelected flag is set. onStart expands the sheet fully, and onDestroyView
 * drops the binding.
 */
package mars.nomad.com.l4_dialog.generic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.DialogCommonGenericSelectiveBottomSheetBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import mars.nomad.com.l4_dialog.adapter.AdapterCommonGenericSelectiveBottomSheet
import mars.nomad.com.l4_dialog.datamodel.SelectiveItem

class CommonSelectiveBottomSheet(
    private val menu: List<SelectiveItem>,
    private val selectionCallback: (SelectiveItem) -> Unit,
    private val title: String? = "",
    private val confirmByButton: Boolean = false,
    private val confirmText: String? = null,
    private val cancelText: String? = null
) : BottomSheetDialogFragment() {
    /**
     * No-argument constructor with an empty menu and a no-op callback, for the framework to
     * recreate the fragment. onCreate dismisses such a recreated instance.
     */
    constructor() : this(emptyList(), {})

    private var mAdapterGeneric: AdapterCommonGenericSelectiveBottomSheet? = null
    private fun initView() {
        try {
            // The confirm button is shown only in confirmByButton mode. A null confirm or cancel
            // text falls back to the built-in labels.
            binding.cardViewConfirm.visibility(confirmByButton)
            binding.textViewConfirm.text = confirmText ?: "확인"
            binding.textViewCancel.text = cancelText ?: "취소"
            binding.recyclerViewList.layoutManager = LinearLayoutManager(context)
            // The title header is shown only when StringChecker accepts title. Otherwise it is
            // removed from the layout with GONE.
            if (StringChecker.isStringNotNull(title)) {
                binding.textViewTitle.visibility = View.VISIBLE
                binding.textViewTitle.text = title
            } else {
                binding.textViewTitle.visibility = View.GONE
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun loadAdapter() {
        try {
            // In confirmByButton mode the item click does nothing here. The confirm button then
            // reads the selection from the adapter's data.
            mAdapterGeneric =
                AdapterCommonGenericSelectiveBottomSheet(requireContext(), menu) {
                    //선택시 바로 확인버튼 클릭으로 간주함.
                    if (!confirmByButton) {
                        dismiss()
                        selectionCallback.invoke(it)
                    }
                }
            binding.recyclerViewList.adapter = mAdapterGeneric
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun setEvent() {
        try {

            binding.cardViewClose.setSafeOnClickListener {
                dismiss()
            }
            binding.cardViewConfirm.setSafeOnClickListener {
                try {
                    // This depends on the adapter keeping each item's isSelected flag. If nothing
                    // is selected, or loadAdapter has not run yet, the click leaves the sheet
                    // open.
                    val item = mAdapterGeneric?.data?.firstOrNull { it.isSelected }
                    if (item != null) {
                        dismiss()
                        selectionCallback.invoke(item)
                    }
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    /**
     * Cleared in onDestroyView so the fragment keeps no view references after its view is gone.
     */
    private var _binding: DialogCommonGenericSelectiveBottomSheetBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = DialogCommonGenericSelectiveBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        try {
            // The content view's parent is the sheet container that BottomSheetBehavior is looked
            // up from. Forcing STATE_EXPANDED shows the whole list instead of a partial height. A
            // failed lookup or cast is only logged.
            val behavior =
                BottomSheetBehavior.from<View>(requireView().parent as View)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore) without the menu and callback it
        // was opened with: it closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView sets the layout manager before loadAdapter attaches the adapter. setEvent can
        // run before loadAdapter because the confirm click reaches the adapter through a null-safe
        // call.
        initView()
        setEvent()
        loadAdapter()
    }
}
