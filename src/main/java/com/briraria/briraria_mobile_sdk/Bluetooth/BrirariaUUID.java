/*
 * Builds the Bluetooth service and characteristic UUIDs from string resources, so each call needs
 * a Context and parses the resource text again; none of the values are cached.
 */
package com.briraria.briraria_mobile_sdk.Bluetooth;

import android.content.Context;

import com.briraria.briraria_mobile_sdk.R;

import java.util.UUID;

class BrirariaUUID {

    public BrirariaUUID() {
    }

    /**
     * The resource must hold a UUID in the standard hyphenated form, or UUID.fromString throws
     * IllegalArgumentException; the same holds for every method here.
     */
    public static final UUID CCCD(Context cxt) {
        return UUID.fromString(cxt.getString(R.string.cccd));
    }

    public static final UUID DIS_UUID(Context cxt) {
        return UUID.fromString(cxt.getString(R.string.dis_uuid));
    }

    public static final UUID FIRMWARE_REVISON_UUID(Context cxt) {
        return UUID.fromString(cxt.getString(R.string.firmware_revision_uuid));
    }

    public static final UUID RX_CHAR_UUID(Context cxt) {
        return UUID.fromString(cxt.getString(R.string.rx_char_uuid));
    }

    public static final UUID RX_SERVICE_UUID(Context cxt) {
        return UUID.fromString(cxt.getString(R.string.rx_service_uuid));
    }

    public static final UUID TX_CHAR_UUID(Context cxt) {
        return UUID.fromString(cxt.getString(R.string.tx_char_uuid));
    }

    public static final UUID TX_POWER_LEVEL_UUID(Context cxt) {
        return UUID.fromString(cxt.getString(R.string.tx_power_level_uuid));
    }

    public static final UUID TX_POWER_UUID(Context cxt) {
        return UUID.fromString(cxt.getString(R.string.tx_power_uuid));
    }

}
