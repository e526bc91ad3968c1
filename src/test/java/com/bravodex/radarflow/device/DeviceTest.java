package com.bravodex.radarflow.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.bravodex.radarflow.MainActivity;
import com.bravodex.radarflow.R;
import com.bravodex.radarflow.cal.DeviceCalActivity;
import com.bravodex.radarflow.meter.RadarMeter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The device pane of the main screen against the stand-in meter, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    // RxJava 2 drives the BLE chain and the meter, RxJava 3 the pane's polling.
    private final io.reactivex.schedulers.TestScheduler scanClock = new io.reactivex.schedulers.TestScheduler();
    private final io.reactivex.rxjava3.schedulers.TestScheduler pollClock = new io.reactivex.rxjava3.schedulers.TestScheduler();
    private MainActivity main;
    private DeviceFragment pane;

    @Before
    public void setUp() {
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> scanClock);
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.trampoline());
        io.reactivex.plugins.RxJavaPlugins.setSingleSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.trampoline());
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> pollClock);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C4:7F:51:00:12:34");
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        pane = (DeviceFragment) main.getSupportFragmentManager().findFragmentById(R.id.cl_bt);
        pane.btController = new BtController(main);
        pane.btController.rxBleClient = new RadarMeter(device);
    }

    @After
    public void tearDown() {
        io.reactivex.plugins.RxJavaPlugins.reset();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the pane's menu by clicking the pane and picks an item. */
    private void menu(int item) {
        main.findViewById(R.id.cl_bt).performClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    /** Types into the latest alert's input and confirms it. */
    private static void answer(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void connect() {
        menu(0);
        scanClock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals("扫描中...", text(main, R.id.tv_state));
        scanClock.advanceTimeBy(5, TimeUnit.SECONDS);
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
        pollClock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        idle();
    }

    @Test
    public void connectedPaneShowsLiveReadingsAlsoInDeviceTestTable() {
        connect();
        DeviceTestActivity test = Robolectric.buildActivity(DeviceTestActivity.class).setup().get();
        poll(1);
        assertEquals("1.504", text(main, R.id.tv_angle));
        assertEquals("18.6", text(main, R.id.tv_di));
        assertEquals("1", text(main, R.id.tv_di4));
        assertEquals("88", text(main, R.id.tv_di3));
        poll(5);
        assertEquals("1.508", text(main, R.id.tv_angle));
        assertEquals("2", text(main, R.id.tv_di4));
        SmartTable<?> table = test.findViewById(R.id.smart_table);
        assertEquals(2, table.getTableData().getData().size());
        // newest first: the table's depth column holds the latest reading on top
        assertEquals("1.508", table.getCellView(0, 1).getText().toString());

        menu(1);
        assertEquals("连接断开", text(main, R.id.tv_state));
        poll(5);
        assertEquals("未连接设备", ShadowToast.getTextOfLatestToast());
        assertEquals(2, table.getTableData().getData().size());
    }

    @Test
    public void depthCalibrationMovesTheDepthAndRefusesANegativeOne() {
        connect();
        menu(2);
        answer("2.5");
        assertEquals("校准成功", ShadowToast.getTextOfLatestToast());
        poll(1);
        assertEquals("2.504", text(main, R.id.tv_angle));
        menu(2);
        answer("-1");
        assertEquals("校准失败", ShadowToast.getTextOfLatestToast());
        menu(2);
        answer("abc");
        assertEquals("输入有误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rangingAndReferenceConductanceFollowTheMeter() {
        connect();
        menu(6);
        assertEquals("测距已启动", ShadowToast.getTextOfLatestToast());
        poll(1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_di2).getVisibility());
        assertEquals("12.4", text(main, R.id.tv_di2));
        menu(7);
        assertEquals("测距已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.tv_di2).getVisibility());

        menu(5);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .endsWith("当前参考电导值:1413.0"));
        answer("1500");
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        menu(5);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .endsWith("当前参考电导值:1500.0"));
        answer("0");
        assertEquals("设置失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceCalActivitySendsKAndBAndReadsThemBack() {
        connect();
        menu(3);
        DeviceCalActivity cal = Robolectric.buildActivity(DeviceCalActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("已标定:水深=0.001*仪器原始值+0.0", text(cal, R.id.textView56));
        // nothing computed yet: k = 0 is refused
        cal.findViewById(R.id.btn_cancle2).performClick();
        idle();
        assertTrue(ShadowToast.showedToast("标定失败"));
        assertEquals("已标定:水深=0.001*仪器原始值+0.0", text(cal, R.id.textView56));

        cal.findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals("1500.0", text(cal, R.id.tie_name));
        ((TextView) cal.findViewById(R.id.tie_name2)).setText("1.2");
        poll(1);
        cal.findViewById(R.id.btn_save3).performClick();
        idle();
        assertEquals("1504.0", text(cal, R.id.tie_name3));
        ((TextView) cal.findViewById(R.id.tie_name4)).setText("1.6");
        assertEquals("水深=0.1*仪器原始值-148.8", text(cal, R.id.textView48));

        cal.findViewById(R.id.btn_cancle2).performClick();
        idle();
        assertTrue(ShadowToast.showedToast("标定成功"));
        assertEquals("已标定:水深=0.1*仪器原始值+-148.8", text(cal, R.id.textView56));
        poll(5);
        assertEquals("1.6", text(main, R.id.tv_angle));
    }

    @Test
    public void frameParserJoinsASplitReplyAndDropsABadCrc() {
        List<String> frames = new ArrayList<>();
        FrameParser parser = new FrameParser((cmd, data) -> frames.add(cmd + ":" + data.length));
        byte[] frame = Cmd.INSTANCE.getSET_KB_CMD(0.02, 0.1);
        parser.onDataReceived(frame, 7);
        assertTrue(frames.isEmpty());
        parser.onDataReceived(java.util.Arrays.copyOfRange(frame, 7, frame.length), frame.length - 7);
        assertEquals("[35:16]", frames.toString());

        byte[] bad = frame.clone();
        bad[bad.length - 1] ^= 0x01;
        parser.onDataReceived(bad, bad.length);
        parser.onDataReceived(Cmd.INSTANCE.getGet_kb_CMD(), 8);
        assertEquals("[35:16, 48:1]", frames.toString());
    }
}
