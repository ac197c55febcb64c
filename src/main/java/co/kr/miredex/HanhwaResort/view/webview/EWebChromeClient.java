/*
 * Links a page in the web screen to its activity: progress goes to the activity's bar, and file
 * inputs start a picker activity for a result. The pending WebView callback and the camera photo's
 * URI wait in fields between starting the picker and the result, and destroy drops them together
 * with the activity.
 */
package co.kr.miredex.HanhwaResort.view.webview;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import co.kr.miredex.HanhwaResort.activity.WebViewActivity;

import com.orhanobut.logger.Logger;

/**
 * Page progress to the web screen's bars, and the page's file pickers: a chooser of files or a
 * new camera photo; WebViewActivity.onActivityResult hands the choice back (2001 and 2002).
 */
public class EWebChromeClient extends WebChromeClient {
    public static final int REQUEST_FILE = 2001;
    public static final int REQUEST_FILE_OR_CAMERA = 2002;

    public WebViewActivity activity;
    /**
     * Set by openFileChooser on old WebViews; filePathCallbackLollipop holds the array-based
     * callback that newer ones use.
     */
    public ValueCallback<Uri> filePathCallbackNormal;
    public ValueCallback<Uri[]> filePathCallbackLollipop;
    /**
     * URI of the MediaStore entry the camera is told to write to; null when that entry could not
     * be made.
     */
    public Uri cameraImageUri;

    public EWebChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    public Uri getCameraImageUri() {
        return cameraImageUri;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (activity != null) {
            activity.setProgressBar(newProgress);
        }
    }

    /** File picker of old WebViews (before Android 5). */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        filePathCallbackNormal = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // A null or empty accept type opens the picker for any file type.
        intent.setType(acceptType == null || acceptType.isEmpty() ? "*/*" : acceptType);
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_FILE);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // The WebView expects each callback to be answered once, so an earlier pick that was never
        // answered is closed with null before the new one is stored.
        if (filePathCallbackLollipop != null) {
            filePathCallbackLollipop.onReceiveValue(null);
        }
        filePathCallbackLollipop = filePathCallback;

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            // Inserting an empty image row first gives the camera a content URI to save into; the
            // row's name comes from the current time.
            cameraImageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            Logger.d("EWebChromeClient camera uri error=" + e);
            cameraImageUri = null;
        }
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When the insert failed, the camera intent carries no output location.
        camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        // Accept types from fileChooserParams are not applied; the picker always offers any file
        // type.
        pick.setType("*/*");

        Intent chooser = Intent.createChooser(pick, null);
        // The camera intent is offered next to the file pickers in the same chooser.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        activity.startActivityForResult(chooser, REQUEST_FILE_OR_CAMERA);
        // Returning true tells the WebView the request is handled and its callback will be
        // answered.
        return true;
    }

    /** Lets the gallery see the photo just taken. */
    public void addPicToGallery(Uri uri) {
        if (uri == null || activity == null) {
            return;
        }
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.setData(uri);
        // Asks the media scanner, by broadcast, to index the photo at this URI.
        activity.sendBroadcast(scan);
    }

    public void destroy() {
        activity = null;
        filePathCallbackNormal = null;
        filePathCallbackLollipop = null;
    }
}
