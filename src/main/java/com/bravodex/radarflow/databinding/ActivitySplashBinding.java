/*
 * Binds the activity_splash layout, holding typed references to its ConstraintLayout root, two
 * ImageViews and two TextViews so callers need no lookups or casts. Both inflate overloads build
 * the view tree and pass it to bind, which also works on a tree that already exists. bind resolves
 * each child by id in a fixed order and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravodex.radarflow.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySplashBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView animationView;

	@NonNull
	public final ImageView imageView7;

	@NonNull
	public final TextView textView5;

	@NonNull
	public final TextView textView6;

	private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView animationView,
			@NonNull ImageView imageView7, @NonNull TextView textView5, @NonNull TextView textView6) {
		this.rootView = rootView;
		this.animationView = animationView;
		this.imageView7 = imageView7;
		this.textView5 = textView5;
		this.textView6 = textView6;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Always inflates with attachToRoot false, so the parent only supplies layout params, then
	 * adds the root itself when attachToParent is true; passing true with a null parent fails at
	 * addView.
	 */
	@NonNull
	public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_splash, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivitySplashBinding bind(@NonNull View rootView) {
				// Kept outside the labeled block so that after a break it still holds the id whose
				// lookup returned null; e.g. if textView5 is absent, id ends as R.id.textView5 and
				// textView6 is never searched.
				int id;
		missingId: {
			id = R.id.animation_view;
			ImageView animationView = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (animationView == null) {
				break missingId;
			}

			id = R.id.imageView7;
			ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (imageView7 == null) {
				break missingId;
			}

			id = R.id.textView5;
			TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView5 == null) {
				break missingId;
			}

			id = R.id.textView6;
			TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView6 == null) {
				break missingId;
			}

			return new ActivitySplashBinding((ConstraintLayout) rootView, animationView, imageView7, textView5,
					textView6);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
