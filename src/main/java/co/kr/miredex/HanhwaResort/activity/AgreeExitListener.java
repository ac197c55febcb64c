/*
 * Dismisses the dialog, then sends the assigned AgreeActivity to the web view; assign activity
 * first.
 */
package co.kr.miredex.HanhwaResort.activity;

import android.content.DialogInterface;

class AgreeExitListener implements DialogInterface.OnClickListener {

    public AgreeActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.goToWebViewAndFinish();
    }
}
