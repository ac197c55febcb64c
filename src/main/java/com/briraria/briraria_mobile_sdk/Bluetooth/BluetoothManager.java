/*
 * Runs one Bluetooth LE session against a target device. A caller first registers a listener with
 * setCallback, then starts a session with mobileKeyOpen, mobileSyncOpen or simpleOpen. Each of
 * these resets state through initBluetooth, picks a protocol object and starts a filtered scan. A
 * scan result whose RSSI clears the threshold and whose advertised building, group and id match
 * the target stops the scan and, after an optional delay, triggers a GATT connection. Service
 * discovery, the notification descriptor write and each notification then drive the protocol: its
 * packets are written in 200-byte chunks through a queue, one write at a time. The shared
 * bluetoothStatus field gates new sessions, and disconnectGattServer and stopScan are the common
 * reset paths that cancel timers and clear queues.
 */
package com.briraria.briraria_mobile_sdk.Bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.briraria.briraria_mobile_sdk.Model.LatchMode;
import com.briraria.briraria_mobile_sdk.Model.BrirariaDevice;
import com.briraria.briraria_mobile_sdk.Model.SyncType;
import com.briraria.briraria_mobile_sdk.Protocol.ProtocolStatus;
import com.briraria.briraria_mobile_sdk.Protocol.ProtocolType.MobileKeyProtocol;
import com.briraria.briraria_mobile_sdk.Protocol.ProtocolType.MobileSyncProtocol;
import com.briraria.briraria_mobile_sdk.Protocol.ProtocolType.ProtocolAbstract;
import com.briraria.briraria_mobile_sdk.Protocol.ProtocolType.SimpleOpenProtocol;
import com.briraria.briraria_mobile_sdk.Protocol.ProtocolUtils;
import com.briraria.briraria_mobile_sdk.R;
import com.briraria.briraria_mobile_sdk.Utils.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One instance is shared through getInstance, and all session state lives in its fields, so every
 * session reuses values left by the previous one unless an open method overwrites them.
 */
public class BluetoothManager {

    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    protected static volatile BluetoothManager instance = null;
    private final String TAG = BluetoothManager.class.getSimpleName();
    private Context mContext;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothStatus bluetoothStatus = BluetoothStatus.INITIAL;
    private BluetoothLeScanner bluetoothScanner;
    /**
     * Keyed by device MAC address and created in setBluetoothScan, so it is null until
     * initBluetooth has run; stopScan and disconnectGattServer both call isEmpty on it.
     */
    private Map<String, BluetoothDevice> scanResults;
    private ScanCallback scanCallback;
    private List<ScanFilter> filters = new ArrayList<>();
    private ScanSettings settings;
    /**
     * Nearly every path reports through this listener, so it must be set before initBluetooth or
     * any open method runs.
     */
    private BluetoothCallback bluetoothCallback;
    private BluetoothGatt bluetoothGatt;
    /**
     * Largest payload written in one characteristic write; sendData slices longer payloads to this
     * size.
     */
    private final int BLE_MAX_SIZE = 200;
    /**
     * Holds the pending connect that is scheduled after a matching scan result.
     */
    private Handler delayHandler;
    /**
     * Holds the scan timeout that fires after PERIOD_TIME.
     */
    private Handler scanHandler;
    /**
     * Holds the timeOut watchdog armed by connectToDevice.
     */
    private Handler sendHandler;
    /**
     * Chunks waiting to be written, in send order; this deque and txBusy are only touched while
     * holding the txQueue monitor.
     */
    private final ArrayDeque<byte[]> txQueue = new ArrayDeque<>();
    /**
     * True while a chunk write has been issued and its onCharacteristicWrite has not yet pulled
     * the next one.
     */
    private boolean txBusy = false;
    /**
     * Set by each open method; it supplies the identity that scan results are compared against.
     */
    private BrirariaDevice targetDevice;
    /**
     * Results must be strictly stronger than this value to be considered; each open method
     * replaces it with its threshold argument.
     */
    private int RSSI_LIMIT = -200;
    /**
     * Scan duration in ms before the scan timeout stops scanning; each open method replaces it
     * with its timeout argument.
     */
    private int PERIOD_TIME = 10000;
    /**
     * When true, a matched device only has its battery value reported and no connection is made.
     */
    private boolean batteryCheck = false;
    /**
     * Wait in ms between a scan match and the connection attempt; only simpleOpen sets it, so
     * mobileKeyOpen and mobileSyncOpen reuse the last value.
     */
    private int DELAY_TIME = 0;
    /**
     * Delay in ms before timeOut fires after the single-argument connectToDevice; only simpleOpen
     * changes it.
     */
    private int SEND_TIME = 10000;

