package com.bravodex.radarflow.other;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bravodex.radarflow.R;
import com.syvoria.common.ui.view.recycleView.BaseViewHolder;

import java.io.File;

import m5.i_2;

import app.collect.a1_2;

class SearchResultHolder extends BaseViewHolder<File> {
    TextView tv_file_name;
    final SearchResultAdapter adapter;

    public SearchResultHolder(SearchResultAdapter adapter, ViewGroup parent, int viewType) {
        super(parent, viewType);
        tv_file_name = itemView.findViewById(R.id.tv_file_name);
        this.adapter = adapter;
        itemView.setOnClickListener(v -> {
            if (!a1_2.X(itemData)) {
                ToastUtils.showLong(com.bravodex.radarflow2.R.string.no_app_open);
            }
        });
        itemView.setOnLongClickListener(new LongClickDelegate(0,this));
    }

    @Override
    public void onBind() {
        tv_file_name.setText(itemData.getName());
    }




    public static boolean onItemLongClick(SearchResultHolder holder, View v) {

        i_2.a_2 builder = new i_2.a_2(holder.adapter.activity);
        builder.b = "提示";
        builder.k = "删除此文件？";
        builder.m = "删除";
        builder.n = "取消";
        builder.t = (dialog, action) -> {

            PermissionUtils.permission("STORAGE").callback(new DeleteConfirmCallback(holder)).request();
        };
        builder.a();
        return true;
    }


}
