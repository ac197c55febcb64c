/*
 * Handles the result of a Firebase Messaging token request. A successful token is passed to
 * MyFirebaseMessagingService.setToken and a failure is only logged; either way, the activity's
 * auto-login request starts afterwards.
 */
package co.kr.miredex.HanhwaResort.activity;

import androidx.annotation.NonNull;

import co.kr.miredex.HanhwaResort.push.MyFirebaseMessagingService;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.orhanobut.logger.Logger;

class TokenCompleteListener implements OnCompleteListener<String> {
    /**
     * Must be set before the task completes, because onComplete calls requestAutoLogin on it
     * without a null check.
     */
    public IntroActivity activity;

    @Override
    public void onComplete(@NonNull Task<String> task) {
        if (!task.isSuccessful()) {
            Logger.w("getInstanceId failed", task.getException());
        } else {
            // Get new Instance ID token
            String token = task.getResult();
            Logger.w("FirebaseMessaging token", token);

            MyFirebaseMessagingService.setToken(token);
        }

        activity.requestAutoLogin();
    }
}
