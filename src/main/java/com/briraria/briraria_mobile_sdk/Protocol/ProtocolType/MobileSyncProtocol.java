/*
 * Builds the packet queue for syncing a user to a lock over V1. The constructor queues an
 * authentication request at index 0. Once ProtocolAnalyzer has marked the device V1, init fills
 * indexes 1 to 3 with an ACK, the sync request and another ACK, chosen by the device's SyncType.
 * FREE sends the 16-byte user identifier; ASSIGN sends identifier, timestamp and card data.
 * REGISTER and V2 devices get nothing beyond packet 0.
 */
package com.briraria.briraria_mobile_sdk.Protocol.ProtocolType;

import static com.briraria.briraria_mobile_sdk.Protocol.ProtocolCMD.BLE_USER_FREE_REQ;
import static com.briraria.briraria_mobile_sdk.Protocol.ProtocolCMD.CMD_USER_ASSIGN_OPEN_REQ;
import static com.briraria.briraria_mobile_sdk.Protocol.ProtocolCMD.SUB_CMD_AUTHENTICATION_REQ;

import com.briraria.briraria_mobile_sdk.Model.BrirariaDevice;
import com.briraria.briraria_mobile_sdk.Model.SyncType;
import com.briraria.briraria_mobile_sdk.Protocol.ProtocolCMD;
import com.briraria.briraria_mobile_sdk.Protocol.ProtocolUtils;
import com.briraria.briraria_mobile_sdk.Protocol.Security.SecureConnection;
import com.briraria.briraria_mobile_sdk.Protocol.packet.PacketV1;
import com.briraria.briraria_mobile_sdk.Protocol.packet.ProtocolVersion;
import com.briraria.briraria_mobile_sdk.Utils.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class MobileSyncProtocol extends ProtocolAbstract {

    public MobileSyncProtocol(BrirariaDevice brirariaDevice) {

        sendACK = false;
        secureConnection = new SecureConnection();
        this.brirariaDevice = brirariaDevice;
        packets = new ArrayList<>();
        onStart();
    }

    @Override
    public void onStart() {
        PacketV1 packet = new PacketV1();
        byte[] packetByte = packet.packet(SUB_CMD_AUTHENTICATION_REQ);
        packets.add(0, packetByte);
    }

    @Override
    public void init() {
        new Log("MobileSyncProtocol", "protocol start");
        if (analyzer.protocolVersion == ProtocolVersion.ProtocolV1) {
            if (brirariaDevice.getSyncType() == SyncType.FREE) {
                new Log("MobileSyncProtocol", "FREE");

                // send ACK
                byte[] ack = new PacketV1().packet(ProtocolCMD.ACK);
                packets.add(1, ack);

                // Built through analyzer.v1, the same PacketV1 whose buffer holds the last parsed
                // reply.
                byte[] body = analyzer.v1.packet(BLE_USER_FREE_REQ, getIdentifier());
                packets.add(2, body);

                byte[] ack2 = new PacketV1().packet(ProtocolCMD.ACK);
                packets.add(3, ack2);
                return;
            }
            if (brirariaDevice.getSyncType() == SyncType.ASSIGN) {
                new Log("MobileSyncProtocol", "ASSIGN");

                // send ACK
                byte[] ack = new PacketV1().packet(ProtocolCMD.ACK);
                packets.add(1, ack);


                ByteArrayOutputStream deviceAssignRequestBuffer = new ByteArrayOutputStream();
                byte[] identifier = getIdentifier();

                // Payload is the 16-byte identifier, the 12-character timestamp from makeTime,
                // then the card data bytes. For example, card data "1234" gives 16 + 12 + 4 = 32
                // bytes.
                byte[] dateByte = ProtocolUtils.makeTime().getBytes();
                byte[] cardData = brirariaDevice.getCardData().getBytes();

                // Only the first 16 bytes are written, so a user ID longer than 16 bytes is cut
                // here, while the FREE path sends the whole identifier.
                deviceAssignRequestBuffer.write(identifier, 0, 16);
                deviceAssignRequestBuffer.write(dateByte, 0, dateByte.length);
                deviceAssignRequestBuffer.write(cardData, 0, cardData.length);

                byte[] deviceAssignRequest = analyzer.v1.packet(CMD_USER_ASSIGN_OPEN_REQ, deviceAssignRequestBuffer.toByteArray());

                packets.add(2, deviceAssignRequest);

                byte[] ack2 = new PacketV1().packet(ProtocolCMD.ACK);
                packets.add(3, ack2);
                return;
            }

            if (brirariaDevice.getSyncType() == SyncType.REGISTER) {
                new Log("MobileSyncProtocol", "REGISTER");
            }
        }
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onResult() {

    }

    /**
     * Encodes the user ID with the platform default charset and pads it with zero bytes to 16. For
     * example, "user1" gives 5 bytes then 11 zeros. IDs of 16 bytes or more come back unchanged.
     */
    public byte[] getIdentifier() {
        ByteArrayOutputStream identifier = new ByteArrayOutputStream();

        byte[] userID = brirariaDevice.getUserID().getBytes();
        identifier.write(userID, 0, userID.length);

        // 16바이트가 될 때까지 0으로 채운다
        while (identifier.size() < 16) {
            identifier.write(0x00);
        }
        return identifier.toByteArray();
    }

}
