/*
 * Runs one Bluetooth measuring device from a single screen: it scans, pairs or connects through
 * BtController, writes command frames to the device, and turns reply frames into view updates and
 * LiveEventBus posts. Bytes read from the link go into a FrameParser, which calls handleFrame with
 * a command byte and its payload. handleFrame decodes the payload by command and either posts view
 * changes to the main thread or publishes values under named event keys. After a connection
 * succeeds, an interval timer keeps sending a read command. Any byte array posted under
 * "device_cmd_send" is forwarded to the device through toSendCMD.
 */
package com.bravodex.radarflow.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.bravodex.radarflow.SpKey;
import com.bravodex.radarflow.cs2java.MathHelper;
import com.bravodex.radarflow.data.pointDevice.ItemData;
import com.bravodex.radarflow.databinding.FragmentDeviceBinding;
import com.bravodex.radarflow.station.FunInterface;
import com.bravodex.radarflow2.R;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.syvoria.common.rxComponet.RxFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.blankj.utilcode.util.ColorUtils;

public class DeviceFragment extends RxFragment implements FunInterface {
    /**
     * 设置流速单位的系数
     */
    float speedUnitCoe = 1.0f;
    /**
     * 流速修正系数
     */
    float speedCoe = 1.0f;
    /**
     * One-shot flag that this class only clears: if it is true when a command-38 reply arrives,
     * that reply opens the edit dialog and resets the flag, so later replies open nothing.
     */
    boolean changeConductanceDialog = false;

    /**
     * Fed from onReadData, so handleFrame runs on whatever thread calls onReadData; for that
     * reason every view change inside it goes through View.post or runOnUiThread.
     */
    private FrameParser hardDataParser = new FrameParser((cmd, data) -> handleFrame(cmd, data));
    /**
     * Holds the last accepted 0x03 reading, and its diandao is shown in the reference dialog. It
     * starts as a default ItemData, so the dialog has an object to read before any reading
     * arrives.
     */
    ItemData newestData = new ItemData();
    FragmentDeviceBinding binding;

    /**
     * 功能弹窗
     */
    private List<TieBean> tieBeans;

    /**
     * Polling subscription, null until the first connection; it is replaced by startReadData and
     * disposed by stopReadData.
     */
    private Disposable readDisposable;

    /**
     * Null until toStartScan creates it, and set back to null by toDisConnect; while it is null,
     * toSendCMD drops every command with a toast.
     */
    BtController btController;