    /**
     * Chosen by the open method. The GATT callbacks read its packets by index and pass each
     * notification to its analyzer.
     */
    ProtocolAbstract protocol;

    /**
     * Builds the instance on the first call only; the context passed on later calls is ignored.
     */
    public static BluetoothManager getInstance(Context context) {
        if (instance == null) {
            instance = new BluetoothManager(context);
        }
        return instance;
    }

    /**
     * Keeps the application context rather than the caller's, so a long-lived instance does not
     * hold on to an Activity.
     */
    public BluetoothManager(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * Tears down the connection and all timers, then resets status. The permission branch returns
     * only when BLUETOOTH and BLUETOOTH_SCAN are both denied, and in that case nothing is torn
     * down.
     */
    private void disconnectGattServer() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            bluetoothCallback.onMSG(mContext.getString(R.string.permission));
            bluetoothCallback.requestPermission();
            return;
        }
        if (bluetoothGatt != null) {
            // disconnect ends the link and close releases the client. Any exception is swallowed
            // so that the cleanup below still runs.
            try {
                bluetoothGatt.disconnect();
                bluetoothGatt.close();
                bluetoothGatt = null;
            } catch (Exception e) {

            }
        }
        // Dropping queued chunks and clearing txBusy lets the next session's first sendData write
        // at once, instead of waiting for a write callback from a closed connection.
        synchronized (txQueue) {
            txQueue.clear();
            txBusy = false;
        }
        if (scanCallback != null) {
            scanCallback = null;
        }
        // Pending runnables are removed before each handler is dropped, so a queued scan timeout,
        // watchdog or delayed connect cannot fire after teardown.
        if (scanHandler != null) {
            scanHandler.removeCallbacksAndMessages(null);
        }
        if (scanHandler != null) {
            scanHandler = null;
        }
        if (sendHandler != null) {
            sendHandler.removeCallbacksAndMessages(null);
        }
        if (sendHandler != null) {
            sendHandler = null;
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
        if (delayHandler != null) {
            delayHandler = null;
        }
        // Clearing the map makes devices seen in this session count as new, not duplicate, in the
        // next scan.
        if (!scanResults.isEmpty()) {
            scanResults.clear();
        }
        // The listener receives DISCONNECTED, INITIAL and INITIAL_PROTOCOL in that order; the
        // stopScan call below then sets INITIAL again.
        setBluetoothStatus(BluetoothStatus.DISCONNECTED);
        descriptor = null;
        setBluetoothStatus(BluetoothStatus.INITIAL);
        setBluetoothStatus(BluetoothStatus.INITIAL_PROTOCOL);

        // Status is INITIAL_PROTOCOL at this point, so stopScan does not touch the scanner. It
        // only clears state, leaves status at INITIAL and sends the scan_stop message.
        stopScan();
    }

    /**
     * Client configuration descriptor of the RX characteristic; set in enableRXNotification and
     * cleared on teardown.
     */
    BluetoothGattDescriptor descriptor;

