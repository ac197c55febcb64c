/*
 * Base type for protocol framers: build a frame from a command and optional payload, and
 * reassemble received chunks in packetBuffer.
 */
package com.briraria.briraria_mobile_sdk.Protocol.packet;

abstract public class PacketAbstract {
    ProtocolVersion version;
    public byte[] packetBuffer = new byte[0];

    abstract public byte[] packet(byte cmd, byte[] data);
    abstract public PacketResult receive(byte[] packet);
    abstract public byte[] packet(byte cmd);
}
