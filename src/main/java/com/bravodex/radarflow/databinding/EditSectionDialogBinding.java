/*
 * Binds the edit_section_dialog layout: two buttons, a plain EditText, a SmartTable, a name field
 * with its TextInputLayout and a view_line View, all under a FrameLayout root. inflate builds the
 * tree and defers to bind, which checks each child in a fixed order and either returns a fully
 * populated binding or throws, naming the first absent id.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bin.david.form.core.SmartTable;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravodex.radarflow.R;

import androidx.viewbinding.ViewBindings;

/**
 * Fields are final references into one inflated tree; the root stays private and is reached only
 * through getRoot.
 */
public final class EditSectionDialogBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editText;

  @NonNull
  public final SmartTable smartTable;

  @NonNull
  public final TextInputEditText tieName;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final View viewLine;

  private EditSectionDialogBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancle,
      @NonNull Button btnSave, @NonNull EditText editText, @NonNull SmartTable smartTable,
      @NonNull TextInputEditText tieName, @NonNull TextInputLayout tilName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnSave = btnSave;
    this.editText = editText;
    this.smartTable = smartTable;
    this.tieName = tieName;
    this.tilName = tilName;
    this.viewLine = viewLine;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView with a NullPointerException; when
    // a parent is given, the inflater uses it here only to derive layout params.
    View root = inflater.inflate(R.layout.edit_section_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSectionDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Code after this block can be reached only through a break, with id set to the lookup that
    // returned null; for instance, a missing smart_table leaves id at R.id.smart_table, so
    // tie_name and the later ids go unchecked.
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

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.smart_table;
      SmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
        break missingId;
      }

      id = R.id.tie_name;
      TextInputEditText tieName = ViewBindings.findChildViewById(rootView, id);
      if (tieName == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      // view_line is typed as a plain View, so a widget of any class with that id satisfies the
      // lookup.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new EditSectionDialogBinding((FrameLayout) rootView, btnCancle, btnSave, editText,
          smartTable, tieName, tilName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
