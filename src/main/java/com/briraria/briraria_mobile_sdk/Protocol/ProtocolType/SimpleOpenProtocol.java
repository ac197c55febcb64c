/*
 * Queues the frames of a simple open. The constructor queues the authentication request, and init,
 * reading the version from analyzer, queues the rest. For V2 the device's public key feeds an ECDH
 * exchange whose shared key then encrypts the open body, so getPublicKey must run before encrypt.
 * Both failures and the device's status end up in resultMessage.
 */
package com.briraria.briraria_mobile_sdk.Protocol.ProtocolType;

import static com.briraria.briraria_mobile_sdk.Protocol.ProtocolCMD.CMD_SIMPLE_OPEN_REQ;
import static com.briraria.briraria_mobile_sdk.Protocol.ProtocolCMD.SUB_CMD_AUTHENTICATION_REQ;

import com.briraria.briraria_mobile_sdk.Model.BrirariaDevice;
import com.briraria.briraria_mobile_sdk.Protocol.ProtocolPacketMaker;
import com.briraria.briraria_mobile_sdk.Protocol.ProtocolType.ResultType.MobileKeyProtocolResult;
import com.briraria.briraria_mobile_sdk.Protocol.Security.SecureConnection;
import com.briraria.briraria_mobile_sdk.Protocol.packet.PacketV1;
import com.briraria.briraria_mobile_sdk.Protocol.packet.ProtocolVersion;
import com.briraria.briraria_mobile_sdk.Utils.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Opens with the device's key and latch mode. packets: 0 the authentication request; V1 then
 * queues the open request at 1; V2 queues the ECDH request at 1 and the encrypted open frame at 2.
 */
public class SimpleOpenProtocol extends ProtocolAbstract {

    public SimpleOpenProtocol(BrirariaDevice brirariaDevice) {
        sendACK = false;
        secureConnection = new SecureConnection();
        this.brirariaDevice = brirariaDevice;
        // The list must exist before onStart, which inserts into it.
        packets = new ArrayList<>();
        onStart();
    }

    @Override
    public void onStart() {
        packets.add(0, new PacketV1().packet(SUB_CMD_AUTHENTICATION_REQ));
    }

    @Override
    public void init() {
        new Log("SimpleOpenProtocol", "protocol start");
        try {
            if (analyzer.protocolVersion == ProtocolVersion.ProtocolV1) {
                // V1 sends the open body unencrypted and queues nothing after it.
                packets.add(1, analyzer.v1.packet(CMD_SIMPLE_OPEN_REQ, openBody()));
                return;
            }
            // Reads the device's key from the V1 analyzer's buffer, derives the shared key, and
            // returns our own 64-byte key to send back.
            byte[] devicePublicKey = secureConnection.getPublicKey(analyzer.v1.packetBuffer);
            packets.add(1, new PacketV1().packet((byte) 0x65, devicePublicKey));
            packets.add(2, new ProtocolPacketMaker().packetV2(CMD_SIMPLE_OPEN_REQ, 1, 0, secureConnection.encrypt(openBody())));
        } catch (Exception e) {
            // A failure part-way leaves only the frames queued before it.
            onError(e);
        }
    }

    @Override
    public void onError(Exception e) {
        // An exception without a message becomes the text "null".
        resultMessage = "" + e.getMessage();
    }

    @Override
    public void onResult() {
        byte[] buffer = analyzer.v1.packetBuffer;
        // Byte 4 of the reply is the status: 0x9F there gives "Mobile not authorized."; a reply of
        // 4 bytes or fewer keeps the earlier message.
        resultMessage = buffer.length > 4 ? MobileKeyProtocolResult.getType(buffer[4]).getName() : resultMessage;
    }

    /**
     * The user ID zero-padded to 16 bytes, the key, then the latch mode.
     */
    private byte[] openBody() {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] userID = ("" + brirariaDevice.getUserID()).getBytes();
        body.write(userID, 0, Math.min(userID.length, 16));
        // Shorter IDs are zero-filled: a 6-byte ID gets 10 zero bytes, and a longer one was
        // already cut to 16.
        while (body.size() < 16) {
            body.write(0x00);
        }
        byte[] key = ("" + brirariaDevice.getKey1()).getBytes();
        // The key goes in at full length, so the body is 16 + key length + 1 bytes.
        body.write(key, 0, key.length);
        // When no latch is set, 0 is written.
        body.write(brirariaDevice.getLatch() == null ? 0 : brirariaDevice.getLatch().getValue());
        return body.toByteArray();
    }
}
