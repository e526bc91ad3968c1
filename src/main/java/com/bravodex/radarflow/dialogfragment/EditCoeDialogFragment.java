/*
 * Lets the user edit three float coefficients, L, R and M, in a dialog and returns them through
 * Listener.onSave. editInstance stores the starting values in the arguments Bundle and the
 * listener in a field. onCreate reads the values back, onCreateView writes them into three text
 * fields and wires the two buttons, and onClick parses the fields on save. The window is created
 * non-focusable and made focusable in onResume.
 */
package com.bravodex.radarflow.dialogfragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.bravodex.radarflow.ActionClickListener;
import com.bravodex.radarflow.R;
import com.bravodex.radarflow.cal.CalClickListener;
import com.bravodex.radarflow.databinding.EditCoeDialogBinding;

@Keep
public class EditCoeDialogFragment extends DialogFragment {
    /**
     * Bundle keys for the three starting values; onCreate reads them back with the same keys, and
     * a missing key yields 0.0.
     */
    private static final String ARG_COEFFICIENT_L = "ARG_PARAM0";
    private static final String ARG_COEFFICIENT_R = "ARG_PARAM1";
    private static final String ARG_COEFFICIENT_M = "ARG_PARAM2";

    float coefficientL;
    float coefficientR;
    float coefficientM;
    EditCoeDialogBinding binding;

    @Keep
    public interface Listener{
        void onSave(float L, float R, float M);
    }


    /**
     * Set only by editInstance; onClick checks it for null before calling onSave.
     */
    Listener listener;
    private void setListener(Listener listener) {
        this.listener = listener;
    }



    @Keep
    public EditCoeDialogFragment() {

        // Required empty public constructor
    }
    public static EditCoeDialogFragment editInstance(float coefficientL, float coefficientR, float coefficientM, Listener listener) {
        EditCoeDialogFragment fragment = new EditCoeDialogFragment();
        fragment.setListener(listener);
        Bundle args = new Bundle();
        args.putFloat(ARG_COEFFICIENT_L, coefficientL);
        args.putFloat(ARG_COEFFICIENT_R, coefficientR);
        args.putFloat(ARG_COEFFICIENT_M, coefficientM);
        fragment.setArguments(args);
        return fragment;
    }
    @Keep
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_save:{
                try {
                    // The fields are parsed in order and each result is stored at once, so if the
                    // second fails, coefficientL already holds the new value while onSave is not
                    // called. Float.parseFloat ignores surrounding spaces and accepts forms such
                    // as "1e2"; an empty field throws.
                    coefficientL = Float.parseFloat(binding.tie1.getText().toString());
                    coefficientR = Float.parseFloat(binding.tie2.getText().toString());
                    coefficientM = Float.parseFloat(binding.tie3.getText().toString());
                } catch (NumberFormatException nfe) {
                    // Returning here skips the cancel below, so a bad entry leaves the dialog open
                    // for correction.
                    ToastUtils.showShort("输入有误");
                    return;
                }
                if (listener != null) listener.onSave(coefficientL, coefficientR, coefficientM);
            }
            // falls through: the dialog closes after saving
            case R.id.btn_cancle:{
                getDialog().cancel();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            coefficientL = getArguments().getFloat(ARG_COEFFICIENT_L);
            coefficientR = getArguments().getFloat(ARG_COEFFICIENT_R);
            coefficientM = getArguments().getFloat(ARG_COEFFICIENT_M);
        }
    }
    @Keep
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog=super.onCreateDialog(savedInstanceState);
        // While this flag is set the window can't take input focus, so the text fields can't be
        // typed into until onResume clears it.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        return dialog;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding=EditCoeDialogBinding.inflate(inflater,container,false);
        // Touches outside the dialog are ignored; it closes through its buttons or the back key.
        getDialog().setCanceledOnTouchOutside(false);
        // String concatenation uses Float.toString, so 1 appears as "1.0", which onClick parses
        // back to the same value.
        binding.tie1.setText(coefficientL+"");
        binding.tie2.setText(coefficientR+"");
        binding.tie3.setText(coefficientM+"");
        binding.btnSave.setOnClickListener(new CalClickListener(1,this));
        binding.btnCancle.setOnClickListener(new ActionClickListener(2,this));
        return binding.getRoot();
    }



    @Override
    public void onResume() {
        super.onResume();
        // This is applied while FLAG_NOT_FOCUSABLE from onCreateDialog is still set, and the flag is cleared
        // only afterwards. All three dialogs keep this order.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(3846);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
