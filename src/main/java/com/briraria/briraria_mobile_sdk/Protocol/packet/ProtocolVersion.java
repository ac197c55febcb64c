/*
 * Names the two framing versions; the base framer keeps one in its version field.
 */
package com.briraria.briraria_mobile_sdk.Protocol.packet;

public enum ProtocolVersion{
    ProtocolV1,ProtocolV2
}
