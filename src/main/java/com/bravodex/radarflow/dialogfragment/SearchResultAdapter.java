/*
 * Recycler adapter for saved measurement runs: every row uses one layout and is created as a
 * SearchResultViewHolder, which reaches the hosting search fragment through this adapter.
 */
package com.bravodex.radarflow.dialogfragment;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bravodex.radarflow.R;
import com.bravodex.radarflow.data.room.bean.TimesEntity;
import com.syvoria.common.ui.view.recycleView.BaseRecyclerAdapter;
import com.syvoria.common.ui.view.recycleView.BaseViewHolder;

class SearchResultAdapter extends BaseRecyclerAdapter<TimesEntity, BaseViewHolder<TimesEntity>> {

    /**
     * Host fragment, used by rows to open dialogs with its activity and child fragment manager.
     */
    final TimesSearchDialogFragment fragment;

    public SearchResultAdapter(TimesSearchDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getItemViewLayoutId(int viewType) {
        return R.layout.times_search_result_item;
    }



    @NonNull
    @Override
    public BaseViewHolder<TimesEntity> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewLayoutId returns one layout for any viewType, so every holder is built the
        // same way.
        return new SearchResultViewHolder(this,parent,viewType);
    }


}
