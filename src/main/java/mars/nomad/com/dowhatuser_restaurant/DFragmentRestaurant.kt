/*
 * Hosts the restaurant screen as a full-screen dialog whose inner frame shows either a category
 * page or an item page. It reads a RestaurantViewModel shared through Koin and starts loading the
 * restaurant categories. It also collects the view model's mCurrentFragment flow and swaps the
 * child fragment on each emitted value. Both coroutines run in the fragment's lifecycleScope and
 * do work only while the fragment is resumed.
 */
package mars.nomad.com.dowhatuser_restaurant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentRestaurantBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

import mars.nomad.com.dowhatuser_restaurant.fragment.FragmentRestaurantCategory
import mars.nomad.com.dowhatuser_restaurant.fragment.FragmentRestaurantItem
import mars.nomad.com.dowhatuser_restaurant.presentation.RestaurantViewModel
import mars.nomad.com.l4_dialog.base.BaseDialogFragment

class DFragmentRestaurant : BaseDialogFragment(){
    private var _binding: FragmentRestaurantBinding? = null
    private val binding: FragmentRestaurantBinding
        get() = _binding!!

    /**
     * Koin's sharedViewModel resolves the view model from the host activity, so other fragments of
     * that activity that request it the same way get the same instance.
     */
    private val mViewModel : RestaurantViewModel by sharedViewModel()

    override fun initView() {

    }

    private fun initLiveData() {
        try {
            lifecycleScope.launchWhenResumed {
                mViewModel.mCurrentFragment.collect{
                    // RESTAURANT_CATEGORY shows the category page, and any other emitted value
                    // falls through to the item page. Each emission commits a new child instance
                    // into frameLayoutInside, replacing whatever was there.
                    when (it) {
                        RestaurantViewModel.RESTAURANT_CATEGORY -> {
                            childFragmentManager.beginTransaction()
                                .replace(R.id.frameLayoutInside, FragmentRestaurantCategory.newInstance(), null)
                                .commit()
                        }
                        else -> {
                            childFragmentManager.beginTransaction()
                                .replace(R.id.frameLayoutInside, FragmentRestaurantItem.newInstance(), null)
                                .commit()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // This catch only covers launching the coroutine, so exceptions thrown later inside
            // collect do not reach it.
            ErrorController.showError(e)
        }
    }

    private fun loadData() {
        lifecycleScope.launchWhenResumed {
            // Flow errors are shown as a localized toast. collect() with no action drops the
            // emitted values, so the load has effect only through what loadRestaurantCategory does
            // while it runs.
            mViewModel.loadRestaurantCategory()
                .catch { e ->
                    displayToast(LanguagePack.getErrorText(e))
                }
                .collect()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRestaurantBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try{
            setLightStatusBar()
            setLayoutForFullScreen(
                binding.frameLayoutRoot,
                binding.layoutTopbar)
            indentToStatusBarHeight(binding.frameLayoutContainer)

            initView()
            setEvent()
            // Both calls only launch coroutines here, and neither does any work until the fragment
            // is resumed.
            loadData()
            initLiveData()
        }
        catch(e: Exception){
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try{
            binding.apply {
                frameLayoutRoot.mCloseAction = mOnCloseAction
            }
        }
        catch(e: Exception){
            ErrorController.showError(e)
        }
    }
}
