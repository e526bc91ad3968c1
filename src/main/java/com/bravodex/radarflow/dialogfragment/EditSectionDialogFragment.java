/*
 * Creates or edits one SectionEntity, a named list of SectionPoint rows, in a dialog that shows
 * the points both as editable text and as a table. The factory chosen sets the mode: editInstance
 * passes a section id that onCreate loads from AppDatabase, and newInstance passes a station id
 * for which onCreate builds an empty entity. Each change in the text is parsed into a new point
 * list, and on success the table is rebuilt from it. toggleSpeedLine flips one point's flag in
 * place. Saving checks the name and points, inserts or updates the row, then reports the id to the
 * Listener.
 */
package com.bravodex.radarflow.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.draw.ImageResDrawFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bravodex.radarflow.R;
import com.bravodex.radarflow.ViewClickRouter;
import com.bravodex.radarflow.cal.CalClickDispatcher;
import com.bravodex.radarflow.data.room.AppDatabase;
import com.bravodex.radarflow.data.room.bean.SectionEntity;
import com.bravodex.radarflow.data.room.bean.SectionPoint;
import com.bravodex.radarflow.databinding.EditSectionDialogBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import com.blankj.utilcode.util.ColorUtils;

@Keep
public class EditSectionDialogFragment extends DialogFragment {
    /**
     * Each factory puts exactly one of these keys; onCreate reads both with a default of 0, and a
     * non-zero section id means edit mode.
     */
    private static final String ARG_SECTION_ID = "sectionId";
    private static final String ARG_STATION_ID = "stationId";
    EditSectionDialogBinding binding;
    /**
     * Built or loaded in onCreate and shared by all later steps: the text watchers write the name
     * and points into it, the table reads its point list, and save persists it.
     */
    SectionEntity sectionEntity;

    @Keep()
    public interface Listener {
        void onSectionChange(long sectionId);
    }

    Listener listener;

    private void setListener(Listener listener) {
        this.listener = listener;
    }

    @Keep
    public EditSectionDialogFragment() {
        // Required empty public constructor
    }

    /**
     * sectionId is unboxed into the Bundle, so it must not be null. Passing 0 yields create mode
     * with station id 0, since no station key is stored.
     */
    public static EditSectionDialogFragment editInstance(Long sectionId, Listener listener) {
        EditSectionDialogFragment fragment = new EditSectionDialogFragment();
        fragment.setListener(listener);
        Bundle args = new Bundle();
        args.putLong(ARG_SECTION_ID, sectionId);
        fragment.setArguments(args);
        return fragment;
    }

