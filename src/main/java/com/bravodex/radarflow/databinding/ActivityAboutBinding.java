/*
 * Wraps the about screen's layout, activity_about, in an object that holds typed references to its
 * fifteen id-bearing views and to the root ConstraintLayout. Callers build it in one of two ways:
 * through either inflate overload, both of which end in bind, or by passing an already inflated
 * tree to bind directly. bind resolves each id in a fixed order and creates the instance only once
 * every view has been found. The first absent view ends the lookup with a NullPointerException
 * that names its id. Every reference is final and set once in the private constructor, so an
 * instance does not change after bind returns it.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravodex.radarflow.R;

import androidx.viewbinding.ViewBindings;

/**
 * 关于界面
 */
public final class ActivityAboutBinding {
    /**
     * Root of the inflated tree. bind casts the view it receives to ConstraintLayout, so it can
     * only bind a tree whose top view is a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final Button btnCheckUpdate;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final FrameLayout flToolbar;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, after every view has been checked non-null. The
     * parameters follow the order in which bind looks up the ids, sorted by id name, not the order
     * of the field declarations.
     */
    private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCheckUpdate,
            @NonNull FrameLayout flToolbar, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
            @NonNull TextView textView10, @NonNull TextView textView12, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
            @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
            @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCheckUpdate = btnCheckUpdate;
        this.flToolbar = flToolbar;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.textView10 = textView10;
        this.textView12 = textView12;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams for the root from the
        // parent's type without adding it, so the addView below is the only attach.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        // parent is dereferenced inside this branch, so it must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // All view lookups live in bind, so both inflate overloads share its checks and its
        // exception.
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup. When the labelled block is left through break, id
        // still holds the id of the view that was not found, and the code after the block reports
        // it.
        int id;
        // Each break skips the return at the end of the block and falls through to the throw
        // below. Because the lookups run in this order, only the first missing view is reported.
        // For example, if both fl_toolbar and tv_title are absent, the message names fl_toolbar
        // and tv_title is never looked up.
        missingId: {
            id = R.id.btn_check_update;
            // The cast checks only the type. A view under this id of another class raises
            // ClassCastException here rather than the missing-view error.
            Button btnCheckUpdate = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCheckUpdate == null) {
                break missingId;
            }

            id = R.id.fl_toolbar;
            FrameLayout flToolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flToolbar == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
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

            // Reached only when all fifteen lookups succeeded, so every field of the new instance
            // is non-null, as its @NonNull mark states.
            return new ActivityAboutBinding((ConstraintLayout) rootView, btnCheckUpdate, flToolbar,
                    imageView5, imageView6, textView10, textView12, textView2, textView3, textView4,
                    textView5, textView7, textView8, textView9, toolbar, tvTitle);
        }
        // Turns the numeric id into a name such as com.bravodex.radarflow:id/tv_title for the message.
        // For an id unknown to these resources it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view surfaces as this NullPointerException, not as a
        // failure on a null argument.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
