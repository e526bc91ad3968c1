/*
 * Finds, pairs with and connects to devices over both classic Bluetooth and BLE, and sends
 * commands over BLE. startScan runs classic discovery, collected by bluetoothScanReceiver,
 * alongside a timed RxAndroidBle scan filtered by SERVICE, then hands both lists to
 * BtScanListener.onFinish on the main thread. connectDevice picks one of two paths: a BLE chain
 * that subscribes to notifications on READ and retries, or a ConnectThread that reads an RFCOMM
 * socket. Both paths report through BtConnectListener. release tears down whichever link is open.
 * write sends only while the BLE subscription is live and setupReadChannel has stored
 * rxBleConnection.
 */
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

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bravodex.radarflow.R;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

@SuppressLint("MissingPermission")
public  class BtController implements BtOperations {

    private static final String SERVICE = "00001000-0000-1000-8000-00805F9B34FB";
    private static final String WRITE = "00001001-0000-1000-8000-00805F9B34FB";
    private static final String READ = "00001002-0000-1000-8000-00805F9B34FB";
    private Activity activity;
    RxBleClient rxBleClient;
    Disposable bleConnect;
    RxBleConnection rxBleConnection;
    /**
     * Shared by both link types: the BLE chain retries this many times after the first failure,
     * and each ConnectThread copies it as its number of loop passes.
     */
    private int autoTryConnectCount = 5;  //自动尝试重新连接次数   超过这个不再尝试

    /**
     * Filled by bluetoothScanReceiver; onFinish receives this same list object, which a later scan
     * clears and refills.
     */
    private List<BluetoothDevice> bluetoothDeviceList = new ArrayList<>();
    /**
     * Replaced only through setBleScanResult, so onFinish passes whichever list was set last.
     */
    private List<ScanResult> bleScanResult = new ArrayList<>();
    private BluetoothAdapter bluetoothAdapter;
    ConnectThread connectThread;


    private BluetoothManager bluetoothManager;

    /**
     * BluetoothAdapter.getDefaultAdapter returns null on hardware without Bluetooth; startScan
     * checks for that before using the adapter.
     */
    public BtController(Activity context) {
        this.activity = context;
        this.bluetoothManager = (BluetoothManager) this.activity.getSystemService(Context.BLUETOOTH_SERVICE);
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        rxBleClient = RxBleClient.create(activity.getApplicationContext());

    }

    public interface BtScanListener {
        void onStart();

        void onFinish(List<BluetoothDevice> bluetoothDevices, List<ScanResult> bleScanResults);
    }

    public interface BtConnectListener {
        void onConnecting();

        void onConnected();

        void onDisConnected();

        void onReadData(byte[] data, int length);
    }

    public interface BtPairListener {
        void onPair(BluetoothDevice device);

        void onFail();
    }

