/*
 * Renders course videos in a list where each row is an expandable layout. The header shows the
 * number, title, free tag and download state; the panel holds a WebView description plus exercise
 * and credit counters. Click handlers share adapter-level state (selectedPosition,
 * expandedPosition and the expandedBridge/expandedVideo/expandedHolder trio) that records the one
 * open row, so opening a row collapses the previously open one. Description text reaches a local
 * HTML page through DescriptionBridge. Exercise, download and selection events go to optional
 * listeners.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.VideoDetailBean;
import com.valrira.mchelp.bean.VideoDownloadInfo;
import com.valrira.mchelp.utils.DensityUtils;
import com.valrira.mchelp.utils.JsStringEscaper;
import com.valrira.mchelp.view.CustomExpandableLayout;
import com.valrira.mchelp.view.IconTextView;
import com.easefun.polyvsdk.PolyvDownloaderManager;

import java.util.ArrayList;
import java.util.List;

import video.download.VideoDownloadManager;

public class VideoListAdapter extends BaseAdapter {

    private Context context;
    private List<VideoDetailBean.VideosBean> videos;
    private List<Integer> selectedIds;
    private OnExerciseClickListener exerciseClickListener;
    private OnDownloadClickListener downloadClickListener;
    /**
     * Queried on every bind, keyed by the video's pl_id, to learn whether its download is finished
     * or still in progress.
     */
    private VideoDownloadManager downloadRecordStore;
    /**
     * One shared full-turn spin, 500 ms per turn and repeating forever, started on the spinner
     * icon of each row whose download is actually running.
     */
    private RotateAnimation spinAnimation;
    private OnVideoSelectedListener videoSelectedListener;
    /**
     * expandedBridge, expandedVideo and expandedHolder describe the row whose panel was last
     * opened; they are always assigned together and cleared together, so a non-null expandedHolder
     * means the other two are set.
     */
    private DescriptionBridge expandedBridge;

    private VideoDetailBean.VideosBean expandedVideo;
    private VideoViewHolder expandedHolder;
    /**
     * Row chosen by a tap or by setSelectedPosition; -1 means none. getView opens this row's panel
     * when it binds it.
     */
    private int selectedPosition = -1;
    /**
     * When true, the free tag is hidden on every row from the next getView on.
     */
    private boolean freeHidden = false;
    /**
     * Position of the row last tapped or opened automatically; -1 before any such event.
     */
    private int expandedPosition = -1;

    public VideoListAdapter(Context context, List<VideoDetailBean.VideosBean> videos) {
        this.context = context;
        this.videos = videos;
        this.selectedIds = new ArrayList<>();
        downloadRecordStore = new VideoDownloadManager(context);
        // Pivots at half the view's own width and height, so the icon spins in place.
        spinAnimation =  new RotateAnimation(0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setDuration(500);
        spinAnimation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public int getCount() {
        return videos == null ? 0:videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VideoViewHolder holder;
        // Standard list recycling: a new row inflates the layout and stores its holder in the tag,
        // and a recycled row reuses that holder. Everything below must therefore reset each state
        // it might have set for an earlier item.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.videodetail_video_item_container_layout, null);
            holder = new VideoViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (VideoViewHolder) convertView.getTag();
        }
        final VideoDetailBean.VideosBean video = videos.get(position);
        final VideoViewHolder capturedHolder = holder;
        holder.descWebView.getSettings().setJavaScriptEnabled(true);//启用JS
        holder.descWebView.setBackgroundColor(0);
        holder.descWebView.setVerticalScrollBarEnabled(false);
        // A new bridge is made for each bind and bound to this holder, so script calls reach the
        // WebView of the row being bound.
        final DescriptionBridge bridge = new DescriptionBridge(context, holder);
        holder.descWebView.addJavascriptInterface(bridge, "android");
        // API 19 and above use text autosizing; older versions keep the normal layout algorithm.
        if(Build.VERSION.SDK_INT >= 19){
            holder.descWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            holder.descWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // The local page reloads on every bind, and its script functions can only be called once
        // it has finished loading, which is why the content is set in onPageFinished.
        holder.descWebView.loadUrl("file:///android_asset/videodesc.html");

        holder.descWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                bridge.setSingleLine();
                String content = video.getDesc().replace("\n", "");
                capturedHolder.expandState = 0;
                bridge.setContent(content);
            }
        });

        // The tag shows only for videos whose isfree value is "1" and only while free tags are not
        // hidden.
        if(video.getIsfree().equals("1") && !freeHidden) {
            holder.freeTag.setVisibility(View.VISIBLE);
        } else {
            holder.freeTag.setVisibility(View.GONE);
        }

        // Completed videos, with is_complete equal to 1, get a fixed muted colour; a non-numeric
        // value throws NumberFormatException.
        if(Integer.parseInt(video.getIs_complete()) == 1) {
            holder.nameText.setTextColor(Color.parseColor("#b2b2b2"));
        } else {
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.font_82));
        }

        // Numbers below 10 get a leading zero: position 0 shows "01  Title" and position 9 shows
        // "10  Title".
        if(position < 9){
            holder.nameText.setText("0" + (position+1) + "  " + video.getTitle());
        }else {
            holder.nameText.setText((position+1) + "  " +video.getTitle());

        }

        //视频下载图标显示
        if(downloadRecordStore.isFinished(video.getPl_id())) {
            holder.downloadingIcon.clearAnimation();
            holder.downloadingIcon.setVisibility(View.GONE);
            holder.downloadIcon.setImageResource(R.drawable.download_finish_icon);
        } else if(downloadRecordStore.isDownloading(video.getPl_id())) {
            VideoDownloadInfo info = downloadRecordStore.getDownloading(video.getPl_id());
            // The record only says a download was started; the Polyv downloader for its vid and
            // bitrate tells whether it is running right now.
            if(PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate()).isDownloading()) {
                holder.downloadingIcon.setVisibility(View.VISIBLE);
                holder.downloadingIcon.startAnimation(spinAnimation);
                holder.downloadIcon.setImageResource(R.drawable.download_pause_icon);
            } else {
                holder.downloadingIcon.clearAnimation();
                holder.downloadingIcon.setVisibility(View.GONE);
                holder.downloadIcon.setImageResource(R.drawable.download_icon);
            }
        } else {
            holder.downloadingIcon.clearAnimation();
            holder.downloadingIcon.setVisibility(View.GONE);
            holder.downloadIcon.setImageResource(R.drawable.download_icon);
        }

        holder.exerciseRateText.setText(video.getRate_rate() + " %");

        int questionNum = Integer.parseInt(video.getQuestion_num());
        // The complete icon needs a non-zero question count, all of it answered: 3 of 3 gives the
        // complete icon, while 0 of 0 or 2 of 3 give the go-to-exercise icon.
        if(questionNum == 0 || video.getComplete_question() != questionNum) {
            holder.exerciseIcon.setImageResource(R.drawable.video_to_exercise_icon);
        } else {
            holder.exerciseIcon.setImageResource(R.drawable.video_exercise_complete_icon);
        }

        SpannableStringBuilder exerciseBuilder = new SpannableStringBuilder(video.getComplete_question() + " / " + video.getQuestion_num());
        // Only the leading answered count is tinted: for "2 / 5" the span covers one character,
        // the length of "2".
        exerciseBuilder.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)),
                0, String.valueOf(video.getComplete_question()).length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.exerciseNumText.setText(exerciseBuilder);

        SpannableStringBuilder builder = new SpannableStringBuilder(video.getUser_credits()+" / "+video.getTotal_cridits());
        // The same tinting applies to the credits, so only the user's own credit count is
        // coloured.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)),0, String.valueOf(video.getUser_credits()).length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.creditNumText.setText(builder);

        // Each listener captures the position of this bind, so a recycled row reports the item it
        // was last bound to.
        holder.exerciseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(exerciseClickListener != null) {
                    exerciseClickListener.onExerciseClick(position);
                }
            }
        });

        holder.downloadContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(downloadClickListener != null) {
                    // isBatch is false because the tap comes from a single row.
                    downloadClickListener.onDownloadClick(position, false);
                }
            }
        });

        holder.itemLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a tap on a row other than expandedPosition, the selection listener is
                // notified, this title takes the theme colour, and the previously open row's title
                // goes back to its completion colour.
                selectedPosition = position;
                if(expandedPosition != position) {
                    if(videoSelectedListener != null) videoSelectedListener.onVideoSelected(position);
                    capturedHolder.nameText.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                    if(expandedHolder != null) {
                        if(Integer.parseInt(expandedVideo.getIs_complete()) == 1) {
                            expandedHolder.nameText.setTextColor(Color.parseColor("#b2b2b2"));
                        } else {
                            expandedHolder.nameText.setTextColor(ContextCompat.getColor(context, R.color.font_82));
                        }
                    }
                }
                CustomExpandableLayout expandLayout = capturedHolder.expandLayout;
                // An open row closes in one of three ways. A fully expanded description (state 1)
                // is first reset to one line, marked 2 and collapsed through closeAndReset. State
                // 2 uses closeAndReset alone. State 0 uses a plain close.
                if(expandLayout.isOpened()) {
                    if(capturedHolder.expandState == 1) {
                        bridge.setSingleLine();
                        String content = expandedVideo.getDesc().replace("\n", "");
                        capturedHolder.expandState = 2;
                        bridge.setContent(content);
                        capturedHolder.collapseIcon.setText(R.string.icon_pulldown);
                        expandLayout.closeAndReset();
                    } else if(capturedHolder.expandState == 2) {
                        expandLayout.closeAndReset();
                    } else {
                        expandLayout.close();
                    }

                    // Closing a row other than the tracked one clears the tracking fields.
                    if(expandedPosition != position) {
                        expandedBridge = null;
                        expandedVideo = null;
                        expandedHolder = null;
                    }
                } else {
                    // Opening this row collapses the previously tracked row (if it is a different
                    // one) by the same three-way rule, then makes this row the tracked one.
                    expandLayout.open();

                    if(expandedHolder != null && expandedPosition != position) {
                        if(expandedHolder.expandState == 1) {
                            expandedBridge.setSingleLine();
                            String content = expandedVideo.getDesc().replace("\n", "");
                            expandedHolder.expandState = 2;
                            expandedBridge.setContent(content);
                            expandedHolder.collapseIcon.setText(R.string.icon_pulldown);
                            expandedHolder.expandLayout.closeAndReset();
                        } else if(expandedHolder.expandState == 2) {
                            expandedHolder.expandLayout.closeAndReset();
                        } else {
                            expandedHolder.expandLayout.close();
                        }
                    }

                    expandedBridge = bridge;
                    expandedVideo = video;
                    expandedHolder = capturedHolder;
                }

                // This is recorded after either branch, so a second tap on the same row closes it
                // without notifying the selection listener again.
                expandedPosition = position;
            }
        });

        holder.collapseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The icon text doubles as the state. Pulldown means collapsed, so the tap expands
                // the description to full height with newlines turned into <br/> and sets state 1.
                // Otherwise the WebView shrinks to 18dp, one line with newlines stripped, and the
                // state becomes 2.
                if(capturedHolder.collapseIcon.getText().equals(context.getString(R.string.icon_pulldown))){
                    capturedHolder.expandLayout.getMenuContainerLayout().getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    capturedHolder.descWebView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    ((LinearLayout.LayoutParams) capturedHolder.infoContainer.getLayoutParams()).bottomMargin = DensityUtils.dp2px(context, 9);
                    bridge.setExpand();
                    String content = video.getDesc().replace("\n", "<br/>");
                    capturedHolder.expandState = 1;
                    bridge.setContent(content);
                    capturedHolder.collapseIcon.setText(R.string.icon_pullup);
                }else {
                    capturedHolder.descWebView.getLayoutParams().height = DensityUtils.dp2px(context, 18);
                    bridge.setSingleLine();
                    String content = video.getDesc().replace("\n", "");
                    capturedHolder.expandState = 2;
                    bridge.setContent(content);
                    capturedHolder.collapseIcon.setText(R.string.icon_pulldown);
                }
            }
        });

        // When the selected row is bound, its title gets the theme colour. If its panel is closed,
        // it opens and becomes the tracked row, and any earlier tracked row collapses by the
        // three-way rule. Every other row is closed through closeImmediately.
        if(selectedPosition == position) {
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
            if(holder.expandLayout.isOpened()) {
            } else {
                holder.expandLayout.open();

                if(expandedHolder != null) {
                    if(expandedHolder.expandState == 1) {
                        expandedBridge.setSingleLine();
                        String content = expandedVideo.getDesc().replace("\n", "");
                        expandedHolder.expandState = 2;
                        expandedBridge.setContent(content);
                        expandedHolder.collapseIcon.setText(R.string.icon_pulldown);
                        expandedHolder.expandLayout.closeAndReset();
                    } else if(expandedHolder.expandState == 2) {
                        expandedHolder.expandLayout.closeAndReset();
                    } else {
                        expandedHolder.expandLayout.close();
                    }
                }
                expandedBridge = bridge;
                expandedVideo = video;
                expandedHolder = holder;
                expandedPosition = position;
            }
        } else {
            holder.expandLayout.closeImmediately();
        }

        return convertView;
    }

    /**
     * This always rebinds, even for an unchanged value; getView then opens the selected row's
     * panel.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public interface OnExerciseClickListener {
        void onExerciseClick(int position);
    }

    public interface OnDownloadClickListener {
        /**
         * isBatch tells a batch request from a single one; this adapter's own row taps always pass
         * false.
         */
        void onDownloadClick(int position, boolean isBatch);
    }

    /**
     * No refresh happens here; the new value applies from the next getView.
     */
    public void setFreeHidden(boolean freeHidden) {
        this.freeHidden = freeHidden;
    }

    public void setOnExerciseClickListener(OnExerciseClickListener listener) {
        this.exerciseClickListener = listener;
    }

    public void setOnDownloadClickListener(OnDownloadClickListener listener) {
        this.downloadClickListener = listener;
    }

    public void setOnVideoSelectedListener(OnVideoSelectedListener listener) {
        videoSelectedListener = listener;
    }

    public interface OnVideoSelectedListener {
        void onVideoSelected(int position);
    }

    /**
     * Holds views from both halves of the CustomExpandableLayout: header views from its item
     * layout, and the description and counters from its menu layout.
     */
    public class VideoViewHolder {
        View itemLayoutView;
        View menuLayoutView;
        CustomExpandableLayout expandLayout;

        ImageView downloadIcon;
        ImageView downloadingIcon;
        ImageView exerciseIcon;
        TextView exerciseRateText;
        TextView nameText;

        TextView freeTag;
        FrameLayout downloadContainer;

        WebView descWebView;
        LinearLayout infoContainer;
        TextView exerciseNumText;
        TextView creditNumText;
        IconTextView collapseIcon;
        /**
         * 0 after the page loads, 1 when the description is fully expanded, 2 when it is collapsed
         * back to one line.
         */
        int expandState;

        VideoViewHolder(View view) {
            expandLayout = ((CustomExpandableLayout) view.findViewById(R.id.customExpandableLayout));

            itemLayoutView = expandLayout.getItemLayoutView();
            downloadIcon = (ImageView) itemLayoutView.findViewById(R.id.iv_download_icon);
            downloadingIcon = (ImageView) itemLayoutView.findViewById(R.id.iv_downloading_icon);
            exerciseIcon = (ImageView) itemLayoutView.findViewById(R.id.iv_to_exercise_icon);
            freeTag = (TextView) itemLayoutView.findViewById(R.id.tv_free);
            nameText = (TextView) itemLayoutView.findViewById(R.id.tv_video_name);
            downloadContainer = (FrameLayout) itemLayoutView.findViewById(R.id.fl_download);

            menuLayoutView = expandLayout.getMenuLayoutView();
            descWebView = (WebView) menuLayoutView.findViewById(R.id.wv_desc);
            infoContainer = (LinearLayout) menuLayoutView.findViewById(R.id.ll_info_container);
            exerciseRateText = (TextView) menuLayoutView.findViewById(R.id.tv_exercise_rate);
            exerciseNumText = (TextView) menuLayoutView.findViewById(R.id.tv_exercise_num);
            creditNumText = (TextView) menuLayoutView.findViewById(R.id.tv_credit_num);
            collapseIcon = (IconTextView) menuLayoutView.findViewById(R.id.itv_collapse);
        }
    }

    /**
     * Drives the description page by posting javascript: URLs to the holder's WebView. It is also
     * registered under the name "android", so page scripts can call its annotated methods.
     */
    private class DescriptionBridge {
        Context context;
        VideoViewHolder holder;

        DescriptionBridge(Context context, VideoViewHolder holder) {
            this.context = context;
            this.holder = holder;
        }

        @JavascriptInterface
        public void setContent(final String content) {
            // The call is posted because methods invoked from page JavaScript run off the UI
            // thread, and a WebView must be used from its UI thread.
            holder.descWebView.post(new Runnable() {
                @Override
                public void run() {
                    // The content is passed through JsStringEscaper before it is placed inside the
                    // single-quoted script argument.
                    holder.descWebView.loadUrl("javascript: setContent('" + JsStringEscaper.escape(content, true) + "')");
                }
            });
        }

        @JavascriptInterface
        public void setSingleLine() {
            holder.descWebView.post(new Runnable() {
                @Override
                public void run() {
                    holder.descWebView.loadUrl("javascript: setSingleLine()");
                }
            });
        }

        @JavascriptInterface
        public void setExpand() {
            holder.descWebView.post(new Runnable() {
                @Override
                public void run() {
                    holder.descWebView.loadUrl("javascript: setExpand()");
                }
            });
        }

        @JavascriptInterface
        public void confirmClick(String data) {
        }

        @JavascriptInterface
        public void contentComplete() {
        }
    }
}
