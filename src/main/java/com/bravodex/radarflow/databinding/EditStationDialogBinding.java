/*
 * Binds the edit_station_dialog layout, the largest of these bindings: three buttons, a
 * LinearLayout, two labels, nine numbered TextInputEditText fields with nine matching
 * TextInputLayout wrappers, and nine view_line views, all under a NestedScrollView root. inflate
 * builds the tree and passes it to bind. bind looks the children up in the order the fields are
 * declared and either returns a binding with every field set or throws with the name of the first
 * id it could not find. Fields with the same number, such as tie4, til4 and viewLine4, come from
 * ids with that suffix, but the code does not link them to each other.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravodex.radarflow.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds thirty-three child references plus the root, each set once in the private constructor, so
 * instances are obtained only through bind or inflate.
 */
public final class EditStationDialogBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCancle;

  /**
   * btnCancle4 is bound to btn_cancle4 and is a separate button from btnCancle; both must exist.
   */
  @NonNull
  public final Button btnCancle4;

  @NonNull
  public final Button btnSave;

  /**
   * linearLayout is a required child looked up by id like the rest and is a different view from
   * the root.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The two labels are bound by the ids textView27 and textView30, and the field names keep those
   * numeric suffixes.
   */
  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView30;

  /**
   * tie1 through tie9 map one to one onto tie_1 through tie_9; each field name drops the
   * underscore of its id.
   */
  @NonNull
  public final TextInputEditText tie1;

  @NonNull
  public final TextInputEditText tie2;

  @NonNull
  public final TextInputEditText tie3;

  @NonNull
  public final TextInputEditText tie4;

  @NonNull
  public final TextInputEditText tie5;

  @NonNull
  public final TextInputEditText tie6;

  @NonNull
  public final TextInputEditText tie7;

  @NonNull
  public final TextInputEditText tie8;

  @NonNull
  public final TextInputEditText tie9;

  /**
   * til1 through til9 map in the same way onto til_1 through til_9.
   */
  @NonNull
  public final TextInputLayout til1;

  @NonNull
  public final TextInputLayout til2;

  @NonNull
  public final TextInputLayout til3;

  @NonNull
  public final TextInputLayout til4;

  @NonNull
  public final TextInputLayout til5;

  @NonNull
  public final TextInputLayout til6;

  @NonNull
  public final TextInputLayout til7;

  @NonNull
  public final TextInputLayout til8;

  @NonNull
  public final TextInputLayout til9;

  /**
   * viewLine maps to view_line, and viewLine2 through viewLine9 map to view_line2 through
   * view_line9, so only the first has no numeric suffix.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewLine7;

  @NonNull
  public final View viewLine8;

  @NonNull
  public final View viewLine9;

  /**
   * The parameter order must match the argument order in bind exactly; many neighbouring
   * parameters share a type, so swapping two would still compile but would bind the wrong views.
   */
  private EditStationDialogBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancle,
      @NonNull Button btnCancle4, @NonNull Button btnSave, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView27, @NonNull TextView textView30, @NonNull TextInputEditText tie1,
      @NonNull TextInputEditText tie2, @NonNull TextInputEditText tie3,
      @NonNull TextInputEditText tie4, @NonNull TextInputEditText tie5,
      @NonNull TextInputEditText tie6, @NonNull TextInputEditText tie7,
      @NonNull TextInputEditText tie8, @NonNull TextInputEditText tie9,
      @NonNull TextInputLayout til1, @NonNull TextInputLayout til2, @NonNull TextInputLayout til3,
      @NonNull TextInputLayout til4, @NonNull TextInputLayout til5, @NonNull TextInputLayout til6,
      @NonNull TextInputLayout til7, @NonNull TextInputLayout til8, @NonNull TextInputLayout til9,
      @NonNull View viewLine, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull View viewLine4, @NonNull View viewLine5, @NonNull View viewLine6,
      @NonNull View viewLine7, @NonNull View viewLine8, @NonNull View viewLine9) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnCancle4 = btnCancle4;
    this.btnSave = btnSave;
    this.linearLayout = linearLayout;
    this.textView27 = textView27;
    this.textView30 = textView30;
    this.tie1 = tie1;
    this.tie2 = tie2;
    this.tie3 = tie3;
    this.tie4 = tie4;
    this.tie5 = tie5;
    this.tie6 = tie6;
    this.tie7 = tie7;
    this.tie8 = tie8;
    this.tie9 = tie9;
    this.til1 = til1;
    this.til2 = til2;
    this.til3 = til3;
    this.til4 = til4;
    this.til5 = til5;
    this.til6 = til6;
    this.til7 = til7;
    this.til8 = til8;
    this.til9 = til9;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
    this.viewLine8 = viewLine8;
    this.viewLine9 = viewLine9;
  }

  /**
   * Returns the root as the NestedScrollView it was cast to, the view to place into a host.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditStationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditStationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted here only for layout params, and attaching happens afterwards;
    // asking to attach with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.edit_station_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditStationDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // findChildViewById searches below rootView and returns null when nothing carries the id; a
    // null result leaves the labeled block with id still pointing at the failed lookup.
    missingId: {
      id = R.id.btn_cancle;
      Button btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_cancle4;
      Button btnCancle4 = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle4 == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      // The nine text fields are all checked before any of their layouts, so if both tie_5 and
      // til_2 were absent, the error would name tie_5.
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

      id = R.id.tie_4;
      TextInputEditText tie4 = ViewBindings.findChildViewById(rootView, id);
      if (tie4 == null) {
        break missingId;
      }

      id = R.id.tie_5;
      TextInputEditText tie5 = ViewBindings.findChildViewById(rootView, id);
      if (tie5 == null) {
        break missingId;
      }

      id = R.id.tie_6;
      TextInputEditText tie6 = ViewBindings.findChildViewById(rootView, id);
      if (tie6 == null) {
        break missingId;
      }

      id = R.id.tie_7;
      TextInputEditText tie7 = ViewBindings.findChildViewById(rootView, id);
      if (tie7 == null) {
        break missingId;
      }

      id = R.id.tie_8;
      TextInputEditText tie8 = ViewBindings.findChildViewById(rootView, id);
      if (tie8 == null) {
        break missingId;
      }

      id = R.id.tie_9;
      TextInputEditText tie9 = ViewBindings.findChildViewById(rootView, id);
      if (tie9 == null) {
        break missingId;
      }

      // The TextInputLayout wrappers come next, in numeric order from 1 to 9.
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

      id = R.id.til_4;
      TextInputLayout til4 = ViewBindings.findChildViewById(rootView, id);
      if (til4 == null) {
        break missingId;
      }

      id = R.id.til_5;
      TextInputLayout til5 = ViewBindings.findChildViewById(rootView, id);
      if (til5 == null) {
        break missingId;
      }

      id = R.id.til_6;
      TextInputLayout til6 = ViewBindings.findChildViewById(rootView, id);
      if (til6 == null) {
        break missingId;
      }

      id = R.id.til_7;
      TextInputLayout til7 = ViewBindings.findChildViewById(rootView, id);
      if (til7 == null) {
        break missingId;
      }

      id = R.id.til_8;
      TextInputLayout til8 = ViewBindings.findChildViewById(rootView, id);
      if (til8 == null) {
        break missingId;
      }

      id = R.id.til_9;
      TextInputLayout til9 = ViewBindings.findChildViewById(rootView, id);
      if (til9 == null) {
        break missingId;
      }

      // The nine view_line views are checked last; because they are typed as plain View, only
      // their presence matters, not their widget class.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      id = R.id.view_line7;
      View viewLine7 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine7 == null) {
        break missingId;
      }

      id = R.id.view_line8;
      View viewLine8 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine8 == null) {
        break missingId;
      }

      id = R.id.view_line9;
      View viewLine9 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine9 == null) {
        break missingId;
      }

      // All thirty-three lookups have succeeded by this point; the cast requires the layout root
      // to be a NestedScrollView and throws ClassCastException otherwise.
      return new EditStationDialogBinding((NestedScrollView) rootView, btnCancle, btnCancle4,
          btnSave, linearLayout, textView27, textView30, tie1, tie2, tie3, tie4, tie5, tie6, tie7,
          tie8, tie9, til1, til2, til3, til4, til5, til6, til7, til8, til9, viewLine, viewLine2,
          viewLine3, viewLine4, viewLine5, viewLine6, viewLine7, viewLine8, viewLine9);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message shows
    // the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