    /***
     * 创建
     */
    public static EditSectionDialogFragment newInstance(Long stationId, Listener listener) {
        EditSectionDialogFragment fragment = new EditSectionDialogFragment();
        fragment.setListener(listener);
        Bundle args = new Bundle();
        // stationId must not be null; onCreate makes it the new entity's station id.
        args.putLong(ARG_STATION_ID, stationId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Save checks the name, then the point list. Either failure turns the underline red, shows a
     * toast and returns before the cancel, so the dialog stays open.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save: {
                if (TextUtils.isEmpty(sectionEntity.getName())) {
                    binding.viewLine.setBackgroundResource(com.bravodex.radarflow2.R.color.red);
                    ToastUtils.showShort("断面名称错误");
                    return;
                }
                if (sectionEntity.getSection().size() == 0) {
                    binding.viewLine.setBackgroundResource(com.bravodex.radarflow2.R.color.red);
                    ToastUtils.showShort("断面数据错误");
                    return;
                }
                // A null or 0 id means the entity has not been stored: insert's returned row id is
                // what the listener receives. An existing id updates the row and is passed on
                // unchanged.
                Long id = sectionEntity.getId();
                if (id == null || id == 0) {
                    id = AppDatabase.singleInstance().sectionEntityDao().insert(sectionEntity);
                } else {
                    AppDatabase.singleInstance().sectionEntityDao().update(sectionEntity);
                }
                ToastUtils.showShort("保存成功");
                if (listener != null) listener.onSectionChange(id);
            }
            // falls through: the dialog closes after saving
            case R.id.btn_cancle: {
                getDialog().cancel();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            long sectionId = getArguments().getLong(ARG_SECTION_ID, 0);
            long stationId = getArguments().getLong(ARG_STATION_ID, 0);
            // Edit mode loads the stored entity. Otherwise a new one is tied to the station and
            // given an empty list, so the save check and the text builder below have a list to
            // read.
            if (sectionId != 0) {
                sectionEntity = AppDatabase.singleInstance().sectionEntityDao().getSectionEntityById(sectionId);
            } else {
                sectionEntity = new SectionEntity();
                sectionEntity.setStationId(stationId);
                sectionEntity.setSection(new ArrayList<>());
            }
        }
    }

    @Keep
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = EditSectionDialogBinding.inflate(inflater, container, false);
        getDialog().setCanceledOnTouchOutside(false);
        binding.btnSave.setOnClickListener(new CalClickDispatcher(1, this));
        binding.btnCancle.setOnClickListener(new ViewClickRouter(2, this));
        initTable();
        // Name and text are filled before their watchers are added below, so these initial setText
        // calls neither parse nor change the entity.
        binding.tieName.setText(sectionEntity.getName());
        upDateDataToTable();
        // One line per point: DI, a tab, ZB and CRLF. A tab counts as whitespace in parse, so this
        // text reads back to the same points.
        StringBuffer stringBuffer = new StringBuffer();
        for (SectionPoint sectionPoint : sectionEntity.getSection()) {
            stringBuffer.append(sectionPoint.getDI());
            stringBuffer.append("\t");
            stringBuffer.append(sectionPoint.getZB());
            stringBuffer.append("\r\n");
        }
        binding.editText.setText(stringBuffer.toString());
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // On any parse error the border turns red and the entity keeps the last list that
                // parsed completely. This holds because parse sets the list only after reading
                // every line.
                try {
                    parse(s);
                    upDateDataToTable();
                    binding.editText.setBackgroundResource(R.drawable.bg_shape_fillet_normal_border_gray);
                } catch (Exception e) {
                    binding.editText.setBackgroundResource(R.drawable.bg_shape_fillet_normal_border_red);
                }
            }
        });
        binding.tieName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed input; blank or all-space text leaves the entity's name as it was and
                // only turns the underline red.
                String name = s.toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    sectionEntity.setName(name);
                    binding.viewLine.setBackgroundResource(R.color.colorTextDark);
                } else {
                    binding.viewLine.setBackgroundResource(com.bravodex.radarflow2.R.color.red);
                }
            }
        });
        return binding.getRoot();
    }

    /**
     * Created once per fragment and reused by every table rebuild; the second argument names the
     * SectionPoint field each column shows.
     */
    final Column<Integer> columnDistance = new Column<>("起点距(米)","DI");
    final Column<Integer> columnElevation = new Column<> ("河底高程(米)", "ZB");
    final Column<Boolean> columnSpeedLine = new Column<>  ("测速垂线","isSpeedLine");

    private void initTable() {
        // Hides the table title and the row and column sequence numbers, and keeps column titles
        // fixed while scrolling. Titles and cells share 1 dp grid lines and one text color.
        TableConfig config = binding.smartTable.getConfig();
        config.setShowTableTitle(false);
        config.setFixedYSequence(true);
        config.setShowColumnTitle(true);
        config.setFixedTitle(true);
        config.setShowYSequence(false);
        config.setShowXSequence(false);
        config.setFixedXSequence(true);
        LineStyle lineStyle = new LineStyle(ConvertUtils.dp2px(1), ColorUtils.getColor(R.color.colorTextDarkDeep));
        binding.smartTable.getConfig().setColumnTitleGridStyle(lineStyle);
        binding.smartTable.getConfig().setContentGridStyle(lineStyle);


        FontStyle textColorStyle=new FontStyle();
        textColorStyle.setTextColor(ColorUtils.getColor(R.color.colorTextDarkDeep));
        binding.smartTable.getConfig().setContentStyle(textColorStyle);
        binding.smartTable.getConfig().setColumnTitleStyle(textColorStyle);
    }

    /***
     * 解析
     *
     * @param content 断面 文本
     */
    private void parse(CharSequence content) {
        ArrayList<SectionPoint> temp = new ArrayList<SectionPoint>();
        // The appended CRLF adds at most an empty last line: for "1 2\r\n" the reader yields "1
        // 2", then "", which the length check skips.
        BufferedReader reader = new BufferedReader(new StringReader(content.toString() + "\r\n"));
        try {
            String line = null;
            while ((line = reader.readLine()) != null) {
                // Splitting on runs of whitespace turns a leading space into an empty first token.
                // Lines with fewer than two tokens, blank ones included, are skipped. Only the
                // last two tokens count: "  3 12.5 101.2" yields 12.5 and 101.2. A bad number
                // throws out of parse.
                String[] values = line.split("\\s+");
                if (values.length > 1) {
                    temp.add(new SectionPoint(Float.parseFloat(values[values.length - 2]), Float.parseFloat(values[values.length - 1])));
                }
            }
        } catch (IOException e) {
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Replaces the list object rather than filling the old one, so the table has to be rebuilt
        // from it, which afterTextChanged does next.
        sectionEntity.setSection(temp);
    }


    private void upDateDataToTable() {
        // Each call sets a fresh draw format and click listener on the shared column and builds a
        // new TableData over the entity's current list, so a rebuild after each parse picks up the
        // replaced list.
        int iconSize = ConvertUtils.dp2px(20);
        columnSpeedLine.setDrawFormat(new ImageResDrawFormat<Boolean>(iconSize, iconSize) {
            @Override
            public int getResourceID(Boolean isSpeedLine, String value, int position) {
                // true picks icon_right_blue and false icon_error_red, each drawn 20 dp square.
                if (isSpeedLine) {
                    return R.mipmap.icon_right_blue;
                } else {
                    return R.mipmap.icon_error_red;
                }
            }

            @Override
            public Context getContext() {
                // Resources are resolved through the application context from Utils.getApp().
                return Utils.getApp();
            }
        });
        columnSpeedLine.setOnColumnItemClickListener(new SpeedLineToggleListener(this));
        // The title text does not appear, because initTable hides the table title.
        TableData<SectionPoint> tableData = new TableData<>("断面表格", sectionEntity.getSection(), columnDistance, columnElevation, columnSpeedLine);
        binding.smartTable.setTableData(tableData);
    }


    /**
     * Static entry point that forwards to the private updateSpeedLine. The table must already be
     * built, since the redraw goes through binding.
     */
    public static void toggleSpeedLine(EditSectionDialogFragment fragment, Column column, String value, Boolean isSpeedLine, int row) {
        fragment.updateSpeedLine(column, value, isSpeedLine, row);
    }

    private void updateSpeedLine(Column column, String value, Boolean isSpeedLine, int row) {
        // isSpeedLine is the current flag, so the row gets its inverse. row indexes the entity's point
        // list directly, and the column's data is set at the same index before the redraw.
        sectionEntity.getSection().get(row).setSpeedLine(!isSpeedLine);
        column.getDatas().set(row, !isSpeedLine);
        binding.smartTable.invalidate();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().getDecorView().setSystemUiVisibility(3846);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
