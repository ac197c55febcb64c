/*
 * Backs the door-lock screen by turning each remote use case into a cold Flow that the screen
 * collects, and keeps the decrypted smart-lock PIN in a StateFlow. Room-scoped calls take the room
 * sequence from myInfo and fall back to 0 when no room is set. Most flows rethrow errors to the
 * collector, while the code-data and PIN calls send the message to ErrorController and end without
 * emitting. Nothing runs until a returned Flow is collected, except getSmartELockPinKey, which
 * launches its own job in viewModelScope.
 */
package com.torbezo.dowhatuser_smartkey.p0_doorlock.presentation

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.StateFlowFactory
import com.torbezo.mars.nsdefaultprojectsettings.click.safeSubstring
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import mars.nomad.com.a11_iot_core.api.response.GetDoorLockCodeData
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockMoblieKeyResponse
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockMoblieKeyResponse2
import mars.nomad.com.a11_iot_core.entity.DbSmartKey
import mars.nomad.com.a11_iot_core.entity.DeviceControlParam
import mars.nomad.com.a11_iot_core.entity.IotRemote
import mars.nomad.com.a11_iot_core.usecase.UseCaseControllcmdState
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetDoorLockCodeData
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetMobileAuthentication
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetRacosDoorLockKey
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetRoomControlList
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetSmartELockMoblieKey
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetSmartELockMoblieKey2
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetSmartELockPIN
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetSmartELockPIN2
import mars.nomad.com.a11_iot_core.usecase.UseCaseTryMoblieCheckIn
import mars.nomad.com.a11_iot_core.usecase.UseCaseUnlockDoorTMR
import mars.nomad.com.dowhatuser_common.db.AutoLoginInfo
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

