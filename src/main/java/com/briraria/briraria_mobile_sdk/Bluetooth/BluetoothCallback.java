/*
 * Callbacks an implementer receives for scan results, repeated sightings of an address with their
 * RSSI, status changes, battery level, messages and permission requests.
 */
package com.briraria.briraria_mobile_sdk.Bluetooth;

import com.briraria.briraria_mobile_sdk.Model.BrirariaDevice;

public interface BluetoothCallback {
    void receiveDuplicateResult(String macAddress, int rssi);

    void receiveScanResult(BrirariaDevice scannedDevice);

    void onStatus(BluetoothStatus bluetoothStatus);

    void onBattery(int battery);

    void onMSG(String message);

    void requestPermission();
}
