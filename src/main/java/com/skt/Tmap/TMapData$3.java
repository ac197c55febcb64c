/*
 * Thread that, only when MapUtils.mIsMapOp is true, sends one GET to the auth endpoint, waits for
 * the response code and disconnects in finally.
 */
package com.skt.Tmap;

import java.net.HttpURLConnection;
import java.net.URL;

class TMapData$3 extends Thread {
    TMapData$3() {
    }
    
    public void run() {
    	HttpURLConnection Connect = null;
        if( MapUtils.mIsMapOp == false ) return;
        try {
            StringBuilder sb = new StringBuilder();
            Connect = (HttpURLConnection) new URL(TMapData.getTmapUrl() + "auth/android?format=json&appKey=" + "MapUtils.mApiKey").openConnection();
            Connect.setRequestMethod("GET");
            // getResponseCode is what sends the request and blocks until the reply arrives.
            int responseCode = Connect.getResponseCode();
            sb.delete(0, sb.length());
        } catch (Exception e) {
        	e.printStackTrace();
        }finally {
        	if(Connect != null)Connect.disconnect();
        }
    }
}
