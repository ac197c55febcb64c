/*
 * Shows one tour in a full-screen dialog. showTour first draws the list item passed in, then draws
 * it again with a fresh detail fetched through TourSubViewModel. showTour also stores the tour's
 * coordinates in the activity-shared MapViewModel, and the map button checks them before opening
 * DFragmentMap. A BlurUtility watches the scroll position and switches the top bar between its
 * dark and light looks. Tearing down the view calls getData back into the caller.
 */
package mars.nomad.com.dowhatuser_tour

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentTourDetailBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.notNullOrEmpty
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil
import java.net.URLDecoder
import kotlinx.coroutines.flow.catch
import mars.nomad.com.a6_tour_core.entity.Tour2020
import mars.nomad.com.dowhatuser_common.dialog.DFragmentWebView
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.dowhatuser_common.map.DFragmentMap
import mars.nomad.com.dowhatuser_common.map.presentation.MapViewModel
import mars.nomad.com.dowhatuser_common.util.BlurUtility
import mars.nomad.com.dowhatuser_tour.presentation.TourSubViewModel
import mars.nomad.com.l4_dialog.base.BindingDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Tour detail dialog: the tour's image, name, address and map, and its introduction (HTML) or page
 * (URL) in the web view. getData runs when the dialog's view is torn down, so the caller's list is
 * reloaded.
 */
class DFragmentTourDetail(
    private val item: Tour2020,
    private val getData: () -> Unit
) : BindingDialogFragment<FragmentTourDetailBinding>(FragmentTourDetailBinding::inflate, 2) {

    /**
     * Scoped to this dialog and used only for the detail fetch.
     */
    private val mViewModel: TourSubViewModel by viewModel()

    /**
     * Activity-scoped. showTour writes lat and lon here, and the map button reads them before
     * opening DFragmentMap.
     */
    internal val mMapViewModel: MapViewModel by sharedViewModel()

    private val mBlurUtility: BlurUtility = BlurUtility()

    override fun initView() {
        try {
            // The background always comes from the list item's thumbnails, because showTour does
            // not touch imageViewBg.
            UserImageLoader.setSingleImageFromList(binding.imageViewBg, item.thumb_path_list)
            showTour(item)

            binding.frameLayoutContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // Past 300dp of scrolling the top bar turns light and shows the tour name.
            mBlurUtility.registerBlurViewAction(
                binding.linearLayoutTopBarWrapper, binding.frameLayoutContainer, binding.scrollView, SizeUtil.getDpToPixel(requireContext(), 300)
            ) {
                if (it) {
                    binding.imageViewHomePage.isSelected = true
                    binding.imageButtonBack.setImageResource(R.drawable.ic_btn_back_bk)
                    binding.textViewTopTitle.text = item.tourName
                    setLightStatusBar()
                } else {
                    // Below the threshold the title is cleared, and the white back icon and dark
                    // status bar return.
                    binding.imageViewHomePage.isSelected = false
                    binding.imageButtonBack.setImageResource(R.drawable.ic_btn_back_wh)
                    binding.textViewTopTitle.text = ""
                    setDarkStatusBar()
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun showTour(tour: Tour2020) {
        try {
            binding.textViewTitle.text = tour.tourName
            binding.textViewAddress.text = tour.address
            // The map icon shows only when both coordinates are non-empty. The URL button shows
            // only for non-HTML tours that have a URL.
            visibility(binding.imageViewMap, notNullOrEmpty(tour.tour_latitude) && notNullOrEmpty(tour.tour_longitude))
            visibility(binding.frameLayoutUrl, !tour.isHtml() && notNullOrEmpty(tour.url))
            // Rewritten on every showTour call, so a fetched detail replaces the list item's
            // coordinates.
            mMapViewModel.lat = tour.latAsLong
            mMapViewModel.lon = tour.lonAsLong

            if (tour.isHtml()) {
                var html: String? = tour.tour
                try {
                    // If decoding throws, html keeps its raw value and is loaded as it is; a null
                    // tour body ends up as an empty page.
                    html = URLDecoder.decode(html, "UTF-8")
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
                binding.webViewInFrame.loadDataWithBaseURL("", html ?: "", "text/html", "UTF-8", "")
            } else {
                // A null validUrl loads an empty string.
                binding.webViewInFrame.loadUrl(tour.validUrl ?: "")
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    // The list item may be stale, so the detail is fetched and shown again.
    private fun loadDetail() = lifecycleScope.launchWhenResumed {
        // Without a tour_seq no fetch is made, and the list item's content stays on screen.
        item.tour_seq?.let { seq ->
            mViewModel.getTourDetail(seq)
                .catch(catchFlow())
                .collect { tour ->
                    if (tour?.tour_seq != null) showTour(tour)
                }
        }
    }

    override fun onDestroyView() {
        // Runs on every view teardown, including a configuration change, and not only on dismiss.
        getData()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setDarkStatusBar()
            setLayoutForFullScreen(binding.frameLayoutContainer, binding.linearLayoutTopBar)
            initView()
            setEvent()
            // Started after initView so the fetched detail is drawn over the list item's content.
            loadDetail()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.imageButtonBack.setSafeOnClickListener {
                dismiss()
            }
            binding.frameLayoutUrl.setSafeOnClickListener {
                // Uses the list item's name and URL, not those of a fetched detail.
                DFragmentWebView(item.tourName, item.validUrl).show(childFragmentManager, null)
            }
            binding.imageViewMap.setSafeOnClickListener {
                // A 0.0 coordinate means the tour has no position.
                if (mMapViewModel.lat == 0.0 || mMapViewModel.lon == 0.0) {
                    return@setSafeOnClickListener
                }
                DFragmentMap().show(childFragmentManager, null)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
