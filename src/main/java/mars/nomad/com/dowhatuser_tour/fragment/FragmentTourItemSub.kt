/*
 * Shows the tour items of one category as a list and opens a detail dialog when an item is tapped.
 * newInstance stores the category in the arguments, and onCreate reads it back into mCat. getData
 * asks the view model to load items for that category's sequence number. initLiveData collects the
 * view model's mTourItem flow into the adapter. The view binding is valid only between
 * onCreateView and onDestroyView.
 */
package mars.nomad.com.dowhatuser_tour.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.torbezo.mars.dowhat2020.databinding.FragmentTourItemSubBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

import mars.nomad.com.a6_tour_core.entity.Tour2020
import mars.nomad.com.a6_tour_core.entity.TourCategory
import mars.nomad.com.dowhatuser_tour.DFragmentTourDetail
import mars.nomad.com.dowhatuser_tour.adapter.AdapterTourItem
import mars.nomad.com.dowhatuser_tour.presentation.TourSubViewModel
import mars.nomad.com.l2_baseview.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentTourItemSub : BaseFragment() {
    private var _binding: FragmentTourItemSubBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var mCat: TourCategory? = null
    private val mViewModel by viewModel<TourSubViewModel>()


    companion object {
        fun newInstance(category: TourCategory): FragmentTourItemSub {
            val fragment = FragmentTourItemSub()

            try {
                val args = Bundle()
                // The "category" key must match the one read back in onCreate.
                args.putSerializable("category", category)
                fragment.arguments = args
            } catch (exception: Exception) {
                ErrorController.showError(exception)
            }
            return fragment
        }
    }

    internal var mAdapter: AdapterTourItem? = null

    override fun setEvent() {

    }

    //tour 좋아요 설정
    private fun selectFavorite(target: Tour2020) = lifecycleScope.launchWhenResumed {
        // The empty collect() only runs the flow, and catchFlow() receives its errors.
        mViewModel.selectFavorite(target)
            .catch(catchFlow())
            .collect()
    }

    //해당 카테고리의 tour_item get
    internal fun getData() =
            lifecycleScope.launchWhenCreated {
                // When no category was passed, mCat stays null and nothing is loaded.
                mCat?.let {
                    mViewModel.loadTourItem(it.tour_category_seq)
                        .catch(catchFlow())
                        .collect()
                }
            }


    override fun initView(view: View) {
        try {
            binding.recyclerViewTourItem.layoutManager = LinearLayoutManager(requireContext())
            // A tap opens a DFragmentTourDetail for the item, hosted by childFragmentManager and
            // given getData as a callback.
            mAdapter = AdapterTourItem(mViewModel) {
                DFragmentTourDetail(
                    it,
                    getData = {
                        getData()
                    }
                ).show(childFragmentManager, null)
            }
            binding.recyclerViewTourItem.adapter = mAdapter
        } catch (exception: Exception) {
            ErrorController.showError(exception)
        }
    }


    private fun initLiveData() {
        try {
            lifecycleScope.launchWhenCreated {
                // The adapter is already built at this point, because onViewCreated calls initView
                // before initLiveData.
                mViewModel.mTourItem.collect {
                    mAdapter?.submitList(it)
                }
            }
        } catch (exception: Exception) {
            ErrorController.showError(exception)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The nullable cast leaves mCat null when the argument is missing.
            mCat = it.getSerializable("category") as TourCategory?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTourItemSubBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding on to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // initView must come first so that mAdapter exists before the list flow is collected.
            initView(view)
            setEvent()
            getData()
            initLiveData()
        } catch (exception: Exception) {
            ErrorController.showError(exception)
        }
    }
}
