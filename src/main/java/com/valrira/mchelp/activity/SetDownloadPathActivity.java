/*
 * Lets the user choose where downloaded videos are stored. initView builds the choices: an
 * external SD card entry only when Polyv's mount info reports a non-empty path, then always
 * internal storage. It passes the saved DOWNLOAD_PATH, or "none" if unset, to the adapter as the
 * current selection. Tapping an entry creates mchelp/VideoDownload under that path if needed,
 * points the Polyv SDK client at it, saves the path and marks it selected in the adapter.
 */
package com.valrira.mchelp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.StorageListAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.bean.StorageBean;
import com.valrira.mchelp.utils.PrefsUtils;
import com.valrira.mchelp.view.TopBar;
import com.easefun.polyvsdk.PolyvDevMountInfo;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SetDownloadPathActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.listView_storage)
    ListView listViewStorage;

    private List<StorageBean> storageList;
    private StorageListAdapter storageAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_changepath;
    }

    @Override
    public void initView() {
        storageList = new ArrayList<>();
        PolyvDevMountInfo devMountInfo=PolyvDevMountInfo.getInstance();
        // The SD card is listed only when its path is non-empty, so the list holds one or two
        // entries and internal storage is always last.
        if (!TextUtils.isEmpty(devMountInfo.getExternalSDCardPath())){
            StorageBean bean = new StorageBean();
            bean.setStorageName("SD卡");
            bean.setStoragePath(devMountInfo.getExternalSDCardPath()); //外部SD卡目录
            bean.setTotalSize(devMountInfo.getSDCardTotalSpace());
            bean.setAvaSize(devMountInfo.getSDCardAvailSpace());
            storageList.add(bean);
        }

        StorageBean internalBean = new StorageBean();
        internalBean.setStorageName("内部存储");
        internalBean.setStoragePath(devMountInfo.getInternalSDCardPath()); //内部SD卡目录
        // Internal sizes come from static helpers, while the SD card sizes come from the
        // mount-info instance.
        internalBean.setTotalSize(PolyvDevMountInfo.getTotalInternalMemorySize());
        internalBean.setAvaSize(PolyvDevMountInfo.getAvailableInternalMemorySize());
        storageList.add(internalBean);

        // The stored path is used only to mark which entry is selected; "none" matches no entry,
        // so nothing is marked on a first visit.
        storageAdapter = new StorageListAdapter(this,storageList,(String) PrefsUtils.get(context,"DOWNLOAD_PATH","none"));
        listViewStorage.setAdapter(storageAdapter);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        listViewStorage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = storageList.get(position).getStoragePath();
                PolyvSDKClient client=PolyvSDKClient.getInstance();
                // Downloads go into a fixed sub-folder of the chosen root, e.g. root "/sdcard"
                // gives "/sdcard/mchelp/VideoDownload".
                File file=new File(path+"/mchelp/VideoDownload");
                if (!file.exists()){
                    // mkdirs creates any missing parent folders; its boolean result is not
                    // checked, so the SDK is given the folder either way.
                    file.mkdirs();
                }
                client.setDownloadDir(file);
                // The root path is saved rather than the sub-folder, so it matches getStoragePath
                // when the adapter marks the selection next time.
                PrefsUtils.put(context, "DOWNLOAD_PATH", path);

                storageAdapter.setSelectedPath(path);
            }
        });
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("设置下载路径页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("设置下载路径页面");
        super.onPause();
    }
}
