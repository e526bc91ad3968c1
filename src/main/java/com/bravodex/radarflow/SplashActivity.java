package com.bravodex.radarflow;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.j_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.q_2;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bravodex.radarflow2.R;

import functional.FunctionDefaults;
import handlers.DelayedAction;
import handlers.RationaleHandler;
import scheduler.SchedulerProvider;
import stream.EventStream;
import subject.EventSubject;
import views.ViewLookup;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Splash screen that checks its layout, asks for the PHONE permission on every start, and on grant
 * runs DelayedAction after 2000 ms.
 */
public class SplashActivity extends AppCompatActivity {
    public final EventSubject<Integer> lifecycleStates = new EventSubject<>();
    /**
     * Time of the last back press that showed the toast. Zero means none yet, so the first press
     * always shows it.
     */
    public long wait4Exit = 0L;
    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lifecycle callback emits its code after the matching super call.
        lifecycleStates.emit(2);
        View root = this.getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // Every required view has to be present in the inflated layout
        int missingId = R.id.animation_view;
        if (ViewLookup.findChildById(root, R.id.animation_view) != null) {
            missingId = R.id.imageView7;
            if (ViewLookup.findChildById(root, R.id.imageView7) != null) {
                missingId = R.id.textView5;
                if (ViewLookup.findChildById(root, R.id.textView5) != null) {
                    missingId = R.id.textView6;
                    if (ViewLookup.findChildById(root, R.id.textView6) != null) {
                        // The root must be a ConstraintLayout or this cast throws.
                        setContentView((ConstraintLayout) root);
                        return;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        long now = System.currentTimeMillis();
        // A second press within 1000 ms exits. Presses at 5000 and 5800 exit, but a press at 6200
        // shows the toast again and restarts the window.
        if (now - wait4Exit > 1000) {
            ToastUtils.showShort("再按一次，退出应用");
            wait4Exit = now;
        } else {
            AppUtils.exitApp();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        lifecycleStates.emit(10);
    }

    @Override
    public final void onPause() {
        super.onPause();
        lifecycleStates.emit(7);
    }

    @Override
    public final void onResume() {
        super.onResume();
        lifecycleStates.emit(6);
    }

    @Override
    public final void onStart() {
        super.onStart();
        lifecycleStates.emit(5);
        // Requested in onStart, so the check runs again after returning from the settings screen.
        PermissionUtils
                .permission("PHONE")
                .rationale(new RationaleHandler(2, this))
                .callback(new PermissionUtils.FullCallback() {
                    @SuppressLint({"CheckResult", "MissingPermission"})
                    @Override
                    public final void onGranted(List<String> granted) {
                        // The device identifier is read, its value is not kept
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            Settings.Secure
                                    .getString(
                                            Utils.getApp().getContentResolver(),
                                            Settings.Secure.ANDROID_ID);
                        } else {
                            PhoneUtils.getDeviceId();
                        }
                        // The delay runs on the background scheduler, and errors go to the default
                        // handler.
                        EventStream.timer(2000L, TimeUnit.MILLISECONDS, SchedulerProvider.background)
                                .subscribe(new DelayedAction(this), FunctionDefaults.DEFAULT_ERROR_HANDLER);
                    }

                    @Override
                    public final void onDenied(List<String> deniedForever, List<String> denied) {
                        // Only a permanent denial gets the dialog with a settings button; any
                        // other denial closes the screen.
                        if (!deniedForever.isEmpty()) {
                            j_2.G(
                                    SplashActivity.this,
                                    "提示",
                                    "软件需要获取手机序列号用于验证激活软件,请授予读取手机状态权限",
                                    "", "", "去设置", "",
                                    false, false,
                                    new q_2() {
                                        @Override
                                        public final void r() {
                                            SplashActivity.this.finish();
                                        }

                                        @Override
                                        public final void s() {
                                            PermissionUtils.launchAppDetailsSettings();
                                        }
                                    }).b();
                        } else {
                            SplashActivity.this.finish();
                        }
                    }
                }).request();
    }

    @Override
    public final void onStop() {
        super.onStop();
        lifecycleStates.emit(8);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hiding is re-applied each time the window regains focus.
        if (hasFocus) {
            if (BarUtils.isSupportNavBar()) {
                BarUtils.setNavBarVisibility(this, false);
            }
        }
    }
}
