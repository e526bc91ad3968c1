package com.syvoria.common.ui.view.recycleView;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * BaseRecyclerAdapter:DATA额数据装载类型;VH:ViewHolder类型;
 *
 *
 * 带有payload 的onBindViewHolder方法是用于更新RecyclerView中指定的Item的指定部分
 * payload参数就是我们传递进去的数据，为了避免使用onBindViewHolder而出现刷新布局闪烁的现象  建议使用此payload的方式进行数据就餐时
 *
 */
public abstract class  BaseRecyclerAdapter<DATA,VH extends  BaseViewHolder<DATA>> extends RecyclerView.Adapter<VH> {

    private Handler mHandler;

    /**
     * The list is held by reference, not copied. Lists passed to the constructor or refreshData
     * are shared with the caller.
     */
    private List<DATA> mDatas=new ArrayList<> (  );

    public BaseRecyclerAdapter() {
        mHandler = new Handler( Looper.getMainLooper() );
    }

    public BaseRecyclerAdapter( List<DATA> datas) {
        mDatas = datas;
        mHandler = new Handler( Looper.getMainLooper() );
    }

    /**
     *
     * @return DATA 数据源集合
     */
    public List<DATA> getDatas() {
        return mDatas;
    }

    /**
     * 刷新数据源
     * @param datas
     */
    public void refreshData(List<DATA> datas) {
        // Each mutation changes mDatas together with its notify, posted to the main thread, so a
        // layout pass never sees a list it was not told of.
        mHandler.post(()-> {
            mDatas = datas;
            notifyDataSetChanged();
        });
    }

    /**
     *  指定位置的数据源对象
     * @param position
     * @return DATA 数据源对象
     */
    public DATA getData(int position) {
        return mDatas.get(position);
    }

    /**
     * 设置一个对象
     * @param position
     * @param t
     */
    public void setItem(int position, DATA  t) {
        mHandler.post(()-> {
            mDatas.set(position,t);
            notifyItemChanged(position);
        });
    }

    /**
     * 在指定的索引处插入 多个对象
     * @param position
     * @param t
     */
    public void insertItems(int position,DATA... t) {
        mHandler.post(()-> {
            mDatas.addAll(position, Arrays.asList(t));
            notifyItemRangeInserted(position,t.length);
        });
    }

    /**
     *  在指定的索引处 插入集合数据
     * @param position
     * @param t
     */
    public void insertItems(int position,List<DATA> t) {
        mHandler.post(()-> {
            mDatas.addAll(position, t);
            notifyItemRangeInserted(position,t.size());
        });
    }
    /**
     * 在指定位置移除对象
     * @param position
     * @param count
     */
    public void removeItems(int position,int count) {
        // Removes count items from position. With position 2 and count 3, indices 2, 3 and 4 go.
        // An out-of-range span throws.
        mHandler.post(()-> {
            mDatas.subList(position,position+count).clear();
            notifyItemRangeRemoved(position,count);
        });
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is the layout id, so onCreateViewHolder receives a layout id as viewType.
        return getItemViewLayoutId(position);
    }

    /**
     * 指定的ViewType  如果是唯一的，则一个ViewType 代表一种Item类型
     * @param position
     * @return
     */
    public abstract int getItemViewLayoutId(int position);

    @NonNull
    @Override
    public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) ;

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // 实现数据绑定
        holder.onBind();
    }

    /**
     * 更新内容  为了避免直接调用 onBindViewHolder方法而产生的闪烁现象
     * @param holder
     * @param position
     * @param payloads
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        // itemData is set before either branch. The two-argument overload does not set it itself.
        holder.itemData  = mDatas.get(position);
        if (payloads.isEmpty()){
            // 更新全部
            onBindViewHolder(holder,position);
        }else{
            // 只更新一部分
            for (Object payload: payloads) {
                // Payloads are applied one by one, in the order given.
                holder.onBind(payload);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return mDatas.size();
    }

    /**
     * 根据比较器对集合中元素进行重新排序
     *
     * @param comparator 比较器
     */
    public void sortData(Comparator<? super DATA> comparator) {
        // Reported as a change of every row rather than as moves.
        mHandler.post(()-> {
            Collections.sort(mDatas, comparator);
            notifyItemRangeChanged(0,mDatas.size());
        });
    }
}
