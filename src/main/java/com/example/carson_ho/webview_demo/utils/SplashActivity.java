/*
 * Routes each launch on one flag: the boolean "yssm" in private shared preferences "person", which
 * reads as false until written. On the consent path, the static Yssm.authCallback is set before
 * Yssm starts, and that callback only logs the answer under this class's tag.
 */
package com.example.carson_ho.webview_demo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.example.carson_ho.webview_demo.Yssm;
import com.plmy.jrtxqb.nearme.gamecenter.R;

/**
 * The launcher: without recorded consent it opens the consent screen Yssm and finishes;
 * with it, it shows the splash screen.
 */
public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getSharedPreferences("person", Context.MODE_PRIVATE).getBoolean("yssm", false)) {
            Yssm.authCallback = new Yssm.authCallback() {
                @Override
                public void callback(boolean isAgreed) {
                    Log.i(TAG, "consent agreed: " + isAgreed);
                }
            };
            startActivity(new Intent(this, Yssm.class));
            finish();
            // Returning here skips setContentView, so a finishing launcher never inflates the
            // splash layout.
            return;
        }
        setContentView(R.layout.activity_splash);
    }
}
