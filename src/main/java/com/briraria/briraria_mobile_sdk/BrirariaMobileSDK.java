/*
 * Thin facade that forwards every operation to a shared BluetoothManager. initBluetooth must run
 * before any other method, because the others use that field directly.
 */
package com.briraria.briraria_mobile_sdk;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.briraria.briraria_mobile_sdk.Bluetooth.BluetoothCallback;
import com.briraria.briraria_mobile_sdk.Bluetooth.BluetoothManager;
import com.briraria.briraria_mobile_sdk.Model.LatchMode;

public class BrirariaMobileSDK {
    /**
     * Stays null after construction and is set only by initBluetooth, so calling simpleOpen,
     * mobileKeyOpen, connectToDevice or stopScan earlier throws NullPointerException.
     */
    BluetoothManager bluetoothManager;

    public BrirariaMobileSDK() {

    }

    /**
     * Passes every argument unchanged and in the same order; BluetoothManager decides what the
     * durations and trial mean.
     */
    public void simpleOpen(String latchName, String privateKey, String publicKey, String pubKey, String sign, String pubKeyHeader, String pubKeyFooter, String charUUID, boolean createLog, int scanDuration, int connectDuration, int sendDataDuration, LatchMode mode, int trial) {
        bluetoothManager.simpleOpen(latchName, privateKey, publicKey, pubKey, sign, pubKeyHeader, pubKeyFooter, charUUID, createLog, scanDuration, connectDuration, sendDataDuration, mode, trial);
    }

    public void mobileKeyOpen(String latchName, String unitID, String privateKey, String publicKey, String pubKey, int scanDuration, int connectDuration, String charUUID) {
        bluetoothManager.mobileKeyOpen(latchName, unitID, privateKey, publicKey, pubKey, scanDuration, connectDuration, charUUID);
    }

    /**
     * Registers the callback on the instance before starting Bluetooth, so results raised during
     * initialisation reach it.
     */
    public void initBluetooth(Context context, BluetoothCallback bluetoothCallback) {
        this.bluetoothManager = BluetoothManager.getInstance(context);
        this.bluetoothManager.setCallback(bluetoothCallback);
        this.bluetoothManager.initBluetooth();
    }

    public void connectToDevice(BluetoothDevice device) {
        this.bluetoothManager.connectToDevice(device);
    }

    public void connectToDevice(BluetoothDevice device , String privateKey , String publicKey , String deviceName) {
        this.bluetoothManager.connectToDevice(device, privateKey, publicKey, deviceName);
    }

    public void stopScan() {
        this.bluetoothManager.stopScan();
    }
}
