/*
 * Ties the fragment_mesure layout to typed references under a ConstraintLayout root: a start
 * button, a radio group with two radio buttons, a SmartTable and two TextViews. Both inflate
 * overloads end in bind, which resolves every view by id before the private constructor stores
 * them. A constructed binding therefore holds all seven views, none of them null.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bin.david.form.core.SmartTable;
import com.bravodex.radarflow.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMesureBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnStart2;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final RadioButton rb2;

    @NonNull
    public final SmartTable tableSpeed;

    @NonNull
    public final TextView textView28;

    @NonNull
    public final TextView textView45;

    /**
     * Reached only from bind, after all seven lookups have returned non-null views.
     */
    private FragmentMesureBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnStart2,
            @NonNull RadioGroup radioGroup, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
            @NonNull SmartTable tableSpeed, @NonNull TextView textView28, @NonNull TextView textView45) {
        this.rootView = rootView;
        this.btnStart2 = btnStart2;
        this.radioGroup = radioGroup;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.tableSpeed = tableSpeed;
        this.textView28 = textView28;
        this.textView45 = textView45;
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
    public static FragmentMesureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Throws on a null parent when attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static FragmentMesureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes the returned view the layout root rather than
        // parent, which is what bind needs. Parent still supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_mesure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMesureBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go button, group, rb1, rb2, table, then the two TextViews. The first absent view
        // breaks to the throw with its id still held in id.
        missingId: {
            id = R.id.btn_start2;
            Button btnStart2 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnStart2 == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rb1;
            // rb1 and rb2 are found by searching the whole tree under rootView, not only inside
            // radioGroup.
            RadioButton rb1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rb1 == null) {
                break missingId;
            }

            id = R.id.rb2;
            RadioButton rb2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rb2 == null) {
                break missingId;
            }

            id = R.id.table_speed;
            // The view with id table_speed must be a SmartTable or a subclass of it. Otherwise the
            // cast throws ClassCastException instead of the missing-view error.
            SmartTable tableSpeed = (SmartTable) ViewBindings.findChildViewById(rootView, id);
            if (tableSpeed == null) {
                break missingId;
            }

            id = R.id.textView28;
            TextView textView28 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView28 == null) {
                break missingId;
            }

            id = R.id.textView45;
            TextView textView45 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView45 == null) {
                break missingId;
            }

            return new FragmentMesureBinding((ConstraintLayout) rootView, btnStart2, radioGroup, rb1, rb2, tableSpeed,
                    textView28, textView45);
        }
        // Builds the message from the resource name of the last id tried, for example
        // com.bravodex.radarflow:id/rb2 when rb2 is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
