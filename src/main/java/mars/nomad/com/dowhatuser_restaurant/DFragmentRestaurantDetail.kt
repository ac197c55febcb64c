/*
 * Shows one restaurant's details in a full-screen dialog: its image, a horizontal menu preview,
 * info rows, a map link and an address that copies to the clipboard. onViewCreated styles the
 * status bar and layout, wires views in initView and setEvent, starts the menu request, then
 * starts collectors in initLiveData that fill the views from the view model's flows while resumed.
 * The detail collector writes coordinates into the shared map view model, and the location click
 * reads them back. Menu dialogs read mMenuList's current value at click time. On view destroy the
 * updateList callback runs before the binding is dropped.
 */
package mars.nomad.com.dowhatuser_restaurant

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentRestaurantDetailBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.notNullOrEmpty
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import mars.nomad.com.a7_restaurant_core.entity.Restaurant2020
import mars.nomad.com.dowhatuser_common.dialog.DFragmentWebView
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_common.map.DFragmentMap
import mars.nomad.com.dowhatuser_common.map.presentation.MapViewModel
import mars.nomad.com.dowhatuser_common.util.BlurUtility
import mars.nomad.com.dowhatuser_restaurant.adapter.AdapterMenuPreview
import mars.nomad.com.dowhatuser_restaurant.dialog.DialogMenuDetail
import mars.nomad.com.dowhatuser_restaurant.presentation.RestaurantSubViewModel
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Restaurant detail dialog
 */
