package mars.nomad.com.dowhatuser_common.dialog

import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a menu code to the fragment shown inside the dialog and the top bar's tab title.
 */
internal class CurrentMenuFragmentCollector(private val menu: DFragmentMenu): FlowCollector<Int> {

    override suspend fun emit(value: Int) {

        // Unknown codes, including 109 and 111, show a not-ready toast and leave the current
        // screen unchanged.
        val baseFragment = when(value) { // 값 별로 다른 프래그먼트를 할당함

            100 -> { // 매뉴얼 카테고리 프래그먼트 호출

                menu.mViewModel.mNavigationManual.getManualCategoryFragment()
            }

            101 -> { // 매뉴얼 아이템 프래그먼트 호출

                menu.mViewModel.mNavigationManual.getManualItemFragment()
            }

            102 -> { // 주문(컨시어지) 프래그먼트 호출

                with(menu.mViewModel) {

                    // The group keys are read when the code arrives, so they must be set in the
                    // view model before the code is emitted.
                    mINavigationConcierge.getFragmentConcierge(categorySeq = mRedirectConciergeKey, groupKey = mOrderGroupKey)
                }
            }

            103 -> { // 투어 및 티켓 아이템 프래그먼트 호출

                menu.mViewModel.mNavigationTour.getTourItemFragment()
            }

            104 -> { // 객실 서비스 카테고리 프래그먼트 호출

                with(menu.mViewModel) {

                    mNavigationRoomService.getRoomServiceCategoryFragment(groupKey = mRoomServiceGroupKey)
                }
            }

            105 -> { // 레스토랑 및 바 아이템 프래그먼트 호출

                menu.mViewModel.mINavigationRestaurant.getRestaurantItemFragment()
            }

            106 -> { // 투어 및 티켓 카테고리 프래그먼트 호출

                menu.mViewModel.mNavigationTour.getTourCategoryFragment()
            }

            107 -> { // 객실 서비스 아이템 프래그먼트 호출

                menu.mViewModel.mNavigationRoomService.getRoomServiceItemFragment()
            }

            108 -> { // 레스토랑 및 바 카테고리 프래그먼트 호출

                menu.mViewModel.mINavigationRestaurant.getRestaurantCategoryFragment()
            }

            110 -> { // 쿠폰함 프래그먼트 호출

                menu.mViewModel.mNavigationCoupon.getFragmentCoupon()
            }

            112 -> { // 교통수단 신청 프래그먼트 호출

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

            100, 101 -> { // 매뉴얼

                tab = "MANUAL"
            }

            102 -> { // 주문

                tab = "ORDER"
            }

            103, 106 -> { // 투어 및 티켓

                tab = "TOUR"
            }

            104, 107 -> { // 객실 서비스

                tab = "ROOMSERVICE"
            }

            105, 108 -> { // 레스토랑 및 바

                tab = "RESTAURANT"
            }

            110 -> { // 쿠폰함

                tab = "COUPON"
            }

            112 -> { // 교통수단 신청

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
