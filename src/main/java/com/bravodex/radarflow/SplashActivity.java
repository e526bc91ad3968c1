/*
 * Starts the app by checking the splash layout, then requesting the PHONE permission from onStart
 * and moving to MainActivity after a grant. Each lifecycle callback pushes a number into a
 * BehaviorSubject. The post-grant delay watches that subject and is dropped once the stop value 8
 * appears. Denial either closes the screen or offers the app settings page. Returning from
 * settings runs onStart again, which repeats the request. A double back press within one second
 * exits the whole app.
 */
package com.bravodex.radarflow;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bravodex.radarflow2.R;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import androidx.viewbinding.ViewBindings;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Splash screen that checks its layout, asks for the PHONE permission on every start, and on grant
 * opens MainActivity after 2000 ms.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Holds only the most recent lifecycle number, and replays it to each new subscriber; the
     * onStart timer reads it this way.
     */
    public final BehaviorSubject<Integer> lifecycleStates = BehaviorSubject.create();
    /**
     * Time of the last back press that showed the toast, in epoch milliseconds; 0 until the first
     * press.
     */
    public long lastBackPressTime = 0L;

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleStates.onNext(2);
        View root = this.getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // Every required view has to be present in the inflated layout
        int missingId = R.id.animation_view;
        // Each step sets missingId to the view about to be checked, so a failing check leaves that
        // view's ID behind; if textView5 is absent, the message names textView5.
        if (ViewBindings.findChildViewById(root, R.id.animation_view) != null) {
            missingId = R.id.imageView7;
            if (ViewBindings.findChildViewById(root, R.id.imageView7) != null) {
                missingId = R.id.textView5;
                if (ViewBindings.findChildViewById(root, R.id.textView5) != null) {
                    missingId = R.id.textView6;
                    if (ViewBindings.findChildViewById(root, R.id.textView6) != null) {
                        // The layout is used only when all four views were found; the early return
                        // skips the exception below.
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
        // Presses at 5000 and 5800 are 800 ms apart, which is not over 1000, so the app exits; a
        // press at 6500 after 5000 is 1500 ms apart, so it shows the toast and resets the time.
        if (now - lastBackPressTime > 1000) {
            ToastUtils.showShort("再按一次，退出应用");
            lastBackPressTime = now;
        } else {
            AppUtils.exitApp();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        lifecycleStates.onNext(10);
    }

    @Override
    public final void onPause() {
        super.onPause();
        lifecycleStates.onNext(7);
    }

    @Override
    public final void onResume() {
        super.onResume();
        lifecycleStates.onNext(6);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The request is made in onStart, not onCreate, so it runs again each time the screen
        // becomes visible, including after a trip to the settings page.
        lifecycleStates.onNext(5);
        PermissionUtils
                .permission("PHONE")
                .rationale((activity, shouldRequest) -> DialogUIUtils.showAlert(activity, "提示",
                        "软件需要获取手机序列号用于激活软件,请授予相关权限", "", "", "我知道了",
                        "", false, false, new RationaleCallback(this, shouldRequest)).show())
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
                        // handler. Leaving the screen (stop, 8) cancels it.
                        Observable.timer(2000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                                .takeUntil(lifecycleStates.filter(state -> state == 8))
                                .subscribe(aLong -> {
                                    // MainActivity is opened before the splash is finished, with
                                    // the finish animated.
                                    ActivityUtils.startActivity(MainActivity.class);
                                    ActivityUtils.finishActivity(SplashActivity.this, true);
                                }, Functions.ON_ERROR_MISSING);
                    }

                    @Override
                    public final void onDenied(List<String> deniedForever, List<String> denied) {
                        // A permanent denial cannot be asked again in-app, so the user is sent
                        // toward settings; an ordinary denial just closes the screen.
                        if (!deniedForever.isEmpty()) {
                            DialogUIUtils.showAlert(
                                    SplashActivity.this,
                                    "提示",
                                    "软件需要获取手机序列号用于验证激活软件,请授予读取手机状态权限",
                                    "", "", "去设置", "",
                                    false, false,
                                    new DialogUIListener() {
                                        @Override
                                        public final void onNegative() {
                                            SplashActivity.this.finish();
                                        }

                                        @Override
                                        public final void onPositive() {
                                            // The splash stays open here, so coming back from
                                            // settings re-triggers the request in onStart.
                                            PermissionUtils.launchAppDetailsSettings();
                                        }
                                    }).show();
                        } else {
                            SplashActivity.this.finish();
                        }
                    }
                }).request();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Value 8 is the signal the post-grant timer waits for to cancel itself.
        lifecycleStates.onNext(8);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The navigation bar is hidden only when the window gains focus and the device has one, so
        // it is hidden again after each focus return.
        if (hasFocus) {
            if (BarUtils.isSupportNavBar()) {
                BarUtils.setNavBarVisibility(this, false);
            }
        }
    }
}
