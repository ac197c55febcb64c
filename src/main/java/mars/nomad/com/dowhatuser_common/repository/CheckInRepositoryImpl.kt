/*
 * Checks a user in from a scanned QR code and keeps the local database and the cached user info in
 * step with the result. The first three characters of the code become a company sequence number
 * and the rest is sent to the check-in API as the auth code. A successful, non-temporary check-in
 * replaces each stored record set and refreshes the matching part of myInfo after each write,
 * because the later steps read from that cache. A failed check-in wipes the stored records. The
 * status and auto check-in methods rely on the cached state written here, and every flow runs on
 * Dispatchers.IO.
 */
package mars.nomad.com.dowhatuser_common.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.c2_db.CommonDbManager
import com.torbezo.mars.nsdefaultprojectsettings.click.isErrorSuspend
import com.torbezo.mars.nsdefaultprojectsettings.click.isSuccessSuspend
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.dowhatuser_common.api.CheckInApiModel
import mars.nomad.com.dowhatuser_common.db.CompanyData2020
import mars.nomad.com.dowhatuser_common.db.CustomerData2020
import mars.nomad.com.dowhatuser_common.db.DbUserCheckInInfo
import mars.nomad.com.dowhatuser_common.db.DoWhatMenu
import mars.nomad.com.dowhatuser_common.db.DoWhatMenuLanguage
import mars.nomad.com.dowhatuser_common.db.GreenCardMy2020
import mars.nomad.com.dowhatuser_common.db.HotelData2020
import mars.nomad.com.dowhatuser_common.db.RoomData2020
import mars.nomad.com.dowhatuser_common.entity.CheckInRoomCode
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

