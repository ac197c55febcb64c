/*
 * Builds V2 frames: optional encryption of the content, a 7-byte header, the content, then a
 * little-endian CRC16 over header plus content.
 */
package com.briraria.briraria_mobile_sdk.Protocol;

import static com.briraria.briraria_mobile_sdk.Protocol.ProtocolCMD.COMM;
import static com.briraria.briraria_mobile_sdk.Protocol.ProtocolCMD.SUB_TAG_COUNT;

import com.briraria.briraria_mobile_sdk.Protocol.Security.SecureConnection;

public class ProtocolPacketMaker {

    SecureConnection secureConnection = new SecureConnection();

    private byte[] SECURE_BODY(byte[] body) {
        return secureConnection.getPublicKey(body);
    }

    /**
     * Layout: [0]=COMM, [1]=0, [2..3]=content length + 3 little endian, [4]=tag, [5]=index,
     * [6]=SUB_TAG_COUNT, [7..]=content, then 2 CRC bytes. For 16 bytes of content, LEN is 19 and
     * the frame is 25 bytes. Index 1 content is encrypted first, so every length uses the
     * ciphertext size.
     */
    public byte[] packetV2(byte paramSubTag, int tag, int index, byte[] content) {
        if (index == 1) {
            content = secureConnection.encrypt(content);
        }
        int contentSize = content.length + 7;
        byte[] bufferV2 = new byte[contentSize];
        bufferV2[0] = COMM;

        byte[] LEN = ProtocolUtils.shortToList(content.length + 3);
        System.arraycopy(LEN, 0, bufferV2, 2, 2);

        bufferV2[4] = (byte) tag;
        bufferV2[5] = (byte) index;
        bufferV2[6] = (byte) SUB_TAG_COUNT;
        System.arraycopy(content, 0, bufferV2, 7, content.length);

        // The CRC covers only the first content.length + 7 bytes, before the CRC bytes are
        // appended.
        int CRC = ProtocolUtils.computeCRC16(bufferV2);

        int bufferLength = content.length + 9;
        byte[] buffer = new byte[bufferLength];
        System.arraycopy(bufferV2, 0, buffer, 0, contentSize);
        System.arraycopy(ProtocolUtils.shortToList(CRC), 0, buffer, content.length + 7, 2);

        return buffer;
    }
}
