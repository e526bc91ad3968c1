/*
 * Represents one row of the file list. It shows the file name and opens the file with FileOpener
 * on tap, with a toast when no app can open it. A long press goes to LongClickDelegate with code
 * 0. onItemLongClick shows a confirm dialog, and choosing delete requests storage permission and
 * passes this holder to DeleteConfirmCallback, which deletes the file and removes the row.
 */
package com.bravodex.radarflow.other;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bravodex.radarflow.R;
import com.syvoria.common.ui.view.recycleView.BaseViewHolder;

import java.io.File;

import com.afollestad.materialdialogs.MaterialDialog;

import app.collect.FileOpener;

class SearchResultHolder extends BaseViewHolder<File> {
    TextView tv_file_name;
    final SearchResultAdapter adapter;

    public SearchResultHolder(SearchResultAdapter adapter, ViewGroup parent, int viewType) {
        super(parent, viewType);
        tv_file_name = itemView.findViewById(R.id.tv_file_name);
        this.adapter = adapter;
        itemView.setOnClickListener(v -> {
            // itemData is read at click time, so this listener, set once, always acts on the file
            // currently bound to the recycled row.
            if (!FileOpener.openFile(itemData)) {
                ToastUtils.showLong(com.bravodex.radarflow2.R.string.no_app_open);
            }
        });
        itemView.setOnLongClickListener(new LongClickDelegate(0,this));
    }

    @Override
    public void onBind() {
        tv_file_name.setText(itemData.getName());
    }




    /**
     * Static, so it takes the holder explicitly. Returning true consumes the long press whether or
     * not the user later confirms.
     */
    public static boolean onItemLongClick(SearchResultHolder holder, View v) {

        // The dialog needs an activity context, which the holder reaches through the activity
        // stored on its adapter.
        new MaterialDialog.Builder(holder.adapter.activity)
                .title("提示")
                .content("删除此文件？")
                .positiveText("删除")
                .negativeText("取消")
                .onPositive((dialog, action) -> {

            PermissionUtils.permission("STORAGE").callback(new DeleteConfirmCallback(holder)).request();
        })
                .show();
        return true;
    }


}