    /**
     * Dispatches on the command byte; most cases check the payload length first and, on a short
     * payload, show a toast or do nothing instead of decoding.
     */
    void handleFrame(byte cmd, byte[] data) {
        switch (cmd) {
            case 0x30:
                ToastUtils.showLong("0x30:" + ConvertUtils.bytes2HexString(data));
                if (data.length < 16) {
                    ToastUtils.showLong("数据异常");
                } else {
                    byte[] kValue = Arrays.copyOfRange(data, 0, 8);
                    // Bytes 0–7 and 8–15 are each read as a big-endian double, which is
                    // ByteBuffer's default order. The flip after put moves the position back to 0;
                    // without it the position would sit at the limit of 8 and getDouble would
                    // throw BufferUnderflowException.
                    ByteBuffer kBuffer = ByteBuffer.allocate(8);
                    kBuffer.put(kValue);
                    ((Buffer) kBuffer).flip();
                    double doubleBufferK = kBuffer.getDouble();
                    byte[] bValue = Arrays.copyOfRange(data, 8, 16);
                    ByteBuffer bBuffer = ByteBuffer.allocate(8);
                    bBuffer.put(bValue);
                    ((Buffer) bBuffer).flip();
                    double doubleBufferB = bBuffer.getDouble();
                    LiveEventBus.get("device_data_k").post(doubleBufferK);
                    LiveEventBus.get("device_data_b").post(doubleBufferB);
                }
                break;

            case 0x21: {
                // Payloads shorter than 12 bytes are dropped without a message, and only the first
                // 4 bytes are decoded.
                if (data.length >= 12) {
                    float rawDepth = ByteUtils.byte2float(Arrays.copyOfRange(data, 0, 4));
                    LiveEventBus.get("device_data_shuishen_yuanshi").post(rawDepth);
                }
                break;
            }
            case 0x03: {
                // Needs at least 56 bytes: 4-byte floats at offsets 20 through 52, plus a 2-byte
                // count at offsets 18–19.
                if (data.length < 56) {
                    ToastUtils.showLong("数据异常");
                } else {
                    float depth = ByteUtils.byte2float(Arrays.copyOfRange(data, 20, 24));
                    // Example: with speedUnitCoe 0.3048 and speedCoe 1.5, the factor is 0.4572, so
                    // a raw value of 2.0 becomes 0.9144.
                    float speedFactor = this.speedUnitCoe * this.speedCoe;
                    float speed = ByteUtils.byte2float(Arrays.copyOfRange(data, 24, 28)) * speedFactor;

                    float uncompensatedDepth = ByteUtils.byte2float(Arrays.copyOfRange(data, 28, 32));
                    float conductance = ByteUtils.byte2float(Arrays.copyOfRange(data, 32, 36));
                    float waterTemp = ByteUtils.byte2float(Arrays.copyOfRange(data, 36, 40));
                    float pressure = ByteUtils.byte2float(Arrays.copyOfRange(data, 40, 44));

                    float refPressure = ByteUtils.byte2float(Arrays.copyOfRange(data, 44, 48));
                    float waterLevel = ByteUtils.byte2float(Arrays.copyOfRange(data, 48, 52));
                    float refWaterLevel = ByteUtils.byte2float(Arrays.copyOfRange(data, 52, 56));

                    // Unsigned big-endian 16-bit value; the masks stop sign extension, so bytes
                    // 0x01 and 0x2C give 300, and the range is 0 to 65535.
                    int num = ((data[18] & 0xFF) << 8) | (data[19] & 0xFF);

                    // Speed and both depths pass through MathHelper.XSA and water temperature
                    // through MathHelper.DEEP before being narrowed back to float; conductance,
                    // the pressures and the levels are stored exactly as decoded.
                    ItemData itemData = new ItemData(TimeUtils.getNowString(),
                            num,
                            MathHelper.XSA(BigDecimal.valueOf(speed)).floatValue(),
                            MathHelper.XSA(BigDecimal.valueOf(depth)).floatValue(),
                            MathHelper.XSA(BigDecimal.valueOf(uncompensatedDepth)).floatValue(),
                            conductance,
                            MathHelper.DEEP(BigDecimal.valueOf(waterTemp)).floatValue(),
                            pressure,
                            refPressure,
                            waterLevel,
                            refWaterLevel
                    );
                    LogUtils.i(GsonUtils.toJson(itemData));
                    // Every accepted reading is answered with START_BACK_CMD before the views
                    // update; it goes through toSendCMD, so it is dropped with a toast if no
                    // controller exists.
                    toSendCMD(Cmd.INSTANCE.getSTART_BACK_CMD());
                    onUpdateDevice(itemData);
                    // Replaced only after the view update is posted; the posted runnable keeps its
                    // own reference to itemData.
                    newestData = itemData;
                    LiveEventBus.get("device_data").post(itemData);
                }
                break;
            }
            case 0x07: {
                // The payload grows in optional steps: 6 bytes carry the counter and voltage, 10
                // bytes add the battery level, and 14 bytes add the distance.
                if (data.length < 6) {
                    ToastUtils.showLong("数据异常");
                } else {
                    //流水
                    int counter = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
                    // The counter is decoded like num in 0x03, as an unsigned big-endian value
                    // from bytes 0–1.
                    onUpdateCounter(counter);
                    float batteryVoltage = ByteUtils.byte2float(Arrays.copyOfRange(data, 2, 6));

                    //电池电量
                    if (data.length >= 10) {
                        float batteryLevel = ByteUtils.byte2float(Arrays.copyOfRange(data, 6, 10));
                        // onUpdatePower truncates the value to an int, so 87.9 is shown as 87.
                        onUpdatePower(batteryLevel);
                    }

                    //测距
                    if (data.length >= 14) {
                        float distance = ByteUtils.byte2float(Arrays.copyOfRange(data, 10, 14));
                        // The distance is posted on the bus even while the distance view is
                        // hidden; onUpdateDis writes it to the view only when that view is
                        // visible.
                        LiveEventBus.get("device_data_dis").post(distance);
                        onUpdateDis(distance);
                    }
                }
                break;
            }
            case 0x08: {
                //测距开关状态
                if (data.length == 1 && data[0] == 1) {
                    // Only a one-byte payload equal to 1 counts as started; an empty payload, a
                    // longer one or any other value is reported as stopped and hides the distance
                    // views.
                    ToastUtils.showLong("测距已启动");
                    onUpdateDisState(View.VISIBLE);
                } else {
                    ToastUtils.showLong("测距已关闭");
                    onUpdateDisState(View.GONE);
                }
                break;
            }
            case 37: {
                //设置参数
                String msg = (data.length != 1 || data[0] != 1) ? "设置失败" : "设置成功";
                // Success needs exactly one byte equal to 1; an empty or longer payload reports
                // failure. Commands 36 and 35 below use the same rule.
                ToastUtils.showLong(msg);
                break;
            }
            case 36: {
                //校准
                String msg = (data.length != 1 || data[0] != 1) ? "校准失败" : "校准成功";
                ToastUtils.showLong(msg);
                break;
            }
            case 35: {
                //标定
                String msg = (data.length != 1 || data[0] != 1) ? "标定失败" : "标定成功";
                ToastUtils.showLong(msg);
                break;
            }

            // 38 is 0x26, the reply to READ_REF_CONDUCTANCE_CMD.
            case 38: {
                //读取参考电导
                if (data.length < 4) {
                    ToastUtils.showLong("数据异常");
                    break;
                }
                float refConductance = ByteUtils.byte2float(Arrays.copyOfRange(data, 0, 4));

                // When the flag is false, the decoded reference value is discarded.
                if (changeConductanceDialog) {
                    changeConductanceDialog = false;
                    getActivity().runOnUiThread(() -> {
                        // The dialog shows the latest measured diandao together with the reference
                        // value just read. The positive and negative callbacks do nothing; the
                        // entered text arrives through onGetInput.
                        DialogUIUtils.showAlert(getActivity(), "修改参考电导", "当前电导测量值:" + newestData.diandao + "\r\n当前参考电导值:" + refConductance, "请输入要修改的参考电导值", "", "确定", "取消", true, true, new DialogUIListener() {
                            @Override
                            public void onPositive() {

                            }

                            @Override
                            public void onNegative() {

                            }

                            @Override
                            public void onGetInput(CharSequence input1, CharSequence input2) {
                                super.onGetInput(input1, input2);

                                try {
                                    // "12.5" sends 12.5, while an empty or non-numeric entry
                                    // throws NumberFormatException and shows a toast. The command
                                    // is posted to "device_cmd_send", whose lifecycle-bound
                                    // observer from onCreate passes it to toSendCMD.
                                    float newRefConductance = Float.parseFloat(input1.toString());
                                    LiveEventBus.get("device_cmd_send").post(Cmd.INSTANCE.getSET_REF_CONDUCTANCE_CMD(newRefConductance));
                                } catch (NumberFormatException e) {
                                    ToastUtils.showLong("输入有误");
                                }
                            }
                        }).show();
                    });

                }
                break;
            }
            default:
                break;
        }
        // Runs for every command, unknown ones included; cmd is a signed byte, so 0xF0 is logged
        // as -16.
        LogUtils.i("指令：" + cmd + "数据：" + data.length);
    }

