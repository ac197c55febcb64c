/*
 * ViewModel for the shared mobile key screen. It keeps company and hotel identifiers in mutable
 * fields and wraps each key use case in a flow that runs on the IO dispatcher. It publishes the
 * filtered shared key list through a state flow and draws QR codes into an ImageView. The caller
 * must assign mCompanySeq and mHotelSeq before calling the delete, edit, list or share flows,
 * because those flows read the fields when they are collected.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import android.widget.ImageView

import androidx.lifecycle.ViewModel

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.StateFlowFactory
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import mars.nomad.com.a11_iot_core.entity.DbSmartKey
import mars.nomad.com.a11_iot_core.usecase.UseCaseDeleteShareKey
import mars.nomad.com.a11_iot_core.usecase.UseCaseEditKeyStatus
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetKeyShareStatus
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetSharedKeyList
import mars.nomad.com.a11_iot_core.usecase.UseCaseShareKey
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.dowhatuser_common.usecase.UsecaseCheckInAsUser

class SharedMobileKeyViewModel(
    private val useCaseGetSharedKeyList: UseCaseGetSharedKeyList,
    private val useCaseEditKeyStatus: UseCaseEditKeyStatus,
    private val useCaseShareKey: UseCaseShareKey,
    private val useCaseGetKeyShareStatus: UseCaseGetKeyShareStatus,
    val myInfo: CachedUserInfo,
    private val useCaseDeleteShareKey: UseCaseDeleteShareKey,
    val usecaseCheckInAsUser: UsecaseCheckInAsUser
) : ViewModel() {
    /**
     * Overwritten with each value that shareKey's use case emits.
     */
    var mKeySeq: Int = 0
    var userName: String = ""
    var authCode: String = ""
    var resvCode: String = ""
    var mCompanySeq: String = ""

    var mHotelSeq: String = ""
    var reservationCode: String = ""

    /**
     * Backing state flow for the shared key list. Both list loaders emit a new copy of their
     * filtered list into it.
     */
    private val _mSharedKeyLisy: MutableStateFlow<MutableList<DbSmartKey>> = StateFlowFactory.createListStateFlow()
    /**
     * Exposes the same mutable flow, not a read-only view, so outside code can also emit into it.
     */
    val mSharedKeyList: MutableStateFlow<MutableList<DbSmartKey>> = _mSharedKeyLisy

    fun createQR(url: String, view: ImageView) {
        val writer = MultiFormatWriter()
        try {
            // Encodes the text as a QR matrix that is 300 dp square, converted to pixels for the
            // view's display.
            val matrix =
                writer.encode(
                    url,
                    BarcodeFormat.QR_CODE,
                    SizeUtil.getDpToPixel(view.context, 300),
                    SizeUtil.getDpToPixel(view.context, 300))
            val barcodeEncoder = BarcodeEncoder()
            val bitmap = barcodeEncoder.createBitmap(matrix)

            view.setImageResource(0)
            view.setImageBitmap(bitmap)
        }catch (e: Exception){
            ErrorController.showMessage(e.toString())

        }
    }

    /**
     * Forwards every value from the use case. The catch rethrows, so errors still reach the
     * collector, and flowOn moves the upstream work onto IO.
     */
    fun deleteShareKey(keySeq: Int) = flow {
        useCaseDeleteShareKey.run(mCompanySeq, mHotelSeq, keySeq)
            .catch {
                throw it
            }
            .collect {
                emit(it)
            }
    }.flowOn(Dispatchers.IO)

    fun editKeyStatus(keySeq: Int, status: String) = flow {
        val response = useCaseEditKeyStatus.run(mCompanySeq, mHotelSeq, keySeq, status)
        response
            .catch {
                throw it
            }
            .collect {
                emit(it)
            }
    }.flowOn(Dispatchers.IO)

    /**
     * Takes company and hotel as arguments instead of reading the fields. Its authCode parameter
     * shadows the property of the same name.
     */
    fun getKeyShareStatus(
        companySeq: String,
        hotelSeq: String,
        memo: String,
        authCode: String
    ) = flow {
        val response = useCaseGetKeyShareStatus.run(companySeq, hotelSeq, memo, authCode)
        response
            .catch {
                throw it
            }
            .collect {

                emit(it)
            }
    }.flowOn(Dispatchers.IO)

    fun getSharedKeyList(): Flow<Unit> = flow {
        val response = useCaseGetSharedKeyList.run(mCompanySeq, mHotelSeq)
        response
            .catch {
                throw it
            }
            .collect {
                // Sorts the use case's list in place with the arguments swapped, so true isMaster
                // comes first. The sort is stable, so keys keep their received order inside each
                // group.
                if(it.size > 1) {
                    it.sortWith { o1, o2 -> compareValues(o2.isMaster, o1.isMaster) }
                }
                // Starts from a sentinel, so the first valid key is marked first of its type
                // unless its key_type equals that sentinel.
                var lastKey = "default_type"
                val mValidList = mutableListOf<DbSmartKey>()

                for (i: DbSmartKey in it) {
                    // Keys the customer refused are dropped before grouping.
                    if (i.customer_status != "REFUSE") {
                        mValidList.add(i)
                    }
                }
                for (k: DbSmartKey in mValidList) {
                    // A null key_type counts as empty. Only consecutive runs are grouped: types A,
                    // A, B, A are marked true, false, true, true.
                    if (k.key_type?:"" != lastKey) {
                        lastKey = k.key_type?:""
                        k.isFirstOfType = true
                    } else {
                        k.isFirstOfType = false
                    }
                }

                // Publishes the list first, then signals the caller with Unit.
                _mSharedKeyLisy.emit(mValidList.toMutableList())
                emit(Unit)
            }
    }.flowOn(Dispatchers.IO)

    fun getSharedKeyList2(): Flow<MutableList<DbSmartKey>> = flow {
        val response = useCaseGetSharedKeyList.run(mCompanySeq, mHotelSeq)
        response
            .catch {
                throw it
            }
            .collect {
                if (it.size > 1) {
                    // Ranks keys whose key_type is "MASTER" first, instead of using isMaster, and
                    // leaves isFirstOfType untouched.
                    it.sortWith { o1, o2 -> o2.key_type.equals("MASTER").compareTo(o1.key_type.equals("MASTER")) }
                }
                val mValidList = mutableListOf<DbSmartKey>()
                for (i: DbSmartKey in it) {
                    if (i.customer_status != "REFUSE") {
                        mValidList.add(i)
                    }
                }
                // The same copy is both published to the state flow and returned to the caller.
                val validListCopy = mValidList.toMutableList()
                _mSharedKeyLisy.emit(validListCopy)
                emit(validListCopy)
            }
    }.flowOn(Dispatchers.IO)

    fun shareKey(memo: String): Flow<Unit> = flow {
        useCaseShareKey.run(mCompanySeq, mHotelSeq, memo)
            .catch { throw it }
            .collect {
                // Stores each emitted key sequence before signalling completion with Unit.
                mKeySeq = it
                emit(Unit)
            }
    }.flowOn(Dispatchers.IO)

}
