/*
 * Ties the fragment_section layout to its ConstraintLayout root, a LineChart and a TextView.
 * Either inflate overload ends in bind, which finds both children by id and throws, naming the
 * first one that is absent.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.bravodex.radarflow.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSectionBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LineChart chartSection;

    @NonNull
    public final TextView tvSectionName;

    private FragmentSectionBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chartSection,
            @NonNull TextView tvSectionName) {
        this.rootView = rootView;
        this.chartSection = chartSection;
        this.tvSectionName = tvSectionName;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the returned view the layout root, so bind receives that root;
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSectionBinding bind(@NonNull View rootView) {
        int id;
        // chart_section is tried before tv_section_name, so if both are absent the error names
        // chart_section.
        missingId: {
            id = R.id.chart_section;
            // A view with this id that is not a LineChart fails the cast with ClassCastException
            // rather than producing the missing-view error.
            LineChart chartSection = (LineChart) ViewBindings.findChildViewById(rootView, id);
            if (chartSection == null) {
                break missingId;
            }

            id = R.id.tv_section_name;
            TextView tvSectionName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSectionName == null) {
                break missingId;
            }

            // The root is cast only after both lookups, so a root that is not a ConstraintLayout
            // is detected only once both children have been found.
            return new FragmentSectionBinding((ConstraintLayout) rootView, chartSection, tvSectionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
