/*
 * Thread body that fetches the business-category list as XML and passes it to a callback. Each
 * bizCategory element becomes a BizCategory with upper and middle codes and names. A null document
 * yields an empty list.
 */
package com.skt.Tmap;

import java.util.ArrayList;

// getBizCategory
class TMapData$16 extends Thread {
    
    /**
     * Must be set before start(); run calls it from this worker thread, not the caller's.
     */
    public TMapData.BizCategoryListenerCallback callback;

    TMapData$16() {
    }
    
    public void run() {
        try {
            ArrayList<BizCategory> BC = new ArrayList<BizCategory>();
            
            org.w3c.dom.Document busDocument = TMapData.fetchDocument(TMapData.getTmapUrl() + "poi/categories?version=1&format=xml", "getBizCategory");
            
            if (busDocument != null) {
                org.w3c.dom.NodeList stopNodes = busDocument.getElementsByTagName("bizCategory");
                
                for (int i = 0; i < stopNodes.getLength(); i++) {
                    BizCategory busBizCategory = new BizCategory();
                    org.w3c.dom.Element stopNode = (org.w3c.dom.Element) stopNodes.item(i);
                    
                    busBizCategory.upperBizCode = com.skt.Tmap.util.HttpConnect.getContentFromNode(stopNode, "upperBizCode");
                    busBizCategory.upperBizName = com.skt.Tmap.util.HttpConnect.getContentFromNode(stopNode, "upperBizName");
                    busBizCategory.middleBizCode = com.skt.Tmap.util.HttpConnect.getContentFromNode(stopNode, "middleBizCode");
                    busBizCategory.middleBizName = com.skt.Tmap.util.HttpConnect.getContentFromNode(stopNode, "middleBizName");
                    
                    BC.add(busBizCategory);
                }
            }
            
            // Any exception, including one thrown inside the callback, is swallowed, so on a fetch
            // or parse failure the callback is never called.
            this.callback.onGetBizCategory(BC);
        } catch (Exception e) {
        }
    }
}
