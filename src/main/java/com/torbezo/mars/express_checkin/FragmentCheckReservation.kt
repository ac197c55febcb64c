/*
 * Runs the reservation confirmation screen of express check-in. After askAuth gets permission, OWS
 * mode loads access settings at once. Other modes turn on GPS, fetch hotel data, check the self
 * check-in time window and hotel proximity, and then load the reservation list. Flows from the
 * terms, check-in and OWS view models are collected while the fragment is resumed and written into
 * the binding; collector classes get this fragment instance, and its internal members are open to
 * them. Confirming needs the terms flag, records the terms and may warn about unselected
 * consecutive-stay reservations. It then chains gate dialogs through onNextAction callbacks before
 * opening phase 2 or navigating to room selection.
 */
package com.torbezo.mars.express_checkin

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentCheckReservationBinding
import com.torbezo.mars.express_checkin.adapter.ListAdapterReCheckinRoom
import com.torbezo.mars.express_checkin.dialog.DialogSelectRecheckin
import com.torbezo.mars.express_checkin.presentation.ExpressCheckInOwsViewModel
import com.torbezo.mars.express_checkin.presentation.ExpressCheckInTermsViewModel
import com.torbezo.mars.express_checkin.util.DoWhatGpsUtil
import com.torbezo.mars.express_checkin_core.datamodel.SearchReservation
import com.torbezo.mars.express_checkin_core.entity.ows.OwsCheckIn
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.permission.PermissionUtil
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import mars.nomad.com.a12_order_core.datamodel.OrderPayRequest
import mars.nomad.com.dowhatuser_common.db.HotelData2020
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.dialog.DialogAlertChoice
import mars.nomad.com.dowhatuser_common.dialog.DialogOwsCardInput
import mars.nomad.com.dowhatuser_common.dialog.DialogOwsPayment
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_order.p2_payment.DFragmentMobilePay
import mars.nomad.com.dowhatuser_order.p2_payment.presentation.MobilePayViewModel
import mars.nomad.com.l7_activitymanager.ActivityManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentCheckReservation : BaseExpressCheckInFragment() {

    /**
     * Holds the view binding; set in onCreateView and cleared in onDestroyView, so it is non-null
     * only while the view exists.
     */
    private var _binding: FragmentCheckReservationBinding? = null

    /**
     * Throws NullPointerException if read outside that window, for example from a callback that
     * arrives after onDestroyView.
     */
    internal val binding get() = _binding!!

    /**
     * Terms state is scoped to this fragment through Koin's viewModel(). The OWS and payment view
     * models below use sharedViewModel(), so they are shared with the host activity and other
     * fragments in it.
     */
    private val mTermsViewModel : ExpressCheckInTermsViewModel by viewModel()
    internal val mOwsCheckInViewModel : ExpressCheckInOwsViewModel by sharedViewModel()
    internal val mPaymentViewModel : MobilePayViewModel by sharedViewModel()

    /**
     * Created in initView; until then it is null and submitList calls on it are skipped by the ?.
     * operator.
     */
    internal var mAdapter : ListAdapterReCheckinRoom? = null

    @SuppressLint("SetTextI18n")
    private fun initLiveData() {
        // This try only covers launching the coroutines; an exception thrown later inside a
        // collect runs in the coroutine after this method has returned, so it is not caught here.
        try {
            //약관동의 체크 표시
            lifecycleScope.launchWhenResumed {
                mTermsViewModel.mSelectCheckNum.collect(CheckNumberCollector(this@FragmentCheckReservation))
            }
            //연박 예약 목록 표시
            lifecycleScope.launchWhenResumed {
                mCheckInViewModel.mReCheckinList.collect {
                    // The navigation bar status is recomputed on every emission of the
                    // consecutive-stay list, because the room type list it uses can change with
                    // the selection.
                    binding.layoutCheckInNavigation.setStatus(mCheckInViewModel.isEarlyRoom(), mCheckInViewModel.getRoomTypeList(), 0)
                    mAdapter?.submitList(it)
                }
            }
            //선택된 룸타입 표시
            lifecycleScope.launchWhenResumed {
                // combine emits only after both flows have a value, then again whenever either one
                // emits. Example: roomTypeList ["A"] with entries "B" selected and "C" not gives
                // ["A", "B"].
                combine(
                    mCheckInViewModel.mRoomTypeList,
                    mCheckInViewModel.mReCheckinList,
                    { roomTypeList, reCheckinList ->
                        return@combine roomTypeList + reCheckinList.filter { it.isSelected }.map { it.metIstRoomType }
                    }
                ).collect {
                    binding.run {
                        textViewRoomType.text = ExpressCheckinUtil.getRoomTypeSelected(it, DoWhatUserConstants.isOws)
                    }
                }
            }
        } catch (ex : Exception) {
            ErrorController.showError(ex)
        }
    }

    private fun askAuth() {
        try {
            // getHotelLanLon is handed to checkPermission as the callback for AskAuthPermissions;
            // the result of a system permission request comes back through
            // onRequestPermissionsResult below.
            PermissionUtil.checkPermission(this, AskAuthPermissions, {
                getHotelLanLon()
            })
        } catch (ex : java.lang.Exception) {
            ErrorController.showError(ex)
        }
    }

    //현재 머무는 호텔의 정보 가져오기
    private fun getHotelLanLon() {
        // OWS mode skips GPS, the time window and the proximity check, and loads with the default
        // false, so the consecutive-stay list is not requested.
        if(DoWhatUserConstants.isOws) {
            loadList()
        } else {
            // GPS is turned on before hotel data is fetched. Flow errors go to showDialogAlert,
            // whose action can finish the activity.
            DoWhatGpsUtil.turnOnFusedGps(requireActivity())
            lifecycleScope.launchWhenResumed {
                mCheckInViewModel.getHotelData()
                    .catch {
                        showDialogAlert(LanguagePack.getErrorText(it))
                    }.collect(HotelLanLonCollector(this@FragmentCheckReservation))
            }
        }
    }

    //셀프 체크인 가능 시간 확인
    internal fun isCheckinTime(hotelData : HotelData2020?) {
        // A missing or unparsable start falls back to 00:00:00 and an end to 23:59:59, so a hotel
        // with no configured window is treated as open all day.
        val selfCheckinStart = try {
            NsDate.dateFormatDefault5.parse(hotelData?.self_checkin_start ?: "")
        } catch (ex : Exception) {
            NsDate.dateFormatDefault5.parse("00:00:00")
        }
        val selfCheckinEnd = try {
            NsDate.dateFormatDefault5.parse(hotelData?.self_checkin_end ?: "")
        } catch (ex : Exception) {
            NsDate.dateFormatDefault5.parse("23:59:59")
        }
        val now = NsDate.dateFormatDefault5.parse(NsDate.dateFormatDefault5.format(NsDate.now))!!
        // The window is inclusive at both ends: a time equal to the start or end still counts as
        // open. Times are compared after a round trip through dateFormatDefault5, so only the
        // time-of-day fields it keeps matter, not today's date. An end of 00:00 counts as the end
        // of the day.
        if(!now.before(selfCheckinStart) && (!now.after(selfCheckinEnd) || NsDate.dateFormatDefault6.format(selfCheckinEnd!!) == "00:00")) {
            // Inside the window, a null hotelData ends the flow without a message.
            hotelData?.let {
                checkNearByHotel(it)
            }
        } else {
            // Example: start 15:00 and end 00:00 show "15:00~24:00" in the closed message,
            // matching the end-of-day rule above.
            val startText = NsDate.dateFormatDefault6.format(selfCheckinStart!!)
            val endText = NsDate.dateFormatDefault6.format(selfCheckinEnd!!)
            showDialogAlert("셀프 체크인 가능 시간이 아닙니다.\n( " + startText + "~" + (if(endText == "00:00") "24:00" else endText) + " 이용가능 )")
        }
    }

    private fun checkNearByHotel(hotelData : HotelData2020) {
        if(DoWhatUserConstants.isOws) {
            loadList(true)
        } else {
            // Proximity is judged by checkNearByHotelBase with the resort flag. Success loads with
            // the consecutive-stay list; failure shows the message in an alert.
            checkNearByHotelBase(hotelData, DoWhatUserConstants.isHanwharesorts, {
                loadList(true)
            }, { message ->
                showDialogAlert(message)
            })
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun loadList(loadReCheckinList : Boolean = false) : Job {
        return lifecycleScope.launchWhenResumed {
            DoWhatAccessUtil.initAccessPermission(mCheckInViewModel.mCompanySeq.toInt(), mCheckInViewModel.mHotelSeq.toInt())
                .catch {
                    showDialogAlert(LanguagePack.getErrorText(it))
                }
                .collect(LoadListCollector(this@FragmentCheckReservation, loadReCheckinList))
        }
    }

    /**
     * Picks a greeting prefix by company seq string; any seq not listed gets the else title, and
     * every result ends with the welcome line.
     */
    private fun setTitle(companySeq : String) : String {
        val title = when(companySeq) {
            "108" -> "그린베이호텔/라움에"
            "109" -> "그린베이호텔/설악 솔레에"
            "125" -> "그린베이호텔/경주에"
            "127" -> "그린베이호텔/해운대에"
            "128" -> "그린베이호텔/용인에"
            "133" -> "그린베이호텔/평창에"
            "135" -> "그린베이호텔/대천에"
            "136" -> "그린베이호텔/제주에"
            "137" -> "그린베이호텔/여수에"
            "138" -> "그린베이호텔/산정호수에"
            else -> "그린베이호텔/거제 비스타에"
        }
        return title + "\n오신것을 환영합니다"
    }

    //ows 체크인 예약정보 표시
    @SuppressLint("SetTextI18n")
    internal fun setUiOws(it : OwsCheckIn) {
        // Shows the OWS reservation id, the first and last names joined by a space, the start date
        // reformatted from dateFormatDefault3, and the room type code.
        binding.run {
            textViewCheckinNum.text = it.reservation?.resvId
            textViewName.text = "${it.reservation?.firstName} ${it.reservation?.lastName}"
            textViewCheckInDate.text = NsDate.dateFormatCalendar3.format(NsDate.dateFormatDefault3.parse(it.reservation?.startDate ?: "")!!)
            textViewRoomType.text = it.reservation?.roomTypeCode
            layoutCheckInNavigation.visible()
            layoutCheckInNavigation.setStatus(mCheckInViewModel.isEarlyRoom(), mCheckInViewModel.getRoomTypeList(), 0)
        }
    }

    //시작 체크인
    internal fun startCheckin() {
        // The OWS path opens the card input dialog. When its callback fires, checkOwsPrice runs
        // first, which may require a deposit payment, before phase 2 opens.
        try {
            if(DoWhatUserConstants.isOws) {
                DialogOwsCardInput(this) { type, name, number, year, month, day ->
                    lifecycleScope.launchWhenResumed {
                        checkOwsPrice {
                            openPhase2()
                        }
                    }
                }.show()
            } else {
                // Only a single room type goes through the in-place gates. Zero or several room
                // types go straight to the check-in root with arguments null and 1.
                if(mCheckInViewModel.getRoomTypeList().size == 1) {
                    checkPetRoomType(mCheckInViewModel.getRoomTypeList().first()) {
                        // Early rooms go parking then phase 2. Without check-in room selection,
                        // the auto-assignment notice comes first. Otherwise building selection
                        // leads to the check-in root.
                        if(mCheckInViewModel.isEarlyRoom()) {
                            checkSelectParking {
                                openPhase2()
                            }
                        } else if(!DoWhatAccessUtil.useCheckinRoom()) {
                            showAutoRoomSelectDialogAlert {
                                checkSelectParking {
                                    openPhase2()
                                }
                            }
                        } else {
                            checkSelectBuilding {
                                ActivityManager.goActivityCheckinRoot(findNavController(), null, 1)
                            }
                        }
                    }
                } else {
                    ActivityManager.goActivityCheckinRoot(findNavController(), null, 1)
                }
            }
        } catch (ex : Exception) {
            ErrorController.showError(ex)
        }
    }

    override fun initView(view: View) {
        try {
            // Runs before initLiveData in onViewCreated, so the adapter is attached before the
            // list collector first submits to it.
            binding.run {
                recyclerViewReCheckin.layoutManager = LinearLayoutManager(requireContext())
                mAdapter = ListAdapterReCheckinRoom()
                recyclerViewReCheckin.adapter = mAdapter
                textViewTitle.text = setTitle(mCheckInViewModel.mCompanySeq)
            }
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    internal fun showDialogAlert(errMessage : String) {
        // The first callback does nothing and the second finishes the activity, so each error
        // routed here can end the check-in session.
        DialogAlert(requireContext(), errMessage, {

        },{
            requireActivity().finish()
        }).show()
    }

    override fun setEvent() {
        try {
            binding.run {
                imageButtonClose.setSafeOnClickListener {
                    // Confirming the choice finishes the host activity.
                    DialogAlertChoice(requireContext(), "셀프 체크인을 중단하시겠습니까?", {
                        requireActivity().finish()
                    }).show()
                }
                //동의 선택
                linearLayoutCheckNum.setOnClickListener {
                    mTermsViewModel.changeSelectTerms(4)
                }
                cardViewConfirm.setSafeOnClickListener {
                    // The terms are recorded only when the flag is set; a missing reservation
                    // master sends an empty reservation number. The consecutive-stay check then
                    // gates startCheckin.
                    if(mTermsViewModel.mSelectCheckNum.value) {
                        mTermsViewModel.setTerms(
                            mCheckInViewModel.mSearchRsrvMaster?.rsrvNo ?:"",
                            mCheckInViewModel.mCompanySeq,
                            mCheckInViewModel.mHotelSeq
                        )
                        checkRecheckin {
                            startCheckin()
                        }
                    } else {
                        DialogAlert(requireContext(), "셀프 체크인을 위해 약관동의가 필요합니다").show()
                    }
                }
                cardViewSelectRecheckin.setSafeOnClickListener {
                    // Shown on childFragmentManager, so the selection dialog belongs to this
                    // fragment.
                    DialogSelectRecheckin().show(childFragmentManager, null)
                }
            }
        } catch (ex : Exception) {
            ErrorController.showError(ex)
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun setUi(it: Pair<SearchReservation, Int>) {
        binding.run {
            // Requires at least one master record. The last four characters are shown, for example
            // 2024000123 shows 0123.
            val resvNo = it.first.dsRsrvMst[0].rsrvNo ?: ""
            textViewCheckinNum.text = resvNo.substring(resvNo.length - 4, resvNo.length)

            textViewName.text = it.first.dsRsrvMst[0].inhsCustNm

            //날짜 적용
            val date1 = NsDate.dateFormatCalendar3.format(NsDate.dateFormatTime5.parse(it.first.dsRsrvMst[0].arrvDate ?: "")!!)
            val date2 = "${it.first.dsRsrvMst[0].ovntCnt}박"

            textViewCheckInDate.text = "$date1 / $date2"

            // groupBy keeps first-seen order. Example: Deluxe, Deluxe, Suite gives
            // "Deluxe(2실)\nSuite(1실)\n".
            val roomType = it.first.dsPrvtRoomAsgnList.groupBy {grouped -> grouped.roomTypeNm }
            var resultString = ""
            roomType.forEach { x ->
                val value = x.key
                val count = x.value.size
                resultString += "$value($count" + "실)" + "\n"
            }
            // Only a single assigned room is stored as the selected room; with several rooms
            // mSelectedRoom is left as it was.
            if(it.first.dsPrvtRoomAsgnList.size == 1) {
                mCheckInViewModel.mSelectedRoom = it.first.dsPrvtRoomAsgnList[0]
            }

            // Drops the trailing newline. An empty assignment list makes substring(0, -1) throw;
            // the exception is logged and the text becomes empty.
            textViewRoomType.text = try { resultString.substring(0, resultString.length - 1) } catch (ex : Exception) { ErrorController.showError(ex); "" }
            linearLayoutCheckNum.visible()
            layoutCheckInNavigation.visible()
            layoutCheckInNavigation.setStatus(mCheckInViewModel.isEarlyRoom(), mCheckInViewModel.getRoomTypeList(), 0)
        }
    }

    //객실을 자동으로 부여한다는 안내
    private fun showAutoRoomSelectDialogAlert(onNextAction : (Unit) -> Unit) {
        // Company seq "125" gets its own random-assignment wording; every other seq gets
        // MESSAGE_AUTO_CHECKIN. The dialog's second callback continues the flow.
        val message = when(mCheckInViewModel.mCompanySeq) {
            "125" -> {
                "모바일 체크인, 키오스크를 통한 체크인의 경우 객실은 자동(랜덤) 배정됨을 알려드립니다."
            }
            else -> {MESSAGE_AUTO_CHECKIN}
        }
        DialogAlert(requireContext(), message, {}, onNextAction).show()
    }

    //음악 객실 설정
    internal fun checkMusicRoom(roomType : String, onNextAction : (Unit) -> Unit) {
        ErrorController.showMessage("[20240923] checkinMusic1 : $roomType")
        // The music room dialog appears only when the feature is enabled and the room type is
        // recognised; otherwise the flow continues at once.
        if(DoWhatAccessUtil.useMusicRoom() && DoWhatAccessUtil.isMusicRoom(listOf(roomType))) {
            DFragmentSetMusicRoom {
                onNextAction.invoke(Unit)
            }.show(childFragmentManager, null)
        } else {
            onNextAction.invoke(Unit)
        }
    }

    //펫 객실은 프런트 이용 안내
    internal fun checkPetRoomType(roomType : String, onNextAction : (Unit) -> Unit) {
        // A pet room type stops the flow here: onNextAction is never called, and the alert's
        // action can finish the activity.
        if(DoWhatAccessUtil.checkPetRoomType(roomType)) {
            showDialogAlert("멍패커 객실을 예약하신 고객님은 프런트를 이용하여 주시기 바랍니다.")
        } else {
            onNextAction.invoke(Unit)
        }
    }

    //연박 예약이 있지만 선택하지 않은 경우 확인
    private fun checkRecheckin(onNextAction : (Unit) -> Unit = {}) {
        try {
            // Warns only when consecutive-stay entries exist, there is exactly one room type and
            // none is selected. Choosing yes continues; otherwise the flow stops at the dialog.
            val selectedList = mCheckInViewModel.mReCheckinList.value.filter { it.isSelected }
            if(mCheckInViewModel.mReCheckinList.value.isNotEmpty()
                && mCheckInViewModel.mRoomTypeList.value.size == 1 && selectedList.isEmpty()) {
                DialogAlertChoice(
                    requireContext(),
                    "연박으로 이용가능한\n예약내역이 있습니다",
                    {
                        onNextAction.invoke(Unit)
                    },
                    yesText = "체크인 시작하기",
                    message = "다른 예약내역을 선택하지 않고 해당 예약건만 체크인을 진행하시겠습니까?"
                ).show()
            } else {
                onNextAction.invoke(Unit)
            }
        } catch (ex : Exception) {
            ErrorController.showError(ex)
        }
    }

    //동 선택
    internal fun checkSelectBuilding(onNextAction : (Unit) -> Unit) {
        // Building selection is shown only when the feature is enabled; the dialog fragment's
        // completion callback continues the chain.
        if(DoWhatAccessUtil.useCheckinDong()) {
            DFragmentSelectBuilding {
                onNextAction.invoke(Unit)
            }.show(childFragmentManager, null)
        } else {
            onNextAction.invoke(Unit)
        }
    }

    //주차 등록
    internal fun checkSelectParking(onNextAction : (Unit) -> Unit) {
        // Parking registration follows the same pattern: a feature check, then a dialog fragment
        // whose completion continues.
        if(DoWhatAccessUtil.useCheckinParking()) {
            DFragmentParkingRegistration {
                onNextAction.invoke(Unit)
            }.show(childFragmentManager, null)
        } else {
            onNextAction.invoke(Unit)
        }
    }

    //뷰 타입 선택
    internal fun checkSelectViewType(roomType : String, onNextAction : (Unit) -> Unit) {
        // The view type dialog is shown only for room types that checkViewType accepts.
        if(DoWhatAccessUtil.checkViewType(roomType)) {
            DFragmentSelectViewType {
                onNextAction.invoke(Unit)
            }.show(childFragmentManager, null)
        } else {
            onNextAction.invoke(Unit)
        }
    }

    internal fun openPhase2(onClickCheckinOtherRoom : (Unit)->Unit = {}) {
        // Attached to the activity's supportFragmentManager, which is also passed to the dialog,
        // rather than to this fragment's child manager.
        DFragmentExpressCheckinPhase2(requireActivity().supportFragmentManager, onClickCheckinOtherRoom).show(requireActivity().supportFragmentManager, null)
    }


    internal fun checkOwsPrice(onSuccess : (Unit) -> Unit = {}) {
        //디파짓여부
        try {
            // Null charge or deposit becomes 0. Example: deposit 50000 builds a request with
            // amount 50000, goods count 1 and moid CHECKOUT; deposit 0 calls onSuccess directly.
            val charge = mOwsCheckInViewModel.mOwsReservationData?.charge?.toInt() ?: 0
            var deposit = mOwsCheckInViewModel.mOwsReservationData?.depositAmount?.toInt() ?: 0
            ErrorController.showMessage("2023.01.27 - $charge")
            ErrorController.showMessage("2023.01.27 - $deposit")

            if(deposit > 0) {
                var orderName = ""
                // The order name depends on the isMatie flag.
                orderName = if(DoWhatUserConstants.isMatie) {
                    "Express CheckOut"
                } else {
                    "Check in"
                }
                val orderPayRequest = OrderPayRequest(
                    moid = "CHECKOUT",
                    goodsCnt = 1,
                    goodsName = orderName,
                    amt = deposit
                )

                // The first callback opens mobile pay, and once it is paid paymentDeposit reports
                // the amount and then runs onSuccess. The second callback only stops loading.
                DialogOwsPayment(requireContext(), charge,deposit, {
                    DFragmentMobilePay(mPaymentViewModel, orderPayRequest, true, onOrderPaid = {
                        paymentDeposit(deposit, onSuccess)
                    }).show(childFragmentManager, null)
                }, {
                    stopLoading()
                }).show()
            } else {
                onSuccess.invoke(Unit)
            }
        } catch (ex : Exception) {
            ErrorController.showError(ex)
        }
    }

    //ows관련 선결제 결제시
    private fun paymentCharge(
        charge : Int,
        onNextAction : (Unit) -> Unit,
    ) {
        // The charge is sent as a string; failures are logged only, and onNextAction runs through
        // PaymentChargeCollector.
        lifecycleScope.launchWhenResumed {
            mOwsCheckInViewModel
                .owsPaymentCharge(charge.toString())
                .catch {
                    ErrorController.showError(it)
                }
                .collect(PaymentChargeCollector<Unit>(onNextAction))
        }
    }

    //ows 관련 디파짓 결제시
    internal fun paymentDeposit(
        deposit : Int,
        onNextAction : (Unit) -> Unit,
    ) {
        lifecycleScope.launchWhenResumed {
            // Deposit failures are logged and also shown in an alert whose action can finish the
            // activity.
            mOwsCheckInViewModel.owsPaymentDeposit(deposit.toString())
                .catch {
                    ErrorController.showError(it)
                    showDialogAlert(LanguagePack.getErrorText(it))
                }
                .collect(PaymentDepositCollector<Unit>(onNextAction))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root.
        _binding = FragmentCheckReservationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // GPS permission results are delegated. A grant retries getHotelLanLon; a denial shows the
        // required-permission alert, and confirming it finishes the activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        DoWhatGpsUtil.onRequestPermissionResult(
            requestCode,
            grantResults,
            {
                getHotelLanLon()
            },
            {
                showSimpleAlertDialog("필수접근 권한\n${Nks.decrypt("oa2yaboooK2tkMbAtAsHWb4rmYvkxDmOyMToffUOMpxQH9p+p0JYZQeVYKA+rRGwPoc6+fM41RF7eHob/AZ701MdtcXVwkOvdfDMzMLBEQcOVft6dFL1vE7sVxFQSZzy")}", {
                    requireActivity().finish()
                })
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Order matters: the adapter and title come first, then click handlers, then
            // collectors. askAuth runs last so the hotel and list loading starts after the
            // collectors are registered.
            initView(view)

            setLightStatusBar()
            setStatusBarColor(R.color.dowhat_bg)
            setupWindowInsets2(binding.linearLayoutRoot)
            setEvent()
            initLiveData()
            askAuth()
        } catch (ex : Exception) {
            ErrorController.showError(ex)
        }
    }

    companion object {
        const val MESSAGE_AUTO_CHECKIN = "객실은 자동 배정됩니다."

        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance() : FragmentCheckReservation {
            return FragmentCheckReservation().apply {
                try {
                    arguments = Bundle().apply {

                    }
                } catch (ex : java.lang.Exception) {
                    ErrorController.showError(ex)
                }
            }
        }
    }
}
