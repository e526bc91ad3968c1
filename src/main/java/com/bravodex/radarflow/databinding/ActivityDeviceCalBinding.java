/*
 * Binds the twenty-eight id-bearing views of activity_device_cal under a root ConstraintLayout.
 * These are four buttons, nine TextViews, four TextInputLayout and four TextInputEditText views,
 * the toolbar, its FrameLayout and title, and four plain View lines. inflate builds the layout and
 * passes it to bind, and bind can also be called on a tree inflated elsewhere. bind checks each id
 * in a fixed sequence and either returns an instance with every field non-null or throws a
 * NullPointerException naming the first id it could not find. The fields are public and final, so
 * callers read the views directly but cannot replace them.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravodex.radarflow.R;

import androidx.viewbinding.ViewBindings;

/**
 * 设备标定
 */
public final class ActivityDeviceCalBinding {
    /**
     * The top view handed to bind, kept private and exposed only through getRoot. bind casts to
     * ConstraintLayout, so a tree with any other top view cannot be bound.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancle2;

    @NonNull
    public final Button btnCancle3;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnSave3;

    @NonNull
    public final FrameLayout flToolbar;

    /**
     * bind resolves these nine TextViews in ascending name order, textView29 first and textView56
     * last. If several are absent, the error names the earliest of them in that order.
     */
    @NonNull
    public final TextView textView29;

    @NonNull
    public final TextView textView35;

    @NonNull
    public final TextView textView36;

    @NonNull
    public final TextView textView42;

    @NonNull
    public final TextView textView43;

    @NonNull
    public final TextView textView44;

    @NonNull
    public final TextView textView47;

    @NonNull
    public final TextView textView48;

    @NonNull
    public final TextView textView56;

    /**
     * The four TextInputEditText fields and the four TextInputLayout fields below are looked up by
     * separate ids. A missing view in either group fails the whole bind.
     */
    @NonNull
    public final TextInputEditText tieName;

    @NonNull
    public final TextInputEditText tieName2;

    @NonNull
    public final TextInputEditText tieName3;

    @NonNull
    public final TextInputEditText tieName4;

    @NonNull
    public final TextInputLayout tilName;

    @NonNull
    public final TextInputLayout tilName2;

    @NonNull
    public final TextInputLayout tilName3;

    @NonNull
    public final TextInputLayout tilName4;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * The four line views are bound as plain View, so any view class under these ids passes bind,
     * because no cast is made.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine10;

    @NonNull
    public final View viewLine11;

    @NonNull
    public final View viewLine12;

