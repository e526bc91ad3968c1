/*
 * Runs after storage permission is requested for a delete. When permission is granted it deletes
 * the holder's file and, only if deletion succeeds, removes that one row from the adapter at the
 * holder's current position. When it is denied it asks for the permission with a toast.
 */
package com.bravodex.radarflow.other;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

class DeleteConfirmCallback implements PermissionUtils.SimpleCallback{
    final SearchResultHolder holder;

    public DeleteConfirmCallback(SearchResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onGranted() {
        if(FileUtils.delete(holder.itemData)){
            ToastUtils.showShort("删除成功");
            holder.adapter.removeItems(holder.getAdapterPosition(),1);
        }
    }

    @Override
    public void onDenied() {
        ToastUtils.showShort("请授予权限");
    }
}
