/*
 * Shows a tabbed pager of manual categories. After the view is created, it collects the category
 * list flow from a view model shared with the host activity. Each emitted list builds a new pager
 * adapter and attaches a TabLayoutMediator that labels tabs with category names. It then jumps to
 * the page whose sequence matches the view model's selected category. The binding is valid only
 * between onCreateView and onDestroyView.
 */
package mars.nomad.com.dowhatuser_manual.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torbezo.mars.dowhat2020.databinding.FragmentManualItemBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.a3_manual_core.entity.ManualCategory2020
import mars.nomad.com.dowhatuser_manual.adapter.AdapterManaulCategoryPager
import mars.nomad.com.dowhatuser_manual.presentation.ManualViewModel
import mars.nomad.com.l2_baseview.BaseFragment

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FragmentManualItem : BaseFragment() {
    private var _binding: FragmentManualItemBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that window.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so a category selected in another fragment of the same activity
     * is visible here.
     */
    private val mViewModel: ManualViewModel by sharedViewModel()

    internal var mAdapterPager: AdapterManaulCategoryPager? = null
    internal var mMediator: TabLayoutMediator? = null

    //Static method
    companion object {
        /**
         * Attaches an empty Bundle as arguments, so no parameters are passed in.
         */
        fun newInstance(): FragmentManualItem {
            val fragment = FragmentManualItem()
            try {
                val bundle = Bundle()
                fragment.arguments = bundle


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
        _binding = FragmentManualItemBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view tree alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initLiveData runs after initView and setEvent; any exception is reported through
        // ErrorController instead of propagating.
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

    private fun initLiveData() {
        try {
            // Collection is suspended while the lifecycle is below STARTED and is cancelled when
            // it is destroyed.
            lifecycleScope.launchWhenStarted {
                mViewModel.mManualCategoryList.collect(object : FlowCollector<List<ManualCategory2020>> {
                    override suspend fun emit(value: List<ManualCategory2020>) {
                        // Keeps up to 100 pages on each side of the current one alive.
                        binding.viewPagerManual.offscreenPageLimit = 100
                        mAdapterPager = AdapterManaulCategoryPager(childFragmentManager, lifecycle, value.toMutableList())
                        binding.viewPagerManual.adapter = mAdapterPager
                        // attach() fills the tabs from the adapter; the callback names the tab at
                        // each position from the same emitted list.
                        mMediator = TabLayoutMediator(
                            binding.tabLayout, binding.viewPagerManual,
                            TabLayoutMediator.TabConfigurationStrategy() { tab: TabLayout.Tab, position: Int ->
                                try {
                                    tab.text = value[position].category_name.toString()
                                } catch (e: Exception) {
                                    ErrorController.showError(e)
                                }
                            }
                        ).also { mediator -> mediator.attach() }
                        // indexOfFirst gives -1 when no category is selected or none matches; if
                        // seq 7 sits at index 2, page 2 is shown without animation.
                        binding.viewPagerManual.setCurrentItem(
                            value.indexOfFirst { item -> (mViewModel.mSelectCategory != null && item.manual_category_seq == mViewModel.mSelectCategory!!.manual_category_seq) },
                            false
                        )
                    }

                })
            }

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