class DFragmentRestaurantDetail(
    internal var item: Restaurant2020,
    private val updateList: (kotlin.Unit) -> Unit,
    internal val mCustomCompanySeq: String? = null,
    internal val mCustomHotelSeq: String? = null,
    private val mCustomAuthCode: String? = null
) : BaseDialogFragment(2) {

    /**
     * Field
     */
    private var _binding: FragmentRestaurantDetailBinding? = null

    /**
     * Non-null view of _binding, which throws if read before onCreateView sets it or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Resolved with Koin's sharedViewModel, so it is scoped to the host activity rather than this
     * dialog, unlike mViewModel below.
     */
    internal val mMapViewModel: MapViewModel by sharedViewModel()

    private val mBlurUtility: BlurUtility = BlurUtility()

    /**
     * adapter
     */
    internal var mAdapter: AdapterMenuPreview? = null

    /**
     * ViewModel
     */
    internal val mViewModel: RestaurantSubViewModel by viewModel()

    /**
     * init
     */
    override fun initView() {
        // Any failure while wiring views is reported through ErrorController instead of ending the
        // dialog.
        try {
            // init image
            UserImageLoader.setSingleImageFromList(
                binding.imageViewRestrantImage,
                item.thumb_path_list,
                customCompanySeq = mCustomCompanySeq,
                customHotelSeq = mCustomHotelSeq
            )

            // recyclerViewMenu
            binding.recyclerViewMenu.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false))
            // Makes a fling on the horizontal menu list settle with the nearest item centred.
            LinearSnapHelper().attachToRecyclerView(binding.recyclerViewMenu)
            // Tapping a preview opens DialogMenuDetail. Its callback opens the full menu list,
            // passing mMenuList's value at that moment as a snapshot.
            mAdapter = AdapterMenuPreview(mViewModel) { item ->
                DialogMenuDetail(item, mCustomCompanySeq, mCustomHotelSeq) {
                    // this.item is the dialog's restaurant; the lambda parameter named item
                    // shadows it.
                    DFragmentMenuList("${this.item.restaurant_name} ${LanguagePack.getText("myhotel_07_restaurant_01_list_02", "메뉴")}", mCustomCompanySeq, mCustomHotelSeq, mViewModel.mMenuList.value).show(childFragmentManager, null)
                }.show(childFragmentManager, null)
            }
            binding.recyclerViewMenu.setAdapter(mAdapter)

            binding.frameLayoutContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // The blur action is tied to the top bar, container and scroll view, with a 300 dp
            // offset turned into pixels for this screen. The callback's flag picks between the two
            // top bar styles below.
            mBlurUtility.registerBlurViewAction(
                binding.linearLayoutTopBarWrapper, binding.frameLayoutContainer, binding.scrollView, SizeUtil.getDpToPixel(requireContext(), 300)
            ) {
                // true gives the light bar: selected home icon, black back arrow, restaurant name
                // as title and light status bar. false restores the white arrow, an empty title
                // and the dark status bar.
                if (it) {
                    binding.imageViewHomePage.isSelected = true
                    binding.imageButtonBack.setImageResource(R.drawable.ic_btn_back_bk)
                    // Uses the constructor's restaurant, not the loaded detail, so the title is
                    // known before any load finishes.
                    binding.textViewTopTitle.text = item.restaurant_name
                    setLightStatusBar()
                } else {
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

    @SuppressLint("SetTextI18n")
    private fun initLiveData() {
        // launchWhenResumed pauses collection whenever the fragment leaves the resumed state and
        // picks it up again on return.
        lifecycleScope.launchWhenResumed {
            mViewModel.mMenuList.collect { list ->
                visible(binding.linearLayoutMenu, list.isNullOrEmpty().not())
                mAdapter?.submitList(list)
            }
        }

        lifecycleScope.launchWhenResumed {
            mViewModel.mRestaurantDetail.collect { restaurant ->
                ErrorController.showMessage("20220315 - $restaurant")
                // The loaded detail may be null. Each text then gets null, which shows as empty.
                binding.textViewRestaurantType.text = restaurant?.restaurant_genre
                binding.textViewRestaurantName.text = restaurant?.restaurant_name
                visibility(binding.frameLayoutAd, notNullOrEmpty(restaurant?.ad_id))

                // The header and homepage row come from the constructor item, not the loaded
                // detail.
                binding.textViewResMenu.text = item.restaurant_name + " " + LanguagePack.getText("myhotel_07_restaurant_01_list_02", "메뉴")
                visibility(binding.frameLayoutUrl, notNullOrEmpty(item.restaurant_homepage))
                // The address text and its map pin icon are shown or hidden together, by the same
                // non-empty check.
                visible(binding.textViewRestaurantAddress, !restaurant?.restaurant_address.isNullOrEmpty())
                binding.textViewRestaurantAddress.text = restaurant?.restaurant_address
                visible(binding.imageViewLoc, !restaurant?.restaurant_address.isNullOrEmpty())
                binding.textViewRestaurantIntro.text = restaurant?.restaurant_intro

                // Each info row below is hidden when its field is null or empty. Its text is still
                // set either way.
                visible(binding.linearLayoutResOperationHour, restaurant?.business_hour.isNullOrEmpty().not())
                binding.textViewResOperationHour.text = restaurant?.business_hour

                visible(binding.linearLayoutResCloseDate, restaurant?.restaurant_rest.isNullOrEmpty().not())
                binding.textViewResClosedDate.text = restaurant?.restaurant_rest

                visible(binding.linearLayoutResPrice, restaurant?.price.isNullOrEmpty().not())
                // For example, "12000" passes toIntOrNull and is shown as the formatted number
                // followed by "KRW" when isMatie is set, or "원" otherwise.
                binding.textViewResPrice.text = if (restaurant?.price.isNullOrEmpty().not()) {
                    // The literal "없음", and any price that is not a plain integer such as "12,000"
                    // or "1.5", is shown as it is. Other prices are formatted as a number.
                    if (restaurant?.price.toString() == "없음" || restaurant?.price?.toIntOrNull() == null) {
                        restaurant?.price
                    } else {
                        "${StringChecker.getFormattedNumber(restaurant?.price?.toInt())} ${if (DoWhatUserConstants.isMatie) "KRW" else "원"}"
                    }
                } else {
                    LanguagePack.getText("myhotel_07_restaurant_01_list_03", "정보없음")
                }

                visible(binding.linearLayoutResNumber, restaurant?.restaurant_contact.isNullOrEmpty().not())
                binding.textViewResNumber.text = restaurant?.restaurant_contact

                // A missing detail or coordinate becomes 0.0, which the location click treats as
                // having no position.
                mMapViewModel.lat = restaurant?.restaurant_latitude?.toDouble() ?: 0.0
                mMapViewModel.lon = restaurant?.restaurant_longitude?.toDouble() ?: 0.0

                // The listener is replaced on each emission, so the info dialog always gets the
                // latest restaurant.
                binding.textViewResInfoMore setSafeOnClickListener {
                    DFragmentRestaurantInfo(restaurant).show(childFragmentManager, null)
                }
            }
        }
    }

    /**
     * The returned flow is collected with no action, just so its work runs. Errors from it become
     * a toast with the localized error text. The view only sees results through the flows
     * collected in initLiveData.
     */
    private fun loadMenuList(itemSeq: Int) = try {
        // menu
        lifecycleScope.launchWhenResumed {
            mViewModel.loadMenuList(itemSeq, mCustomCompanySeq, mCustomHotelSeq, mCustomAuthCode)
                .catch { e -> displayToast(LanguagePack.getErrorText(e)) }
                .collect()
        }
    } catch (e: Exception) {
        ErrorController.showError(e)
    }

    /**
     * Life Cycle
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        _binding = FragmentRestaurantDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Tells the caller the dialog view is going away, on every view destroy, while the binding
        // is still set.
        updateList(Unit)
        super.onDestroyView()
        _binding = null
    }

    /**
     * initView runs before initLiveData so that mAdapter exists when the menu collector submits
     * lists. If it is still null, the safe call drops the list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setDarkStatusBar()
            setLayoutForFullScreen(binding.frameLayoutContainer, binding.linearLayoutTopBar)
            initView()
            setEvent()
            loadMenuList(item.restaurant_seq)
            initLiveData()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Set listener
     */
    override fun setEvent() = try {
        binding.imageButtonBack setSafeOnClickListener {
            dismiss()
        }

        // The root layout gets the base class's close action.
        binding.frameLayoutRoot.mCloseAction = mOnCloseAction

        // Opens the full menu list with mMenuList's value at tap time. Later updates do not reach
        // an open list.
        binding.textViewResMenuMore setSafeOnClickListener {
            DFragmentMenuList(
                "${item.restaurant_name} ${
                    LanguagePack.getText(
                        "myhotel_07_restaurant_01_list_02",
                        "메뉴"
                    )
                }", mCustomCompanySeq, mCustomHotelSeq, mViewModel.mMenuList.value
            )
                .show(childFragmentManager, null)
        }

        binding.frameLayoutUrl setSafeOnClickListener {
            DFragmentWebView(item.restaurant_name, item.restaurant_homepage).show(childFragmentManager, null)
        }

        binding.imageViewLoc.setSafeOnClickListener {
            if (mMapViewModel.lat == 0.0 || mMapViewModel.lon == 0.0) {
                return@setSafeOnClickListener
            }
            DFragmentMap().show(childFragmentManager, null)
        }

        binding.textViewRestaurantAddress setSafeOnClickListener {
            try {
                // copy the restaurant address to the clipboard
                val manager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the text as shown on screen, with the restaurant name as the clip's
                // label.
                val address = binding.textViewRestaurantAddress.text.toString()
                manager.setPrimaryClip(ClipData.newPlainText(binding.textViewRestaurantName.text.toString(), address))
                displayToast(LanguagePack.getText("common_copy_01", "클립보드에 복사되었습니다."))
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    } catch (e: Exception) {
        ErrorController.showError(e)
    }
}
