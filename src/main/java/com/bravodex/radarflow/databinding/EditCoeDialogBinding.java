/*
 * Wraps the edit_coe_dialog layout so callers reach its two buttons and three text-input fields,
 * each with its TextInputLayout, through typed fields instead of repeated lookups. Callers either
 * inflate, which builds the view tree and hands it to bind, or call bind on a tree they already
 * have. bind either returns a binding whose fields are all non-null or throws, so a partly filled
 * binding is never returned.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravodex.radarflow.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference per required child plus the root, so a binding stays tied to the
 * single view tree it was built from.
 */
public final class EditCoeDialogBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText tie1;

  @NonNull
  public final TextInputEditText tie2;

  @NonNull
  public final TextInputEditText tie3;

  @NonNull
  public final TextInputLayout til1;

  @NonNull
  public final TextInputLayout til2;

  @NonNull
  public final TextInputLayout til3;

  private EditCoeDialogBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancle,
      @NonNull Button btnSave, @NonNull TextInputEditText tie1, @NonNull TextInputEditText tie2,
      @NonNull TextInputEditText tie3, @NonNull TextInputLayout til1, @NonNull TextInputLayout til2,
      @NonNull TextInputLayout til3) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnSave = btnSave;
    this.tie1 = tie1;
    this.tie2 = tie2;
    this.tie3 = tie3;
    this.til1 = til1;
    this.til2 = til2;
    this.til3 = til3;
  }

  /**
   * Returns the root that bind cast to NestedScrollView; this is the view to hand to whatever
   * hosts the layout.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static EditCoeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCoeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params from it without
    // attaching, and attaching is then done explicitly; when attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.edit_coe_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCoeDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break lands after the return, so the throw below runs only when a lookup failed, with id
    // still holding that lookup's id; for example, with btn_save absent the message names
    // btn_save, and the text fields are never searched.
    missingId: {
      id = R.id.btn_cancle;
      Button btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.tie_1;
      TextInputEditText tie1 = ViewBindings.findChildViewById(rootView, id);
      if (tie1 == null) {
        break missingId;
      }

      id = R.id.tie_2;
      TextInputEditText tie2 = ViewBindings.findChildViewById(rootView, id);
      if (tie2 == null) {
        break missingId;
      }

      id = R.id.tie_3;
      TextInputEditText tie3 = ViewBindings.findChildViewById(rootView, id);
      if (tie3 == null) {
        break missingId;
      }

      id = R.id.til_1;
      TextInputLayout til1 = ViewBindings.findChildViewById(rootView, id);
      if (til1 == null) {
        break missingId;
      }

      id = R.id.til_2;
      TextInputLayout til2 = ViewBindings.findChildViewById(rootView, id);
      if (til2 == null) {
        break missingId;
      }

      id = R.id.til_3;
      TextInputLayout til3 = ViewBindings.findChildViewById(rootView, id);
      if (til3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView and throws ClassCastException
      // for any other type.
      return new EditCoeDialogBinding((NestedScrollView) rootView, btnCancle, btnSave, tie1, tie2,
          tie3, til1, til2, til3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
