/*
 * Exercises the station and section panes of MainActivity. Menus are opened by clicking a pane
 * view and picking an item of the sheet by position, the dialog fragments are found by tag, their
 * fields are typed into directly, and results are checked through toast text, pane text and DAO
 * reads. station and section seed the database straight away, and LAST_STATION_ID decides which
 * station the screen shows when start builds it, so seeding comes first. In these tests item 0 of
 * the station sheet chooses a station, 1 edits the chosen one and 2 creates a new one.
 */
package com.bravodex.radarflow.station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bin.david.form.core.SmartTable;
import com.blankj.utilcode.util.SPUtils;
import com.bravodex.radarflow.MainActivity;
import com.bravodex.radarflow.R;
import com.bravodex.radarflow.data.room.AppDatabase;
import com.bravodex.radarflow.data.room.bean.SectionEntity;
import com.bravodex.radarflow.data.room.bean.SectionPoint;
import com.bravodex.radarflow.data.room.bean.StationEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Station and section panes of the main screen, with their dialogs. */
@RunWith(RobolectricTestRunner.class)
public class StationSectionTest {
    /**
     * Both DAOs are fetched once per test instance and used for seeding and for reading results
     * back.
     */
    private final StationEntity.StationEntityDao stations = AppDatabase.singleInstance().stationEntityDao();
    private final SectionEntity.SectionEntityDao sections = AppDatabase.singleInstance().sectionEntityDao();
    private MainActivity main;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /** Clicks a pane's menu view and picks an item of the sheet it opens. */
    private void pick(int menuView, int item) {
        main.findViewById(menuView).performClick();
        idle();
        // clickOnItem picks by position, so the item indexes depend on the order of the sheet's
        // entries.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void type(DialogFragment dialog, int id, String text) {
        ((TextView) dialog.requireView().findViewById(id)).setText(text);
    }

    private static void click(DialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        idle();
    }

