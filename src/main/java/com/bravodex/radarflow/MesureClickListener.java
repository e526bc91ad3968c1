/*
 * Routes a view click to one of two handlers, and the target object is cast to the class that the
 * type code fixed at construction expects.
 */
package com.bravodex.radarflow;

import android.view.View;

import com.bravodex.radarflow.mesure.MesureFragment;

// Dispatches the click to the handler selected by type.
public final class MesureClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MesureClickListener(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object obj = this.target;
        // Type 0 needs a MainActivity target and calls onMore3Click. Every other value falls to
        // the default branch, so the target must then be a MesureFragment, or the cast throws.
        switch (type) {
            case 0:
                ((MainActivity) obj).onMore3Click(view);
                break;
            default:
                MesureFragment.onDeleteClick((MesureFragment) obj, view);
                break;
        }
    }
}
