/*
 * Same fetch as the unfiltered category thread, but it appends codeType to the query and also
 * reads the lower-level code and name, giving six fields per BizCategory. The callback receives
 * the list on this worker thread.
 */
package com.skt.Tmap;

import java.util.ArrayList;

//getBizCategory
class TMapData$17 extends Thread {
    
	/**
	 * Must be set before start(); codeType "A" ends the URL with "&codeType=A".
	 */
	public String codeType;
	public TMapData.BizCategoryListenerCallback callback;
	
    TMapData$17() {
    }
    
    public void run() {
        try {
            ArrayList<BizCategory> BC = new ArrayList<BizCategory>();
            String postURL = TMapData.getTmapUrl() + "poi/categories?version=1&format=xml&codeType="+this.codeType;
            
            org.w3c.dom.Document busDocument = TMapData.fetchDocument(postURL, "getBizCategory");
            
            if (busDocument != null) {
                org.w3c.dom.NodeList stopNodes = busDocument.getElementsByTagName("bizCategory");
                
                for (int i = 0; i < stopNodes.getLength(); i++) {
                	
                    BizCategory busBizCategory = new BizCategory();
                    org.w3c.dom.Element stopNode = (org.w3c.dom.Element) stopNodes.item(i);
                    
                      	busBizCategory.upperBizCode = com.skt.Tmap.util.HttpConnect.getContentFromNode(stopNode, "upperBizCode");
                        busBizCategory.upperBizName = com.skt.Tmap.util.HttpConnect.getContentFromNode(stopNode, "upperBizName");
                        busBizCategory.middleBizCode = com.skt.Tmap.util.HttpConnect.getContentFromNode(stopNode, "middleBizCode");
                        busBizCategory.middleBizName = com.skt.Tmap.util.HttpConnect.getContentFromNode(stopNode, "middleBizName");
                        busBizCategory.lowerBizCode = com.skt.Tmap.util.HttpConnect.getContentFromNode(stopNode, "lowerBizCode");
                        busBizCategory.lowerBizName = com.skt.Tmap.util.HttpConnect.getContentFromNode(stopNode, "lowerBizName");
                    BC.add(busBizCategory);
                }
            }
            
            // Called with a possibly empty list; an exception anywhere above ends run silently
            // with no callback.
            this.callback.onGetBizCategory(BC);
        } catch (Exception e) {
        }
    }
}
