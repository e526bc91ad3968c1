/*
 * Binds the activity_search_device layout: inflate builds the tree from the layout resource and
 * passes its root to bind. bind finds seven child views by ID, casts each to its field type and
 * builds the object through the private constructor, or throws NullPointerException naming the
 * first ID not found. A returned object therefore has all seven fields non-null and fixed for its
 * lifetime.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravodex.radarflow.R;
import com.skyfishjy.library.RippleBackground;

import androidx.viewbinding.ViewBindings;

public final class ActivitySearchDeviceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartSearching;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageButton imgBtnSeching;

  /**
   * RippleBackground comes from com.skyfishjy.library, so the view with this ID must be that class
   * or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RippleBackground rippleBackground;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private ActivitySearchDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartSearching, @NonNull FrameLayout flToolbar,
      @NonNull ImageButton imgBtnSeching, @NonNull RippleBackground rippleBackground,
      @NonNull Toolbar toolbar, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStartSearching = btnStartSearching;
    this.flToolbar = flToolbar;
    this.imgBtnSeching = imgBtnSeching;
    this.rippleBackground = rippleBackground;
    this.toolbar = toolbar;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; inflating with attachToRoot false and
   * adding afterwards makes bind receive the inflated root, not the parent.
   */
  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDeviceBinding bind(@NonNull View rootView) {
    int id;
    // As in every lookup below, id is set before the search, so a break leaves it holding the
    // first ID not found in the order btn_start_searching, fl_toolbar, imgBtn_seching,
    // rippleBackground, toolbar, tv_tip, tv_title.
    missingId: {
      id = R.id.btn_start_searching;
      Button btnStartSearching = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnStartSearching == null) {
        break missingId;
      }

      id = R.id.fl_toolbar;
      FrameLayout flToolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.imgBtn_seching;
      ImageButton imgBtnSeching = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgBtnSeching == null) {
        break missingId;
      }

      id = R.id.rippleBackground;
      RippleBackground rippleBackground = (RippleBackground) ViewBindings.findChildViewById(rootView, id);
      if (rippleBackground == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root throws ClassCastException here even
      // after every child was found.
      return new ActivitySearchDeviceBinding((ConstraintLayout) rootView, btnStartSearching,
          flToolbar, imgBtnSeching, rippleBackground, toolbar, tvTip, tvTitle);
    }
    // The numeric ID is turned into its package:type/entry resource name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