    /** ToastUtils puts its text into the toast's own view. */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private String pane(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Stores 0 when not selected, the same value the screen leaves after deleting the chosen
     * station, so the panes start without a station.
     */
    private StationEntity station(String name, boolean selected) {
        StationEntity station = new StationEntity("S" + name, name);
        station.setId(stations.insert(station));
        SPUtils.getInstance().put("LAST_STATION_ID", selected ? station.getId() : 0L, true);
        return station;
    }

    private SectionEntity section(StationEntity station) {
        SectionEntity section = new SectionEntity();
        section.setStationId(station.getId());
        section.setName("旧断面");
        // A new ArrayList so the stored point list can be changed.
        section.setSection(new ArrayList<>(Arrays.asList(new SectionPoint(0, 10), new SectionPoint(5, 8))));
        section.setId(sections.insert(section));
        return section;
    }

    @Test
    public void stationCreatedThroughItsDialogShowsInPaneAndAfterRestart() {
        start();
        pick(R.id.cl_station, 2);
        DialogFragment edit = dialog("EditStationDialogFragment");
        type(edit, R.id.tie_1, "60101");
        type(edit, R.id.tie_2, "清溪站");
        type(edit, R.id.tie_6, "0.7");
        type(edit, R.id.tie_9, "45");
        click(edit, R.id.btn_save);

        assertEquals("保存成功", toast());
        // The new station became LAST_STATION_ID, and the angle typed into tie_9 is stored as
        // text.
        assertEquals("45", stations.getStationEntityById(SPUtils.getInstance().getLong("LAST_STATION_ID")).getAngle());
        assertFalse(edit.isAdded());
        assertEquals("清溪站", pane(R.id.tv_station_name));
        assertEquals("60101", pane(R.id.tv_station_stcp));
        assertEquals("0.7", pane(R.id.tv_left3));
        // Only the left coefficient was typed; the right one shows 1.0.
        assertEquals("1.0", pane(R.id.tv_right3));
        // A new activity reads the station back through the preference.
        start();
        assertEquals("清溪站", pane(R.id.tv_station_name));
    }

    @Test
    public void emptyRequiredFieldOrBadNumberIsRefused() {
        // Empties the table so item 0 has no station to choose and shows its message.
        for (StationEntity s : stations.getAll()) stations.delete(s);
        start();
        pick(R.id.cl_station, 0);
        assertEquals("请先创建站点", toast());

        pick(R.id.cl_station, 2);
        DialogFragment edit = dialog("EditStationDialogFragment");
        // Saving with every field blank is refused with the required-fields message.
        click(edit, R.id.btn_save);
        assertEquals("必填参数不能为空", toast());
        type(edit, R.id.tie_1, "60102");
        type(edit, R.id.tie_2, "错站");
        type(edit, R.id.tie_7, "0.7.1");
        click(edit, R.id.btn_save);
        assertEquals("请输入正确的系数", toast());
        // An emptied coefficient field is refused too, with a message asking for 1 when the value
        // is unknown; in the first test this field was left untouched and the right coefficient
        // came out 1.0.
        type(edit, R.id.tie_7, "");
        click(edit, R.id.btn_save);
        assertEquals("若系数未知请填1", toast());
        assertTrue(edit.getDialog().isShowing());
        // Every refusal leaves the dialog open and writes no station.
        assertTrue(stations.getAll().isEmpty());
    }

    @Test
    public void sectionTypedAsLinesSavesWithItsSpeedVertical() {
        StationEntity station = station("断面站", true);
        start();
        pick(R.id.tv_more3, 0);
        DialogFragment edit = dialog("EditSectionDialogFragment");
        TextView lines = edit.requireView().findViewById(R.id.editText);
        type(edit, R.id.tie_name, "基本断面");
        // Any line that is not two numbers turns the box's border red.
        lines.setText("0 12.5\n4 x");
        assertEquals(R.drawable.bg_shape_fillet_normal_border_red, shadowOf(lines.getBackground()).getCreatedFromResId());
        // Tabs, leading spaces and a trailing newline are accepted, and the border goes back to
        // gray.
        lines.setText("0 12.5\n4\t10.2\n  9 12.6\n");
        assertEquals(R.drawable.bg_shape_fillet_normal_border_gray, shadowOf(lines.getBackground()).getCreatedFromResId());
        SmartTable<?> table = edit.requireView().findViewById(R.id.smart_table);
        assertEquals("10.2", table.getCellView(1, 1).getText().toString());
        // Clicking column 2 of the 4 m row marks it as the speed vertical, as the saved flags
        // below show.
        table.getCellView(1, 2).performClick();
        click(edit, R.id.btn_save);

        assertEquals("保存成功", toast());
        SectionEntity saved = sections.getLastSectionEntity(station.getId());
        assertEquals("基本断面", saved.getName());
        List<SectionPoint> points = saved.getSection();
        assertEquals(3, points.size());
        // The indented last line "  9 12.6" was read as distance 9.
        assertEquals(9f, points.get(2).getDI(), 0f);
        assertEquals(Arrays.asList(false, true, false),
                Arrays.asList(points.get(0).isSpeedLine(), points.get(1).isSpeedLine(), points.get(2).isSpeedLine()));
    }

    @Test
    public void coefficientsRefuseBadInputAndSaveToTheStation() {
        StationEntity station = station("系数站", true);
        start();
        pick(R.id.tv_more3, 1);
        DialogFragment coe = dialog("EditCoeDialogFragment");
        // The left field starts with the station's coefficient, 1.0 for a station stored without
        // one.
        assertEquals("1.0", ((TextView) coe.requireView().findViewById(R.id.tie_1)).getText().toString());
        type(coe, R.id.tie_2, "");
        click(coe, R.id.btn_save);
        assertEquals("输入有误", toast());
        // The refused save left R at 1 in the database.
        assertEquals(1f, stations.getStationEntityById(station.getId()).getR(), 0f);

        type(coe, R.id.tie_1, "0.8");
        type(coe, R.id.tie_2, "0.9");
        click(coe, R.id.btn_save);
        StationEntity saved = stations.getStationEntityById(station.getId());
        assertEquals(0.8f, saved.getL(), 0f);
        assertEquals(0.9f, saved.getR(), 0f);
        // A valid save updates the pane as well as the station row, and closes the dialog.
        assertEquals("0.8", ((TextView) main.findViewById(R.id.tv_left3)).getText().toString());
        assertFalse(coe.isAdded());
    }

    @Test
    public void screenRecreatedWithTheStationDialogOpenKeepsWorking() throws Exception {
        StationEntity station = station("重建站", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
        pick(R.id.cl_station, 1);
        // recreate rebuilds the activity; the fragment manager restores the open edit dialog,
        // found again below by its tag.
        main = controller.recreate().get();
        // As in the measure tests, real sleep lets background work post before the looper is
        // advanced.
        Thread.sleep(1400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重建站", pane(R.id.tv_station_name));
        DialogFragment edit = dialog("EditStationDialogFragment");
        // This button opens a delete confirmation, as the last test shows; left unanswered, it
        // closes the dialog and the station stays.
        click(edit, R.id.btn_cancle4);
        assertFalse(edit.isAdded());
        assertNotNull(stations.getStationEntityById(station.getId()));
    }

    @Test
    public void stationChosenThenDeletedTakesItsSection() {
        StationEntity station = station("删除站", false);
        SectionEntity section = section(station);
        start();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_station_name).getVisibility());
        List<StationEntity> all = stations.getAll();
        // Finds the station's position in getAll, assuming the choice list shows stations in that
        // order.
        int index = 0;
        while (!all.get(index).getId().equals(station.getId())) index++;
        pick(R.id.cl_station, 0);
        // The first pick opened the choice list; this click selects the station in it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
        assertEquals("删除站", pane(R.id.tv_station_name));

        pick(R.id.cl_station, 1);
        click(dialog("EditStationDialogFragment"), R.id.btn_cancle4);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // In this confirm dialog the negative button carries the delete label.
        assertEquals("确定删除", confirm.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        assertNull(stations.getStationEntityById(station.getId()));
        // Deleting the station also removes its section.
        assertNull(sections.getSectionEntityById(section.getId()));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_station_name).getVisibility());
        // The preference is reset to 0, and the pane's name view is hidden again.
        assertEquals(0L, SPUtils.getInstance().getLong("LAST_STATION_ID", -1L));
    }
}
