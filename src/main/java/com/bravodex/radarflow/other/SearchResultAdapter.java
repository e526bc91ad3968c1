/*
 * Binds each File in the search list to a downloaded_form_search_result_item row by creating a
 * SearchResultHolder for each row. It keeps the owning FileSearchActivity so holders can reach it
 * through adapter.activity as the context for their delete dialog.
 */
package com.bravodex.radarflow.other;

import android.view.ViewGroup;

import com.bravodex.radarflow.R;
import com.syvoria.common.ui.view.recycleView.BaseRecyclerAdapter;
import com.syvoria.common.ui.view.recycleView.BaseViewHolder;

import java.io.File;

class SearchResultAdapter extends BaseRecyclerAdapter<File, BaseViewHolder<File>> {
    final FileSearchActivity activity;

    public SearchResultAdapter(FileSearchActivity activity) {
        this.activity = activity;

    }

    @Override
    public int getItemViewLayoutId(int viewType) {
        return R.layout.downloaded_form_search_result_item;
    }

    @Override
    public BaseViewHolder<File> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchResultHolder(this, parent, viewType);
    }
}