class DoorLockViewModel(

         val myInfo: CachedUserInfo,

         private val useCaseGetMobileAuthentication: UseCaseGetMobileAuthentication,
         private val useCaseTryMobileCheckIn: UseCaseTryMoblieCheckIn,
         private val useCaseGetDoorLockCardKeyRACAS: UseCaseGetRacosDoorLockKey,
         private val useCaseUnlockDoorTMR: UseCaseUnlockDoorTMR,
         private val useCaseGetRoomControlList: UseCaseGetRoomControlList,
         private val useCaseRoomControllcmdState: UseCaseControllcmdState,
         private val useCaseGetSmartELockMoblieKey: UseCaseGetSmartELockMoblieKey,
         private val useCaseGetSmartELockPIN: UseCaseGetSmartELockPIN,
         private val useCaseGetSmartELockPIN2: UseCaseGetSmartELockPIN2,
         private val UseCaseGetSmartELockMoblieKey2: UseCaseGetSmartELockMoblieKey2,
         private val useCaseGetDoorLockCodeData: UseCaseGetDoorLockCodeData
) : ViewModel() {

    /**
     * Backing list state from StateFlowFactory; only the read-only mSmartKey view is exposed, and
     * nothing shown here writes to it.
     */
    private val _mDoorLockMyKey = StateFlowFactory.createListStateFlow<DbSmartKey>()
    val mSmartKey: StateFlow<List<DbSmartKey?>> = _mDoorLockMyKey

    /**
     * Starts as an empty string and is written only by getSmartELockPinKey, which also stores an
     * empty string when decryption fails.
     */
    private val _mSmartELockPin = MutableStateFlow("")
    val mSmartELockPin: StateFlow<String> = _mSmartELockPin

    /**
     * Base64 입력(솔트 20바이트, IV 16바이트, 나머지 암호문)을 pkey로 복호화한다. 실패하면 null.
     * */
    @SuppressLint("NewApi")
    fun encrypt(encryptedText: String, pkey:String): String? {

        var decryptedString: String? = null

        try {

            val ciphered = Base64.getDecoder().decode(encryptedText)
            // The bytes held in key are used as the PBKDF2 salt, the bytes in salt as the CBC IV,
            // and the bytes in iv as the ciphertext. For example, a 52-byte decoded input splits
            // into 20, 16 and 16 bytes, which is one AES block of ciphertext.
            val key = ciphered.slice(0..19).toByteArray()
            val salt = ciphered.slice(20..35).toByteArray()
            val iv = ciphered.slice(36..ciphered.lastIndex).toByteArray()

            val keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            // 70000 iterations of PBKDF2-HMAC-SHA1 derive a 256-bit (32-byte) key, so the cipher
            // runs as AES-256.
            val spec = PBEKeySpec(pkey.toCharArray(), key, 70000, 256)
            val tmpkey = keyFactory.generateSecret(spec).encoded
            val aesKey = SecretKeySpec(tmpkey, "AES")
            val ivParameterSpec = IvParameterSpec(salt)
            var cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING")
            cipher.init(Cipher.DECRYPT_MODE, aesKey, ivParameterSpec)
            decryptedString =String( cipher.doFinal(iv), Charsets.UTF_8)

        } catch (ex: Exception) {

            // Any failure, including a decoded input shorter than 36 bytes (where the slices
            // throw), leaves decryptedString null.
            ex.printStackTrace()
        }
        return decryptedString
    }


    fun getDoorLockCodeData(): Flow<GetDoorLockCodeData> = flow {
        // A missing room or room_seq sends 0. An error shows its message, or an empty string, and
        // completes the flow with no emission.
        useCaseGetDoorLockCodeData.run( myInfo.roomInfo?.room_seq ?: 0)
                .catch {
                    ErrorController.showMessage(it.message?: "")
                }
                .collect {
                   emit(it)
                }

    }.flowOn(Dispatchers.IO)

    /**
     * 아이디와 비밀번호로 모바일 인증을 요청한다.
     *
     * */
    fun getMobileAuthentication(id :String, pw:String): Flow<Unit> = flow{

        // Each result from the use case is reduced to Unit, so collectors learn only that
        // authentication succeeded. Errors reach them through the rethrow.
        useCaseGetMobileAuthentication.run(id, pw)
            .catch {
                throw it
            }
            .collect {

               emit(Unit)
            }

    } .flowOn(Dispatchers.IO)


    /**
     * 카드키를 받아온다.
     * */
    fun getRacosDoorLockKey(): Flow<String> = flow{
        // Uses the first 16 characters of the stored session id. When there is no stored login or
        // session id, it uses a random UUID string passed through safeSubstring(16).
        val session = AutoLoginInfo.first?.sessionId?.substring(0, 16)?: UUID.randomUUID().toString().safeSubstring(16)
        useCaseGetDoorLockCardKeyRACAS.run(myInfo.companySeq, myInfo.authCode, session)
            .catch {
                throw it
            }
            .collect {
             emit(it)
        }

    } .flowOn(Dispatchers.IO)

    /**
     * Unlike most flows here, this one has no flowOn, so the use case runs in the collector's
     * context. The same holds for getSmartELockMoblieKey2.
     */
    fun getSmartELockMoblieKey(): Flow<GetSmartELockMoblieKeyResponse> = flow {

        useCaseGetSmartELockMoblieKey.run()
            .catch {
                throw it
            }
            .collect {
                emit(it)
            }


    }

    fun getSmartELockMoblieKey2(): Flow<GetSmartELockMoblieKeyResponse2> = flow {

        UseCaseGetSmartELockMoblieKey2.run()
            .catch {
                throw it
            }
            .collect {
                emit(it)
            }


    }


    /**
     * Returns the launched Job, and the work is tied to the ViewModel's lifetime. The key argument
     * is the password given to encrypt.
     */
    fun getSmartELockPinKey(key: String)= viewModelScope.launch(Dispatchers.IO){

        useCaseGetSmartELockPIN2.run( myInfo.roomInfo?.room_seq?: 0)
            .catch {
                ErrorController.showMessage(it.message?: "")
            }
            .collect {
                // A null key_data decrypts "". That decodes to an empty array, the slicing throws,
                // encrypt returns null, and the PIN becomes "". Because StateFlow drops equal
                // values, repeated identical PINs do not re-notify observers.
                _mSmartELockPin.emit(encrypt(it.customerPinCode?.key_data ?: "", key) ?: "")
            }
    }


    fun loadRsDoorLockControlList() : Flow<List<IotRemote?>> = flow{

        useCaseGetRoomControlList.run()
            .catch {
                throw it
            }
            .collect { list->
                emit(list.filter { remote-> remote.device_type == "DOORLOCK" }.toMutableList())
            }
    } .flowOn(Dispatchers.IO)




    fun openRsDoorLock( item: IotRemote) : Flow<Unit> = flow{

       // A null gateway_seq is sent as 0. The remaining arguments are fixed for every door item.
       useCaseRoomControllcmdState.run( DeviceControlParam(
                item.gateway_seq ?: 0,
                "DOOR",
                0,
                0,
                "1",
                0,
                0))
            .catch {
                throw it
            }
            .collect {
                emit(Unit)
            }
    } .flowOn(Dispatchers.IO)

    fun unlockDoorTMR() : Flow<Boolean> = flow{

        useCaseUnlockDoorTMR.run()
            .catch {
                throw it
            }
            .collect {

               // Forwards each Boolean from the use case unchanged, so the collector decides how a
               // false result is handled.
               emit(it)
            }
    } .flowOn(Dispatchers.IO)


}
