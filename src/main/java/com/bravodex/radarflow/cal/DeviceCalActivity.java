/*
 * Calibrates a linear conversion from an instrument's raw reading to water depth, depth = k * raw
 * + b, from two (raw, depth) pairs entered in four fields. Commands go out as byte arrays on the
 * "device_cmd_send" LiveEventBus channel, and raw readings, k and b come back on other channels
 * into the form or the label. A raw reading fills the first or the second pair depending on which
 * button asked for it. Each valid edit recomputes k and b, and btn_cancle2 writes them to the
 * device and reads them back.
 */
package com.bravodex.radarflow.cal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bravodex.radarflow.ActionClickListener;
import com.bravodex.radarflow.ActionRunnable;
import com.bravodex.radarflow.R;
import com.bravodex.radarflow.ViewClickRouter;
import com.bravodex.radarflow.databinding.ActivityDeviceCalBinding;
import com.bravodex.radarflow.device.Cmd;
import com.syvoria.common.rxComponet.RxActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DeviceCalActivity extends RxActivity {
    /**
     * Which pair the next raw reading fills: 0 puts it in tieName and 1 in tieName3. onClick sets
     * it just before sending the read command.
     */
    int editIndex=0;
    /**
     * k and b as reported by the device. They are null until each event arrives, and
     * updateCalibrationText then shows the letters k and b in their place.
     */
    Double slope;
    Double intercept;
    ActivityDeviceCalBinding binding;
    /**
     * k and b computed from the form by tryToMeasureKB and written to the device by onClick. Both
     * stay 0.0 until a computation succeeds.
     */
    double slopeValue;
    double interceptValue;
    /**
     * Static bridges that let adapter classes such as CalObserver and ActionRunnable reach the
     * private handlers below.
     */
    public static void callUpdateCalibrationText(DeviceCalActivity deviceCalActivity, Double d) {
        deviceCalActivity.updateCalibrationText(d);
    }

    public static void callDisplayRawValue(DeviceCalActivity deviceCalActivity, Float f) {
        deviceCalActivity.displayRawValue(f);
    }

    public static void callStoreSlope(DeviceCalActivity deviceCalActivity, Double d) {
        deviceCalActivity.storeSlope(d);
    }

    /**
     * toPlainString keeps small or large readings out of exponent notation. The float's own text
     * is used, so 1.2f shows as 1.2 and not as its widened double.
     */
    private void displayRawValue(Float f){
        binding.tieName.setText(new BigDecimal(String.valueOf(f)).toPlainString());
    }
    private void storeSlope(Double d){
        this.slope=d;
    }
    /**
     * Only the b event redraws the label, so k shows only if its event was stored first. Example:
     * slope 0.05 and intercept 1.2 give 已标定:水深=0.05*仪器原始值+1.2. The template holds one k and one b,
     * so each replace hits just its placeholder.
     */
    private void updateCalibrationText(Double d){
        this.intercept=d;
        binding.textView56.setText("已标定:水深=k*仪器原始值+b".replace("k",slope==null?"k":slope+"").replace("b",intercept==null?"b":intercept+""));
    }
    //用两组(仪器原始值, 水深)求 水深=k*原始值+b 中的k和b
    private void tryToMeasureKB() {
        // Solves the line through (raw1, depth1) and (raw2, depth2). k = (depth2 - depth1) / (raw2
        // - raw1), kept to 16 decimal places with HALF_UP, then b = depth1 - k * raw1. Example:
        // (100, 5) and (200, 10) give k = 0.05 and b = 0.0.
        try {
            // An empty field makes the BigDecimal constructor throw, so a recompute while any of
            // the four fields is blank ends in the toast below.
            BigDecimal raw1 = new BigDecimal(String.valueOf(binding.tieName.getText()));
            BigDecimal depth1 = new BigDecimal(String.valueOf(binding.tieName2.getText()));
            BigDecimal raw2 = new BigDecimal(String.valueOf(binding.tieName3.getText()));
            BigDecimal depth2 = new BigDecimal(String.valueOf(binding.tieName4.getText()));

            // Equal raw values make the divisor zero, and divide then throws ArithmeticException,
            // which is caught like the parse errors.
            BigDecimal k = (depth2.subtract(depth1)).divide((raw2.subtract(raw1)), 16, RoundingMode.HALF_UP);
            BigDecimal b = depth1.subtract(k.multiply(raw1));
            slopeValue = k.doubleValue();
            interceptValue = b.doubleValue();
            // A non-negative b is joined with an explicit plus. A negative b is appended as it is,
            // so its own minus sign serves as the operator.
            String coe =interceptValue>=0.0? "新标定:水深=" + slopeValue + "*仪器原始值+" + interceptValue : "水深=" + slopeValue + "*仪器原始值" + interceptValue;
            binding.textView48.post(() -> {
                binding.textView48.setText(coe);
            });

        } catch (Exception e) {
                ToastUtils.showShort("输入有误");
        }

    }
    public void onClick(View v) {
        int id = v.getId();
        // Both read buttons send the same command. Only editIndex tells the raw-value observer
        // which field to fill, so it must be set before the post.
        if (id == R.id.btn_save) {
            editIndex=0;
            LiveEventBus.get("device_cmd_send").post(Cmd.INSTANCE.getREAD_RAW_DEPTH_CMD());
        } else if (id == R.id.btn_save3) {
            editIndex=1;
            LiveEventBus.get("device_cmd_send").post(Cmd.INSTANCE.getREAD_RAW_DEPTH_CMD());
        } else if (id == R.id.btn_cancle2) {
            // Writes the locally computed k and b, then requests them back. The replies on
            // "device_data_k" and "device_data_b" redraw textView56 with the values the device now
            // holds.
            LiveEventBus.get("device_cmd_send").post(Cmd.INSTANCE.getSET_KB_CMD(slopeValue, interceptValue));
            LiveEventBus.get("device_cmd_send").post(Cmd.INSTANCE.getGet_kb_CMD());
        } else if (id == R.id.btn_cancle3) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceCalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbar);
        binding.toolbar.setTitle("");
        //设置toolbar布局
        setSupportActionBar(binding.toolbar);
        // btnSave and btnCancle2 reach onClick through CalClickListener and CalClickDispatcher
        // with kind 0.
        binding.btnSave.setOnClickListener(new CalClickListener(0, this));
        binding.btnSave3.setOnClickListener(new ActionClickListener(1, this));
        binding.btnCancle2.setOnClickListener(new CalClickDispatcher(0, this));
        binding.btnCancle3.setOnClickListener(new ViewClickRouter(1, this));
        binding.tieName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Empty or non-numeric text makes parseFloat throw, which turns the underline red
                // and shows a toast. Valid text restores the dark underline and recomputes k and
                // b. The other three watchers do the same for their own field and underline.
                try {
                    float value = Float.parseFloat(text);
                    if (!TextUtils.isEmpty(text)) {
                        binding.viewLine.setBackgroundResource(R.color.colorTextDark);
                        tryToMeasureKB();
                    } else {
                        binding.viewLine.setBackgroundResource(com.bravodex.radarflow2.R.color.red);
                    }
                } catch (NumberFormatException e) {
                    binding.viewLine.setBackgroundResource(com.bravodex.radarflow2.R.color.red);
                    ToastUtils.showShort("请输入正确的值");
                }
            }
        });
        binding.tieName2.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                try {
                    float value = Float.parseFloat(text);
                    if (!TextUtils.isEmpty(text)) {
                        binding.viewLine10.setBackgroundResource(R.color.colorTextDark);
                        tryToMeasureKB();
                    } else {
                        binding.viewLine10.setBackgroundResource(com.bravodex.radarflow2.R.color.red);
                    }
                } catch (NumberFormatException e) {
                    binding.viewLine10.setBackgroundResource(com.bravodex.radarflow2.R.color.red);
                    ToastUtils.showShort("请输入正确的值");
                }
            }
        });
        binding.tieName3.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                try {
                    float value = Float.parseFloat(text);
                    if (!TextUtils.isEmpty(text)) {
                        binding.viewLine12.setBackgroundResource(R.color.colorTextDark);
                        tryToMeasureKB();
                    } else {
                        binding.viewLine12.setBackgroundResource(com.bravodex.radarflow2.R.color.red);
                    }
                } catch (NumberFormatException e) {
                    binding.viewLine12.setBackgroundResource(com.bravodex.radarflow2.R.color.red);
                    ToastUtils.showShort("请输入正确的值");
                }
            }
        });
        binding.tieName4.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                try {
                    float value = Float.parseFloat(text);
                    if (!TextUtils.isEmpty(text)) {
                        binding.viewLine11.setBackgroundResource(R.color.colorTextDark);
                        tryToMeasureKB();
                    } else {
                        binding.viewLine11.setBackgroundResource(com.bravodex.radarflow2.R.color.red);
                    }
                } catch (NumberFormatException e) {
                    binding.viewLine11.setBackgroundResource(com.bravodex.radarflow2.R.color.red);
                    ToastUtils.showShort("请输入正确的值");
                }
            }
        });

        // A raw reading lands in the first or second raw field according to editIndex. Setting the
        // text fires that field's watcher, which recomputes k and b.
        LiveEventBus.get("device_data_shuishen_yuanshi",Float.class).observe(this, f -> {
            if (editIndex==0){
                binding.tieName.post(() -> {
                    binding.tieName.setText(new BigDecimal(String.valueOf(f)).toPlainString());
                });
            }else {
                binding.tieName3.post(() -> {
                    binding.tieName3.setText(new BigDecimal(String.valueOf(f)).toPlainString());
                });
            }

        });
        // k is only stored here. The label is redrawn when b arrives, through an ActionRunnable
        // posted to textView56.
        LiveEventBus.get("device_data_k", Double.class).observe(this, new CalObserver(0, this));
        LiveEventBus.get("device_data_b", Double.class).observe(this, d -> {
            binding.textView56.post(new ActionRunnable(this,d,1));

        });
        // Shows the read-coefficients command as hex, then sends it so the label starts from the
        // device's current k and b.
        ToastUtils.showLong(ConvertUtils.bytes2HexString(Cmd.INSTANCE.getGet_kb_CMD()));
        LiveEventBus.get("device_cmd_send").post(Cmd.INSTANCE.getGet_kb_CMD());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar home item finishes the activity with a transition animation, and any other
        // item returns false as unhandled.
        if (itemId == android.R.id.home){
            ActivityUtils.finishActivity(this,true);
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //navigationbar自动隐藏
        if (hasFocus && BarUtils.isSupportNavBar()) {
            BarUtils.setNavBarVisibility(this, false);
        }
    }
}
