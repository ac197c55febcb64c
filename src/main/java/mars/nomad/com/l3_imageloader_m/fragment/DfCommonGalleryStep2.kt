/*
 * A fragment that shows the view model's detail pictures in a three-column grid, flags those whose
 * path is in the current selection, and passes taps and scroll offsets back to the activity-scoped
 * view model. The binding exists only between onCreateView and onDestroyView. onViewCreated builds
 * the adapter before observing data, so every emitted list has an adapter to go into.
 */
package mars.nomad.com.l3_imageloader_m.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.databinding.FragmentCommonGalleryStep2Binding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l2_baseview.BaseFragment
import mars.nomad.com.l3_imageloader_m.adapter.AdapterCommonGalleryPictures2020
import mars.nomad.com.l3_imageloader_m.presentation.DfGalleryViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DfCommonGalleryStep2 : BaseFragment() {

    private var _binding: FragmentCommonGalleryStep2Binding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Koin scopes this view model to the host activity, so the selection and scroll state outlive
     * this fragment and are shared with other fragments in that activity.
     */
    private val mViewModel: DfGalleryViewModel by sharedViewModel()

    companion object {
        fun newInstance(): DfCommonGalleryStep2 {
            return DfCommonGalleryStep2().apply {
                try {
                    arguments = Bundle().apply {
                    }
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
        }
    }

    private fun initLiveData() {
        try {
            // Copies of the detail list, each flagged as selected when its path is in the current selection.
            val mergedListSelected = combineLatest(mViewModel.detailList, mViewModel.mMySelection) { detailList, mySelection ->
                detailList.map { item ->
                    item.copy().apply {
                        // The match is by fullPath, not by identity, so fresh copies still match.
                        // For example, a selection holding paths A and C over a detail list of A,
                        // B and C flags A and C only.
                        isSelected = mySelection.any { mySelectedItem -> mySelectedItem.fullPath == this.fullPath }
                    }
                }.toMutableList()
            }
            // Tying the observer to viewLifecycleOwner stops updates once onDestroyView has run.
            mergedListSelected.observe(viewLifecycleOwner) { items ->
                try {
                    mAdapterList?.replaceAll(items)
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private var mAdapterList: AdapterCommonGalleryPictures2020? = null
    override fun initView(view: View) {
        try {
            // The grid is fixed at three columns.
            val mLayoutManager2 = GridLayoutManager(requireContext(), 3)
            binding.recyclerViewPictures.layoutManager = mLayoutManager2
            // The adapter starts empty and is filled by the observer. Each tap passes the tapped
            // model to the view model's reverseSelection.
            mAdapterList = AdapterCommonGalleryPictures2020(requireActivity(), ArrayList()) { model, position ->
                mViewModel.reverseSelection(model)
            }
            binding.recyclerViewPictures.adapter = mAdapterList
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommonGalleryStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // initView must come first, because the observer pushes lists into mAdapterList.
            initView(view)
            setEvent()
            initLiveData()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.recyclerViewPictures.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    try {
                        // This is the total scroll offset in pixels, not an item index, and it is
                        // sent on every scroll event.
                        mViewModel.applyScrollIdx(recyclerView.computeVerticalScrollOffset())
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            })
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
