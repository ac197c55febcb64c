/*
 * Runs one door-open attempt against a nearby BLE lock reader. mstOpenDoor starts a scan, and
 * onLeScan picks the first reader that passes the signal, system-code and type checks. The GATT
 * callbacks then walk a fixed chain: service discovery, enabling indications, challenge check, app
 * response, device-response check, an optional reader-name request, up to four key-data blocks,
 * then key result and door state. Each step is a Runnable posted on mHandler, and each wait has a
 * timeout Runnable that compares lvl with the stage it guards. rxMode decides which notifications
 * are acted on, rxBuf/rx reassemble multi-block notifications, and every outcome is a local
 * broadcast ending in ACTION_FINISH_OPEN.
 */
package com.torbezo.dowhatuser_smartkey.p0_doorlock.racosmst;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Lint's permission check is suppressed for the whole class, so the app must already hold the
 * Bluetooth scan and connect permissions before mstOpenDoor is called.
 */
@SuppressLint("MissingPermission")
public class MSTBleInterface {
    /**
     * Set only in onServicesDiscovered and reset to null there first; when the service or either
     * characteristic is missing, both may stay null and no later step is scheduled.
     */
    private BluetoothGattCharacteristic mstReadCharacteristic;
    private BluetoothGattCharacteristic mstWriteCharacteristic;
    /**
     * Non-null while a connection exists or is being opened; connectToDevice does nothing while it
     * is set. It is cleared only by the disconnect branch of onConnectionStateChange or by
     * closeGattErr.
     */
    private BluetoothGatt mGatt;
    private final MSTBleUtils mBluetoothUtils;
    private final MSTsmartkey mSmartkey;
    private final Context mContext;
    private MSTBleDevice mstBleDevice;
    /**
     * Last app response written; onCharacteristicWrite compares the written value with it by
     * reference (==), so only this exact array starts the device-response wait.
     */
    private byte[] mResponseData = new byte[17];
    private BluetoothLeScanner mBleScanner;

    // For multi-block reception

    private byte[] rxBuf;
    /**
     * Write cursor over rxBuf while a multi-block notification is being assembled; null until the
     * first block of such a message arrives.
     */
    private ByteBuffer rx;

    // For Scan

    private boolean mScanning;

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the constructor must
     * run on a Looper thread; every step and timeout Runnable runs there.
     */
    private final Handler mHandler;

    //  For Auth

    private boolean mNotiEnabled;
    /**
     * Set on the first challenge timeout so that the next one reports ERROR_ENABLE_NOTIFY instead
     * of retrying again.
     */
    private boolean mNoti;
    /**
     * Same one-retry guard for the device response: the first timeout resends the app response,
     * the second gives up.
     */
    private boolean mWaitResp;

    /**
     * lvl counts progress: 0 start, 1 connected, 3 services found, 4 indications requested, 5
     * challenge, 6 response sent, 7 device response, 8 key block sent, 9 key result, 10 door
     * state. rxMode holds an RX_MODE_ value, or -1 while no reader is chosen.
     */
    private int lvl, rxMode;

    /**
     * One Runnable per CALLBACK_ id, built once in the constructor; removeCallbacks matches by
     * instance, so these same objects must be used to post and to cancel each step.
     */
    private final Runnable rDiscover_Devices;
    private final Runnable rConnect_Discover_Services;
    private final Runnable rWait_Device_Challenge;
    private final Runnable rApp_Response;
    private final Runnable rWait_Device_Response;
    private final Runnable rSend_Keydata;
    private final Runnable rSend_Keydata2;
    private final Runnable rSend_Keydata3;
    private final Runnable rSend_Keydata4;
    private final Runnable rWait_Key_Message_Data;
    private final Runnable rWait_Door_State;
    private final Runnable rWait_Disconnect;
    private final Runnable rTimeout;
    private final Runnable rTimeout_disc_service;

    private final Runnable rDelay_DeviceName;
    private final Runnable rTimeout_DeviceName;
    private final Runnable rTimeout_OverallTimeout;
    private final Runnable rWait_Door_StateEx;

    //  Public broadcasts

    public static final String ACTION_START_OPEN = "com.messerschmitt.mstblelib.ACTION_START_OPEN";
    public static final String ACTION_FINISH_OPEN = "com.messerschmitt.mstblelib.ACTION_FINISH_OPEN";
    public static final String ACTION_CONNECT_TO = "com.messerschmitt.mstblelib.ACTION_CONNECT_TO";
    public static final String ACTION_OPEN_THE_DOOR = "com.messerschmitt.mstblelib.ACTION_OPEN_THE_DOOR";
    public static final String ACTION_OPEN_THE_DOOR_FAILED = "com.messerschmitt.mstblelib.ACTION_OPEN_THE_DOOR_FAILED";
    public static final String ACTION_SCAN_TIMEOUT = "com.messerschmitt.mstblelib.ACTION_SCAN_TIMEOUT";
    public static final String ACTION_SPECIAL_NAME = "com.messerschmitt.mstblelib.ACTION_SPECIAL_NAME";

