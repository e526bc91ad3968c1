/*
 * Binds the downloaded_form_search_result_item layout, whose ConstraintLayout root is itself
 * exposed as searchResultItem alongside the tv_file_name TextView. inflate builds the tree and
 * bind wraps it, throwing a NullPointerException if tv_file_name is absent.
 */
package com.bravodex.radarflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravodex.radarflow.R;

import androidx.viewbinding.ViewBindings;

public final class DownloadedFormSearchResultItemBinding {

	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * References the same object as rootView; both are set from the single root passed to bind.
	 */
	@NonNull
	public final ConstraintLayout searchResultItem;

	@NonNull
	public final TextView tvFileName;

	private DownloadedFormSearchResultItemBinding(@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout searchResultItem, @NonNull TextView tvFileName) {
		this.rootView = rootView;
		this.searchResultItem = searchResultItem;
		this.tvFileName = tvFileName;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DownloadedFormSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DownloadedFormSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here; attaching happens through addView and needs a
		// non-null parent.
		View root = inflater.inflate(R.layout.downloaded_form_search_result_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DownloadedFormSearchResultItemBinding bind(@NonNull View rootView) {
				int id;
		missingId: {
			// Taken from the root rather than looked up, so it can never be missing; the single
			// lookup below is the only path that can reach the error.
			ConstraintLayout searchResultItem = (ConstraintLayout) rootView;

			id = R.id.tv_file_name;
			TextView tvFileName = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvFileName == null) {
				break missingId;
			}

			return new DownloadedFormSearchResultItemBinding((ConstraintLayout) rootView, searchResultItem,
					tvFileName);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
