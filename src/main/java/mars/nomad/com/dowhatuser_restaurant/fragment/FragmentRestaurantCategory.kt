/*
 * Shows restaurant categories in a two-column grid and, when one is tapped, records it in the
 * activity-scoped RestaurantViewModel and asks UserSharedViewModel to switch to the item screen.
 * onViewCreated builds the adapter, starts the category load, then collects
 * mRestaurantCategoryList and hands each emitted list to the adapter. Both view models are scoped
 * to the activity, so other fragments in it share the selected category and navigation state.
 */
package mars.nomad.com.dowhatuser_restaurant.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.FragmentRestaurantCategoryBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import mars.nomad.com.dowhatuser_restaurant.adapter.AdapterRestaurantCategory
import mars.nomad.com.dowhatuser_restaurant.presentation.RestaurantViewModel
import mars.nomad.com.l2_baseview.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FragmentRestaurantCategory: BaseFragment(){

    companion object{
        fun newInstance(): FragmentRestaurantCategory {
            val args = Bundle()

            return FragmentRestaurantCategory().apply {
                try {
                    arguments = args

                }catch (e: Exception){
                    ErrorController.showError(e)
                }
            }
        }
    }

    private var _binding: FragmentRestaurantCategoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private var mAdapter: AdapterRestaurantCategory? = null

    private val mSharedViewModel: UserSharedViewModel by sharedViewModel(
        owner = {
            requireActivity()
        }
    )
    private val mViewModel: RestaurantViewModel by sharedViewModel(
        owner = {
            requireActivity()
        }
    )

    private fun initLiveData(){
        try {
                // Collection pauses while the fragment is below RESUMED and is cancelled with the
                // fragment's lifecycleScope.
                lifecycleScope.launchWhenResumed {
                    mViewModel.mRestaurantCategoryList.collect {
                        // The safe call drops lists that arrive before initView has created the
                        // adapter.
                        mAdapter?.submitList(it)
                    }
                }
        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    /**
     * The flow is collected only for its side effects; any error it throws is shown as a
     * translated toast.
     */
    private fun loadData() = lifecycleScope.launchWhenResumed {
        mViewModel.loadRestaurantCategory()
            .catch{ e->
                displayToast(LanguagePack.getErrorText(e))
            }
            .collect()
    }

    override fun initView(view: View) {
        try {
            binding.recyclerviewRestaurant.layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            // A tap requests the item screen, marks this category screen as the previous one, then
            // stores the tapped category where fragments sharing the activity can read it.
            mAdapter = AdapterRestaurantCategory(
                onClickItem = {
                    mSharedViewModel.changeFragment(UserSharedViewModel.RESTAURANT_ITEM)
                    mSharedViewModel.setBeforeFragment(UserSharedViewModel.RESTAURANT_CATEGORY)
                    mViewModel.mSelectCategory =it
                }
            )
            binding.recyclerviewRestaurant.adapter = mAdapter
        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRestaurantCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setEvent() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the binding so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // initView runs before initLiveData so the adapter exists when the first list is
            // collected.
            initView(view)
            setEvent()
            loadData()
            initLiveData()
        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }
}