    /**
     * Carries a String (reader name, failure text) or an int (device number), depending on the
     * action.
     */
    public static final String EXTRA_DATA = "com.messerschmitt.mstblelib.EXTRA_DATA";

    public static final String ERROR_AUTH_FAILED = "com.messerschmitt.mstblelib.ERROR_AUTH_FAILED";
    public static final String ERROR_CONNECT = "com.messerschmitt.mstblelib.ERROR_CONNECT";
    public static final String ERROR_DEVICE_RESPONSE = "com.messerschmitt.mstblelib.ERROR_DEVICE_RESPONSE";
    public static final String ERROR_DISCOVER_SERVICES = "com.messerschmitt.mstblelib.ERROR_DISCOVER_SERVICES";
    public static final String ERROR_ENABLE_NOTIFY = "com.messerschmitt.mstblelib.ERROR_ENABLE_NOTIFY";
    public static final String ERROR_KEY_RESULT = "com.messerschmitt.mstblelib.ERROR_KEY_RESULT";
    public static final String ERROR_DOOR_STATE = "com.messerschmitt.mstblelib.ERROR_DOOR_STATE";

    /**
     * The ids only select a branch in runnables(); each Runnable captures its id, and none is sent
     * as a Handler message.
     */
    private final static int CALLBACK_DISCOVER_DEVICES = 0; // scan period is over
    private final static int CALLBACK_CONNECT_DISCOVER_SERVICES = 1; // services discovered, enable notification

    private final static int CALLBACK_WAIT_DEVICE_CHALLENGE = 2; // waiting for the device challenge
    private final static int CALLBACK_APP_RESPONSE = 3; // sends the app response
    private final static int CALLBACK_WAIT_DEVICE_RESPONSE = 4; // waiting for the device response
    private final static int CALLBACK_SEND_KEYDATA = 5; // indicates sending first block of data
    private final static int CALLBACK_SEND_KEYDATA2 = 6; // indicates sending second block of data
    private final static int CALLBACK_SEND_KEYDATA3 = 7; // indicates sending third block of data
    private final static int CALLBACK_SEND_KEYDATA4 = 8; // indicates sending fourth block of data
    private final static int CALLBACK_WAIT_KEY_MESSAGE_DATA = 9; // waiting for the key result
    private final static int CALLBACK_WAIT_DOOR_STATE = 10; // waiting for the door state
    private final static int CALLBACK_WAIT_DISCONNECT = 11; // indicates disconnection of MST Key

    private final static int CALLBACK_TIMEOUT = 12; // indicates timeout error
    private final static int CALLBACK_TIMEOUT_DISCOVER_SERVICES = 13; // indicates timeout in service discovery
    private final static int CALLBACK_DELAY_DEVICENAME = 14; // requests the reader description
    private final static int CALLBACK_TIMEOUT_DEVICENAME = 15; // reader description not received

    private final static int CALLBACK_OVERALL_TIMEOUT = 16; // connection took too long

    private final static int CALLBACK_WAIT_DOOR_STATE_EX = 17; // waiting for the detailed door state

    // Modes

    private final static int RX_MODE_AUTH = 0;
    /**
     * Only in this mode are notifications with an unknown first byte taken as the reader-name
     * reply.
     */
    private final static int RX_MODE_NAME = 1;
    private final static int RX_MODE_KEY = 2;

    private final static int RX_MODE_SCAN = 4;
    /**
     * Set after a two-byte door-state reply; a disconnect in this mode only resets rxMode to
     * RX_MODE_KEY and skips the close and finish steps.
     */
    private final static int RX_MODE_KEY_EX = 5;

