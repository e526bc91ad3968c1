/*
 * Binds the dialog_device_input_view layout: a ConstraintLayout root with a Button, a
 * LinearLayout, a MiniLoadingView, a RadioGroup, two RadioButtons, a TextInputEditText and a
 * TextInputLayout. inflate creates the tree, and bind resolves all eight children by id and wraps
 * them with the root. Once an instance exists every public field is non-null, so callers can use
 * them without checks.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravodex.radarflow.R;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

import androidx.viewbinding.ViewBindings;

public final class DialogDeviceInputViewBinding {

	/**
	 * The same object bind received, cast and returned by getRoot; the public fields are views
	 * found beneath it.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final Button button;

	@NonNull
	public final LinearLayout linearLayout2;

	@NonNull
	public final MiniLoadingView loadingview;

	@NonNull
	public final RadioGroup radioGroup;

	@NonNull
	public final RadioButton rb1;

	@NonNull
	public final RadioButton rb2;

	@NonNull
	public final TextInputEditText tie1;

	@NonNull
	public final TextInputLayout til1;

	private DialogDeviceInputViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
			@NonNull LinearLayout linearLayout2, @NonNull MiniLoadingView loadingview,
			@NonNull RadioGroup radioGroup, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
			@NonNull TextInputEditText tie1, @NonNull TextInputLayout til1) {
		this.rootView = rootView;
		this.button = button;
		this.linearLayout2 = linearLayout2;
		this.loadingview = loadingview;
		this.radioGroup = radioGroup;
		this.rb1 = rb1;
		this.rb2 = rb2;
		this.tie1 = tie1;
		this.til1 = til1;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogDeviceInputViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflation never attaches; the parent only shapes layout params, and attachToParent triggers
	 * a separate addView, which needs a non-null parent.
	 */
	@NonNull
	public static DialogDeviceInputViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.dialog_device_input_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogDeviceInputViewBinding bind(@NonNull View rootView) {
				// Holds the id of the current lookup so the code after the block can name the one
				// that failed.
				int id;
		missingId: {
			id = R.id.button;
			Button button = (Button) ViewBindings.findChildViewById(rootView, id);
			if (button == null) {
				break missingId;
			}

			id = R.id.linearLayout2;
			LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (linearLayout2 == null) {
				break missingId;
			}

			id = R.id.loadingview;
			MiniLoadingView loadingview = (MiniLoadingView) ViewBindings.findChildViewById(rootView, id);
			if (loadingview == null) {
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

			// Lookups run in declaration order and stop at the first miss: if rb2 is absent,
			// button through rb1 are found, id is left as R.id.rb2, the block is exited and tie_1
			// and til_1 are never searched.
			id = R.id.rb2;
			RadioButton rb2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
			if (rb2 == null) {
				break missingId;
			}

			id = R.id.tie_1;
			TextInputEditText tie1 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
			if (tie1 == null) {
				break missingId;
			}

			id = R.id.til_1;
			TextInputLayout til1 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
			if (til1 == null) {
				break missingId;
			}

			// Casting rootView assumes the layout root is a ConstraintLayout; another root type
			// raises ClassCastException rather than the missing-view error.
			return new DialogDeviceInputViewBinding((ConstraintLayout) rootView, button, linearLayout2, loadingview,
					radioGroup, rb1, rb2, tie1, til1);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
