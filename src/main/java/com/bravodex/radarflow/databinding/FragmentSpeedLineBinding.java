/*
 * Ties the fragment_speed_line layout to its ConstraintLayout root, a SmartTable and a TextView.
 * The inflate overloads create the layout, optionally attach it, and pass its root to bind, which
 * checks both children and builds the binding.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bin.david.form.core.SmartTable;
import com.bravodex.radarflow.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSpeedLineBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SmartTable smartTable;

    @NonNull
    public final TextView textView15;

    private FragmentSpeedLineBinding(@NonNull ConstraintLayout rootView, @NonNull SmartTable smartTable,
            @NonNull TextView textView15) {
        this.rootView = rootView;
        this.smartTable = smartTable;
        this.textView15 = textView15;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * No parent is given, so the root is neither attached nor given layout params for a container.
     */
    @NonNull
    public static FragmentSpeedLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpeedLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the layout root rather than parent; attaching
        // happens in the next step only when asked for.
        View root = inflater.inflate(R.layout.fragment_speed_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSpeedLineBinding bind(@NonNull View rootView) {
        int id;
        // smart_table is checked first and textView15 second. id keeps the one that failed so the
        // throw can name it.
        missingId: {
            id = R.id.smart_table;
            // The SmartTable cast throws ClassCastException if the view with this id belongs to
            // another class.
            SmartTable smartTable = (SmartTable) ViewBindings.findChildViewById(rootView, id);
            if (smartTable == null) {
                break missingId;
            }

            id = R.id.textView15;
            TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            return new FragmentSpeedLineBinding((ConstraintLayout) rootView, smartTable, textView15);
        }
        // getResourceName turns the failing id into a readable name, such as
        // com.bravodex.radarflow:id/textView15.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
