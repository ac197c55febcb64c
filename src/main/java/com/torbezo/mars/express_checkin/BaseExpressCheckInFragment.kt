/*
 * Drives the express check-in screens: it checks that the device is near the hotel, loads the
 * rooms to auto-select, blocks a room, runs check-in, registers parking and shows the closing
 * dialogs. Each step starts a lifecycleScope coroutine that collects a flow from the shared view
 * model. Small helper objects handle the start, error, completion and collect stages. State moves
 * between steps through that view model (selected and auto-selected room, parking number, company
 * seq). Rooms are tried in order: tryAutoRoomSelect takes a room, a block call reserves it, and
 * then tryCheckIn and tryCheckIn2 submit the check-in.
 */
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

/**
 * Koin's sharedViewModel scopes the view model to the host activity, so every subclass fragment in
 * that activity reads and writes the same check-in state.
 */
abstract class BaseExpressCheckInFragment : BaseFragment() {
    /**
     * tryAutoRoomSelect resets this counter to 0 before each new block attempt; the block calls
     * only print it in their log message.
     */
    internal var mRetryCnt = 0
    val mCheckInViewModel:ExpressCheckinViewModel by sharedViewModel()

    /**
     * Blocks a room that the view model picks, since no room is passed in; the collector hands the
     * blocked room to onSuccess, and the catch helper receives both callbacks.
     */
    internal fun doBlock(onSuccess:(ExpressCheckinRoom)->Unit, onFailed:(Unit)->Unit){
        // launchWhenResumed suspends this coroutine while the fragment is not resumed, so the
        // request starts, and its callbacks run, only once the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            ErrorController.showMessage("[20230601] doRoomBlock ${mRetryCnt}")

            mCheckInViewModel.doRoomBlock2()
                .onStart { DoBlockStart(this@BaseExpressCheckInFragment)(this) }
                .catch { DoBlockCatch(this@BaseExpressCheckInFragment, onFailed, onSuccess)(this, it) }
                .collect(DoBlockCollector(onSuccess))
        }
    }

    /**
     * Unlike doBlock, this blocks the given room; errors go to handleBlockMatieError, and the
     * success collector is also given the room that was asked for.
     */
    private fun doBlockMatie(room:ExpressCheckinRoom, onSuccess:(ExpressCheckinRoom)->Unit, onFailed:(Unit)->Unit){
        lifecycleScope.launchWhenResumed {
            ErrorController.showMessage("[20230601] doRoomBlock ${mRetryCnt}")

            mCheckInViewModel.doRoomBlock(room)
                .onStart { DoBlockMatieStart(this@BaseExpressCheckInFragment)(this) }
                .catch { handleBlockMatieError(this, it, onFailed, onSuccess) }
                .collect(RoomSuccessCollector(onSuccess, room))
        }
    }

    /**
     * Any exception thrown while computing the result or showing the dialogs is logged through
     * ErrorController and is not rethrown.
     */
    internal fun doNextProcess(room:ExpressCheckinRoom?, doRefresh:(Unit)->Unit, finishAction:(Unit)->Unit = {}){
        try {
            ErrorController.showMessage("2023.06.08 stoploading -6")
            stopLoading()
            ErrorController.showMessage("do next process")
            // isLast is true when every room type is disabled or matches the selected room's
            // inhsSeq; for example, types {disabled, selected} give true, and one more enabled
            // type with another seq gives false. An empty list also gives true.
            val isLast = mCheckInViewModel.mRoomTypeList.value.all {
                it.isDisabled || it.inhsSeq == mCheckInViewModel.mSelectedRoom?.inhsSeq
            }

            // Clears the stored dong number before the success callback and the refresh run.
            mCheckInViewModel.mDongNo = ""
            DowhatHandler.mOnCheckInSuccess(isLast)

            // The refresh runs before either closing dialog is shown.
            doRefresh.invoke(Unit)

            // With this flag set, the parking question opens the phase-3 fragment on the
            // activity's manager or falls back to the complete dialog; otherwise the finish
            // fragment is shown in the child manager and calls finishAction.
            if (DoWhatUserConstants.isMatie){
                DialogExpressCheckinAskParking(request@this.requireContext(),{
                    DFragmentExpressCheckinPhase3().show(requireActivity().supportFragmentManager,null)
                },{
                    showCompleteDialog()
                }).show()
            }else{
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
        // With the check in use, the device location is polled until it is near the hotel;
        // otherwise the hotel always counts as near.
        emitNearByHotel(mIsUse, hotel)
    }.flowOn(Dispatchers.IO)

    /**
     * Parking is registered only when the feature is on and a parking number was entered;
     * otherwise doNextAction runs at once.
     */
    internal fun registParking(foiloNo:String,room:ExpressCheckinRoom?,doNextAction:(Unit)->Unit = {}){
        lifecycleScope.launchWhenResumed {
            if (DoWhatAccessUtil.useCheckinParking() && mCheckInViewModel.mParkingNumber.isNotEmpty()) {
                // Company seq "108" uses the call that also takes the room number, sending "" when
                // the room or its number is null; both branches share the same catch and collect
                // actions.
                if (mCheckInViewModel.mCompanySeq == "108"){
                    mCheckInViewModel.registParkingMatie(foiloNo, room?.roomNo?:"")
                        .onStart { RegistParkingShowLoadingAction(this@BaseExpressCheckInFragment)(this) }
                        .onCompletion { stopLoading() }
                        .catch { RegistParkingCatchAction(doNextAction)(this, it) }
                        .collect(RegistParkingCollectAction(doNextAction))
                }else {
                    mCheckInViewModel.registParking(foiloNo)
                        .onStart { RegistParkingSecondShowLoadingAction(this@BaseExpressCheckInFragment)(this) }
                        .onCompletion { stopLoading() }
                        .catch { RegistParkingCatchAction(doNextAction)(this, it) }
                        .collect(RegistParkingCollectAction(doNextAction))
                }
            }else{
                doNextAction.invoke(Unit)
            }
        }
    }

    internal fun requestRecheckin(doNextAction:(Unit)->Unit = {}){
        lifecycleScope.launchWhenResumed {
            // catch sits upstream of onCompletion, so an error that catch handles reaches
            // onCompletion as a normal completion.
            mCheckInViewModel.requestRecheckin()
                .catch { RequestRecheckinFailureAlert(this@BaseExpressCheckInFragment, doNextAction).invoke(this, it) }
                .onCompletion { RequestRecheckinStopLoading(this@BaseExpressCheckInFragment)(this, it) }
                .collect(RequestRecheckinDoNext(doNextAction))
        }
    }

    /**
     * Both buttons close the activity; the second also passes the reservation number (or "" when
     * there is no reservation master) and the location code to openDowhatApp.
     */
    private fun showCompleteDialog(){
        try {
            DialogExpressCheckinComplete(requireContext(),mCheckInViewModel,{
                requireActivity().finish()
            }) {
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
        if (mCheckInViewModel.isEarlyRoom() && mCheckInViewModel.mSelectedRoom?.roomStatCd?.contains("C") == false){
            stopLoading()
            DialogAlert(requireContext(),"객실이 정비 중입니다.\n프런트에서 체크인 부탁드립니다.").show()
        }else{
            mRetryCnt = 0
            // In this variant the view model picks and blocks the room itself, and the passed list
            // is never read.
            if (DoWhatUserConstants.isHanwharesorts){
                doBlock({ newRoom ->
                    tryCheckIn(newRoom,doRefresh,finishAction)
                }){

                }
                return
            }
            // The list is the caller's own list and is changed here: the head is removed, so a
            // later call tries the next room.
            if (roomList.isNotEmpty()){
                val room = roomList.first()
                mCheckInViewModel.mAutoSelectedRoom = room
                roomList.removeAt(roomList.indexOf(room))
                // An early room that is already blocked ("Y") goes straight to check-in; any other
                // room is blocked first.
                if (mCheckInViewModel.isEarlyRoom() && room.blckYn == "Y"){
                    tryCheckIn(room, doRefresh, finishAction)
                }else {
                    doBlockMatie(room, { newRoom ->
                        tryCheckIn(newRoom, doRefresh, finishAction)
                    }) {

                    }
                }
            }else{
                // An empty list means no room is left to try, so the maintenance alert is shown.
                stopLoading()
                DialogAlert(requireContext(),"객실이 정비 중입니다.\n프런트에서 체크인 부탁드립니다.").show()
            }
        }
    }

    private fun tryCheckIn(room: ExpressCheckinRoom?, doRefresh:(Unit)->Unit, finishAction:(Unit)->Unit = {}){
        if (DoWhatUserConstants.isMatie){
            // Asks for adult and child counts, seeding the dialog with the room's standard person
            // count, or null when that count is not numeric; the other branch sends null counts.
            DialogExpressCheckinAskPerson(requireContext(),room?.stdrPrsnCnt?.toIntOrNull()){ adultCnt, childCnt ->
                tryCheckIn2(room,adultCnt, childCnt,doRefresh, finishAction)
            }.show()
        }else{
            tryCheckIn2(room,null, null,doRefresh, finishAction)
        }
    }

    /**
     * onCompletion sits before catch, so it sees an upstream error as its cause before catch
     * handles it; a null room reaches the collector as a default ExpressCheckinRoom().
     */
    internal fun tryCheckIn2(room: ExpressCheckinRoom?, adult:Int?,child:Int?, doRefresh:(Unit)->Unit, finishAction:(Unit)->Unit = {}){
        lifecycleScope.launchWhenResumed {
            mCheckInViewModel.tryCheckIn(room, adult, child)
                .onStart { TryCheckIn2StartLoading(this@BaseExpressCheckInFragment).invoke(this) }
                .onCompletion { TryCheckIn2StopLoading(this@BaseExpressCheckInFragment).invoke(this, it) }
                .catch { TryCheckIn2ErrorHandler(this@BaseExpressCheckInFragment).invoke(this, it) }
                .collect(RecheckinCollector(this@BaseExpressCheckInFragment, room ?: ExpressCheckinRoom(), doRefresh, finishAction))
        }
    }

    fun checkNearByHotelBase(
        hotelData: HotelData2020,
        isUse:Boolean,
        onSuccess: (Unit) -> Unit,
        onFailed: (String) -> Unit
    ){
        // Only the GPS provider is checked. When it is off, the alert's action opens the system
        // location settings instead of starting the check.
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // This step waits only for the started state, unlike the other steps here, which wait
            // to be resumed.
            lifecycleScope.launchWhenStarted {
                isNearByHotelFlow(hotelData,isUse)
                    .onStart { CheckNearByHotelBaseStart(this@BaseExpressCheckInFragment)(this) }
                    .onCompletion { CheckNearByHotelBaseClose()(this, it) }
                    .catch { CheckNearByHotelBaseCatch(this@BaseExpressCheckInFragment)(this, it) }
                    .collect(CheckNearByHotelBaseCollector(onSuccess, this@BaseExpressCheckInFragment, onFailed))
            }
        } else {
            DialogAlert(requireContext(), "위치 정보를 받기 위해 GPS를 켜주세요.") {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }.show()
        }
    }

    /**
     * The Job is returned so the caller can cancel the load, for example when leaving the screen.
     */
    fun loadAutoSelectRoomList(doRefresh:(Unit)->Unit, finishAction:(Unit)->Unit = {}):Job = lifecycleScope.launchWhenResumed {
        mCheckInViewModel.loadRoomListAutoSelect()
            .onStart { startAutoSelectLoading(this) }
            .onCompletion { stopAutoSelectLoading(this, it) }
            .catch { LoadAutoSelectRoomListCatchAction(this@BaseExpressCheckInFragment)(this, it) }
            .collect(LoadAutoSelectRoomListCollector(this@BaseExpressCheckInFragment, doRefresh, finishAction))
    }
}
