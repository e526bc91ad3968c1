/*
 * Full-screen dialog that lists every saved measurement run and exports runs to a Z0G text file.
 * onCreateView loads all runs from the database into the adapter. Export first asks for storage
 * permission, then chains sheets and pickers through StationPickListener, StartTimePickListener,
 * EndTimePickListener and ParamTypePickListener, ending in exportFile with the station, start, end
 * and parameter type. exportFile writes a header line and a block of time/value pairs, then offers
 * to share the file.
 */
package com.bravodex.radarflow.dialogfragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.bravodex.radarflow.App;
import com.bravodex.radarflow.R;
import com.bravodex.radarflow.ViewClickRouter;
import com.bravodex.radarflow.cal.CalClickDispatcher;
import com.bravodex.radarflow.data.room.AppDatabase;
import com.bravodex.radarflow.data.room.bean.StationEntity;
import com.bravodex.radarflow.data.room.bean.TimesEntity;
import com.bravodex.radarflow.databinding.TimesSearchDialogBinding;
import com.syvoria.common.ui.view.recycleView.BaseRecyclerAdapter;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIListener;
import com.syvoria.common.ui.view.recycleView.BaseViewHolder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimesSearchDialogFragment extends DialogFragment {


    TimesSearchDialogBinding binding;

    public TimesSearchDialogFragment() {
    }

    public static TimesSearchDialogFragment newInstance() {
        TimesSearchDialogFragment fragment = new TimesSearchDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, com.bravodex.radarflow2.R.style.FullScreenTheme);
        getArguments();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window starts unfocusable; onResume clears the flag after setting the decor view's
        // system UI visibility, so focus returns only after that step.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().getAttributes().windowAnimations = R.style.FragmentDialogAnimation;
        binding = TimesSearchDialogBinding.inflate(inflater, container, false);
        binding.btnClose.setOnClickListener(new CalClickDispatcher(2, this));
        binding.btnExport.setOnClickListener(new ViewClickRouter(4, this));

        binding.rvSearchResult.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvSearchResult.setEmptyView(com.bravodex.radarflow2.R.layout.common_empty_data_view);
        // The adapter must exist before loadTimesEntities below, which fills it.
        myAdapter = new SearchResultAdapter(this);
        binding.rvSearchResult.setAdapter(myAdapter);
        binding.rvSearchResult.setItemAnimator(new DefaultItemAnimator());
        loadTimesEntities();
        return binding.getRoot();
    }

    public void back(View view) {
        // The dialog is cancelled rather than dismissed, so any cancel listener on the dialog runs
        // as well.
        getDialog().cancel();
    }


    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().getDecorView().setSystemUiVisibility(3846);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    public void exportClick(View view) {
        // Export starts only once storage permission is granted; a denial shows a toast and
        // nothing is written.
        PermissionUtils.permission("STORAGE").callback(new PermissionUtils.SimpleCallback() {


            @Override
            public void onGranted() {
                export();
            }


            @Override
            public void onDenied() {
                ToastUtils.showShort("没有文件访问权限");

            }
        }).request();


    }


    private void export() {
        // Sheet rows follow the DAO's station order, and StationPickListener indexes the same
        // list, so both orders must stay equal; an empty station list gives an empty sheet.
        List<StationEntity> stationEntities = AppDatabase.singleInstance().stationEntityDao().getAll();

        List<TieBean> list = new ArrayList<>();
        for (StationEntity station : stationEntities) {
            list.add(new TieBean(station.getName()));
        }
        DialogUIUtils.showSheet(getActivity(), list, "请选择站点",
                new StationPickListener(this, stationEntities)
        ).show();
    }


    /**
     * Writes the runs of one station between startTime and endTime to a new Z0G file. pickKind 0
     * writes water level and 1 writes discharge.
     */
    final void exportFile(String stcp, String station, String startTime, String endTime, int pickKind) {


        // Runs are selected by station name and the picked date strings; stcp appears only in the
        // header. An empty result stops with a toast before any file is created.
        List<TimesEntity> timesEntities = AppDatabase.singleInstance().timesEntityDao().getTimesEntity(station, startTime, endTime);
        if (timesEntities.size() == 0) {
            ToastUtils.showShort("没有数据");
            return;
        }


        // For example, station S with start a and end b gives Sa至b整编.Z0G in the App.DIR_Z0G folder
        // under external storage.
        String fileName = station + startTime + "至" + endTime + "整编.Z0G";
        String fullPath = PathUtils.getExternalStoragePath() + File.separator + App.DIR_Z0G + File.separator + fileName;
        if (FileUtils.isFileExists(fullPath)) {
            // Pick the first free "name(n).Z0G"
            String fileNameSuf = "(*).Z0G";

            // If X.Z0G exists, the names X(1).Z0G, X(2).Z0G and so on are tried up to X(999).Z0G,
            // and the first free one is created and used. If all are taken, fullPath keeps the
            // existing name and the writer below overwrites it.
            for (int i = 1; i < 1000; i++) {

                String newName = fullPath.replace(".Z0G", fileNameSuf.replace("*", (i + "")));
                if (!FileUtils.isFileExists(newName)) {
                    FileUtils.createOrExistsFile(newName);
                    fullPath = newName;
                    break;
                }
            }
        } else {
            FileUtils.createOrExistsFile(fullPath);
        }
        BufferedWriter fileWriter = null;
        try {
            // FileWriter without append truncates the file, whichever branch above chose the path.
            fileWriter = new BufferedWriter(new FileWriter(fullPath));
            // Header line: the tag, then the first four characters of startTime as the year and
            // the station code, each padded to 12 columns, then 0 and a closing brace. startTime
            // must have at least four characters.
            fileWriter.write("Z0G01={   ");
            fileWriter.write(format12(startTime.substring(0, 4)));
            fileWriter.write(format12(stcp));
            fileWriter.write("0");
            fileWriter.write(" }");
            fileWriter.write("\r\n");


            // Opens the data block: Z0G09 for water level, or Z0G0608 with a leading 1 for
            // discharge. Any other pickKind writes no opener and no values.
            if (pickKind == 0) {
                fileWriter.write("Z0G09={");

            } else if (pickKind == 1) {
                fileWriter.write("Z0G0608={ 1");
            }


            String lastTime = "";
            for (int i = 0; i < timesEntities.size(); i++) {

                // Six time/value pairs per line
                if (i % 6 == 0) {
                    // Each group of six starts with CRLF and ten spaces, so the first pair also
                    // starts on its own line below the opener.
                    fileWriter.write("\r\n");
                    fileWriter.write("          ");
                }

                TimesEntity currentTimesEntity = timesEntities.get(i);


                // Each time is written as only the fields that differ from the previous run's
                // start. For the first run lastTime is empty, so no earlier date parses and
                // getDifString gets null, writing MMddHH.mm.
                String timeStr = getDifString(TimeUtils.string2Date(lastTime), TimeUtils.string2Date(currentTimesEntity.getStartTime()));
                fileWriter.write(format12(timeStr));

                if (pickKind == 0) {
                    String waterLevel = currentTimesEntity.getFlowCalculation().getEwl().toPlainString();
                    fileWriter.write(format12(waterLevel));

                } else if (pickKind == 1) {
                    // A run with no rows has no discharge; its value is left blank.
                    String discharge = currentTimesEntity.getFlowCalculation().getQ() == null ? "" : currentTimesEntity.getFlowCalculation().getQ().toPlainString();
                    fileWriter.write(format12(discharge));
                }
                // Runs are written in the order the DAO returns them, and each time is compared
                // with the one written just before it.
                lastTime = currentTimesEntity.getStartTime();
            }

            fileWriter.write("}");

            fileWriter.write("\r\n");

            // Closing here writes everything out before the alert offers the file; closeIO in
            // finally covers the path where a write throws.
            fileWriter.flush();
            fileWriter.close();

            // Effectively final copy of fullPath, which is reassigned above, so the anonymous
            // listener can capture it.
            String path = fullPath;
            // onNegative holds the share action; onPositive does nothing.
            DialogUIUtils.showAlert(getActivity(), "导出成功", "路径：" + fullPath, "", "", "知道了", "发送",
                    false,
                    false
                    , new DialogUIListener() {
                        @Override
                        public void onPositive() {

                        }

                        @Override
                        public void onNegative() {

                            File theOpenFile = new File(path);
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            boolean isIntentSafe;
                            String fileName = theOpenFile.getName().trim();
                            int dotIndex = fileName.lastIndexOf('.');
                            // With the .Z0G suffix the extension is Z0G; a name without a dot
                            // would give the whole name, since lastIndexOf returns -1.
                            String extension = fileName.substring(dotIndex + 1);
                            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                            if (TextUtils.isEmpty(type)) {
                                type = "*/*";
                            }
                            Uri contentUri = UriUtils.file2Uri(theOpenFile);
                            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                            intent.setType(type);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Intent destIntent = Intent.createChooser(intent, theOpenFile.getName());
                            // The chooser intent is checked for a matching activity first; with
                            // none, a toast is shown instead of starting it.
                            List<ResolveInfo> resInfo = Utils.getApp().getPackageManager().queryIntentActivities(destIntent, PackageManager.MATCH_DEFAULT_ONLY);
                            isIntentSafe = resInfo.size() > 0;
                            if (isIntentSafe) {
                                ActivityUtils.startActivity(destIntent);
                            }
                            if (!isIntentSafe) {
                                ToastUtils.showLong(com.bravodex.radarflow2.R.string.no_app_open);
                            }
                        }
                    }).show();


        } catch (IOException e) {


            // Any write error shows a generic toast; the file created above is left in place,
            // possibly partly written.
            ToastUtils.showShort(com.bravodex.radarflow2.R.string.unknown_error);

        } finally {
            CloseUtils.closeIO(fileWriter);
        }
    }


    /**
     * Left-justifies to 12 characters: 12.5 becomes 12.5 followed by eight spaces. Longer values
     * are written whole, not cut.
     */
    public String format12(String s) {
        return String.format("%-12s", s);

    }

    // Formats dateEnd with only the leading fields that differ from dateBegin
    public String getDifString(Date dateBegin, Date dateEnd) {
        // Example: when both dates share year and month but differ in day, the result is ddHH.mm.
        // A different year gives yyyyMMddHH.mm, and a null dateBegin gives MMddHH.mm without the
        // year.
        SimpleDateFormat simpleDateFormat;
        if (dateBegin == null) {
            simpleDateFormat = new SimpleDateFormat("MMddHH.mm");
        } else {
            if (isSameDate(dateBegin, dateEnd, "yyyy")) {
                // Fields are compared from the year down, so each inner check runs only when all
                // larger fields already match.
                if (isSameDate(dateBegin, dateEnd, "MM")) {
                    if (isSameDate(dateBegin, dateEnd, "dd")) {
                        // Both branches give HH.mm, so an identical time also writes hour and
                        // minute.
                        if (isSameDate(dateBegin, dateEnd, "HH:mm")) {
                            simpleDateFormat = new SimpleDateFormat("HH.mm");
                        } else {
                            simpleDateFormat = new SimpleDateFormat("HH.mm");
                        }
                    } else {
                        simpleDateFormat = new SimpleDateFormat("ddHH.mm");
                    }
                } else {
                    simpleDateFormat = new SimpleDateFormat("MMddHH.mm");
                }
            } else {
                simpleDateFormat = new SimpleDateFormat("yyyyMMddHH.mm");
            }
        }
        return simpleDateFormat.format(dateEnd);
    }

    /**
     * Compares only the fields in the pattern, using the default time zone.
     */
    public boolean isSameDate(Date date1, Date date2, String pattern) {

        // Each call formats both dates with a new SimpleDateFormat; for example, pattern MM
        // matches two dates in the same month of different years.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        String dateOne = dateFormat.format(date1);
        String dateTwo = dateFormat.format(date2);
        return dateOne.equals(dateTwo);
    }


    /**
     * Filled by loadTimesEntities; rows remove themselves from it after a delete.
     */
    BaseRecyclerAdapter<TimesEntity, BaseViewHolder<TimesEntity>> myAdapter;

    /**
     * Loads every saved run in one query when the view is created; deletions update the adapter
     * directly instead of reloading.
     */
    private void loadTimesEntities() {
        List<TimesEntity> currentData = AppDatabase.singleInstance().timesEntityDao().getTimesEntityAll();
        myAdapter.refreshData(currentData);
    }

}
