/*
 * Shows the selected station's name, stcp value and three numeric fields, and offers a sheet menu
 * for choosing, editing, creating or deleting stations. The current StationEntity lives in
 * stationEntity. Its id is kept in SharedPreferences under LAST_STATION_ID, so onActivityCreated
 * can reload it from the Room DAO when the fragment is created again. Every path that changes the
 * selection ends in onUpdateStation, which updates the field, the stored id and the bound views
 * together. Hosts reach the menu through showFunMenu.
 */
package com.bravodex.radarflow.station;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;
import com.bravodex.radarflow.SpKey;
import com.bravodex.radarflow.data.room.AppDatabase;
import com.bravodex.radarflow.data.room.bean.StationEntity;
import com.bravodex.radarflow.databinding.FragmentStationBinding;
import com.bravodex.radarflow.dialogfragment.EditStationDialogFragment;
import com.syvoria.common.rxComponet.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class StationFragment extends RxFragment implements FunInterface {

    FragmentStationBinding binding;

    StationEntity stationEntity;

    /**
     * Menu entries built in onCreate; their order fixes the indices that showFunMenu branches on.
     */
    private List<TieBean> tieBeans;
    /**
     * Asks for confirmation before deleting and needs a selected station. The delete runs in the
     * dialog's onNegative callback, while onPositive does nothing. After the delete,
     * onUpdateStation(null) clears the selection, the stored id and the views.
     */
    private void deleteStation() {
        if (stationEntity==null){
            ToastUtils.showShort("当前没有选择站点");
        }else{
            DialogUIUtils.showAlert(getActivity(), "删除站点 " + stationEntity.getName(), "删除站点将会同时删除该站点下断面信息", "", "", "取消", "确定删除",true, true, new DialogUIListener() {
                @Override
                public void onNegative() {
                    AppDatabase.singleInstance().stationEntityDao().delete(stationEntity);
                    onUpdateStation(null);
                }

                @Override
                public void onPositive() {

                }
            }).show();
        }
    }

    // 恢复上次选择的站点
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // super runs first, so RxFragment emits its activity-created code before the restore. The
        // views already exist because onCreateView has run by now. With no stored id the lookup
        // uses 0L, and whatever the DAO returns, null included, goes to onUpdateStation.
        super.onActivityCreated(savedInstanceState);
        onUpdateStation(AppDatabase.singleInstance().stationEntityDao().getStationEntityById(SPUtils.getInstance().getLong(SpKey.LAST_STATION_ID, 0L)));
    }

    public StationEntity getCurrentStationEntity(){
        return this.stationEntity;
    }

    /**
     * Single place that applies a selection; null means no station.
     */
    public void onUpdateStation(StationEntity entity){
        this.stationEntity = entity;
        if (entity==null){
            // Storing 0L makes the next restore look up id 0, the same default used when the key
            // is missing. The true flag makes SPUtils commit the write at once instead of applying
            // it later.
            SPUtils.getInstance().put(SpKey.LAST_STATION_ID,0L,true);
            // INVISIBLE rather than GONE keeps the layout's space while hidden.
            binding.tvStationName.setVisibility(View.INVISIBLE);
            binding.tvStationStcp.setVisibility(View.INVISIBLE);
            binding.tvLeft3.setText("");
            binding.tvRight3.setText("");
            binding.tvMid3.setText("");
        }else{
            // getId() must be non-null here, since it is unboxed to be stored.
            SPUtils.getInstance().put(SpKey.LAST_STATION_ID,entity.getId().longValue(),true);
            binding.tvStationName.setVisibility(View.VISIBLE);
            binding.tvStationName.setText(entity.getName());
            binding.tvStationStcp.setVisibility(View.VISIBLE);
            binding.tvStationStcp.setText(entity.getStcp());
            // Appending "" turns each value into text, so setText receives a CharSequence.
            binding.tvLeft3.setText(entity.getL()+"");
            binding.tvRight3.setText(entity.getR()+"");
            binding.tvMid3.setText(entity.getM()+"");
        }
    }

    /**
     * Opens the edit dialog for the current station. A change reloads the entity by id and
     * reselects it, and a delete request goes through the same confirmation as deleteStation.
     */
    private void toEditStation() {
        if (stationEntity==null){
            ToastUtils.showShort("当前没有选择站点");
            return;
        }
        EditStationDialogFragment.editInstance(stationEntity.getId(),new EditStationDialogFragment.Listener() {
            @Override
            public void onStationChange(long id) {
                onUpdateStation(AppDatabase.singleInstance().stationEntityDao().getStationEntityById(id));
            }

            @Override
            public void onStationDelete() {
                deleteStation();
            }
        }).show(getParentFragmentManager(  ),"EditStationDialogFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 0 selects, 1 edits and 2 creates; showFunMenu matches on these positions, so
        // reordering here needs the same change there.
        tieBeans = new ArrayList<>();
        tieBeans.add(new TieBean("选择站点"));
        tieBeans.add(new TieBean("编辑当前站点"));
        tieBeans.add(new TieBean("新建站点"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentStationBinding.inflate(inflater, container, false);
        return binding.getRoot(  );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 对外使用的功能函数
     */
    @Override
    public void showFunMenu() {
        DialogUIUtils.showSheet(getActivity(),tieBeans, "取消", new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int which) {
                // Lists every stored station by name in DAO order, so a position in the inner
                // sheet indexes stationEntities directly.
                if (which==0){
                    List<StationEntity> stationEntities = AppDatabase.singleInstance().stationEntityDao().getAll();
                    if (stationEntities.size()==0){
                        ToastUtils.showLong("请先创建站点");
                        return;
                    }
                    ArrayList<TieBean> list = new ArrayList<> (  );
                    for (StationEntity entity : stationEntities) {
                        list.add (new TieBean (entity.getName()));
                    }
                    // The inner which shadows the outer one. For example, with stations A and B,
                    // tapping the second row gives which 1 and selects B.
                    DialogUIUtils.showSheet(getActivity(),list, "取消", new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence text, int which) {
                            onUpdateStation (stationEntities.get(which));
                        }
                    }).show();
                }else if (which==1){
                    toEditStation();
                }else if (which==2){
                    // A newly saved station is loaded by its id and becomes the selection; a
                    // delete callback from this dialog does nothing.
                    EditStationDialogFragment.newInstance(new EditStationDialogFragment.Listener() {
                        @Override
                        public void onStationChange(long id) {
                            onUpdateStation(AppDatabase.singleInstance().stationEntityDao().getStationEntityById(id));
                        }

                        @Override
                        public void onStationDelete() {

                        }
                    }).show(getParentFragmentManager(  ),"EditStationDialogFragment");
                }
            }
        }).show();
    }
}
