// Stand-in for a RACOS (MST) door lock on the Bluetooth side (a device that can't be had here). It
// holds one room's card key (the MST smart key JSON: system code, room, key data, auth values). Under
// Robolectric's Bluetooth shadows it advertises its system code and room in its 8-character name to
// the phone's LE scan, offers the MST service and answers what MSTBleInterface writes: once the phone
// turns indications on, a level-2 challenge with its Diffie-Hellman publics; the phone's response,
// checked with the card's auth mask, with its own session proof; then the 64 bytes of key data,
// unmasked with the session secret: an open result if they carry its card's key data, else a refusal;
// then the door state. It drops the link when the phone turns indications off.
package com.torbezo.dowhatuser_smartkey.p0_doorlock.racosmst;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * The lock's state is kept between connections: the counters add up over every exchange, and each
 * new challenge resets the session values.
 */
public final class StandInRacosLock {
    /** How often the lock opened, and how often it refused a key. */
    public int opened;
    public int refused;

    private final byte[] cardData;   // the card's 40 bytes of key data ("d3")
    private final byte[][] auth = new byte[3][4]; // generator, auth proof mask, session proof mask ("a3")
    /**
     * All of the lock's radio events run on the main looper, so they only happen when a test idles
     * or waits on it.
     */
    private final Handler radio = new Handler(Looper.getMainLooper());
    private final SecureRandom random = new SecureRandom();
    /**
     * Key data blocks are collected here across several writes until the last block arrives. A new
     * challenge clears it.
     */
    private final ByteArrayOutputStream keyData = new ByteArrayOutputStream();
    /**
     * These stay null until the phone turns indications on. The null checks in answer use them to
     * tell a challenge response from a stray write.
     */
    private byte[] authPrivate;
    private byte[] sessionPrivate;
    private byte[] sessionKey;
    /**
     * This is true from the phone's connection until the lock drops the link, and while it is set
     * the lock stops advertising.
     */
    private boolean linked;

    private StandInRacosLock(JsonObject card) {
        // The decoded d3 is padded with zeros or cut to exactly 40 bytes, the length compared
        // against after unmasking.
        cardData = Arrays.copyOf(Base64.decode(card.get("d3").getAsString(), Base64.DEFAULT), 40);
        byte[] a3 = Base64.decode(card.get("a3").getAsString(), Base64.DEFAULT);
        // The first 12 bytes of a3 are split into three 4-byte words. An a3 shorter than 12 bytes
        // makes arraycopy throw.
        for (int i = 0; i < 3; i++) System.arraycopy(a3, i * 4, auth[i], 0, 4);
    }

