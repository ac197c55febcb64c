/*
 * A full-screen dialog hosts menu screens in an inner frame and is driven by the shared view
 * model. Once the view exists, the top bar is set up with the menu's tab, the click and back
 * handlers are wired, and two flows are collected. Each current-menu value goes to
 * CurrentMenuFragmentCollector, which swaps the inner fragment and retitles the bar, and each
 * order count goes to OrderCountCollector. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package mars.nomad.com.dowhatuser_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.torbezo.mars.dowhat2020.databinding.FragmentMenuBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_common.db.DoWhatMenu
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DFragmentMenu(private val menu: DoWhatMenu): BaseDialogFragment(2) { // 대화 상자 메뉴 프래그먼트

    private var _binding : FragmentMenuBinding? = null // 바인딩 객체
    /**
     * This throws if read before onCreateView or after onDestroyView, and both collectors read it.
     */
    val binding get() = _binding!!

    val mViewModel : UserSharedViewModel by sharedViewModel() // 공동 뷰모델 객체

    private fun initLiveData() {

        try {
            mViewModel.apply {

                lifecycleScope.launchWhenStarted { // 프래그먼트가 STARTED 상태 이상일 때 코드 블럭을 실행하는 코루틴
                    // Each emitted menu value swaps the inner fragment through the collector.
                    mCurrentMenuFragment.collect(
                        CurrentMenuFragmentCollector(menu = this@DFragmentMenu)
                    )
                }

                lifecycleScope.launchWhenResumed { // 프래그먼트가 RESUMED 상태 일 때 코드 블럭을 실행하는 코루틴
                    // Counts reach the top bar only while the dialog is resumed.
                    mOrderCount.collect(
                        OrderCountCollector(menu = this@DFragmentMenu)
                    )
                }
            }
        } catch (e: Exception) {

            ErrorController.showError(throwable = e)
        }
    }

    private fun onBackPressed() {

        with(mViewModel) {

            // The back press closes the whole dialog from a category screen and otherwise steps
            // back one inner screen.
            if(isCategoryFragment()) { // 카테고리 프래그먼트 일 경우

                dismiss() // 대화 상자 프래그먼트 제거
            } else {

                changeBeforeFragment() // 이전 프래그먼트 호출
            }
        }
    }

    override fun initView() {

        try {
            binding.layoutTopbar.apply {

                // A null tab on the menu becomes an empty string.
                initLayout(requireActivity(), mViewModel, getParentAsBaseFragment(), tab = menu.tab ?: "") // 상단 바 레이아웃 초기화

                setOrderHistoryIcon(mViewModel.isMaster)
            }
        } catch (e: Exception) {

            ErrorController.showError(throwable = e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The view model's reference to this dialog is cleared before the view is torn down.
        mViewModel.mDialogFragment = null // 프래그먼트 해제
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            setLightStatusBar() // 라이트 상태 바 설정

            setLayoutForFullScreen(binding.frameLayoutRoot, binding.layoutTopbar) // 전체 화면 모드로 설정

            indentToStatusBarHeight(binding.frameLayoutContainer) // 들여 쓰기

            initView()

            setEvent()

            // This runs last so that the binding and the top bar are ready before any collector
            // touches them.
            initLiveData()
        } catch (e: Exception) {

            ErrorController.showError(throwable = e)
        }
    }

    override fun setEvent() {

        try {
            binding.layoutTopbar.apply {

                setOnBackClickListener {

                    onBackPressed()
                }

                setOnOrderClickListener {

                    with(mViewModel.mINavigationOrder) {

                        getOrderHistoryDialogFragment().show(childFragmentManager, null)
                    }
                }
            }

            // The system back press uses the same logic as the top bar's back button.
            applyOnBackPressedHandler {

                onBackPressed()

                return@applyOnBackPressedHandler true
            }

            binding.frameLayoutRoot.mCloseAction = mOnCloseAction // 닫기 액션 객체 할당
        } catch (e: Exception) {

            ErrorController.showError(throwable = e)
        }
    }
}
