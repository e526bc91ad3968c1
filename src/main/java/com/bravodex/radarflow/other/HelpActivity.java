/*
 * Shows a fixed FAQ. onCreate builds two HelpItem question/answer pairs in code and binds them to
 * a RecyclerView through an anonymous BaseRecyclerAdapter. Its holders fill a title and a content
 * text view from the help_item layout. The list has an empty view, but since the items are
 * hard-coded it always has two rows. The home button finishes the activity, and the navigation bar
 * is hidden whenever the window gains focus.
 */
package com.bravodex.radarflow.other;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.bravodex.radarflow.databinding.ActivityHelpBinding;
import com.bravodex.radarflow2.R;
import com.syvoria.common.rxComponet.RxActivity;
import com.syvoria.common.ui.view.recycleView.BaseRecyclerAdapter;
import com.syvoria.common.ui.view.recycleView.BaseViewHolder;

import java.util.ArrayList;

public class HelpActivity extends RxActivity {
    ActivityHelpBinding binding;

    BaseRecyclerAdapter<HelpItem, BaseViewHolder<HelpItem>> myAdapter;

    /**
     * A non-static inner class, so each item holds a reference to the activity. It is only a
     * title/content pair read by the holder's onBind.
     */
    public class HelpItem {
        String title;
        String content;

        public HelpItem(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbar);
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);

        ArrayList<HelpItem> helpItems = new ArrayList<>();
        // The answer is one string of workflow steps joined by arrows. It spans several source
        // lines only through string concatenation.
        helpItems.add(new HelpItem("软件使用步骤？", "打开软件->创建站点预录信息->开启仪器电源->搜索连接仪器蓝牙->" +
                "新增垂线，录入起点距->将仪器放置到河底测量水深->选择垂线测量点数->通过测点水深数据将仪器放置到对应" +
                "水深读取点流速->获得垂线平均流速->重复测量其他垂线->结束测次，查看计算结果->保存或导出"));
        helpItems.add(new HelpItem("导出的报表没有可以打开的软件？", "导出的报表为excel格式，系统安装了相应的软件即可打开，如WPS等。"));
        binding.rvSearchResult.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The empty-view layout comes from the imported com.bravodex.radarflow2.R, while the item
        // layout and view ids below use com.bravodex.radarflow.R by full name. Each must exist in
        // its own resource set.
        binding.rvSearchResult.setEmptyView(R.layout.common_empty_data_view);
        // The adapter receives the list at construction, and nothing refreshes it later.
        myAdapter = new BaseRecyclerAdapter<HelpItem, BaseViewHolder<HelpItem>>(helpItems) {
            @Override
            public BaseViewHolder<HelpItem> onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder<HelpItem>(parent, viewType) {
                    // Field initializers of the anonymous holder run after the BaseViewHolder
                    // constructor, so itemView is already set when these lookups run. Each lookup
                    // runs once per holder, not once per bind.
                    TextView tv_title = itemView.findViewById(com.bravodex.radarflow.R.id.tv_title);
                    TextView tv_content = itemView.findViewById(com.bravodex.radarflow.R.id.tv_content);

                    @Override
                    public void onBind() {
                        tv_title.setText(itemData.title);
                        tv_content.setText(itemData.content);
                    }
                };

            }

            @Override
            public int getItemViewLayoutId(int viewType) {
                return com.bravodex.radarflow.R.layout.help_item;
            }
        };
        binding.rvSearchResult.setItemAnimator(new DefaultItemAnimator());
        binding.rvSearchResult.setAdapter(myAdapter);
    }





    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                ActivityUtils.finishActivity(this, true);
                return true;
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && BarUtils.isSupportNavBar()) {
            BarUtils.setNavBarVisibility(this, false);
        }
    }
}