    /**
     * Keeps one entry per address: a repeated ACTION_FOUND for a stored address replaces that
     * entry in place, so the newest report wins and the list keeps the order of first sighting.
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

                // Devices reporting only LE are skipped here because BLE devices reach the caller
                // through the scan results; dual-mode devices are still added.
                if (device.getType() == BluetoothDevice.DEVICE_TYPE_LE)  //低功耗蓝牙(BLE)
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
        if (bluetoothManager == null || bluetoothAdapter == null) {
            ToastUtils.showShort(R.string.noBlueTooth);
            return;
        }

        // With the adapter off, nothing is scanned; the dialog's positive button asks the system
        // to enable Bluetooth with request code 1, and the caller has to call startScan again
        // afterwards.
        if (!bluetoothAdapter.isEnabled()) {
            DialogUIUtils.showAlert(activity, "提示", "请先打开蓝牙开关", "", "", "好的", "", false, false, new DialogUIListener() {
                @Override
                public void onNegative() {

                }

                @Override
                public void onPositive() {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    activity.startActivityForResult(enableBtIntent, 1);
                }
            }).show();
            return;
        }

        // Any open classic or BLE link is closed before scanning starts.
        release();


        // Only advertisers listing SERVICE among their service UUIDs reach the results.
        ScanFilter filter = new ScanFilter.Builder()
                .setServiceUuid(ParcelUuid.fromString(SERVICE))
                .build();


        // A new scan chain is built only when none exists or disposableScanning.isDisposed() is
        // true. Otherwise the call only releases connections.
        if (disposableScanning == null || disposableScanning.isDisposed()) {

            //start 5s scan
            Observable<Long> timer = Observable.timer(1000, TimeUnit.MILLISECONDS, Schedulers.computation());
            // The 5 s takeUntil timer starts at subscription, the same moment as the 1 s timer, so
            // the BLE scan itself runs for about 5 − 1 = 4 s. The doOnNext consumer receives the
            // single tick before the BLE scan is subscribed.
            Observable<ScanResult> scan = timer.doOnNext(new BtDispatchConsumer(this, listener, 0))
                    .flatMap(tick -> rxBleClient.scanBleDevices(
                            new ScanSettings.Builder()
                                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                    .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                                    .build(),
                            filter
                    ));
            Observable<ScanResult> limitedScan = scan.takeUntil(
                    Observable.timer(5, TimeUnit.SECONDS, Schedulers.computation())
            );
            // Repeated advertisements from one device collapse to the first result seen for its
            // MAC address.
            Observable<ScanResult> distinctScan = limitedScan.distinct(BtController::getDeviceAddress);
            Single<List<ScanResult>> collectedScan = distinctScan.toList();
            // The result, the error handler and the finish action all run on the main thread,
            // where the listener is called.
            Single<List<ScanResult>> observedScan = collectedScan.observeOn(Schedulers.from(ContextCompat.getMainExecutor(activity)));
            // doFinally runs this after success, error or disposal, so discovery is stopped and
            // the receiver is unregistered however the scan ends.
            Action finishAction = () -> {
                bluetoothAdapter.cancelDiscovery();
                activity.unregisterReceiver(bluetoothScanReceiver);
                listener.onFinish(bluetoothDeviceList, bleScanResult);
            };
            Single<List<ScanResult>> finishedScan = observedScan.doFinally(finishAction);
            disposableScanning = finishedScan.subscribe(new DeviceDispatchConsumer(0, this), BtController::onScanError);
        }


    }

    /**
     * Closes the classic socket thread and disposes the BLE connection chain; any running scan and
     * the BLE state watcher are left as they are.
     */
    @Override
    public void release() {
        if (connectThread != null)
            connectThread.release();

        if ((bleConnect != null) && !bleConnect.isDisposed()) {
            bleConnect.dispose();
        }
    }

    /**
     * BOND_NONE starts bonding and waits for BOND_BONDED (onPair) or a return to BOND_NONE
     * (onFail). BOND_BONDED calls onPair at once. BOND_BONDING gives no callback.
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
                        // Another device's bonding is not this pairing's.
                        if (de == null || !device.getAddress().equals(de.getAddress())) {
                            return;
                        }

                        if (de.getBondState() == BluetoothDevice.BOND_BONDED) {
                            //该广播接收者的使命达成，可以注销啦
                            activity.unregisterReceiver(this);
                            btPairListener.onPair(de);
                        } else if (de.getBondState() == BluetoothDevice.BOND_NONE) {
                            // Bonding was cancelled or failed.
                            activity.unregisterReceiver(this);
                            btPairListener.onFail();
                        }
                    }
                }
            };

            // The receiver is registered before createBond so that no state broadcast following
            // the request is missed. A false return means bonding never started, so the listener
            // fails and the receiver is removed.
            IntentFilter intentPairFilter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            activity.registerReceiver(bluetoothPairReceiver, intentPairFilter);
            if (!device.createBond()) {
                btPairListener.onFail();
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
        release();
        //回收之前的连接
        if (device.getType() == BluetoothDevice.DEVICE_TYPE_LE) {


            RxBleDevice rxBleDevice = rxBleClient.getBleDevice(device.getAddress());


            // Kept apart from bleConnect so onConnectionStateChanged can dispose it after a
            // disconnect. A previous device's watch ends here.
            if (bleDeviceDisposable != null)
                bleDeviceDisposable.dispose();
            // The consumer is given this controller, the listener and 1; release leaves this
            // subscription alone, so state changes keep arriving after the link is dropped.
            bleDeviceDisposable = rxBleDevice.observeConnectionStateChanges()
                    .subscribe(new BtDispatchConsumer(this, btConnectListener, 1));




            // establishConnection(false) connects directly instead of waiting for the device to
            // appear. setupReadChannel stores the connection for write and enables notifications
            // on READ. retry(5) resubscribes from establishConnection, giving up to 6 attempts
            // before the error reaches showDisconnectToast. wrapReadStream flattens each
            // notification stream into the arrays passed to onRead.
            Observable<byte[]> readStream = rxBleDevice.establishConnection(false)
                    .flatMap(connection -> setupReadChannel(this, connection))
                    .retry(autoTryConnectCount)
                    .flatMap(BtController::wrapReadStream);
            // The listener always gets the whole notification array, so its length argument equals
            // data.length here.
            Consumer<byte[]> onRead = data -> btConnectListener.onReadData(data, data.length);
            // Stored in bleConnect so release can end the link and write can check that it is
            // still live.
            bleConnect = readStream.doOnNext(onRead)
                    .subscribe(BtController::logReadBytes, BtController::showDisconnectToast);


        } else {
            // Unpaired classic devices get only a toast, so startPair has to succeed first; a
            // device in BOND_BONDING falls through with no action.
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
     * pause. A connection that ended normally still uses up one of the attempts.
     */
    public class ConnectThread extends Thread { //处理Read Input Data

