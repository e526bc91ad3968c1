/*
 * Binds one times_search_result_item layout. inflate builds it, and bind fills final fields with
 * twelve TextViews, one plain View and the root itself. bind works on any root already inflated
 * from this layout, so such a view can be wrapped without inflating again. It returns a full
 * holder or throws on the first absent id.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravodex.radarflow.R;

import androidx.viewbinding.ViewBindings;

public final class TimesSearchResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child: bind sets it to the root itself, so it and getRoot refer to the same object.
   */
  @NonNull
  public final ConstraintLayout searchResultItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvQ;

  @NonNull
  public final TextView tvQ2;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvVel;

  @NonNull
  public final TextView tvVel2;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final TextView tvWater2;

  @NonNull
  public final TextView tvXsa;

  /**
   * Typed as a plain View, so any view class under view5 is accepted.
   */
  @NonNull
  public final View view5;

  /**
   * Receives the root twice, once as rootView and once as searchResultItem, both coming from the
   * same object in bind.
   */
  private TimesSearchResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchResultItem, @NonNull TextView tvName,
      @NonNull TextView tvName3, @NonNull TextView tvQ, @NonNull TextView tvQ2,
      @NonNull TextView tvStationName, @NonNull TextView tvTime, @NonNull TextView tvTimes,
      @NonNull TextView tvVel, @NonNull TextView tvVel2, @NonNull TextView tvWater,
      @NonNull TextView tvWater2, @NonNull TextView tvXsa, @NonNull View view5) {
    this.rootView = rootView;
    this.searchResultItem = searchResultItem;
    this.tvName = tvName;
    this.tvName3 = tvName3;
    this.tvQ = tvQ;
    this.tvQ2 = tvQ2;
    this.tvStationName = tvStationName;
    this.tvTime = tvTime;
    this.tvTimes = tvTimes;
    this.tvVel = tvVel;
    this.tvVel2 = tvVel2;
    this.tvWater = tvWater;
    this.tvWater2 = tvWater2;
    this.tvXsa = tvXsa;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimesSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and its root-level layout params are not
    // built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimesSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root rather than
    // parent, which bind relies on when it casts it.
    View root = inflater.inflate(R.layout.times_search_result_item, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimesSearchResultItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong class throws ClassCastException
      // at once rather than after searching. It is also why searchResultItem can never trigger the
      // missing-view path.
      ConstraintLayout searchResultItem = (ConstraintLayout) rootView;

      // Lookups follow field order, so if tv_q and tv_xsa are both absent the message names tv_q.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_q;
      TextView tvQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQ == null) {
        break missingId;
      }

      id = R.id.tv_q2;
      TextView tvQ2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ2 == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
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

      id = R.id.tv_vel;
      TextView tvVel = ViewBindings.findChildViewById(rootView, id);
      if (tvVel == null) {
        break missingId;
      }

      id = R.id.tv_vel2;
      TextView tvVel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVel2 == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.tv_water2;
      TextView tvWater2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWater2 == null) {
        break missingId;
      }

      id = R.id.tv_xsa;
      TextView tvXsa = ViewBindings.findChildViewById(rootView, id);
      if (tvXsa == null) {
        break missingId;
      }

      id = R.id.view5;
      // findChildViewById returns null when no view under the root has this id, which sends
      // control to the throw below like every other lookup.
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      return new TimesSearchResultItemBinding((ConstraintLayout) rootView, searchResultItem, tvName,
          tvName3, tvQ, tvQ2, tvStationName, tvTime, tvTimes, tvVel, tvVel2, tvWater, tvWater2,
          tvXsa, view5);
    }
    // id is whatever the last assignment before the break set, so it always names the lookup that
    // failed, never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
