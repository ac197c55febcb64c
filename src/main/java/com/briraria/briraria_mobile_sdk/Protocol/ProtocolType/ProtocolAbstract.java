/*
 * Shared state for one protocol run: a private ProtocolAnalyzer, an ordered list of outgoing
 * packets, and the device and secure connection that subclasses set up. Subclasses queue the first
 * packet in onStart and add packets from the analyzer's state in init. onResult sets
 * resultMessage.
 */
package com.briraria.briraria_mobile_sdk.Protocol.ProtocolType;

import com.briraria.briraria_mobile_sdk.Model.BrirariaDevice;
import com.briraria.briraria_mobile_sdk.Protocol.ProtocolAnalyzer;
import com.briraria.briraria_mobile_sdk.Protocol.Security.SecureConnection;
import com.briraria.briraria_mobile_sdk.Protocol.packet.PacketAbstract;

import java.util.ArrayList;

public abstract class ProtocolAbstract {

    /**
     * Each instance gets its own analyzer, so the version and buffer it records belong to this run
     * only.
     */
    public final ProtocolAnalyzer analyzer = new ProtocolAnalyzer();
    public ArrayList<byte[]> packets;
    public SecureConnection secureConnection;
    public BrirariaDevice brirariaDevice;
    public PacketAbstract packet;

    public String resultMessage = "Protocol End";
    public boolean sendACK = false;

    public abstract void onStart();

    public abstract void init();

    public abstract void onError(Exception e);

    public abstract void onResult();
}
