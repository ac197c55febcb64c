/*
 * Shows an album list in a vertical RecyclerView, backed by a view model that Koin shares with the
 * host activity's scope. onViewCreated sets up the adapter, then the scroll listener, then the
 * headerList observer. Tapping an album calls goToDetailList, and every scroll reports the list's
 * vertical offset through applyScrollIdx. The binding exists only between onCreateView and
 * onDestroyView. Errors at each step go to ErrorController instead of propagating.
 */
package mars.nomad.com.l3_imageloader_m.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.databinding.FragmentCommonGalleryStep1Binding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l2_baseview.BaseFragment
import mars.nomad.com.l3_imageloader_m.adapter.ListAdapterCommonGalleryAlbum
import mars.nomad.com.l3_imageloader_m.presentation.DfGalleryViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DfCommonGalleryStep1 : BaseFragment() {

    /*
    view settings
     */
    private val mViewModel by sharedViewModel<DfGalleryViewModel>()
    private var _binding: FragmentCommonGalleryStep1Binding? = null
    /**
     * The non-null accessor throws if used before onCreateView or after onDestroyView, so only
     * touch it while the view exists.
     */
    private val binding get() = _binding!!

    /*
    variables
     */
    private var mAdapter: ListAdapterCommonGalleryAlbum? = null

    /*
    factory funcs
     */
    companion object {
        fun newInstance(): DfCommonGalleryStep1 {
            val fragment = DfCommonGalleryStep1()

            try {
                // The bundle stays empty; this fragment takes no arguments.
                fragment.arguments = Bundle().apply {
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }

            return fragment
        }
    }

    /*
    funcs
     */
    private fun initLiveData() {
        try {
            // Observing with viewLifecycleOwner ends the subscription when the view is destroyed,
            // so a re-created view does not stack duplicate observers.
            mViewModel.headerList.observe(viewLifecycleOwner) { list ->
                try {
                    // If initView failed, mAdapter is still null and the list update is skipped.
                    mAdapter?.submitList(list)
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommonGalleryStep1Binding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views, since the fragment instance can outlive its
        // view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            initView(view)
            setEvent()
            // initView must run before initLiveData so the adapter exists when LiveData delivers
            // its current list.
            initLiveData()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun initView(view: View) {
        try {
            /*
            recyclerview album list adapter settings
             */
            mAdapter = ListAdapterCommonGalleryAlbum() { item ->
                try {
                    mViewModel.goToDetailList(item)
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }

            binding.recyclerViewAlbum.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerViewAlbum.adapter = mAdapter
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.recyclerViewAlbum.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    try {
                        // Sends the absolute pixel offset, not dy: scrolling 300 px down and then
                        // 100 px up reports 200.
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
