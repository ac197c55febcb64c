/*
 * Outcomes that a receive call reports after it feeds one chunk into a framer's buffer.
 */
package com.briraria.briraria_mobile_sdk.Protocol.packet;

public enum PacketResult{
    Initial,Valid,Invalid,Waiting,Error
}
