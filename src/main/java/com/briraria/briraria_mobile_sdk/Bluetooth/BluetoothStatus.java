/*
 * Connection and protocol states, each declared with a code: 0 to 8 for connection stages,
 * descending hex codes from 0x63 to 0x5a for protocol steps, and negative codes for error and
 * timeout.
 */
package com.briraria.briraria_mobile_sdk.Bluetooth;

public enum BluetoothStatus {

    INITIAL(0),
    SCANNING(1),
    FIND_DEVICE(2),
    CONNECTING(3),
    CONNECTED(4),
    DISCONNECTING(5),
    DISCONNECTED(6),
    SECURE(7),
    INSECURE(8),
    INITIAL_PROTOCOL(0x63),
    SEND(0x62),
    RECEIVE(0x61),
    HANDSHAKE_END(0x60),
    SEND_MOBILE_KEY(0x5f),
    RECEIVE_ACK(0x5e),
    RECEIVE_NAK(0x5d),
    RECEIVE_OPEN_OK(0x5c),
    PROTOCOL_END(0x5a),
    ERROR(-1),
    TIMEOUT(-2);

    private int value;

    BluetoothStatus(int value) {
    }
}
