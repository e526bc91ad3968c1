/*
 * Binds the edit_cal_dialog layout, whose root is a FrameLayout, and exposes twenty-four required
 * children: four Buttons, eight TextViews, four TextInputEditTexts, four TextInputLayouts and four
 * plain Views. inflate creates the tree and passes it to bind, which looks each child up by id in
 * a fixed order and builds the binding only if every lookup succeeds. The first lookup that
 * returns null ends the search and is reported by resource name in a NullPointerException, so any
 * instance that exists has all twenty-four fields set.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravodex.radarflow.R;

import androidx.viewbinding.ViewBindings;

public final class EditCalDialogBinding {

	/**
	 * A FrameLayout here, so getRoot returns a FrameLayout and bind casts the root to that type.
	 */
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final Button btnCancle2;

	@NonNull
	public final Button btnCancle3;

	@NonNull
	public final Button btnSave;

	@NonNull
	public final Button btnSave3;

	@NonNull
	public final TextView textView29;

	@NonNull
	public final TextView textView35;

	@NonNull
	public final TextView textView36;

	@NonNull
	public final TextView textView42;

	@NonNull
	public final TextView textView43;

	@NonNull
	public final TextView textView44;

	@NonNull
	public final TextView textView47;

	@NonNull
	public final TextView textView48;

	@NonNull
	public final TextInputEditText tieName;

	@NonNull
	public final TextInputEditText tieName2;

	@NonNull
	public final TextInputEditText tieName3;

	@NonNull
	public final TextInputEditText tieName4;

	@NonNull
	public final TextInputLayout tilName;

	@NonNull
	public final TextInputLayout tilName2;

	@NonNull
	public final TextInputLayout tilName3;

	@NonNull
	public final TextInputLayout tilName4;

	/**
	 * Typed as plain View: bind applies no cast for these four, so any view class under their ids
	 * is accepted.
	 */
	@NonNull
	public final View viewLine;

	@NonNull
	public final View viewLine10;

	@NonNull
	public final View viewLine11;

	@NonNull
	public final View viewLine12;

	/**
	 * Takes the root plus twenty-four views in a fixed order; it is private, so bind, which has
	 * checked each for null, is the only caller.
	 */
	private EditCalDialogBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancle2,
			@NonNull Button btnCancle3, @NonNull Button btnSave, @NonNull Button btnSave3,
			@NonNull TextView textView29, @NonNull TextView textView35, @NonNull TextView textView36,
			@NonNull TextView textView42, @NonNull TextView textView43, @NonNull TextView textView44,
			@NonNull TextView textView47, @NonNull TextView textView48, @NonNull TextInputEditText tieName,
			@NonNull TextInputEditText tieName2, @NonNull TextInputEditText tieName3,
			@NonNull TextInputEditText tieName4, @NonNull TextInputLayout tilName,
			@NonNull TextInputLayout tilName2, @NonNull TextInputLayout tilName3,
			@NonNull TextInputLayout tilName4, @NonNull View viewLine, @NonNull View viewLine10,
			@NonNull View viewLine11, @NonNull View viewLine12) {
		this.rootView = rootView;
		this.btnCancle2 = btnCancle2;
		this.btnCancle3 = btnCancle3;
		this.btnSave = btnSave;
		this.btnSave3 = btnSave3;
		this.textView29 = textView29;
		this.textView35 = textView35;
		this.textView36 = textView36;
		this.textView42 = textView42;
		this.textView43 = textView43;
		this.textView44 = textView44;
		this.textView47 = textView47;
		this.textView48 = textView48;
		this.tieName = tieName;
		this.tieName2 = tieName2;
		this.tieName3 = tieName3;
		this.tieName4 = tieName4;
		this.tilName = tilName;
		this.tilName2 = tilName2;
		this.tilName3 = tilName3;
		this.tilName4 = tilName4;
		this.viewLine = viewLine;
		this.viewLine10 = viewLine10;
		this.viewLine11 = viewLine11;
		this.viewLine12 = viewLine12;
	}

	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	/**
	 * Convenience form with no parent: no layout params from a container and no attaching.
	 */
	@NonNull
	public static EditCalDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * attachToRoot is passed as false regardless of attachToParent; the view is added afterwards
	 * with addView, which requires parent to be non-null when attachToParent is true.
	 */
	@NonNull
	public static EditCalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.edit_cal_dialog, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static EditCalDialogBinding bind(@NonNull View rootView) {
				// Outlives the labeled block so that, after a break, it still holds the id that
				// failed.
				int id;
		missingId: {
			// Lookups run top to bottom and stop at the first miss, so with several views absent
			// only the earliest in this sequence is reported.
			id = R.id.btn_cancle2;
			Button btnCancle2 = (Button) ViewBindings.findChildViewById(rootView, id);
			if (btnCancle2 == null) {
				break missingId;
			}

			id = R.id.btn_cancle3;
			Button btnCancle3 = (Button) ViewBindings.findChildViewById(rootView, id);
			if (btnCancle3 == null) {
				break missingId;
			}

			id = R.id.btn_save;
			Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
			if (btnSave == null) {
				break missingId;
			}

			id = R.id.btn_save3;
			Button btnSave3 = (Button) ViewBindings.findChildViewById(rootView, id);
			if (btnSave3 == null) {
				break missingId;
			}

			// Each Button, TextView and text-field cast throws ClassCastException if the view
			// under the id is of an incompatible class, a different failure from a missing id.
			id = R.id.textView29;
			TextView textView29 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView29 == null) {
				break missingId;
			}

			id = R.id.textView35;
			TextView textView35 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView35 == null) {
				break missingId;
			}

			id = R.id.textView36;
			TextView textView36 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView36 == null) {
				break missingId;
			}

			id = R.id.textView42;
			TextView textView42 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView42 == null) {
				break missingId;
			}

			id = R.id.textView43;
			TextView textView43 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView43 == null) {
				break missingId;
			}

			id = R.id.textView44;
			TextView textView44 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView44 == null) {
				break missingId;
			}

			id = R.id.textView47;
			TextView textView47 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView47 == null) {
				break missingId;
			}

			id = R.id.textView48;
			TextView textView48 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView48 == null) {
				break missingId;
			}

			id = R.id.tie_name;
			TextInputEditText tieName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
			if (tieName == null) {
				break missingId;
			}

			// Worked case: if tie_name2 is absent, the four buttons, eight text views and tie_name
			// are found, id becomes R.id.tie_name2, the break skips the constructor and the
			// remaining ten lookups never run.
			id = R.id.tie_name2;
			TextInputEditText tieName2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
			if (tieName2 == null) {
				break missingId;
			}

			id = R.id.tie_name3;
			TextInputEditText tieName3 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
			if (tieName3 == null) {
				break missingId;
			}

			id = R.id.tie_name4;
			TextInputEditText tieName4 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
			if (tieName4 == null) {
				break missingId;
			}

			id = R.id.til_name;
			TextInputLayout tilName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
			if (tilName == null) {
				break missingId;
			}

			id = R.id.til_name2;
			TextInputLayout tilName2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
			if (tilName2 == null) {
				break missingId;
			}

			id = R.id.til_name3;
			TextInputLayout tilName3 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
			if (tilName3 == null) {
				break missingId;
			}

			id = R.id.til_name4;
			TextInputLayout tilName4 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
			if (tilName4 == null) {
				break missingId;
			}

			id = R.id.view_line;
			// Assigned straight to a View, so only the null check applies.
			View viewLine = ViewBindings.findChildViewById(rootView, id);
			if (viewLine == null) {
				break missingId;
			}

			id = R.id.view_line10;
			View viewLine10 = ViewBindings.findChildViewById(rootView, id);
			if (viewLine10 == null) {
				break missingId;
			}

			id = R.id.view_line11;
			View viewLine11 = ViewBindings.findChildViewById(rootView, id);
			if (viewLine11 == null) {
				break missingId;
			}

			id = R.id.view_line12;
			View viewLine12 = ViewBindings.findChildViewById(rootView, id);
			if (viewLine12 == null) {
				break missingId;
			}

			// The FrameLayout cast assumes the layout root has that type; any other root throws
			// ClassCastException.
			return new EditCalDialogBinding((FrameLayout) rootView, btnCancle2, btnCancle3, btnSave, btnSave3,
					textView29, textView35, textView36, textView42, textView43, textView44, textView47,
					textView48, tieName, tieName2, tieName3, tieName4, tilName, tilName2, tilName3,
					tilName4, viewLine, viewLine10, viewLine11, viewLine12);
		}
		// getResourceName converts the saved id into its resource name for the message, e.g. one
		// ending in id/tie_name2 for the case traced above.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
