/*
 * Binds the fragment_bluetooth layout to an image button, a RippleBackground and two text views;
 * its root ConstraintLayout is also the cl_bt view. inflate builds the tree and defers to bind,
 * which returns a binding only when all four looked-up children exist and otherwise throws, naming
 * the first missing id.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravodex.radarflow.R;
import com.skyfishjy.library.RippleBackground;

import androidx.viewbinding.ViewBindings;

public final class FragmentBluetoothBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clBt and the private root refer to the same object, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout clBt;

  @NonNull
  public final ImageButton imgBtnSeching;

  @NonNull
  public final RippleBackground rippleBackground;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvBtstate;

  private FragmentBluetoothBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBt, @NonNull ImageButton imgBtnSeching,
      @NonNull RippleBackground rippleBackground, @NonNull TextView textView6,
      @NonNull TextView tvBtstate) {
    this.rootView = rootView;
    this.clBt = clBt;
    this.imgBtnSeching = imgBtnSeching;
    this.rippleBackground = rippleBackground;
    this.textView6 = textView6;
    this.tvBtstate = tvBtstate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws a NullPointerException at addView; otherwise
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBluetoothBinding bind(@NonNull View rootView) {
    // The root itself is the cl_bt layout; the other children are looked up in turn.
    int id;
    missingId: {
      // The root is cast here rather than looked up, because findChildViewById searches only
      // beneath rootView and would not match the root's own id; the cast also makes any root that
      // is not a ConstraintLayout throw ClassCastException before a single lookup runs.
      ConstraintLayout clBt = (ConstraintLayout) rootView;

      // Lookups run in the order imgBtn_seching, rippleBackground, textView6, tv_btstate; if only
      // tv_btstate were absent, the three earlier lookups would succeed and the message would name
      // tv_btstate.
      id = R.id.imgBtn_seching;
      ImageButton imgBtnSeching = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnSeching == null) {
        break missingId;
      }

      id = R.id.rippleBackground;
      RippleBackground rippleBackground = ViewBindings.findChildViewById(rootView, id);
      if (rippleBackground == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_btstate;
      TextView tvBtstate = ViewBindings.findChildViewById(rootView, id);
      if (tvBtstate == null) {
        break missingId;
      }

      return new FragmentBluetoothBinding((ConstraintLayout) rootView, clBt, imgBtnSeching,
          rippleBackground, textView6, tvBtstate);
    }
    // id holds the id of the failed lookup; it is never the cl_bt id, since that view is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
