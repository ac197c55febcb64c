/*
 * Classifies each inbound chunk from the device and tells the caller what to do next. A lone ACK
 * or NAK byte is returned as is; anything else is first parsed through the shared PacketV1, and
 * only when that parse is Invalid is it handed to PacketV2. Each parse also records which protocol
 * version the device speaks, and MobileKeyProtocol reads that value later to decide which packets
 * to build.
 */
package com.briraria.briraria_mobile_sdk.Protocol;

import static com.briraria.briraria_mobile_sdk.Protocol.ProtocolCMD.ACK;
import static com.briraria.briraria_mobile_sdk.Protocol.ProtocolCMD.NAK;
import static com.briraria.briraria_mobile_sdk.Protocol.ProtocolCMD.WAITING;

import com.briraria.briraria_mobile_sdk.Protocol.packet.PacketResult;
import com.briraria.briraria_mobile_sdk.Protocol.packet.PacketV1;
import com.briraria.briraria_mobile_sdk.Protocol.packet.PacketV2;
import com.briraria.briraria_mobile_sdk.Protocol.packet.ProtocolVersion;
import com.briraria.briraria_mobile_sdk.Utils.Log;

public class ProtocolAnalyzer {

    /**
     * Its packetBuffer is read here at index 3 and by MobileKeyProtocol, and MobileSyncProtocol
     * builds its requests through this same instance.
     */
    public PacketV1 v1 = new PacketV1();
    public PacketV2 v2 = new PacketV2();

    public boolean waitingACK = false;
    public ProtocolVersion protocolVersion;

    /**
     * Returns ACK, NAK, WAITING or the command byte at index 3 of v1's buffer. Any exception
     * during parsing, for example a buffer shorter than four bytes, falls through to NAK.
     */
    public byte receive(byte[] byteArray) {
        new Log("ProtocolAnalyzer[" + byteArray.length + "]", "[" + ProtocolUtils.byteArrayToHex(byteArray) + "]");
        new Log("v1.packetBuffer[" + v1.packetBuffer.length + "]", "[" + ProtocolUtils.byteArrayToHex(v1.packetBuffer) + "]");
        // Only one-byte input is checked for the bare control codes; a single byte that is neither
        // goes on to packet parsing.
        if (byteArray.length == 1) {
            if (byteArray[0] == ACK) {
                new Log("ProtocolAnalyzer-checkVersion", "Receive ACK(0x06)");
                return ACK;
            }

            if (byteArray[0] == NAK) {
                new Log("ProtocolAnalyzer-checkVersion", "Receive NAK(0x15)");
                return NAK;
            }
        }

        // 일단 강제로 스플릿 가능한지 확인하는 함수 진입
        try {
            PacketResult v1PacketResult = v1.receive(byteArray);

            // 패킷 버전 체크
            if (v1PacketResult == PacketResult.Invalid) {

                // On the V2 path the result is always ACK, even when V2 parsing is Invalid, which
                // is only logged.
                PacketResult v2PacketResult = v2.receive(byteArray);
                protocolVersion = ProtocolVersion.ProtocolV2;
                if (v2PacketResult == PacketResult.Invalid) {
                    new Log("ProtocolAnalyzer-checkVersion", "Invalid packet");
                }
                return ACK;
            }


            // V1 패킷의 CMD가 0x45(CMD_AUTH_SECURE_ECDH_RES)이면 V2로 판단한다
            if (v1.packetBuffer[3] == (byte) 0x45) {
                protocolVersion = ProtocolVersion.ProtocolV2;

                waitingACK = true;

                if (v1PacketResult == PacketResult.Waiting) {
                    // ACK가 더 필요하다
                    return WAITING;
                }
            } else {
                protocolVersion = ProtocolVersion.ProtocolV1;
            }
            return v1.packetBuffer[3];
        } catch (Exception e) {
        }
        return NAK;
    }
}
