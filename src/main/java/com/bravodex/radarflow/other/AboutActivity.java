/*
 * Shows the about screen. It inflates the view binding, places the toolbar below the status bar as
 * the action bar, and appends the installed version name to the update button text. It then wires
 * long-press handlers on four text views: two copy their trimmed text to the clipboard with a
 * short toast, and the other two hand the press to DeviceLongClickListener and LongClickDelegate,
 * built with code 1 and this activity. The home button closes the screen.
 */
package com.bravodex.radarflow.other;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bravodex.radarflow.databinding.ActivityAboutBinding;
import com.bravodex.radarflow.device.DeviceLongClickListener;
import com.syvoria.common.rxComponet.RxActivity;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Map;

public class AboutActivity extends RxActivity {
    private final static int NOTIFICATION_ID = 2;

    ActivityAboutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Adds a top margin equal to the status-bar height so the toolbar content sits below the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbar);
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);

        // Appends to whatever label the layout gives the button, so a label "Version " with
        // version name 1.2 becomes "Version 1.2".
        binding.btnCheckUpdate.setText(binding.btnCheckUpdate.getText() + AppUtils.getAppVersionName());
        binding.textView8.setOnLongClickListener(new DeviceLongClickListener(1, this));
        //长按时复制文本到剪切板
        binding.textView9.setOnLongClickListener(v -> {
            TextView tv = (TextView) v;
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", tv.getText().toString().trim());
            clipboard.setPrimaryClip(clip);
            ToastUtils.showShort("内容已复制到剪切板");
            return true;
        });
        binding.textView10.setOnLongClickListener(new LongClickDelegate(1, this));
        //长按时复制文本到剪切板
        binding.textView12.setOnLongClickListener(v -> {
            TextView tv = (TextView) v;
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", tv.getText().toString().trim());
            clipboard.setPrimaryClip(clip);
            ToastUtils.showShort("内容已复制到剪切板");
            return true;
        });
    }

    /**
     * Contacts nothing. It always shows the up-to-date toast, then builds the Gson type
     * Map.Entry<BigDecimal, BigDecimal> and logs its type name, tagged with the TypeToken class
     * name.
     */
    public void checkUpdate(View view) {
        ToastUtils.showShort("当前已是最新版本");

        com.google.gson.reflect.TypeToken<?> mapType = com.google.gson.reflect.TypeToken.getParameterized(Map.Entry.class,BigDecimal.class,BigDecimal.class);
        Type targetType = mapType.getType();
        LogUtils.i(mapType.getClass().getName(),targetType.getTypeName());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home/up item is handled here; returning false for any other item lets
        // other handlers process it.
        switch (item.getItemId()) {
            case android.R.id.home:
                ActivityUtils.finishActivity(this, true);
                return true;
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, so the navigation bar is hidden again after a dialog closes or
        // the screen returns to the front, on devices that have one.
        if (hasFocus && BarUtils.isSupportNavBar()) {
            BarUtils.setNavBarVisibility(this, false);
        }
    }

    /**
     * Does the same copy-to-clipboard work as the lambdas in onCreate. It casts v to TextView, so
     * it must only receive presses from TextViews.
     */
    public boolean onLongClick(View v) {
        TextView tv = (TextView) v;
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", tv.getText().toString().trim());
        clipboard.setPrimaryClip(clip);
        ToastUtils.showShort("内容已复制到剪切板");
        return true;
    }
}
