/*
 * Shows a dialog with a two-page pager (orders and bookings) and a total price line that it loads
 * from the view model. onCreateView inflates the binding, and then onViewCreated runs setup in a
 * fixed order: status bar, layout variant, pager and tab titles, listeners, push subscription, and
 * the first price load. loadData is shared by the first load, by push events and by the callback
 * given to the pager adapter, so child pages can ask for a refresh. When the new-design flag is
 * set, two card buttons replace the TabLayout and stay in sync with the pager; otherwise the
 * TabLayout is shown.
 */
package mars.nomad.com.dowhatuser_order.p0_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentOrderHistoryBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.gone
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import java.io.Serializable
import kotlinx.coroutines.flow.catch
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_order.p0_history.adapter.AdapterOrderHistoryPager
import mars.nomad.com.dowhatuser_order.p0_history.presentation.OrderHistoryViewModel
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class DFragmentOrderHistory : BaseDialogFragment() {

    // region Vars
    private var _binding: FragmentOrderHistoryBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView clears
     * _binding, so use it only while the view exists.
     */
    protected val binding get() = _binding!!

    private val mViewModel: OrderHistoryViewModel by viewModel()
    private var mAdapter: AdapterOrderHistoryPager? = null
    /**
     * mAdapter and mCallback are both assigned in initView and hold the same callback the adapter
     * receives.
     */
    private var mCallback: IOrderHistoryCallback? = null
    // endregion

    // region Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If any step throws, the steps after it are skipped and the error goes to ErrorController
        // instead of crashing the dialog.
        try {
            setLightStatusBar()
            initUi()
            initView()
            setEvent()
            initLiveData()
            loadData()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // View model data is cleared before the binding is dropped, so a reopened view starts
            // from a fresh load instead of stale data.
            mViewModel.clearData()
            _binding = null
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }
    // endregion

    // region Methods
    private fun initLiveData() {
        // region Observe events
        lifecycleScope.launchWhenResumed {
            with(mViewModel) {
                // launchWhenResumed pauses this block while the fragment is not resumed. Every
                // push passes a handler to processOrderByPosition that ignores both of its
                // arguments and only reloads the total price.
                getPushUtil().subscribeEvent { push ->
                    push.apply {
                        processOrderByPosition { _,_ ->
                            loadData()
                        }
                    }
                }
            }
        }
        // endregion
    }

    private fun initUi() {
        try {
            with(binding) {
                // This branch is the new design: it sets its own background, applies window insets
                // to linearLayoutRoot and uses the card buttons in place of tabs.
                if (DoWhatAccessUtil.useResortNewDisign()) {
                    val background = R.color.colorTrueBg
                    setStatusBarColor(background)
                    frameLayoutRoot.setBackgroundColor(resources.getColor(background))
                    setupWindowInsets2(linearLayoutRoot)

                    // The TabLayout is only hidden; the mediator in initView still attaches to it
                    // and sets its titles.
                    tabLayout.gone()
                    linearLayoutTab.visible()
                    // Highlights the order card at start to match the pager's first page, 0.
                    loadTabLayout(0)
                    // A card click highlights its card and moves the pager. onPageSelected then
                    // calls loadTabLayout again with the same position, which applies the same
                    // colors a second time.
                    cardViewMenuOrder.setSafeOnClickListener {
                        loadTabLayout(0)
                        viewPagerOrderHistory.currentItem = 0
                    }
                    cardViewMenuBooking.setSafeOnClickListener {
                        loadTabLayout(1)
                        viewPagerOrderHistory.currentItem = 1
                    }
                } else {
                    val background = R.color.colordowhatbg
                    setStatusBarColor(background)
                    frameLayoutRoot.setBackgroundColor(resources.getColor(background))
                    tabLayout.visible()
                    linearLayoutTab.gone()
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    internal fun loadData() {
        try {
            // Each call starts its own collection in lifecycleScope, so a push event or a
            // refreshAll call adds a new collector of getTotalPrice.
            lifecycleScope.launchWhenCreated {
                mViewModel.getTotalPrice()
                    .catch { e ->
                        val msg = LanguagePack.getErrorText(e)
                        displayToast(msg)
                    }
                    .collect { value ->
                        ErrorController.showMessage("[220711] [2] reload total price")
                        // Each emitted value replaces the price label with the number formatted by
                        // StringChecker.
                        binding.textViewTotalPrice.text = StringChecker.getFormattedNumber(value)
                    }
            }
        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    /**
     * Page 0 highlights the order card and page 1 the booking card, each with its selected state
     * set. Any other page value changes nothing.
     */
    private fun loadTabLayout(page: Int) {
        when (page) {
            0 -> {
                try {
                    with(binding) {
                        cardViewMenuOrder.setCardBackgroundColor(resources.getColor(R.color.colorMatiePrimary))
                        cardViewMenuBooking.setCardBackgroundColor(resources.getColor(R.color.colorDD))
                        cardViewMenuOrder.isSelected = true
                        cardViewMenuBooking.isSelected = false
                    }
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
            1 -> {
                try {
                    with(binding) {
                        cardViewMenuOrder.setCardBackgroundColor(resources.getColor(R.color.colorDD))
                        cardViewMenuBooking.setCardBackgroundColor(resources.getColor(R.color.colorMatiePrimary))
                        cardViewMenuOrder.isSelected = false
                        cardViewMenuBooking.isSelected = true
                    }
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
        }
    }

    override fun initView() {
        try {
            with(binding) {
                // Passed to the adapter so pages can call refreshAll, which runs loadData here.
                val callback = object : IOrderHistoryCallback {
                    override fun refreshAll() {
                        loadData()
                    }
                }
                mAdapter = AdapterOrderHistoryPager(childFragmentManager, lifecycle, callback)
                viewPagerOrderHistory.adapter = mAdapter
                mCallback = callback

                // The first tab's text key and fallback depend on isMatie, while the second tab's
                // text is the same in both cases.
                val tabTextId: String
                val tabTextDefault: String
                if (DoWhatUserConstants.isMatie) {
                    tabTextId = "myhotel_10_order_01_request_08"
                    tabTextDefault = "요청내역"
                }else{
                    tabTextId = "hanwha_resort_order_list_02"
                    tabTextDefault = "주문내역"
                }
                val tabTextList = listOf(
                    LanguagePack.getText(tabTextId, tabTextDefault),
                    LanguagePack.getText("myhotel_10_order_01_request_09","예약내역")
                )
                // Titles are looked up by pager position in a two-item list, so the adapter must
                // supply at most two pages or this lookup throws.
                TabLayoutMediator(tabLayout, viewPagerOrderHistory) { tab: TabLayout.Tab, position: Int ->
                    tab.text = tabTextList[position]
                }.attach()
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            with(binding) {
                imageButtonClose.setSafeOnClickListener { dismiss() }
                // The root layout gets the close action from the base dialog, next to the close
                // button's dismiss.
                frameLayoutRoot.mCloseAction = mOnCloseAction

                viewPagerOrderHistory.registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        // Only the new design needs this, so that swiping the pager also moves the
                        // card highlight.
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            if (DoWhatAccessUtil.useResortNewDisign()) {
                                loadTabLayout(position)
                            }
                        }
                    }
                )
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
    // endregion

    // region Inner classes
    interface IOrderHistoryCallback : Serializable {
        /**
         * Implementations reload the dialog's total price, as the callback built in initView does.
         */
        fun refreshAll()
    }
    // endregion
}
