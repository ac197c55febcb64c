/*
 * Byte constants for the BLE protocol: framing bytes, top-level tags, and request/response command
 * codes. In most request/response pairs the response is the request minus 0x20, for example
 * CMD_MOBILE_REQ 0x6D to CMD_MOBILE_RES 0x4D and CMD_AUTH_SECURE_ECDH_REQ 0x65 to 0x45.
 * BLE_USER_FREE_RES_V2 and BLE_ADMIN_AUDIT_RES_V2 do not follow that rule.
 */
package com.briraria.briraria_mobile_sdk.Protocol;

public class ProtocolCMD {

    /**
     * ProtocolAnalyzer.receive returns this while an ECDH response still needs more data. 0xFF
     * differs from every other constant in this class.
     */
    public static final byte WAITING = (byte) 0xFF;
    // 1. ASCII 코드 값
    public static final byte START = (byte) 0x40;
    /**
     * ACK and NAK can arrive as one-byte frames, which ProtocolAnalyzer tests before any parsing.
     */
    public static final byte ACK = (byte) 0x06;
    public static final byte NAK = (byte) 0x15;
    public static final byte STX = (byte) 0x02;
    public static final byte ETX = (byte) 0x03;
    /**
     * Written at offset 6 of every V2 frame built by ProtocolPacketMaker and MobileKeyProtocol.
     */
    public static final int SUB_TAG_COUNT = 1;
    public static final byte SETUP_TAG = (byte) 0x81;   // 0x81 MDI Admin
    public static final byte MASTER_TAG = (byte) 0x82;   // 0x82
    public static final byte AUDIT_TRAIL_TAG = (byte) 0x84;   // 0x84
    public static final byte LOCK_INFO_TAG = (byte) 0x83;   // 0x83
    public static final byte MOBILE_TAG_OFFSET = (byte) 0x80; // MOBILE TAG OFFSET
    /**
     * First byte of each V2 frame built in this package; COMM_1 and MOBILE_TAG_OFFSET share the
     * value 0x80.
     */
    public static final byte COMM = (byte) 0x80;
    public static final byte COMM_1 = (byte) 0x80;
    public static final byte COMM_RES = (byte) 0xF0; // 0xF0 RESPONSE
    // BLE Master Sub Tag
    public static final byte BLE_ADMIN_MASTER1_REQ = (byte) 0x61;
    public static final byte BLE_ADMIN_MASTER1_RES = (byte) 0x41;
    public static final byte BLE_ADMIN_MASTER2_REQ = (byte) 0x6A;
    public static final byte BLE_ADMIN_MASTER3_RES = (byte) 0x4A;
    // Mobile Tag
    public static final byte CMD_MOBILE_REQ = (byte) 0x6D;
    public static final byte CMD_MOBILE_RES = (byte) 0x4D;
    public static final byte CMD_AUTH_INSECURE_RES = (byte) 0x50;
    public static final byte BLE_USER_FREE_REQ = (byte) 0x66;
    public static final byte BLE_USER_FREE_RES = (byte) 0x46;
    public static final byte BLE_USER_ASSIGN_REGISTER_REQ = (byte) 0x72;
    public static final byte BLE_USER_ASSIGN_REGISTER_RES = (byte) 0x52;
    public static final byte BLE_USER_ACCESS_RES = (byte) 0x43;
    public static final byte CMD_USER_ASSIGN_OPEN_REQ = (byte) 0x6F;
    public static final byte CMD_USER_ASSIGN_OPEN_RES = (byte) 0x4F;
    public static final byte BLE_USER_FREE_RES_V2 = (byte) 0x67;
    public static final byte BLE_ADMIN_LOCK_INFO_REQ = (byte) 0x6E;
    public static final byte BLE_ADMIN_LOCK_INFO_RES = (byte) 0x4E;
    public static final byte BLE_ADMIN_AUDIT_REQ = (byte) 0x6C;
    public static final byte BLE_ADMIN_AUDIT_RES_V1 = (byte) 0x4C;
    public static final byte BLE_ADMIN_AUDIT_RES_V2 = (byte) 0x8C;

    // CMD Simple OPEN
    public static final byte CMD_SIMPLE_OPEN_REQ = (byte) 0x30;
    public static final byte CMD_SIMPLE_OPEN_RES_1 = (byte) 0x31;
    public static final byte CMD_SIMPLE_OPEN_RES_2 = (byte) 0x32;

    // VendorKey
    public static final byte CMD_AUTH_SECURE_ECDH_REQ = (byte) 0x65;   // BLE Authentication Secure
    /**
     * Finding this command at index 3 of a V1 buffer is what switches ProtocolAnalyzer to V2.
     */
    public static final byte CMD_AUTH_SECURE_ECDH_RES = (byte) 0x45;   // BLE Authentication Secure

    /**
     * MobileKeyProtocol and MobileSyncProtocol both queue a V1 packet of this command as packet 0.
     */
    public static final byte SUB_CMD_AUTHENTICATION_REQ = (byte) 0x70;

}
