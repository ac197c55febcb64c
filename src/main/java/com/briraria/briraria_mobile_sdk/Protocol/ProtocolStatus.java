package com.briraria.briraria_mobile_sdk.Protocol;

/**
 * Device and protocol error codes; values from 0x80 up are cast to byte, so they are stored as
 * negatives (0xA0 becomes -96).
 */
public enum ProtocolStatus {

    GMD_MOBILE_CONNECTION_FAILURE(0x00),// '블루투스 연결실패('),
    GMD_DEVICE_OUT_OF_RANGE(0x08),// 'Disconnected by device connection timeout. Out of range
    GMD_DISCONNECTED_BY_DEVICE(0x13),// 'Disconnected by the device because of invalid key.'),
    GMD_ISSUE_WITH_BOND(0x16),// 'Issue with bond information
    GMD_DEVICE_NOT_FOUND(0x85),// 'No devices around. Please search again.'),
    GMD_NG((byte) 0xFF),// ('Unknown response byte')
    MOBILE_NOT_FOUND_TAG_ERR((byte) 0xA0),// 0xA0 ( ,'Sub tag erro')
    GMD_MOBILE_NOT_AUTH_ERR((byte) 0x9F),// 0x9F ( ,'Mobile not authorized.')
    GMD_MOBILE_NO_PERMISSION_ERR((byte) 0x9E),// 0x9E ( ,'No permissions.')
    GMD_MOBILE_SUB_TAG_ERR((byte) 0x9D),// 0x9D (  ,'Sub tag error')
    GMD_MOBILE_DEVICE_AUTH_ERR((byte) 0x9C),// 0x9C ( ,'Device not authorized')

    // 보안암호화(ECDH) 프로토콜 에러 코드, MobileKey 도 여기서 걸러야 한다, 기 등록된 장치인지 별도 확인 필요
    GMD_MOBILE_VENDOR_DEVICE_AUTH_ERR((byte) 0x98),// 0x98 [GERMANY] ERROR CODE
    GMD_MOBILE_VENDOR_DEVICE_AUTH_INVALID_TAG_ERR((byte) 0x97),// 0x97 [TAIWAN, ASIA] ERROR CODE
    GMD_BLE_AUTH_V2_NOT_ENCR_ERR((byte) 0x96),// 0x96 ECDH(Encrypted version)
    GMD_VENDOR_KEY_ERR((byte) 0x95),// 0x95 CHECK YOUR VENDORKEY
    GMD_CUSTOMER_ID_DIFF_ERR((byte) 0x94),// 0x94 Customer(인증서 Version) ID not matched
    GMD_BLE_USER_DATA_LEN_ERR((byte) 0x8E),// 0x8E hasn't Identifier data.(Overflow)
    /**
     * GMD_MOBILE_KEY_FROM_ERR is given -164 directly, a value no single byte can carry.
     */
    GMD_MOBILE_KEY_FROM_ERR(-164);// MobileKey 형식이 맞지 않으면 BLE 프로토콜 전송시 들어옴


    private int value;

    /**
     * The constructor ignores its argument, so value stays 0 for every constant and codes cannot
     * be looked up through it.
     */
    ProtocolStatus(int value) {
    }

}
