package com.bravodex.radarflow.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.ParcelUuid;

import b5.f_2;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bravodex.radarflow.R;
import com.bravodex.radarflow.cs2java.BoundApplier;
import com.bravodex.radarflow.cs2java.ModeConsumerPredicate;
import com.bravodex.radarflow.cs2java.ModeStageMapper;

import d6.i_2;

import f3.o_2;

import f6.c_2;

import h6.e_2;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import p6.b_2;

import q6.c1_2;
import q6.e1_2;
import q6.g1_2;
import q6.h_2;
import q6.p_2;

import r4.d0_2;
import r4.p0_2;
import r4.t0_2;
import r4.u0_2;

/**
 * Classic devices connect over RFCOMM in ConnectThread; devices of type 2 go through rxBleClient.
 * A scan gathers classic devices from discovery broadcasts and a BLE list through
 * setBleScanResult.
 */
@SuppressLint("MissingPermission")
public  class BtController implements BtController1 {

    /**
     * SERVICE is passed into the BLE scan filter. WRITE is used for BLE writes. READ is the BLE
     * read channel and also the RFCOMM service record UUID.
     */
    private static final String SERVICE = "00001000-0000-1000-8000-00805F9B34FB";
    private static final String WRITE = "00001001-0000-1000-8000-00805F9B34FB";
    private static final String READ = "00001002-0000-1000-8000-00805F9B34FB";
    private Activity activity;
    p0_2 rxBleClient;
    c_2 bleConnect;
    t0_2 rxBleConnection;
    /**
     * Passed to the BLE read chain and copied into each ConnectThread when it is built. Changing
     * it later does not affect a thread already created.
     */
    private int autoTryConnectCount = 5;  //自动尝试重新连接次数   超过这个不再尝试

    private List<BluetoothDevice> bluetoothDeviceList = new ArrayList<>();
    private List<f_2> bleScanResult = new ArrayList<>();
    private BluetoothAdapter bluetoothAdapter;
    ConnectThread connectThread;


    private BluetoothManager bluetoothManager;

    public BtController(Activity context) {
        this.activity = context;
        this.bluetoothManager = (BluetoothManager) this.activity.getSystemService(Context.BLUETOOTH_SERVICE);
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        rxBleClient = new d0_2(activity.getApplicationContext()).F.get();

    }

    public interface BtScanListener {
        void onStart();

        void onfinish(List<BluetoothDevice> data1, List<f_2> data2);
    }

    public interface BtConnectListener {
        void onConnecting();

        void onConnected();

        void onDisConnected();

        void onReadData(byte[] data, int length);
    }

    public interface BtPairListener {
        void onPair(BluetoothDevice device);

        void onFair();
    }

