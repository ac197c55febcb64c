/*
 * Shows restaurant categories as tabs above a ViewPager2, one page per category, using a
 * RestaurantViewModel shared with the host activity. After onCreateView inflates the binding,
 * onViewCreated runs initView, setEvent and then initLiveData. Each category list the view model
 * emits rebuilds the pager adapter and the tab mediator, then moves to the selected category's
 * page. The binding is only valid between onCreateView and onDestroyView.
 */
package mars.nomad.com.dowhatuser_restaurant.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.torbezo.mars.dowhat2020.databinding.FragmentRestaurantItemBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_restaurant.adapter.AdapterRestaurantCategoryPager
import mars.nomad.com.dowhatuser_restaurant.presentation.RestaurantViewModel
import mars.nomad.com.l2_baseview.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FragmentRestaurantItem : BaseFragment() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the selected category set
     * elsewhere is visible here.
     */
    private val mViewModel : RestaurantViewModel by sharedViewModel()


    private var _binding: FragmentRestaurantItemBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    internal val binding  get() = _binding!!
    internal var mMediator: TabLayoutMediator? = null
    internal var mAdapterPager: AdapterRestaurantCategoryPager? = null

    companion object {

        /**
         * The arguments Bundle stays empty, so every instance starts the same way.
         */
        fun newInstance(): FragmentRestaurantItem {
            val fragmentPopular = FragmentRestaurantItem()
            try {
                val args = Bundle()
                fragmentPopular.arguments = args
                return fragmentPopular
            } catch (e: Exception) {
                ErrorController.showError(e)
                return fragmentPopular
            }
        }
    }

    override fun initView(view: View) {
    }

    override fun setEvent() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRestaurantItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    private fun initLiveData() {
        try {
            // Collection only runs while the fragment is at least STARTED and is suspended
            // otherwise.
            lifecycleScope.launchWhenStarted {
                mViewModel.mRestaurantCategoryList.collect { list ->
                    binding.viewPagerRestaurant.offscreenPageLimit = 100
                    mAdapterPager =
                        AdapterRestaurantCategoryPager(childFragmentManager, lifecycle, list)
                    binding.viewPagerRestaurant.adapter = mAdapterPager

                    mMediator =
                        TabLayoutMediator(
                            binding.tabLayout,
                            binding.viewPagerRestaurant,
                            { tab, position ->
                                try {
                                    // A failed label lookup is only logged, which leaves that
                                    // tab's text unset.
                                    tab.text = list[position].category_name.toString()
                                } catch (e: Exception) {
                                    ErrorController.showError(e)
                                }
                            })
                    mMediator?.attach()
                    // Tab of the selected category, or -1 when there is none
                    val selectTabPosition = list.indexOfFirst { rl ->
                        val selectCategory = mViewModel.mSelectCategory
                        selectCategory != null && rl.restaurant_category_seq == selectCategory.restaurant_category_seq
                    }
                    // With a selected seq of 7 and a list whose seqs are 3, 7, 9, this lands on
                    // page 1 without animation; ViewPager2 clamps the -1 from a missing match to
                    // page 0.
                    binding.viewPagerRestaurant.setCurrentItem(selectTabPosition,false)
                }

            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            initView(view)
            setEvent()
            // Runs last, so collection starts only after the view and its binding exist.
            initLiveData()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

}
