/*
 * Holds a Context and the Bluetooth adapter it looks up once. It reports whether Bluetooth is
 * present, enabled and LE-capable, and keeps two RSSI values passed in at construction.
 */
package com.torbezo.dowhatuser_smartkey.p0_doorlock.racosmst;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController;

public class MSTBleUtils {
    /**
     * These are static although set per instance, so the latest constructor or setter call wins
     * across all instances.
     */
    private static int RSSI_Batt;
    private static int RSSI_12V;
    private final BluetoothAdapter mBluetoothAdapter;
    private static final int REQUEST_ENABLE_BT = 2001;
    private final Context mContext;
    public MSTBleUtils(Context context, int key1, int key2){
        mContext = context;
        RSSI_Batt = key1;
        RSSI_12V = key2;
        BluetoothManager bluetoothManager =
                (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter may return null; isBluetoothOn then reports off, and getBluetoothAdapter
        // passes the null on.
        mBluetoothAdapter = bluetoothManager.getAdapter();
    }

    public BluetoothAdapter getBluetoothAdapter() {
        ErrorController.Companion.showMessage("[20220602] getBluetoothAdapter : " + (mBluetoothAdapter != null));
        return mBluetoothAdapter;
    }

    public int getRSSI_Batt(){
        return RSSI_Batt;
    }
    public int getRSSI_12V(){
        return RSSI_12V;
    }

    public void setRSSI_Batt(int _rssi){
        RSSI_Batt = _rssi;
    }
    public void setRSSI_12V(int _rssi){
        RSSI_12V = _rssi;
    }

    public boolean isBluetoothOn() {
        return !(mBluetoothAdapter == null) && mBluetoothAdapter.isEnabled();
    }
    public boolean isBluetoothLeSupported() {
        // Checks only the declared system feature, not whether the adapter exists or is enabled.
        return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }
}
