/*
 * Stand-in for XUI (com.xuexiang.xui): not served by any registry; only the members this app
 * calls.
 */
package com.xuexiang.xui.widget.progress.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view in place of XUI's spinning loading indicator; it draws nothing.
 */
public class MiniLoadingView extends View {

    public MiniLoadingView(Context context) {
        super(context);
    }

    public MiniLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiniLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
