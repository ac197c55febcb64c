/*
 * A bottom navigation bar that inflates its layout and attaches tab click handlers during
 * construction. Callers must then call initViewModel to supply the shared and splash view models,
 * a NavController and the selected menu index; until a NavController is set, DoWhat clicks do
 * nothing. The home, booking and my page tabs go through performSelectMenu, which emits
 * DowhatOutEvent, calls the DowhatHandler callback for that index and updates the selection. Only
 * the DoWhat frame keeps a selected flag, so a DoWhat click is ignored while it is selected.
 */
package mars.nomad.com.dowhatuser_common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.fragment.app.findFragment
import androidx.navigation.NavController

import com.torbezo.mars.dowhat2020.databinding.LayoutBottomBarMainBinding
import com.torbezo.mars.dowhat2020.helper.DowhatHandler
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.BehaviorUtil

import mars.nomad.com.a1_init.p0_splash.presentation.SplashViewModel
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import mars.nomad.com.l2_baseview.BaseFragment
import mars.nomad.com.l7_activitymanager.ActivityManager

class LayoutBottomBarMain @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutBottomBarMainBinding
    private var mViewModel: UserSharedViewModel? = null
    private var mSplashViewModel: SplashViewModel? = null
    private var mNavController: NavController? = null

    /**
     * initView must run first because setEvent attaches listeners to views of the binding it
     * inflates.
     */
    init {
        initView()
        setEvent()
    }

    private fun initView() = try {
        // The binding is inflated with attachToParent false, so its root is added to this layout
        // explicitly on the next line.
        binding = LayoutBottomBarMainBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    } catch (e: Exception) {
        ErrorController.showError(e)
    }

    private fun setEvent() = try {
        binding.frameLayoutDoWhat.setSafeOnClickListener {
            try {
                // Skips the click when DoWhat is already selected or when initViewModel has not
                // yet supplied a NavController.
                if (!alreadySelected(binding.frameLayoutDoWhat) && mNavController != null) {
                    // If both view models and the shared model's mNavigationSplash are present,
                    // navigation goes through mNavigationSplash with the enclosing BaseFragment
                    // and the listener returns early. findFragment throws when this view is not
                    // inside a fragment, and the catch below reports that.
                    mSplashViewModel?.let { splashViewModel ->
                        mViewModel?.let { viewModel ->
                            viewModel.mNavigationSplash?.let { splashIsolation ->
                                splashIsolation.navigateToOtherScreen(false, findFragment<BaseFragment>(), splashViewModel)
                                return@setSafeOnClickListener
                            }
                        }
                    }
                    // 스플래시 화면 이동이 불가능하면 네비컨트롤러로 메인 홈으로 이동
                    ActivityManager.goActivityMainHome(mNavController!!, true)
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
        binding.frameLayoutMain.setSafeOnClickListener {
            performSelectMenu(2)
        }
        binding.frameLayoutBooking.setSafeOnClickListener {
            performSelectMenu(3)
        }
        binding.frameLayoutMyPage.setSafeOnClickListener {
            performSelectMenu(4)
        }
    } catch (e: Exception) {
        ErrorController.showError(e)
    }

    /**
     * Only DoWhat's flag is set, so any other index clears it; for example, setMenuSelected(3)
     * sets it to false.
     */
    private fun setMenuSelected(menuIndex: Int) = try {
        binding.frameLayoutDoWhat.isSelected = menuIndex == 1
    } catch (e: Exception) {
        ErrorController.showError(e)
    }

    private fun alreadySelected(menuLayout: FrameLayout) = menuLayout.isSelected

    /**
     * Stores the dependencies used by the click handlers and sets the starting DoWhat selection
     * from menuIndex.
     */
    fun initViewModel(viewModel: UserSharedViewModel, splashViewModel: SplashViewModel, navController: NavController, menuIndex: Int) = try {
        mViewModel = viewModel
        mSplashViewModel = splashViewModel
        mNavController = navController
        setMenuSelected(menuIndex)
    } catch (e: Exception) {
        ErrorController.showError(e)
    }

    fun applyAlarmUnreadCount(cnt: Int) = try {
        // Visibility comes from cnt > 0 through BehaviorUtil, and the text is set for every count,
        // including zero.
        binding.textViewAlarmBadge.visibility = BehaviorUtil.booleanToVisibility(cnt > 0)
        binding.textViewAlarmBadge.text = cnt.toString()
    } catch (e: Exception) {
        ErrorController.showError(e)
    }

    /**
     * Index 1 runs the DoWhat click handler through performClick before the selection is updated,
     * so its already-selected check still sees the previous state. An index outside 1 to 4 calls
     * no handler but still emits DowhatOutEvent and clears the DoWhat selection.
     */
    fun performSelectMenu(menuIndex: Int) = try {
        mViewModel?.produceEvent(UserSharedViewModel.SharedEvent.DowhatOutEvent)
        when (menuIndex) {
            1      -> binding.frameLayoutDoWhat.performClick()
            2      -> DowhatHandler.mOnHomeTab(Unit)
            3      -> DowhatHandler.mOnRervTab(Unit)
            4      -> DowhatHandler.mOnMyPageTab(Unit)
        }
        setMenuSelected(menuIndex)
    } catch (e: Exception) {
        ErrorController.showError(e)
    }

}
