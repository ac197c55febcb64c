package com.briraria.briraria_mobile_sdk.Protocol.packet;

import com.briraria.briraria_mobile_sdk.Protocol.ProtocolUtils;
import com.briraria.briraria_mobile_sdk.Protocol.Security.SecureConnection;
import com.briraria.briraria_mobile_sdk.Utils.Log;

import java.util.Arrays;

public class PacketV2 extends PacketAbstract {

    /**
     * Created with every PacketV2; the packet methods here do not use it.
     */
    public SecureConnection secureConnection = new SecureConnection();

    @Override
    public byte[] packet(byte cmd) {
        // Commands without data give an empty array in this protocol.
        return new byte[0];
    }

    @Override
    public PacketResult receive(byte[] packet) {
        // A chunk of at least 9 bytes whose first two bytes read as -128 starts a packet;
        // it is Valid once its length field and CRC match.
        if(packet.length >= 9 && ProtocolUtils.listToShort(packet) == -128 ){
            packetBuffer = packet;
            return bufferResult();
        }else{
            // Chunks after a buffered packet are appended and the whole buffer is checked.
            if(packetBuffer.length != 0){
                byte[] tmp = new byte[packetBuffer.length + packet.length];
                System.arraycopy(packetBuffer, 0, tmp, 0, packetBuffer.length);
                System.arraycopy(packet, 0, tmp, packetBuffer.length, packet.length);
                packetBuffer = tmp;
                if(packet.length >= 4){
                    byte SPos = packet[2];
                    byte TPos = packet[3];
                }
                return bufferResult();
            }
            new Log("PacketV2-receive","Not Valid Packet");
            return PacketResult.Invalid;
        }

    }

    private PacketResult bufferResult() {
        int total = (ProtocolUtils.listToShort(new byte[]{packetBuffer[2], packetBuffer[3]}) & 0xFFFF) + 6;
        if(packetBuffer.length < total){
            return PacketResult.Waiting;
        }
        if(packetBuffer.length == total){
            int crc = ProtocolUtils.computeCRC16(Arrays.copyOfRange(packetBuffer, 0, total - 2));
            if(Arrays.equals(ProtocolUtils.shortToList(crc), Arrays.copyOfRange(packetBuffer, total - 2, total))){
                return PacketResult.Valid;
            }
        }
        packetBuffer = new byte[0];
        new Log("PacketV2-receive","Not Valid Packet");
        return PacketResult.Invalid;
    }

    @Override
    public byte[] packet(byte cmd, byte[] sendData) {
        //header and data, CRC is appended below
        byte[] tmp = new byte[7 + sendData.length];
        // 0x80 marker in the first byte; byte 1 and bytes 4 to 6 stay zero.
        tmp[0]=-128;

        //data length
        System.arraycopy(ProtocolUtils.shortToList(sendData.length + 3), 0, tmp, 2, 2);

        //data writing to packet
        System.arraycopy(sendData, 0, tmp, 7, sendData.length);

        //CRC over header and data
        int cBCC  = ProtocolUtils.computeCRC16(tmp);

        // Header plus data plus a 2-byte CRC at the end: 7 + n + 2 bytes.
        byte[] packet = new byte[9 + sendData.length];

        //writing first state of packet
        System.arraycopy(tmp, 0, packet, 0, tmp.length);

        //adding CRC
        System.arraycopy(ProtocolUtils.shortToList(cBCC), 0, packet, 7 + sendData.length, 2);

        return packet;
    }
}
