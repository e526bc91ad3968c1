/*
 * Ties the fragment_device layout to typed references for its root ConstraintLayout and eighteen
 * TextViews. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated view to bind. Both paths end in bind, which looks up every child by id in a
 * fixed order and only then calls the private constructor. The binding holds final references and
 * never looks the views up again, so each field keeps pointing at the same view for as long as the
 * binding is kept.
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

public final class FragmentDeviceBinding {
    /**
     * Private, so callers reach the root only through getRootLayout or getRoot. It is the same
     * view that was passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is assigned once in the constructor from a lookup that bind has
     * already checked, so none of them is null on a constructed binding.
     */
    @NonNull
    public final TextView textView75;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tv12;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv22;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final TextView tv7;

    @NonNull
    public final TextView tv8;

    @NonNull
    public final TextView tvAngle;

    @NonNull
    public final TextView tvDi;

    @NonNull
    public final TextView tvDi2;

    @NonNull
    public final TextView tvDi3;

    @NonNull
    public final TextView tvDi4;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvState;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null; the constructor just stores them.
     */
    private FragmentDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView75,
            @NonNull TextView tv, @NonNull TextView tv12, @NonNull TextView tv2, @NonNull TextView tv22,
            @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
            @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tvAngle, @NonNull TextView tvDi,
            @NonNull TextView tvDi2, @NonNull TextView tvDi3, @NonNull TextView tvDi4, @NonNull TextView tvSpeed,
            @NonNull TextView tvState) {
        this.rootView = rootView;
        this.textView75 = textView75;
        this.tv = tv;
        this.tv12 = tv12;
        this.tv2 = tv2;
        this.tv22 = tv22;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tvAngle = tvAngle;
        this.tvDi = tvDi;
        this.tvDi2 = tvDi2;
        this.tvDi3 = tvDi3;
        this.tvDi4 = tvDi4;
        this.tvSpeed = tvSpeed;
        this.tvState = tvState;
    }

    /**
     * Returns the root with its concrete ConstraintLayout type, for callers that need methods
     * specific to that layout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Returns the same object as getRootLayout, widened to View.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for that container. Passing false
        // makes inflate return the layout's own root instead of parent, and that root is the view
        // bind expects.
        View root = inflater.inflate(R.layout.fragment_device, parent, false);
        // Attaching is done by hand after inflation, so the same root can then be passed to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child under rootView and throws if any one of them is absent.
     */
    @NonNull
    public static FragmentDeviceBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the view that was
        // missing.
        int id;
        // A break out of this labeled block skips the return and falls through to the throw. The
        // lookups run in the order written, so when several views are absent, the first one in
        // this order (textView75, then tv_, and so on) is the one reported.
        missingId: {
            id = R.id.textView75;
            TextView textView75 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView75 == null) {
                break missingId;
            }

            // The id tv_ is stored in the field tv. The other tv_ ids map to fields with the
            // underscore dropped, for example tv_12 to tv12.
            id = R.id.tv_;
            TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_12;
            TextView tv12 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv12 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_22;
            TextView tv22 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv22 == null) {
                break missingId;
            }

            id = R.id.tv_3;
            TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_4;
            TextView tv4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv_5;
            TextView tv5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv_6;
            TextView tv6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            id = R.id.tv_7;
            TextView tv7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv7 == null) {
                break missingId;
            }

            id = R.id.tv_8;
            TextView tv8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv8 == null) {
                break missingId;
            }

            id = R.id.tv_angle;
            TextView tvAngle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAngle == null) {
                break missingId;
            }

            id = R.id.tv_di;
            TextView tvDi = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDi == null) {
                break missingId;
            }

            id = R.id.tv_di2;
            TextView tvDi2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDi2 == null) {
                break missingId;
            }

            id = R.id.tv_di3;
            TextView tvDi3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDi3 == null) {
                break missingId;
            }

            id = R.id.tv_di4;
            TextView tvDi4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDi4 == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded. A root that is not a
            // ConstraintLayout therefore fails here with ClassCastException rather than with the
            // missing-view message.
            return new FragmentDeviceBinding((ConstraintLayout) rootView, textView75, tv, tv12, tv2, tv22, tv3, tv4,
                    tv5, tv6, tv7, tv8, tvAngle, tvDi, tvDi2, tvDi3, tvDi4, tvSpeed, tvState);
        }
        // Resources.getResourceName gives the full name, for example
        // com.bravodex.radarflow:id/tv_state when tv_state was the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws a NullPointerException instead of returning null, so callers never receive a
        // partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
