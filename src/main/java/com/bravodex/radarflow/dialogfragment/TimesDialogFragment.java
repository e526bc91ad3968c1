/*
 * Shows one flow calculation result in a full-screen dialog that cannot be dismissed by outside
 * touches or the back key, and lets the user save it as a run record or export it as a three-sheet
 * spreadsheet. Callers set it up through the chained setters before showing it, because
 * onCreateView reads stationName and enableSave when it builds the table and buttons. Two seconds
 * after each onStart, a timer fills the summary labels and the table from flowCalculation. The
 * click handler shares the times, weather and enableSave fields: the two input prompts fill times
 * and weather, saving requires both, and a successful save clears enableSave so that closing no
 * longer warns.
 */
package com.bravodex.radarflow.dialogfragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.IFormat;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.Utils;
import com.bravodex.radarflow.App;
import com.bravodex.radarflow.R;
import com.bravodex.radarflow.cs2java.FlowCalculation;
import com.bravodex.radarflow.cs2java.LradarPointItem;
import com.bravodex.radarflow.data.room.AppDatabase;
import com.bravodex.radarflow.data.room.bean.TimesEntity;
import com.bravodex.radarflow.databinding.ResultDialogBinding;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import com.blankj.utilcode.util.ColorUtils;
import app.collect.FileOpener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import jxl.CellType;
import jxl.Workbook;
import jxl.format.CellFormat;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TimesDialogFragment extends DialogFragment {

    /**
     * View binding inflated in onCreateView. It is only valid until onDestroyView, which is why
     * the timer that writes to it is disposed there.
     */
    ResultDialogBinding binding;

    String stationName;
    /**
     * Run number shown in the run label. It is set by setName or by the run prompt, is required
     * for saving, and forms part of the export file name.
     */
    String times;
    String startTime;
    String endTime;
    String weather;
    private String basin;
    private String watershed;
    private String address;
    private String sectionName;
    /**
     * While true, the save button and the run and weather prompts are enabled, and closing asks
     * for confirmation. The save handler sets it false after a successful insert.
     */
    boolean enableSave;
    /**
     * Source of every displayed and exported value. refreshDisplay and the export dereference it
     * without a null check, so it must be set before the timer fires or an export starts.
     */
    FlowCalculation flowCalculation;
    /**
     * Timer subscription from onStart, kept so that onDestroyView can cancel a refresh that has
     * not fired yet.
     */
    Disposable disposable;

    /**
     * The arguments bundle stays empty. All data reaches the fragment through the setters below,
     * which store it in plain fields.
     */
    public static TimesDialogFragment newInstance() {
        final TimesDialogFragment fragment = new TimesDialogFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with a full-screen theme lets the content fill the window instead of
        // sitting inside a framed dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, com.bravodex.radarflow2.R.style.FullScreenTheme);
        getArguments();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // The window starts non-focusable, and onResume clears this flag only after applying the
        // immersive system UI flags, so the window takes focus only once those flags are in place.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The window attributes are edited in place, so the animation style set here applies when
        // the window is shown after onCreateView.
        final WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.windowAnimations = R.style.FragmentDialogAnimation;
        // Outside touches, cancel and the first back key event are all blocked, so the dialog
        // closes only through the close button, which can warn about unsaved data.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        getDialog().setOnKeyListener(TimesDialogFragment::checkBackKey);

        binding = ResultDialogBinding.inflate(inflater, container, false);
        binding.btnSave.setOnClickListener(this::onClick);
        binding.btnClose.setOnClickListener(this::onClick);
        binding.tvWeather.setOnClickListener(this::onClick);
        binding.btnOut.setOnClickListener(this::onClick);
        binding.tvTimes.setOnClickListener(this::onClick);
        // initTable needs the inflated binding and reads stationName, so the station name must be
        // set before the view is created.
        initTable();
        // These enabled states reflect enableSave as it was when the view was created. Later
        // changes come from the save handler, which disables the views directly.
        binding.btnSave.setEnabled(enableSave);
        binding.tvWeather.setEnabled(enableSave);
        binding.tvTimes.setEnabled(enableSave);
        return binding.getRoot();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onStart() {
        super.onStart();
        // Emits once after 2000 ms on the computation scheduler and then switches to the main
        // thread, where refreshDisplay touches the views. No error consumer is supplied, so an
        // exception thrown there goes to RxJava's global error handler.
        disposable = Observable.timer(2000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshDisplay, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);

    }

    @Override
    public void onDestroyView() {
        // Disposing here stops a refresh that has not fired yet from writing to a destroyed
        // binding.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroyView();
    }


    /**
     * The second argument of each column names the LradarPointItem property it shows. Columns
     * appear in the order they are passed to TableData in initTable.
     */
    final Column<String> column_pointTxt = new Column<>("线号", "pointTxt");
    final Column<BigDecimal> column_startPoint = new Column<>("起点距", "startPoint");
    final Column<BigDecimal> column_z = new Column<>("水位", "z");
    final Column<BigDecimal> column_waterDepth = new Column<>("水深", "waterDepth");
    final Column<BigDecimal> column_bottomHeight = new Column<>("高程", "bottomHeight");
    final Column<BigDecimal> column_distance = new Column<>("间距", "distance");
    final Column<BigDecimal> column_pointVel = new Column<>("点流速", "pointVel");
    final Column<BigDecimal> column_coe = new Column<>("系数/平均", "coe");
    final Column<BigDecimal> column_avgWaterDepth = new Column<>("部分平均", "avgWaterDepth");
    final Column<BigDecimal> column_xsa = new Column<>("面积", "xsa");
    final Column<BigDecimal> column_partQ = new Column<>("流量", "partQ");


    private void initTable() {
        // Column titles stay fixed at the top, and no row or column sequence numbers are drawn.
        final TableConfig config = binding.table.getConfig();
        config.setShowTableTitle(true);
        config.setFixedYSequence(true);
        config.setShowColumnTitle(true);
        config.setFixedTitle(true);
        config.setShowYSequence(false);
        config.setShowXSequence(false);
        config.setFixedXSequence(true);
        final LineStyle lineStyle = binding.table.getConfig().getContentGridStyle();
        // The grid width converts 1 dp to pixels using the app's display metrics, giving for
        // example 3 px at a density of 3.0.
        Context app = Utils.getApp();
        // grid line 1dp wide
        lineStyle.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                app.getResources().getDisplayMetrics()));
        lineStyle.setColor(ColorUtils.getColor(R.color.colorMtext));
        binding.table.getConfig().getContentStyle().setTextColor(ColorUtils.getColor(R.color.colorMtext));


        // Null values render as empty cells and other values in plain notation, so 1.5E+2 shows as
        // 150 rather than in scientific form.
        final IFormat<BigDecimal> columnStyle = value -> value == null ? "" : value.toPlainString();
        column_startPoint.setFormat(columnStyle);
        column_z.setFormat(columnStyle);
        column_waterDepth.setFormat(columnStyle);
        column_bottomHeight.setFormat(columnStyle);
        column_distance.setFormat(columnStyle);
        column_pointVel.setFormat(columnStyle);
        column_coe.setFormat(columnStyle);
        column_avgWaterDepth.setFormat(columnStyle);
        column_xsa.setFormat(columnStyle);
        column_partQ.setFormat(columnStyle);


        // A null station name gives an empty title rather than one that starts with the text null.
        final String title = stationName == null ? "" : stationName + "流量计算";
        // The table starts with an empty row list. showTable later swaps in the calculated points.
        final TableData<LradarPointItem> tableData = new TableData<>(title, new ArrayList<>(),
                column_pointTxt, column_startPoint, column_z, column_waterDepth, column_bottomHeight, column_distance, column_pointVel,
                column_coe, column_avgWaterDepth, column_xsa, column_partQ
        );
        binding.table.setTableData(tableData);
    }

    /**
     * Both times are shown in the header, saved with the run and written to the exported sheets.
     * startTime must be non-null before an export, because the file name is built from it.
     */
    public TimesDialogFragment setTimeStr(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;

        return this;
    }

    public TimesDialogFragment setStationName(String stationName) {
        this.stationName = stationName;
        return this;
    }

    public TimesDialogFragment setEnableSave(boolean enableSave) {
        this.enableSave = enableSave;
        return this;
    }

    public TimesDialogFragment setFlow(FlowCalculation flowCalculation) {
        this.flowCalculation = flowCalculation;
        return this;
    }

    /**
     * Sets the run number held in times, which the save check and the export name use.
     */
    public TimesDialogFragment setName(String name) {
        this.times = name;
        return this;
    }

    public TimesDialogFragment setAddress(String address) {
        this.address = address;
        return this;
    }

    public TimesDialogFragment setBasin(String basin) {
        this.basin = basin;
        return this;
    }

    public TimesDialogFragment setSectionName(String sectionName) {
        this.sectionName = sectionName;
        return this;
    }

    public TimesDialogFragment setWatershed(String watershed) {
        this.watershed = watershed;
        return this;
    }

    public TimesDialogFragment setWeather(String weather) {
        this.weather = weather;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        final Window window = getDialog().getWindow();
        final View decorView = window.getDecorView();
        // These immersive flags hide the status and navigation bars and lay the content out behind
        // them. They are reapplied on every resume.
        final int uiOptions = 0
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(uiOptions);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }


    /**
     * Each branch either handles its action and returns, or fills title, content, button labels
     * and okCallback for the single alert shown at the end. Two cases take the second route: the
     * close button while saving is still enabled, and the two input prompts.
     */
    public void onClick(View v) {
        String msg = " ";
        String title = " ";
        String content = "";
        String confirm = "确定";
        String cancel = "取消";
        boolean cancelable = true;
        boolean cancelTouchOutside = true;
        DialogUIListener okCallback = null;

        switch (v.getId()) {
            case R.id.btn_out:
                // Export starts only after the storage permission group is granted. On denial the
                // user sees a message and nothing is written.
                PermissionUtils.permission("STORAGE").callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        DialogUIUtils.showAlert(getActivity(), "导出报表",
                                "包含大断面信息、流量计算表、相应水位计算表", "", ""
                                , "继续导出", "取消", false,
                                false, new DialogUIListener() {
                                    @Override
                                    public void onPositive() {
                                        // The file name is the station name plus a summary suffix,
                                        // then the run number and its label when present, then the
                                        // start time with spaces turned into underscores and
                                        // colons into hyphens. For example, a start time of "day
                                        // 08:30" becomes "day_08-30".
                                        String name = "";
                                        if (stationName != null) {
                                            name = name + stationName + "流量计算总表";
                                        }
                                        name = name + (!TextUtils.isEmpty(times) ? times + "测次" : "");
                                        name = name + startTime.replace(' ', '_').replace(':', '-');
                                        exportExcelAll(name);
                                    }

                                    @Override
                                    public void onNegative() {

                                    }
                                }).show();
                    }

                    @Override
                    public void onDenied() {
                        SnackbarUtils.with(getView())
                                .setMessage("没有访问外部文件的权限")
                                .setBgColor(Color.WHITE)
                                .setMessageColor(Color.BLACK)
                                .show();
                    }
                }).request();
                return;
            case R.id.btn_save:
                // Both the run number and the weather must be non-empty. The check reads the
                // fields that the two prompts below update.
                if (TextUtils.isEmpty(weather) || TextUtils.isEmpty(times)) {
                    SnackbarUtils.with(getView())
                            .setMessage("请输入编号和天气")
                            .setBgColor(Color.WHITE)
                            .setMessageColor(Color.BLACK)
                            .show();
                } else {
                    // A station can hold each run number only once. The lookup runs on the calling
                    // thread before the insert.
                    if (AppDatabase.singleInstance().timesEntityDao().getTimesEntity(stationName, times) != null) {
                        SnackbarUtils.with(getView())
                                .setMessage("该站点下已存在相同测次")
                                .setBgColor(Color.WHITE)
                                .setMessageColor(Color.BLACK)
                                .show();
                    } else {
                        // The entity copies every configured field, and its flowCalculation is the
                        // same object this dialog displays.
                        TimesEntity entity = new TimesEntity();
                        entity.setFlowCalculation(flowCalculation);
                        entity.setStartTime(startTime);
                        entity.setEndTime(endTime);
                        entity.setStationName(stationName);
                        entity.setWether(weather);
                        entity.setName(times);
                        entity.setBasin(basin);
                        entity.setWatershed(watershed);
                        entity.setAddress(address);
                        entity.setSectionName(sectionName);
                        AppDatabase.singleInstance().timesEntityDao().insert(entity);
                        SnackbarUtils.with(getView())
                                .setMessage("已保存")
                                .setBgColor(Color.WHITE)
                                .setMessageColor(Color.BLACK)
                                .show();

                        // Clearing enableSave makes a later close skip the warning. Disabling the
                        // prompts keeps the saved run number and weather matching what is shown.
                        enableSave = false;
                        v.setEnabled(false);
                        binding.tvWeather.setEnabled(false);
                        binding.tvTimes.setEnabled(false);
                        return;
                    }
                }
                return;
            case R.id.btn_close:
                // With unsaved data, the alert offers exit or save. Its negative button clicks
                // save, which runs the same validation, so the dialog stays open if the run number
                // or weather is missing or the run already exists.
                if (enableSave) {
                    title = "警告";
                    content = "测流数据未保存，退出将会丢失本次测次数据";
                    confirm = "确定退出";
                    cancel = "保存数据";
                    msg = "";
                    cancelable = true;
                    cancelTouchOutside = true;
                    okCallback = new DialogUIListener() {
                        @Override
                        public void onPositive() {
                            getDialog().cancel();
                        }

                        @Override
                        public void onNegative() {
                            binding.btnSave.performClick();
                        }
                    };
                } else {
                    // There is nothing to lose, so the dialog is cancelled directly without an
                    // alert.
                    getDialog().cancel();
                    return;
                }
                break;
            case R.id.tv_times:
                title = "请输入测次编号";
                cancelTouchOutside = false;
                cancelable = false;
                // Only onGetInput does anything here. The first input's text replaces the run
                // number and its label, while the positive and negative callbacks are empty.
                okCallback = new DialogUIListener() {
                    @Override
                    public void onPositive() {

                    }

                    @Override
                    public void onNegative() {

                    }

                    @Override
                    public void onGetInput(CharSequence input1, CharSequence input2) {
                        times = input1.toString();
                        binding.tvTimes.setText("测次: " + times);
                    }
                };
                break;
            case R.id.tv_weather:
                title = "请输入天气情况";
                cancelTouchOutside = false;
                cancelable = false;
                // Works the same way as the run prompt, for the weather text that saving and the
                // export header use.
                okCallback = new DialogUIListener() {
                    @Override
                    public void onPositive() {

                    }

                    @Override
                    public void onNegative() {

                    }

                    @Override
                    public void onGetInput(CharSequence input1, CharSequence input2) {
                        weather = input1.toString();
                        binding.tvWeather.setText("天气: " + weather);
                    }
                };

                break;
            default:
                return;
        }
        // Shared alert for the branches that break out of the switch. The title, content, msg and
        // button values set above decide what it shows and which callback runs.
        DialogUIUtils.showAlert(getActivity(), title, content, msg, "", confirm, cancel, cancelable,
                cancelTouchOutside, okCallback).show();

    }

    /**
     * Builds an xls file from an asset template. It picks a free file name, copies the template
     * there, fills sheet 0 with the section table, sheet 1 with the flow calculation and sheet 2
     * with the corresponding water level table, and then reports the path or the failure to the
     * user.
     */
    private void exportExcelAll(String sheetName) {

        String escapedTitle = sheetName.trim();

        boolean ok = false;

        // The trimmed sheet name becomes the file name inside the App.DIR_SHEET folder under
        // external storage.
        final String path = PathUtils.getExternalStoragePath() + File.separator + App.DIR_SHEET + File.separator
                + escapedTitle + ".xls";
        String pathBack = path;
        if (FileUtils.isFileExists(pathBack)) {
            // first free "name(n).xls"; the plain name is kept when none is free
            String pre = "(*).xls";
            for (int i = 1; i < 1000; i++) {
                // Each candidate swaps ".xls" for "(i).xls", so name.xls is tried as name(1).xls,
                // then name(2).xls, and so on up to name(999).xls.
                String candidate = path.replace(".xls", pre.replace("*", i + ""));
                if (!FileUtils.isFileExists(candidate)) {
                    pathBack = candidate;
                    break;
                }
            }
        }

        // If the template asset cannot be copied to the chosen path, no workbook is opened and the
        // user sees the file error below.
        if (ResourceUtils.copyFileFromAssets("流量计算总表模版.xls", pathBack)) {
            ok = true;
        }

        if (ok) {
            //生成表格
            WritableWorkbook writableWorkbook = null;
            Workbook readableWorkbook = null;
            try {
                File file = new File(pathBack);
                readableWorkbook = Workbook.getWorkbook(file);
                // jxl reads the copied template and opens a writable copy that targets the same
                // file, so write() replaces the template with the filled workbook.
                writableWorkbook = Workbook.createWorkbook(file, readableWorkbook);
                WritableSheet sheet = writableWorkbook.getSheet(0);


                // The template must contain at least three sheets, and each writer relies on fixed
                // cell positions in its own sheet.
                writeSection(sheet);
                sheet = writableWorkbook.getSheet(1);

                writeFlowCalculation(sheet);


                sheet = writableWorkbook.getSheet(2);
                writeCorrespondingWaterLevel(sheet);

                writableWorkbook.write();
                writableWorkbook.close();
                // release the template workbook opened for reading
                readableWorkbook.close();
                // A final copy of pathBack is needed because the anonymous listener can only
                // capture effectively final locals.
                String finalPathBack = pathBack;
                DialogUIUtils.showAlert(getActivity(), "导出成功", "路径：" + pathBack, "", "", "知道了", "现在打开", false, false, new DialogUIListener() {
                    @Override
                    public void onPositive() {
                    }

                    @Override
                    public void onNegative() {
                        final File file = new File(finalPathBack);
                        // FileOpener returns false when no app can open the file, and that case is
                        // reported to the user.
                        boolean hasOpened = FileOpener.openFile(file);
                        if (!hasOpened) {
                            SnackbarUtils.with(getView())
                                    .setMessage("手机上没有打开文件的应用")
                                    .setBgColor(Color.WHITE)
                                    .setMessageColor(Color.BLACK)
                                    .show();

                        }
                    }
                }).show();
            } catch (IOException | BiffException | WriteException e) {
                // On any read or write failure, both workbooks are closed and the partly written
                // file is deleted before the error message is shown.
                if (writableWorkbook != null) {
                    try {
                        writableWorkbook.close();
                    } catch (IOException | WriteException ioException) {
                        ioException.printStackTrace();
                    }
                }
                if (readableWorkbook != null) {
                    readableWorkbook.close();
                }
                FileUtils.delete(pathBack);

                SnackbarUtils.with(getView())
                        .setMessage("导出表格发生错误")
                        .setBgColor(Color.WHITE)
                        .setMessageColor(Color.BLACK)
                        .show();
            }
        } else {
            SnackbarUtils.with(getView())
                    .setMessage("无法创建文件")
                    .setBgColor(Color.WHITE)
                    .setMessageColor(Color.BLACK)
                    .show();
        }
    }

    /**
     * Maps one column of the flow sheet (1 to 14) to a point's value as text. Columns 3 and 7 both
     * show the water depth, and columns 10 and 11 both show the area. Any other index gives an
     * empty string.
     */
    private String getFlowValueStr(int columnIndex, LradarPointItem point) {
        BigDecimal result = null;
        switch (columnIndex) {
            case 1:
                return point.pointTxt;
            case 2:
                result = point.getStartPoint();
                break;
            case 3:
            case 7:
                result = point.getWaterDepth();
                break;
            case 4:
                final String time = point.getTime();
                // Column 4 shows only the part after the first space, so "day 08:30:00" gives
                // "08:30:00". The time must contain a space, or the index 1 lookup fails.
                return time.split(" ")[1];
            case 5:
                result = point.getZ();
                break;
            case 6:
                result = point.getBottomHeight();
                break;
            case 8:
                result = point.getAvgWaterDepth();
                break;
            case 9:
                result = point.getDistance();
                break;
            case 10:
            case 11:
                result = point.getXsa();
                break;
            case 12:
                result = point.getPointVel();
                break;
            case 13:
                result = point.getPartVel();
                break;
            case 14:
                result = point.getPartQ();
                break;
            default:
                return "";
        }
        // Every numeric column uses plain notation, and the getter for the chosen column must not
        // return null here.
        return result.toPlainString();
    }

    /**
     * Maps one column of the corresponding water level sheet (0 to 7) to text for a point. Columns
     * 1, 4 and 5 are printed as they are. Part width (columns 2 and 3), bVm and bVmZ print empty
     * for zero and drop trailing zeros. An index outside 0 to 7 leaves result at zero and so gives
     * an empty string.
     */
    private String getWaterLevelValueStr(int columnIndex, LradarPointItem point) {
        BigDecimal result = BigDecimal.ZERO;
        switch (columnIndex) {
            case 0:
                return point.pointTxt;
            case 1:
                result = point.getStartPoint();
                return result.toPlainString();
            case 2:
            case 3:
                result = point.getWidthPart();
                break;
            case 4:
                result = point.getPartVel();
                return result.toPlainString();
            case 5:
                result = point.getZ();
                return result.toPlainString();
            case 6:
                result = point.getbVm();
                // stripTrailingZeros alone can turn 100.00 into 1E+2, and toPlainString turns that
                // back into "100". A value of 1.500 becomes "1.5", and any zero becomes an empty
                // cell.
                return result.compareTo(BigDecimal.ZERO) == 0 ? "" : result.stripTrailingZeros().toPlainString();
            case 7:

                result = point.getbVmZ();
                break;

        }
        return result.compareTo(BigDecimal.ZERO) == 0 ? "" : result.stripTrailingZeros().toPlainString();
    }


    /**
     * flowCalculation must be set before the timer fires, since every field of the summary reads from it.
     */
    private void refreshDisplay(Long aLong) {

        // A null start or end time shows as a blank on its side of the separator.
        binding.tvTime.setText((startTime == null ? "" : startTime) + "    至    " + (endTime == null ? "" : endTime));
        binding.tvWeather.setText(weather == null ? "天气:  " : "天气:  " + weather);

        binding.tvTimes.setText(times == null ? "测次:  " : "测次:  " + times);

        // getEwl, getXSAVV and getDEPTHMAX are read without a null check, so they must hold values
        // even for a run with no rows.
        binding.tvWater.setText(flowCalculation.getEwl().toPlainString());
        // A run with no rows (verticals outside the section) has no discharge, area, mean speed
        // or width.
        binding.tvQ.setText(flowCalculation.getQ() == null ? "" : flowCalculation.getQ().toPlainString());
        binding.tvXSA.setText(flowCalculation.getXSA() == null ? "" : flowCalculation.getXSA().toPlainString());
        binding.tvXSAVV.setText(flowCalculation.getXSAVV().toPlainString());
        binding.tvVelavg.setText(flowCalculation.getVELSL() == null ? "" : flowCalculation.getVELSL().toPlainString());

        binding.tvDEPTHMAX.setText(flowCalculation.getDEPTHMAX().toPlainString());
        binding.tvWIDTH.setText(flowCalculation.getWIDTH() == null ? "" : flowCalculation.getWIDTH().toPlainString());
        // The table rows come from the same rLine list that the export writes.
        showTable(flowCalculation.getrLine());
    }

    /**
     * Returning true consumes the back key on its first event, so it never reaches the dialog.
     * Together with setCancelable(false), this leaves the close button as the way out.
     */
    static boolean checkBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
    }

    /**
     * Replaces the row list inside the TableData built by initTable. notifyDataChanged then makes
     * the table recompute and redraw with the new rows.
     */
    private void showTable(ArrayList<LradarPointItem> pointItems) {
        binding.table.getTableData().setData(pointItems);
        binding.table.notifyDataChanged();
    }



    /**
     * Writes one row per areaTable entry, putting the key in column 2 and the value in column 3,
     * in the format of template cell (1,1). A null areaTable leaves the sheet as it is in the
     * template.
     */
    private void writeSection(WritableSheet writableSheet) throws WriteException {
        CellFormat cellFormat = writableSheet.getCell(1, 1).getCellFormat();


        if (flowCalculation.getAreaTable() != null) {
            Label label = null;
            // rows are inserted at the same index from the last entry back, so they end up in list order
            for (int i = flowCalculation.getAreaTable().size() - 1; i >= 0; i--) {

                Map.Entry<BigDecimal, BigDecimal> itemEntity = flowCalculation.getAreaTable().get(i);
                writableSheet.insertRow(2);
                // The first entry is labelled as the left bank and the last as the right bank, and
                // entries in between take their index. With three entries, rows 2, 3 and 4 end up
                // as left bank, 1 and right bank. A single entry is labelled only as the left
                // bank.
                if (i == 0) {
                    label = new Label(1, 2, "左岸", cellFormat);
                } else {
                    if (i == flowCalculation.getAreaTable().size() - 1) {
                        label = new Label(1, 2, "右岸", cellFormat);
                    } else {
                        label = new Label(1, 2, i + "", cellFormat);
                    }
                }
                writableSheet.addCell(label);
                Number distance = new Number(2, 2, itemEntity.getKey().doubleValue(), cellFormat);
                writableSheet.addCell(distance);
                distance = new Number(3, 2, itemEntity.getValue().doubleValue(), cellFormat);
                writableSheet.addCell(distance);

            }
        }
    }



    /**
     * Fills the flow calculation sheet. It adds the run details to the template header labels,
     * writes the summary values, and then inserts the point table from row 8 upward of them, all
     * in the format of template cell (4,8).
     */
    private void writeFlowCalculation(WritableSheet writableSheet) throws WriteException {
        CellFormat cellFormat = writableSheet.getCell(4, 8).getCellFormat();
        Label label;
        // Each header cell is edited only if the template holds a text label there. setString on
        // the cell taken from the sheet edits it in place and keeps its format. The station name
        // goes before the template text in the title; every other value goes after it.
        if (writableSheet.getCell(1, 1).getType() == CellType.LABEL) {
            label = (Label) writableSheet.getCell(1, 1);
            label.setString(stationName == null ? "" : stationName + label.getString());
        }
        if (writableSheet.getCell(10, 3).getType() == CellType.LABEL) {
            label = (Label) writableSheet.getCell(10, 3);
            label.setString(label.getString() + (stationName == null ? "" : stationName));
        }
        if (writableSheet.getCell(1, 4).getType() == CellType.LABEL) {
            label = (Label) writableSheet.getCell(1, 4);
            label.setString(label.getString() + (startTime == null ? "" : startTime) + " 至 "
                    + (endTime == null ? "" : endTime));
        }
        if (writableSheet.getCell(1, 3).getType() == CellType.LABEL) {
            label = (Label) writableSheet.getCell(1, 3);
            label.setString(label.getString() + (basin == null ? "" : basin));
        }
        if (writableSheet.getCell(4, 3).getType() == CellType.LABEL) {
            label = (Label) writableSheet.getCell(4, 3);
            label.setString(label.getString() + (watershed == null ? "" : watershed));
        }

        if (writableSheet.getCell(6, 3).getType() == CellType.LABEL) {
            label = (Label) writableSheet.getCell(6, 3);
            label.setString(label.getString() + (address == null ? "" : address));
        }
        if (writableSheet.getCell(12, 3).getType() == CellType.LABEL) {
            label = (Label) writableSheet.getCell(12, 3);
            label.setString(label.getString() + (weather == null ? "" : weather));
        }
        if (writableSheet.getCell(12, 4).getType() == CellType.LABEL) {
            label = (Label) writableSheet.getCell(12, 4);
            label.setString(label.getString() + (sectionName == null ? "" : sectionName));
        }

        // A run with no rows has no QSL, Q, XSA or WIDTH; their cells stay empty. insertRow shifts
        // the rows at and below its index downward. These summary cells at rows 8
        // to 12 are written before the point rows are inserted at row 8, so they end up below the
        // point table.
        Label label1 = new Label(3, 8, flowCalculation.getQSL() == null ? "" : flowCalculation.getQSL().
                toPlainString(), cellFormat);
        writableSheet.addCell(label1);
        label1 = new Label(3, 9, flowCalculation.getRadarBouyCoe().
                toPlainString(), cellFormat);
        writableSheet.addCell(label1);
        label1 = new Label(3, 10, flowCalculation.getQ() == null ? "" : flowCalculation.getQ().
                toPlainString(), cellFormat);
        writableSheet.addCell(label1);
        label1 = new Label(3, 11, flowCalculation.getXSA() == null ? "" : flowCalculation.getXSA().
                toPlainString(), cellFormat);
        writableSheet.addCell(label1);

        label1 = new Label(6, 8, flowCalculation.getXSAVV().
                toPlainString(), cellFormat);
        writableSheet.addCell(label1);
        label1 = new Label(6, 9, flowCalculation.getVELMAX().
                toPlainString(), cellFormat);
        writableSheet.addCell(label1);
        label1 = new Label(6, 10, flowCalculation.getWIDTH() == null ? "" : flowCalculation.getWIDTH().
                toPlainString(), cellFormat);
        writableSheet.addCell(label1);
        label1 = new Label(6, 11, flowCalculation.getDEPTHAVG().
                toPlainString(), cellFormat);
        writableSheet.addCell(label1);
        label1 = new Label(6, 12, flowCalculation.getDEPTHMAX().
                toPlainString(), cellFormat);
        writableSheet.addCell(label1);

        label1 = new Label(10, 8, flowCalculation.getEwl().
                toPlainString(), cellFormat);
        writableSheet.addCell(label1);
        // Unit labels for the two discharge values written in column 3 at rows 8 and 10.
        label1 = new Label(4, 8, "m³/s", cellFormat);
        writableSheet.addCell(label1);
        label1 = new Label(4, 10, "m³/s", cellFormat);
        writableSheet.addCell(label1);


        // point values take two rows each; the part columns (8-11, 13, 14) sit one row up, between two points
        int writeIndex = 8;
        final int pointItemSize = flowCalculation.getrLine().size();
        // Traced with four points: point 0 fills row 8. Point 1's other cells span rows 9 to 10,
        // and its part cells span rows 8 to 9, replacing point 0's part cells. Point 2 spans rows
        // 11 to 12 with parts at 10 to 11. The last point takes row 13 with parts at 12 to 13, and
        // writeIndex ends at 14. An empty list inserts nothing.
        for (int i = 0; i < pointItemSize; i++) {
            final LradarPointItem radarPointItem = flowCalculation.getrLine().get(i);
            // The first point fills one row with all 14 columns, so its part cells are overwritten
            // when a second point follows.
            if (i == 0) {
                writableSheet.insertRow(writeIndex);
                for (int j = 1; j < 15; j++) {
                    label = new Label(j, writeIndex, getFlowValueStr(j, radarPointItem), cellFormat);
                    writableSheet.addCell(label);
                }
                writeIndex++;
            } else {

                // Middle points insert one row here and another below, giving two rows. The last
                // point inserts only this one.
                writableSheet.insertRow(writeIndex);
                if (i == pointItemSize - 1) {
                    for (int j = 1; j < 15; j++) {
                        // For the last point, each part cell merges with the row above it, while
                        // its other cells take a single row.
                        if (j == 8 || j == 9 || j == 10 || j == 11
                                || j == 13 || j == 14) {
                            label = new Label(j, writeIndex - 1, getFlowValueStr(j, radarPointItem), cellFormat);
                            writableSheet.addCell(label);
                            label = new Label(j, writeIndex, "", cellFormat);
                            writableSheet.addCell(label);
                            writableSheet.mergeCells(j, writeIndex - 1, j, writeIndex);
                        } else {
                            label = new Label(j, writeIndex, getFlowValueStr(j, radarPointItem), cellFormat);
                            writableSheet.addCell(label);
                        }
                    }
                    writeIndex++;
                } else {
                    writableSheet.insertRow(writeIndex);
                    for (int j = 1; j < 15; j++) {
                        if (j == 8 || j == 9 || j == 10 || j == 11
                                || j == 13 || j == 14) {
                            label = new Label(j, writeIndex - 1, getFlowValueStr(j, radarPointItem), cellFormat);
                            writableSheet.addCell(label);
                            label = new Label(j, writeIndex, "", cellFormat);
                            writableSheet.addCell(label);
                            writableSheet.mergeCells(j, writeIndex - 1, j, writeIndex);
                        } else {
                            label = new Label(j, writeIndex,

                                    getFlowValueStr(
                                            j, radarPointItem), cellFormat);
                            writableSheet.addCell(label);
                            // Each non-part cell of a middle point merges with the blank row below
                            // it, so the point spans two rows.
                            label = new Label(j, writeIndex + 1, "", cellFormat);
                            writableSheet.addCell(label);
                            writableSheet.mergeCells(j, writeIndex, j, writeIndex + 1);
                        }
                    }
                    writeIndex += 2;
                }

            }

        }


    }

    /**
     * Fills the corresponding water level sheet. It adds the station name, the time range, the bVm
     * and bVmZ sums and getEwl to the template labels, then inserts one row per point with columns
     * 0 to 7, in the format of template cell (0,2).
     */
    private void writeCorrespondingWaterLevel(WritableSheet writableSheet) throws WriteException {
        CellFormat cellFormat = writableSheet.getCell(0, 2).getCellFormat();

        Label label;
        if (writableSheet.getCell(0, 0).getType() == CellType.LABEL) {
            label = (Label) writableSheet.getCell(0, 0);
            label.setString(stationName == null ? "" : stationName + label.getString());
        }
        if (writableSheet.getCell(0, 1).getType() == CellType.LABEL) {
            label = (Label) writableSheet.getCell(0, 1);
            label.setString(label.getString() + (startTime == null ? "" : startTime) + " 至 "
                    + (endTime == null ? "" : endTime));
        }
        if (writableSheet.getCell(0, 3).getType() == CellType.LABEL) {
            label = (Label) writableSheet.getCell(0, 3);
            // These sum and level cells sit on row 3, where the point rows are then inserted. Each
            // insert pushes them down, so they end up below the last point, for example on row 7
            // with four points.
            label.setString(label.getString() + (flowCalculation.getBvmSum() == null ? "" : flowCalculation.getBvmSum().toPlainString()));
        }
        if (writableSheet.getCell(3, 3).getType() == CellType.LABEL) {
            label = (Label) writableSheet.getCell(3, 3);
            label.setString(label.getString() + (flowCalculation.getBvmzSum() == null ? "" : flowCalculation.getBvmzSum().toPlainString()));
        }
        if (writableSheet.getCell(6, 3).getType() == CellType.LABEL) {
            label = (Label) writableSheet.getCell(6, 3);
            label.setString(label.getString() + (flowCalculation.getEwl() == null ? "" : flowCalculation.getEwl().
                    toPlainString()));
        }

        // rows are inserted at the same index from the last point back, so they end up in list order
        int writeIndex = 3;
        // An empty point list inserts no rows. Otherwise rows 3 onward hold the points in list
        // order.
        for (int i = flowCalculation.getrLine().size() - 1; i >= 0; i--) {

            final LradarPointItem radarPointItem = flowCalculation.getrLine().get(i);

            writableSheet.insertRow(writeIndex);
            for (int j = 0; j < 8; j++) {
                label = new Label(j, writeIndex,
                        getWaterLevelValueStr(j, radarPointItem), cellFormat);
                writableSheet.addCell(label);
            }
        }


    }
}
