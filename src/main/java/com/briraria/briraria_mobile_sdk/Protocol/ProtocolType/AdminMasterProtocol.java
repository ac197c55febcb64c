/*
 * Subclass of ProtocolAbstract whose callbacks all do nothing, so it builds no packets and keeps
 * the default resultMessage.
 */
package com.briraria.briraria_mobile_sdk.Protocol.ProtocolType;

class AdminMasterProtocol extends ProtocolAbstract {

    public AdminMasterProtocol() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void init() {
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onResult() {

    }
}