        // Volatile: release runs on another thread, and sees either the new socket or the loop
        // sees the cleared flag.
        private volatile BluetoothSocket mSocket;
        /**
         * Cleared by release or by an interrupt; the loop condition checks it before each pass.
         */
        volatile boolean autoConnectFlag = true;
        BluetoothDevice device;
        BtConnectListener btConnectListener;
        /**
         * Set when the thread is built; the post-decrement test passes at 5, 4, 3, 2 and 1 and
         * stops at 0, so there are at most 5 connect attempts.
         */
        int autoConnectCount = autoTryConnectCount;
        /**
         * Every read refills this one buffer, so a listener that keeps data must copy the first
         * ret bytes before returning.
         */
        byte[] buf = new byte[1024 * 1];

        public ConnectThread(BluetoothDevice dev, BtConnectListener btConnectListener) {
            device = dev;
            this.btConnectListener = btConnectListener;
        }

        /**
         * Called from another thread: clearing the flag stops further passes, and closing the
         * socket makes a blocked connect or read throw, which ends the current pass.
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
            while (autoConnectFlag && autoConnectCount-- > 0) {
                try {
                    // Discovery is cancelled first because an ongoing discovery slows down
                    // connection attempts.
                    bluetoothAdapter.cancelDiscovery();
                    mSocket = device.createInsecureRfcommSocketToServiceRecord(
                            UUID.fromString(READ));
                    // Released meanwhile: the closed socket fails to connect and the loop ends.
                    if (!autoConnectFlag)
                        mSocket.close();
                    btConnectListener.onConnecting();
                    // Blocks until the link is up, or throws IOException, which skips straight to
                    // onDisConnected.
                    mSocket.connect();
                    btConnectListener.onConnected();
                    //接收数据端
                    InputStream mConnectedInputS = new BufferedInputStream(mSocket.getInputStream());
                    int ret = 0;

                    // read returns -1 at end of stream, which ends the loop without
                    // onDisConnected; only an IOException reports a disconnect.
                    while ((ret = mConnectedInputS.read(buf)) > 0) {
                        btConnectListener.onReadData(buf, ret);
                    }
                } catch (IOException e) {
                    btConnectListener.onDisConnected();
                }
                // Each pass opens a new socket, so this one is closed first.
                try {
                    if (mSocket != null)
                        mSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // The fixed 3000 ms pause also follows the last attempt, before the loop
                    // condition fails.
                    Thread.sleep(3000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                    // An interrupt ends all further attempts and reports a disconnect.
                    autoConnectFlag = false;
                    btConnectListener.onDisConnected();
                }

            }


        }

    }


    @Override
    @SuppressLint("CheckResult")
    public void write(byte[] b) {
        // Sends only over BLE; a classic link from ConnectThread has no write path here, and the
        // call returns silently when no BLE connection is live.
        if (bleConnect != null && !bleConnect.isDisposed() && rxBleConnection != null) {

            // Each call subscribes its own write; the outcome is only logged or shown as a toast
            // and is never returned to the caller.
            rxBleConnection.writeCharacteristic(UUID.fromString(WRITE), b).subscribe(new SingleObserver<byte[]>() {
                @Override
                public void onSubscribe(Disposable d) {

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

    /**
     * Serves as the key for distinct in startScan, so uniqueness is by MAC address.
     */
    public static String getDeviceAddress(ScanResult scanResult) {
        return scanResult.getBleDevice().getMacAddress();
    }

