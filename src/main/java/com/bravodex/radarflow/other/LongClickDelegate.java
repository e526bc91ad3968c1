package com.bravodex.radarflow.other;

import android.view.View;

/**
 * Routes a long click to the target selected by kind.
 */
public final class LongClickDelegate implements View.OnLongClickListener {

    public final int kind;
    public final Object target;

    public LongClickDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Kind 0 goes to SearchResultHolder; any other kind casts target to AboutActivity.
        // Target must match kind or the cast fails.
        switch (kind) {
            case 0 -> {
                return SearchResultHolder.onItemLongClick((SearchResultHolder) target, view);
            }
            default -> {
                return ((AboutActivity) target).onLongClick(view);
            }
        }
    }
}
