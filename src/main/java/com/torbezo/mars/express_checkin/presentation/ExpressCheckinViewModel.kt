/*
 * Drives an express check-in screen: it holds room types, rooms, buildings, view types and
 * consecutive-stay (re-check-in) reservations as StateFlows, and it builds request bodies from
 * search context that callers store in plain var fields. Callers set mCompanySeq, mHotelSeq,
 * mSearchRsrvNo and mSearchRsrvMaster first. The room type list is then loaded, and setRoomType or
 * selectFirstRoom fills mSelectedRoom, which the room search, block, parking and check-in bodies
 * read; while a field is unset those bodies carry empty strings or nulls. Selection changes copy
 * the current list, set isSelected on the copies and publish the new list. Server calls are cold
 * flows on Dispatchers.IO that rethrow use-case errors, so whoever collects them handles failures.
 */
package com.torbezo.mars.express_checkin.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.StateFlowFactory
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.express_checkin.datamodel.MusicRoomParam
import com.torbezo.mars.express_checkin_core.api.HotelLanLonResponse
import com.torbezo.mars.express_checkin_core.body.BlockRoomBody
import com.torbezo.mars.express_checkin_core.body.DoWhatCheckInBody
import com.torbezo.mars.express_checkin_core.body.ExpressCheckInBody
import com.torbezo.mars.express_checkin_core.body.RegisterParkingBody
import com.torbezo.mars.express_checkin_core.body.SearchRoomBody
import com.torbezo.mars.express_checkin_core.datamodel.SearchReservation
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinBuilding
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinMaster
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoomType
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinViewType
import com.torbezo.mars.express_checkin_core.entity.RecheckinRsrv
import com.torbezo.mars.express_checkin_core.entity.ReservationInfo
import com.torbezo.mars.express_checkin_core.entity.ows.OwsReservation
import com.torbezo.mars.express_checkin_core.usecase.UseCaseApplyDowhatCheckIn
import com.torbezo.mars.express_checkin_core.usecase.UseCaseApplyMusicRoom
import com.torbezo.mars.express_checkin_core.usecase.UseCaseCheckViewTypeRoom
import com.torbezo.mars.express_checkin_core.usecase.UseCaseDoExpressCheckin
import com.torbezo.mars.express_checkin_core.usecase.UseCaseDoRegisterParking
import com.torbezo.mars.express_checkin_core.usecase.UseCaseDoRoomBlock
import com.torbezo.mars.express_checkin_core.usecase.UseCaseGetEncyptFolioNo
import com.torbezo.mars.express_checkin_core.usecase.UseCaseGetExpressCheckinRoomList
import com.torbezo.mars.express_checkin_core.usecase.UseCaseGetHotelLanLon
import com.torbezo.mars.express_checkin_core.usecase.UseCaseGetRoomTypeList
import com.torbezo.mars.express_checkin_core.usecase.UseCaseRequestRechekin
import com.torbezo.mars.express_checkin_core.usecase.UseCaseRoomBlock2
import com.torbezo.mars.nsdefaultprojectsettings.click.cpy
import com.torbezo.mars.nsdefaultprojectsettings.info.CommonConstants
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetDowhatCode
import mars.nomad.com.dowhatuser_common.usecase.UseCaseRegistParking

/**
 * Each flow method below delegates to one of these injected use cases and adds only the request
 * body and the emission rules.
 */
