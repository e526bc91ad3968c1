/*
 * Binds the activity_measure layout to typed fields for nine required child views: two Buttons,
 * four FrameLayouts and three TextViews. The inflate overloads create the tree and pass its root
 * to bind. bind looks up the ids in declaration order and either builds the binding or throws
 * naming the first one missing. The private constructor means instances only come from bind, so
 * none of the fields is ever null.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravodex.radarflow.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMeasureBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers reach the whole tree through it, while the public fields give
   * direct access to the nine children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnStart2;

  @NonNull
  public final FrameLayout clBt;

  @NonNull
  public final FrameLayout clSection;

  @NonNull
  public final FrameLayout clStation;

  @NonNull
  public final FrameLayout clTimes;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMore2;

  @NonNull
  public final TextView tvMore3;

  private ActivityMeasureBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnStart,
      @NonNull Button btnStart2, @NonNull FrameLayout clBt, @NonNull FrameLayout clSection,
      @NonNull FrameLayout clStation, @NonNull FrameLayout clTimes, @NonNull TextView tvMore,
      @NonNull TextView tvMore2, @NonNull TextView tvMore3) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.btnStart2 = btnStart2;
    this.clBt = clBt;
    this.clSection = clSection;
    this.clStation = clStation;
    this.clTimes = clTimes;
    this.tvMore = tvMore;
    this.tvMore2 = tvMore2;
    this.tvMore3 = tvMore3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller places the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so the inflater returns this layout's root
    // rather than the parent; a true attachToParent requires a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.activity_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Nine lookups share one id variable: if tv_more2 is the only view absent, the first seven
    // checks pass, id is set to R.id.tv_more2, the break fires, and tv_more3 is never looked up.
    missingId: {
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_start2;
      Button btnStart2 = ViewBindings.findChildViewById(rootView, id);
      if (btnStart2 == null) {
        break missingId;
      }

      id = R.id.cl_bt;
      FrameLayout clBt = ViewBindings.findChildViewById(rootView, id);
      if (clBt == null) {
        break missingId;
      }

      id = R.id.cl_section;
      FrameLayout clSection = ViewBindings.findChildViewById(rootView, id);
      if (clSection == null) {
        break missingId;
      }

      id = R.id.cl_station;
      FrameLayout clStation = ViewBindings.findChildViewById(rootView, id);
      if (clStation == null) {
        break missingId;
      }

      id = R.id.cl_times;
      FrameLayout clTimes = ViewBindings.findChildViewById(rootView, id);
      if (clTimes == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more2;
      TextView tvMore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMore2 == null) {
        break missingId;
      }

      id = R.id.tv_more3;
      TextView tvMore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMore3 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ActivityMeasureBinding((ConstraintLayout) rootView, btnStart, btnStart2, clBt,
          clSection, clStation, clTimes, tvMore, tvMore2, tvMore3);
    }
    // The numeric id is converted to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
