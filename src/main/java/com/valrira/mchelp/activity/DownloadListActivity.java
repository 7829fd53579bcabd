/*
 * Shows video downloads as one vertical list split into an in-progress section and a finished
 * section, or a blank placeholder when there are none. initView creates the backing list and
 * adapter and attaches them to the RecyclerView. initListener then asks a VideoDownloadManager for
 * both groups and fills the list with a header item before each group.
 */
package com.valrira.mchelp.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.RvDownloadListAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.bean.VideoDownloadInfo;
import com.valrira.mchelp.utils.DensityUtils;
import com.valrira.mchelp.utils.DividerItemDecoration;
import video.download.VideoDownloadManager;

import java.util.LinkedList;

public class DownloadListActivity extends BaseActivity {

    @BindView(R.id.rv_download)
    RecyclerView rvDownload;
    @BindView(R.id.fl_blank)
    FrameLayout flBlank;
    RvDownloadListAdapter adapter;
    /**
     * Owned here and handed to the adapter at construction. initListener appends to it, so
     * initView must have run first or this is still null.
     */
    private LinkedList<VideoDownloadInfo>downloadItems;
    @Override
    public int getLayoutId() {
        return R.layout.activity_download_list;
    }

    @Override
    public void initView() {
        downloadItems=new LinkedList<>();
        adapter=new RvDownloadListAdapter(context,downloadItems,rvDownload);
        rvDownload.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
        rvDownload.addItemDecoration(new DividerItemDecoration(context,1, DensityUtils.dp2px(context,10.0F), ContextCompat.getColor(context,R.color.divider_ededed)));
        rvDownload.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        VideoDownloadManager videoDownloadManager=new VideoDownloadManager(this);
      LinkedList<VideoDownloadInfo>downloading=videoDownloadManager.getDownloadings();
        LinkedList<VideoDownloadInfo> downed=videoDownloadManager.getFinished();
       // The placeholder shows only when both groups are empty. If either group has items, both
       // section headers are added, so one finished item with nothing downloading gives header,
       // header, item.
       if(downloading.size()==0&&downed.size()==0){
            flBlank.setVisibility(View.VISIBLE);
       }else {
           flBlank.setVisibility(View.GONE);
           // header item for the downloading section
           VideoDownloadInfo downloadInfo=new VideoDownloadInfo();
           downloadInfo.setFlag(0);
           downloadItems.add(downloadInfo);
           // Order is fixed: for 2 downloading and 3 finished, the list holds 7 entries: header
           // (flag 0), the 2, header (flag 2), the 3.
           downloadItems.addAll(downloading);
           // header item for the finished section
           VideoDownloadInfo downlodedInfo=new VideoDownloadInfo();
           downlodedInfo.setFlag(2);
           downloadItems.add(downlodedInfo);
           downloadItems.addAll(downed);
           adapter.replaceAll2(downloadItems);
       }
    }

    @Override
    public void initData() {

    }
}
