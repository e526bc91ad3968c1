/*
 * Ties the item_config_simple layout to its ConstraintLayout root, an ImageView, three TextViews
 * and a plain View. bind finds the five children by id in a fixed order and throws, naming the
 * first absent one. The root itself is exposed twice, through getRootLayout and as clConfigSimple.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravodex.radarflow.R;

import androidx.viewbinding.ViewBindings;

public final class ItemConfigSimpleBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the very same object as rootView, because bind passes the cast root for both; it is
     * not looked up by id.
     */
    @NonNull
    public final ConstraintLayout clConfigSimple;

    @NonNull
    public final ImageView imgDeviceType;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView tvConfigName;

    /**
     * Typed only as View, so any view class with the id view2 is accepted without a cast.
     */
    @NonNull
    public final View view2;

    private ItemConfigSimpleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clConfigSimple, @NonNull ImageView imgDeviceType,
            @NonNull TextView textView11, @NonNull TextView textView13, @NonNull TextView tvConfigName,
            @NonNull View view2) {
        this.rootView = rootView;
        this.clConfigSimple = clConfigSimple;
        this.imgDeviceType = imgDeviceType;
        this.textView11 = textView11;
        this.textView13 = textView13;
        this.tvConfigName = tvConfigName;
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
    public static ItemConfigSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfigSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the item's root instead of parent; parent, if given,
        // only supplies layout params here.
        View root = inflater.inflate(R.layout.item_config_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfigSimpleBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
        // with ClassCastException before any missing-view check.
        ConstraintLayout frameLayout = (ConstraintLayout) rootView;

        int id;
        // Lookup order is img_device_type, textView11, textView13, tv_config_name, view2. The
        // first null breaks out of the block with its id still held in id.
        missingId: {
            id = R.id.img_device_type;
            ImageView imgDeviceType = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDeviceType == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.tv_config_name;
            TextView tvConfigName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfigName == null) {
                break missingId;
            }

            id = R.id.view2;
            // No cast is needed here because the field type is View; only the view's presence is
            // checked.
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // rootView is cast again here, and frameLayout is the same object, so rootView and
            // clConfigSimple end up referring to one view.
            return new ItemConfigSimpleBinding((ConstraintLayout) rootView, frameLayout, imgDeviceType, textView11,
                    textView13, tvConfigName, view2);
        }
        // The message names the first missing id in full, for example
        // com.bravodex.radarflow:id/view2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
