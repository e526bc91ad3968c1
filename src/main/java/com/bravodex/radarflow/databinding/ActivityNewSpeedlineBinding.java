/*
 * Ties the views of the activity_new_speedline layout to typed fields, so callers reach each
 * widget without repeated lookups. The two inflate methods build the view tree from the layout
 * resource and hand its root to bind. bind looks up 45 child views by ID, casts each one to its
 * field type, and passes them with the root to the private constructor. bind either returns a
 * complete object or throws, so every field of a returned object is non-null. The object holds
 * nothing beyond these final references, and the only rule on calls is that it is obtained from
 * inflate or bind.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravodex.radarflow.R;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import androidx.viewbinding.ViewBindings;

public final class ActivityNewSpeedlineBinding {
  /**
   * Kept private and exposed through getRoot; it is typed ConstraintLayout because bind casts the
   * view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so a binding keeps the views found
   * when it was bound and never looks them up again.
   */
  @NonNull
  public final Button btnStart3;

  @NonNull
  public final Button btnStart4;

  @NonNull
  public final Button btnStart5;

  @NonNull
  public final Button btnStart6;

  @NonNull
  public final Button btnStart7;

  @NonNull
  public final Button btnStart8;

  @NonNull
  public final Button btnStart9;

  /**
   * The editText fields and materialEditText use MaterialEditText from com.xuexiang.xui, so bind
   * casts to that class; a platform EditText with one of these IDs fails the cast.
   */
  @NonNull
  public final MaterialEditText editText2;

  @NonNull
  public final MaterialEditText editText3;

  @NonNull
  public final MaterialEditText editText4;

  @NonNull
  public final MaterialEditText editText5;

  @NonNull
  public final MaterialEditText editText6;

  @NonNull
  public final MaterialEditText editText7;

  @NonNull
  public final MaterialEditText editText8;

  @NonNull
  public final MaterialEditText editText9;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final MaterialEditText materialEditText;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * rb1 to rb3 are looked up from the root on their own; bind checks only that each exists and is
   * a RadioButton, not that it sits inside radioGroup.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final ImageButton setting;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  /**
   * This is the androidx.appcompat Toolbar, so a view with the toolbar ID must be that class for
   * the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle10;

  @NonNull
  public final TextView tvTitle11;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  @NonNull
  public final TextView tvTitle7;

  /**
   * Typed as plain View, so bind stores whatever view carries this ID without a cast.
   */
  @NonNull
  public final View view4;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only copies the 46 references in parameter order.
   */
  private ActivityNewSpeedlineBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnStart3,
      @NonNull Button btnStart4, @NonNull Button btnStart5, @NonNull Button btnStart6,
      @NonNull Button btnStart7, @NonNull Button btnStart8, @NonNull Button btnStart9,
      @NonNull MaterialEditText editText2, @NonNull MaterialEditText editText3,
      @NonNull MaterialEditText editText4, @NonNull MaterialEditText editText5,
      @NonNull MaterialEditText editText6, @NonNull MaterialEditText editText7,
      @NonNull MaterialEditText editText8, @NonNull MaterialEditText editText9,
      @NonNull FrameLayout flToolbar, @NonNull MaterialEditText materialEditText,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull ImageButton setting, @NonNull TextView textView14,
      @NonNull TextView textView24, @NonNull TextView textView40, @NonNull TextView textView41,
      @NonNull TextView textView46, @NonNull TextView textView49, @NonNull TextView textView50,
      @NonNull TextView textView51, @NonNull TextView textView52, @NonNull TextView textView53,
      @NonNull TextView textView54, @NonNull TextView textView55, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle10, @NonNull TextView tvTitle11,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4,
      @NonNull TextView tvTitle5, @NonNull TextView tvTitle6, @NonNull TextView tvTitle7,
      @NonNull View view4) {
    this.rootView = rootView;
    this.btnStart3 = btnStart3;
    this.btnStart4 = btnStart4;
    this.btnStart5 = btnStart5;
    this.btnStart6 = btnStart6;
    this.btnStart7 = btnStart7;
    this.btnStart8 = btnStart8;
    this.btnStart9 = btnStart9;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.editText6 = editText6;
    this.editText7 = editText7;
    this.editText8 = editText8;
    this.editText9 = editText9;
    this.flToolbar = flToolbar;
    this.materialEditText = materialEditText;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.setting = setting;
    this.textView14 = textView14;
    this.textView24 = textView24;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView46 = textView46;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvTitle10 = tvTitle10;
    this.tvTitle11 = tvTitle11;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.tvTitle7 = tvTitle7;
    this.view4 = view4;
  }

  /**
   * Returns the view that bind received; after inflate it is the root of the newly inflated
   * layout, already added to the parent when attachToParent was true.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout_ attributes on the root element
   * of the XML are not turned into layout parameters.
   */
  @NonNull
  public static ActivityNewSpeedlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static ActivityNewSpeedlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view while still letting a non-null
    // parent supply the root's layout parameters; attaching is done explicitly below so that bind
    // always gets the inflated root rather than the parent that inflate would return when
    // attaching.
    View root = inflater.inflate(R.layout.activity_new_speedline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws after the view has already joined the
    // parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a ConstraintLayout holding every
   * required ID; otherwise it throws NullPointerException for a missing ID or ClassCastException
   * for a wrong type.
   */
  @NonNull
  public static ActivityNewSpeedlineBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // The labelled block lets each failed lookup jump to the error path with a single break
    // instead of nesting 45 ifs; control leaves it only by break, since its last statement
    // returns.
    missingId: {
      // Each step sets id before searching, so the order of the steps decides which ID is
      // reported: if both btn_start3 and editText5 are absent, the break happens here with id
      // equal to R.id.btn_start3, and editText5 is never searched.
      id = R.id.btn_start3;
      // findChildViewById searches beneath rootView and yields null when no view has the ID; the
      // cast throws ClassCastException if the view found is not a Button.
      Button btnStart3 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnStart3 == null) {
        break missingId;
      }

      id = R.id.btn_start4;
      Button btnStart4 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnStart4 == null) {
        break missingId;
      }

      id = R.id.btn_start5;
      Button btnStart5 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnStart5 == null) {
        break missingId;
      }

      id = R.id.btn_start6;
      Button btnStart6 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnStart6 == null) {
        break missingId;
      }

      id = R.id.btn_start7;
      Button btnStart7 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnStart7 == null) {
        break missingId;
      }

      id = R.id.btn_start8;
      Button btnStart8 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnStart8 == null) {
        break missingId;
      }

      id = R.id.btn_start9;
      Button btnStart9 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnStart9 == null) {
        break missingId;
      }

      id = R.id.editText2;
      MaterialEditText editText2 = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.editText3;
      MaterialEditText editText3 = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.editText4;
      MaterialEditText editText4 = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.editText5;
      MaterialEditText editText5 = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.editText6;
      MaterialEditText editText6 = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText6 == null) {
        break missingId;
      }

      id = R.id.editText7;
      MaterialEditText editText7 = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText7 == null) {
        break missingId;
      }

      id = R.id.editText8;
      MaterialEditText editText8 = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText8 == null) {
        break missingId;
      }

      id = R.id.editText9;
      MaterialEditText editText9 = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText9 == null) {
        break missingId;
      }

      // fl_toolbar and the toolbar ID below are looked up separately; bind does not check that one
      // holds the other.
      id = R.id.fl_toolbar;
      FrameLayout flToolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.materialEditText;
      MaterialEditText materialEditText = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (materialEditText == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      // An ImageButton rather than a Button, so a plain Button with this ID fails the cast.
      id = R.id.setting;
      ImageButton setting = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      // The cast targets the appcompat Toolbar imported above, so a platform
      // android.widget.Toolbar with this ID throws ClassCastException here.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The tv_title lookups run in the order tv_title, tv_title10, tv_title11, then tv_title2 to
      // tv_title7, which is the order in which a missing one is reported.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title10;
      TextView tvTitle10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle10 == null) {
        break missingId;
      }

      id = R.id.tv_title11;
      TextView tvTitle11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle11 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      TextView tvTitle5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_title6;
      TextView tvTitle6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      id = R.id.tv_title7;
      TextView tvTitle7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle7 == null) {
        break missingId;
      }

      id = R.id.view4;
      // No cast is needed because the field is a plain View; a view of any class with this ID is
      // accepted.
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only after all 45 lookups succeed; the cast of rootView to ConstraintLayout still
      // throws ClassCastException if bind was given another kind of root.
      return new ActivityNewSpeedlineBinding((ConstraintLayout) rootView, btnStart3, btnStart4,
          btnStart5, btnStart6, btnStart7, btnStart8, btnStart9, editText2, editText3, editText4,
          editText5, editText6, editText7, editText8, editText9, flToolbar, materialEditText,
          radioGroup, rb1, rb2, rb3, setting, textView14, textView24, textView40, textView41,
          textView46, textView49, textView50, textView51, textView52, textView53, textView54,
          textView55, toolbar, tvTitle, tvTitle10, tvTitle11, tvTitle2, tvTitle3, tvTitle4, tvTitle5,
          tvTitle6, tvTitle7, view4);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, so the
    // message ends in, for example, id/btn_start3 instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no object with a null field is ever returned; the exception type is
    // NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
