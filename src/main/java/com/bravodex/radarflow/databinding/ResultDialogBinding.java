/*
 * Holds typed references to every view in the result_dialog layout: three buttons, a SmartTable
 * and a set of TextViews. The inflate methods build the tree from R.layout.result_dialog and pass
 * the root to bind. bind fetches each child by id in a fixed order and stops at the first one that
 * is absent. Callers read and write the views through the public final fields. The binding keeps
 * no other state and sets no text or listeners.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bin.david.form.core.SmartTable;
import com.bravodex.radarflow.R;

import androidx.viewbinding.ViewBindings;

public final class ResultDialogBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, narrowed to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnOut;

  @NonNull
  public final Button btnSave;

  /**
   * Typed as the library's SmartTable rather than a plain View, so the layout must declare that
   * class for the table id.
   */
  @NonNull
  public final SmartTable table;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView tvDEPTHMAX;

  @NonNull
  public final TextView tvQ;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvVelavg;

  @NonNull
  public final TextView tvWIDTH;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvXSA;

  @NonNull
  public final TextView tvXSAVV;

  /**
   * Takes every view already resolved. bind calls it only after all twenty-two lookups succeed, so
   * none of these fields can hold null.
   */
  private ResultDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnOut, @NonNull Button btnSave, @NonNull SmartTable table,
      @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView textView22,
      @NonNull TextView textView23, @NonNull TextView textView26, @NonNull TextView textView31,
      @NonNull TextView textView32, @NonNull TextView textView33, @NonNull TextView tvDEPTHMAX,
      @NonNull TextView tvQ, @NonNull TextView tvTime, @NonNull TextView tvTimes,
      @NonNull TextView tvVelavg, @NonNull TextView tvWIDTH, @NonNull TextView tvWater,
      @NonNull TextView tvWeather, @NonNull TextView tvXSA, @NonNull TextView tvXSAVV) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOut = btnOut;
    this.btnSave = btnSave;
    this.table = table;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView26 = textView26;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.tvDEPTHMAX = tvDEPTHMAX;
    this.tvQ = tvQ;
    this.tvTime = tvTime;
    this.tvTimes = tvTimes;
    this.tvVelavg = tvVelavg;
    this.tvWIDTH = tvWIDTH;
    this.tvWater = tvWater;
    this.tvWeather = tvWeather;
    this.tvXSA = tvXSA;
    this.tvXSAVV = tvXSAVV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root comes back detached and without layout params built
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // layout params. Attaching, when asked for, happens in the explicit step below, so the view
    // handed to bind is the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.result_dialog, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names only the
      // earliest, btn_close before btn_out and so on.
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_out;
      Button btnOut = ViewBindings.findChildViewById(rootView, id);
      if (btnOut == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.table;
      // The result is assigned to SmartTable, so a view of some other class found under this id
      // fails with ClassCastException instead of taking the missing-view path.
      SmartTable table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.tv_DEPTHMAX;
      TextView tvDEPTHMAX = ViewBindings.findChildViewById(rootView, id);
      if (tvDEPTHMAX == null) {
        break missingId;
      }

      // R.id constants are shared across layouts, so tv_q, tv_time and btn_close resolve to the
      // same numbers as in the other bindings. Each bind searches only under its own root.
      id = R.id.tv_q;
      TextView tvQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQ == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_velavg;
      TextView tvVelavg = ViewBindings.findChildViewById(rootView, id);
      if (tvVelavg == null) {
        break missingId;
      }

      id = R.id.tv_WIDTH;
      TextView tvWIDTH = ViewBindings.findChildViewById(rootView, id);
      if (tvWIDTH == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_XSA;
      TextView tvXSA = ViewBindings.findChildViewById(rootView, id);
      if (tvXSA == null) {
        break missingId;
      }

      id = R.id.tv_XSAVV;
      TextView tvXSAVV = ViewBindings.findChildViewById(rootView, id);
      if (tvXSAVV == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass; a root of another type
      // throws ClassCastException here.
      return new ResultDialogBinding((ConstraintLayout) rootView, btnClose, btnOut, btnSave, table,
          textView20, textView21, textView22, textView23, textView26, textView31, textView32,
          textView33, tvDEPTHMAX, tvQ, tvTime, tvTimes, tvVelavg, tvWIDTH, tvWater, tvWeather, tvXSA,
          tvXSAVV);
    }
    // Reached only by a break, with id still holding the failed lookup. getResourceName turns the
    // int into the package-qualified entry name, so a missing tv_XSAVV gives a message ending in
    // id/tv_XSAVV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
