/*
 * Forwards a view click either to a search result row's detail handler or to a
 * TimesDialogFragment, chosen by a kind code fixed at construction.
 */
package com.bravodex.radarflow.dialogfragment;

import android.view.View;

public final class SearchItemClickListener
        implements View.OnClickListener {


    public SearchItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Kind 0 expects a SearchResultViewHolder and any other kind a TimesDialogFragment; a
        // target of the wrong type fails the cast.
        switch (this.kind) {
            case 0: {
                ((SearchResultViewHolder) this.target).onDetailClick(view);
                break;
            }
            default: {
                ((TimesDialogFragment) this.target).onClick(view);
                break;
            }
        }
    }
}
