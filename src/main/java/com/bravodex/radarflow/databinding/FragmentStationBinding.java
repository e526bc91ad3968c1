/*
 * Ties the fragment_station layout to its ConstraintLayout root and nine TextViews. Both inflate
 * overloads and a direct call to bind run the same lookup sequence. It finds each TextView by id
 * under the root, stops at the first absent one and throws naming it, and otherwise passes all
 * nine to the private constructor. The fields are final and set once, so the binding does not
 * follow later changes to the view tree.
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

public final class FragmentStationBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved from R.id.textView15 under this binding's own root only. Other layouts that use the
     * same id name do not affect it.
     */
    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView37;

    @NonNull
    public final TextView textView38;

    @NonNull
    public final TextView textView39;

    @NonNull
    public final TextView tvLeft3;

    @NonNull
    public final TextView tvMid3;

    @NonNull
    public final TextView tvRight3;

    @NonNull
    public final TextView tvStationName;

    @NonNull
    public final TextView tvStationStcp;

    /**
     * Takes the nine TextViews in the same order that bind looks them up.
     */
    private FragmentStationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView15,
            @NonNull TextView textView37, @NonNull TextView textView38, @NonNull TextView textView39,
            @NonNull TextView tvLeft3, @NonNull TextView tvMid3, @NonNull TextView tvRight3,
            @NonNull TextView tvStationName, @NonNull TextView tvStationStcp) {
        this.rootView = rootView;
        this.textView15 = textView15;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.textView39 = textView39;
        this.tvLeft3 = tvLeft3;
        this.tvMid3 = tvMid3;
        this.tvRight3 = tvRight3;
        this.tvStationName = tvStationName;
        this.tvStationStcp = tvStationStcp;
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
     * No parent is given, so the root is not attached and gets no layout params from a container.
     */
    @NonNull
    public static FragmentStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static FragmentStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout root, which bind needs, while parent still
        // shapes the layout params.
        View root = inflater.inflate(R.layout.fragment_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStationBinding bind(@NonNull View rootView) {
        int id;
        // The order of the nine lookups decides which id is reported when several are missing. For
        // example, if tv_mid3 and tv_station_name are both absent, the message names tv_mid3,
        // because its lookup runs first.
        missingId: {
            id = R.id.textView15;
            TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.textView37;
            TextView textView37 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView37 == null) {
                break missingId;
            }

            id = R.id.textView38;
            TextView textView38 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView38 == null) {
                break missingId;
            }

            id = R.id.textView39;
            TextView textView39 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView39 == null) {
                break missingId;
            }

            // The ids tv_left3, tv_mid3 and tv_right3 map to the fields tvLeft3, tvMid3 and
            // tvRight3. Renaming an id in the layout changes which R.id constant this code must
            // use.
            id = R.id.tv_left3;
            TextView tvLeft3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLeft3 == null) {
                break missingId;
            }

            id = R.id.tv_mid3;
            TextView tvMid3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMid3 == null) {
                break missingId;
            }

            id = R.id.tv_right3;
            TextView tvRight3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRight3 == null) {
                break missingId;
            }

            id = R.id.tv_station_name;
            TextView tvStationName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStationName == null) {
                break missingId;
            }

            id = R.id.tv_station_stcp;
            TextView tvStationStcp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStationStcp == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all nine lookups succeed. A root of
            // another type therefore throws ClassCastException here instead of the missing-view
            // error.
            return new FragmentStationBinding((ConstraintLayout) rootView, textView15, textView37, textView38,
                    textView39, tvLeft3, tvMid3, tvRight3, tvStationName, tvStationStcp);
        }
        // The message carries the full resource name, for example
        // com.bravodex.radarflow:id/tv_station_stcp when that view is the first absent one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