    /**
     * Private, so instances exist only after bind has found all twenty-eight views. The argument
     * order must match the call at the end of bind: many parameters share a type, so a swapped
     * pair would still compile but put views in the wrong fields.
     */
    private ActivityDeviceCalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancle2,
            @NonNull Button btnCancle3, @NonNull Button btnSave, @NonNull Button btnSave3,
            @NonNull FrameLayout flToolbar, @NonNull TextView textView29, @NonNull TextView textView35,
            @NonNull TextView textView36, @NonNull TextView textView42, @NonNull TextView textView43,
            @NonNull TextView textView44, @NonNull TextView textView47, @NonNull TextView textView48,
            @NonNull TextView textView56, @NonNull TextInputEditText tieName,
            @NonNull TextInputEditText tieName2, @NonNull TextInputEditText tieName3,
            @NonNull TextInputEditText tieName4, @NonNull TextInputLayout tilName,
            @NonNull TextInputLayout tilName2, @NonNull TextInputLayout tilName3,
            @NonNull TextInputLayout tilName4, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
            @NonNull View viewLine, @NonNull View viewLine10, @NonNull View viewLine11,
            @NonNull View viewLine12) {
        // Only stores references and runs no checks of its own. Non-null values come from bind's
        // lookups.
        this.rootView = rootView;
        this.btnCancle2 = btnCancle2;
        this.btnCancle3 = btnCancle3;
        this.btnSave = btnSave;
        this.btnSave3 = btnSave3;
        this.flToolbar = flToolbar;
        this.textView29 = textView29;
        this.textView35 = textView35;
        this.textView36 = textView36;
        this.textView42 = textView42;
        this.textView43 = textView43;
        this.textView44 = textView44;
        this.textView47 = textView47;
        this.textView48 = textView48;
        this.textView56 = textView56;
        this.tieName = tieName;
        this.tieName2 = tieName2;
        this.tieName3 = tieName3;
        this.tieName4 = tieName4;
        this.tilName = tilName;
        this.tilName2 = tilName2;
        this.tilName3 = tilName3;
        this.tilName4 = tilName4;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
        this.viewLine10 = viewLine10;
        this.viewLine11 = viewLine11;
        this.viewLine12 = viewLine12;
    }

    @NonNull
    public static ActivityDeviceCalBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so nothing is added to any
        // container and the root's layout_ attributes produce no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received. Every view in the public fields was
        // found under this root.
        return rootView;
    }

    @NonNull
    public static ActivityDeviceCalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here. The flag stays false so that attaching happens
        // at most once, below.
        View root = inflater.inflate(R.layout.activity_device_cal, parent, false);
        // parent must be non-null when this is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceCalBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so the code after the labelled block knows which one
        // failed.
        int id;
        // Any break leaves this block past its return. If both btn_save and view_line12 are
        // missing, the run stops at btn_save, the third lookup, and the later ids are never
        // checked.
        missingId: {
            id = R.id.btn_cancle2;
            Button btnCancle2 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancle2 == null) {
                break missingId;
            }

            id = R.id.btn_cancle3;
            Button btnCancle3 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancle3 == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btn_save3;
            Button btnSave3 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSave3 == null) {
                break missingId;
            }

            id = R.id.fl_toolbar;
            FrameLayout flToolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flToolbar == null) {
                break missingId;
            }

            id = R.id.textView29;
            TextView textView29 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView29 == null) {
                break missingId;
            }

            id = R.id.textView35;
            TextView textView35 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView35 == null) {
                break missingId;
            }

            id = R.id.textView36;
            TextView textView36 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView36 == null) {
                break missingId;
            }

            id = R.id.textView42;
            TextView textView42 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView42 == null) {
                break missingId;
            }

            id = R.id.textView43;
            TextView textView43 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView43 == null) {
                break missingId;
            }

            id = R.id.textView44;
            TextView textView44 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView44 == null) {
                break missingId;
            }

            id = R.id.textView47;
            TextView textView47 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView47 == null) {
                break missingId;
            }

            id = R.id.textView48;
            TextView textView48 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView48 == null) {
                break missingId;
            }

            id = R.id.textView56;
            TextView textView56 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView56 == null) {
                break missingId;
            }

            id = R.id.tie_name;
            // Cast to TextInputEditText. A view of a different class under tie_name throws
            // ClassCastException instead of the missing-view error.
            TextInputEditText tieName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (tieName == null) {
                break missingId;
            }

            id = R.id.tie_name2;
            TextInputEditText tieName2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (tieName2 == null) {
                break missingId;
            }

            id = R.id.tie_name3;
            TextInputEditText tieName3 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (tieName3 == null) {
                break missingId;
            }

            id = R.id.tie_name4;
            TextInputEditText tieName4 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (tieName4 == null) {
                break missingId;
            }

            // The til_ lookups come after all four tie_ lookups. If a tie_ view and a til_ view
            // are both absent, the tie_ view is the one reported.
            id = R.id.til_name;
            TextInputLayout tilName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tilName == null) {
                break missingId;
            }

            id = R.id.til_name2;
            TextInputLayout tilName2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tilName2 == null) {
                break missingId;
            }

            id = R.id.til_name3;
            TextInputLayout tilName3 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tilName3 == null) {
                break missingId;
            }

            id = R.id.til_name4;
            TextInputLayout tilName4 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tilName4 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar and tv_title come after every input and line-free lookup above. If one
            // of those earlier views is also absent, that earlier view is the one reported.
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            // No cast is made, because the field type is View, so only absence can fail this step.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_line10;
            View viewLine10 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine10 == null) {
                break missingId;
            }

            id = R.id.view_line11;
            View viewLine11 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine11 == null) {
                break missingId;
            }

            id = R.id.view_line12;
            View viewLine12 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine12 == null) {
                break missingId;
            }

            // The argument order mirrors the constructor's parameter list. With every lookup
            // passed, each field of the result is non-null.
            return new ActivityDeviceCalBinding((ConstraintLayout) rootView, btnCancle2, btnCancle3,
                    btnSave, btnSave3, flToolbar, textView29, textView35, textView36, textView42,
                    textView43, textView44, textView47, textView48, textView56, tieName, tieName2,
                    tieName3, tieName4, tilName, tilName2, tilName3, tilName4, toolbar, tvTitle,
                    viewLine, viewLine10, viewLine11, viewLine12);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view surfaces as this NullPointerException, carrying the
        // id's resource name after the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
