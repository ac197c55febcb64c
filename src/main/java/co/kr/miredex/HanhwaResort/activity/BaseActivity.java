/*
 * Base activity that registers itself as App's top activity on resume. It clears that reference on
 * pause and destroy, but only if it still points to this instance, so a newer activity's
 * registration survives.
 */
package co.kr.miredex.HanhwaResort.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import co.kr.miredex.HanhwaResort.App;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        App.setTopActivity(this);
    }

    public final void clearTopActivity() {
        if (BaseActivity.this.equals(App.getTopActivity())) {
            App.setTopActivity(null);
        }
    }

    @Override
    public void onPause() {
        clearTopActivity();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        clearTopActivity();
        super.onDestroy();
    }
}
