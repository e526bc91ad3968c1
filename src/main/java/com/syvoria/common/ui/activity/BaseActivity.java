/*
 * Base activity that draws content under a transparent status bar and can hide the soft keyboard
 * when a press lands outside the focused EditText. On gaining window focus, it starts an activity
 * class left pending on a RedirectApplication.
 */
package com.syvoria.common.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;

import app.RedirectApplication;

public class BaseActivity extends AppCompatActivity {

    /**
     * Subclasses set this to true to enable the tap-outside keyboard hiding in dispatchTouchEvent.
     */
    protected boolean allowClickBlankHideKeyboard = false;

    // 获得焦点时跳转到 Application 中记录的待跳转页面
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && getApplication() instanceof RedirectApplication){
            RedirectApplication redirectApplication = (RedirectApplication) getApplication();
            // The pending class is cleared whether or not it was started, so a redirect fires
            // once; if it is this activity's own class, nothing new is started.
            if (redirectApplication.redirectActivity != null) {
                if (getClass().equals(redirectApplication.redirectActivity)){

                }else {
                    ActivityUtils.startActivity(redirectApplication.redirectActivity);
                }
                redirectApplication.redirectActivity = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The layout flags let content extend under the status bar, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE );
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

    }

    // 点击位置不在当前获得焦点的输入框内时返回 true
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // A null or non-EditText focus returns false. The bounds are strict, so with left 100 and
        // width 200 a press at x 300 counts as outside.
        if ((v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first press of a gesture is checked.
        if (allowClickBlankHideKeyboard && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The event is still dispatched, so the tap also reaches its target.
        return super.dispatchTouchEvent(ev);
    }


}
