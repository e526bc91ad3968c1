/*
 * Binds the dialog_bt_serach layout, exposing its ImageButton and the imported RippleBackground
 * view beside the ConstraintLayout root. inflate builds the tree and passes it to bind, which
 * looks up both children by id and throws a NullPointerException naming the first one missing.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravodex.radarflow.R;
import com.skyfishjy.library.RippleBackground;

import androidx.viewbinding.ViewBindings;

public final class DialogBtSerachBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageButton imgBtnSeching;

	@NonNull
	public final RippleBackground rippleBackground;

	private DialogBtSerachBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton imgBtnSeching,
			@NonNull RippleBackground rippleBackground) {
		this.rootView = rootView;
		this.imgBtnSeching = imgBtnSeching;
		this.rippleBackground = rippleBackground;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogBtSerachBinding inflate(@NonNull LayoutInflater inflater) {
		// Parentless form: no container supplies layout params and nothing is attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogBtSerachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.dialog_bt_serach, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogBtSerachBinding bind(@NonNull View rootView) {
				int id;
		missingId: {
			id = R.id.imgBtn_seching;
			ImageButton imgBtnSeching = (ImageButton) ViewBindings.findChildViewById(rootView, id);
			if (imgBtnSeching == null) {
				break missingId;
			}

			id = R.id.rippleBackground;
			// Checked after imgBtn_seching, so when both are absent only imgBtn_seching is
			// reported; a view of another class under this id throws ClassCastException on the
			// cast.
			RippleBackground rippleBackground = (RippleBackground) ViewBindings.findChildViewById(rootView, id);
			if (rippleBackground == null) {
				break missingId;
			}

			return new DialogBtSerachBinding((ConstraintLayout) rootView, imgBtnSeching, rippleBackground);
		}
		// getResourceName turns the int id into a readable resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
