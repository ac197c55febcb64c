/*
 * Full-screen tour dialog. It loads tour categories through the activity-shared TourViewModel and
 * replaces its inner container each time the view model's mCurrentFragment emits. onViewCreated
 * first sets up the status bar and the full-screen layout and hooks the root's close action. Then
 * it starts loading and collecting in two coroutines. Both coroutines are bound to lifecycleScope
 * and run only while the dialog is resumed.
 */
package mars.nomad.com.dowhatuser_tour

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentTourBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

import mars.nomad.com.dowhatuser_tour.fragment.FragmentTourCategory
import mars.nomad.com.dowhatuser_tour.fragment.FragmentTourItem
import mars.nomad.com.dowhatuser_tour.presentation.TourViewModel
import mars.nomad.com.l4_dialog.base.BindingDialogFragment

/**
 * Container dialog that swaps a category screen and an item screen inside frameLayoutInside,
 * driven by the view model it shares with its host activity.
 */
class DFragmentTour : BindingDialogFragment<FragmentTourBinding>(FragmentTourBinding::inflate){

    /**
     * Shared with the activity, so the child fragments that read the same view model see the same
     * state.
     */
    private val mViewModel : TourViewModel by sharedViewModel()

    /**
     * Left empty: the visible content comes from the child fragments placed in frameLayoutInside.
     */
    override fun initView() {

    }

    private fun initLiveData() {
        try {
            // Collection pauses while the fragment is not resumed, so no transaction is committed
            // after state is saved. This try only catches errors thrown while launching, not
            // errors thrown inside the collector.
            lifecycleScope.launchWhenResumed {
                mViewModel.mCurrentFragment.collect{
                    // TOUR_CATEGORY shows the category list. Any other value, including an
                    // unexpected one, shows the item screen.
                    when (it) {
                        TourViewModel.TOUR_CATEGORY -> {
                            // Each emission builds a new fragment instance that replaces whatever
                            // the container holds.
                            childFragmentManager.beginTransaction()
                                .replace(R.id.frameLayoutInside, FragmentTourCategory.newInstance(), null)
                                .commit()
                        }
                        else -> {
                            childFragmentManager.beginTransaction()
                                .replace(R.id.frameLayoutInside, FragmentTourItem.newInstance(), null)
                                .commit()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Called once per view creation; launchWhenResumed holds the request until the dialog is
     * resumed.
     */
    private fun loadData() {
        lifecycleScope.launchWhenResumed {
            // The flow is collected only for its side effects. A failure becomes a toast instead
            // of cancelling the scope.
            mViewModel.getTourCategory()
                .catch { e ->
                    displayToast(LanguagePack.getErrorText(e))
                }
                .collect()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try{
            setLightStatusBar()
            setLayoutForFullScreen(
                binding.frameLayoutRoot,
                binding.layoutTopbar)
            // Pushes the container down by the status bar height, since the root is laid out full
            // screen.
            indentToStatusBarHeight(binding.frameLayoutContainer)

            initView()
            setEvent()
            // Loading starts before the collector is attached. The screen change still happens
            // because both wait until the fragment is resumed.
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
                // The root frame runs the base dialog's mOnCloseAction when it triggers a close.
                frameLayoutRoot.mCloseAction = mOnCloseAction
            }
        }
        catch(e: Exception){
            ErrorController.showError(e)
        }
    }
}
