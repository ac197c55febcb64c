// Stand-in for a Briraria door lock on the Bluetooth side (a device that can't be had here). Under
// Robolectric's Bluetooth shadows it advertises its building/group/id, offers the SDK's RX/TX service
// and answers what the SDK writes: the authentication request with its ECDH public key, the app's
// public key with ACK, then the encrypted mobile key with an access reply if it is the key the lock
// holds, else NAK.
package com.briraria.briraria_mobile_sdk.Bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.briraria.briraria_mobile_sdk.Protocol.ProtocolUtils;
import com.briraria.briraria_mobile_sdk.Protocol.Security.SecureConnection;
import com.briraria.briraria_mobile_sdk.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * One instance serves one test. install() clears the SDK's manager singleton and sets up the
 * adapter, the device and its advertisement. Every connection the SDK makes to that device then
 * passes through attach(), whose write callback calls answer() and sends the reply back as a
 * notification.
 */
public final class StandInLock {
    /** How often the lock opened, and how often it refused a key. */
    public int opened;
    /**
     * refused counts only wrong keys; frames that match no rule are ignored without being counted.
     */
    public int refused;

    private final Context context;
    private final byte[] heldKey;
    /**
     * Created by the authentication request and kept for the frames that follow; while it is null,
     * the public-key and mobile-key frames get no answer.
     */
    private SecureConnection secure;

    private StandInLock(Context context, String mobileKey) {
        this.context = context;
        // The held key is decoded once from its string form; if that gives null, every mobile key
        // is refused.
        this.heldKey = ProtocolUtils.decode_Mobile_Key(mobileKey);
    }

    /** A lock at building/group/id, in range of the phone, holding one mobile key. */
    public static StandInLock install(Context context, int building, int group, int id, String mobileKey) {
        BluetoothManager.instance = null; // the SDK's singleton would keep the previous test's context
        StandInLock lock = new StandInLock(context, mobileKey);
        BluetoothAdapter adapter = ((android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // The fixed address ties the interceptor to the same device the scan result reports.
        BluetoothDevice device = adapter.getRemoteDevice("C0:FF:EE:00:01:01");
        // Every connectGatt on this device is routed through attach.
        shadowOf(device).setGattConnectionInterceptor(lock::attach);

        byte[] name = context.getString(R.string.scan_filter_1).getBytes();
        // building and group take one byte each, and id takes two bytes with the low byte first:
        // an id of 300 gives 44, then 1.
        byte[] adv = {2, 0, 0, 0, 1, 0, 1, 0, (byte) building, (byte) group, (byte) id, (byte) (id >> 8), 1, 0, 0};
        // The record holds two advertising structures, each made of a length byte, a type byte and
        // data: the name, then manufacturer data with a two-byte company id before adv. With a
        // 4-byte name the record is 2+4+4+15 = 25 bytes.
        byte[] record = new byte[2 + name.length + 4 + adv.length];
        // A structure's length counts its type byte and its data, but not the length byte itself.
        record[0] = (byte) (name.length + 1);
        record[1] = 0x09; // complete local name
        System.arraycopy(name, 0, record, 2, name.length);
        int at = 2 + name.length;
        // This covers adv plus the type byte and the two company bytes.
        record[at] = (byte) (adv.length + 3);
        record[at + 1] = (byte) 0xFF; // manufacturer data, company 0xFFFF
        record[at + 2] = (byte) 0xFF;
        record[at + 3] = (byte) 0xFF;
        System.arraycopy(adv, 0, record, at + 4, adv.length);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record), -50, 0);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(result);
        return lock;
    }

