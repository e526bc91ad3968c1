/*
 * Ties the item_station_simple layout to its ConstraintLayout root, a TextView and a plain View,
 * with the root also exposed as clConfigSimple. bind checks both children by id and throws, naming
 * the first one that is absent.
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

public final class ItemStationSimpleBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as the root, because bind passes the cast rootView for both this field and
     * rootView.
     */
    @NonNull
    public final ConstraintLayout clConfigSimple;

    @NonNull
    public final TextView tvStationName;

    @NonNull
    public final View view2;

    private ItemStationSimpleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clConfigSimple, @NonNull TextView tvStationName,
            @NonNull View view2) {
        this.rootView = rootView;
        this.clConfigSimple = clConfigSimple;
        this.tvStationName = tvStationName;
        this.view2 = view2;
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
    public static ItemStationSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStationSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the returned view the item root rather than parent; parent, if
        // given, only supplies layout params.
        View root = inflater.inflate(R.layout.item_station_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStationSimpleBinding bind(@NonNull View rootView) {
        // Cast before the lookups, so a root of another type throws ClassCastException first.
        ConstraintLayout frameLayout = (ConstraintLayout) rootView;

        int id;
        // tv_station_name is checked before view2; whichever fails first is named in the
        // exception.
        missingId: {
            id = R.id.tv_station_name;
            TextView tvStationName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStationName == null) {
                break missingId;
            }

            id = R.id.view2;
            // Accepted as any View, so only its presence is checked.
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            return new ItemStationSimpleBinding((ConstraintLayout) rootView, frameLayout, tvStationName,
                    view2);
        }
        // The message uses the full resource name, for example
        // com.bravodex.radarflow:id/tv_station_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