    /**
     * Runs after a successful service discovery. It locates the RX characteristic and writes the
     * notification-enable value to its descriptor; completion arrives in onDescriptorWrite, which
     * starts the protocol.
     */
    private void enableRXNotification() {
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            bluetoothCallback.requestPermission();
            bluetoothCallback.onMSG(mContext.getString(R.string.permission));
            return;
        }
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            bluetoothCallback.requestPermission();
            bluetoothCallback.onMSG(mContext.getString(R.string.permission));
            return;
        }
        BluetoothGattService RxService = null;
        if (bluetoothGatt != null) {
            RxService = bluetoothGatt.getService(BrirariaUUID.RX_SERVICE_UUID(mContext));
        }
        if (RxService == null) {
            bluetoothCallback.onMSG(mContext.getString(R.string.rx_not_found));
            return;
        }
        BluetoothGattCharacteristic RxChar = RxService.getCharacteristic(BrirariaUUID.RX_CHAR_UUID(mContext));
        if (RxChar == null) {
            bluetoothCallback.onMSG(mContext.getString(R.string.rx_char_not_found));
            return;
        }
        // Both steps are needed: the local registration routes notifications to
        // onCharacteristicChanged, and the descriptor write tells the peripheral to send them.
        bluetoothGatt.setCharacteristicNotification(RxChar, true);
        descriptor = RxChar.getDescriptor(BrirariaUUID.CCCD(mContext));
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        bluetoothGatt.writeDescriptor(descriptor);
        return;
    }

    /**
     * Returns the manufacturer-specific data stored under identifier 0xFFFF, or null when the
     * record has none; addScanResult passes it to the BrirariaDevice constructor along with the
     * address and RSSI.
     */
    private byte[] getAdvertisingData(ScanRecord scanRecord) {
        return scanRecord.getManufacturerSpecificData(0xFFFF);
    }

    /**
     * Splits the payload into 200-byte chunks and queues them in order; each chunk is written
     * after the previous write completes. For 450 bytes, packetCount is 2: bytes 0–199 and
     * 200–399 are queued, followed by bytes 400–449.
     * For exactly 400 bytes there is no tail, and an empty array writes nothing.
     */
    private void sendData(byte data[]) {
        int packetCount = data.length / BLE_MAX_SIZE;
        synchronized (txQueue) {
            for(int i=0; i<packetCount; i++) {
                byte []bleData = new byte[BLE_MAX_SIZE];
                System.arraycopy(data, i * BLE_MAX_SIZE, bleData, 0, BLE_MAX_SIZE);
                txQueue.add(bleData);
            }
            if(data.length % BLE_MAX_SIZE != 0) {
                byte []bleData = new byte[data.length % BLE_MAX_SIZE];
                System.arraycopy(data, packetCount * BLE_MAX_SIZE, bleData, 0, data.length % BLE_MAX_SIZE);
                txQueue.add(bleData);
            }
            // When a write is already in flight, the new chunks simply wait; onCharacteristicWrite
            // drains them. Two sendData calls in a row, such as packets 2 and 3, therefore go out
            // back to back in call order.
            if (!txBusy) {
                writeNextChunk();
            }
        }

    }

    /**
     * Called from sendData and after every write completion. For three queued chunks it issues
     * three writes; the fourth call finds the queue empty and clears txBusy.
     */
    private void writeNextChunk() {
        synchronized (txQueue) {
            byte[] next = txQueue.poll();
            txBusy = next != null;
            if (next != null) {
                writeTXCharacteristic(next);
            }
        }
    }

    /**
     * Sets up three device-name filters taken from string resources (a result matching any one is
     * reported), low-latency scanning, and a new result map that the next startScan hands to its
     * callback.
     */
    private void setBluetoothScan() {
        ScanFilter filter1=null, filter2=null, filter3=null;
        filter1 = new ScanFilter.Builder().setDeviceName(mContext.getString(R.string.scan_filter_1)).build();
        filters.add(filter1);
        filter2 = new ScanFilter.Builder().setDeviceName(mContext.getString(R.string.scan_filter_2)).build();
        filters.add(filter2);
        filter3 = new ScanFilter.Builder().setDeviceName(mContext.getString(R.string.scan_filter_3)).build();
        filters.add(filter3);
        settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        scanResults = new HashMap<>();
    }

    /**
     * Records the status and notifies the listener. Calls that use bluetoothCallback.onStatus
     * directly, such as CONNECTING, CONNECTED, TIMEOUT and ERROR, notify without changing
     * bluetoothStatus, so the entry gates never see those values.
     */
    private void setBluetoothStatus(BluetoothStatus status) {
        bluetoothStatus = status;
        bluetoothCallback.onStatus(status);
    }

    /**
     * Arms the scan timeout, creates a callback bound to the current result map, starts the
     * filtered scan and only then moves to SCANNING.
     */
    private void startScan() {
        try {
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                bluetoothCallback.onMSG(mContext.getString(R.string.permission));
                bluetoothCallback.requestPermission();
                return;
            }
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                bluetoothCallback.onMSG(mContext.getString(R.string.permission));
                bluetoothCallback.requestPermission();
                return;
            }
            // The no-argument Handler binds to the calling thread's Looper, so startScan must run
            // on a thread that has one; otherwise the catch below resets through stopScan.
            scanHandler = new Handler();
            scanHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // TIMEOUT reaches the listener without changing bluetoothStatus; stopScan then
                    // ends the scan, because status is still SCANNING, and sets INITIAL.
                    bluetoothCallback.onStatus(BluetoothStatus.TIMEOUT);
                    stopScan();
                }
            }, PERIOD_TIME);

            scanCallback = new BluetoothScanCallback(scanResults);
            bluetoothScanner = bluetoothAdapter.getBluetoothLeScanner();
            bluetoothScanner.startScan(filters, settings, scanCallback);
            setBluetoothStatus(BluetoothStatus.SCANNING);
        } catch (Exception e) {
            // Any failure while starting, such as a missing scanner, falls back to stopScan so
            // that status and handlers return to their idle values.
            e.printStackTrace();
            stopScan();
        }
    }

    /**
     * Looks up the TX characteristic inside the service identified by RX_SERVICE_UUID, sets the
     * chunk as its value and writes it. The outcome is reported later in onCharacteristicWrite.
     */
    private void writeTXCharacteristic(byte[] data) {
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            bluetoothCallback.requestPermission();
            bluetoothCallback.onMSG(mContext.getString(R.string.permission));
            return;
        }
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            bluetoothCallback.requestPermission();
            bluetoothCallback.onMSG(mContext.getString(R.string.permission));
            return;
        }
        BluetoothGattService RxService = null;
        if (bluetoothGatt != null) {
            RxService = bluetoothGatt.getService(BrirariaUUID.RX_SERVICE_UUID(mContext));
        }
        if (RxService == null) {
            bluetoothCallback.onMSG(mContext.getString(R.string.tx_not_found));
            return;
        }
        BluetoothGattCharacteristic TxChar = RxService.getCharacteristic(BrirariaUUID.TX_CHAR_UUID(mContext));
        if (TxChar == null) {
            bluetoothCallback.onMSG(mContext.getString(R.string.tx_char_not_found));
            return;
        }
        TxChar.setValue(data);
        // A false return means the stack did not accept the write; only accepted writes are logged
        // as hex.
        if (bluetoothGatt.writeCharacteristic(TxChar)) {
            new Log("TX[" + TxChar.getValue().length + "]", "[" + ProtocolUtils.byteArrayToHex(TxChar.getValue()) + "]");
        }
    }

    /**
     * Connects only from INITIAL or SCANNING. In any other state it cancels the watchdog and
     * returns, leaving the running session alone.
     */
    public void connectToDevice(BluetoothDevice device) {
        if (mContext.checkSelfPermission(Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            bluetoothCallback.requestPermission();
            bluetoothCallback.onMSG(mContext.getString(R.string.permission));
            return;
        }
        if (bluetoothStatus != BluetoothStatus.INITIAL && bluetoothStatus != BluetoothStatus.SCANNING) {
            if (sendHandler != null) {
                sendHandler.removeCallbacksAndMessages(null);
                sendHandler = null;
            }
            return;
        }

        // Drops any earlier GATT client; disconnectGattServer leaves status at INITIAL.
        if (bluetoothGatt != null) {
            disconnectGattServer();
        }
        // stopScan also cancels and drops sendHandler, which is why the watchdog is created again
        // below.
        stopScan();

        bluetoothCallback.onStatus(BluetoothStatus.CONNECTING);
        bluetoothCallback.onMSG("Connecting to " + device.getName() + "(" + device.getAddress() + ")");

        GattClientCallback gattClientCallback = new GattClientCallback();
        // autoConnect is false, so the stack makes a direct attempt; the outcome arrives in
        // onConnectionStateChange of this new callback.
        bluetoothGatt = device.connectGatt(mContext, false, gattClientCallback);
        if (bluetoothGatt != null) {
            // Reported as soon as connectGatt returns a client object, before the link-state
            // callback has fired.
            bluetoothCallback.onStatus(BluetoothStatus.CONNECTED);
        }
        bluetoothGatt.connect();

        if (sendHandler != null) {
            sendHandler.removeCallbacksAndMessages(null);
        }
        // Nothing in the GATT callbacks cancels this watchdog except through disconnectGattServer,
        // so the whole exchange must end within SEND_TIME. For example, with a delay of 500 it
        // fires 10500 ms after this call.
        sendHandler = new Handler();
        sendHandler.postDelayed(new timeOut(), SEND_TIME);
    }

    /**
     * Same flow as the single-argument overload, but it also checks that the adapter is on, writes
     * the building, group and id into targetDevice, and always arms the watchdog for 10000 ms.
     */
    public void connectToDevice(BluetoothDevice device, String building, String group, String id) {
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            bluetoothCallback.requestPermission();
            bluetoothCallback.onMSG(mContext.getString(R.string.permission));
            return;
        }
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            bluetoothCallback.requestPermission();
            bluetoothCallback.onMSG(mContext.getString(R.string.permission));
            return;
        }
        if (bluetoothStatus != BluetoothStatus.INITIAL && bluetoothStatus != BluetoothStatus.SCANNING) {
            if (sendHandler != null) {
                sendHandler.removeCallbacksAndMessages(null);
                sendHandler = null;
            }
            return;
        }

        if (bluetoothGatt != null) {
            disconnectGattServer();
        }
        stopScan();

        bluetoothCallback.onStatus(BluetoothStatus.CONNECTING);
        bluetoothCallback.onMSG("Connecting to " + device.getName() + "(" + device.getAddress() + ")");

        GattClientCallback gattClientCallback = new GattClientCallback();
        bluetoothGatt = device.connectGatt(mContext, false, gattClientCallback);
        if (bluetoothGatt != null) {
            bluetoothCallback.onStatus(BluetoothStatus.CONNECTED);
        }
        // targetDevice must already exist from an earlier open method, since it is dereferenced
        // here.
        targetDevice.setBuilding(building);
        targetDevice.setGroup(group);
        targetDevice.setId(id);
        bluetoothGatt.connect();

        if (sendHandler != null) {
            sendHandler.removeCallbacksAndMessages(null);
        }
        sendHandler = new Handler();
        sendHandler.postDelayed(new timeOut(), 10000);
    }

    /**
     * setBluetoothScan must run before disconnectGattServer, because it creates the result map
     * that the teardown clears. The teardown then leaves status at INITIAL for the scan that
     * follows.
     */
    public void initBluetooth() {
        bluetoothCallback.requestPermission();
        android.bluetooth.BluetoothManager bluetoothManager = (android.bluetooth.BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        setBluetoothScan();
        disconnectGattServer();
    }

    /**
     * Acts as a toggle: a call during SCANNING stops the scan, a call in any state other than
     * INITIAL is ignored, and only an idle manager starts a new session.
     */
    public void mobileKeyOpen(String building, String group, String id, String token, String option, int timeout, int threshold, String optionData) {
        if (bluetoothStatus == BluetoothStatus.SCANNING) {
            stopScan();
            return;
        }
        if (bluetoothStatus != BluetoothStatus.INITIAL) {
            return;
        }
        initBluetooth();
        PERIOD_TIME = timeout;
        targetDevice = new BrirariaDevice(building, group, id, token, option, optionData);
        RSSI_LIMIT = threshold;
        protocol = new MobileKeyProtocol(targetDevice);
        startScan();
    }

    /**
     * Follows the mobileKeyOpen flow with the sync protocol. DELAY_TIME, SEND_TIME and
     * batteryCheck keep their values from an earlier simpleOpen, so a delay of 500 set there still
     * applies here.
     */
    public void mobileSyncOpen(String building, String group, String id, String token, String syncData, String passData, int timeout, int threshold, SyncType syncType, String oldPass) {
        if (bluetoothStatus == BluetoothStatus.SCANNING) {
            stopScan();
            return;
        }
        if (bluetoothStatus != BluetoothStatus.INITIAL) {
            return;
        }
        initBluetooth();
        PERIOD_TIME = timeout;
        targetDevice = new BrirariaDevice(building, group, id, token, syncData, passData, syncType, oldPass);
        RSSI_LIMIT = threshold;
        protocol = new MobileSyncProtocol(targetDevice);
        startScan();
    }

    /**
     * Replaces any earlier listener; every later event goes only to the new one.
     */
    public void setCallback(BluetoothCallback callback) {
        this.bluetoothCallback = callback;
    }

    /**
     * Follows the same gate and scan flow as mobileKeyOpen, and also sets the pre-connect delay,
     * the watchdog time and the battery-only flag.
     */
    public void simpleOpen(String building, String group, String id, String token, String option, String key, String optionData, String serial, boolean batteryCheck, int delay, int timeout, int threshold, LatchMode senseOption, int userId) {
        if (bluetoothStatus == BluetoothStatus.SCANNING) {
            stopScan();
            return;
        }
        if (bluetoothStatus != BluetoothStatus.INITIAL) {
            return;
        }
        initBluetooth();
        PERIOD_TIME = timeout;
        DELAY_TIME = delay;
        // The connection timeout grows by the pre-connect delay. It is added to a base of 10000,
        // so it becomes 10500 for a delay of 500.
        SEND_TIME = 10000 + delay;
        targetDevice = new BrirariaDevice(building, group, id, token, option, key, optionData, serial, senseOption, userId);
        // The flag is stored inverted. Passing false makes a matched device report only its
        // battery and never connect, while passing true lets the connection go ahead.
        this.batteryCheck = !batteryCheck;
        RSSI_LIMIT = threshold;
        protocol = new SimpleOpenProtocol(targetDevice);
        startScan();
    }

    /**
     * Besides stopping an active scan, it serves as a general reset: it always cancels the scan
     * timeout and the watchdog, clears results, sets INITIAL and sends scan_stop. It leaves
     * delayHandler alone, so a connect already scheduled after a match still runs.
     */
    public void stopScan() {
        if (bluetoothStatus == BluetoothStatus.SCANNING) {
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled() && bluetoothScanner != null) {
                // If this permission branch returns, status stays SCANNING and both handlers keep
                // their pending runnables.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                    bluetoothCallback.onMSG(mContext.getString(R.string.permission));
                    bluetoothCallback.requestPermission();
                    return;
                }
                // stopScan must receive the same callback object that started the scan, which is
                // why this call comes before scanCallback is set to null below.
                bluetoothScanner.stopScan(scanCallback);
            }

        }

        if (scanHandler != null) {
            scanHandler.removeCallbacksAndMessages(null);
        }

        if (scanCallback != null) {
            scanCallback = null;
        }

        if (scanHandler != null) {
            scanHandler = null;
        }

        if (sendHandler != null) {
            sendHandler.removeCallbacksAndMessages(null);
        }

        if (sendHandler != null) {
            sendHandler = null;
        }

        if (!scanResults.isEmpty()) {
            scanResults.clear();
        }

        setBluetoothStatus(BluetoothStatus.INITIAL);
        bluetoothCallback.onMSG(mContext.getString(R.string.scan_stop));
    }

    /**
     * Watchdog posted by connectToDevice. When it fires, it reports ERROR and the
     * connection-failure code, then tears everything down.
     */
    public class timeOut implements Runnable {

        private timeOut() {}

        @Override
        public void run() {
            bluetoothCallback.onStatus(BluetoothStatus.ERROR);
            bluetoothCallback.onMSG("" + ProtocolStatus.GMD_MOBILE_CONNECTION_FAILURE);
            disconnectGattServer();
        }
    }

    /**
     * Each connection attempt gets a new instance. It moves the session from link setup to
     * discovery, notifications and the protocol exchange.
     */
    public class GattClientCallback extends BluetoothGattCallback {

        private GattClientCallback() {}

        /**
         * The status code is examined before newState; only a GATT_SUCCESS status reaches the
         * newState checks.
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                bluetoothCallback.requestPermission();
                bluetoothCallback.onMSG(mContext.getString(R.string.permission));
                return;
            }
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                bluetoothCallback.requestPermission();
                bluetoothCallback.onMSG(mContext.getString(R.string.permission));
                return;
            }
            // 8: connection timeout, 19: terminated by the remote device, 22: terminated by the local host
            if (status == BluetoothGatt.GATT_FAILURE) {
                bluetoothCallback.onMSG(mContext.getString(R.string.gatt_failure));
                disconnectGattServer();
                return;
            } else if (status == 8) {
                bluetoothCallback.onStatus(BluetoothStatus.ERROR);
                bluetoothCallback.onMSG("" + ProtocolStatus.GMD_DEVICE_OUT_OF_RANGE);
                disconnectGattServer();
                return;
            } else if (status == 19) {
                bluetoothCallback.onStatus(BluetoothStatus.ERROR);
                bluetoothCallback.onMSG("" + ProtocolStatus.GMD_DISCONNECTED_BY_DEVICE);
                disconnectGattServer();
                return;
            } else if (status == 22 || status == 133) {
                // These two statuses skip teardown and go straight to service discovery on the
                // same client, without looking at newState.
                gatt.discoverServices();
                return;
            } else if (status != BluetoothGatt.GATT_SUCCESS) {
                // Any other failure tears down without sending ERROR; the listener only sees the
                // status changes made by disconnectGattServer.
                disconnectGattServer();
                return;

            }

            // Discovery starts only once the link reports connected, and a clean disconnect tears
            // down the session.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                bluetoothCallback.onMSG(mContext.getString(R.string.gatt_connect));
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                disconnectGattServer();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                bluetoothCallback.onMSG(mContext.getString(R.string.service_failed) + status);
                return;
            }
            enableRXNotification();
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                new Log("SEND", mContext.getString(R.string.write_success));
                // SEND is reported once per chunk; a 450-byte payload produces three.
                setBluetoothStatus(BluetoothStatus.SEND);
            } else {
                new Log("SEND", mContext.getString(R.string.write_fail));
            }
            writeNextChunk();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            setBluetoothStatus(BluetoothStatus.RECEIVE);
            // response code reported by the protocol analyzer
            byte protocolType = protocol.analyzer.receive(characteristic.getValue());
            switch (protocolType) {
                case 'E':
                    setBluetoothStatus(BluetoothStatus.SECURE);
                    // init is called before the packets list is read for this step.
                    protocol.init();
                    if(protocol.sendACK) {
                        sendData(protocol.packets.get(2));
                        sendData(protocol.packets.get(3));
                    } else {
                        sendData(protocol.packets.get(1));
                    }
                    break;
                case 'P':
                    // Sends the same packets as 'E', but reports INSECURE followed by
                    // INITIAL_PROTOCOL.
                    setBluetoothStatus(BluetoothStatus.INSECURE);
                    protocol.init();
                    setBluetoothStatus(BluetoothStatus.INITIAL_PROTOCOL);
                    if(protocol.sendACK) {
                        sendData(protocol.packets.get(2));
                        sendData(protocol.packets.get(3));
                    } else {
                        sendData(protocol.packets.get(1));
                    }
                    break;
                case '1':
                case '2':
                    // Both result codes end the exchange: the protocol builds its result, the
                    // listener receives resultMessage, and the session is torn down.
                    setBluetoothStatus(BluetoothStatus.PROTOCOL_END);
                    protocol.onResult();
                    bluetoothCallback.onMSG(protocol.resultMessage);
                    disconnectGattServer();
                    break;
                // Compares against the number 6, not a character, and acts only while the analyzer
                // is waiting for an acknowledgement; otherwise the code is ignored.
                case 6:
                    if(protocol.analyzer.waitingACK) {
                        setBluetoothStatus(BluetoothStatus.INITIAL_PROTOCOL);
                        if(protocol.sendACK) {
                            sendData(protocol.packets.get(4));
                            sendData(protocol.packets.get(5));
                        } else {
                            sendData(protocol.packets.get(2));
                        }
                    }
                    break;
                case 'C':
                    // RECEIVE_OPEN_OK is reported before PROTOCOL_END; the rest matches the '1'
                    // and '2' handling.
                    setBluetoothStatus(BluetoothStatus.RECEIVE_OPEN_OK);
                    setBluetoothStatus(BluetoothStatus.PROTOCOL_END);
                    protocol.onResult();
                    bluetoothCallback.onMSG(protocol.resultMessage);
                    disconnectGattServer();
                    break;
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            sendData(protocol.packets.get(0));
            if(protocol.sendACK) {
                sendData(protocol.packets.get(1));
            }
        }
    }

    /**
     * Writes into the map it was given at construction, which is the same map that stopScan and
     * disconnectGattServer clear.
     */
    public class BluetoothScanCallback extends ScanCallback {

        private final Map<String, BluetoothDevice> cb_scan_results;

        public BluetoothScanCallback(Map<String, BluetoothDevice> scanResults) {
            this.cb_scan_results = scanResults;
        }


        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                addScanResult(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            new Log(TAG, mContext.getString(R.string.scan_fail_code) + errorCode);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            addScanResult(result);
        }

        /**
         * Keeps a result only when its RSSI is above RSSI_LIMIT. In wildcard mode it records and
         * reports every new device; otherwise a device whose advertised identity matches the
         * target triggers the connection.
         */
        private void addScanResult(ScanResult result) {
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                bluetoothCallback.requestPermission();
                bluetoothCallback.onMSG(mContext.getString(R.string.permission));
                return;
            }
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                bluetoothCallback.requestPermission();
                bluetoothCallback.onMSG(mContext.getString(R.string.permission));
                return;
            }

            AtomicBoolean ab = new AtomicBoolean(false);
            BluetoothDevice device = result.getDevice();
            int senseRssi = result.getRssi();
            String macAddr = device.getAddress();

            // A device counts as a duplicate only if it was put in the map earlier, which happens
            // only in wildcard mode.
            cb_scan_results.forEach((key, d) -> {
                if (key.equals(macAddr)) ab.set(true);
            });

            // The comparison is strict: with a threshold of -80, a result at -80 is dropped and
            // one at -79 is kept.
            if (senseRssi > RSSI_LIMIT) {
                if (ab.get()) {
                    bluetoothCallback.receiveDuplicateResult(macAddr, result.getRssi());
                    return;
                }
                BrirariaDevice scanDevice = new BrirariaDevice(device, getAdvertisingData(result.getScanRecord()), macAddr, result.getRssi());
                // A target of building "00", group "00" and id "0000" acts as a wildcard. Every
                // new device is reported and the scan runs until its timeout.
                if (Objects.equals(targetDevice.getBuilding(), "00") && Objects.equals(targetDevice.getGroup(), "00") && Objects.equals(targetDevice.getId(), "0000")) {
                    cb_scan_results.put(macAddr, device);
                    bluetoothCallback.receiveScanResult(scanDevice);
                } else if (Objects.equals(scanDevice.getBuilding(), targetDevice.getBuilding()) && Objects.equals(scanDevice.getGroup(), targetDevice.getGroup()) && Objects.equals(scanDevice.getId(), targetDevice.getId())) {
                    // Stopping the scan first means no further results are processed. It sets
                    // status to INITIAL, which connectToDevice needs later, and cancels the old
                    // watchdog.
                    stopScan();
                    bluetoothCallback.onBattery(scanDevice.getBattery());
                    // In battery-only mode the session ends here, with the scan stopped and no
                    // connection scheduled.
                    if(batteryCheck) {
                        return;
                    }
                    new Log("DELAY_TIME", DELAY_TIME + " - START");
                    // Waits DELAY_TIME ms on the main looper before connecting, without blocking
                    // the scan callback thread.
                    delayHandler = new Handler(Looper.getMainLooper());
                    delayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new Log("DELAY_TIME", DELAY_TIME + " - END");
                            connectToDevice(device);
                        }
                    }, DELAY_TIME);
                }
                // Sent for every new device above the limit, including a matched one whose
                // connection has been scheduled, but not when the battery-only path returns.
                bluetoothCallback.onMSG(macAddr + ", " + device.getName() + ", " + senseRssi);
            }
        }
    }
}
