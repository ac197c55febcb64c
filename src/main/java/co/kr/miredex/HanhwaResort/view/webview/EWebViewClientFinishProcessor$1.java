package co.kr.miredex.HanhwaResort.view.webview;

import android.webkit.WebView;

import co.kr.miredex.HanhwaResort.util.GpsTracker;

import com.gun0912.tedpermission.PermissionListener;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;

class EWebViewClientFinishProcessor$1 implements PermissionListener {
    public GpsTracker gpsTracker;
    public Map extraHeaders;
    public WebView webView;

    @Override
    public void onPermissionGranted() {
        gpsTracker.getLocation();
        webView.loadUrl("javascript:setLocation(" + gpsTracker.getLongitude() + ", " + gpsTracker.getLatitude() +")", extraHeaders);
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        for(int i=0;i<deniedPermissions.size();i++){
            Logger.d("deniedPermissions="+deniedPermissions.get(i));
        }
        webView.loadUrl("javascript:setLocation(" + "'null', 'null')", extraHeaders);
    }
}
