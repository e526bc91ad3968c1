/*
 * Gates the app behind an activation code tied to the device. On create it reads a device
 * identifier and shows it so the user can copy it. Pressing activate accepts the trimmed input
 * only if it equals the MD5 hex string of that identifier plus a fixed suffix, or a fixed literal
 * code. On success it stores the code under ACT_ID, opens MainActivity and finishes itself.
 */
package com.bravodex.radarflow.other;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bravodex.radarflow.MainActivity;
import com.bravodex.radarflow.R;
import com.bravodex.radarflow.databinding.ActivityActBinding;
import com.syvoria.common.rxComponet.RxActivity;

public class ActActivity extends RxActivity {
    ActivityActBinding binding;

    /**
     * Empty until onCreate assigns it. Both the copy button and the code comparison read this
     * value.
     */
    String deviceId = "";

    /**
     * Suppresses the lint warning about the phone-state permission that PhoneUtils.getDeviceId
     * relies on.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityActBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbar);
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);

        // Above API 28 (Android 10 and later) the ANDROID_ID from secure settings is used in place
        // of the telephony device ID.
        if (Build.VERSION.SDK_INT > 28) {
            deviceId = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {

            deviceId = PhoneUtils.getDeviceId();
        }
        binding.tvCode.setText(deviceId);
        // Both buttons share onClick, which picks the action by view id.
        binding.btnAct.setOnClickListener(this::onClick);
        binding.btnCopy.setOnClickListener(this::onClick);


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        if (hasFocus && BarUtils.isSupportNavBar()) {
            BarUtils.setNavBarVisibility(this, false);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_copy:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", deviceId);
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort("内容已复制到剪切板");
                break;
            case R.id.btn_act:
                // Input that is empty or only whitespace is ignored without any toast.
                if (TextUtils.isEmpty(binding.etInput.getText().toString().trim())) {
                    return;
                }
                String textToAct = binding.etInput.getText().toString().trim();

                // The expected code is the MD5 of deviceId with a fixed suffix appended, as the
                // hex string EncryptUtils produces. The equals check is case-sensitive, so the
                // same code typed in a different letter case fails.
                if(textToAct.equals(EncryptUtils.encryptMD5ToString(deviceId+"hst")) || textToAct.equals("acmeflow")) {
                    ToastUtils.showShort("激活成功");
                    // The true flag makes SPUtils commit synchronously, so ACT_ID is written
                    // before MainActivity starts.
                    SPUtils.getInstance().put("ACT_ID", textToAct,true);
                    ActivityUtils.startActivity(MainActivity.class);
                    ActivityUtils.finishActivity(this,true);
                }else {
                    ToastUtils.showShort("激活失败");
                }

                break;
        }
    }
}
