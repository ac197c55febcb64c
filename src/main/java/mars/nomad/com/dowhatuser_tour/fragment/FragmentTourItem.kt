/*
 * Shows tour categories as tabs over a swiping pager, each category getting its own page. It
 * collects the category list from a view model shared with the host, and each emitted list
 * rebuilds the pager adapter and the tab mediator. It then opens the page whose category matches
 * the view model's selected category.
 */
package mars.nomad.com.dowhatuser_tour.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.torbezo.mars.dowhat2020.databinding.FragmentTourItemBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_tour.adapter.AdapterTourCategoryPager
import mars.nomad.com.dowhatuser_tour.presentation.TourViewModel
import mars.nomad.com.l2_baseview.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FragmentTourItem : BaseFragment() {
    private var _binding: FragmentTourItemBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the selected category set
     * elsewhere is visible here.
     */
    internal val mViewModel: TourViewModel by sharedViewModel()
    internal var mAdapterPager: AdapterTourCategoryPager?=null
    internal var mMediator: TabLayoutMediator?=null

    companion object {
        /**
         * Arguments are an empty Bundle, so the fragment reads its data from the shared view model
         * instead.
         */
        fun newInstance(): FragmentTourItem {
            val fragment = FragmentTourItem()
            try {
                val args = Bundle()
                fragment.arguments = args
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTourItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            initView(view)
            setEvent()
            initLiveData()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun initView(view: View) {
    }

    override fun setEvent() {
    }

    private fun initLiveData(){
        try{
            // Collection suspends while the fragment is below STARTED and resumes afterwards.
            lifecycleScope.launchWhenStarted {
                mViewModel.mTourCategoryList.collect { categoryList ->
                    binding.viewPagerTour.offscreenPageLimit = 100

                    mAdapterPager = AdapterTourCategoryPager(childFragmentManager,lifecycle,categoryList)
                    binding.viewPagerTour.adapter = mAdapterPager

                    mMediator = TabLayoutMediator(binding.tabLayout, binding.viewPagerTour) { tab, position ->
                        try{
                            // Positions follow the same list given to the adapter, so each tab's
                            // title matches its page.
                            val category = categoryList[position]
                            tab.text = category.category_name.toString()
                        }catch (e: Exception){
                            ErrorController.showError(e)
                        }
                    }
                    mMediator?.attach()

                    // Open the page of the currently selected category, or -1 if none matches
                    val startPosition = categoryList.indexOfFirst { it.tour_category_seq == mViewModel.mSelectCategory?.tour_category_seq }
                    // For example, with category seqs [3, 7, 9] and selected seq 7, page 1 opens
                    // with no scroll animation.
                    binding.viewPagerTour.setCurrentItem(startPosition,false)
                }
            }
        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }

}
