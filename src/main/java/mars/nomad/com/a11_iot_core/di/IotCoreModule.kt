/*
 * Declares a Koin module that wires the IoT core layer: one repository binding plus a set of
 * use-case singletons, each built by passing Koin-resolved arguments to its constructor. Nothing
 * is constructed when the module is declared. Koin builds each entry the first time something
 * requests its type and then hands back that same instance. The module must be loaded into the
 * Koin application before any of these types are requested.
 */
package mars.nomad.com.a11_iot_core.di

import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy
import mars.nomad.com.a11_iot_core.repositroy.IotRepositroyImpl
import mars.nomad.com.a11_iot_core.usecase.UseCaseActivateKeyRoomSlave
import mars.nomad.com.a11_iot_core.usecase.UseCaseControllcmdState
import mars.nomad.com.a11_iot_core.usecase.UseCaseCreateRoomKeySlave
import mars.nomad.com.a11_iot_core.usecase.UseCaseDeleteShareKey
import mars.nomad.com.a11_iot_core.usecase.UseCaseEditKeyStatus
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetDoorLockCodeData
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetKeyShareStatus
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetMasterShareMoblieKey
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetMobileAuthentication
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetRacosDoorLockKey
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetRacosDoorLockKeyDebug
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetRoomControlList
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetRoomControlState
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetRoomSmartKeyList
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetSharedKeyList
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetSmartELockMoblieKey
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetSmartELockMoblieKey2
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetSmartELockPIN
import mars.nomad.com.a11_iot_core.usecase.UseCaseGetSmartELockPIN2
import mars.nomad.com.a11_iot_core.usecase.UseCaseRegisterRoomkeyMaster
import mars.nomad.com.a11_iot_core.usecase.UseCaseRemoveRoomKeySlave
import mars.nomad.com.a11_iot_core.usecase.UseCaseShareKey
import mars.nomad.com.a11_iot_core.usecase.UseCaseTryMoblieCheckIn
import mars.nomad.com.a11_iot_core.usecase.UseCaseUnlockDoorTMR

import org.koin.dsl.module

/**
 * The order of entries does not matter for resolution, because a definition's lambda only runs
 * when its type is first requested, and by then every loaded definition is known.
 */
val iotCoreModule = module {

    // Each get() is resolved from the parameter type the constructor declares. If no loaded module
    // provides that type, Koin fails when this use case is first requested, not at startup.
    single <UseCaseGetRoomControlList>{
        UseCaseGetRoomControlList(get())
    }

    single <UseCaseGetRoomControlState>{
        UseCaseGetRoomControlState(get())
    }
    single <UseCaseControllcmdState>{
        UseCaseControllcmdState(get())
    }
    // Callers request the interface, so the implementation can be swapped here alone. Its three
    // constructor arguments must each be provided by a loaded module.
    single <IIotRepositroy>{
        IotRepositroyImpl(get(),get(),get())
    }

    single <UseCaseGetRoomSmartKeyList>{
        UseCaseGetRoomSmartKeyList(get())
    }
    single <UseCaseRegisterRoomkeyMaster>{
        UseCaseRegisterRoomkeyMaster(get())
    }
    single <UseCaseCreateRoomKeySlave>{
        UseCaseCreateRoomKeySlave(get())
    }
    single <UseCaseGetMasterShareMoblieKey>{
        UseCaseGetMasterShareMoblieKey(get())
    }
    single <UseCaseRemoveRoomKeySlave>{
        UseCaseRemoveRoomKeySlave(get())
    }
    single <UseCaseActivateKeyRoomSlave>{
        UseCaseActivateKeyRoomSlave(get())
    }
    single <UseCaseGetMobileAuthentication>{
        UseCaseGetMobileAuthentication(get())
    }
    single <UseCaseTryMoblieCheckIn>{
        UseCaseTryMoblieCheckIn(get())
    }
    single <UseCaseGetRacosDoorLockKey>{
        UseCaseGetRacosDoorLockKey(get())
    }

    // The Debug variant is a separate type with its own singleton, registered alongside the
    // regular one, so both can be injected from the same graph.
    single <UseCaseGetRacosDoorLockKeyDebug>{
        UseCaseGetRacosDoorLockKeyDebug(get())
    }
    single <UseCaseUnlockDoorTMR>{
        UseCaseUnlockDoorTMR(get())
    }
    single <UseCaseGetSmartELockMoblieKey>{
        UseCaseGetSmartELockMoblieKey(get())
    }
    single <UseCaseGetSmartELockPIN>{
        UseCaseGetSmartELockPIN(get())
    }
    // Numbered variants are distinct types, and each gets its own instance rather than reusing the
    // unnumbered one.
    single <UseCaseGetSmartELockPIN2>{
        UseCaseGetSmartELockPIN2(get())
    }
    single <UseCaseGetDoorLockCodeData>{
        UseCaseGetDoorLockCodeData(get())
    }
    single <UseCaseShareKey>{
        UseCaseShareKey(get())
    }
    single <UseCaseGetKeyShareStatus>{
        UseCaseGetKeyShareStatus(get())
    }
    single <UseCaseDeleteShareKey>{
        UseCaseDeleteShareKey(get())
    }
    single <UseCaseGetSmartELockMoblieKey2>{
        UseCaseGetSmartELockMoblieKey2(get())
    }
    single <UseCaseGetSharedKeyList>{
        UseCaseGetSharedKeyList(get())
    }
    // Because it is declared with single, this instance lives as long as the Koin context, so any
    // state it holds is shared by every caller that injects it.
    single <UseCaseEditKeyStatus>{
        UseCaseEditKeyStatus(get())
    }

}
