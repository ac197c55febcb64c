/*
 * Terms-agreement screen. Tapping agree stores PREF_AGREE, which GuideActivity checks later, and
 * then requests runtime permissions through TedPermission. Whether those permissions are granted
 * or denied, the flow goes on to checkPushAgreement. The first time through, a dialog that can't
 * be dismissed asks for push consent. The answer is saved as "Y" or "N", and the device is
 * registered only on "Y". After that the web view opens and the activity finishes.
 * PREF_PUSH_AGREE_SHOWED makes later passes skip the dialog and go straight to registration and
 * the web view.
 */
package co.kr.miredex.HanhwaResort.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.activity.EdgeToEdge;
import androidx.core.view.WindowCompat;

import co.kr.miredex.HanhwaResort.App;
import co.kr.miredex.HanhwaResort.R;
import co.kr.miredex.HanhwaResort.common.CommandManager;
import co.kr.miredex.HanhwaResort.common.User;
import co.kr.miredex.HanhwaResort.config.UrlFactory;
import co.kr.miredex.HanhwaResort.util.GlobalUtil;

import com.belnovex.android.BelnoVexManager;
import com.belnovex.android.NetworkUtility;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.json.JSONObject;

public class AgreeActivity extends BaseActivity {

    /**
     * Both callbacks continue the same way, so refusing a permission never blocks reaching the web
     * view.
     */
    public PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            checkPushAgreement();
        }

        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {
            checkPushAgreement();
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false); // Edge-to-edge 활성

        setContentView(R.layout.activity_agree);

        Button btn = findViewById(R.id.btn_agree);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the permission request, so the agreement counts even if the user
                // leaves during the permission prompts.
                GlobalUtil.setPref(v.getContext(), "PREF_AGREE", true);
                requestAppPermissions();
            }
        });
        // Needs App.onCreate to have run, otherwise getGlobalApplicationContext throws.
        btn.setTypeface(App.getGlobalApplicationContext().getFontBold());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void requestAppPermissions() {
        // POST_NOTIFICATIONS only exists as a runtime permission from API 33, so older versions
        // request just the storage and camera permissions.
        if (Build.VERSION.SDK_INT >= 33) { // Android 13 (Tiramisu) 이상
            TedPermission.create()
                    .setPermissionListener(permissionListener)
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.POST_NOTIFICATIONS) // 알림 권한 추가
                    .check();
        } else {
            TedPermission.create()
                    .setPermissionListener(permissionListener)
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .check();
        }
    }

    public final void checkPushAgreement() {
        Logger.d("checkPushAgree ============");
        // Defaults to false, so a fresh install always shows the consent dialog.
        boolean isPushAgreeShowed = GlobalUtil.getPrefBoolean(this, "PREF_PUSH_AGREE_SHOWED", false);
        if(!isPushAgreeShowed) { // 푸시 설정 동의얼럿이 처음이라면 푸시 동의설정 하기
            Logger.d("checkPushAgree ============ showPushDialog");
            showPushDialog();
        } else { // 푸시설정 동의 다 했으니 기기 등록하고 메인 으로 넘겨주기
            Logger.d("checkPushAgree ============ setDevice");
            // Once the dialog has been shown, the device is registered without reading the stored
            // PREF_PUSH_AGREE value.
            registerDevice();
            goToWebViewAndFinish();
        }
    }

    public final void goToWebViewAndFinish() {
        // Login state chooses the page: the main URL when logged in, otherwise the login URL.
        // finish() then removes this screen from the back stack.
        if(User.getInstance().isLogin()) {
            // 웹뷰실행
            CommandManager.getInstance().goToWebViewActivity(AgreeActivity.this, UrlFactory.URL_MAIN);
        } else {
            // 로그인 페이지 실행
            CommandManager.getInstance().goToWebViewActivity(AgreeActivity.this, UrlFactory.URL_LOGIN);
        }
        finish();
    }

    public final void savePushAgree(String agree) {
        // Saved as the string "Y" or "N", not a boolean.
        GlobalUtil.setPref(AgreeActivity.this, "PREF_PUSH_AGREE", agree);
        if("Y".equals(agree)) { // 푸시 수신동의 하면 기기 등록
            registerDevice();
        }
        goToWebViewAndFinish();
    }

    public final void registerDevice() {
        Logger.d("setDevice ============");
        // The callbacks only log the result; nothing here waits for them before navigating.
        BelnoVexManager.getInstance(this).setDevice(new NetworkUtility.ObjectListener(){
            @Override
            public void onComplete(String code, String message, JSONObject jsonObject) {
                Logger.d("BelnoVexManager jsonObject : " + ((jsonObject!=null)?jsonObject.toString():"null"));
                Logger.d("BelnoVexManager code : " + code + " | message : " + message);
            }

            @Override
            public void onError(String code, String message) {
                Logger.d("BelnoVexManager code : " + code + " | message : " + message);
            }
        });
    }

    public final void showPushDialog() {
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(AgreeActivity.this);
            // Set on both the builder and the created dialog, so the user has to tap one of the
            // two buttons.
            dialog.setCancelable(false);
            dialog.setTitle(R.string.push_dialog_title);
            dialog.setMessage(R.string.push_dialog_agree);

            dialog.setPositiveButton(R.string.push_agree, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    savePushAgree("Y");
                }
            });

            dialog.setNegativeButton(R.string.push_desagree, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    savePushAgree("N");
                }
            });

            AlertDialog alertDialog = dialog.create();
            alertDialog.setCancelable(false);
            alertDialog.show();

            // Written only after show() succeeds. If show throws, the flag stays false and the
            // dialog is offered again on a later pass.
            GlobalUtil.setPref(this, "PREF_PUSH_AGREE_SHOWED", true);
        } catch (WindowManager.BadTokenException e) {
            Logger.e("AgreeActivity: BadTokenException - " + e.getMessage());
            savePushAgree("N");
        }
    }
}
