// Stand-in for the radar meter, a device: no hardware here (see the class comment).
package com.bravodex.radarflow.meter;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.ParcelUuid;
import android.util.SparseArray;

import com.bravodex.radarflow.device.ByteUtils;
import com.polidea.rxandroidble2.ConnectionParameters;
import com.polidea.rxandroidble2.NotificationSetupMode;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleCustomOperation;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.RxBleScanResult;
import com.polidea.rxandroidble2.Timeout;
import com.polidea.rxandroidble2.internal.Priority;
import com.polidea.rxandroidble2.internal.scan.ScanRecordImplCompat;
import com.polidea.rxandroidble2.scan.BackgroundScanner;
import com.polidea.rxandroidble2.scan.IsConnectable;
import com.polidea.rxandroidble2.scan.ScanCallbackType;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Stand-in for the radar meter, the Bluetooth device this app measures with: no hardware here, so
 * this plays the meter as BLE client, device and connection (the served RxAndroidBle2 types, as far
 * as BtController calls them). Hand it to BtController through its {@code rxBleClient} field; the
 * BluetoothDevice given here is what a scan offers, so it must report DEVICE_TYPE_LE.
 *
 * <p>It advertises the service 00001000-… every 100 ms while scanned, and answers each command
 * frame written to 00001001-… (A5 5A, 2-byte length, command, parameters, CRC-16/MODBUS low byte
 * first) with reply frames of the same layout on the notification channel 00001002-…, sent in
 * 20-byte chunks on RxJava 2's single scheduler. A frame with a bad header, length or CRC, an
 * unknown command, STOP (02) and the reading acknowledgement (03) get no reply. Replies follow its
 * state: k and b (raw depth to depth), the depth zero set by calibration, the reference
 * conductance, ranging on or off, and readings that change with each START.
 */
public class RadarMeter extends RxBleClient implements RxBleDevice, RxBleConnection {
    public static final String NAME = "RadarMeter";
    private static final UUID SERVICE = UUID.fromString("00001000-0000-1000-8000-00805F9B34FB");
    private static final UUID WRITE = UUID.fromString("00001001-0000-1000-8000-00805F9B34FB");
    private static final UUID READ = UUID.fromString("00001002-0000-1000-8000-00805F9B34FB");

    private final BluetoothDevice device;
    private final Subject<RxBleConnectionState> states = PublishSubject.<RxBleConnectionState>create().toSerialized();
    private RxBleConnectionState state = RxBleConnectionState.DISCONNECTED;
    private Subject<byte[]> notifications;

    // Calibration: depth = k * raw + b + zero. Starts as sent from the factory.
    private double k = 0.001;
    private double b = 0;
    private double zero = 0;
    private float referenceConductance = 1413f;
    private boolean ranging = false;
    private int readings = 0;

    public RadarMeter(BluetoothDevice device) {
        this.device = device;
    }

    // ---- what the meter measures now (changes with each START) ----

    private float rawDepth() {
        return 1500f + (readings % 5) * 20f;
    }

    private float depth() {
        return (float) (k * rawDepth() + b + zero);
    }

    // ---- the protocol ----

    private static int crc16(byte[] data, int length) {
        return ByteUtils.crc16(Arrays.copyOf(data, length));
    }

    private static byte[] frame(int cmd, byte[] params) {
        byte[] frame = new byte[params.length + 7];
        frame[0] = (byte) 0xA5;
        frame[1] = 0x5A;
        frame[2] = (byte) ((params.length + 1) >> 8);
        frame[3] = (byte) (params.length + 1);
        frame[4] = (byte) cmd;
        System.arraycopy(params, 0, frame, 5, params.length);
        int crc = crc16(frame, frame.length - 2);
        frame[frame.length - 2] = (byte) crc;
        frame[frame.length - 1] = (byte) (crc >> 8);
        return frame;
    }

