/*
 * On every resume, logs in again if the app spent at least 30 minutes in the background. It then
 * calls the onAutoLoginChecked hook, with a 500 ms delay after auto-login and 0 otherwise.
 */
package co.kr.miredex.HanhwaResort.activity;

import co.kr.miredex.HanhwaResort.App;
import co.kr.miredex.HanhwaResort.common.CommandManager;
import co.kr.miredex.HanhwaResort.common.net.OnResultListener;

public class AutoLoginBaseActivity extends BaseActivity {
    @Override
    public void onResume() {
        super.onResume();
        autoLoginIfNeeded();
    }

    public void autoLoginIfNeeded() {
        // 마지막으로 Background 전환 시간이 설정 된 시간(30분)보다 이후면 자동 로그인 처리 하기
        if (System.currentTimeMillis() - App.time_START_BACKGROUND >= 1800000L && App.time_START_BACKGROUND > 0) {
            CommandManager.getInstance().autoLogin(this, new OnResultListener() {
                @Override
                public void onResult(boolean result) {
                    onAutoLoginChecked(500);
                }
            });
        } else {
            onAutoLoginChecked(0);
        }

        // Cleared so the next resume skips auto-login unless a new background period is recorded.
        App.time_START_BACKGROUND = 0;
    }

    public void onAutoLoginChecked(long delay) {
    }
}