    /**
     * Registered in registerAndStartDiscovery and unregistered by the scan's finish action.
     * Devices are deduplicated by address, and a later sighting replaces the earlier entry.
     */
    private final BroadcastReceiver bluetoothScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {  // 搜索开始
                bluetoothDeviceList.clear();
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                final BluetoothDevice device = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                // Type 2 is DEVICE_TYPE_LE, which the BLE list covers. Dual-mode devices (type 3)
                // are kept here.
                if (device.getType() == 2)  //低功耗蓝牙(BLE)
                {
                    return;
                }

                for (int i = 0; i < bluetoothDeviceList.size(); i++) {
                    BluetoothDevice d = bluetoothDeviceList.get(i);
                    if (d.getAddress() != null && d.getAddress().equals(device.getAddress())) {
                        bluetoothDeviceList.set(i, device);
                        return;
                    }
                }
                bluetoothDeviceList.add(device);

            }
        }
    };

    @SuppressLint("CheckResult")
    @Override
    public void startScan(final BtScanListener listener) {
        // getDefaultAdapter returns null on hardware without Bluetooth.
        if (bluetoothManager == null || bluetoothAdapter == null) {
            ToastUtils.showShort(R.string.noBlueTooth);
            return;
        }

        // No scan is started here. After the user enables Bluetooth (request code 1), startScan
        // must be called again.
        if (!bluetoothAdapter.isEnabled()) {
            com.google.gson.internal.e_2.m(activity, "提示", "请先打开蓝牙开关", "", "", "好的", "", false, false, new o_2() {
                @Override
                public void onNegative() {

                }

                @Override
                public void onPositive() {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    activity.startActivityForResult(enableBtIntent, 1);
                }
            }).b();
            return;
        }

        // Any open classic or BLE connection is dropped before scanning.
        release();


        b5.d_2 filter = new b5.d_2(
                null,
                null,
                ParcelUuid.fromString(SERVICE),
                null,
                null,
                null,
                null,
                null,
                null,
                -1,
                null,
                null
        );


        // A new scan chain is built only when none exists or disposableScanning.d() is true.
        // Otherwise the call only releases connections.
        if (disposableScanning == null || disposableScanning.d()) {

            //start 5s scan
            e1_2 timer = i_2.x(1000, TimeUnit.MILLISECONDS, a7.a_2.b);
            i_2 scan = new p_2<>(timer, new BtDispatchConsumer(this, listener, 0), j6.a_2.d, j6.a_2.c)
                    .g(tick -> rxBleClient.b(
                            new b5.g_2(2, 1, 0, 1, 3, true, true),
                            filter
                    ));
            c1_2 limitedScan = scan.w(
                    i_2.x(5, TimeUnit.SECONDS, a7.a_2.b)
            );
            q6.m_2 mappedScan = new q6.m_2<>(limitedScan, new ModeStageMapper(2));
            j6.b_2.c(16, "capacityHint");
            g1_2 collectedScan = new g1_2<>(mappedScan);
            r6.o_2 observedScan = new r6.o_2<>(collectedScan, e6.a_2.a());
            // Discovery is cancelled and the receiver unregistered before the listener runs. The
            // lists are handed over live; bluetoothDeviceList is cleared when the next discovery
            // starts, so a listener that keeps it must copy it.
            h6.a_2 finishAction = () -> {
                bluetoothAdapter.cancelDiscovery();
                activity.unregisterReceiver(bluetoothScanReceiver);
                listener.onfinish(bluetoothDeviceList, bleScanResult);
            };
            d6.p_2 finishedScan = new r6.e_2<>(observedScan, finishAction);
            l6.e_2 scanObserver = new l6.e_2<>(new DeviceDispatchConsumer(0, this), new ModeConsumerPredicate(2));
            finishedScan.b(scanObserver);
            // Kept so the next startScan can tell whether this scan is still running.
            disposableScanning = scanObserver;
        }


    }

    /**
     * Stops the RFCOMM retry loop and the BLE read chain. A running scan and bleDeviceDisposable
     * are left alone.
     */
    @Override
    public void release() {
        if (connectThread != null)
            connectThread.release();

        if ((bleConnect != null) && !bleConnect.d()) {
            bleConnect.a();
        }
    }

    /**
     * BOND_NONE starts bonding and waits for BOND_BONDED. BOND_BONDED calls onPair at once.
     * BOND_BONDING gives no callback.
     */
    @Override
    public void startPair(BluetoothDevice device, BtPairListener btPairListener) {
        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
            // 注册广播接收信息
            BroadcastReceiver bluetoothPairReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                        BluetoothDevice de = intent
                                .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                        if (de.getBondState() == BluetoothDevice.BOND_BONDED) {
                            //该广播接收者的使命达成，可以注销啦
                            activity.unregisterReceiver(this);
                            btPairListener.onPair(de);
                        }
                    }
                }
            };

            IntentFilter intentPairFilter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            activity.registerReceiver(bluetoothPairReceiver, intentPairFilter);
            // The receiver is registered before createBond so no state change is missed. On a
            // false return it is removed again.
            if (!device.createBond()) {
                btPairListener.onFair();
                activity.unregisterReceiver(bluetoothPairReceiver);
            }
            // 已经配对，直接连接
        } else if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            btPairListener.onPair(device);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void connectDevice(final BluetoothDevice device, final BtConnectListener btConnectListener) {
        // Releasing first keeps at most one connection alive. Dual-mode devices take the classic
        // path below.
        release();
        //回收之前的连接
        if (device.getType() == 2 /*ble */) {


            u0_2 rxBleDevice = rxBleClient.a(device.getAddress());


            // Kept apart from bleConnect so onConnectionStateChanged can dispose it after a
            // disconnect.
            bleDeviceDisposable = rxBleDevice.d()
                    .s(new BtDispatchConsumer(this, btConnectListener, 1),
                            j6.a_2.e,
                            j6.a_2.c);




            i_2 readStream = rxBleDevice.b().g(new BoundApplier(1, this))
                    .o(autoTryConnectCount, j6.a_2.f)
                    .g(new ModeStageMapper(3));
            // Each BLE notification arrives as its own array, so the length is the whole array.
            e_2<byte[]> onRead = data -> btConnectListener.onReadData(data, data.length);
            // write and release both check this chain before acting.
            bleConnect = new p_2<>(readStream, onRead, j6.a_2.d, j6.a_2.c)
                    .s(new b5.b_2(), new ModeConsumerPredicate(3), j6.a_2.c);


        } else {
            // BOND_BONDING falls through with no toast and no connection.
            if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                ToastUtils.showShort("蓝牙未配对");
            } else if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                // 已经配对，直接连接
                if (connectThread != null)
                    connectThread.release();
                connectThread = new ConnectThread(device, btConnectListener);
                connectThread.start();
            }
        }
    }

    /**
     * Each loop pass is one connect attempt, a read until the stream ends or fails, then a 3 s
     * pause. A session that ended normally still uses up one of the attempts.
     */
    public class ConnectThread extends Thread { //处理Read Input Data

        private BluetoothSocket mSocket;
        boolean autoConnectFlag = true;
        BluetoothDevice device;
        BtConnectListener btConnectListener;
        int autoConnectCount = autoTryConnectCount;
        /**
         * The same 1 KB buffer is reused for every read. onReadData sees valid bytes only up to
         * the given length, and they are overwritten by the next read, so a listener must copy
         * them.
         */
        byte[] buf = new byte[1024 * 1];

        public ConnectThread(BluetoothDevice dev, BtConnectListener btConnectListener) {
            device = dev;
            this.btConnectListener = btConnectListener;
        }

        /**
         * The flag is cleared before closing. The IOException raised by the close then ends the
         * loop instead of triggering a reconnect.
         */
        public void release() {
            autoConnectFlag = false;
            try {
                if (mSocket != null)
                    mSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


        @Override
        public void run() {
            // Post-decrement: a count of 5 allows exactly 5 passes.
            while (autoConnectFlag && autoConnectCount-- > 0) {
                try {
                    // An ongoing discovery slows down RFCOMM connects.
                    bluetoothAdapter.cancelDiscovery();
                    mSocket = device.createInsecureRfcommSocketToServiceRecord(
                            UUID.fromString(READ));
                    btConnectListener.onConnecting();
                    mSocket.connect();
                    btConnectListener.onConnected();
                    //接收数据端
                    InputStream mConnectedInputS = new BufferedInputStream(mSocket.getInputStream());
                    int ret = 0;

                    // read returns -1 at end of stream. That leaves the loop without calling
                    // onDisConnected; only the IOException path reports it.
                    while ((ret = mConnectedInputS.read(buf)) > 0) {
                        btConnectListener.onReadData(buf, ret);
                    }
                } catch (IOException e) {
                    btConnectListener.onDisConnected();
                }
                try {
                    // The pause also runs after release, so the thread ends up to 3 s later. An
                    // interrupt stops the retries.
                    Thread.sleep(3000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                    autoConnectFlag = false;
                    btConnectListener.onDisConnected();
                }

            }


        }

    }


    /**
     * Only a live BLE connection is written to. For classic connections, or before
     * setupReadChannel runs, the call does nothing.
     */
    @Override
    @SuppressLint("CheckResult")
    public void write(byte[] b) {
        if (bleConnect != null && !bleConnect.d() && rxBleConnection != null) {

            rxBleConnection.a(UUID.fromString(WRITE), b).b(new d6.r_2<byte[]>() {
                @Override
                public void onSubscribe(c_2 d) {

                }

                @Override
                public void onSuccess(byte[] bytes) {
                    LogUtils.i("rxBleConnection write" + ConvertUtils.bytes2HexString(bytes));
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showShort("指令发送失败");
                }
            });
        }
    }

    public static String getDeviceAddress(f_2 scanResult) {
        return scanResult.a.c();
    }

    public static void showDisconnectToast(Throwable throwable) {
        ToastUtils.showShort("连接断开");
    }

    public static d6.l_2 wrapReadStream(i_2 promise) {
        return new h_2<>(new ReadRelay(promise)).u(a7.a_2.c);
    }

    public static void forwardToSubscriber(final i_2 source, final h_2.a_2 calculateObservable) {
        Objects.requireNonNull(calculateObservable);
        source.q(new ReadRelay(calculateObservable));
    }

    public static void logReadBytes(byte[] bytes) {
        LogUtils.i("rxBleConnection read" + ConvertUtils.bytes2HexString(bytes));
    }

    public static void onScanError(Throwable error) {
        LogUtils.i(error.fillInStackTrace());
        ToastUtils.showShort(com.bravodex.radarflow2.R.string.unknown_error);
    }

    /**
     * The receiver is registered before discovery starts so ACTION_DISCOVERY_STARTED is caught and
     * the old list is cleared.
     */
    public static void registerAndStartDiscovery(BtController controller, BtScanListener listener, Long integer) {
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        controller.activity.registerReceiver(controller.bluetoothScanReceiver, filter);
        controller.bluetoothAdapter.startDiscovery();
        listener.onStart();
    }

    /**
     * Stores the connection that write needs.
     */
    public static i_2 setupReadChannel(BtController controller, t0_2 connection) {
        controller.rxBleConnection = connection;
        b_2 readChannel = connection.b(UUID.fromString(READ));
        return new q6.t0_2<>(readChannel);
    }

    /**
     * Replaces the reference; the finish action reads whichever list is current.
     */
    public static void setBleScanResult(BtController controller, List v) {
        controller.bleScanResult = v;
    }

    public static void onConnectionStateChanged(BtController controller, BtConnectListener btConnectListener, t0_2.a_2 state) {
        // 按 RxBleConnectionState 的顺序: 0 连接中, 1 已连接, 2 已断开
        switch (state.ordinal()){
            case 1:
                btConnectListener.onConnected();
                break;
            case 0:
                btConnectListener.onConnecting();
                break;
            case 2:
                btConnectListener.onDisConnected();
                // On disconnect, the state watcher is disposed only if bleConnect already passes
                // the same d() check release() uses.
                if(controller.bleConnect!=null&&controller.bleConnect.d()&&(controller.bleDeviceDisposable!=null)&&controller.bleDeviceDisposable.d()==false)
                {
                    // 连接已释放，停止监听连接状态
                    controller.bleDeviceDisposable.a();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Package-private so the static helpers can reach them.
     */
    c_2 disposableScanning;
    c_2 bleDeviceDisposable;
}
