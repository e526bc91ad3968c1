/*
 * Drives the main screen's Bluetooth device pane through RadarMeter, and the screens the pane
 * opens, with all timing kept on test schedulers. setUp routes RxJava 2's computation work to
 * scanClock and its io and single work to trampoline, and routes RxJava 3's computation work to
 * pollClock. It also grants the location and Bluetooth permissions, turns location and the adapter
 * on, starts MainActivity, and gives the pane a fresh controller whose client is RadarMeter on an
 * LE device. Tests call connect() first, step readings with poll(), and act and observe through
 * the dialog, toast and text helpers. tearDown destroys every recorded screen and resets both
 * plugin sets.
 */
package com.bravodex.radarflow.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static java.util.concurrent.TimeUnit.SECONDS;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bin.david.form.core.SmartTable;
import com.blankj.utilcode.util.SPUtils;
import com.bravodex.radarflow.MainActivity;
import com.bravodex.radarflow.R;
import com.bravodex.radarflow.cal.DeviceCalActivity;
import com.bravodex.radarflow.meter.RadarMeter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import jxl.Sheet;
import jxl.Workbook;

/** The device pane of the main screen against the stand-in meter, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    // RxJava 2 drives the BLE chain and the meter, RxJava 3 the pane's polling.
    private final TestScheduler scanClock = new TestScheduler();
    private final io.reactivex.rxjava3.schedulers.TestScheduler pollClock = new io.reactivex.rxjava3.schedulers.TestScheduler();
    /**
     * Every controller started through start() is recorded here, main first, so tearDown can
     * destroy them all in order.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private MainActivity main;

    @Before
    public void setUp() {
        // Anything scheduled on RxJava 2's computation scheduler waits until a test advances
        // scanClock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scanClock);
        // Trampoline runs io and single work at once on the calling thread, so its results are
        // ready by the next idle().
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setSingleSchedulerHandler(s -> Schedulers.trampoline());
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> pollClock);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // Location mode is set to high accuracy so that location reads as switched on.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C4:7F:51:00:12:34");
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);

        // Stored preferences are wiped so that units and coefficients set by an earlier test do
        // not carry over.
        SPUtils.getInstance().clear(true);
        main = start(MainActivity.class, null);
        DeviceFragment pane = (DeviceFragment) main.getSupportFragmentManager().findFragmentById(R.id.cl_bt);
        // The controller can be swapped only after start(), because the pane fragment exists only
        // once MainActivity has been created.
        pane.btController = new BtController(main);
        pane.btController.rxBleClient = new RadarMeter(device);
    }

    @After
    public void tearDown() {
        // destroyed screens leave the bus, so no earlier pane answers this test's posts
        for (ActivityController<?> screen : screens) {
            // A resumed activity must be paused and stopped before it can be destroyed.
            screen.pause().stop().destroy();
        }
        // Resetting the plugins keeps the test schedulers from leaking into other test classes.
        RxJavaPlugins.reset();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        idle();
        return controller.get();
    }

    private static void idle() {
        // idle() runs every task already due on the paused main looper, but not tasks posted with
        // a delay.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the pane's menu by clicking the pane and picks an item. */
    private void menu(int item) {
        click(main, R.id.cl_bt);
        // The latest alert dialog is the menu that the click on the pane has just opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    /** Clicks a view that opens an input alert, types into it and confirms it. */
    private static void answer(View opener, String text) {
        opener.performClick();
        idle();
        answer(text);
    }

    private static void answer(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** ToastUtils puts its texts into the toasts' own views. */
    private static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            texts.add(((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
        }
        return texts;
    }

    private static String toast() {
        List<String> texts = toasts();
        // This is the last toast shown, and it throws IndexOutOfBoundsException when no toast has
        // been shown.
        return texts.get(texts.size() - 1);
    }

    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void connect() {
        menu(0);
        // One second of scanClock shows the scanning state; five more end the scan, six seconds in
        // all, and bring up the device list.
        scanClock.advanceTimeBy(1, SECONDS);
        assertEquals("扫描中...", text(main, R.id.tv_state));
        scanClock.advanceTimeBy(5, SECONDS);
        idle();
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        // the meter advertised many times; it is offered once
        assertEquals(1, sheet.getListView().getCount());
        assertEquals(RadarMeter.NAME, sheet.getListView().getItemAtPosition(0));
        shadowOf(sheet).clickOnItem(0);
        idle();
        assertEquals("连接成功", text(main, R.id.tv_state));
    }

    /** Lets the pane poll the meter once (START every 5 s, first after 1 s). */
    private void poll(long seconds) {
        // Results reach the views through the main looper, so they show only after the idle() that
        // follows.
        pollClock.advanceTimeBy(seconds, SECONDS);
        idle();
    }

    @Test
    public void liveReadingsReachPaneAndDeviceTestTableWhichSaves() throws Exception {
        connect();
        // The test screen is started before the first poll, so it collects both the poll(1) and
        // the poll(5) readings as two table rows.
        DeviceTestActivity test = start(DeviceTestActivity.class, null);
        poll(1);
        assertEquals("1.52", text(main, R.id.tv_angle));
        assertEquals("88", text(main, R.id.tv_di3));
        poll(5);
        assertEquals("1.54", text(main, R.id.tv_angle));
        assertEquals("2", text(main, R.id.tv_di4));
        SmartTable<?> table = test.findViewById(R.id.smart_table);
        assertEquals(2, table.getTableData().getData().size());
        // newest first: the table's depth column holds the latest reading on top
        assertEquals("1.54", table.getCellView(0, 1).getText().toString());
        answer(test.findViewById(R.id.serach), "run1");
        assertEquals("无法保存文件", toast()); // no storage mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        answer(test.findViewById(R.id.serach), "run1");
        // The check retries up to 100 times at 20 ms intervals, about 2 s of real time, idling
        // each time until the latest toast is the success one.
        for (int i = 0; i < 100 && !toast().startsWith("成功保存至"); i++) {
            Thread.sleep(20);
            idle();
        }
        // The saved file's path is the toast text that follows the success prefix.
        Sheet sheet = Workbook.getWorkbook(new File(toast().substring("成功保存至".length()))).getSheet(0);
        assertEquals("水深", sheet.getCell(1, 0).getContents());
        assertEquals("1.54", sheet.getCell(1, 1).getContents());
        // Three rows: the header row plus the two readings.
        assertEquals(3, sheet.getRows());
        // Saving again under the same name is refused with the file-exists toast.
        answer(test.findViewById(R.id.serach), "run1");
        assertEquals("文件已经存在", toast());

        // Menu item 1 disconnects; the poll(5) after it changes neither the angle text nor the
        // number of table rows.
        menu(1);
        assertEquals("连接断开", text(main, R.id.tv_state));
        assertEquals("连接断开", toast());
        poll(5);
        assertEquals("1.54", text(main, R.id.tv_angle));
        assertEquals(2, table.getTableData().getData().size());
    }

    @Test
    public void unitAndCoefficientScaleSpeedAndLongPressHidesCounter() {
        connect();
        poll(1);
        assertEquals("0.25", text(main, R.id.tv_speed)); // 0.81 read as feet per second
        // A long press on tv_7 offers the speed units, and item 0 is then chosen.
        main.findViewById(R.id.tv_7).performLongClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 米/秒
        idle();
        assertEquals("设置成功", toast());
        // Menu item 4 takes the coefficient 2, and the next reading is expected to show a speed of
        // 1.64.
        menu(4);
        answer("2");
        poll(5);
        assertEquals("1.64", text(main, R.id.tv_speed));
        // After the long press on tv_22, tv_di4 is hidden but keeps its last text, 2, through the
        // following poll.
        main.findViewById(R.id.tv_22).performLongClick();
        assertEquals("操作成功", toast());
        poll(5);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_di4).getVisibility());
        assertEquals("2", text(main, R.id.tv_di4));
    }

    @Test
    public void depthCalibrationMovesTheDepthAndRefusesANegativeOne() {
        connect();
        menu(2);
        // With the calibration value 2.5, the first reading shows 2.52 instead of the 1.52 seen
        // when uncalibrated.
        answer("2.5");
        assertEquals("校准成功", toast());
        poll(1);
        assertEquals("2.52", text(main, R.id.tv_angle));
        menu(2);
        // A negative calibration value is refused with the failure toast.
        answer("-1");
        assertEquals("校准失败", toast());
    }

    @Test
    public void rangingAndReferenceConductanceFollowTheMeter() {
        connect();
        // Menu item 6 starts ranging and item 7 stops it, which leaves tv_di2 GONE.
        menu(6);
        assertEquals("测距已启动", toast());
        poll(1);
        assertEquals("12.4", text(main, R.id.tv_di2)); // written only while shown
        menu(7);
        assertEquals("测距已关闭", toast());
        assertEquals(View.GONE, main.findViewById(R.id.tv_di2).getVisibility());

        menu(5);
        // Menu item 5 ends its message with the current reference conductance; 1500 is accepted
        // and read back as 1500.0, while 0 is refused.
        assertTrue(message().endsWith("当前参考电导值:1413.0"));
        answer("1500");
        assertEquals("设置成功", toast());
        menu(5);
        assertTrue(message().endsWith("当前参考电导值:1500.0"));
        answer("0");
        assertEquals("设置失败", toast());
    }

    @Test
    public void deviceCalActivitySendsKAndBAndReadsThemBack() {
        connect();
        menu(3);
        // Robolectric only records the activity that menu item 3 starts, so that intent is taken
        // from main and built here.
        DeviceCalActivity cal = start(DeviceCalActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("已标定:水深=0.001*仪器原始值+0.0", text(cal, R.id.textView56));
        click(cal, R.id.btn_cancle2); // nothing computed yet: k = 0 is refused
        assertTrue(toasts().contains("标定失败"));
        assertEquals("已标定:水深=0.001*仪器原始值+0.0", text(cal, R.id.textView56));

        // btn_save copies the current raw reading, 1500.0, into tie_name; 1.2 is typed as the
        // matching depth.
        click(cal, R.id.btn_save);
        assertEquals("1500.0", text(cal, R.id.tie_name));
        ((TextView) cal.findViewById(R.id.tie_name2)).setText("1.2");
        poll(1);
        // After poll(1), btn_save3 takes the new raw reading, 1520.0, and 1.6 is typed as its
        // depth.
        click(cal, R.id.btn_save3);
        assertEquals("1520.0", text(cal, R.id.tie_name3));
        ((TextView) cal.findViewById(R.id.tie_name4)).setText("1.6");
        idle();
        // k = (1.6 - 1.2) / (1520 - 1500) = 0.4 / 20 = 0.02, and b = 1.2 - 0.02 * 1500 = -28.8.
        assertEquals("水深=0.02*仪器原始值-28.8", text(cal, R.id.textView48));

        click(cal, R.id.btn_cancle2);
        assertTrue(toasts().contains("标定成功"));
        assertEquals("已标定:水深=0.02*仪器原始值+-28.8", text(cal, R.id.textView56));
        poll(5);
        // A shown depth of 2.0 means a raw value of 1540 under k = 0.02 and b = -28.8.
        assertEquals("2.0", text(main, R.id.tv_angle));

        // a raw reading with a fraction shows as the meter sent it
        LiveEventBus.get("device_data_shuishen_yuanshi").post(1500.3f);
        idle();
        assertEquals("1500.3", text(cal, R.id.tie_name3));
    }

    @Test
    public void aShortReadingIsRefusedAndLeavingThePaneEndsTheConnection() {
        connect();
        DeviceFragment pane = (DeviceFragment) main.getSupportFragmentManager().findFragmentById(R.id.cl_bt);
        // A 48-byte payload for command 0x03 is refused with the data-error toast.
        pane.handleFrame((byte) 0x03, new byte[48]);
        assertEquals("数据异常", toast());
        // main's controller is removed from the list before it is destroyed, so tearDown does not
        // destroy it a second time; destroying the pane must dispose the connection.
        screens.remove(0).pause().stop().destroy();
        assertTrue(pane.btController.bleConnect.isDisposed());
    }

    private static void bondStateChanged(BluetoothDevice device) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        idle();
    }

    @Test
    public void pairingFailsWhenTheDeviceReturnsUnbondedAndIgnoresOtherDevices() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        // A successful createBond leaves the controller waiting for the bond-state broadcast.
        shadowOf(device).setCreatedBond(true);
        List<String> seen = new ArrayList<>();
        new BtController(main).startPair(device, new BtController.BtPairListener() {
            @Override
            public void onPair(BluetoothDevice paired) {
                seen.add("pair " + paired.getAddress());
            }

            @Override
            public void onFail() {
                seen.add("fail");
            }
        });
        BluetoothDevice other = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(other).setBondState(BluetoothDevice.BOND_BONDED);
        // A bonded broadcast about a different device must not call onPair; only this device
        // returning to BOND_NONE reports a failure, so exactly one entry is recorded.
        bondStateChanged(other);
        shadowOf(device).setBondState(BluetoothDevice.BOND_NONE);
        bondStateChanged(device);
        assertEquals("[fail]", seen.toString());
    }

    @Test
    public void frameParserJoinsASplitReplyAndDropsABadCrc() {
        List<String> frames = new ArrayList<>();
        // The listener records each parsed frame as its command and data length.
        FrameParser parser = new FrameParser((cmd, data) -> frames.add(cmd + ":" + data.length));
        byte[] frame = Cmd.INSTANCE.getSET_KB_CMD(0.02, 0.1);
        // The first 7 bytes on their own do not complete a frame, so nothing is delivered until
        // the rest arrives.
        parser.onDataReceived(frame, 7);
        assertTrue(frames.isEmpty());
        parser.onDataReceived(Arrays.copyOfRange(frame, 7, frame.length), frame.length - 7);
        assertEquals("[35:16]", frames.toString());

        byte[] bad = frame.clone();
        // Flipping the lowest bit of the last byte spoils the frame's check, so it is dropped, and
        // the good 8-byte frame after it still parses.
        bad[bad.length - 1] ^= 0x01;
        parser.onDataReceived(bad, bad.length);
        parser.onDataReceived(Cmd.INSTANCE.getGet_kb_CMD(), 8);
        assertEquals("[35:16, 48:1]", frames.toString());

        // noise like the start of a frame longer than the buffer, then a reply
        byte[] noisy = new byte[12];
        noisy[0] = (byte) 0xA5;
        noisy[1] = 0x5A;
        noisy[2] = (byte) 0xFF;
        noisy[3] = (byte) 0xFF;
        // The real reply starts at offset 4, so the parser must get past the four noise bytes to
        // find it.
        System.arraycopy(Cmd.INSTANCE.getGet_kb_CMD(), 0, noisy, 4, 8);
        parser.onDataReceived(noisy, noisy.length);
        assertEquals("[35:16, 48:1, 48:1]", frames.toString());
    }
}