    /**
     * LocalBroadcastManager keeps these broadcasts inside the app process; receivers must register
     * with the same manager to get them.
     */
    private void broadcastUpdate(final String action) {
        final Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    private static final String TAG = "SMARTKEY";

    private void broadcastUpdate(final String action, String data) {
        final Intent intent = new Intent(action);
        intent.putExtra(EXTRA_DATA, data);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    private void broadcastUpdate(final String action, int data) {
        final Intent intent = new Intent(action);
        intent.putExtra(EXTRA_DATA, data);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    //SETUP

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MSTBleInterface(MSTBleUtils mBluetoothUtils, Context context, MSTsmartkey mSmartkey) {
        this.mBluetoothUtils = mBluetoothUtils;
        this.mSmartkey = mSmartkey;
        this.mContext = context;
        mBleScanner = mBluetoothUtils.getBluetoothAdapter().getBluetoothLeScanner();
        // Each field below is built by runnables(), so they must exist before any scan or GATT
        // callback can post them.
        mHandler = new Handler();
        rDiscover_Devices = runnables(CALLBACK_DISCOVER_DEVICES);
        rConnect_Discover_Services = runnables(CALLBACK_CONNECT_DISCOVER_SERVICES);
        rWait_Device_Challenge = runnables(CALLBACK_WAIT_DEVICE_CHALLENGE);
        rApp_Response = runnables(CALLBACK_APP_RESPONSE);
        rWait_Device_Response = runnables(CALLBACK_WAIT_DEVICE_RESPONSE);
        rSend_Keydata = runnables(CALLBACK_SEND_KEYDATA);
        rSend_Keydata2 = runnables(CALLBACK_SEND_KEYDATA2);
        rSend_Keydata3 = runnables(CALLBACK_SEND_KEYDATA3);
        rSend_Keydata4 = runnables(CALLBACK_SEND_KEYDATA4);
        rWait_Key_Message_Data = runnables(CALLBACK_WAIT_KEY_MESSAGE_DATA);
        rWait_Door_State = runnables(CALLBACK_WAIT_DOOR_STATE);
        rWait_Disconnect = runnables(CALLBACK_WAIT_DISCONNECT);
        rTimeout = runnables(CALLBACK_TIMEOUT);
        rTimeout_disc_service = runnables(CALLBACK_TIMEOUT_DISCOVER_SERVICES);
        rDelay_DeviceName = runnables(CALLBACK_DELAY_DEVICENAME);
        rTimeout_DeviceName = runnables(CALLBACK_TIMEOUT_DEVICENAME);
        rTimeout_OverallTimeout = runnables(CALLBACK_OVERALL_TIMEOUT);

        rWait_Door_StateEx = runnables(CALLBACK_WAIT_DOOR_STATE_EX);

        mScanning = false;

        mNotiEnabled = false;
        mNoti = false;
        mWaitResp = false;
        mResponseData = null;

        // -1 is what lets onLeScan accept a reader; any other mode makes later scan results be
        // ignored.
        rxMode = -1;
    }

    // SCANNING

    private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {

            ErrorController.Companion.showMessage("[20220602] scanned raw : " + device.getName());

            // Only advertised names of exactly 8 characters go on to MSTBleDevice; unnamed devices
            // are skipped.
            if(device.getName() != null && device.getName().length() == 8){
                ErrorController.Companion.showMessage("[20220602] scanned : " + device.getName());
                if(rxMode < 0){
                    MSTBleDevice mstDevice = new MSTBleDevice(device);
                    int RSSIlimit;
                    // The threshold depends on the reader's power flag: getRSSI_12V() when it is
                    // set, getRSSI_Batt() otherwise. The signal must be strictly greater than it.
                    RSSIlimit = mstDevice.getmDevicePowerFlag() ? (mBluetoothUtils.getRSSI_12V()) : (mBluetoothUtils.getRSSI_Batt());
                    if (rssi > RSSIlimit) {
                        // System codes are compared modulo 1024 via mod, which never returns a
                        // negative value; 2050 and 1026 both give 2 and match.
                        if (mod(mstDevice.getmDeviceSystemCode(), 1024) == mod(mSmartkey.getSystemcode(), 1024)) {
                            if (mstDevice.getmDeviceType() != 15) {
                                // && binds tighter than ||, so this accepts type 1, type 8, or
                                // type 0 only when its device number is in mSmartkey.Rooms().
                                if (mstDevice.getmDeviceType() == 1 || mstDevice.getmDeviceType() == 8 || mSmartkey.Rooms().contains(mstDevice.getmDeviceNumber()) && mstDevice.getmDeviceType() == 0) {
                                    // Stopping here also cancels rDiscover_Devices, so no
                                    // ACTION_SCAN_TIMEOUT follows. rTimeout stays armed until the
                                    // connection reports connected.
                                    scanLeDevice(-1, false);
                                    rxMode = RX_MODE_SCAN;
                                    mstBleDevice = mstDevice;
                                    connectToMstDevice(mstDevice);
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * With enable, arms rDiscover_Devices after callBackDelayMs (end of the scan period) and
     * rTimeout after 10 s, then starts the LE scan; a second enable while scanning does nothing.
     * Without enable, the delay is unused, only the scan-period Runnable is cancelled, and
     * rTimeout keeps running.
     */
    private void scanLeDevice(int callBackDelayMs, final boolean enable) {

        if (enable) {
            if (mScanning) {

                // do nothing

            } else {

                mHandler.postDelayed(rDiscover_Devices, callBackDelayMs);
                mHandler.postDelayed(rTimeout, 10000L);

                mScanning = true;
                boolean scanRet = mBluetoothUtils.getBluetoothAdapter().startLeScan(mLeScanCallback);

                ErrorController.Companion.showMessage("[20220602] scan started : " + scanRet);
            }
        } else {
            mScanning = false;
            mHandler.removeCallbacks(rDiscover_Devices);
            mBluetoothUtils.getBluetoothAdapter().stopLeScan(mLeScanCallback);
        }
    }

    /**
     * Unlike scanLeDevice(…, false), this cancels rTimeout and leaves rDiscover_Devices alone; it
     * is used once the scan period has already ended.
     */
    private void stopLeScan() {
        mScanning = false;
        mHandler.removeCallbacks(rTimeout);
        mBluetoothUtils.getBluetoothAdapter().stopLeScan(mLeScanCallback);
    }

    //  CONNECTING

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        // New services discovered
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // On any failed lookup below, the method returns without scheduling the next step. The
            // discovery timeout is already cancelled, so only the overall timeout from
            // connectToDevice ends the attempt.
            mstReadCharacteristic = null;
            mstWriteCharacteristic = null;
            lvl = 3;
            mHandler.removeCallbacks(rTimeout_disc_service);
            if (gatt == null) {
                return;
            }
            BluetoothGattService sv = gatt.getService(MSTUtils.MSTPrivateServiceUUID);
            if (sv == null) {
                return;
            }
            mstReadCharacteristic = sv.getCharacteristic(MSTUtils.MSTReadCharacteristicUUID);
            if (mstReadCharacteristic == null) {
                return;
            }
            mstWriteCharacteristic = sv.getCharacteristic(MSTUtils.MSTWriteCharacteristicUUID);
            if (mstWriteCharacteristic == null) {
                return;
            }
            // Indications are enabled 300 ms after discovery rather than directly inside this
            // callback.
            mHandler.postDelayed(rConnect_Discover_Services, 300L);
        }

        // Callback indicating what action to perform when there is a change in connection state
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

            // 0 and 2 are the BluetoothProfile STATE_DISCONNECTED and STATE_CONNECTED values.
            if (newState == 0) {

                // A disconnect during the extended door-state wait only drops back to key mode.
                // rWait_Door_StateEx still fires later.
                if(rxMode == RX_MODE_KEY_EX)
                    rxMode = RX_MODE_KEY;
                else{
                    // A normal disconnect cancels all pending end-of-attempt timers, closes the
                    // GATT, forgets the reader and reports ACTION_FINISH_OPEN.
                    mHandler.removeCallbacks(rTimeout_OverallTimeout);
                    mHandler.removeCallbacks(rTimeout);
                    mHandler.removeCallbacks(rWait_Disconnect);
                    try {

                        if (mGatt != null) {
                            mGatt.close();
                            mGatt = null;
                        }
                        mstBleDevice = null;
                        broadcastUpdate(ACTION_FINISH_OPEN);
                    } catch (UnknownError e) {
                        // empty
                    }
                }

            } else if (newState == 2) {
                // Once connected, discovery must report within 3 s or ERROR_DISCOVER_SERVICES ends
                // the attempt. The 10 s scan-to-connect timeout is cancelled here.
                mHandler.postDelayed(rTimeout_disc_service, 3000L);
                mHandler.removeCallbacks(rTimeout);
                lvl = 1;
                scanLeDevice(-1, false);
                gatt.discoverServices();
            }
        }

        // Indicating some change has happened on MST Key
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Every notification or indication goes through the same parser, whatever the current
            // stage.
            byte[] b = characteristic.getValue();

            checkCharacteristicChange(b);
        }


        // A write to the MST Key has completed
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // 0 is GATT_SUCCESS; a failed write schedules nothing, and the pending timeout for
            // that stage takes over.
            if (status == 0) {

                try {
                    // Writes are matched by array identity: the written value is compared with
                    // mResponseData and with each getKeydataBlk array. So block n+1 goes out 50 ms
                    // after block n completes, as long as getKeydataBlk returns the arrays
                    // sendBlock wrote.
                    if (characteristic.getValue() == mResponseData) waitForDeviceResponse();

                    if (characteristic.getValue() == mstBleDevice.getKeydataBlk(0))
                        mHandler.postDelayed(rSend_Keydata2, 50L);

                    if (characteristic.getValue() == mstBleDevice.getKeydataBlk(1))
                        mHandler.postDelayed(rSend_Keydata3, 50L);

                    // After block 2, a fourth block is sent only when block 3 is longer than 16
                    // bytes; otherwise the key result is awaited for 1.5 s.
                    if (characteristic.getValue() == mstBleDevice.getKeydataBlk(2)) {
                        if (mstBleDevice.getKeydataBlk(3).length > 16)
                            mHandler.postDelayed(rSend_Keydata4, 50L);
                        else mHandler.postDelayed(rWait_Key_Message_Data, 1500L);
                    }

                    if (characteristic.getValue() == mstBleDevice.getKeydataBlk(3))
                        mHandler.postDelayed(rWait_Key_Message_Data, 1500L);

                } catch (UnknownError e) {
                    // Silently ignore
                }
            }
        }

        // Called after the notification descriptor of the MST Key was written
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Before the challenge stage (lvl below 5), a finished descriptor write clears
            // mResponseData; from lvl 5 on it is kept.
            if (lvl < 5) mResponseData = null;
        }
    };

    /**
     * Connects only when the device's LRC check passes. The broadcast and connection use the
     * mstBleDevice field, which onLeScan sets to the same device just before calling.
     */
    private void connectToMstDevice(MSTBleDevice mstBleDevice) {
        if (mstBleDevice.getmIsLrcCorrect()) {
            broadcastUpdate(ACTION_CONNECT_TO, this.mstBleDevice.getmDeviceNumber());
            connectToDevice(this.mstBleDevice.getDevice());
        }
    }

    /**
     * Arms a 10 s overall timeout that ends in closeGattErr unless closeGatt,
     * disconnectFromMstDevice or a disconnect cancels it first.
     */
    private void connectToDevice(final BluetoothDevice device) {
        if (mGatt == null) {
            mHandler.postDelayed(rTimeout_OverallTimeout, 10000L);

            // connectGatt is issued on the main looper, so mGatt is still null until that posted
            // Runnable has run.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {

                @Override
                public void run() {
                    mGatt = device.connectGatt(mContext, false, gattCallback);
                }
            });
        }
    }

    /**
     * Each Runnable branches on its captured id. Timeout branches check lvl against the stage they
     * guard, so a step that already moved lvl past it turns the timeout into a no-op.
     */
    private Runnable runnables(final int callbackId) {
        return new Runnable() {

            @Override
            public void run() {
                switch (callbackId) {
                    case CALLBACK_DISCOVER_DEVICES:
                        broadcastUpdate(ACTION_SCAN_TIMEOUT);
                        mHandler.removeCallbacks(rTimeout);
                        stopLeScan();
                        return;
                    // Services are ready: switch to auth parsing and request indications.
                    case CALLBACK_CONNECT_DISCOVER_SERVICES:
                        rxMode = RX_MODE_AUTH;
                        enableNotification();
                        return;
                    case CALLBACK_WAIT_DEVICE_CHALLENGE:
                        // No challenge within 400 ms: the first time, indications are requested
                        // again; the second time, ERROR_ENABLE_NOTIFY is sent and the link is
                        // dropped.
                        if (lvl < 5 && !mNotiEnabled) {
                            if (!mNoti) {
                                mNoti = true;
                                enableNotification();
                            } else {
                                broadcastUpdate(ERROR_ENABLE_NOTIFY);
                                closeGatt();
                            }
                        }
                        return;
                    case CALLBACK_APP_RESPONSE:
                        sendAppResponse(mstBleDevice.getAppResponseChallenge());
                        return;
                    case CALLBACK_WAIT_DEVICE_RESPONSE:
                        // No device response within 600 ms of the app-response write: resend once,
                        // then disconnect with ERROR_DEVICE_RESPONSE.
                        if (lvl < 7) {
                            if (!mWaitResp) {
                                mWaitResp = true;
                                mHandler.removeCallbacks(rWait_Device_Response);
                                sendAppResponse(mstBleDevice.getAppResponseChallenge());
                            } else {
                                disconnectFromMstDevice();
                                broadcastUpdate(ERROR_DEVICE_RESPONSE);
                            }


                        }
                        return;
                    // First key block; rxMode becomes RX_MODE_KEY so that key-result and
                    // door-state replies are accepted.
                    case CALLBACK_SEND_KEYDATA:
                        rxMode = RX_MODE_KEY;
                        sendBlock(0);
                        return;
                    case CALLBACK_SEND_KEYDATA2:
                        sendBlock(1);
                        return;
                    case CALLBACK_SEND_KEYDATA3:
                        sendBlock(2);
                        return;
                    case CALLBACK_SEND_KEYDATA4:
                        sendBlock(3);
                        return;
                    case CALLBACK_WAIT_KEY_MESSAGE_DATA:
                        // lvl below 9 means no key result arrived within 1.5 s of the last block.
                        if (lvl < 9) {
                            broadcastUpdate(ERROR_KEY_RESULT);
                            disconnectFromMstDevice();
                        }
                        return;
                    case CALLBACK_WAIT_DOOR_STATE:
                        // lvl below 10 means no door state arrived within 5 s of the key result.
                        if (lvl < 10) {
                            disconnectFromMstDevice();
                            broadcastUpdate(ERROR_DOOR_STATE);
                        }
                        return;
                    // 2 s after disconnectFromMstDevice, closeGatt asks the stack to disconnect;
                    // the disconnect callback then closes and finishes.
                    case CALLBACK_WAIT_DISCONNECT:
                        closeGatt();
                        return;
                    // Only reports an error; the connection is not closed from this branch.
                    case CALLBACK_WAIT_DOOR_STATE_EX:
                        if (lvl < 10) {
                            broadcastUpdate(ERROR_DOOR_STATE);
                        }
                        return;
                    // The reader did not connect within 10 s of scan start.
                    case CALLBACK_TIMEOUT:
                        broadcastUpdate(ERROR_CONNECT);
                        closeGatt();
                        return;
                    case CALLBACK_TIMEOUT_DISCOVER_SERVICES:
                        // After reporting, this case falls through to the immediate close used by
                        // the overall timeout.
                        broadcastUpdate(ERROR_DISCOVER_SERVICES);
                        // falls through: close the connection as well
                    case CALLBACK_OVERALL_TIMEOUT:
                        closeGattErr();
                        return;
                    // Reader types 1 and 8 ask for their name before key data is sent.
                    case CALLBACK_DELAY_DEVICENAME:
                        rxMode = RX_MODE_NAME;
                        getReaderDescription();
                        return;
                    // No name within 500 ms: key data is sent anyway.
                    case CALLBACK_TIMEOUT_DEVICENAME:
                        getRoomNameFailed();
                        return;
                    default:
                        return;
                }
            }
        };
    }

    // READ NOTIFICATIONS
    private void checkCharacteristicChange(byte[] data) {
        // Empty or null values are ignored and leave any partial assembly as it is.
        if (data == null || data.length == 0) {
            return;
        }
        // A first byte equal to 255 (as read by ByteAsInt) ends the session through the normal
        // disconnect path.
        if (MSTUtils.ByteAsInt(data[0]) == 255) {
            deviceTimeout();
            return;
        }
        if (data.length > 1) {
            // A non-zero high nibble in the header marks a multi-block message; a low nibble of 0
            // marks its first block, which allocates a new buffer.
            if ((MSTUtils.ByteAsInt(data[0]) & 0xf0) > 0) {
                if ((MSTUtils.ByteAsInt(data[0]) & 0xf) == 0) {
                    // Size is (high nibble + 1) × notification length − 1. For header 0x20 with
                    // 17-byte notifications, (2+1)×17−1 = 50 bytes, all set to -1 before the
                    // payloads are appended.
                    rxBuf = new byte[((MSTUtils.ByteAsInt(data[0]) >> 4 ) + 1) * data.length - 1];
                    for (int i = 0; i < rxBuf.length; i++) {
                        rxBuf[i] = -1;
                    }
                    rx = ByteBuffer.wrap(rxBuf);
                }
                // A block with no started buffer, or one that would overflow it, is dropped.
                if (rx == null || rx.remaining() < data.length - 1) {
                    return;
                }
                rx.put(Arrays.copyOfRange(data, 1, data.length));
            } else {
                // Single-block message: the payload is everything after the header byte.
                rxBuf = Arrays.copyOfRange(data, 1, data.length);
            }
            // Dispatch waits until the high nibble equals the low nibble. For headers 0x20, 0x21,
            // 0x22, the first two return here and 0x22 proceeds. A single block passes only when
            // its low nibble is also 0.
            if (MSTUtils.ByteAsInt(data[0]) >> 4 != (MSTUtils.ByteAsInt(data[0]) & 0xf)) {
                return;
            }
        } else {
            // A one-byte value is kept whole, with no header stripped.
            rxBuf = Arrays.copyOf(data, data.length);
        }
        if (rxBuf.length > 0) {
            // The first payload byte selects the message kind: 1 auth, 2 key/door state, 3 auth
            // failure, anything else a name reply. -1 and 0 are ignored.
            switch (rxBuf[0]) {
                case -1:
                case 0:
                    return;
                case 1:
                    if (rxMode == RX_MODE_AUTH) {
                        // The second byte is masked with decimal 110. Masked 4 gives an 11-byte
                        // device response and masked 6 a 16-byte one. The listed break cases fall
                        // through to the challenge handling below, and any other value aborts with
                        // notSupportedAuthMode.
                        switch (rxBuf[1] & 110) {
                            case 2:
                                break;
                            case 3:
                                break;
                            case 4:
                                if (rxBuf.length > 10) {
                                    mHandler.removeCallbacks(rWait_Device_Response);
                                    deviceResponse(Arrays.copyOf(rxBuf, 11));
                                }
                                return;
                            case 6:
                                if (rxBuf.length > 15) {
                                    mHandler.removeCallbacks(rWait_Device_Response);
                                    deviceResponse(Arrays.copyOf(rxBuf, 16));
                                }
                                return;
                            case 16:
                                break;
                            case 17:
                                break;
                            case 18:
                                break;
                            case 19:
                                break;
                            default:
                                notSupportedAuthMode();
                                return;
                        }
                        // A challenge needs at least 16 bytes; shorter ones are ignored, leaving
                        // the challenge timeout to act.
                        if (rxBuf.length > 15) {
                            mHandler.removeCallbacks(rWait_Device_Challenge);
                            mNotiEnabled = true;
                            deviceChallenge(Arrays.copyOf(rxBuf, 16));
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                case 2:
                    if (rxMode == RX_MODE_KEY) {
                        // In key mode the reply length tells the message apart: 16 bytes is the
                        // key result, 1 byte the door state, and 2 bytes an announcement of a
                        // detailed door state.
                        if (rxBuf.length == 16) {
                            mHandler.removeCallbacks(rWait_Key_Message_Data);
                            decodeKeyResult(Arrays.copyOf(rxBuf, 16));
                            return;
                        }

                        if (rxBuf.length == 1) {
                            mHandler.removeCallbacks(rWait_Door_State);
                            doorStateReceived();
                            return;
                        }
                        if (rxBuf.length == 2) {
                            // Switches to the extended wait: the 5 s door-state timeout is
                            // replaced by a 4 s one that only reports an error.
                            rxMode = RX_MODE_KEY_EX;
                            mHandler.removeCallbacks(rWait_Door_State);
                            mHandler.postDelayed(rWait_Door_StateEx, 4000L);
                            return;
                        }
                        return;
                    }
                    return;
                case 3:
                    // Second byte values 1 to 8 all lead to authFailed; other values and one-byte
                    // messages are ignored.
                    if (rxBuf.length > 1) {
                        switch (rxBuf[1]) {
                            case 1:
                                break;
                            case 2:
                                break;
                            case 3:
                                break;
                            case 4:
                                break;
                            case 5:
                                break;
                            case 6:
                                break;
                            case 7:
                                break;
                            case 8:
                                break;
                            default:
                                return;
                        }
                        authFailed();
                        return;
                    }
                    return;
                default:
                    // Outside name mode, unknown message kinds are dropped.
                    if (rxMode == RX_MODE_NAME) {
                        publishRoomName(rxBuf);
                    }
                    return;
            }
        }
    }

    /**
     * The error is broadcast only while authenticating, but the link is dropped in every mode.
     */
    private void notSupportedAuthMode() {
        if (rxMode == RX_MODE_AUTH) {
            broadcastUpdate(ERROR_AUTH_FAILED);
        }
        disconnectFromMstDevice();
    }

    /**
     * Also cancels the key-result wait, since this can arrive after key data was sent. In key mode
     * no error is broadcast, only a disconnect.
     */
    private void authFailed() {
        mHandler.removeCallbacks(rWait_Key_Message_Data);

        if (rxMode == RX_MODE_AUTH) {
            broadcastUpdate(ERROR_AUTH_FAILED);
        }
        disconnectFromMstDevice();
    }

    /**
     * Falls back to sending key data, as if the name had arrived.
     */
    private void getRoomNameFailed() {
        mHandler.postDelayed(rSend_Keydata, 100L);
    }

    private void deviceTimeout() {
        disconnectFromMstDevice();
    }

    /**
     * lvl 10 disarms both door-state timeouts before the normal disconnect.
     */
    private void doorStateReceived() {
        mHandler.removeCallbacks(rWait_Door_State);
        lvl = 10;
        disconnectFromMstDevice();
    }

    /**
     * Cancels the name timeout and schedules key data at once, then builds the name: the long form
     * from bytes 16 to 47 is preferred, then the short form from bytes 0 to 15, then "Special"
     * when both give empty text.
     */
    private void publishRoomName(byte[] nameData) {
        String s = "";
        byte[] shortName = new byte[16];
        byte[] longName = new byte[32];

        mHandler.removeCallbacks(rTimeout_DeviceName);
        mHandler.postDelayed(rSend_Keydata, 100L);

        if (nameData.length > 16) {
            // For a 20-byte reply, bytes 16 to 19 fill longName[0..3] and the rest stays 0; at
            // most 32 bytes are copied even from longer replies.
            for (int i = 16; i < nameData.length && i < 48; i++) {
                longName[i - 16] = nameData[i];
            }

            for (int i = 0; i < shortName.length; i++) {
                shortName[i] = nameData[i];
            }

            s = MSTUtils.byteArrToTxtString(longName);
            if (s.length() < 1) s = MSTUtils.byteArrToTxtString(shortName);
            if (s.length() < 1) s = "Special";
        } else {
            for (int i = 0; i < nameData.length; i++) {
                shortName[i] = nameData[i];
            }

            s = MSTUtils.byteArrToTxtString(shortName);
            if (s.length() < 1) s = "Special";
        }

        broadcastUpdate(ACTION_SPECIAL_NAME, s);
    }

    /**
     * Writes one key block; the next step is chosen by onCharacteristicWrite when this write
     * completes.
     */
    private void sendBlock(int blockNumber) {
        lvl = 8;
        try {
            mstWriteCharacteristic.setValue(mstBleDevice.getKeydataBlk(blockNumber));
            mGatt.writeCharacteristic(mstWriteCharacteristic);
        } catch (UnknownError e) {
            e.printStackTrace();
        }
    }

    /**
     * Key result accepted: lvl 9 and a 5 s door-state wait are set first. A zero at byte 6 counts
     * as the door opening; any other value reports "invalid Key Data".
     */
    private void decodeKeyResult(byte[] keyResult) {
        mHandler.removeCallbacks(rWait_Key_Message_Data);
        mHandler.postDelayed(rWait_Door_State, 5000L);
        lvl = 9;

        if (keyResult[6] == 0) {
            broadcastUpdate(ACTION_OPEN_THE_DOOR);
        } else {
            broadcastUpdate(ACTION_OPEN_THE_DOOR_FAILED, "invalid Key Data");
        }
    }

    /**
     * Started only when the app-response write completes, so the 600 ms is measured from the
     * write, not from the send.
     */
    private void waitForDeviceResponse() {
        mHandler.postDelayed(rWait_Device_Response, 600L);
    }

    /**
     * Marks the challenge stage and clears mResponseData. If MSTBleDevice rejects the challenge,
     * the attempt ends with ERROR_DEVICE_RESPONSE; otherwise the response follows after 100 ms.
     */
    private void deviceChallenge(byte[] challenge) {
        mHandler.removeCallbacks(rWait_Device_Challenge);
        lvl = 5;
        mNotiEnabled = true;
        mResponseData = null;

        if (mstBleDevice.checkDeviceChallenge(challenge)) {
            mHandler.postDelayed(rApp_Response, 100L);
        } else {
            broadcastUpdate(ERROR_DEVICE_RESPONSE);
            disconnectFromMstDevice();
        }
    }

    /**
     * The response is cloned into mResponseData, and that same array is written, which is what
     * lets onCharacteristicWrite recognise its completion by identity.
     */
    @SuppressLint("MissingPermission")
    private void sendAppResponse(byte[] response) {
        lvl = 6;
        mResponseData = response.clone();
        mstWriteCharacteristic.setValue(mResponseData);
        mGatt.writeCharacteristic(mstWriteCharacteristic);
    }

    /**
     * The key data is encoded only after the device response checks out. Types 1 and 8 then
     * request the reader name, and other types send key data; a failed check or failed encoding
     * ends with ERROR_DEVICE_RESPONSE.
     */
    private void deviceResponse(byte[] response) {

        mHandler.removeCallbacks(rWait_Device_Response);
        lvl = 7;
        if (mstBleDevice.checkDecodeDeviceResponse(response)) {

            // Device types 1 and 8 first report their name

            if (mstBleDevice.getmDeviceType() == 1 || mstBleDevice.getmDeviceType() == 8) {
                if (mstBleDevice.encodeSendKeyData(mSmartkey.getKeydata())) {
                    mHandler.postDelayed(rDelay_DeviceName, 100L);
                    return;
                }
            } else if (mstBleDevice.encodeSendKeyData(mSmartkey.getKeydata())) {
                mHandler.postDelayed(rSend_Keydata, 100L);
                return;
            }
        }
        broadcastUpdate(ERROR_DEVICE_RESPONSE);
        disconnectFromMstDevice();

    }

    /**
     * Arms a 500 ms name timeout, then writes the fixed three-byte request; the reply arrives
     * through checkCharacteristicChange in RX_MODE_NAME.
     */
    @SuppressLint("MissingPermission")
    private void getReaderDescription() {
        mHandler.postDelayed(rTimeout_DeviceName, 500L);
        byte[] getDeviceNumberMsg = {0, 2, 1};
        mstWriteCharacteristic.setValue(getDeviceNumberMsg);
        mGatt.writeCharacteristic(mstWriteCharacteristic);
    }

    /**
     * mNotiEnabled is reset and a 400 ms challenge timeout is armed before indications are
     * requested; the reader's first challenge notification is what cancels it.
     */
    @SuppressLint("MissingPermission")
    private void enableNotification() {
        try {
            mNotiEnabled = false;
            mHandler.postDelayed(rWait_Device_Challenge, 400L);
            mGatt.setCharacteristicNotification(mstReadCharacteristic, true);
            BluetoothGattDescriptor descriptor = mstReadCharacteristic.getDescriptor(MSTUtils.MSTNotifyDescriptorUUID);
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            mGatt.writeDescriptor(descriptor);
            lvl = 4;
        } catch (UnknownError e) {
            // Ignore
        }
    }

    /**
     * Disarms the overall timeout and gives the reader 2 s to finish before closeGatt forces a
     * disconnect. It first writes the disable value to the indication descriptor.
     */
    @SuppressLint("MissingPermission")
    private void disconnectFromMstDevice() {

        try {
            mHandler.removeCallbacks(rTimeout_OverallTimeout);
            mHandler.postDelayed(rWait_Disconnect, 2000L);
            BluetoothGattDescriptor descriptor = mstReadCharacteristic.getDescriptor(MSTUtils.MSTNotifyDescriptorUUID);
            descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            mGatt.writeDescriptor(descriptor);
        } catch (UnknownError e) {
            // Silently ignore
        }
    }

    /**
     * With no GATT, it reports ACTION_FINISH_OPEN at once; otherwise it only requests a
     * disconnect, and the close and finish broadcast come from onConnectionStateChange.
     */
    @SuppressLint("MissingPermission")
    private void closeGatt() {
        mHandler.removeCallbacks(rTimeout_OverallTimeout);

        if (mGatt == null) {
            broadcastUpdate(ACTION_FINISH_OPEN);
            return;
        }
        try {
            mGatt.disconnect();
        } catch (UnknownError e) {
            // Silently ignore
        }
    }

    /**
     * Closes at once without waiting for a disconnect callback, so ACTION_FINISH_OPEN is sent from
     * here.
     */
    private void closeGattErr() {
        mHandler.removeCallbacks(rTimeout_OverallTimeout);

        if (mGatt == null) {
            broadcastUpdate(ACTION_FINISH_OPEN);
            return;
        }

        try {
            mGatt.close();
            mGatt = null;
            mstBleDevice = null;
            broadcastUpdate(ACTION_FINISH_OPEN);
        } catch (UnknownError e) {
            // Silently ignore
        }
    }

    // TOOLS
    private int mod(int x, int y) {
        // The result always lies in 0..y−1 for positive y: mod(-3, 1024) gives -3 + 1024 = 1021,
        // and mod(2050, 1024) gives 2.
        int result = x % y;
        return result < 0 ? result + y : result;
    }

    //  OPEN DOOR
    public void mstOpenDoor() {
        // Entry point: resets lvl and rxMode so that onLeScan accepts a reader, then scans for 5 s
        // with a 10 s connect limit.
        broadcastUpdate(ACTION_START_OPEN);
        lvl = 0;
        rxMode = -1;
        scanLeDevice(5000, true);
    }

}