    /**
     * Disposes any earlier timer first so that repeated connections never stack pollers. The first
     * tick comes after 1 second and then one every 5 seconds on the computation scheduler, so
     * those writes happen off the main thread.
     */
    private void startReadData() {
        LogUtils.i("startReadData");
        stopReadData();
        readDisposable = Observable
                .interval(1L, 5L, TimeUnit.SECONDS, Schedulers.computation())
                .subscribe(tick -> sendReadTick(tick));
    }

    /**
     * Index 0 and 1 follow the order of the units array in the long-press dialog; any other index
     * leaves speedUnitCoe unchanged.
     */
    private void setSpeedUnit(final int index) {
        switch (index) {
            case 0:
                speedUnitCoe = 1.0f;
                break;
            case 1:
                speedUnitCoe = 0.3048f;
        }
    }

    /**
     * Switches the counter between VISIBLE and INVISIBLE; onUpdateCounter writes only while it
     * is visible. Returning true consumes the long press.
     */
    boolean toggleCounter(View v) {
        binding.tvDi4.setVisibility(binding.tvDi4.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        ToastUtils.showShort("操作成功");
        return true;
    }

    /**
     * Called only through onUpdateDevice's post, so it runs on the main thread; it writes
     * shuishen, shuiwen and liusu of the reading.
     */
    private void updateDeviceViews(final ItemData itemData) {
        binding.tvAngle.setText(String.valueOf(itemData.shuishen));
        binding.tvDi.setText(String.valueOf(itemData.shuiwen));
        binding.tvSpeed.setText(String.valueOf(itemData.liusu));
    }

    /**
     * The tick count is ignored, and every tick sends the same START_1s_CMD.
     */
    void sendReadTick(Long tick) {
        toSendCMD(Cmd.INSTANCE.getSTART_1s_CMD());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order must match the position cases in DeviceMenuListener.onItemClick; reordering
        // items changes which action runs.
        tieBeans = new ArrayList<>(Arrays.asList(
                new TieBean("搜索设备"),
                new TieBean("断开设备"),
                new TieBean("仪器校准"),
                new TieBean("仪器标定"),
                new TieBean("仪器流速修正系数"),
                new TieBean("设置参考电导"),
                new TieBean("启动测距"),
                new TieBean("关闭测距")
        ));

        // The default is 1, so until the user picks a unit, raw speeds are scaled by 0.3048.
        int speedIndex = SPUtils.getInstance().getInt(SpKey.DEVICE_UNIT, 1);
        setSpeedUnit(speedIndex);

        speedCoe = SPUtils.getInstance().getFloat(SpKey.DEVICE_SPEED_COE, 1.0f);

        // Bound to this fragment's lifecycle; a byte array posted under this key from anywhere is
        // written to the device through toSendCMD.
        LiveEventBus.get("device_cmd_send", byte[].class).observe(this, cmdData -> toSendCMD(cmdData));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDeviceBinding.inflate(inflater, container, false);

        binding.tv7.setOnLongClickListener(v -> {
            FragmentActivity activity = getActivity();
            // Preselects the saved unit. A chosen position is saved with commit set to true and
            // applied at once through setSpeedUnit; onCreate restores it on the next creation.
            final int checkedIndex = SPUtils.getInstance().getInt(SpKey.DEVICE_UNIT, 1);
            String[] units = {"米/秒", "英尺/秒"};
            DialogUIItemListener unitListener = new DialogUIItemListener() {
                @Override
                public void onItemClick(CharSequence tag, int pos) {
                    SPUtils.getInstance().put(SpKey.DEVICE_UNIT, pos, true);
                    setSpeedUnit(pos);
                    ToastUtils.showLong("设置成功");
                }
            };
            //流速单位单选弹窗
            DialogUIUtils.showSingleChoose(activity, "仪器原始流速单位", checkedIndex, units, unitListener).show();
            return true;
        });


        // A long press on tv22 shows or hides the counter view that onUpdateCounter writes to.
        binding.tv22.setOnLongClickListener(v -> toggleCounter(v));
        return binding.getRoot();
    }

    @Override
    public void showFunMenu() {
        // Clicks are handled by DeviceMenuListener by item position.
        DialogUIUtils.showSheet(getActivity(), tieBeans, "取消", new DeviceMenuListener(this)).show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Posting to tvAngle's queue moves updateDeviceViews onto the main thread, because handleFrame
     * may run elsewhere.
     */
    private void onUpdateDevice(final ItemData itemData) {
        binding.tvAngle.post(() -> updateDeviceViews(itemData));
    }

    private void onUpdateDis(float dis) {
        // Visibility is checked on the calling thread before posting; a value that arrives while
        // the view is hidden is dropped and not kept for later.
        if (binding.tvDi2.getVisibility() == View.VISIBLE) {
            binding.tvDi2.post(() -> {
                binding.tvDi2.setText(String.valueOf(dis));

            });
        }
    }

    private void onUpdateDisState(int visible) {
        // Shows or hides the distance value and its two labels together, so they stay in step.
        binding.tvDi2.post(() -> {
            binding.tvDi2.setVisibility(visible);
            binding.tv2.setVisibility(visible);
            binding.tv3.setVisibility(visible);
        });
    }

    private void onUpdateCounter(int counter) {
        // The counter view is switched by toggleCounter; while it is invisible, counters are not
        // written.
        if (binding.tvDi4.getVisibility() == View.VISIBLE) {
            binding.tvDi4.post(() -> {
                binding.tvDi4.setText(String.valueOf(counter));
            });
        }
    }

    private void onUpdatePower(float batteryLevel) {
        binding.tvDi3.post(() -> {
            binding.tvDi3.setText(String.valueOf((int) batteryLevel));
        });
    }


    /**
     * Can be called before any start and more than once; a null or already disposed subscription
     * is left as it is.
     */
    private void stopReadData() {
        if (readDisposable != null && !readDisposable.isDisposed()) {
            readDisposable.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The polling and the connection end with the pane.
        stopReadData();
        if (btController != null)
            btController.release();
        super.onDestroy();
    }

    /**
     * 连接蓝牙
     */
    private void toConnectBt(BluetoothDevice device) {
        // Needs btController to exist, which toStartScan ensures. The state callbacks switch to
        // the main thread, and connecting starts polling while disconnecting stops it; onReadData
        // passes the bytes to the parser on the thread that delivers them.
        btController.connectDevice(device, new BtController.BtConnectListener() {

            @Override
            public void onConnecting() {
                ViewUtils.runOnUiThread(() -> {
                    binding.tvState.setText("正在连接");
                    ToastUtils.showShort("正在连接");
                    binding.tvState.setTextColor(ColorUtils.getColor(R.color.orange));
                });
            }

            @Override
            public void onConnected() {
                ViewUtils.runOnUiThread(() -> {
                    startReadData();
                    binding.tvState.setText("连接成功");
                    ToastUtils.showShort("连接成功");
                    binding.tvState.setTextColor(ColorUtils.getColor(R.color.grassgreen));
                });
            }

            @Override
            public void onDisConnected() {
                ViewUtils.runOnUiThread(() -> {
                    stopReadData();
                    binding.tvState.setText("连接断开");
                    ToastUtils.showLong("连接断开");
                    binding.tvState.setTextColor(ColorUtils.getColor(R.color.red));
                });
            }

            @Override
            public void onReadData(byte[] data, int len) {
                hardDataParser.onDataReceived(data, len);
            }
        });
    }

    final void toStartScan() {
        if (btController == null) {
            // The controller is created on the first scan and reused by later scans until
            // toDisConnect clears it.
            btController = new BtController(getActivity());
        }
        btController.startScan(new BtController.BtScanListener() {
            @Override
            public void onStart() {
                ViewUtils.runOnUiThread(() -> {
                    binding.tvState.setText("扫描中...");
                    ToastUtils.showShort("扫描中...");
                    binding.tvState.setTextColor(ColorUtils.getColor(R.color.orange));
                });
            }

            @Override
            @SuppressLint("MissingPermission")
            public void onFinish(List<BluetoothDevice> bluetoothDeviceList, List<ScanResult> bleScanResult) {
                binding.tvState.setText("扫描结束");
                binding.tvState.setTextColor(ColorUtils.getColor(R.color.orange));
                List<TieBean> items = new ArrayList<>();
                DialogUIItemListener itemListener;
                // When both lists are empty, an empty sheet is shown whose cancel text carries the
                // message.
                if (bluetoothDeviceList.isEmpty() && bleScanResult.isEmpty()) {
                    itemListener = new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence name, int pos) {

                        }
                    };
                    items = new ArrayList<>();
                    DialogUIUtils.showSheet(getActivity(), items, "没有搜索到蓝牙设备", itemListener).show();
                } else {
                    // Classic devices are listed first, then BLE results, each labelled by name or
                    // by address when the name is empty. The pos mapping in onItemClick depends on
                    // this order.
                    int i;
                    for (i = 0; i < bluetoothDeviceList.size(); i++) {
                        BluetoothDevice device = bluetoothDeviceList.get(i);
                        items.add(!TextUtils.isEmpty(device.getName()) ? new TieBean(device.getName()) : new TieBean(device.getAddress()));
                    }

                    for (i = 0; i < bleScanResult.size(); i++) {
                        ScanResult result = bleScanResult.get(i);
                        items.add(!TextUtils.isEmpty(result.getScanRecord().getDeviceName()) ? new TieBean(result.getScanRecord().getDeviceName()) : new TieBean(result.getBleDevice().getMacAddress()));
                    }
                    itemListener = new DialogUIItemListener() {

                        @Override
                        @SuppressLint("MissingPermission")
                        public void onItemClick(CharSequence name, int pos) {
                            // Positions below the classic count index bluetoothDeviceList; higher
                            // positions subtract that count. Example: with 2 classic devices and 3
                            // BLE results, pos 3 picks bleScanResult[1].
                            if (pos < bluetoothDeviceList.size()) {
                                BluetoothDevice device = bluetoothDeviceList.get(pos);
                                //经典蓝牙    低功耗
                                if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                                    toConnectBt(device);
                                } else {
                                    btController.startPair(device, new BtController.BtPairListener() {
                                        @Override
                                        public void onFail() {
                                            ToastUtils.showLong("配对失败");
                                        }

                                        @Override
                                        public void onPair(BluetoothDevice bluetoothDevice) {
                                            toConnectBt(bluetoothDevice);
                                        }
                                    });
                                }
                            } else {
                                //减去前面的，获取集合中的
                                toConnectBt(bleScanResult.get(pos - bluetoothDeviceList.size()).getBleDevice().getBluetoothDevice());
                            }
                        }
                    };
                    DialogUIUtils.showSheet(getActivity(), items, "请选择要连接的蓝牙(取消)", itemListener).show();
                }
            }
        });
    }


    /**
     * 断开连接
     */
    final void toDisConnect() {
        // Setting the field to null makes the next scan build a new controller and makes toSendCMD
        // report that no device is connected.
        if (btController != null) {
            btController.release();
            btController = null;
        }
    }

    /**
     * 发送操作指令
     */
    public final void toSendCMD(byte[] data) {
        // Called from the event-bus observer, from the polling thread and from handleFrame; with
        // no controller, the data is dropped and a short toast is shown.
        LogUtils.i("toSendCMD");
        if (btController != null) {
            btController.write(data);
        } else {
            ToastUtils.showShort("未连接设备");
        }
    }
}
