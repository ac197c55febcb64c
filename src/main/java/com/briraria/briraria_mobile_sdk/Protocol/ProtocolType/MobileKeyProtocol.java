/*
 * Builds the packet queue for the mobile-key exchange. The constructor queues a V1 authentication
 * request at index 0. After ProtocolAnalyzer has parsed the reply, init runs only when the device
 * was marked V2. It adds an ECDH public-key request derived from that reply at index 1 and the
 * encrypted mobile key, framed as V2, at index 2. The one SecureConnection first yields the public
 * key from the reply and then encrypts the key. onResult reads a result code from the V1 buffer.
 */
package com.briraria.briraria_mobile_sdk.Protocol.ProtocolType;

import static com.briraria.briraria_mobile_sdk.Protocol.ProtocolCMD.COMM;
import static com.briraria.briraria_mobile_sdk.Protocol.ProtocolCMD.SUB_CMD_AUTHENTICATION_REQ;
import static com.briraria.briraria_mobile_sdk.Protocol.ProtocolCMD.SUB_TAG_COUNT;

import com.briraria.briraria_mobile_sdk.Model.BrirariaDevice;
import com.briraria.briraria_mobile_sdk.Protocol.ProtocolType.ResultType.MobileKeyProtocolResult;
import com.briraria.briraria_mobile_sdk.Protocol.ProtocolUtils;
import com.briraria.briraria_mobile_sdk.Protocol.Security.SecureConnection;
import com.briraria.briraria_mobile_sdk.Protocol.packet.PacketV1;
import com.briraria.briraria_mobile_sdk.Protocol.packet.ProtocolVersion;
import com.briraria.briraria_mobile_sdk.Utils.Log;

import java.util.ArrayList;

public class MobileKeyProtocol extends ProtocolAbstract {

    /**
     * The constructor calls onStart itself, so packets already holds the request before init runs.
     */
    public MobileKeyProtocol(BrirariaDevice brirariaDevice) {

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
        new Log("CloudAccessProtocol", "protocol start");
        // V1 devices get no further packets from init.
        if (analyzer.protocolVersion == ProtocolVersion.ProtocolV2) {

            try {
                // mobile tag에 대한 응답 packetBuffer Value 나온다.
                // 1. 응답받은 데이터에 대해 암호화 과정을 진행하고 리턴하는 함수


                int index = 1; // index 0 = 인증 요청 패킷
                // analyzer.v1.packetBuffer must hold the device's reply at this point; its bytes
                // feed getPublicKey.
                byte[] requestConnectionByte = requestConnection(analyzer.v1.packetBuffer);
                packets.add(index, requestConnectionByte);
                index++; // index 2 = mobile key

                String mobileKey = brirariaDevice.getMobileKey();
                // An empty key, or one that fails Base64 decoding or the CRC check, stops here
                // through onError, leaving only packets 0 and 1 queued.
                if (mobileKey.length() == 0) {
                    onError(new Exception("No Mobile Key"));
                    return;
                }

                byte[] mKeyByte = ProtocolUtils.decode_Mobile_Key(mobileKey);
                if (mKeyByte == null) {
                    onError(new Exception("Invalid Mobile Key"));
                    return;
                }

                // Uses the same frame layout as ProtocolPacketMaker.packetV2 with tag 1 and index
                // 1, but encrypts through this class's own SecureConnection. For example, 32 bytes
                // of ciphertext give LEN 35 and a 41-byte frame.
                byte[] secureBody = secureConnection.encrypt(mKeyByte);

                int contentSize = secureBody.length + 7;
                byte[] bufferV2 = new byte[contentSize];
                bufferV2[0] = COMM;

                byte[] LEN = ProtocolUtils.shortToList(secureBody.length + 3);
                System.arraycopy(LEN, 0, bufferV2, 2, 2);

                bufferV2[4] = (byte) 0x01;
                bufferV2[5] = (byte) 0x01;
                bufferV2[6] = (byte) SUB_TAG_COUNT;
                System.arraycopy(secureBody, 0, bufferV2, 7, secureBody.length);

                int CRC = ProtocolUtils.computeCRC16(bufferV2);

                int bufferLength = secureBody.length + 9;
                byte[] buffer = new byte[bufferLength];
                System.arraycopy(bufferV2, 0, buffer, 0, contentSize);
                System.arraycopy(ProtocolUtils.shortToList(CRC), 0, buffer, secureBody.length + 7, 2);

                packets.add(index, buffer);
            } catch (Exception e) {
                onError(e);
            }
        }
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onResult() {
        if (analyzer.protocolVersion == ProtocolVersion.ProtocolV1) {
            // Byte 14 of the V1 buffer is taken as the result code; a shorter buffer throws here.
            resultMessage = "" + MobileKeyProtocolResult.getType(analyzer.v1.packetBuffer[14]).getName();
        } else {
            resultMessage = "" + "V2 not support.";
        }
    }

    /**
     * Wraps the public key in a 70-byte V1 frame: STX, 0x41, 0x6D, 0x65 followed by the 64-byte
     * key, ETX, then BCC. getPublicKey must return at least 64 bytes or arraycopy throws.
     */
    private byte[] requestConnection(byte[] recvByte) {
        byte[] b = new byte[65];
        b[0] = (byte) 0x65;  // CMD_AUTH_SECURE_ECDH_REQ
        System.arraycopy(secureConnection.getPublicKey(recvByte), 0, b, 1, 64);

        byte[] body = new byte[68];
        body[0] = (byte) 0x41;
        body[1] = (byte) 0x6D;  // CMD_MOBILE_REQ
        System.arraycopy(b, 0, body, 2, b.length);
        body[67] = (byte) 0x03;  // ETX

        // The BCC is the XOR of frame bytes 1 to 68, which leaves STX out and takes ETX in.
        byte BCC = ProtocolUtils.Get_BCC(body);

        byte[] packet = new byte[70];
        packet[0] = (byte) 0x02;  // STX
        System.arraycopy(body, 0, packet, 1, body.length);
        // Only the low byte of shortToList(BCC) is copied, and that byte equals BCC.
        System.arraycopy(ProtocolUtils.shortToList(BCC), 0, packet, 69, 1);

        return packet;
    }

}
