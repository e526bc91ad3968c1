/*
 * Binds the times_search_dialog layout. inflate builds the view tree, and bind resolves two
 * buttons and an EmptyRecyclerView by id into final fields, throwing on the first one the layout
 * lacks.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravodex.radarflow.R;
import com.syvoria.common.ui.view.recycleView.EmptyRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class TimesSearchDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnExport;

  /**
   * Declared as the library's EmptyRecyclerView, so a view of another class under rv_search_result
   * fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final EmptyRecyclerView rvSearchResult;

  private TimesSearchDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnExport, @NonNull EmptyRecyclerView rvSearchResult) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnExport = btnExport;
    this.rvSearchResult = rvSearchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimesSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimesSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root and not parent;
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.times_search_dialog, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimesSearchDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_export;
      Button btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      EmptyRecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      // The root is not looked up, only cast. A root that is not a ConstraintLayout throws
      // ClassCastException after the three lookups succeed.
      return new TimesSearchDialogBinding((ConstraintLayout) rootView, btnClose, btnExport,
          rvSearchResult);
    }
    // Reached only by a break. If btn_close is found but btn_export is not, id is R.id.btn_export
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
