/*
 * Creates or edits one StationEntity through a form of nine text fields, and can also report a
 * delete request. editInstance passes a station id that onCreate loads from AppDatabase, while
 * newInstance passes an empty Bundle, so onCreate builds a new entity. onCreateView fills the form
 * from the entity. On save, getDataByView copies the fields back, then the entity is inserted or
 * updated and its id goes to Listener.onStationChange. The btn_cancle4 case closes the dialog and
 * calls Listener.onStationDelete; this class itself deletes nothing.
 */
package com.bravodex.radarflow.dialogfragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.bravodex.radarflow.R;
import com.bravodex.radarflow.cal.CalClickListener;
import com.bravodex.radarflow.data.room.AppDatabase;
import com.bravodex.radarflow.data.room.bean.StationEntity;
import com.bravodex.radarflow.databinding.EditStationDialogBinding;

@Keep
public class EditStationDialogFragment extends DialogFragment {
    private static final String ARG_STATION_ID = "stationId";
    /**
     * The form edits this object in place: getDataByView writes straight into it, so even a save
     * that fails validation can leave some fields changed.
     */
    StationEntity stationEntity;

    EditStationDialogBinding binding;

    @Keep
    public interface Listener {
        void onStationChange(long stationId);

        void onStationDelete();
    }

    Listener listener;

    private void setListener(Listener listener) {
        this.listener = listener;
    }

    @Keep
    public EditStationDialogFragment() {
        // Required empty public constructor
    }

    public static EditStationDialogFragment editInstance(Long stationId, Listener listener) {
        EditStationDialogFragment fragment = new EditStationDialogFragment();
        fragment.setListener(listener);
        Bundle args = new Bundle();
        args.putLong(ARG_STATION_ID, stationId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Puts an empty Bundle so getArguments() is non-null and onCreate still runs its branch,
     * reading the missing id as 0 and building a new entity.
     */
    public static EditStationDialogFragment newInstance(Listener listener) {
        EditStationDialogFragment fragment = new EditStationDialogFragment();
        fragment.setListener(listener);
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Keep
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save: {
                // A false result returns before the cancel, leaving the dialog open with the
                // user's input.
                if (!getDataByView()) return;
                Long id = stationEntity.getId();
                if (id == null || id == 0) {
                    // Storing the generated id on the entity lets getId() below report it to the
                    // listener.
                    stationEntity.setId(AppDatabase.singleInstance().stationEntityDao().insert(stationEntity));
                } else {
                    AppDatabase.singleInstance().stationEntityDao().update(stationEntity);
                }
                ToastUtils.showShort("保存成功");
                if (listener != null) listener.onStationChange(stationEntity.getId());
            }
            // falls through: the dialog closes after saving
            case R.id.btn_cancle: {
                getDialog().cancel();
                break;
            }
            case R.id.btn_cancle4: {
                getDialog().cancel();
                // A dialog the system recreated has no listener; it only closes.
                if (listener != null) listener.onStationDelete();
                break;
            }
        }
    }


    /**
     * Validates the form and copies it into stationEntity, returning false after a toast on
     * failure. stcp and name are required but not trimmed, so "  " passes. Basin, watershed,
     * address and angle are copied as typed, even when empty.
     */
    private boolean getDataByView() {
        String stcp = binding.tie1.getText().toString();
        String name = binding.tie2.getText().toString();
        if (TextUtils.isEmpty(stcp) || TextUtils.isEmpty(name)) {
            ToastUtils.showShort("必填参数不能为空");
            return false;
        }
        stationEntity.setStcp(stcp);
        stationEntity.setName(name);
        stationEntity.setBasin(binding.tie3.getText().toString());
        stationEntity.setWatershed(binding.tie4.getText().toString());
        stationEntity.setAddress(binding.tie5.getText().toString());
        stationEntity.setAngle(binding.tie9.getText().toString());


        String coefficientL = binding.tie6.getText().toString();
        String coefficientR = binding.tie7.getText().toString();
        String coefficientM = binding.tie8.getText().toString();
        // All three coefficients must be filled. If any is empty, nothing is parsed and a toast
        // prompts for 1 instead; the text fields already copied above stay in the entity.
        if (!TextUtils.isEmpty(coefficientL) && !TextUtils.isEmpty(coefficientR) && !TextUtils.isEmpty(coefficientM)) {
            try {
                // Each value is parsed and stored in turn, so if R fails, L has already been
                // replaced. Any parse exception gives the same toast.
                stationEntity.setL(Float.parseFloat(coefficientL));
                stationEntity.setR(Float.parseFloat(coefficientR));
                stationEntity.setM(Float.parseFloat(coefficientM));
            } catch (Exception e) {
                ToastUtils.showShort("请输入正确的系数");
                return false;
            }
        } else {
            ToastUtils.showShort("若系数未知请填1");
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // 0 covers both newInstance, which stores no id, and an explicit id of 0.
            long stationId = getArguments().getLong(ARG_STATION_ID, 0);
            if (stationId == 0) {
                stationEntity = new StationEntity();
            } else {
                stationEntity = AppDatabase.singleInstance().stationEntityDao().getStationEntityById(stationId);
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
        binding = EditStationDialogBinding.inflate(inflater, container, false);
        getDialog().setCanceledOnTouchOutside(false);
        binding.btnSave.setOnClickListener(new DialogClickListener(this, 0));
        binding.btnCancle.setOnClickListener(new DialogClickListener(this, 0));
        binding.btnCancle4.setOnClickListener(new CalClickListener(2, this));
        updateData();
        return binding.getRoot();
    }

    private void updateData() {
        binding.tie1.setText(stationEntity.getStcp());
        binding.tie2.setText(stationEntity.getName());
        // Coefficients are shown through toString, so 1.0 appears as "1.0". The other fields are
        // set straight from the entity's strings.
        binding.tie6.setText(stationEntity.getL().toString());
        binding.tie7.setText(stationEntity.getR().toString());
        binding.tie8.setText(stationEntity.getM().toString());
        binding.tie9.setText(stationEntity.getAngle());

        binding.tie3.setText(stationEntity.getBasin());
        binding.tie4.setText(stationEntity.getWatershed());
        binding.tie5.setText(stationEntity.getAddress());
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().getDecorView().setSystemUiVisibility(3846);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
