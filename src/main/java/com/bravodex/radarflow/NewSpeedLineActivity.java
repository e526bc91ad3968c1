/*
 * Records one measurement vertical: a starting distance, a water depth and one to three point
 * speeds, which are typed or averaged from live device samples. Device readings arrive as ItemData
 * on the LiveEventBus channel "device_data". A lifecycle-bound observer only displays them, while
 * startRecvData adds a forever-observer that collects them into list for the measuring time and
 * then writes their average or median into the depth or a speed field. Text watchers on those
 * fields keep the point depths (mesurePointDeep) and the combined speed (mesureSpeedAvg) in step
 * with the radio-selected one-, two- or three-point method. The result buttons return dis, deep
 * and speed as BigDecimal extras with result code 100 and finish.
 */
package com.bravodex.radarflow;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.bravodex.radarflow.cs2java.MathHelper;
import com.bravodex.radarflow.data.pointDevice.ItemData;
import com.bravodex.radarflow.databinding.ActivityNewSpeedlineBinding;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.syvoria.common.rxComponet.RxActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewSpeedLineActivity extends RxActivity {
    ActivityNewSpeedlineBinding binding;
    List<TieBean> moreFuns;
    /**
     * Measuring time in seconds. It is loaded in onCreate (default 30) and changed by
     * MoreFunClickListener.
     */
    int time = 0;
    /**
     * How getValue combines samples: 0 gives the average, 1 the median, and any other value gives
     * 0.
     */
    int typeIndex = 0;
    /**
     * Samples gathered by one startRecvData run. A fresh list replaces it when the dialog is
     * dismissed with data or when the user cancels.
     */
    List<ItemData> list = new ArrayList<>();
    /**
     * Appends every incoming sample. It is registered only while a collection dialog is showing.
     */
    public Observer<ItemData> observer = o -> list.add(o);
    Disposable disposable;

    /**
     * Shows a progress dialog while samples are collected, then fills one field from them. Mode 0
     * targets the depth field editText2 using shuishen. Modes 1, 2 and 3 target the speed fields
     * editText4, editText6 and editText8 using liusu.
     */
    @SuppressLint("CheckResult")
    private void startRecvData(int mode) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("请稍后");
        builder.content("读取" + time + "秒数据,取" + (typeIndex == 0 ? "平均值" : "中位数"));
        builder.contentGravity(GravityEnum.CENTER);
        // determinate progress bar running up to the measuring time
        builder.progress(false, time);
        // hides the numeric progress label
        builder.progressPercentFormat(new NumberFormat() {
            @Override
            public StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos) {
                return toAppendTo;
            }

            @Override
            public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
                return toAppendTo;
            }

            @Override
            public Number parse(String source, ParsePosition parsePosition) {
                return 0;
            }
        });
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        // Removes the collector first so no sample arrives during the calculation. With no samples
        // it only shows a toast and leaves the field untouched. Otherwise getValue combines the
        // chosen attribute and the result passes through MathHelper.DEEP for every mode. Setting
        // the text then fires that field's watcher.
        builder.dismissListener(d -> {
            LiveEventBus.get("device_data", ItemData.class).removeObserver(observer);
            if (list.size() == 0) {
                ToastUtils.showLong("没有数据");
                return;

            }
            switch (mode) {
                case 0:
                    binding.editText2.setText(MathHelper.DEEP(BigDecimal.valueOf(getValue(list.stream().mapToDouble(item -> item.shuishen).toArray()))).toPlainString());
                    break;
                case 1:
                    binding.editText4.setText(MathHelper.DEEP(BigDecimal.valueOf(getValue(list.stream().mapToDouble(item -> item.liusu).toArray()))).toPlainString());
                    break;
                case 2:
                    binding.editText6.setText(MathHelper.DEEP(BigDecimal.valueOf(getValue(list.stream().mapToDouble(item -> item.liusu).toArray()))).toPlainString());
                    break;
                case 3:
                    binding.editText8.setText(MathHelper.DEEP(BigDecimal.valueOf(getValue(list.stream().mapToDouble(item -> item.liusu).toArray()))).toPlainString());
                    break;
            }
            // Start the next run with an empty sample list.
            list = new ArrayList<>();
        });
        // The timer and the collector both start only once the dialog is visible. Ticks come at 0
        // to time+1 seconds; with time 30 that is 32 ticks over about 31 seconds, and the progress
        // bar's maximum is 30. Cancelling the dialog on completion goes through the dismiss
        // listener above.
        builder.showListener(dialog -> {
            MaterialDialog progressDialog = (MaterialDialog) dialog;
            // one tick per second for time + 2 seconds, starting at 0. time comes from user
            // input: a time below -2 makes the count negative and throws here.
            // Kept so the subscription can be reached later. Both an error and normal completion
            // cancel the dialog.
            disposable = Observable.intervalRange(0L, time + 2, 0L, 1L, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(second -> progressDialog.setProgress(Math.toIntExact(second)),
                            throwable -> progressDialog.cancel(), progressDialog::cancel);
            // observeForever is not tied to a lifecycle, which is why the dismiss listener removes
            // it explicitly.
            LiveEventBus.get("device_data", ItemData.class).observeForever(observer);
        });
        builder.negativeText("取消");
        // Cancelling discards the samples collected so far.
        builder.onNegative((dialog, which) -> {
            list = new ArrayList<>();
        });
        builder.show();
    }

    /**
     * Returns 0 for a null or empty array. The median sorts a clone so the caller's array keeps
     * its order. Example: [3,1,2] sorts to [1,2,3] with median 2; [4,1,3,2] sorts to [1,2,3,4]
     * with median (2+3)/2 = 2.5, which equals its average.
     */
    public double getValue(double[] array) {
        if (array == null || array.length <= 0) {
            return 0;
        }
        if (typeIndex == 0) {
            return Arrays.stream(array).average().getAsDouble();
        } else if (typeIndex == 1) {
            // median of the sorted samples
            double[] sorted = array.clone();
            Arrays.sort(sorted);
            if (sorted.length % 2 == 0) {
                return (sorted[sorted.length / 2 - 1] + sorted[sorted.length / 2]) / 2.0f;
            } else {
                return sorted[sorted.length / 2];
            }
        }
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewSpeedlineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbar);
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        moreFuns = new ArrayList<>(Arrays.asList(
                new TieBean("设置测量时间"),
                new TieBean("设置取值类型")));
        // Restores the settings saved by MoreFunClickListener, defaulting to 30 seconds and
        // average.
        time = SPUtils.getInstance().getInt("NewSpeedLineActivity_time", 30);
        typeIndex = SPUtils.getInstance().getInt("NewSpeedLineActivity_typeIndex", 0);
        // Returns the full result. It parses the starting distance, depth and combined speed
        // (editText9); any field that fails to parse shows its own toast and stops. Each value is
        // passed through its MathHelper method before being put as an extra.
        binding.btnStart4.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                BigDecimal width;
                try {
                    width = new BigDecimal(binding.materialEditText.getText().toString());
                } catch (Exception e) {
                    ToastUtils.showLong("请输入正确的起点距");
                    return;
                }
                BigDecimal disRounded = MathHelper.WIDTH(width);
                BigDecimal deep;
                try {
                    deep = new BigDecimal(binding.editText2.getText().toString());
                } catch (Exception e) {
                    ToastUtils.showLong("请输入正确的水深");
                    return;
                }
                BigDecimal deepRounded = MathHelper.DEEP(deep);
                BigDecimal speed;
                try {
                    speed = new BigDecimal(binding.editText9.getText().toString());
                } catch (Exception e) {
                    ToastUtils.showLong("请输入正确的流速");
                    return;
                }
                BigDecimal speedRounded = MathHelper.XSAVV(speed);
                Intent intent = new Intent();
                intent.putExtra("dis", disRounded);
                intent.putExtra("deep", deepRounded);
                intent.putExtra("speed", speedRounded);
                setResult(100, intent);
                finish();
            }
        });
        // rb1 uses one point at 0.6 of the depth. rb2 uses 0.8 and 0.2, and rb3 uses 0.8, 0.6 and
        // 0.2. Point depths and the combined speed are then recomputed for the new layout.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb1) {
                binding.textView40.setText("测点一(0.6)");
                binding.textView41.setVisibility(View.GONE);
                binding.textView51.setVisibility(View.GONE);
                binding.editText5.setVisibility(View.GONE);
                binding.textView53.setVisibility(View.GONE);
                binding.editText6.setVisibility(View.GONE);
                binding.btnStart6.setVisibility(View.GONE);
            } else if (checkedId == R.id.rb2) {
                binding.textView40.setText("测点一(0.8)");
                binding.textView41.setText("测点二(0.2)");
                binding.textView41.setVisibility(View.VISIBLE);
                binding.textView51.setVisibility(View.VISIBLE);
                binding.editText5.setVisibility(View.VISIBLE);
                binding.textView53.setVisibility(View.VISIBLE);
                binding.editText6.setVisibility(View.VISIBLE);
                binding.btnStart6.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb3) {
                binding.textView40.setText("测点一(0.8)");
                binding.textView41.setText("测点二(0.6)");
                binding.textView46.setText("测点三(0.2)");
                binding.textView41.setVisibility(View.VISIBLE);
                binding.textView51.setVisibility(View.VISIBLE);
                binding.editText5.setVisibility(View.VISIBLE);
                binding.textView53.setVisibility(View.VISIBLE);
                binding.editText6.setVisibility(View.VISIBLE);
                binding.btnStart6.setVisibility(View.VISIBLE);

                binding.textView46.setVisibility(View.VISIBLE);
                binding.textView52.setVisibility(View.VISIBLE);
                binding.editText7.setVisibility(View.VISIBLE);
                binding.textView54.setVisibility(View.VISIBLE);
                binding.editText8.setVisibility(View.VISIBLE);
                binding.btnStart7.setVisibility(View.VISIBLE);
            }
            // rb1 and rb2 both hide the third-point row; the rb1 branch above has already hidden
            // the second-point row.
            if (checkedId == R.id.rb1 || checkedId == R.id.rb2) {
                binding.textView46.setVisibility(View.GONE);
                binding.textView52.setVisibility(View.GONE);
                binding.editText7.setVisibility(View.GONE);
                binding.textView54.setVisibility(View.GONE);
                binding.editText8.setVisibility(View.GONE);
                binding.btnStart7.setVisibility(View.GONE);
            }
            mesurePointDeep();
            mesureSpeedAvg();
        });
        // Buttons 3, 5, 6 and 7 start collection for modes 0 to 3, in the field order of
        // startRecvData.
        binding.btnStart3.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                startRecvData(0);
            }
        });
        binding.btnStart5.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                startRecvData(1);
            }
        });
        binding.btnStart6.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                startRecvData(2);
            }
        });
        binding.btnStart7.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                startRecvData(3);
            }
        });
        // Returns only the starting distance, with zero depth and speed.
        binding.btnStart8.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                BigDecimal width;
                try {
                    width = new BigDecimal(binding.materialEditText.getText().toString());
                } catch (Exception e) {
                    ToastUtils.showLong("请输入正确的起点距");
                    return;
                }
                BigDecimal disRounded = MathHelper.WIDTH(width);
                Intent intent = new Intent();
                intent.putExtra("dis", disRounded);
                intent.putExtra("deep", BigDecimal.ZERO);
                intent.putExtra("speed", BigDecimal.ZERO);
                setResult(100, intent);
                finish();
            }
        });
        // Sheet entries are in the order that MoreFunClickListener's positions expect.
        binding.setting.setOnClickListener(v -> {
            DialogUIUtils.showSheet(this, moreFuns, "取消",
                    new MoreFunClickListener(this)).show();

        });
        // A depth change recomputes the point depths.
        binding.editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mesurePointDeep();
            }
        });
        // A change in any point speed field recomputes the combined speed.
        binding.editText4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mesureSpeedAvg();
            }
        });
        binding.editText6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mesureSpeedAvg();
            }
        });
        binding.editText8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mesureSpeedAvg();
            }
        });
        // Copies the device-reported distance into the starting-distance field.
        binding.btnStart9.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                binding.materialEditText.setText(binding.tvTitle7.getText());
            }
        });
        // Display-only observer, separate from the collecting observer field.
        LiveEventBus.get("device_data", ItemData.class).observe(this, itemData -> {
            runOnUiThread(()->{
                binding.tvTitle4.setText("" + itemData.shuishen);
                binding.tvTitle5.setText("" + itemData.liusu);
                binding.tvTitle11.setText("" + itemData.diandao);
            });
        });
        // The distance row stays hidden until the first distance value arrives.
        LiveEventBus.get("device_data_dis", Float.class).observe(this, o->{
            binding.tvTitle7.post(()->{
                binding.tvTitle6.setVisibility(View.VISIBLE);
                binding.tvTitle7.setVisibility(View.VISIBLE);
                binding.btnStart9.setVisibility(View.VISIBLE);
                binding.tvTitle7.setText(String.valueOf(o));
            });
        });
    }

    /**
     * Multiplies the depth by each point's factor for the selected method and formats the results
     * with MathHelper.DEEP. Example: depth 2.5 under rb3 gives 2.0, 1.5 and 0.5 before rounding.
     * An unparsable depth leaves the point fields unchanged.
     */
    public void mesurePointDeep() {
        try {
            // 水深
            float sd = Float.parseFloat(binding.editText2.getText().toString());
            boolean rb1 = binding.rb1.isChecked();
            boolean rb2 = binding.rb2.isChecked();
            boolean rb3 = binding.rb3.isChecked();
            // 一点法
            if (rb1) {
                binding.editText3.setText(MathHelper.DEEP(BigDecimal.valueOf(sd * 0.6)).toPlainString());
                return;
            }
            // 二点法
            if (rb2) {
                binding.editText3.setText(MathHelper.DEEP(BigDecimal.valueOf(sd * 0.8)).toPlainString());
                binding.editText5.setText(MathHelper.DEEP(BigDecimal.valueOf(sd * 0.2)).toPlainString());
                return;
            }
            // 三点法
            if (rb3) {
                binding.editText3.setText(MathHelper.DEEP(BigDecimal.valueOf(sd * 0.8)).toPlainString());
                binding.editText5.setText(MathHelper.DEEP(BigDecimal.valueOf(sd * 0.6)).toPlainString());
                binding.editText7.setText(MathHelper.DEEP(BigDecimal.valueOf(sd * 0.2)).toPlainString());
                return;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Combines the point speeds into editText9 for the selected method. Two points give (q1+q2)/2;
     * three points weight the 0.6 point (editText6) double: (q0 + 2*q1 + q2)/4. Both divisions use
     * 5 decimals, HALF_UP, before MathHelper.XSAVV. Example: 0.8, 1.0 and 0.6 give about 0.85. An
     * unparsable field clears editText9, so btnStart4 then stops with its speed toast.
     */
    public void mesureSpeedAvg() {
        LogUtils.i(binding.editText9.getText());
        try {
            boolean rb1 = binding.rb1.isChecked();
            boolean rb2 = binding.rb2.isChecked();
            boolean rb3 = binding.rb3.isChecked();
            if (rb1) {
                float q = Float.parseFloat(binding.editText4.getText().toString());
                binding.editText9.setText(MathHelper.XSAVV(BigDecimal.valueOf(q)).toPlainString());
                return;
            }
            if (rb2) {
                float q1 = Float.parseFloat(binding.editText6.getText().toString());
                float q2 = Float.parseFloat(binding.editText4.getText().toString());
                binding.editText9.setText(MathHelper.XSAVV(BigDecimal.valueOf(q1 + q2).divide(BigDecimal.valueOf(2), 5, RoundingMode.HALF_UP)).toPlainString());
                return;
            }
            if (rb3) {
                float q0 = Float.parseFloat(binding.editText8.getText().toString());
                float q1 = Float.parseFloat(binding.editText6.getText().toString());
                float q2 = Float.parseFloat(binding.editText4.getText().toString());
                binding.editText9.setText(MathHelper.XSAVV(BigDecimal.valueOf(q1 * 2.0F + q2 + q0).divide(BigDecimal.valueOf(4), 5, RoundingMode.HALF_UP)).toPlainString());
                return;
            }
        } catch (Exception e) {
            LogUtils.i(e.toString());
            binding.editText9.setText("");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the activity.
            case android.R.id.home:
                ActivityUtils.finishActivity(this, true);
                return true;
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the navigation bar again each time the window regains focus, for example after a
        // dialog closes.
        if (hasFocus && BarUtils.isSupportNavBar()) {
            BarUtils.setNavBarVisibility(this, false);
        }
    }
}
