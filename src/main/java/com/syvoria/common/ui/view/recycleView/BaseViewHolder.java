/*
 * Holder base that inflates its layout into the parent without attaching it and keeps its item in
 * itemData, which the adapter's payload bind sets.
 */
package com.syvoria.common.ui.view.recycleView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract  class BaseViewHolder<DATA>  extends RecyclerView.ViewHolder {

    public DATA itemData;

    public abstract void onBind();

    /**
     * By default the payload is ignored and everything is rebound.
     */
    public void  onBind(Object payload){
        onBind();
    }

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId,parent, false));
    }
}