    public static void showDisconnectToast(Throwable throwable) {
        ToastUtils.showShort("连接断开");
    }

    /**
     * Used by connectDevice to turn each notification Observable into a stream built by
     * DeviceRationaleConsumer from that source and subscribed on the io scheduler.
     */
    public static ObservableSource<byte[]> wrapReadStream(Observable<byte[]> notifications) {
        return Observable.create(new DeviceRationaleConsumer(notifications)).subscribeOn(Schedulers.io());
    }

    /**
     * requireNonNull fails fast on a null emitter before source is subscribed with a
     * DeviceRationaleConsumer built around that emitter.
     */
    public static void forwardToSubscriber(final Observable<byte[]> source, final ObservableEmitter<byte[]> emitter) {
        Objects.requireNonNull(emitter);
        source.subscribe(new DeviceRationaleConsumer(emitter));
    }

    public static void logReadBytes(byte[] bytes) {
        LogUtils.i("rxBleConnection read" + ConvertUtils.bytes2HexString(bytes));
    }

    public static void onScanError(Throwable error) {
        LogUtils.i(error.fillInStackTrace());
        ToastUtils.showShort(com.bravodex.radarflow2.R.string.unknown_error);
    }

    /**
     * Registers for ACTION_FOUND and ACTION_DISCOVERY_STARTED before startDiscovery, so the
     * started broadcast that clears bluetoothDeviceList is received; the scan's finish action
     * unregisters the receiver.
     */
    public static void registerAndStartDiscovery(BtController controller, BtScanListener listener, Long tick) {
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        controller.activity.registerReceiver(controller.bluetoothScanReceiver, filter);
        controller.bluetoothAdapter.startDiscovery();
        listener.onStart();
    }

    /**
     * Storing the connection here is what lets write send. setupNotification emits one inner
     * Observable of values once notifications are set up.
     */
    public static Observable<Observable<byte[]>> setupReadChannel(BtController controller, RxBleConnection connection) {
        controller.rxBleConnection = connection;
        return connection.setupNotification(UUID.fromString(READ));
    }

    /**
     * Replaces the list reference without copying it, so onFinish passes this exact list.
     */
    public static void setBleScanResult(BtController controller, List results) {
        controller.bleScanResult = results;
    }

    /**
     * Maps connection states to listener calls; DISCONNECTING falls into default and is not
     * reported.
     */
    public static void onConnectionStateChanged(BtController controller, BtConnectListener btConnectListener, RxBleConnection.RxBleConnectionState state) {
        switch (state){
            case CONNECTED:
                btConnectListener.onConnected();
                break;
            case CONNECTING:
                btConnectListener.onConnecting();
                break;
            case DISCONNECTED:
                btConnectListener.onDisConnected();
                // On disconnect, the state watcher is disposed only if bleConnect already passes
                // the same isDisposed() check release() uses.
                if(controller.bleConnect!=null&&controller.bleConnect.isDisposed()&&(controller.bleDeviceDisposable!=null)&&controller.bleDeviceDisposable.isDisposed()==false)
                {
                    // 连接已释放，停止监听连接状态
                    controller.bleDeviceDisposable.dispose();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the running scan chain; disposing it ends the scan early and still runs the finish
     * action.
     */
    Disposable disposableScanning;
    /**
     * Watches the BLE device's connection state; it is replaced on each BLE connectDevice call and
     * is not touched by release.
     */
    Disposable bleDeviceDisposable;
}
