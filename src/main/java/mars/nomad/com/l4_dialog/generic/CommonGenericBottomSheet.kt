/*
 * A Material bottom sheet fragment that shows menu in a RecyclerView through
 * AdapterCommonGenericBottomSheet, passing onBind for the labels and a select callback. The
 * binding lives from onCreateView to onDestroyView. onViewCreated wires up the list and the close
 * button, and onStart expands the sheet once it is shown.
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
import com.torbezo.mars.dowhat2020.databinding.DialogCommonGenericBottomSheetBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l4_dialog.adapter.AdapterCommonGenericBottomSheet

/**
 * Bottom sheet listing menu, each row labelled by onBind; a tap closes the sheet and then hands
 * the item to actionSelect.
 */
class CommonGenericBottomSheet<T>(
    private val menu: List<T>,
    private val onBind: (T) -> String,
    private val actionSelect: (T) -> Unit
) : BottomSheetDialogFragment() {

    private var _binding: DialogCommonGenericBottomSheetBinding? = null

    // Valid only between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogCommonGenericBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            binding.recyclerViewList.layoutManager = LinearLayoutManager(context)
            binding.recyclerViewList.adapter = AdapterCommonGenericBottomSheet(requireContext(), menu, onBind, {
                // Dismiss runs before actionSelect, so the sheet is already closing when the
                // selection is handled.
                dismiss()
                actionSelect(it)
            })
            binding.cardViewClose.setSafeOnClickListener { dismiss() }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onStart() {
        super.onStart()
        // requireView().parent is the sheet container that BottomSheetBehavior is attached to, and
        // it exists by onStart because the dialog has been shown.
        try {
            // Opens fully expanded so long lists are not cut off at the peek height.
            BottomSheetBehavior.from(requireView().parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be collected while the fragment itself may live on.
        _binding = null
    }
}
