/*
 * Lists the files in the App.DIR_SHEET folder under external storage and filters them by name as
 * the user types. After storage permission is granted, getFiles stores the listing in foundFiles
 * and shows it. Every text change then streams foundFiles through an RxJava filter on an io thread
 * and hands the matches to the adapter on the main thread. The action button's label doubles as
 * state: it reads cancel while the query is empty and query otherwise, and onClick closes the
 * screen only for the cancel label.
 */
package com.bravodex.radarflow.other;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bravodex.radarflow.App;
import com.bravodex.radarflow.R;
import com.bravodex.radarflow.ViewClickRouter;
import com.bravodex.radarflow.databinding.ActivityFileSearchBinding;
import com.bravodex.radarflow.device.DeviceClickListener;
import com.syvoria.common.ui.activity.BaseActivity;
import com.syvoria.common.ui.view.recycleView.BaseRecyclerAdapter;
import com.syvoria.common.ui.view.recycleView.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class FileSearchActivity extends BaseActivity {
    ActivityFileSearchBinding binding;
    BaseRecyclerAdapter<File, BaseViewHolder<File>> myAdapter;
    /**
     * Holds the full, unfiltered listing. It starts empty, so typing before permission is granted
     * matches nothing, and getFiles replaces it rather than merging into it.
     */
    List<File> foundFiles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFileSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbar);
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        binding.btnAction.setOnClickListener(new ViewClickRouter(5, this));
        binding.btnBack.setOnClickListener(new DeviceClickListener(this, 1));

        binding.rvSearchResult.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter keeps this activity so its rows can open dialogs against it.
        myAdapter = new SearchResultAdapter(this);
        binding.rvSearchResult.setAdapter(myAdapter);
        binding.rvSearchResult.setItemAnimator(new DefaultItemAnimator());

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String query = editable.toString();
                // Filter the found files by name off the main thread, then show the matches
                Observable.fromIterable(foundFiles).filter(e -> {
                    // An empty query matches every file, which restores the full list.
                    if(TextUtils.isEmpty(query)){
                        runOnUiThread(()-> binding.btnAction.setText("取消"));

                        return true;
                    }else{
                        runOnUiThread(()->binding.btnAction.setText("查询"));
                    }
                    // Case-sensitive substring match on the file name only, e.g. query "xls"
                    // matches "a.xls" but "XLS" does not.
                    return e.getName().contains(query);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<File>() {
                            // Matches accumulate here and are handed over once in onComplete, so
                            // the list refreshes once per keystroke rather than once per file.
                            List<File> temp = new ArrayList<>();
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(File file) {
                                temp.add(file);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                myAdapter.refreshData(temp);
                            }
                        });





            }
        });
        getFiles();

    }

    private void getFiles() {
        PermissionUtils.permission("STORAGE").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // A null result from listFilesInDir becomes an empty list, so neither the filter
                // nor the adapter ever sees null.
                List<File> files = FileUtils.listFilesInDir(new File(PathUtils.getExternalStoragePath(), App.DIR_SHEET));
                if(files == null){
                    files = new ArrayList<>();
                }
                foundFiles = files;
                myAdapter.refreshData(files);
            }

            @Override
            public void onDenied() {

            }
        }).request();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && BarUtils.isSupportNavBar()) {
            BarUtils.setNavBarVisibility(this, false);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_action:

                // The branch is chosen by the visible label, so these strings must match exactly
                // those set in afterTextChanged. The query label does nothing here because
                // filtering already happens as the text changes.
                switch (((Button) v).getText().toString()){
                    case "查询":

                        break;
                    case "取消":
                        finish();
                        break;
                }


                break;
        }
    }
}
