/*
 * Shows in-progress and finished video downloads in one RecyclerView, picking each row's layout
 * from the item's flag. Downloading rows attach listeners to the Polyv downloader for the item's
 * vid and bitrate. Those listeners write progress into the item and the download store, then
 * refresh the row with a payload-only rebind. On success the item is flagged finished, moved from
 * the downloading store to the finished store, and moved to the end of the list. Finished rows
 * offer delete and play, and play checks an optional deadline before opening VideoFullActivity.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.VideoFullActivity;
import com.valrira.mchelp.bean.VideoDownloadInfo;
import com.valrira.mchelp.utils.TimeUtils;
import com.valrira.mchelp.view.IconTextView;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import video.download.VideoDownloadManager;

public class RvDownloadListAdapter extends HeaderListAdapter<VideoDownloadInfo,RecyclerView.ViewHolder> {

    /**
     * Passed to every progress and start listener as a weak reference; a listener stops touching
     * views once this or its holder has been collected.
     */
    private RecyclerView recyclerView;
    /**
     * Static, so all adapter instances and listeners share whichever store the most recent
     * constructor fetched; listeners keep writing to it even after their views are gone.
     */
    private static VideoDownloadManager downloadDao;
    public RvDownloadListAdapter(Context context, List<VideoDownloadInfo> items, RecyclerView recyclerView) {
        super(context, items);
        this.recyclerView= recyclerView;
        downloadDao = VideoDownloadManager.getInstance(context);
    }

    /**
     * Flag 0 is the downloading header, 1 a downloading row, 2 the finished header, and 3 a
     * finished row.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getFlag();
    }


    /**
     * Must agree with getItemViewType. Any flag other than 0, 1 or 2 gets a finished-row holder,
     * but onBindViewHolder only fills rows flagged 1 or 3.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType==0){
            return new HeaderViewHolder(inflater.inflate(R.layout.adapter_downloading_head, parent, false));

        }else if (viewType==1){
            return new DownloadingHolder(inflater.inflate(R.layout.item_list_downloading, parent, false));

        }else if (viewType==2){
            return new HeaderViewHolder(inflater.inflate(R.layout.adapter_download_finish_head,parent,false));
        }
        return new DownloadFinishHolder(inflater.inflate(R.layout.item_list_download_finish,parent,false));
    }

    /**
     * With no payload this falls back to a full bind. Otherwise only the first payload is read and
     * unboxed to int, and 4 refreshes just the percent text and bar. That is the payload
     * DownloadProgressListener.onDownload sends, and the cast assumes the row is a downloading
     * row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position);
        } else {
            if ((int) payloads.get(0) == 4) {
                DownloadingHolder holder = (DownloadingHolder) viewHolder;
                holder.tvRate.setText(items.get(position).getPercent() + "%");
                holder.progressDownload.setProgress(items.get(position).getPercent());
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        int viewType = getItemViewType(position);
        final VideoDownloadInfo info = items.get(position);

        if (viewType==1){
            final PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(),info.getBitrate());
            DownloadingHolder holder = (DownloadingHolder) viewHolder;
            holder.tvTitle.setText(info.getTitle());
            // The duration text is parsed as a float and truncated to whole seconds, so "125.7"
            // becomes 125; a null or non-numeric duration throws here.
            int s = (int) Float.parseFloat(info.getDuration());
            holder.tvTime.setText("时长："+ TimeUtils.formatTime(s));
            holder.tvSize.setText("大小："+ Formatter.formatFileSize(context,info.getFilesize()));
            holder.tvRate.setText(info.getPercent()+"%");
            holder.tvQNum.setText(info.getQ_num()+"题");
            holder.progressDownload.setProgress(info.getPercent());
            // The label starts out mirroring the downloader's state; DownloadToggleClickListener
            // later reads this label, not the downloader, to choose between start and stop.
            if (downloader.isDownloading()){
                holder.btnDownload.setText(context.getString(R.string.pause));
            }else {
                holder.btnDownload.setText(context.getString(R.string.start));
            }
            //开始暂停
            holder.btnDownload.setOnClickListener(new DownloadToggleClickListener(info));

            // Must run on every bind so the downloader's callbacks reach the holder now showing
            // this item.
            holder.bindDownloader(position,downloader,info);
            //删除
            holder.iconDelete.setOnClickListener(new DeleteRecordClickListener(info));

        }else if (viewType==3){
            DownloadFinishHolder holder = (DownloadFinishHolder) viewHolder;
            holder.tvTitle.setText(info.getTitle());
            // Same truncation as downloading rows: the float text is cut to whole seconds.
            int s = (int) Float.parseFloat(info.getDuration());
            holder.tvTime.setText("时长："+TimeUtils.formatTime(s));
            holder.tvSize.setText("大小："+ Formatter.formatFileSize(context,info.getFilesize()));
            holder.tvQNum.setText(info.getQ_num()+"题");
            //删除
            holder.iconDelete.setOnClickListener(new DeleteClickListener(info));
            //播放
            holder.btnPlay.setOnClickListener(new PlayClickListener(info));

        }
    }


    /**
     * 已下载完成的视频条目
     */
    public class DownloadFinishHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_q_num)
        TextView tvQNum;
        @BindView(R.id.tv_size)
        TextView tvSize;

        @BindView(R.id.layout_play)
        RelativeLayout layoutPlay;
        @BindView(R.id.icon_delete)
        IconTextView iconDelete;
        @BindView(R.id.btn_play)
        Button btnPlay;

        public DownloadFinishHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Delete for finished rows. It removes the local video through the downloader, then the
     * finished record, then the first list entry equal to info, and redraws the whole list.
     */
    private class DeleteClickListener implements View.OnClickListener {

        private VideoDownloadInfo info;

        public DeleteClickListener(VideoDownloadInfo info) {

            this.info = info;
        }

        @Override
        public void onClick(View view) {
            final PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(),info.getBitrate());
            downloader.deleteVideo();
            downloadDao.deleteFinished(info);
            items.remove(info);
            notifyDataSetChanged();
        }
    }


    /**
     * Delete for downloading rows: same order as DeleteClickListener, but the record is removed
     * from the downloading store.
     */
    private class DeleteRecordClickListener implements View.OnClickListener {

        private VideoDownloadInfo info;

        public DeleteRecordClickListener(VideoDownloadInfo info) {
            this.info = info;
        }

        @Override
        public void onClick(View view) {
            final PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(),info.getBitrate());
            downloader.deleteVideo();
            downloadDao.deleteDownloading(info);
            items.remove(info);
            notifyDataSetChanged();
        }
    }

    private class DownloadToggleClickListener implements View.OnClickListener {

        private VideoDownloadInfo info;

        public DownloadToggleClickListener(VideoDownloadInfo info) {
            this.info = info;
        }

        /**
         * The button's label is the only state read here. A label equal to R.string.start starts
         * the download and flips to pause; a label equal to R.string.pause stops it and flips to
         * start; any other label does nothing.
         */
        @Override
        public void onClick(View view) {
            Button btn = (Button) view;
            final PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(),info.getBitrate());

            if (btn.getText().equals(context.getString(R.string.start))) {
                btn.setText(context.getString(R.string.pause));
                downloader.start(context);
            } else if (btn.getText().equals(context.getString(R.string.pause))) {
                btn.setText(context.getString(R.string.start));
                downloader.stop();
            }
        }
    }

    private class PlayClickListener implements View.OnClickListener {

        private VideoDownloadInfo info;

        public PlayClickListener(VideoDownloadInfo info) {
            this.info = info;
        }

        /**
         * All three playing branches put the same title, pl_id (the vid), isFromLocal true,
         * canShare false and canSelectBitrate false; only the empty-deadline branch also puts
         * canShowDanmu false.
         */
        @Override
        public void onClick(View view) {
            String deadline = info.getDeadline();
            // A null deadline means the video never expires and goes straight to the final branch.
            if (deadline != null) {
                Log.i("deadline", deadline);
                // An empty deadline is also treated as no expiry and plays at once.
                if (info.getDeadline().equals("")) {
                    String vid = info.getVid();
                    String title = info.getTitle();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("pl_id", vid);
                    bundle.putBoolean("isFromLocal", true);
                    bundle.putBoolean("canShare", false);
                    bundle.putBoolean("canSelectBitrate", false);
                    bundle.putBoolean("canShowDanmu", false);
                    Intent intent = new Intent(context, VideoFullActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    //截止时间晚于当前时间才可播放
                    String now = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
                    // Dashes are swapped for slashes so a dash-separated deadline gets the same
                    // yyyy/MM/dd layout as now before both go through the Date(String)
                    // constructor, which throws IllegalArgumentException on text it cannot parse.
                    String deadlineStr = info.getDeadline().replaceAll("-", "/");
                    Date deadlineDate = new Date(deadlineStr);
                    // Now is formatted to text and parsed back, so both dates go through the same
                    // parsing at whole-second precision.
                    Date nowDate = new Date(now);
                    // Strictly greater: a deadline equal to the current second counts as expired
                    // and shows the toast.
                    if (deadlineDate.getTime() - nowDate.getTime() > 0L) {
                        String vid = info.getVid();
                        String title = info.getTitle();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("pl_id", vid);
                        bundle.putBoolean("isFromLocal", true);
                        bundle.putBoolean("canShare", false);
                        bundle.putBoolean("canSelectBitrate", false);
                        Intent intent = new Intent(context, VideoFullActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "您此课程已过期，请购买后重新下载", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Log.i("deadline", "不过期");
                String vid = info.getVid();
                String title = info.getTitle();
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("pl_id", vid);
                bundle.putBoolean("isFromLocal", true);
                bundle.putBoolean("canShare", false);
                bundle.putBoolean("canSelectBitrate", false);
                Intent intent = new Intent(context, VideoFullActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Holds weak references to the list and the holder, plus a strong reference to the item.
     * Progress therefore keeps being saved while the UI updates stop once the views are collected.
     */
    private class DownloadProgressListener implements IPolyvDownloaderProgressListener{
        private WeakReference<RecyclerView> viewRef;
        private WeakReference<DownloadingHolder> holderRef;
        private VideoDownloadInfo info;
        private int position;
        DownloadProgressListener(int position, RecyclerView view, DownloadingHolder holder, VideoDownloadInfo info){
            viewRef= new WeakReference<>(view);
            holderRef = new WeakReference<>(holder);
            this.info=info;
            this.position = position;
        }
        private boolean isViewAlive(){
            return viewRef.get()!=null&&holderRef.get()!=null;
        }
        @Override
        public void onDownload(long current, long total) {
            // Multiplying in long before the int cast avoids overflow on large files, e.g. current
            // 512 and total 2048 give 51200 / 2048 = 25; a total of 0 throws ArithmeticException.
            int percent = (int) (current*100/ total);
            // Saved to the item and the store before any view check, so progress is kept even when
            // the list is gone.
            info.setPercent(percent);
            downloadDao.updatePercent(info.getVid(),info.getBitrate(),percent);
            // The index is looked up on each callback because deletes and moves shift positions
            // after binding; -1 means the item has been removed and the UI is skipped.
            int currentPosition = items.indexOf(info);
            if (isViewAlive() && currentPosition >= 0){
                // The holder may since have been recycled to another item, so the bar is set
                // directly only when it still shows this one; the payload rebind below refreshes
                // whichever holder now shows it.
                if (holderRef.get().getAdapterPosition() == currentPosition) {
                    holderRef.get().progressDownload.setProgress(percent);
                }
                notifyItemChanged(currentPosition,4);
            }

        }

        @Override
        public void onDownloadSuccess() {
            // 100 is always stored, but the flag change and the move between stores happen only
            // while the views are alive; otherwise the record stays in the downloading store at
            // 100.
            info.setPercent(100);
            downloadDao.updatePercent(info.getVid(),info.getBitrate(),100);
            if (isViewAlive()){
                info.setFlag(3);
                downloadDao.deleteDownloadingByVid(info.getVid());
                downloadDao.insertFinished(info);
                // Remove-then-add moves the item to the end of the list, where flag 3 makes it
                // draw with the finished layout.
                items.remove(info);
                items.add(info);
                notifyDataSetChanged();
            }

        }

        @Override
        public void onDownloadFail(PolyvDownloaderErrorReason polyvDownloaderErrorReason) {
            if (isViewAlive()){
                // The toggle listener acts on this label only if it equals the R.string.start
                // text.
                holderRef.get().btnDownload.setText("开始");
            }

        }
    }

    /**
     * Switches the row's button label when the downloader reports that it has started, as long as
     * the list and the holder are still alive.
     */
    private class DownloadStartListener implements IPolyvDownloaderStartListener {
        private WeakReference<RecyclerView> viewRef;
        private WeakReference<DownloadingHolder> holderRef;
        public DownloadStartListener(RecyclerView view,DownloadingHolder holder){
            viewRef= new WeakReference<>(view);
            holderRef = new WeakReference<>(holder);

        }
        private boolean isViewAlive(){
            return viewRef.get()!=null&&holderRef.get()!=null;
        }
        @Override
        public void onStart() {
            if (isViewAlive()){
                // As with the failure reset, the toggle listener acts on this label only if it
                // equals the R.string.pause text.
                holderRef.get().btnDownload.setText("暂停");
            }

        }

    }


    /**
     * Used for flags 0 and 2; nothing is bound to it, so the header layout shows exactly as
     * inflated.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
    public class DownloadingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_rate)
        TextView tvRate;
        @BindView(R.id.progress_download)
        ProgressBar progressDownload;
        @BindView(R.id.btn_download)
        Button btnDownload;
        @BindView(R.id.icon_delete)
        IconTextView iconDelete;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_q_num)
        TextView tvQNum;
        @BindView(R.id.tv_size)
        TextView tvSize;

        public DownloadingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        /**
         * Each call replaces the downloader's earlier listeners, so only the most recently bound
         * holder receives progress, start and failure callbacks.
         */
        public void bindDownloader(int position,PolyvDownloader downloader,VideoDownloadInfo info){
            downloader.setPolyvDownloadProressListener(new DownloadProgressListener(position,recyclerView,this,info));
            downloader.setPolyvDownloadStartListener(new DownloadStartListener(recyclerView,this));
        }
    }


}
