/*
 * Shows room-service categories as swipeable tabs, with a cart count badge and a service-location
 * picker. onViewCreated runs initView, then setEvent, then initLiveData. initLiveData combines the
 * category list with the activity-wide permission list and rebuilds the pager adapter and tab
 * mediator on every emission. The page-change callback stores the selected category in
 * mViewModel.mTargetCategory, and each rebuild reads it back to restore the position. The binding
 * is usable only between onCreateView and onDestroyView.
 */
package com.torbezo.dowhatuser_roomservice.p0_main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_roomservice.p0_main.adapter.AdapterRoomServiceCategoryPager
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.RoomServiceViewModel
import com.torbezo.dowhatuser_roomservice.p2_cart.presentation.RoomServiceCartViewModel
import com.torbezo.mars.dowhat2020.databinding.FragmentRoomserviceBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import mars.nomad.com.dowhatuser_common.base.UserBaseFragment
import mars.nomad.com.dowhatuser_common.dialog.DFragmentQrCamera
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import org.json.JSONObject
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FragmentRoomServiceList : UserBaseFragment() {
    /**
     * Collects the category loading flow only for its side effects, passing errors to catchFlow().
     * The coroutine waits until the lifecycle is at least STARTED.
     */
    private fun loadData(): Job = lifecycleScope.launchWhenStarted {
        mViewModel.loadRoomServiceCategory().catch(catchFlow()).collect()
    }

    private fun initLiveData() {
        try {
            //룸서비스 카테고리 데이터
            lifecycleScope.launchWhenResumed {
                // combine emits nothing until both flows have emitted once. After that it emits
                // again whenever either one changes, and each emission rebuilds the pager.
                combine(
                    mViewModel.mRoomServiceCategoryList, mSharedViewModel.mPermissionRoomServiceCategory
                ) { roomServiceCategoryList, permissionRoomServiceCategory ->
                    if (permissionRoomServiceCategory.isNotEmpty()) {
                        //접근 제한 설정이 들어있을 경우 해당 카테고리들만 리턴
                        return@combine roomServiceCategoryList.filter {
                            // An empty permission list means no restriction. For example,
                            // permissions [3, 5] against categories with seq 1 to 5 leave two
                            // tabs, in the list's original order.
                            permissionRoomServiceCategory.contains(it.roomservice_category_seq)
                        }
                    } else {
                        return@combine roomServiceCategoryList
                    }
                }.collect {
                    // Up to 100 pages on each side of the current one are kept alive, so category
                    // pages are not recreated while swiping.
                    binding.viewPagerRoomService.offscreenPageLimit = 100
                    // mAdapterPager is assigned before the adapter is set on the pager, so the
                    // page callback from setEvent can read categoryList when the first page is
                    // selected.
                    mAdapterPager = AdapterRoomServiceCategoryPager(childFragmentManager, lifecycle, it)
                    binding.viewPagerRoomService.adapter = mAdapterPager

                    TabLayoutMediator(binding.tabLayout, binding.viewPagerRoomService) { tab, position ->
                        try {
                            // The title is read from the filtered list of this emission. If that
                            // fails, the error is reported and the tab keeps no text.
                            tab.text = "${it[position].category_name}"
                        } catch (e: Exception) {
                            ErrorController.showError(e)
                        }
                    }.attach()

                    //메뉴를 바로 가는 클릭 케이스
                    binding.viewPagerRoomService.setCurrentItem(
                        it.indexOfFirst { it.roomservice_category_seq == mViewModel.mTargetCategory?.roomservice_category_seq },
                        false
                    )

                    //알림 등을 이용하여 리디렉션 되는 케이스
                    if (mSharedViewModel.mRedirectRoomServiceKey != 0 && it.isNotEmpty()) {
                        // This runs after the remembered-category jump, so a redirect key wins
                        // over it. indexOfFirst gives -1 when no category has that seq.
                        binding.viewPagerRoomService.setCurrentItem(
                            it.indexOfFirst { it.roomservice_category_seq == mSharedViewModel.mRedirectRoomServiceKey },
                            false
                        )
                        // The key is cleared here so later emissions of the combined flow do not
                        // redirect again.
                        mSharedViewModel.mRedirectRoomServiceKey = 0
                    }
                }
            }

            //장바구니 데이터 항목수 표시용
            lifecycleScope.launchWhenStarted {
                mViewModelCart.mCartItemList.collect {
                    // The badge is hidden for an empty cart. The number shown comes from
                    // getCartTotalCount(), not from the list size.
                    binding.textViewOrderCnt.visible(it.isNotEmpty())
                    binding.textViewOrderCnt.text = "${mViewModelCart.getCartTotalCount()}"
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private val mViewModel: RoomServiceViewModel by sharedViewModel() //룸서비스 뷰모델
    /**
     * Permission list and redirect key live in this activity-scoped instance, so other fragments
     * of the same activity share those values.
     */
    private val mSharedViewModel: UserSharedViewModel by sharedViewModel(
        owner = {
            requireActivity()
        }
    )
    private val mViewModelCart: RoomServiceCartViewModel by sharedViewModel() //장바구니 뷰모델

    @SuppressLint("SetTextI18n")
    private fun openServiceLocation() {
        try {
            // The first callback shows the room name from myInfo. The second opens a QR camera
            // dialog to pick the location instead.
            mViewModel.navigatorRoomService.openServiceLocation(this, {
                //성공 이벤트 PMS 방번호
                binding.textViewSelectedLocation.text = mViewModel.myInfo.serviceRoomName
            }, {
                //성공 이벤트 마티 QR코드
                DFragmentQrCamera(2) { code ->
                    ErrorController.showMessage("[220322] QR $code")
                    // The scanned code must be a JSON object with outletTitle and positionName.
                    // The label shows them joined by one space.
                    JSONObject(code).let {
                        binding.textViewSelectedLocation.text = it.getString("outletTitle") + " " + it.getString("positionName")
                    }
                }.show(childFragmentManager, null)
            })
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    //카테고리 페이저용 어댑터
    internal var mAdapterPager: AdapterRoomServiceCategoryPager? = null

    override fun initView(view: View) {
        try {
            // Both location controls are hidden when order location is not in use.
            binding.cardViewOrderLocation.visible(DoWhatAccessUtil.useOrderLocation())
            binding.textViewServiceLocation.visible(DoWhatAccessUtil.useOrderLocation())
            binding.textViewSelectedLocation.text = mViewModel.myInfo.serviceRoomName
            // Uses a language-pack text when isMatie is set, and a fixed label otherwise.
            binding.textViewGoCart.text = if (DoWhatUserConstants.isMatie) LanguagePack.getText("myhotel_03_smart_order_01_list_06") else "담기"
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    //ui
    private var _binding: FragmentRoomserviceBinding? = null
    /**
     * Throws if accessed before onCreateView or after onDestroyView.
     */
    internal val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRoomserviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view from being held by this fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            initView(view)
            setEvent()//클릭 이벤트
            // Runs last so the page callback is registered before any adapter is attached.
            initLiveData() //라이브 이벤트
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.cardViewOrderLocation.setSafeOnClickListener {
                openServiceLocation()
            }

            binding.textViewServiceLocation.setSafeOnClickListener {
                openServiceLocation()
            }

            binding.linearLayoutCart.setSafeOnClickListener {
                // The callback switches the shared view model to ROOMSERVICE_CATEGORY when the
                // cart reports a change.
                mViewModel.navigatorRoomService.openRoomServiceCart(
                    this, {
                        //변화 후 프래그먼트 변경하기 위함
                        mSharedViewModel.changeFragment(UserSharedViewModel.ROOMSERVICE_CATEGORY)
                    }
                )
            }

            binding.viewPagerRoomService.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    try {
                        //카테고리 별 보고있는 뷰 위치 기억
                        mViewModel.mTargetCategory = mAdapterPager?.categoryList?.get(position)
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            })
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    companion object {
        fun newInstance(): FragmentRoomServiceList {
            val fragment = FragmentRoomServiceList()
            try {
                // Gives the fragment an empty arguments bundle, with no parameters passed.
                fragment.arguments = Bundle()
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
            return fragment
        }
    }

}
