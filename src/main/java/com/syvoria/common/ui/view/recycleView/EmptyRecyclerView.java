/*
 * RecyclerView that swaps visibility with a separate empty view. An observer registered on the
 * adapter rechecks the item count after every change notification. At zero it shows the empty view
 * and hides the list, and otherwise does the reverse.
 */
package com.syvoria.common.ui.view.recycleView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {
    public View emptyView;

    public EmptyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public View getEmptyView() {
        return this.emptyView;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The adapter must not be null: it is dereferenced right away. The previous one is no
        // longer watched.
        if (getAdapter() != null) getAdapter().unregisterAdapterDataObserver(this.dataObserver);
        super.setAdapter(adapter);
        adapter.registerAdapterDataObserver(this.dataObserver);
        // Runs the check once so the initial state matches the new adapter.
        this.dataObserver.onChanged();
    }

    /**
     * Call this while the view already has a ViewGroup parent, since only then is the empty view
     * added to it. If it is called after setAdapter, visibility stays unchanged until the next
     * notification.
     */
    public void setEmptyView(int layoutId) {
        emptyView = LayoutInflater.from( getContext()  ) .inflate( layoutId, this,false);
        if (getParent() instanceof  ViewGroup ){

            ((ViewGroup) getParent()).addView(emptyView);
        }
    }


    // 数据为空时显示空布局，否则显示列表
    public final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public final void onChanged() {
            // With no empty view set, the list's visibility is left as it is.
            if (emptyView == null) {
                return;
            }
            if (getAdapter( ).getItemCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                setVisibility(View.GONE);
                return;
            }
            emptyView.setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
        }

        // Every kind of change, whatever its range, leads to the same full count check.
        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount, Object obj) {
            onChanged();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

}
