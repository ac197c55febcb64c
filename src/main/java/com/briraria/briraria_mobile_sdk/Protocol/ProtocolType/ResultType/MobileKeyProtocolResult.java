/*
 * Maps the status byte of a mobile key reply to a result with a readable message, checking the
 * constants in declaration order.
 */
package com.briraria.briraria_mobile_sdk.Protocol.ProtocolType.ResultType;

/**
 * Result code of a V1 mobile key reply; the error codes are those listed in ProtocolStatus.
 */
public enum MobileKeyProtocolResult {

    SUCCESS(0x00, "Open success"),
    /**
     * Shares its message with MOBILE_SUB_TAG_ERR, so getName alone cannot tell 0xA0 from 0x9D.
     */
    MOBILE_NOT_FOUND_TAG_ERR(0xA0, "Sub tag error"),
    MOBILE_NOT_AUTH_ERR(0x9F, "Mobile not authorized."),
    MOBILE_NO_PERMISSION_ERR(0x9E, "No permissions."),
    MOBILE_SUB_TAG_ERR(0x9D, "Sub tag error"),
    MOBILE_DEVICE_AUTH_ERR(0x9C, "Device not authorized"),
    VENDOR_KEY_ERR(0x95, "Check your vendor key"),
    CUSTOMER_ID_DIFF_ERR(0x94, "Customer ID not matched"),
    UNKNOWN(0xFF, "Unknown response byte");

    private final int code;
    private final String name;

    MobileKeyProtocolResult(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static MobileKeyProtocolResult getType(byte code) {
        for (MobileKeyProtocolResult result : values()) {
            // Masking reads the signed byte as 0 to 255: byte -96 becomes 160, which matches 0xA0.
            if (result.code == (code & 0xFF)) {
                return result;
            }
        }
        // Any byte without a constant, such as 0x01, gives UNKNOWN, and so does 0xFF.
        return UNKNOWN;
    }

    public String getName() {
        return name;
    }
}
