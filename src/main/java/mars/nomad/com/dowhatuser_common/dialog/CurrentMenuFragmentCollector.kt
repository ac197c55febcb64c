package mars.nomad.com.dowhatuser_common.dialog

import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel

/**
 * Maps a menu code to the fragment shown inside the dialog and the top bar's tab title.
 */
internal class CurrentMenuFragmentCollector(private val menu: DFragmentMenu): FlowCollector<Int> {

    override suspend fun emit(value: Int) {

        // Unknown codes, including 109 and 111, show a not-ready toast and leave the current
        // screen unchanged.
        val baseFragment = when(value) { // 값 별로 다른 프래그먼트를 할당함

            UserSharedViewModel.MANUAL_CATEGORY -> { // 매뉴얼 카테고리 프래그먼트 호출

                menu.mViewModel.mNavigationManual.getManualCategoryFragment()
            }

            UserSharedViewModel.MANUAL_ITEM -> { // 매뉴얼 아이템 프래그먼트 호출

                menu.mViewModel.mNavigationManual.getManualItemFragment()
            }

            UserSharedViewModel.SMART_ORDER_CATEGORY -> { // 주문(컨시어지) 프래그먼트 호출

                with(menu.mViewModel) {

                    // The group keys are read when the code arrives, so they must be set in the
                    // view model before the code is emitted.
                    mINavigationConcierge.getFragmentConcierge(categorySeq = mRedirectConciergeKey, groupKey = mOrderGroupKey)
                }
            }

            UserSharedViewModel.TOUR_ITEM -> { // 투어 및 티켓 아이템 프래그먼트 호출

                menu.mViewModel.mNavigationTour.getTourItemFragment()
            }

            UserSharedViewModel.ROOMSERVICE_CATEGORY -> { // 객실 서비스 카테고리 프래그먼트 호출

                with(menu.mViewModel) {

                    mNavigationRoomService.getRoomServiceCategoryFragment(groupKey = mRoomServiceGroupKey)
                }
            }

            UserSharedViewModel.RESTAURANT_ITEM -> { // 레스토랑 및 바 아이템 프래그먼트 호출

                menu.mViewModel.mINavigationRestaurant.getRestaurantItemFragment()
            }

            UserSharedViewModel.TOUR_CATEGORY -> { // 투어 및 티켓 카테고리 프래그먼트 호출

                menu.mViewModel.mNavigationTour.getTourCategoryFragment()
            }

            UserSharedViewModel.ROOMSERVICE_ITEM -> { // 객실 서비스 아이템 프래그먼트 호출

                menu.mViewModel.mNavigationRoomService.getRoomServiceItemFragment()
            }

            UserSharedViewModel.RESTAURANT_CATEGORY -> { // 레스토랑 및 바 카테고리 프래그먼트 호출

                menu.mViewModel.mINavigationRestaurant.getRestaurantCategoryFragment()
            }

            UserSharedViewModel.COUPON -> { // 쿠폰함 프래그먼트 호출

                menu.mViewModel.mNavigationCoupon.getFragmentCoupon()
            }

            UserSharedViewModel.VEHICEL -> { // 교통수단 신청 프래그먼트 호출

                menu.mViewModel.mNavigationVehicle.getVehicleFragment()
            }

            else -> {

                ErrorController.showToast(context = menu.context, msg = "준비중입니다.")

                return
            }
        }

        var tab: String? = null

        // Must cover every code accepted above; a code missing here would return after the lookup
        // without switching the screen.
        when(value) {

            UserSharedViewModel.MANUAL_CATEGORY, UserSharedViewModel.MANUAL_ITEM -> { // 매뉴얼

                tab = "MANUAL"
            }

            UserSharedViewModel.SMART_ORDER_CATEGORY -> { // 주문

                tab = "ORDER"
            }

            UserSharedViewModel.TOUR_ITEM, UserSharedViewModel.TOUR_CATEGORY -> { // 투어 및 티켓

                tab = "TOUR"
            }

            UserSharedViewModel.ROOMSERVICE_CATEGORY, UserSharedViewModel.ROOMSERVICE_ITEM -> { // 객실 서비스

                tab = "ROOMSERVICE"
            }

            UserSharedViewModel.RESTAURANT_ITEM, UserSharedViewModel.RESTAURANT_CATEGORY -> { // 레스토랑 및 바

                tab = "RESTAURANT"
            }

            UserSharedViewModel.COUPON -> { // 쿠폰함

                tab = "COUPON"
            }

            UserSharedViewModel.VEHICEL -> { // 교통수단 신청

                tab = "TRAFFIC"
            }

            else -> { // 기타

                return
            }
        }

        with(menu.childFragmentManager) {

            // Replace rather than add, so only one inner fragment sits in frameLayoutInside at a
            // time.
            beginTransaction().replace(R.id.frameLayoutInside, baseFragment, null).commit() // 프래그먼트 전환
        }

        var group: Int? = null

        // Only room service and order screens carry a group; other tabs fall back to group 0 in
        // the title.
        when(tab) { // 탭 별로 그룹 값 할당

            "ROOMSERVICE" -> {

                group = menu.mViewModel.mRoomServiceGroupKey
            }

            "ORDER" -> {

                group = menu.mViewModel.mOrderGroupKey
            }

            else -> { // 기타

            }
        }

        with(menu.binding.layoutTopbar) {

            changeTitle(tab = tab ?: "", group = group ?: 0) // 제목 변경

            // Collapses the title's expanded state after switching, so the new screen is not left
            // behind an open title.
            if(isSelectedTextViewTitle()) { // 텍스트 뷰 제목이 선택된 상황 일 경우

                closeAnim()
            }
        }
    }
}
