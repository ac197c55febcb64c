/*
 * Shows the restaurant items of one category in a list. The category arrives through the fragment
 * arguments set by newInstance and is read back in onCreate. onViewCreated builds the RecyclerView
 * and adapter, starts a load through the view model, and then collects the view model's item list
 * into the adapter. Tapping an item opens a detail dialog, and that dialog's callback reloads the
 * list.
 */
package mars.nomad.com.dowhatuser_restaurant.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.torbezo.mars.dowhat2020.databinding.FragmentRestaurantSubBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

import mars.nomad.com.a7_restaurant_core.entity.RestaurantCategory2020
import mars.nomad.com.dowhatuser_restaurant.DFragmentRestaurantDetail
import mars.nomad.com.dowhatuser_restaurant.adapter.AdapterRestaurantItem
import mars.nomad.com.dowhatuser_restaurant.presentation.RestaurantSubViewModel
import mars.nomad.com.l2_baseview.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentRestaurantItemSub : BaseFragment() {

    private var _binding: FragmentRestaurantSubBinding? = null
    private val mViewModel: RestaurantSubViewModel by viewModel()

    internal var mAdapter: AdapterRestaurantItem? = null
    private var mCat: RestaurantCategory2020? = null

    /**
     * Only valid between onCreateView and onDestroyView, because _binding is null outside that
     * window and the !! throws.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(category: RestaurantCategory2020): FragmentRestaurantItemSub {
            val fragment = FragmentRestaurantItemSub()
            try {
                val bundle = Bundle()
                // The "category" key must match the one read in onCreate. If this fails, the error
                // is shown and the fragment is returned without arguments.
                bundle.putSerializable("category", category)
                fragment.arguments = bundle
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when there are no arguments or no "category" entry, and getData then loads
        // nothing.
        mCat = arguments?.getSerializable("category") as RestaurantCategory2020?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        _binding = FragmentRestaurantSubBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // initView must run before initLiveData. Otherwise mAdapter is still null and the safe
            // call drops any list that arrives.
            initView(view)
            setEvent()
            getData()

            /** live data **/
            initLiveData()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun initView(view: View) {
        try {
            binding.recyclerViewSubList.layoutManager = LinearLayoutManager(requireContext())
            // The adapter gets the clicked item. The dialog's second argument is a callback that
            // reruns getData, so the list is fetched again.
            mAdapter = AdapterRestaurantItem { item ->
                DFragmentRestaurantDetail(item, {
                    //리스트 갱신
                    this.getData()
                }).show(childFragmentManager, null)
            }
            binding.recyclerViewSubList.adapter = mAdapter

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {}

    /**
     * Each call starts a new coroutine that waits until the lifecycle is at least CREATED. The
     * flow is collected only for its effects, errors go to catchFlow(), and results reach the
     * screen through mRestaurantItemList.
     */
    internal fun getData() = lifecycleScope.launchWhenCreated {
        mCat?.run {
            mViewModel.run {
                loadItemList(restaurant_category_seq)
                    .catch(catchFlow()).collect()
            }
        }
    }

    private fun initLiveData() {
        try {
            lifecycleScope.launchWhenCreated {
                // This collects in the fragment's lifecycleScope, so it runs until that scope is
                // cancelled and pushes every emitted list to the adapter.
                mViewModel.mRestaurantItemList.collect { list ->
                    mAdapter?.submitList(list)
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

}