class ExpressCheckinViewModel constructor(
    private val useCaseGetRoomTypeList: UseCaseGetRoomTypeList
    , private val useCaseGetExpressCheckinRoomList: UseCaseGetExpressCheckinRoomList
    , val useCaseDoExpressCheckin: UseCaseDoExpressCheckin
    , val useCaseDoRegisterParking: UseCaseDoRegisterParking
    , val useCaseDoRoomBlock: UseCaseDoRoomBlock
    , val useCaseRoomBlock2: UseCaseRoomBlock2
    , val useCaseApplyDowhatCheckIn: UseCaseApplyDowhatCheckIn
    , val useCaseGetEncyptFolioNo: UseCaseGetEncyptFolioNo
    , val useCaseGetHotelLanLon: UseCaseGetHotelLanLon
    , val useCaseRequestRechekin: UseCaseRequestRechekin
    , val useCaseGetDowhatCode: UseCaseGetDowhatCode
    , val useCaseRegistParking: UseCaseRegistParking
    , val useCaseApplyMusicRoom: UseCaseApplyMusicRoom
    , val useCaseCheckViewTypeRoom: UseCaseCheckViewTypeRoom
) : ViewModel() {
    /**
     * User-facing error texts kept as compile-time constants so screens can show them without
     * holding this instance.
     */
    companion object{
        const val errMessageReservationData = "예약 정보를 확인할 수 없습니다"
        const val errMessagePetRoomType = "멍패커 객실을 예약하신 고객님은 프런트를 이용하여 주시기 바랍니다."
        const val errMessageRecheckinErr = "선택한 연박요청이 실패했습니다.\n프런트에 문의해주세요."
        const val errMessageRoomStatus = "객실이 정비 중입니다.\n프런트에서 체크인 부탁드립니다."
    }

    /**
     * Starts empty; room type results are written here from outside this class, which is why the
     * backing flow is internal and only the read-only view is public.
     */
    internal val _mRoomTypeList = MutableStateFlow<List<ExpressCheckinRoomType>>(setRoomTypeListTemp())//changeRoomTypeSelection
    val mRoomTypeList: StateFlow<List<ExpressCheckinRoomType>> = _mRoomTypeList

    /**
     * Rooms of the selected room type; selection within it is changed by changeRoomSelection and
     * selectFirstRoom.
     */
    internal val _mRoomList = MutableStateFlow<List<ExpressCheckinRoom>>(listOf())//페어팅데이터임
    val mRoomList: StateFlow<List<ExpressCheckinRoom>> = _mRoomList

    /**
     * Rooms for building-based selection; resetBuildingRoomList clears it together with mDongNo.
     */
    internal val _mRoomListBuilding = MutableStateFlow<List<ExpressCheckinRoom>>(listOf())//페어팅데이터임
    val mRoomListBuilding: StateFlow<List<ExpressCheckinRoom>> = _mRoomListBuilding

    /**
     * Building buttons built from initHanwhaBuilding; the public property is the same
     * MutableStateFlow instance, not a read-only view.
     */
    private val _mHanwhaBuilding: MutableStateFlow<List<ExpressCheckinBuilding>> = StateFlowFactory.createListStateFlow()
    val mHanwhaBuilding: MutableStateFlow<List<ExpressCheckinBuilding>> = _mHanwhaBuilding

    private val _mHotelLocation: MutableStateFlow<Pair<String,String>> = MutableStateFlow(Pair("",""))
    val mHotelLocation: MutableStateFlow<Pair<String,String>> = _mHotelLocation



    /**
     * Consecutive-stay reservations the guest can tick; the date-order checks below read this
     * flow's current value.
     */
    internal val _mReCheckinList: MutableStateFlow<List<RecheckinRsrv>> = StateFlowFactory.createListStateFlow()
    val mReCheckinList: MutableStateFlow<List<RecheckinRsrv>> = _mReCheckinList

    /**
     * Whether the guest chose re-check-in; requestRecheckin and getRechkinChkotExptDate only use
     * the ticked entries while this is true.
     */
    private val _mSelectRecheckin: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val mSelectRecheckin: MutableStateFlow<Boolean> = _mSelectRecheckin

    private val _mViewTypeList: MutableStateFlow<List<ExpressCheckinViewType>> = StateFlowFactory.createListStateFlow()
    val mViewTypeList: MutableStateFlow<List<ExpressCheckinViewType>> = _mViewTypeList

    var mSelectedRoom: ExpressCheckinRoomType? = null
    var mAutoSelectedRoom: ExpressCheckinRoom? = null
    var mDongNo = ""
    internal var autoCheckIn = 1//1.자동 2. 반자동
    var mOwsReservationData: OwsReservation? = null
    var mSearchRsrvNo = ""
    var mSearchRsrvMaster: ExpressCheckinMaster? = null
    var mHotelSeq = ""
    var mCompanySeq = ""
    var mDowhatAuthCode = ""
    var musicRoomParam : MusicRoomParam? = null
    var mLocCode = ""

    var mPhoneNumber = ""
    var mName=""

    var mParkingNumber= ""


    /**
     * Emits Unit for each value from the use case and also once if it fails, so a chain built on
     * it continues whatever the result.
     */
    private fun applyDowhatCheckIn(body : DoWhatCheckInBody) = flow<Unit> {
        useCaseApplyDowhatCheckIn.run(body)
            .catch {
                this@flow.emit(Unit)
            }
            .collect {
                emit(Unit)
            }
    }
        .flowOn(Dispatchers.IO)

    /**
     * Turns the newline-separated plate input into a JSON array, e.g. "12A3456\n78B9012" becomes
     * ["12A3456","78B9012"]; an empty input becomes [""] because split on a missing separator
     * yields one empty element.
     */
    private fun getParkingNumberJsonString() : String{
        val parkingArray = mParkingNumber.split("\n")
        return Gson().toJson(parkingArray).toString()
    }

    /**
     * Builds a fresh list of nine buildings on every call, so callers may change the entries
     * without touching earlier lists.
     */
    private fun initHanwhaBuilding(): MutableList<ExpressCheckinBuilding> {
        return mutableListOf(
            ExpressCheckinBuilding("1",R.drawable.building_1,dongNo = "010001"),
            ExpressCheckinBuilding("2",R.drawable.building_2,dongNo = "010002"),
            ExpressCheckinBuilding("3",R.drawable.building_3,dongNo = "010003"),
            ExpressCheckinBuilding("4",R.drawable.building_4,dongNo = "010004"),
            ExpressCheckinBuilding("5",R.drawable.building_5,dongNo = "010005"),
            ExpressCheckinBuilding("6",R.drawable.building_6,dongNo = "010006"),
            ExpressCheckinBuilding("7",R.drawable.building_7,dongNo = "010007"),
            ExpressCheckinBuilding("8",R.drawable.building_8,dongNo = "010008"),
            ExpressCheckinBuilding("9",R.drawable.building_9,dongNo = "010009")
        )
    }

    /**
     * A reservation may be ticked only when every date before it already has a ticked reservation.
     * The list is grouped by arrvDate and the first entry with the item's date is found; each
     * entry listed before it must have at least one ticked reservation in its date group. For [A
     * d1, B d2, C d3], ticking C needs a ticked entry on d1 and on d2. "Before" means list
     * position, so the list is expected in date order; an unknown date or an exception gives true.
     */
    private fun isValidChecked(item : RecheckinRsrv) : Boolean{
        try{
            val cpyList = _mReCheckinList.value.map { it.copy() }.toMutableList()
            val map = cpyList.groupByTo(LinkedHashMap()) {
                it.arrvDate
            }

            for(i in cpyList.indices){
                if(cpyList[i].arrvDate == item.arrvDate){

                    for(j in 0 until i){
                        if(map[cpyList[j].arrvDate]?.filter {
                                it.isSelected
                            }.isNullOrEmpty()) return false
                    }
                    return true
                }
            }
        }catch(e : Exception){
            ErrorController.showError(e)
        }

        return true
    }

    /**
     * Allows at most one ticked reservation per date: false when another rsrvNo with the same
     * arrvDate is already ticked.
     */
    private fun isValidSameCheck(item :RecheckinRsrv) : Boolean{
        try{
            val cpyList = _mReCheckinList.value.map { it.copy() }.toMutableList()
            for(i in cpyList.indices){
                if(cpyList[i].arrvDate == item.arrvDate && cpyList[i].rsrvNo != item.rsrvNo && cpyList[i].isSelected){
                    return false
                }
            }
        }catch(e : Exception){
            ErrorController.showError(e)
        }
        return true
    }

    /**
     * Only the latest ticked date can be unticked. The scan runs from the end of the list: a
     * ticked entry with a different date met first gives false, and reaching any entry with the
     * item's date gives true. For [A d1 ticked, B d2 ticked], unticking A meets B first and fails,
     * while unticking B succeeds.
     */
    private fun isValidUnChecked(item : RecheckinRsrv) : Boolean{
        try{
            val cpyList = _mReCheckinList.value.map { it.copy() }.toMutableList()
            for(i in cpyList.indices){
                if(cpyList[cpyList.size-1 - i].arrvDate != item.arrvDate && cpyList[cpyList.size-1 - i].isSelected){
                    return false
                }else if(item.arrvDate == cpyList[cpyList.size-1 - i].arrvDate) return true
            }
        }catch(e : Exception){
            ErrorController.showError(e)
        }
        return true
    }

    private fun setRoomTypeListTemp(): MutableList<ExpressCheckinRoomType> {
        return mutableListOf()
    }

    /**
     * Toggles one reservation after the date-order checks; a rejected change shows a toast and
     * republishes the list with no change.
     */
    fun changeRecheckInData(item: RecheckinRsrv, context: Context){
        try {
            val cpyList = _mReCheckinList.value.map { it.copy() }.toMutableList()
            if (item.isSelected) { //체크 해제
                if (isValidUnChecked(item)) {
                    for(i in cpyList){
                        // Matching is by rsrvNo, so every entry sharing that number changes
                        // together.
                        if(i.rsrvNo == item.rsrvNo) i.isSelected = false
                    }
                } else {
                    ErrorController.showToast(context, "이후 날짜에 이미 체크인된 예약이 있습니다")
                }
            } else {
                //이전 날짜 체크해야함.
                if (isValidChecked(item)) {
                    //동일 날짜 선택불가
                    if (isValidSameCheck(item)){
                        for(i in cpyList){
                            if(i.rsrvNo == item.rsrvNo) i.isSelected = true
                        }
                    }else{
                        ErrorController.showToast(context, "동일 날짜에 선택된 예약이 있습니다")
                    }
                } else {
                    ErrorController.showToast(context, "이전 날짜를 먼저 선택해주세요")
                }
            }

            // The checks above read the published list, not cpyList, so they see the state before
            // this toggle.
            _mReCheckinList.value = cpyList
        }catch(e : Exception){
            ErrorController.showError(e)
        }
    }

    /**
     * Inverts every entry without the date-order checks, e.g. [ticked, unticked] becomes
     * [unticked, ticked].
     */
    fun changeRecheckInDataAll(){
        try {
            val cpyList = _mReCheckinList.value.map { it.copy() }.toMutableList()
            for(i in cpyList){
                i.isSelected = !i.isSelected
            }

            _mReCheckinList.value = cpyList
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    //객실 선택
    fun changeRoomSelection(target: ExpressCheckinRoom) = viewModelScope.launch(Dispatchers.IO) {
        val newList = mRoomList.cpy { it.copy() }
        // Every room whose key equals the target's key is selected and all others are cleared;
        // with unique keys exactly one room stays selected.
        for(i in newList) i.isSelected = i.key == target.key
        _mRoomList.emit(newList)
    }

    //객실타입 선택
    fun changeRoomTypeSelection(target: ExpressCheckinRoomType) =
            viewModelScope.launch(Dispatchers.IO) {
                val newList = mRoomTypeList.value.map { it.copy() }
                // Single selection by inhsSeq; the choice only reaches mSelectedRoom once
                // setRoomType copies it there.
                for(i in newList) i.isSelected = i.inhsSeq == target.inhsSeq
                _mRoomTypeList.emit(newList)
            }

    fun setReCheckin(list: List<RecheckinRsrv>) {
        // Replaces the list as given, keeping whatever isSelected values the entries already
        // carry.
        _mReCheckinList.value = list
    }

    fun changeSelectRecheckin(b : Boolean){
        _mSelectRecheckin.value = b
    }

    fun changeViewType(selected: ExpressCheckinViewType) {
        val newList = mViewTypeList.value.cpy { it.copy() }
        // Single selection by seq; doRoomBlock2 sends the selected view type's seq.
        for(i in newList) i.isSelected = selected.seq == i.seq
        _mViewTypeList.value = newList
    }

    /**
     * When mSearchRsrvMaster is null, the reservation fields become empty strings. The first room
     * type code is sent, so an empty room type list makes first() throw NoSuchElementException,
     * which reaches the collector.
     */
    fun checkViewTypeRoom() = flow<Unit>{
        val reservationInfo = ReservationInfo(mSearchRsrvMaster?.rsrvNo ?: "",
            mSearchRsrvMaster?.rsrvCustNm ?: "",
            mSearchRsrvMaster?.arrvDate ?: "",
            mSearchRsrvMaster?.chkotExptDate ?: "",
            getRoomTypeList().first())
        useCaseCheckViewTypeRoom.run(mCompanySeq, mHotelSeq, reservationInfo)
            .catch {
                throw it
            }
            .collect {
                // Each room type with rooms left for check-in becomes a selectable view type.
                _mViewTypeList.value = it.map { item ->
                    ExpressCheckinViewType(
                        seq = item.room_type_code,
                        title = item.room_type_code,
                        imageResId = R.drawable.building_0,
                        canSelect = item.cna_checkin_room_count > 0
                    )
                }
            }
    }

    fun doRoomBlock(room: ExpressCheckinRoom) = flow<Unit> {
        // In check-in test mode the block is reported as done at once and no request is sent.
        if (CommonConstants.isCheckInTest()) {
            emit(Unit)
            return@flow
        }

        // Combines the chosen room's number and type with the selected room type's rsrvSeq and
        // inhsSeq; missing values are sent as empty strings.
        val body = BlockRoomBody(
                cpySeq = mCompanySeq,
                hotelSeq = mHotelSeq,
                roomNo = room.roomNo ?: "",
                rsrvNo = mSearchRsrvMaster?.rsrvNo ?: "",
                rsrvSeq = mSelectedRoom?.rsrvSeq ?: "",
                inhsSeq = mSelectedRoom?.inhsSeq ?: "",
                roomTypeCd = room.roomTypeCd ?: ""
        )

        useCaseDoRoomBlock.run(body)
            .catch {
                throw it
            }
            .collect {
                emit(Unit)
            }
    }
        .flowOn(Dispatchers.IO)

    /**
     * Blocks a room without naming one. The body carries the selected view type, the building
     * mDongNo set by selectHanwhaBuilding and an operation date that depends on the re-check-in
     * choice. The flow emits the rooms the use case returns; in test mode it emits a default
     * ExpressCheckinRoom.
     */
    fun doRoomBlock2() = flow<ExpressCheckinRoom> {
        if (CommonConstants.isCheckInTest()) {
            emit(ExpressCheckinRoom())
            return@flow
        }
        val body = BlockRoomBody(
            cpySeq = mCompanySeq,
            hotelSeq = mHotelSeq,
            rsrvNo = mSearchRsrvMaster?.rsrvNo ?: "",
            rsrvSeq = mSelectedRoom?.rsrvSeq ?: "",
            inhsSeq = mSelectedRoom?.inhsSeq ?: "",
            roomNo = "",
            roomTypeCd = "",
            viewTypeCd = getSelectedViewType()?.seq ?: "",
            dongNo = mDongNo,
            operationDate = getRechkinChkotExptDate()
        )

        useCaseRoomBlock2.run(body)
            .catch {
                throw it
            }
            .collect {
                emit(it)
            }
    }
        .flowOn(Dispatchers.IO)

    fun getAutoCheckIn() = autoCheckIn

    /**
     * Passes through the pair the use case yields for the location code.
     */
    fun getDowhatCode(locCode : String) = flow<Pair<String, String>>{
        useCaseGetDowhatCode.run(locCode)
        .catch {
            throw it
        }
        .collect {
            emit(it)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Fetches hotel data for the current company and hotel.
     */
    fun getHotelData() = flow<HotelLanLonResponse>{
        useCaseGetHotelLanLon.run(mCompanySeq, mHotelSeq)
                .catch {
                    throw it
                }
                .collect {
                    emit(it)
                }
    }
    .flowOn(Dispatchers.IO)

    /**
     * True when some room type other than the selected one (compared by inhsSeq) has a status
     * other than "CI". If mSelectedRoom is null, any such type with a non-null inhsSeq counts; an
     * exception gives false.
     */
    fun getOtherRoomType() : Boolean?{
        return try{
            val selectedRoom = mRoomTypeList.value.find {
                (it.roomRsrvStatCd != "CI") && (it.inhsSeq != mSelectedRoom?.inhsSeq)
            }

            selectedRoom!=null
        }catch (e: Exception){
            false
        }
    }

    /**
     * Shows the plates comma-separated, e.g. "12A\n34B" becomes "12A,34B"; an empty input joins to
     * "" and returns the fixed placeholder text.
     */
    fun getParkingNumberString() : String{
        val originParking = mParkingNumber.split("\n").joinToString(",")
        return if(originParking.isEmpty()) "미등록" else originParking
    }

    /**
     * This value is doRoomBlock2's operationDate, so toggling mSelectRecheckin or the ticked
     * reservations changes the date sent with the block request.
     */
    fun getRechkinChkotExptDate() : String{
        return if(mSelectRecheckin.value){
            // Only the selected stays' chkotExptDate values are used; with none selected, this
            // reservation's own chkotExptDate.
            NsDate.getBiggestDate(mReCheckinList.value.filter { it.isSelected }.map { it.chkotExptDate }.toMutableList(),NsDate.dateFormatTime5).ifEmpty { mSearchRsrvMaster?.chkotExptDate ?: "" }
        }else{
            mSearchRsrvMaster?.chkotExptDate ?: ""
        }
    }

    /**
     * Returns the same text as errMessageRoomStatus.
     */
    fun getRoomSelectErrMsg(): String {
        return "객실이 정비 중입니다.\n프런트에서 체크인 부탁드립니다."
    }

    /**
     * A null code becomes "", so the result has one entry per room type and keeps their order.
     */
    fun getRoomTypeList() = mRoomTypeList.value.map { it.roomTypeCd ?: ""}.toMutableList()

    /**
     * First selected room, or null when none is selected.
     */
    fun getSelectedRoom() = mRoomList.value.find { it.isSelected }

    fun getSelectedRoom2() = mRoomList.value.find { it.isSelected }

    /**
     * mSelectedRoom wins even when its roomTypeCd is null, which returns "" without looking at the
     * list; the list's selection is used only while mSelectedRoom is null.
     */
    fun getSelectedRoomTypeAsList() : String{
        val selectedRoom = mSelectedRoom
        if (selectedRoom != null) return selectedRoom.roomTypeCd ?: ""
        return mRoomTypeList.value.find{
            it.isSelected
        }?.roomTypeCd?:""
    }

    /**
     * Null when no view type is selected, which doRoomBlock2 turns into an empty viewTypeCd.
     */
    fun getSelectedViewType() = mViewTypeList.value.find { it.isSelected }

    //버튼리스트 초기화
    fun initBuildingList(roomList : List<ExpressCheckinRoom>) = viewModelScope.launch(Dispatchers.IO){
        try{
            val newList = initHanwhaBuilding().map { it.copy() }
            val inHouseRoomList = roomList
            newList.forEach{
                val testList = mutableListOf<ExpressCheckinRoom>()
                inHouseRoomList.forEach { inHouseRoom ->
                    if(inHouseRoom.dongNm?.contains(it.roomSeq) == true) testList.add(inHouseRoom)
                }
                it.isBlock = testList.isEmpty()
            }
            _mHanwhaBuilding.emit(newList)
        }catch (e : Exception){
            ErrorController.showError(e)
        }
    }

    /**
     * True when the selected room type already carries a room number; room searches send this as
     * containBlock.
     */
    fun isEarlyRoom() = mSelectedRoom?.roomNo.isNullOrEmpty().not()

    /**
     * Results go to RoomListCollector with the useBuilding flag. Unit is emitted once, after the
     * use-case flow completes; a failure is rethrown before that.
     */
    fun loadRoomList(useBuilding : Boolean) = flow<Unit> {
        val body = SearchRoomBody(
                companySeq = mCompanySeq,
                hotelSeq = mHotelSeq,
                arrDate = mSearchRsrvMaster?.arrvDate,
                deptDate = mSearchRsrvMaster?.chkotExptDate,
                roomType = mSelectedRoom?.roomTypeCd,
                containBlock = isEarlyRoom(),
                locCode = mLocCode
        )
        useCaseGetExpressCheckinRoomList.run(body)
            .catch {
                throw it
            }
            .collect(RoomListCollector(this@ExpressCheckinViewModel, useBuilding))

        emit(Unit)
    }
    .flowOn(Dispatchers.IO)

    /**
     * Same search body as loadRoomList, but the room lists are emitted to the caller and not
     * stored in the view model.
     */
    fun loadRoomListAutoSelect() = flow<List<ExpressCheckinRoom>> {
        val body = SearchRoomBody(
            companySeq = mCompanySeq,
            hotelSeq = mHotelSeq,
            arrDate = mSearchRsrvMaster?.arrvDate,
            deptDate = mSearchRsrvMaster?.chkotExptDate,
            roomType = mSelectedRoom?.roomTypeCd,
            containBlock = isEarlyRoom(),
            locCode = mLocCode
        )
        useCaseGetExpressCheckinRoomList.run(body)
            .catch {
                throw it
            }
            .collect {
                emit(it)
            }
    }
        .flowOn(Dispatchers.IO)

    /**
     * Loads room types for mSearchRsrvNo and passes each result to RoomTypeListCollector; Unit
     * follows once the use-case flow completes.
     */
    fun loadRoomTypeList() = flow<Unit>{
        useCaseGetRoomTypeList.run(mCompanySeq, mHotelSeq, mSearchRsrvNo)
            .catch {
                throw it
            }
            .collect(RoomTypeListCollector(this@ExpressCheckinViewModel))

        emit(Unit)
    }
    .flowOn(Dispatchers.IO)

    /**
     * The collector receives this flow's own collector, so it decides which pairs are emitted;
     * loadReCheckinList is passed through to it.
     */
    fun loadRoomTypeList2(loadReCheckinList: Boolean = false) = flow<Pair<SearchReservation, Int>> {
        useCaseGetRoomTypeList.run(mCompanySeq, mHotelSeq, mSearchRsrvNo)
            .catch {
                throw it
            }
            .collect(RoomTypeList2Collector(this@ExpressCheckinViewModel, loadReCheckinList, this))
    }
        .flowOn(Dispatchers.IO)

    fun registParking(folioNo: String) = flow<Unit>{
        // The listed hotels send a fixed code here and send the plates as a JSON array in
        // parkingRequestNumber. Every other hotel sends the raw input here and an empty request
        // number. For "12A\n34B" at a listed hotel, the request carries the fixed code and
        // ["12A","34B"].
        val indicateParking = when{
            DoWhatUserConstants.isYeosu(mHotelSeq)||DoWhatUserConstants.isJeju(mHotelSeq)||DoWhatUserConstants.isSanjeong(mHotelSeq) -> "0000"
            else->{
                mParkingNumber
            }
        }

        val parkingRequestNumber = when{
            DoWhatUserConstants.isYeosu(mHotelSeq)||DoWhatUserConstants.isJeju(mHotelSeq)||DoWhatUserConstants.isSanjeong(mHotelSeq) -> getParkingNumberJsonString()
            else->{
                ""
            }
        }

        useCaseRegistParking.run(mCompanySeq, mHotelSeq, indicateParking, folioNo,parkingRequestNumber)
            .catch {
                throw it
            }
            .collect {
                emit(Unit)
            }
    }
        .flowOn(Dispatchers.IO)

    /**
     * Registers the raw plate input with folioNo as rsrvNo, plus the selected room type's
     * sequences and the reservation dates; missing values are sent as empty strings.
     */
    fun registParkingMatie(folioNo: String, roomNo: String) = flow<Unit> {
        val body = RegisterParkingBody(
                companySeq = mCompanySeq,
                hotelSeq = mHotelSeq,
                vhcleNo = mParkingNumber,
                rsrvNo = folioNo,
                rsrvSeq = mSelectedRoom?.rsrvSeq ?: "",
                inhsSeq = mSelectedRoom?.inhsSeq ?: "",
                arrvDate = mSearchRsrvMaster?.arrvDate ?: "",
                chkotExptDate = mSearchRsrvMaster?.chkotExptDate ?: "",
                roomNo = roomNo
        )
        useCaseDoRegisterParking.run(body)
                .catch {
                    throw it
                }
                .collect {
                    emit(Unit)
                }

    }.flowOn(Dispatchers.IO)

    fun requestRecheckin() = flow<Unit> {
        // This joins the rsrvNo of the selected reservations only. The request is skipped when
        // none is selected or re-check-in was not chosen.
        val selectedDate = mReCheckinList.value.filter { it.isSelected }.joinToString(",", transform = { it.rsrvNo.orEmpty() })

        // Two ticked reservations "R1" and "R2" produce "R1,R2". Unit is emitted once on the skip
        // path, so callers can chain this step in both cases.
        if(selectedDate.isEmpty() || !mSelectRecheckin.value) emit(Unit)
        else{
            val rsrvNo = mSearchRsrvMaster?.rsrvNo?:""

            useCaseRequestRechekin.run(mCompanySeq, mHotelSeq, selectedDate, rsrvNo)
                .catch {
                    throw it
                }
                .collect {
                    emit(Unit)
                }
        }
    }
    .flowOn(Dispatchers.IO)

    /**
     * After this, doRoomBlock2 sends an empty dongNo until selectHanwhaBuilding runs again.
     */
    fun resetBuildingRoomList(){
        _mRoomListBuilding.value = ArrayList()
        mDongNo = ""
    }

    /**
     * Clears the rooms and the selected room type, then reloads room types with the current search
     * fields. A failed reload ends the flow before mDowhatAuthCode is cleared and before Unit is
     * emitted.
     */
    fun resetData() = flow<Unit> {
        _mRoomList.emit(listOf())
        mSelectedRoom = null
        loadRoomTypeList()
            .catch {
                throw it
            }
            .collect()

        mDowhatAuthCode = ""

        emit(Unit)
    }
        .flowOn(Dispatchers.IO)

    //패어팅객실 리셋
    fun resetRoomList() {
        _mRoomList.value = ArrayList()
    }

    /**
     * mSelectedRoom is set inside the launched coroutine, so code running right after this call
     * may still see the old value. Only index 0 of the current room list is selected; an empty
     * list leaves nothing selected.
     */
    fun selectFirstRoom(target: ExpressCheckinRoomType) =
            viewModelScope.launch(Dispatchers.IO) {
                mSelectedRoom = target
                val newList = mRoomList.value.map { it.copy() }
                newList.forEachIndexed { index, room -> room.isSelected = index == 0 }
                _mRoomList.emit(newList)
            }

    /**
     * Selecting a building by roomSeq also stores its dongNo in mDongNo for doRoomBlock2. If no
     * entry matches, every building is deselected and mDongNo keeps its old value.
     */
    fun selectHanwhaBuilding(select : ExpressCheckinBuilding) = viewModelScope.launch(Dispatchers.IO) {
            val currentBuilding = mHanwhaBuilding.value
            val newList = currentBuilding.map { it.copy() }
            newList.forEach {
                if(it.roomSeq == select.roomSeq){
                    mDongNo = it.dongNo
                    it.isSelected = true
                }
                else it.isSelected = false
            }
            _mHanwhaBuilding.emit(newList)
    }

    /**
     * Copies the list's selection into mSelectedRoom; with nothing selected it returns false and
     * leaves mSelectedRoom unchanged.
     */
    fun setRoomType() : Boolean{
        val selectedType = mRoomTypeList.value.find { it.isSelected } ?: return false
        mSelectedRoom = selectedType
        return true
    }

    /**
     * Unlike the block bodies, missing values are passed as null here. The flow emits the
     * reservation number, or "" without a master, once for each value the use case yields.
     */
    fun tryCheckIn(room: ExpressCheckinRoom?, adult: Int?, child: Int?) = flow<String> {
        val body = ExpressCheckInBody(
                companySeq = mCompanySeq,
                hotelSeq = mHotelSeq,
                roomNo = room?.roomNo,
                rsrvNo = mSearchRsrvMaster?.rsrvNo,
                rsrvSeq = mSelectedRoom?.rsrvSeq,
                inhsSeq = mSelectedRoom?.inhsSeq,
                prsnCntAdult = adult,
                prsnCntChild = child
        )
        useCaseDoExpressCheckin.run(body)
            .catch {
                throw it
            }
            .collect {
                emit(mSearchRsrvMaster?.rsrvNo ?: "")
            }
    }
    .flowOn(Dispatchers.IO)
}