class CheckInRepositoryImpl(
    private val mApi: CheckInApiModel,
    private val networkController: UserNetworkController,
    private val myInfo: CachedUserInfo) : ICheckInRepository {
    // 숫자로 바뀌지 않으면 앞 글자를 하나 떼고 다시 변환
    private fun stringToIntCode(code: String) : Int {
        var pureCode : Int
        try {
            pureCode = code.toInt()
        } catch (e: NumberFormatException) {
            ErrorController.showError(e)
            pureCode = code.substring(1, code.length).let {
                stringToIntCode(it)
            }
        }
        return pureCode
    }
    override suspend fun checkInAsUser(qrCode: String, isTempCheckIn: Boolean): Flow<String>  = flow{
        // For "123ABCD", companyCode is "123", authCode is "ABCD" and userCompanySeq is 123. A
        // code shorter than three characters throws here, inside the flow.
        val companyCode = qrCode.substring(0,3)

        val authCode = qrCode.substring(3)

        // The API gets the parsed number, but the raw three-character companyCode is what gets
        // saved in DbUserCheckInInfo.
        val userCompanySeq : Int = stringToIntCode(companyCode)

        ErrorController.showMessage(
            "[CHECKIN_AS_USER] COMPANY_SEQ:" + userCompanySeq.toString()
        )

          networkController.waitAndRun {
              ResponseCallbacks.toBaseCallback(mApi.checkInAsUser(userCompanySeq.toString(), authCode))
          }.isSuccessSuspend {
              // A temporary check-in stores nothing and loads no permissions, but it still emits
              // the company sequence.
              if (!isTempCheckIn) {

                  val info = DbUserCheckInInfo(
                      companyCode, authCode
                  )

                  // The check-in info is saved and reloaded into myInfo first, before the rest of
                  // the response is handled.
                  CommonDbManager.wipeAndSave(info)
                  myInfo.updateCheckInInfoFromDb(true)
                  it.run {

                      // A null section wipes its table, so records from an earlier check-in cannot
                      // stay behind next to the new ones.
                      if (it.companyData != null) {
                          CommonDbManager.wipeAndSave(it.companyData)
                      } else {
                          CommonDbManager.wipe(CompanyData2020::class.java)
                      }

                      myInfo.updateCompanyDataFromDb(true)

                      if (it.roomData != null) {
                          // The copy that gets saved has 1 in place of any perm_* flag that came
                          // back null.
                          val roomData = it.roomData.copy()
                          if (it.roomData.perm_eco == null) roomData.perm_eco = 1
                          if (it.roomData.perm_rs == null) roomData.perm_rs = 1
                          if (it.roomData.perm_rs_free == null) roomData.perm_rs_free = 1
                          if (it.roomData.perm_so == null) roomData.perm_so = 1
                          if (it.roomData.perm_so_free == null) roomData.perm_so_free = 1

                          CommonDbManager.wipeAndSave(roomData)
                      } else {
                          CommonDbManager.wipe(RoomData2020::class.java)
                      }

                      myInfo.updateRoomFromDb(true)
                      if (it.hotelData != null) {
                          CommonDbManager.wipeAndSave(it.hotelData)
                      } else {
                          CommonDbManager.wipe(HotelData2020::class.java)
                      }
                      myInfo.updateHotelFromDb(true)

                      if (it.customerData != null) {
                          CommonDbManager.wipeAndSave(it.customerData)
                      } else {
                          CommonDbManager.wipe(CustomerData2020::class.java)
                      }
                      myInfo.updateCustomerFromDb(true)

                      // The language rows of all the menus are joined into one table, which is
                      // saved before the menus themselves. A null tabList or greenCardList leaves
                      // the existing rows of that table in place.
                      it.tabList?.let{
                          val langList = ArrayList<DoWhatMenuLanguage>()
                          for (menu in it) {
                              langList.addAll(menu.lang_list)
                          }
                          CommonDbManager.wipeAndSaveAsList(
                              DoWhatMenuLanguage::class.java,
                              langList.toList()
                          )
                          ErrorController.showMessage("2022.11.15 - " + it)
                          CommonDbManager.wipeAndSaveAsList(
                              DoWhatMenu::class.java,
                              it.toList()
                          )
                      }
                      it.greenCardList?.let {
                          CommonDbManager.wipeAndSaveAsList(GreenCardMy2020::class.java, it.toList())
                      }
                  }

                  //PERMISSION 불러오기 (MY COMPANY)
                  run {
                      ErrorController.showMessage("20220422 - " + myInfo.companySeq + ", " + myInfo.hotelSeq)
                      // Uses the companySeq and hotelSeq that were just reloaded into myInfo, and
                      // toInt throws if either one is not numeric. Any error is rethrown, so it
                      // ends the flow before the emit.
                      DoWhatAccessUtil.initAccessPermission(myInfo.companySeq.toInt(), myInfo.hotelSeq.toInt()).catch {
                          throw it
                      }.collect()
                  }
              }
              emit(userCompanySeq.toString())
          }.isErrorSuspend{
              // Clears the stored check-in state before the error is passed on to the collector.
              deleteInfo()
              throw it
          }
    }.flowOn(Dispatchers.IO)

    /**
     * Clears the check-in, company, room, hotel and customer data, and refreshes myInfo after each
     * wipe. Menu and green card tables are left as they are. Exceptions are logged and not thrown.
     */
    override fun deleteInfo() {
        try {
            DbUserCheckInInfo.wipe()
            myInfo.updateCheckInInfoFromDb(true)
            CommonDbManager.wipe(CompanyData2020::class.java)
            myInfo.updateCompanyDataFromDb(true)
            CommonDbManager.wipe(RoomData2020::class.java)
            myInfo.updateRoomFromDb(true)
            CommonDbManager.wipe(HotelData2020::class.java)
            myInfo.updateHotelFromDb(true)
            CommonDbManager.wipe(CustomerData2020::class.java)
            myInfo.updateCustomerFromDb(true)
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    override suspend fun getCheckInRoomList(
        companySeq: String,
        hotelSeq: String,
        folioNo: String
    ):Flow<List<CheckInRoomCode>> = flow {
        networkController.waitAndRun {
            ResponseCallbacks.toBaseCallback(mApi.checkInAsUserCodeList(companySeq, hotelSeq, folioNo))
        }.isSuccessSuspend {
            // Emits the room code list from the response once. Errors are rethrown to the
            // collector.
            emit(it.data)
        }.isErrorSuspend {
            throw it
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits true only when stored check-in info exists, is not a guest, has customer data, and has
     * an expected check-in date that is still in the future. If that date is 1000 ms ahead, the
     * result is true. At or past that time, the stored data is deleted and the result is false. A
     * null date gives false without deleting anything.
     */
    override suspend fun isUserCheckedIn(): Flow<Boolean> = flow {
        val checkInInfo = myInfo.checkInInfo
        if(checkInInfo == null) {
            emit(false)
        } else {
            if(checkInInfo.isGuest()) {
                emit(false)
            } else {
                val customerInfo = myInfo.customerInfo
                if(customerInfo == null) {
                    emit(false)
                } else {
                    customerInfo.checkInExpectedAsDate?.let {
                        val curTime = System.currentTimeMillis()
                        val expectedTime = it.time
                        if(expectedTime - curTime > 0) {
                            emit(true)
                        } else {
                            deleteInfo()
                            emit(false)
                        }
                    } ?: emit(false)
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun tryAutoCheckInAsUser(): Flow<Boolean> = flow {
        val checkInInfo = myInfo.checkInInfo
        if(checkInInfo == null) {
            emit(false)
        } else {
            if(checkInInfo.isGuest()) {
                emit(false)
            } else {
                // Runs a full check-in again with the saved QR code and emits true for each value
                // that check-in emits. A failure wipes the stored info and is rethrown.
                checkInInfo.qrCode.let {
                    checkInAsUser(it, false).catch {
                        deleteInfo()
                        throw it
                    }.collect {
                        emit(true)
                    }
                }
            }
        }
    }.flowOn(Dispatchers.IO)
}
