/*
 * Ties the fragment_times layout to its ConstraintLayout root and one TextView. The layout is
 * inflated and optionally attached, then bind checks that the TextView is present.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravodex.radarflow.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentTimesBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textView15;

    private FragmentTimesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView15) {
        this.rootView = rootView;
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
    public static FragmentTimesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the layout root for bind; addView attaches it
        // afterwards when requested.
        View root = inflater.inflate(R.layout.fragment_times, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single required view there is no labeled block. The check throws directly, naming
     * textView15, and otherwise the root is cast and stored.
     */
    @NonNull
    public static FragmentTimesBinding bind(@NonNull View rootView) {
        int id = R.id.textView15;
        TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView15 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The ConstraintLayout cast fails with ClassCastException if the layout root is of another
        // type.
        return new FragmentTimesBinding((ConstraintLayout) rootView, textView15);
    }
}
