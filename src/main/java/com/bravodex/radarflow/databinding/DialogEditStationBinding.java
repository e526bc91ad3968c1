/*
 * Binds the dialog_edit_station layout: a ConstraintLayout root with twelve required children,
 * namely a Button, four FrameLayouts, two ImageViews, an ImageButton, two TextInputEditTexts and
 * two TextInputLayouts. Code obtains an instance through inflate, which builds the tree and
 * delegates to bind, or through bind on an existing tree. bind checks the children one at a time
 * in a fixed order and constructs the binding only when all twelve are present; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravodex.radarflow.R;

import androidx.viewbinding.ViewBindings;

public final class DialogEditStationBinding {

	/**
	 * Exposed only through getRoot; the twelve public final fields below are set once by the
	 * constructor and reference views beneath this root.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final Button btnLogin;

	@NonNull
	public final FrameLayout frameLayout;

	@NonNull
	public final FrameLayout frameLayout2;

	@NonNull
	public final FrameLayout frameLayout3;

	@NonNull
	public final FrameLayout frameLayout4;

	@NonNull
	public final ImageView imageView2;

	@NonNull
	public final ImageView imageView3;

	@NonNull
	public final ImageButton imgbtnServerSetting;

	@NonNull
	public final TextInputEditText mobileText;

	@NonNull
	public final TextInputEditText passwordText;

	@NonNull
	public final TextInputLayout til;

	@NonNull
	public final TextInputLayout til1;

	/**
	 * Private, so the only way to get an instance is through bind, which has already verified that
	 * none of these arguments is null.
	 */
	private DialogEditStationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
			@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3,
			@NonNull FrameLayout frameLayout4, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
			@NonNull ImageButton imgbtnServerSetting, @NonNull TextInputEditText mobileText,
			@NonNull TextInputEditText passwordText, @NonNull TextInputLayout til,
			@NonNull TextInputLayout til1) {
		this.rootView = rootView;
		this.btnLogin = btnLogin;
		this.frameLayout = frameLayout;
		this.frameLayout2 = frameLayout2;
		this.frameLayout3 = frameLayout3;
		this.frameLayout4 = frameLayout4;
		this.imageView2 = imageView2;
		this.imageView3 = imageView3;
		this.imgbtnServerSetting = imgbtnServerSetting;
		this.mobileText = mobileText;
		this.passwordText = passwordText;
		this.til = til;
		this.til1 = til1;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogEditStationBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates without attaching so the parent only contributes layout params, then calls addView
	 * when attachToParent is true; a null parent with true fails there.
	 */
	@NonNull
	public static DialogEditStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.dialog_edit_station, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogEditStationBinding bind(@NonNull View rootView) {
				// Declared before the labeled block so its last value survives the break and
				// identifies the missing view.
				int id;
		missingId: {
			id = R.id.btn_login;
			Button btnLogin = (Button) ViewBindings.findChildViewById(rootView, id);
			if (btnLogin == null) {
				break missingId;
			}

			id = R.id.frameLayout;
			FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (frameLayout == null) {
				break missingId;
			}

			id = R.id.frameLayout2;
			FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (frameLayout2 == null) {
				break missingId;
			}

			// Worked case: if frameLayout3 is absent, btn_login, frameLayout and frameLayout2 are
			// found, id is set to R.id.frameLayout3, the lookup returns null and control jumps
			// past the return; the eight later ids are never checked.
			id = R.id.frameLayout3;
			FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (frameLayout3 == null) {
				break missingId;
			}

			id = R.id.frameLayout4;
			FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (frameLayout4 == null) {
				break missingId;
			}

			id = R.id.imageView2;
			ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (imageView2 == null) {
				break missingId;
			}

			id = R.id.imageView3;
			ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (imageView3 == null) {
				break missingId;
			}

			id = R.id.imgbtn_server_setting;
			ImageButton imgbtnServerSetting = (ImageButton) ViewBindings.findChildViewById(rootView, id);
			if (imgbtnServerSetting == null) {
				break missingId;
			}

			id = R.id.mobile_text;
			TextInputEditText mobileText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
			if (mobileText == null) {
				break missingId;
			}

			id = R.id.password_text;
			TextInputEditText passwordText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
			if (passwordText == null) {
				break missingId;
			}

			id = R.id.til;
			TextInputLayout til = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
			if (til == null) {
				break missingId;
			}

			id = R.id.til_1;
			TextInputLayout til1 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
			if (til1 == null) {
				break missingId;
			}

			return new DialogEditStationBinding((ConstraintLayout) rootView, btnLogin, frameLayout, frameLayout2,
					frameLayout3, frameLayout4, imageView2, imageView3, imgbtnServerSetting, mobileText,
					passwordText, til, til1);
		}
		// getResourceName maps the int id to its full resource name, so the message carries the
		// id's entry name rather than a bare number.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