    /** A connection from the phone: the lock's service, and the lock listening to what is written. */
    private void attach(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        // The service, characteristic and descriptor UUIDs come from the SDK's BrirariaUUID for
        // this context.
        BluetoothGattService service = new BluetoothGattService(BrirariaUUID.RX_SERVICE_UUID(context), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(BrirariaUUID.RX_CHAR_UUID(context),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // The CCCD descriptor on rx is what the phone writes to turn notifications on.
        rx.addDescriptor(new BluetoothGattDescriptor(BrirariaUUID.CCCD(context), BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(BrirariaUUID.TX_CHAR_UUID(context),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(rx);
        service.addCharacteristic(tx);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(rx);
        // The phone's own callback is kept so the wrapper below can forward every event to it.
        BluetoothGattCallback phone = shadow.getGattCallback();
        // the radio answers later on, not inside the call, and nothing once the phone has closed the connection
        Handler radio = new Handler(Looper.getMainLooper());
        java.util.function.Consumer<Runnable> later = event -> radio.post(() -> {
            if (!shadow.isClosed()) event.run();
        });
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) { later.accept(() -> phone.onConnectionStateChange(g, status, state)); }
            @Override public void onServicesDiscovered(BluetoothGatt g, int status) { later.accept(() -> phone.onServicesDiscovered(g, status)); }
            @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) { later.accept(() -> phone.onDescriptorWrite(g, d, status)); }
            @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // The reply is worked out at write time from a copy of the written bytes, so a
                // later write to c can't change what is answered.
                byte[] reply = answer(c.getValue().clone());
                // The write confirmation is posted before the reply, so the phone sees its write
                // complete before the notification; both run in post order on the main looper.
                later.accept(() -> phone.onCharacteristicWrite(g, c, status));
                if (reply != null) later.accept(() -> {
                    rx.setValue(reply);
                    phone.onCharacteristicChanged(g, rx);
                });
            }
        });
    }

    /** The lock's reply to one frame from the phone. */
    private byte[] answer(byte[] in) {
        // In frameV1's layout, a 6-byte frame carries a single data byte. The frames are expected
        // in this order: authentication request, then the phone's key, then the mobile key.
        if (in.length == 6 && in[0] == 0x02 && in[2] == 'm' && in[3] == 0x70) { // authentication request
            secure = new SecureConnection();
            // One command byte plus 64 key bytes; framed, that makes 70 bytes, the same size
            // checked for the phone's key frame.
            byte[] data = new byte[65];
            data[0] = 0x45; // ECDH response, then the lock's public key
            System.arraycopy(secure.getPublicKey(null), 0, data, 1, 64);
            return frameV1(data);
        }
        if (in.length == 70 && in[0] == 0x02 && in[2] == 0x6D && in[3] == 0x65 && secure != null) { // the phone's public key
            // Passing in the phone's frame gives the session the phone's key; the return value is
            // not needed here.
            secure.getPublicKey(in);
            return new byte[]{0x06};
        }
        if (in.length > 9 && in[0] == (byte) 0x80 && secure != null) { // the encrypted mobile key
            // Drops the first 7 bytes and the last 2; the rest is compared with the held key
            // encrypted in this session.
            byte[] body = Arrays.copyOfRange(in, 7, in.length - 2);
            if (heldKey != null && Arrays.equals(body, secure.encrypt(heldKey))) {
                opened++;
                byte[] data = new byte[12];
                data[0] = 0x43; // access result; data[11] (frame byte 14) 0x00 = opened
                return frameV1(data);
            }
            refused++;
            return new byte[]{0x15};
        }
        // Any other frame gets no reply.
        return null;
    }

    /** Lets radio time pass (the SDK writes each packet 10 ms after it is queued) until the condition holds, 10 s at most. */
    public static void await(String what, BooleanSupplier condition) {
        // Runs up to 500 rounds. Each round moves the main looper's clock on by 10 ms and sleeps
        // 10 ms of real time, so other threads can make progress too.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set for the caller, and the loop then carries on.
                Thread.currentThread().interrupt();
            }
        }
        // Checked once more, so a condition that became true in the last round still passes.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out waiting for " + what);
    }

    /** 0x02, length, 'M', data (command first), 0x03, BCC (XOR with 0x02 in its own slot). */
    private static byte[] frameV1(byte[] data) {
        byte[] f = new byte[data.length + 5];
        f[0] = 0x02;
        // The length byte counts only the data: 12 data bytes give a 17-byte frame, with data at
        // 3..14, 0x03 at 15 and the BCC at 16.
        f[1] = (byte) data.length;
        f[2] = 'M';
        System.arraycopy(data, 0, f, 3, data.length);
        f[f.length - 2] = 0x03;
        // The last slot is filled first because Get_BCC is handed the whole frame, that slot
        // included.
        f[f.length - 1] = 0x02;
        f[f.length - 1] = ProtocolUtils.Get_BCC(f);
        return f;
    }
}
