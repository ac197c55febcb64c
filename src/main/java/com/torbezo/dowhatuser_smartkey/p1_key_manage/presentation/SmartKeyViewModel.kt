/*
 * Manages a room's smart keys: it registers a master key, creates, activates and removes slave
 * keys, fetches share codes and checks key state. Each operation wraps a use case's flow in a new
 * flow and runs it on Dispatchers.IO. Failures go to a handler object or a catch helper, and
 * results go to collector objects. Both of these receive this flow's collector, and some also
 * receive the ViewModel. Activation and validation write a Slave value to the shared key-state
 * flow, and clearData resets it. Master-only calls read the first stored DbSmartKey.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import android.content.Context

import androidx.lifecycle.ViewModel

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.info.DeviceInfo
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import mars.nomad.com.a11_iot_core.entity.DbSmartKey
import mars.nomad.com.a11_iot_core.usecase.UseCaseActivateKeyRoomSlave
import mars.nomad.com.a11_iot_core.usecase.UseCaseCreateRoomKeySlave
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetMasterShareMoblieKey
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetRoomSmartKeyList
import mars.nomad.com.a11_iot_core.usecase.UseCaseRegisterRoomkeyMaster
import mars.nomad.com.a11_iot_core.usecase.UseCaseRemoveRoomKeySlave
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

/**
 * Every method that returns a Flow builds a cold flow, so no use case runs until the caller
 * collects it.
 */
