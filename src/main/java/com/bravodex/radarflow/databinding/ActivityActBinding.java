/*
 * Holds typed references to the nine id-bearing views of activity_act, among them the input field
 * et_input, two buttons and the tv_code text, alongside the root ConstraintLayout. Both inflate
 * overloads inflate that layout and hand the tree to bind. bind looks up each id in turn and
 * builds the instance only when all nine are present. Otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravodex.radarflow.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances do not change once created: every view reference is final and is set once by the
 * private constructor.
 */
public final class ActivityActBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAct;

    @NonNull
    public final Button btnCopy;

    /**
     * Typed as EditText, so bind fails with ClassCastException if et_input belongs to a plain
     * TextView.
     */
    @NonNull
    public final EditText etInput;

    @NonNull
    public final FrameLayout flToolbar;

    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView textView34;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvTitle;

    private ActivityActBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAct,
            @NonNull Button btnCopy, @NonNull EditText etInput, @NonNull FrameLayout flToolbar,
            @NonNull TextView textView25, @NonNull TextView textView34, @NonNull Toolbar toolbar,
            @NonNull TextView tvCode, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAct = btnAct;
        this.btnCopy = btnCopy;
        this.etInput = etInput;
        this.flToolbar = flToolbar;
        this.textView25 = textView25;
        this.textView34 = textView34;
        this.toolbar = toolbar;
        this.tvCode = tvCode;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityActBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the inflater turns none of the root's layout_ attributes into
        // LayoutParams and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag stops the inflater from attaching. Attaching is done by hand below, so
        // the same bind call follows in both cases.
        View root = inflater.inflate(R.layout.activity_act, parent, false);
        // This needs a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps straight to the throw after this block, with id still set to the failed
        // lookup. For a tree that lacks btn_copy, the message names btn_copy, and no later id is
        // looked up.
        missingId: {
            id = R.id.btn_act;
            Button btnAct = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnAct == null) {
                break missingId;
            }

            id = R.id.btn_copy;
            Button btnCopy = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.fl_toolbar;
            FrameLayout flToolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flToolbar == null) {
                break missingId;
            }

            id = R.id.textView25;
            TextView textView25 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView25 == null) {
                break missingId;
            }

            id = R.id.textView34;
            TextView textView34 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView34 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if bind was given a tree whose top view
            // is of another class.
            return new ActivityActBinding((ConstraintLayout) rootView, btnAct, btnCopy, etInput,
                    flToolbar, textView25, textView34, toolbar, tvCode, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the full resource name of the first id that
        // was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
