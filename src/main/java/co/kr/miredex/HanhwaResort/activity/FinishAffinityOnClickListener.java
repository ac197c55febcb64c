/*
 * Dialog button handler that closes the held IntroActivity together with all activities beneath it
 * in the same task.
 */
package co.kr.miredex.HanhwaResort.activity;

import android.content.DialogInterface;

class FinishAffinityOnClickListener implements DialogInterface.OnClickListener {

    public IntroActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
    }
}