class SmartKeyViewModel(
        val myInfo : CachedUserInfo,
        private val useCaseCreateRoomKeySlave: UseCaseCreateRoomKeySlave,
        private val useCaseCreateMasterSmartKey: UseCaseRegisterRoomkeyMaster,
        private val useCaseGetRoomSmartKeyList: UseCaseGetRoomSmartKeyList,
        private val useCaseActivateKeyRoomSlave: UseCaseActivateKeyRoomSlave,
        private val useCaseGetMasterShareMoblieKey: UseCaseGetMasterShareMoblieKey,
        private val useCaseRemoveRoomKeySlave: UseCaseRemoveRoomKeySlave
        ) : ViewModel(){

    sealed class KeyManageViewState {
        object StateKeyManage : KeyManageViewState()
        object StateKeyShare : KeyManageViewState()
        object StateKeyActivate : KeyManageViewState()
        object StateKeyList : KeyManageViewState()
    }

    /**
     * Slave allows a null key but Master does not; the shown code only creates Slave, and only
     * with a nonzero sequence.
     */
    sealed class KeyState{
        data class Slave(val key : Int?) : KeyState()
        data class Master(val key : Int) : KeyState()
    }

    /**
     * Actions the key-management layout reports back; postKeyManageView takes one of the four
     * screens declared above.
     */
    interface  IKeyManageLayoutCallback{
        fun postConnectDoorLock()
        fun trySmartKeyCopy()
        fun trySmartKeyCreate(share : String)
        fun trySmartKeySharedActivate(share : String)
        fun postKeyManageView(state: KeyManageViewState)
    }

    var sharedKeyCount = 0
    var reservationCode = ""

    //초기데이터 = null
    internal val _mSmartKeyState = MutableStateFlow<KeyState?>(null)
    val mSmartKeyState: StateFlow<KeyState?> = _mSmartKeyState

    /**
     * Registers a master key with the session id and device name and passes each returned sequence
     * through unchanged. Unlike activation, it leaves the key state untouched.
     */
    fun createMasterKey() : Flow<Int> = flow{
        useCaseCreateMasterSmartKey.run(myInfo.serviceSessionId, DeviceInfo.getDeviceName())
                .catch {
                    CreateMasterKeyErrorHandler()(this, it)
                }.collect {
                    val customer_key_seq = it
                    emit(customer_key_seq)
                }
    }.flowOn(Dispatchers.IO)

    /**
     * Chains checkValidSmartKeyActivate and hands each Boolean, with the ViewModel and this
     * collector, to LoadSmartKeySlaveCollector.
     */
    private fun loadSmartKeySlave() : Flow<String> = flow{
        checkValidSmartKeyActivate()
                .catch { LoadSmartKeySlaveErrorHandler()(this, it) }
                .collect(LoadSmartKeySlaveCollector(this@SmartKeyViewModel, this))
    }.flowOn(Dispatchers.IO)

    fun activateKeyRoomSlave(moblieKey: String, uniqueKey: String) : Flow<Int> = flow{
        useCaseActivateKeyRoomSlave.run(moblieKey, uniqueKey, DeviceInfo.getDeviceName())
                .catch {
                    activateKeyRoomSlaveCatch(it)
                }.collect{
                    var customer_key_seq = it
                    // The state changes only on a nonzero sequence; an answer without a sequence
                    // emits 0, so callers must check for it. A failed call reaches their catch.
                    if(customer_key_seq!=0) _mSmartKeyState.value = KeyState.Slave(customer_key_seq)
                    emit(customer_key_seq)
                }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits false for an empty list; otherwise emits true once any key in the list is a master.
     */
    fun checkSmartKeyMaster() : Flow<Boolean> = flow{
        var master = false
        // A failed load reaches the caller's catch; nothing is emitted for it.
        roomSmartKeyList.catch {
            checkSmartKeyMasterCatch(it)
        }.collect{
            if(it.isEmpty()) {
                emit(false)
                return@collect
            }
            for(customer in it){
                if(customer.isMaster) {
                    master = true
                    break
                }//if
            }//for
            emit(master)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * When smart-key management is off, it emits a single Unit and skips the list fetch entirely.
     */
    fun checkSmartKeyState() : Flow<Unit> = flow{
            if(!DoWhatAccessUtil.useSmartKeyManage()){
                emit(Unit)
                return@flow
            }

            roomSmartKeyList.catch {
                checkSmartKeyStateCatch(it)
            }.collect(CheckSmartKeyStateCollector(this@SmartKeyViewModel, this))

    }.flowOn(Dispatchers.IO)

    /**
     * Calls the use case directly rather than roomSmartKeyList, so RoomSmartKeyListCollector is
     * not involved. For example, with a stored key of 12 and a list of sequences [0, 7, 12], it
     * skips 0, ignores 7, sets the state to Slave(12) and emits true. With no stored key, nothing
     * matches and it emits false.
     */
    fun checkValidSmartKeyActivate() : Flow<Boolean> = flow{
        useCaseGetRoomSmartKeyList.run()
                .catch {
                    checkValidSmartKeyActivateCatch(it)
                }.collect {
                    var activate_available  = false
                    for(customer in it){
                        // Without this skip, a stored sequence of 0 would match placeholder
                        // entries.
                        if(customer.customer_key_seq==0) continue
                        if(customer.customer_key_seq ==DbSmartKey.getFirst()?.customer_key_seq){
                            _mSmartKeyState.value = KeyState.Slave(customer.customer_key_seq)
                            activate_available =true
                        }
                    }
                    emit(activate_available)
                }
    }.flowOn(Dispatchers.IO)

    /**
     * The check only avoids a redundant write; a StateFlow drops a write that equals its current
     * value anyway.
     */
    fun clearData(){
        if(_mSmartKeyState.value!=null) _mSmartKeyState.value = null
    }

    /**
     * Joins the four parts in order. An empty part shows a toast but does not stop the join: "12",
     * "", "34", "5" still returns "12345".
     */
    fun combineShareSmartKey(context : Context, num1 : String, num2 : String , num3 :String, num4 : String) : String{
        var realShare = ""
        try {
            if(num1.length== 0 || num2.length ==0 || num3.length ==0 || num4.length ==0){
                ErrorController.showToast(context, LanguagePack.getText("paraspara_doorlock_key_manage_09 ", "모바일 키 4자리를 입력해 주세요."))
            }
            realShare =  num1+num2+num3+num4
        }catch (e : java.lang.Exception){

        }
        return realShare
    }

    /**
     * The target is the stored master's sequence. It is 0 when there is no stored key or when the
     * first stored key is not a master.
     */
    fun createRoomKeySlave(moblieKey : String) : Flow<Unit> = flow{
        // Only a master key's sequence is used; otherwise 0
        val mtargetKeySeq = DbSmartKey.getFirst()?.takeIf { it.isMaster }?.customer_key_seq ?: 0
        useCaseCreateRoomKeySlave.run(mtargetKeySeq, moblieKey)
                .catch { CreateRoomKeySlaveErrorHandler()(this, it) }
                .collect(RoomKeySlaveCompletionCollector(this))
    }.flowOn(Dispatchers.IO)

    /**
     * Each result is turned into a list of strings by getSplitMobileKey before it is emitted.
     */
    fun getMasterShareMobileKey(customerMasterKey : Int) : Flow<List<String>> = flow{
        useCaseGetMasterShareMoblieKey.run(customerMasterKey).catch {
            GetMasterShareMobileKeyErrorHandler()(this, it)
        }.collect {
            emit(it.getSplitMobileKey())
        }
    }.flowOn(Dispatchers.IO)

         /**
          * A getter, so each access builds a fresh flow and each collection reruns the use case.
          * checkSmartKeyMaster and checkSmartKeyState each trigger their own fetch.
          */
         val roomSmartKeyList : Flow<List<DbSmartKey>> get() = flow{
            useCaseGetRoomSmartKeyList.run().catch {
                GetRoomSmartKeyListErrorHandler()(this, it)
            }.collect(RoomSmartKeyListCollector(this@SmartKeyViewModel, this))
        }.flowOn(Dispatchers.IO)


    /**
     * The argument names the slave to remove. The owner sequence comes from the stored master key,
     * or is 0 if that key is missing or not a master.
     */
    fun removeRoomKeySlave(mtargetKeySeq : Int) : Flow<Unit> = flow{
        // Only a master key's sequence is used; otherwise 0
        val customerKeySeq = DbSmartKey.getFirst()?.takeIf { it.isMaster }?.customer_key_seq ?: 0
        useCaseRemoveRoomKeySlave.run(customerKeySeq, mtargetKeySeq)
                .catch { RemoveRoomKeySlaveErrorHandler()(this, it) }
                .collect(RemoveRoomKeySlaveCollector(this))
    }.flowOn(Dispatchers.IO)



}