    private static ByteBuffer little(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** Replies to one written frame; none when the frame is not a valid command. */
    private void answer(byte[] in) {
        int length = in.length >= 6 ? ((in[2] & 0xFF) << 8 | (in[3] & 0xFF)) : -1;
        if (length < 1 || in[0] != (byte) 0xA5 || in[1] != 0x5A || in.length != length + 6
                || crc16(in, in.length - 2) != ((in[in.length - 2] & 0xFF) | (in[in.length - 1] & 0xFF) << 8)) {
            return;
        }
        int cmd = in[4] & 0xFF;
        ByteBuffer params = ByteBuffer.wrap(in, 5, length - 1).slice();
        switch (cmd) {
            case 0x01: // START: one reading and the status
                readings++;
                float depth = depth();
                ByteBuffer reading = little(56);
                reading.put(18, (byte) 0).put(19, (byte) (185 + readings % 3)); // big-endian
                reading.putFloat(20, depth);
                reading.putFloat(24, (float) (0.80 + 0.01 * (readings % 4)));
                reading.putFloat(28, (float) (k * rawDepth() + b));
                reading.putFloat(32, 520f + readings % 3);
                reading.putFloat(36, (float) (18.5 + 0.1 * (readings % 3)));
                reading.putFloat(40, (float) (101.3 + 9.8 * depth));
                reading.putFloat(44, 101.3f);
                reading.putFloat(48, 100f + depth);
                reading.putFloat(52, 100f);
                notify(frame(0x03, reading.array()));
                ByteBuffer status = little(ranging ? 14 : 10);
                status.put(0, (byte) (readings >> 8)).put(1, (byte) readings); // big-endian
                status.putFloat(2, 3.7f);
                status.putFloat(6, (float) (88.5 - 0.1 * readings));
                if (ranging) {
                    status.putFloat(10, (float) (12.3 + 0.1 * (readings % 3)));
                }
                notify(frame(0x07, status.array()));
                break;
            case 0x08: // ranging on (1) or off (0)
                ranging = length == 2 && params.get(0) == 1;
                notify(frame(0x08, new byte[]{(byte) (ranging ? 1 : 0)}));
                break;
            case 0x21: // raw depth, raw speed, raw conductance
                ByteBuffer raw = little(12).putFloat(rawDepth()).putFloat(0.80f).putFloat(520f);
                notify(frame(0x21, raw.array()));
                break;
            case 0x23: { // set k and b: two big-endian doubles; k must be a number other than 0
                double newK = length == 17 ? params.getDouble(0) : Double.NaN;
                boolean ok = !Double.isNaN(newK) && !Double.isInfinite(newK) && newK != 0;
                if (ok) {
                    k = newK;
                    b = params.getDouble(8);
                }
                notify(frame(0x23, new byte[]{(byte) (ok ? 1 : 0)}));
                break;
            }
            case 0x24: { // depth calibration: the depth (big-endian double) the meter stands in now
                boolean ok = length == 9 && params.getDouble(0) >= 0;
                if (ok) {
                    zero = params.getDouble(0) - (k * rawDepth() + b);
                }
                notify(frame(0x24, new byte[]{(byte) (ok ? 1 : 0)}));
                break;
            }
            case 0x25: { // set the reference conductance (little-endian float), above 0
                boolean ok = length == 5 && params.order(ByteOrder.LITTLE_ENDIAN).getFloat(0) > 0;
                if (ok) {
                    referenceConductance = params.getFloat(0);
                }
                notify(frame(0x25, new byte[]{(byte) (ok ? 1 : 0)}));
                break;
            }
            case 0x26:
                notify(frame(0x26, little(4).putFloat(referenceConductance).array()));
                break;
            case 0x30:
                notify(frame(0x30, ByteBuffer.allocate(16).putDouble(k).putDouble(b).array()));
                break;
            default:
                break;
        }
    }

    /** Sends a reply as BLE notifications of at most 20 bytes. */
    private void notify(byte[] frame) {
        Subject<byte[]> channel = notifications;
        for (int i = 0; channel != null && i < frame.length; i += 20) {
            channel.onNext(Arrays.copyOfRange(frame, i, Math.min(frame.length, i + 20)));
        }
    }

    private void setState(RxBleConnectionState next) {
        state = next;
        states.onNext(next);
    }

    private static <T> T unused() {
        // Members the app does not call throw UnsupportedOperationException here instead of doing
        // what RxAndroidBle does.
        throw new UnsupportedOperationException("the app does not call this");
    }

    // ---- RxBleClient ----

    @Override
    public RxBleDevice getBleDevice(String macAddress) {
        // The MAC address is ignored and this meter is always returned, where RxAndroidBle gives
        // the device for the address asked for.
        return this;
    }

    /**
     * The ScanSettings are ignored and only the service UUID of each filter is looked at: a filter
     * for another service gives a scan that never emits. This scan also never fails, whereas an
     * RxAndroidBle scan can end with BleScanException, for example when Bluetooth is off.
     */
    @Override
    public Observable<ScanResult> scanBleDevices(ScanSettings scanSettings, ScanFilter... scanFilters) {
        for (ScanFilter filter : scanFilters) {
            if (filter.getServiceUuid() != null && !filter.getServiceUuid().getUuid().equals(SERVICE)) {
                return Observable.never();
            }
        }
        ScanRecordImplCompat record = new ScanRecordImplCompat(Collections.singletonList(new ParcelUuid(SERVICE)),
                null, new SparseArray<>(), new HashMap<>(), 6, 0, NAME, new byte[0]);
        return Observable.interval(0, 100, TimeUnit.MILLISECONDS, Schedulers.computation())
                .map(tick -> new ScanResult(this, -60, System.nanoTime(), ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES,
                        record, IsConnectable.CONNECTABLE));
    }

    @Override
    public Set<RxBleDevice> getBondedDevices() {
        // Always empty, where the real client lists the devices bonded with the phone.
        return Collections.emptySet();
    }

    @Override
    public Set<RxBleDevice> getConnectedPeripherals() {
        return state == RxBleConnectionState.CONNECTED ? Collections.singleton(this) : Collections.emptySet();
    }

    @Override
    public State getState() {
        // Fixed at READY, where the real client reports states such as BLUETOOTH_NOT_ENABLED or
        // LOCATION_PERMISSION_NOT_GRANTED.
        return State.READY;
    }

    @Override
    public boolean isScanRuntimePermissionGranted() {
        // Always true here and in the connect check below, without the runtime permission check
        // the real client makes.
        return true;
    }

    @Override
    public boolean isConnectRuntimePermissionGranted() {
        return true;
    }

    @Override
    public String[] getRecommendedScanRuntimePermissions() {
        // Empty here and below, where the real client names the permissions needed on the running
        // Android version.
        return new String[0];
    }

    @Override
    public String[] getRecommendedConnectRuntimePermissions() {
        return new String[0];
    }

    @SuppressWarnings("deprecation")
    @Override
    public Observable<RxBleScanResult> scanBleDevices(UUID... filterServiceUUIDs) {
        return unused();
    }

    @Override
    public BackgroundScanner getBackgroundScanner() {
        return unused();
    }

    @Override
    public Observable<State> observeStateChanges() {
        // Never emits, since the adapter state here never leaves READY.
        return Observable.never();
    }

    // ---- RxBleDevice ----

    @Override
    public Observable<RxBleConnectionState> observeConnectionStateChanges() {
        return states;
    }

    @Override
    public RxBleConnectionState getConnectionState() {
        return state;
    }

    /** Connects at once; disposing the connection disconnects. */
    @Override
    public Observable<RxBleConnection> establishConnection(boolean autoConnect) {
        // Connects at once on subscription and ignores autoConnect. Unlike RxAndroidBle, a second
        // connection while one is open does not fail with BleAlreadyConnectedException but
        // replaces the notification channel, and a connection never ends in an error, only when it
        // is disposed.
        return Observable.create(emitter -> {
            setState(RxBleConnectionState.CONNECTING);
            notifications = PublishSubject.<byte[]>create().toSerialized();
            setState(RxBleConnectionState.CONNECTED);
            emitter.setCancellable(() -> {
                setState(RxBleConnectionState.DISCONNECTING);
                notifications = null;
                setState(RxBleConnectionState.DISCONNECTED);
            });
            emitter.onNext(this);
        });
    }

    @Override
    public Observable<RxBleConnection> establishConnection(boolean autoConnect, Timeout operationTimeout) {
        // The operation timeout is ignored.
        return establishConnection(autoConnect);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getMacAddress() {
        return device.getAddress();
    }

    @Override
    public BluetoothDevice getBluetoothDevice() {
        return device;
    }

    // ---- RxBleConnection ----

    @Override
    public Observable<Observable<byte[]>> setupNotification(UUID characteristicUuid) {
        // Only the READ characteristic on an open connection gives a channel, and no descriptor is
        // written; anything else fails with IllegalStateException, where RxAndroidBle reports an
        // unknown characteristic with BleCharacteristicNotFoundException.
        Subject<byte[]> channel = notifications;
        return READ.equals(characteristicUuid) && channel != null ? Observable.just(channel)
                : Observable.error(new IllegalStateException("no such notification"));
    }

    @Override
    public Single<byte[]> writeCharacteristic(UUID characteristicUuid, byte[] data) {
        // Failures come as IllegalStateException here, where RxAndroidBle uses
        // BleCharacteristicNotFoundException for an unknown characteristic and
        // BleDisconnectedException for a lost connection.
        if (!WRITE.equals(characteristicUuid) || state != RxBleConnectionState.CONNECTED) {
            return Single.error(new IllegalStateException("not connected"));
        }
        byte[] written = data.clone();
        return Single.just(written).doOnSuccess(frame -> Schedulers.single().scheduleDirect(() -> answer(frame)));
    }

    @Override
    public Single<RxBleDeviceServices> discoverServices() {
        return unused();
    }

    @Override
    public Single<RxBleDeviceServices> discoverServices(long timeout, TimeUnit timeUnit) {
        return unused();
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic characteristic) {
        return unused();
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(UUID characteristicUuid, NotificationSetupMode setupMode) {
        return unused();
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic characteristic, NotificationSetupMode setupMode) {
        return unused();
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(UUID characteristicUuid) {
        return unused();
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic characteristic) {
        return unused();
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(UUID characteristicUuid, NotificationSetupMode setupMode) {
        return unused();
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic characteristic, NotificationSetupMode setupMode) {
        return unused();
    }

    @SuppressWarnings("deprecation")
    @Override
    public Single<BluetoothGattCharacteristic> getCharacteristic(UUID characteristicUuid) {
        return unused();
    }

    @Override
    public Single<byte[]> readCharacteristic(UUID characteristicUuid) {
        return unused();
    }

    @Override
    public Single<byte[]> readCharacteristic(BluetoothGattCharacteristic characteristic) {
        return unused();
    }

    @Override
    public Single<byte[]> writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data) {
        return unused();
    }

    @Override
    public LongWriteOperationBuilder createNewLongWriteBuilder() {
        return unused();
    }

    @Override
    public Single<byte[]> readDescriptor(UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid) {
        return unused();
    }

    @Override
    public Single<byte[]> readDescriptor(BluetoothGattDescriptor descriptor) {
        return unused();
    }

    @Override
    public Completable writeDescriptor(UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid, byte[] data) {
        return unused();
    }

    @Override
    public Completable writeDescriptor(BluetoothGattDescriptor descriptor, byte[] data) {
        return unused();
    }

    @Override
    public Completable requestConnectionPriority(int connectionPriority, long delay, TimeUnit timeUnit) {
        return unused();
    }

    @Override
    public Observable<ConnectionParameters> observeConnectionParametersUpdates() {
        return unused();
    }

    @Override
    public Single<Integer> readRssi() {
        return unused();
    }

    @Override
    public Single<Integer> requestMtu(int mtu) {
        return unused();
    }

    @Override
    public int getMtu() {
        // Fixed at 23, the BLE default, where a real connection reports the MTU negotiated through
        // requestMtu.
        return 23;
    }

    @Override
    public <T> Observable<T> queue(RxBleCustomOperation<T> operation) {
        return unused();
    }

    @Override
    public <T> Observable<T> queue(RxBleCustomOperation<T> operation, Priority priority) {
        return unused();
    }
}
