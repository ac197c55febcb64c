/*
 * Runs the express check-in room step as a dialog fragment. Rooms flow from the view model into
 * the list adapter, and a tap on a row sends the selection back through changeRoomSelection. On
 * confirm, the code either blocks the chosen room and asks for the guest count (Matie), or may
 * show parking registration first and then block a room chosen by the view model. A successful
 * check-in ends in doNextProcess, which reloads the list and opens the parking, completion or
 * finish dialog. The internal methods are visible within the module, and the helper handlers and
 * collectors are each given this fragment.
 */
package com.torbezo.mars.express_checkin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentExpressCheckinPhase2Binding
import com.torbezo.mars.dowhat2020.helper.DowhatHandler
import com.torbezo.mars.express_checkin.adapter.ListAdapterExpressCheckinRoom
import com.torbezo.mars.express_checkin.base.BaseExpressCheckinDialogFragment
import com.torbezo.mars.express_checkin.dialog.DialogExpressCheckinAskParking
import com.torbezo.mars.express_checkin.dialog.DialogExpressCheckinAskPerson
import com.torbezo.mars.express_checkin.dialog.DialogExpressCheckinComplete
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants

/**
 * fm is used to show the parking-registration and finish dialogs, and onClickCheckinOtherRoom is
 * passed through unchanged to DFragmentFinishCheckin.
 */
