/*
 * Shows the splash layout and asks for the phone permission on each start. Once the permission is
 * granted, it reads a device identifier, waits two seconds, then opens MainActivity and finishes
 * itself. Every lifecycle callback pushes a number into lifecycleSubject, and bindUntilEvent uses
 * that stream so the timer stops when onStop pushes 8. If the permission is refused, the activity
 * finishes; for a permanent refusal it first offers the app settings screen. The rationale dialog
 * is reached through the static requestPhoneRationale, with a DeviceFrameListener built from this
 * activity given to the request as its rationale.
 */
package com.bravodex.radarflow.other;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.bravodex.radarflow.MainActivity;
import com.bravodex.radarflow.databinding.ActivitySplashBinding;
import com.bravodex.radarflow.device.DeviceFrameListener;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {

    ActivitySplashBinding binding;

    /**
     * Replays the most recent lifecycle number to new subscribers; the values pushed are 2 in
     * onCreate, 5 in onStart, 6 in onResume, 7 in onPause, 8 in onStop and 10 in onDestroy.
     */
    protected final BehaviorSubject<Integer> lifecycleSubject = BehaviorSubject.create();
    /**
     * Stays empty until onGranted fills it.
     */
    String deviceId = "";

    @CallSuper
    @Deprecated
    @SuppressWarnings("JavadocDeclaration")
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return null;
    }


    @CallSuper
    @NonNull
    @SuppressWarnings("JavadocDeclaration")
    public final <T> LifecycleTransformer<T> bindUntilEvent(Integer lifecycleEvent) {
        // Completes the wrapped stream as soon as lifecycleSubject emits lifecycleEvent; with 8, a
        // timer started in onStart ends when onStop runs.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, lifecycleEvent);
    }

    /**
     * Time in ms of the last back press that showed the toast; 0 means none yet, so the first
     * press always shows it.
     */
    private long lastPress = 0L;

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // Two presses within one second exit: a press at 5000 ms then one at 5600 ms gives 600,
        // not over 1000, so exitApp runs, while a second press at 6200 ms instead shows the toast
        // again and moves lastPress to 6200.
        if (now - lastPress > 1000) {
            ToastUtils.showShort("再按一次，退出应用");
            lastPress = now;
        } else {
            AppUtils.exitApp();
        }
    }


    @MainThread
    @CheckResult
    public final Observable<Integer> lifecycle() {
        return lifecycleSubject.hide();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(2);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleSubject.onNext(10);
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleSubject.onNext(7);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(6);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(5);
        // Runs on every start, so coming back after a stop requests the permission again and
        // restarts the two-second timer.
        PermissionUtils.permission("PHONE")
                .rationale(new DeviceFrameListener(SplashActivity.this))
                .callback(new PermissionUtils.FullCallback() {
                    @SuppressLint({"CheckResult", "MissingPermission"})
                    @Override
                    public void onGranted(List<String> granted) {
                        // SDK_INT above 28 reads the Settings.Secure ANDROID_ID; older versions
                        // ask PhoneUtils for the device id, which is why the phone permission must
                        // be granted first.
                        deviceId = Build.VERSION.SDK_INT > 28 ?
                                Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID)
                                : PhoneUtils.getDeviceId();
                        // After a 2000 ms delay the splash is replaced by MainActivity. Leaving
                        // the screen (stop) cancels it; onStart asks again on return.
                        Observable.timer(2000, TimeUnit.MILLISECONDS, Schedulers.computation())
                                .compose(bindUntilEvent(8))
                                .subscribe((Long aLong) -> {
                                            SPUtils.getInstance().getString("ACT_ID", "");
                                            ActivityUtils.startActivity(MainActivity.class);
                                            ActivityUtils.finishActivity(SplashActivity.this, true);
                                        },
                                        Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // A permanent refusal can no longer be answered through the system prompt,
                        // so the alert sends the user to the app details settings; an ordinary
                        // refusal just closes the splash.
                        if (!deniedForever.isEmpty()) {
                            DialogUIUtils.showAlert(SplashActivity.this, "提示",
                                            "软件需要获取手机序列号用于验证激活软件,请授予读取手机状态权限", "", ""
                                            , "去设置", "", false, false,
                                            new DialogUIListener() {
                                                @Override
                                                public void onNegative() {
                                                    finish();
                                                }

                                                @Override
                                                public void onPositive() {
                                                    // Does not finish the splash; when the user returns
                                                    // from settings, onStart requests the permission
                                                    // again.
                                                    PermissionUtils.launchAppDetailsSettings();
                                                }
                                            })
                                    .show();
                        } else {
                            finish();
                        }
                    }
                })
                .request();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleSubject.onNext(8);
    }

    // Entry point for the phone permission rationale listener
    public static void requestPhoneRationale(SplashActivity splashActivity, UtilsTransActivity activity,
                                             PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // Static route into the private dialog for code that holds only a SplashActivity
        // reference.
        splashActivity.showPhoneRationale(activity, shouldRequest);
    }

    private void showPhoneRationale(final UtilsTransActivity activity,
                                    final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // The dialog is attached to the permission helper's UtilsTransActivity rather than to the
        // splash itself.
        DialogUIUtils.showAlert(activity, "提示",
                        "软件需要获取手机序列号用于激活软件,请授予相关权限", "", "", "我知道了",
                        "", false, false,
                        new DialogUIListener() {
                            @Override
                            public void onNegative() {
                                // Tells the permission helper not to prompt, then closes the
                                // splash, since it cannot continue without the permission.
                                shouldRequest.again(false);
                                finish();
                            }

                            @Override
                            public void onPositive() {
                                // again(true) lets the helper go on to show the system permission
                                // prompt.
                                shouldRequest.again(true);
                            }
                        })
                .show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on each focus gain, so the navigation bar is hidden again after dialogs or the
        // permission prompt hand focus back.
        if (hasFocus && BarUtils.isSupportNavBar()) {
            BarUtils.setNavBarVisibility(this, false);
        }
    }

}
