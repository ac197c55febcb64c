package com.torbezo.mars.express_checkin

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.torbezo.mars.dowhat2020.helper.DowhatHandler
import com.torbezo.mars.express_checkin.dialog.DialogExpressCheckinAskParking
import com.torbezo.mars.express_checkin.dialog.DialogExpressCheckinAskPerson
import com.torbezo.mars.express_checkin.dialog.DialogExpressCheckinComplete
import com.torbezo.mars.express_checkin.presentation.ExpressCheckinViewModel
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mars.nomad.com.dowhatuser_common.db.HotelData2020
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.l2_baseview.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BaseExpressCheckInFragment : BaseFragment() {
    internal var mRetryCnt = 0
    val mCheckInViewModel:ExpressCheckinViewModel by sharedViewModel()

    internal fun doBlock(onSuccess:(ExpressCheckinRoom)->Unit, onFailed:(Unit)->Unit){
        lifecycleScope.launchWhenResumed {
            ErrorController.showMessage("[20230601] doRoomBlock ${mRetryCnt}")

            mCheckInViewModel.doRoomBlock2().onStart {
                showProgress()
                startLoading("잠시만 기다려주세요")
            }.catch {
                // A failed block retries by launching a fresh doBlock while mRetryCnt is below 3,
                // so up to four attempts run in total; the counter is shared with doBlockMatie and
                // reset to 0 by tryAutoRoomSelect before each new selection.
                if (mRetryCnt < 3) {
                    (++mRetryCnt).apply {
                        doBlock(onSuccess, onFailed)
                    }
                } else {
                    // After the last retry the counter goes back to 0 so the next call starts with
                    // a full set of retries, and only then is onFailed invoked through
                    // handleError.
                    mRetryCnt = 0
                    ExpressCheckinViewModel.handleError(requireActivity(),it,"객실블럭에 실패하였습니다."){
                        onFailed.invoke(Unit)
                    }
                }
            }.collect {
                when(it) {
                    is BaseCallback.Loading -> {

                    }
                    is BaseCallback.Success -> {
                        onSuccess.invoke(it.data)
                    }
                    is BaseCallback.Failed -> {
                        // A Failed callback is only logged here; onFailed and the retry path run
                        // only when the flow throws, so a Failed result leaves the loading state
                        // as it was.
                        it.exception.printStackTrace()
                    }
                }
            }
        }
    }

    private fun doBlockMatie(room:ExpressCheckinRoom, onSuccess:(ExpressCheckinRoom)->Unit, onFailed:(Unit)->Unit){
        lifecycleScope.launchWhenResumed {
            ErrorController.showMessage("[20230601] doRoomBlock ${mRetryCnt}")

            mCheckInViewModel.doRoomBlock(room).onStart {
                showProgress()
                startLoading("잠시만 기다려주세요")
            }.catch {
                if (mRetryCnt < 3) {
                    (++mRetryCnt).apply {
                        doBlockMatie(room,onSuccess, onFailed)
                    }
                } else {
                    mRetryCnt = 0
                    ExpressCheckinViewModel.handleError(requireActivity(),it,"객실블럭에 실패하였습니다."){
                        onFailed.invoke(Unit)
                    }
                }
            }.collect {
                when(it) {
                    is BaseCallback.Loading -> {

                    }
                    is BaseCallback.Success -> {
                        // Success hands back the room that was passed in, not it.data, so the
                        // caller continues with the same room object it asked to block.
                        onSuccess.invoke(room)
                    }
                    is BaseCallback.Failed -> {
                        it.exception.printStackTrace()
                    }
                }
            }
        }
    }

    internal fun doNextProcess(room:ExpressCheckinRoom?, doRefresh:(Unit)->Unit, finishAction:(Unit)->Unit = {}){
        try {
            ErrorController.showMessage("2023.06.08 stoploading -6")
            stopLoading()
            ErrorController.showMessage("do next process")
            // This check is the last one when every room type is either disabled or is the type of
            // the selected room; an empty list also counts as last, since all() on an empty list
            // is true.
            val isLast = mCheckInViewModel.mRoomTypeList.value.all {
                it.isDisabled || it.inhsSeq == mCheckInViewModel.mSelectedRoom?.inhsSeq
            }

            // The dong number is cleared before the refresh so later screens do not reuse the
            // value from this check-in.
            mCheckInViewModel.mDongNo = ""
            DowhatHandler.mOnCheckInSuccess(isLast)

            doRefresh.invoke(Unit)

            if (DoWhatUserConstants.isMatie){
                DialogExpressCheckinAskParking(request@this.requireContext(),{
                    DFragmentExpressCheckinPhase3().show(requireActivity().supportFragmentManager,null)
                },{
                    showCompleteDialog()
                }).show()
            }else{
                // The room is stored on the shared view model so other fragments using the same
                // sharedViewModel can read the room that was just checked in.
                mCheckInViewModel.mAutoSelectedRoom = room
                DFragmentFinishCheckin(room, isLast,{
                    finishAction.invoke(Unit)
                }).show(childFragmentManager,null)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun isNearByHotelFlow(hotel: HotelData2020,mIsUse: Boolean):Flow<BaseCallback<Boolean>> = flow{
        val locCode = hotel.locCode
        if (mIsUse){
            emit(BaseCallback.Loading())
            // The BLE location code must equal the hotel's locCode to count as near; on a mismatch
            // the cached map marker data is cleared and the hotel is looked up by locCode.
            val check = DoWhatUserDriver.isCheckNearHotelToBle()
            check.onSuccess {
                if (it?.locationCode == locCode){
                    emit(BaseCallback.Success(true))
                }else{
                    UserDataStorage.mapMarkerListRoomWaitTime = ""
                    UserDataStorage.mapMarkerListRoomInfo = arrayListOf()

                    val result = DoWhatUserDriver.getHotelToLocCode(locCode)
                    result.onSuccess {
                        if (it == null){
                            emit(BaseCallback.Failed(Exception("hotel is null [2023-04-24] loccode param -> ${locCode}")))
                            return@onSuccess
                        }

                        // A hotel found for the locCode still yields false, which
                        // checkNearByHotelBase turns into onFailed with a still-searching message.
                        emit(BaseCallback.Success(false))

                    }.onFailure {
                        emit(BaseCallback.Failed(it))
                    }
                }
            }.onFailure {
                emit(BaseCallback.Failed(it))
            }
        }else{
            // When the check is not in use the hotel always counts as near.
            emit(BaseCallback.Success(true))
        }
    }.flowOn(Dispatchers.IO)

    internal fun registParking(foiloNo:String,room:ExpressCheckinRoom?,doNextAction:(Unit)->Unit = {}){
        lifecycleScope.launchWhenResumed {
            if (DoWhatAccessUtil.useCheckinParking() && mCheckInViewModel.mParkingNumber.isNotEmpty()) {
                // Company sequence "108" uses the Matie registration with the room number, or an
                // empty string when there is no room.
                if (mCheckInViewModel.mCompanySeq == "108"){
                    mCheckInViewModel.registParkingMatie(foiloNo, room?.roomNo?:"").onStart {
                        showProgress()
                        startLoading("")
                    }.onCompletion {
                        stopLoading()
                        hideProgress()
                    }.catch {
                        it.printStackTrace()
                        // Parking registration never blocks the flow: a thrown error, a Failed
                        // result and a Success all go on to doNextAction.
                        doNextAction.invoke(Unit)
                    }.collect{
                        when(it){
                            is BaseCallback.Loading -> {}
                            is BaseCallback.Success -> {
                                doNextAction.invoke(Unit)
                            }
                            is BaseCallback.Failed -> {
                                it.exception.printStackTrace()
                                doNextAction.invoke(Unit)
                            }
                        }
                    }
                }else {
                    mCheckInViewModel.registParking(foiloNo).onStart {
                        showProgress()
                        startLoading("")
                    }.onCompletion {
                        stopLoading()
                        hideProgress()
                    }.catch {
                        it.printStackTrace()
                        doNextAction.invoke(Unit)
                    }.collect {
                        when (it) {
                            is BaseCallback.Loading -> {}
                            is BaseCallback.Success -> {
                                doNextAction.invoke(Unit)
                            }
                            is BaseCallback.Failed -> {
                                it.exception.printStackTrace()
                                doNextAction.invoke(Unit)
                            }
                        }
                    }
                }
            }else{
                // Without parking enabled or without a parking number, registration is skipped and
                // the next step runs at once.
                doNextAction.invoke(Unit)
            }
        }
    }

    internal fun requestRecheckin(doNextAction:(Unit)->Unit = {}){
        lifecycleScope.launchWhenResumed {
            mCheckInViewModel.requestRecheckin().catch {
                handleError(it,"객실이동에 실패하였습니다."){
                    doNextAction.invoke(Unit)
                }
            }.onCompletion {
                stopLoading()
                hideProgress()
            }.collect{
                when(it){
                    is BaseCallback.Loading -> {

                    }
                    is BaseCallback.Success -> {

                    }
                    is BaseCallback.Failed -> {
                        // Only a Failed result or a thrown error moves on through doNextAction;
                        // Success does nothing here.
                        doNextAction.invoke(Unit)
                    }
                }
            }
        }
    }

    private fun showCompleteDialog(){
        try {
            DialogExpressCheckinComplete(requireContext(),mCheckInViewModel,{
                requireActivity().finish()
            }) {
                // The activity is finished before openDowhatApp is called; the reservation number
                // falls back to an empty string when there is no reservation.
                requireActivity().finish()
                DowhatHandler.openDowhatApp(
                    requireActivity(),
                    listOf("${mCheckInViewModel.mSearchRsrvMaster?.rsrvNo ?: ""}"),
                    "",
                    0,
                    mCheckInViewModel.mLocCode)
            }.show()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    internal fun tryAutoRoomSelect(roomList:MutableList<ExpressCheckinRoom>, doRefresh:(Unit)->Unit, finishAction:(Unit)->Unit = {}){
        // An early room whose status does not contain "C" is still being prepared
        if (mCheckInViewModel.isEarlyRoom && mCheckInViewModel.mSelectedRoom?.roomStatCd?.contains("C") == false){
            stopLoading()
            DialogAlert(requireContext(),"객실이 정비 중입니다.\n프런트에서 체크인 부탁드립니다.").show()
        }else{
            // The retry counter is reset so each auto-selection starts with a full set of block
            // retries.
            mRetryCnt = 0
            if (DoWhatUserConstants.isHanwharesorts){
                // This branch blocks the room through doRoomBlock2 and checks in the room the
                // server returns, ignoring roomList; the failure callback is empty, so a final
                // failure ends with only handleError's message.
                doBlock({ newRoom ->
                    tryCheckIn(newRoom,doRefresh,finishAction)
                }){

                }
                return
            }
            if (roomList.isNotEmpty()){
                val room = roomList.first()
                mCheckInViewModel.mAutoSelectedRoom = room
                // The chosen room is removed from the caller's mutable list, so the list passed in
                // is changed by this call.
                roomList.removeAt(roomList.indexOf(room))
                // An early room already blocked with blckYn "Y" goes straight to check-in without
                // a second block request.
                if (mCheckInViewModel.isEarlyRoom && room.blckYn == "Y"){
                    tryCheckIn(room, doRefresh, finishAction)
                }else {
                    doBlockMatie(room, { newRoom ->
                        tryCheckIn(newRoom, doRefresh, finishAction)
                    }) {

                    }
                }
            }else{
                // With no rooms left the user is sent to the front desk with the same message
                // shown for a room still being prepared.
                stopLoading()
                DialogAlert(requireContext(),"객실이 정비 중입니다.\n프런트에서 체크인 부탁드립니다.").show()
            }
        }
    }

    private fun tryCheckIn(room: ExpressCheckinRoom?, doRefresh:(Unit)->Unit, finishAction:(Unit)->Unit = {}){
        if (DoWhatUserConstants.isMatie){
            // The standard guest count is passed as an Int, or null when roomStatCd-style text
            // cannot be parsed, and the dialog returns the adult and child counts used for
            // check-in.
            DialogExpressCheckinAskPerson(requireContext(),room?.stdrPrsnCnt?.toIntOrNull()){ adultCnt, childCnt ->
                tryCheckIn2(room,adultCnt, childCnt,doRefresh, finishAction)
            }.show()
        }else{
            tryCheckIn2(room,null, null,doRefresh, finishAction)
        }
    }

    internal fun tryCheckIn2(room: ExpressCheckinRoom?, adult:Int?,child:Int?, doRefresh:(Unit)->Unit, finishAction:(Unit)->Unit = {}){
        lifecycleScope.launchWhenResumed {
            mCheckInViewModel.tryCheckIn(room, adult, child).onStart {
                showProgress()
                startLoading("")
            }.onCompletion {
                stopLoading()
                hideProgress()
            }.catch {
                it.printStackTrace()
                ErrorController.showError(it)
                Toast.makeText(
                    requireContext(),
                    "체크인에 실패하였습니다.",
                    Toast.LENGTH_SHORT
                ).show()
            }.collect {
                when(it){
                    is BaseCallback.Loading -> {

                    }
                    is BaseCallback.Success -> {
                        if (it.data){
                            doNextProcess(room, doRefresh,finishAction)
                        }else{
                            // A Success carrying false stops here without moving on or showing any
                            // message.
                            return@collect
                        }
                    }
                    is BaseCallback.Failed -> {
                        it.exception.printStackTrace()
                        ErrorController.showError(it.exception)
                        Toast.makeText(
                            requireContext(),
                            "체크인에 실패하였습니다.",
                            Toast.LENGTH_SHORT
                        ).show()
                        // A Failed check-in still goes on to doNextProcess after the toast, so the
                        // refresh and finish dialog run even when check-in failed.
                        doNextProcess(room, doRefresh,finishAction)
                    }
                }
            }
        }
    }

    fun checkNearByHotelBase(
        hotelData: HotelData2020,
        isUse:Boolean,
        onSuccess: (Unit) -> Unit,
        onFailed: (String) -> Unit
    ){
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // The nearby check runs only with the GPS provider on; otherwise the user is sent to the
        // location settings screen and neither callback is invoked.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            lifecycleScope.launchWhenStarted {
                isNearByHotelFlow(hotelData,isUse)
                    .catch {
                        ErrorController.showError(it)
                        // A thrown error only stops the loading; neither onSuccess nor onFailed is
                        // called, unlike a Failed result which calls onFailed.
                        stopLoading()
                    }.onStart {
                        startLoading("가까운 호텔정보를 조회하는 중입니다.")
                    }.onCompletion {

                    }.collect {
                        when (it) {
                            is BaseCallback.Loading -> {

                            }
                            is BaseCallback.Success -> {
                                if (it.data){
                                    onSuccess.invoke(Unit)
                                }else{
                                    onFailed.invoke("가까운 호텔 정보를 조회중입니다.")
                                }
                            }
                            is BaseCallback.Failed -> {
                                ErrorController.showError(it.exception)
                                stopLoading()
                                onFailed.invoke("가까운 호텔 정보를 조회할 수 없습니다.")
                            }
                        }
                    }
            }
        } else {
            DialogAlert(requireContext(), "위치 정보를 받기 위해 GPS를 켜주세요.") {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }.show()
        }
    }

    /**
     * The returned Job lets the caller cancel the room list load; it starts only once the fragment
     * is resumed.
     */
    fun loadAutoSelectRoomList(doRefresh:(Unit)->Unit, finishAction:(Unit)->Unit = {}):Job = lifecycleScope.launchWhenResumed {
        mCheckInViewModel.loadRoomListAutoSelect().onStart {
            showProgress()
            startLoading("일반예약자도 체크인 할 수 있습니다.\n객실배정중입니다.")
        }.onCompletion {
            stopLoading()
            hideProgress()
        }.catch {
            ErrorController.showError(it)
            stopLoading()
        }.collect {
            when(it){
                is BaseCallback.Loading -> {

                }
                is BaseCallback.Success -> {
                    ErrorController.showMessage("room list scan ${it.data.size}")
                    // The loaded list is handed to tryAutoRoomSelect, which takes its first room
                    // and removes it from this list.
                    tryAutoRoomSelect(it.data,doRefresh,finishAction)
                }
                is BaseCallback.Failed -> {
                    handleError(it.exception,"객실 조회에 실패하였습니다."){
                        finishAction.invoke(Unit)
                    }
                }
            }
        }
    }
}