class DFragmentExpressCheckinPhase2(val fm: FragmentManager,
                                    private val onClickCheckinOtherRoom: (Unit) -> Unit = {}):
    BaseExpressCheckinDialogFragment() {

    private var _binding: FragmentExpressCheckinPhase2Binding? = null
    // Valid only between onCreateView and onDestroyView; reading it outside that window throws a
    // NullPointerException.
    private val binding get() = _binding!!
    private var mAdapter: ListAdapterExpressCheckinRoom? = null
    // Reset to 0 before each non-Matie room block; nothing in this class reads it.
    private var mRetryCnt = 0

    // Dismissed and cleared in the non-Matie branch of doNextProcess so that no parking dialog
    // stays open after the finish dialog appears.
    private var mDialogParking: DFragmentParkingRegistration? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExpressCheckinPhase2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view from being held; any later use of
        // binding would throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView creates the adapter before initLiveData starts submitting lists
        // to it. Any exception is reported through ErrorController instead of crashing.
        try {
            setLightStatusBar()
            setStatusBarColor(R.color.colorWhite)
            initView()
            setEvent()
            loadList()
            initLiveData()
        }catch (err: Exception){
            ErrorController.showError(err)
        }
    }

    override fun setEvent() {
        try {
            // Returning true marks the back press as handled after it has been passed to the
            // activity.
            applyOnBackPressedHandler {
                requireActivity().onBackPressed()
                return@applyOnBackPressedHandler true
            }
            binding.imageButtonClose.setSafeOnClickListener {
                requireActivity().onBackPressed()
            }
            binding.cardViewConfirm.setSafeOnClickListener {
                //매티일 경우 객실 빠꾸먼저함
                //아닐경우 주차등록부터함
                if(DoWhatUserConstants.isMatie) doCheckin()
                else{
                    // For non-Matie with parking enabled, the parking dialog comes first and is
                    // handed a ParkingDialogCheckinAction that wraps this fragment; otherwise
                    // check-in starts at once.
                    if(DoWhatAccessUtil.useCheckinParking()) DFragmentParkingRegistration(ParkingDialogCheckinAction(this)).show(fm, null)
                    else doCheckin()
                }
            }
        }catch (err: Exception){
            ErrorController.showError(err)
        }
    }

    internal fun doCheckin(){
        // With no selected room, the method returns silently.
        val selectedRoom = mViewModel.getSelectedRoom() ?: return
        if(mViewModel.isEarlyRoom()){
            mViewModel.mSelectedRoom?.roomStatCd?.let {
                // An early room must have a status code containing "C", or an alert is shown and
                // check-in stops. A null roomStatCd skips this check. The status is read from
                // mSelectedRoom, not from selectedRoom.
                if(!it.contains("C")){
                    DialogAlert(requireContext(), "객실이 정비 중입니다.\n프런트에서 체크인 부탁드립니다.").show()
                    return
                }
            }
        }

        // Matie blocks the selected room itself. The other path lets doRoomBlock2 pick the room
        // and hands on whatever room the flow emits.
        if(DoWhatUserConstants.isMatie){
            doRoomBlock(selectedRoom){
                doExpressCheckin(selectedRoom)
            }
        } else{
            mRetryCnt = 0
            doRoomBlock2 { doExpressCheckin(it) }
        }
    }

    private fun doExpressCheckin(room: ExpressCheckinRoom){
        if(DoWhatUserConstants.isMatie){
            // The standard person count is parsed with toIntOrNull, so a missing or non-numeric
            // value passes null to the dialog.
            DialogExpressCheckinAskPerson(requireContext(), room.stdrPrsnCnt?.toIntOrNull(), { adult, child -> tryCheckIn(room, adult, child) }).show()
        } else{
            tryCheckIn(room, null, null)
        }
    }

    private fun loadList(): Job {
        // Each call launches a new job, and collection pauses while the fragment is below STARTED.
        // doNextProcess calls this again to refresh the list after a check-in.
        return lifecycleScope.launchWhenStarted {
            mViewModel
                .loadRoomList(false)
                .onStart { LoadListStartLambda(this@DFragmentExpressCheckinPhase2)(this) }
                .onCompletion { LoadListStopLambda(this@DFragmentExpressCheckinPhase2)(this, it) }
                .catch { LoadListErrorDialog(this@DFragmentExpressCheckinPhase2)(this, it) }
                .collect()
        }
    }

    private fun initLiveData(){
        try {
            lifecycleScope.launchWhenStarted {
                // Each emitted list replaces the adapter's contents. If initView failed, mAdapter
                // stays null and the list is dropped.
                mViewModel.mRoomList.collect{ mAdapter?.submitList(it) }
            }
        }catch (err: Exception){
            ErrorController.showError(err)
        }
    }

    override fun initView(){
        try {
            //현재 날짜와 체크인 날짜에 차이에 따라 nav바 표시
            binding.layoutCheckInNavigation.setStatus(mViewModel.isEarlyRoom(), mViewModel.getRoomTypeList(), 4)
            mAdapter = ListAdapterExpressCheckinRoom {
                mViewModel.changeRoomSelection( it)
            }
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = mAdapter
            }
        }catch (err: Exception){
            ErrorController.showError(err)
        }
    }

    private fun tryCheckIn(room: ExpressCheckinRoom, adult: Int?, child: Int?){
        // catch sits before onStart and onCompletion here, so it handles only errors from the view
        // model flow, not from those later operators.
        lifecycleScope.launchWhenStarted {
            mViewModel.tryCheckIn(room, adult, child)
                .catch(TryCheckInErrorHandler(this@DFragmentExpressCheckinPhase2))
                .onStart(TryCheckInStartHandler(this@DFragmentExpressCheckinPhase2))
                .onCompletion(TryCheckInCompletionHandler(this@DFragmentExpressCheckinPhase2))
                .collect(TryCheckInCollector(this@DFragmentExpressCheckinPhase2, room))
        }
    }

    private fun doRoomBlock(room: ExpressCheckinRoom, onSuccess: (Unit) -> Unit): Job {
        return lifecycleScope.launchWhenStarted {
            // On error, stopLoading runs in catch and again in onCompletion. onSuccess runs once
            // for each emitted value.
            mViewModel.doRoomBlock(room)
                .catch { ErrorController.showError(it); stopLoading() }
                .onStart(startLoadingFlow())
                .onCompletion { stopLoading() }
                .collect { onSuccess(Unit) }
        }
    }

    private fun doRoomBlock2(onSuccess: (ExpressCheckinRoom) -> Unit){
        lifecycleScope.launchWhenStarted {
            // Because catch follows onCompletion, loading stops before the error is shown, and
            // errors thrown by onStart or onCompletion are also caught.
            mViewModel.doRoomBlock2()
                .onStart { startLoading() }
                .onCompletion { stopLoading() }
                .catch { ErrorController.showError(it) }
                .collect(DoBlockCollector(onSuccess))
        }
    }

    internal fun requestRecheckin(doNextAction: (Unit) -> Unit = {}){
        // Unlike the other launches, this one waits for RESUMED, not STARTED.
        lifecycleScope.launchWhenResumed {
            mViewModel.requestRecheckin()
                .catch { RequestRecheckinErrorDialog(this@DFragmentExpressCheckinPhase2, doNextAction)(this, it) }
                .onCompletion { RequestRecheckinStopLoading(this@DFragmentExpressCheckinPhase2)(this, it) }
                .collect(RequestRecheckinCollector(doNextAction))
        }
    }

    internal fun doNextProcess(room: ExpressCheckinRoom){
        try {
            stopLoading()
            // True when every room type is disabled or is the selected room. For example, types A
            // (disabled) and B (selected) give true, and an empty list also gives true.
            val isLastRoom =
                mViewModel.mRoomTypeList.value.all { it.isDisabled || it.inhsSeq == mViewModel.mSelectedRoom?.inhsSeq }
            DowhatHandler.mOnCheckInSuccess(isLastRoom)
            loadList()
            if(DoWhatUserConstants.isMatie){
                DialogExpressCheckinAskParking(requireContext(),
                    //주차등록이 필요하다면 frame3로 이동.
                    {
                        DFragmentExpressCheckinPhase3().show(requireActivity().supportFragmentManager, null)
                        dismiss()
                    },
                    //주차등록이 필요없다면 체크인완료 다이얼로그를 띄움.
                    {
                        showCompleteDialog()
                    }).show()
            } else{
                // The non-Matie path shows the finish dialog, then closes any parking dialog and
                // this fragment.
                DFragmentFinishCheckin(room, isLastRoom, onClickCheckinOtherRoom).show(fm, null)
                mDialogParking?.dismiss()
                mDialogParking = null
                dismiss()
            }
        }catch (err: Exception){
            ErrorController.showError(err)
        }
    }

    internal fun registParking(foiloNo: String, doNextAction: (Unit) -> Unit = {}){
        lifecycleScope.launchWhenResumed {
            // Parking is registered only when the feature is on and a parking number was entered;
            // otherwise doNextAction runs at once with Unit.
            if(DoWhatAccessUtil.useCheckinParking() && mViewModel.mParkingNumber.isNotEmpty()) {
                mViewModel.registParking(foiloNo)
                    .catch { RegistParkingErrorHandler(doNextAction)(this, it) }
                    .collect(RegistParkingCollector(doNextAction))
            } else doNextAction.invoke(Unit)
        }
    }

    private fun showCompleteDialog(){
        try {
            DialogExpressCheckinComplete(requireContext(), mViewModel,
            onClickClose = {dismiss(); requireActivity().finish() },
            onClickBack = { resetDataAndDismiss() }
            ){
                // A missing reservation number is sent as an empty string in the one-element list.
                DowhatHandler.openDowhatAppWithFinish(
                    requireActivity(),
                    listOf(mViewModel.mSearchRsrvMaster?.rsrvNo ?: ""),
                    "",
                    0,
                    mViewModel.mLocCode
                    )
            }.show()
        }catch (err: Exception){
            ErrorController.showError(err)
        }
    }
}
