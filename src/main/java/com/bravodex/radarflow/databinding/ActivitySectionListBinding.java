/*
 * Binds the activity_section_list layout: inflate builds the tree and hands its root to bind. bind
 * finds six child views by ID, casts each to its field type and passes them to the private
 * constructor, or throws NullPointerException naming the first ID not found. Every field of a
 * returned object is therefore non-null and final.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravodex.radarflow.R;
import com.syvoria.common.ui.view.recycleView.EmptyRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySectionListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageButton imgbtnMore;

  /**
   * EmptyRecyclerView comes from com.syvoria.common; the view with ID rv_bt must be that class or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final EmptyRecyclerView rvBt;

  /**
   * bind checks only that a view with this ID exists and is a SwipeRefreshLayout, not where it
   * sits relative to rvBt.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivitySectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flToolbar, @NonNull ImageButton imgbtnMore,
      @NonNull EmptyRecyclerView rvBt, @NonNull SwipeRefreshLayout srl, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.imgbtnMore = imgbtnMore;
    this.rvBt = rvBt;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; the view is added after inflating so
   * that bind gets the inflated root rather than the parent.
   */
  @NonNull
  public static ActivitySectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_section_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySectionListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first missing ID in the order
    // fl_toolbar, imgbtn_more, rv_bt, srl, toolbar, tv_title.
    missingId: {
      id = R.id.fl_toolbar;
      FrameLayout flToolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.imgbtn_more;
      ImageButton imgbtnMore = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgbtnMore == null) {
        break missingId;
      }

      id = R.id.rv_bt;
      EmptyRecyclerView rvBt = (EmptyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBt == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivitySectionListBinding((ConstraintLayout) rootView, flToolbar, imgbtnMore,
          rvBt, srl, toolbar, tvTitle);
    }
    // The ID is turned into its resource name so the message names the absent view instead of a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