    /** The lock of the card key's (first) room, in range of the phone, holding that card key. */
    public static StandInRacosLock install(Context context, String cardKey) {
        JsonObject card = JsonParser.parseString(cardKey).getAsJsonObject();
        StandInRacosLock lock = new StandInRacosLock(card);
        int system = card.get("sc").getAsInt();
        // Only the first room in the card's rm list is advertised, so a card with several rooms
        // reaches only its first room's lock.
        int room = card.getAsJsonArray("rm").get(0).getAsJsonObject().get("p").getAsInt();
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("C0:FF:EE:00:02:01");
        // 6 bytes in Base64: system code (12 bits), room (12 bits), type 0 (room door), no 12 V flag, LRC
        byte[] adv = {(byte) ((system >> 8) & 0xF), (byte) system, (byte) (room >> 4), (byte) ((room & 0xF) << 4), 0, 0};
        adv[5] = (byte) (0xBE ^ adv[0] ^ adv[1] ^ adv[2] ^ adv[3] ^ adv[4]);
        // Six bytes encode to exactly eight Base64 characters with no padding, and that is the
        // name the phone's scan parses.
        String name = Base64.encodeToString(adv, Base64.NO_WRAP);
        shadowOf(device).setName(name);
        // Robolectric hands each connectGatt to this device to attach, which wires up the lock's
        // service and callbacks.
        shadowOf(device).setGattConnectionInterceptor(lock::attach);
        byte[] record = new byte[2 + name.length()];
        // The first byte of the advertising record counts the type byte plus the 8 name bytes,
        // which is 9.
        record[0] = (byte) (name.length() + 1);
        record[1] = 0x09; // complete local name
        System.arraycopy(name.getBytes(), 0, record, 2, name.length());
        // advertises every 100 ms while no phone is linked; a scanning phone sees it at -60 dBm
        lock.radio.post(new Runnable() {
            @Override public void run() {
                if (!lock.linked) {
                    // The callback list is copied before the loop, so a scan callback that stops
                    // the scan inside onLeScan does not change the list being iterated.
                    for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) scan.onLeScan(device, -60, record);
                }
                // The runnable reposts itself whether or not a phone is linked, so advertising
                // resumes once linked goes back to false.
                lock.radio.postDelayed(this, 100);
            }
        });
        return lock;
    }

    /** A connection from the phone: the lock's service, and the lock listening to what is written. */
    private void attach(BluetoothGatt gatt) {
        // Advertising stops from the next tick, so a phone that is already connected does not see
        // the lock again in a later scan.
        linked = true;
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(MSTUtils.MSTPrivateServiceUUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(MSTUtils.MSTReadCharacteristicUUID,
                BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(MSTUtils.MSTNotifyDescriptorUUID, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(MSTUtils.MSTWriteCharacteristicUUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        // The phone's original callback is saved before it is replaced below. Every event is
        // forwarded to it later through the radio handler.
        BluetoothGattCallback phone = shadow.getGattCallback();
        // the radio answers later on, not inside the call, and nothing once the phone has closed the connection
        Consumer<Runnable> later = event -> radio.post(() -> {
            if (!shadow.isClosed()) event.run();
        });
        Consumer<byte[]> indicate = packet -> later.accept(() -> {
            notify.setValue(packet);
            phone.onCharacteristicChanged(gatt, notify);
        });
        // Robolectric now delivers the phone's GATT operations to this wrapper, which acts as the
        // lock side and passes events back to the saved callback.
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) { later.accept(() -> phone.onConnectionStateChange(g, status, state)); }
            @Override public void onServicesDiscovered(BluetoothGatt g, int status) { later.accept(() -> phone.onServicesDiscovered(g, status)); }
            @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                // Any descriptor value other than the disable value counts as a request to turn
                // indications on.
                boolean on = !Arrays.equals(d.getValue(), BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                later.accept(() -> phone.onDescriptorWrite(g, d, status));
                // The write acknowledgement is posted before the challenge, so the phone's
                // descriptor callback runs first.
                if (on) {
                    indicate.accept(challenge());
                } else { // the phone is done: the lock drops the link
                    later.accept(() -> {
                        linked = false;
                        phone.onConnectionStateChange(g, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
                    });
                }
            }
            @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // The reply is worked out right away from a copy of the written bytes, but it is
                // sent only after the write acknowledgement.
                List<byte[]> replies = answer(c.getValue().clone());
                later.accept(() -> phone.onCharacteristicWrite(g, c, status));
                replies.forEach(indicate);
            }
        });
        // The connect call is posted like every other event, so it runs after attach has returned
        // and the wrapping callback is in place.
        later.accept(gatt::connect);
    }

    /** Packet 0 (single block): 1, level 2, auth public, session public, the lock's address. */
    private byte[] challenge() {
        // New private values are drawn for every challenge. Any half-finished session is cleared,
        // so a reconnect starts a fresh exchange.
        authPrivate = randomBytes();
        sessionPrivate = randomBytes();
        sessionKey = null;
        keyData.reset();
        // The lock's address fills bytes 11 to 16, and bytes 3 to 10 are filled in just below.
        byte[] c = {0, 1, 0x02, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 0xC0, (byte) 0xFF, (byte) 0xEE, 0x00, 0x02, 0x01};
        // Bytes 3 to 6 carry the auth public value, and bytes 7 to 10 carry the session public
        // value, both made with auth[0] as the base.
        System.arraycopy(MSTUtils.DH32powmod(auth[0], authPrivate), 0, c, 3, 4);
        System.arraycopy(MSTUtils.DH32powmod(auth[0], sessionPrivate), 0, c, 7, 4);
        return c;
    }

    /** The lock's replies to one write from the phone. */
    private List<byte[]> answer(byte[] in) {
        List<byte[]> replies = new ArrayList<>();
        // A challenge response is 17 bytes with a zero first byte, and it is accepted only after a
        // challenge and before a session key exists.
        if (in.length == 17 && in[0] == 0 && authPrivate != null && sessionKey == null) { // the phone's challenge response
            byte[] r = Arrays.copyOfRange(in, 1, 17);
            byte[] shared = MSTUtils.DH32powmod(Arrays.copyOfRange(r, 0, 4), authPrivate);
            // The 16-bit word at offset 12 must equal the CRC16 that MSTUtils computes over the
            // first 12 bytes of the response.
            boolean proven = MSTUtils.BytesToWordLH(r, 12) == MSTUtils.MSTbleCalcCRC16(16, r, 12, 0xFFFF);
            // Bytes 8 to 11 must equal the shared auth secret XORed with the auth proof mask.
            for (int i = 0; i < 4; i++) proven &= r[8 + i] == (byte) (shared[i] ^ auth[1][i]);
            if (!proven) {
                // A failed proof sends this short failure packet and leaves the counters
                // unchanged, so refused counts only key data that does not match.
                replies.add(new byte[]{0, 3, 1}); // authentication failed
                return replies;
            }
            // The session key comes from the phone's session public value in bytes 4 to 7 and the
            // lock's session private value.
            sessionKey = MSTUtils.DH32powmod(Arrays.copyOfRange(r, 4, 8), sessionPrivate);
            byte[] reply = new byte[12]; // 1, 4 (level 2), session proof, its CRC16
            reply[1] = 1;
            reply[2] = 4;
            for (int i = 0; i < 4; i++) reply[3 + i] = (byte) (sessionKey[i] ^ auth[2][i]);
            // The CRC covers only the four proof bytes. It is stored low byte first in bytes 7 and
            // 8, and the remaining bytes stay zero.
            int crc = MSTUtils.MSTbleCalcCRC16(4, Arrays.copyOfRange(reply, 3, 7), 4, 0xFFFF);
            reply[7] = (byte) crc;
            reply[8] = (byte) (crc >> 8);
            replies.add(reply);
        } else if (in.length == 17 && (in[0] & 0xF0) != 0 && sessionKey != null) { // a block of the key data
            keyData.write(in, 1, 16);
            // The low nibble is the block number and the high nibble is the last block number. For
            // example 0x41, 0x42 and 0x43 wait, and 0x44 completes the 64 bytes.
            if ((in[0] & 0xF) != (in[0] & 0xFF) >> 4) return replies; // more blocks to come
            byte[] key = keyData.toByteArray();
            // The 4-byte session key is repeated across the whole buffer. Byte i is XORed with
            // session byte i mod 4.
            for (int i = 0; i < key.length; i++) key[i] ^= sessionKey[i & 3];
            // Only the first 40 unmasked bytes are compared with the card data, so the remaining
            // bytes of the 64 never affect the result.
            boolean held = Arrays.equals(Arrays.copyOf(key, 40), cardData);
            if (held) opened++;
            else refused++;
            byte[] result = new byte[17]; // 2, ..., status at 6 (0: opened)
            result[1] = 2;
            // Packet index 7 is position 6 once the leading block byte is left out. 0 means the
            // door opened and 1 means the key was refused.
            result[7] = (byte) (held ? 0 : 1);
            replies.add(result);
            replies.add(new byte[]{0, 2}); // the door state
        }
        return replies;
    }

    private byte[] randomBytes() {
        byte[] b = new byte[4];
        random.nextBytes(b);
        return b;
    }
}
