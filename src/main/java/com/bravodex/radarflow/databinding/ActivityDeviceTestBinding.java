/*
 * Binds activity_device_test: a root ConstraintLayout, the toolbar with its FrameLayout and title,
 * an ImageButton held in serach, a TextView, and a SmartTable from the com.bin.david.form library.
 * inflate creates the layout and calls bind. bind finds the six views in turn and either returns
 * an instance holding all of them or throws a NullPointerException naming the first id that is
 * absent.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bin.david.form.core.SmartTable;
import com.bravodex.radarflow.R;

import androidx.viewbinding.ViewBindings;

/**
 * 设备测试界面
 */
public final class ActivityDeviceTestBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flToolbar;

    @NonNull
    public final ImageButton serach;

    /**
     * SmartTable is a view class from the imported table library. bind casts to it, so the view
     * under smart_table must be of that class or a subclass.
     */
    @NonNull
    public final SmartTable smartTable;

    @NonNull
    public final TextView textView31;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind, after all six lookups have succeeded, so no argument is null.
     */
    private ActivityDeviceTestBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flToolbar,
            @NonNull ImageButton serach, @NonNull SmartTable smartTable, @NonNull TextView textView31,
            @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flToolbar = flToolbar;
        this.serach = serach;
        this.smartTable = smartTable;
        this.textView31 = textView31;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityDeviceTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout_ attributes produce no
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_device_test, parent, false);
        // parent must be non-null when this is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceTestBinding bind(@NonNull View rootView) {
        int id;
        // A break exits to the throw below, with id naming the failed lookup. If both serach and
        // smart_table are absent, the message names serach, the second id in the order.
        missingId: {
            id = R.id.fl_toolbar;
            FrameLayout flToolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flToolbar == null) {
                break missingId;
            }

            id = R.id.serach;
            ImageButton serach = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (serach == null) {
                break missingId;
            }

            id = R.id.smart_table;
            SmartTable smartTable = (SmartTable) ViewBindings.findChildViewById(rootView, id);
            if (smartTable == null) {
                break missingId;
            }

            id = R.id.textView31;
            TextView textView31 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView31 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityDeviceTestBinding((ConstraintLayout) rootView, flToolbar, serach,
                    smartTable, textView31, toolbar, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
