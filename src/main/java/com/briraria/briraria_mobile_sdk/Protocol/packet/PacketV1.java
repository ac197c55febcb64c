/*
 * Builds and reassembles version-1 frames: a 0x02 start byte, a length byte equal to payload size
 * plus one, a protocol byte, the command, the payload, a 0x03 end byte and a trailing BCC.
 * Outgoing frames use 'm' as the protocol byte, and incoming frames must start with 0x02 and carry
 * 'M'. receive takes chunks and keeps a partial frame in packetBuffer until its total length
 * equals the length byte plus five.
 */
package com.briraria.briraria_mobile_sdk.Protocol.packet;

import com.briraria.briraria_mobile_sdk.Protocol.ProtocolUtils;
import com.briraria.briraria_mobile_sdk.Utils.Log;

public class PacketV1 extends PacketAbstract {

    /**
     * Works on a copy so the caller's array keeps its BCC byte; the copy's last byte is set to
     * 0x02 because the BCC is computed with 0x02 in that slot.
     */
    private boolean checkBCC(byte[] packet){
        byte[] tmp = new byte[packet.length];
        System.arraycopy(packet, 0, tmp, 0, packet.length);
        tmp[tmp.length-1] = 0x02;
        if(packet[packet.length-1] != ProtocolUtils.Get_BCC(tmp)){
            return false;
        }
        return true;
    }
    @Override
    public byte[] packet(byte cmd, byte[] sendData) {
        // The frame is the payload plus 6 bytes; a 2-byte payload gives an 8-byte frame with
        // BUF[1] = 3, which matches receive's check 3 + 5 == 8.
        byte[] BUF = new byte[sendData.length + 6];
        BUF[0] = 0x02;
        BUF[1] = (byte) (sendData.length + 1);

        BUF[2] = 'm';//protocol cmd
        BUF[3] = cmd;

        // end marker
        BUF[4+sendData.length]= 0x03;
        // data
        System.arraycopy(sendData, 0, BUF, 4, sendData.length);
        // BCC is computed with 0x02 in its own slot
        BUF[BUF.length - 1] = 0x02;
        BUF[BUF.length - 1] =ProtocolUtils.Get_BCC(BUF);

        return BUF;
    }

    @Override
    public PacketResult receive(byte[] packet) {
        // A chunk that starts a frame replaces whatever was buffered, so a half-received frame is
        // dropped when a new start arrives.
        if(packet.length >= 3 && packet[0] == 0x02 && packet[2] == 'M'){
            packetBuffer = packet;
            // The length byte is read unsigned; a start chunk that is still short or fails the BCC
            // is kept and reported as Waiting.
            if(packet.length == (packet[1] & 0xFF) + 5 && checkBCC(packet)){
                return PacketResult.Valid;
            }else{
                return PacketResult.Waiting;
            }
        }else{
            if(packetBuffer.length != 0){
                byte[] tmp = new byte[packetBuffer.length + packet.length];
                System.arraycopy(packetBuffer, 0, tmp, 0, packetBuffer.length);
                System.arraycopy(packet, 0, tmp, packetBuffer.length, packet.length);
                packetBuffer = tmp;
                if(packetBuffer.length < 2){
                    new Log("PacketV1-receive","Waiting for rest packet");
                    return PacketResult.Waiting;
                }
                if(packetBuffer.length == (packetBuffer[1] & 0xFF) + 5){
                    byte BCC = packetBuffer[packetBuffer.length-1];
                    // Unlike checkBCC, this overwrites the buffered BCC byte in place before
                    // computing, so a Valid buffer no longer holds the received BCC.
                    packetBuffer[packetBuffer.length-1] = 0x02;
                    if(BCC == ProtocolUtils.Get_BCC(packetBuffer)){
                        return PacketResult.Valid;
                    }else{
                        return PacketResult.Invalid;
                    }
                }else if(packetBuffer.length > (packetBuffer[1] & 0xFF) + 5){
                    packetBuffer = new byte[0];
                    new Log("PacketV1-receive","Invalid packet");
                    return PacketResult.Invalid;
                }else{
                    new Log("PacketV1-receive","Waiting for rest packet");
                    return PacketResult.Waiting;
                }
            }else{
                // Continuation bytes that arrive with nothing buffered have no header to attach
                // to.
                new Log("PacketV1-receive","Invalid packet");
                return PacketResult.Invalid;
            }
        }
    }



    @Override
    public byte[] packet(byte cmd) {
        // Command-only frame: length byte 1 and no payload, the same layout packet(cmd, data)
        // gives for empty data.
        byte[] packet = new byte[6];
        packet[0] = 0x02;
        packet[1] = 0x01;
        packet[2] = 'm';
        packet[3] = cmd;
        packet[5] = 0x02;
        packet[4] = 0x03;
        packet[5] = ProtocolUtils.Get_BCC(packet);
        return packet;
    }
}
