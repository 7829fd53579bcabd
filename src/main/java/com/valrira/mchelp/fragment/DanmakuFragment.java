/*
 * Overlays scrolling comments on a video player. The fragment owns a DanmakuView, a
 * PolyvDanmakuManager that fetches and posts comments for a video id, and a main-thread Handler
 * that polls playback. Calls that arrive before onActivityCreated are recorded as pending and
 * replayed at the end of initDanmaku, so loadDanmaku and startDanmaku may be called early. Fetched
 * data prepares the view, and startDanmaku starts it at the video's current position, either at
 * once or from the prepared callback. A polling loop detects seeks and realigns the view, and sent
 * comments are shown locally before they are posted to the server.
 */
package com.valrira.mchelp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valrira.mchelp.R;
import com.valrira.mchelp.utils.NetworkUtils;
import com.easefun.polyvsdk.sub.danmaku.auxiliary.BilibiliDanmakuTransfer;
import com.easefun.polyvsdk.sub.danmaku.auxiliary.PolyvDanmakuTransfer;
import com.easefun.polyvsdk.sub.danmaku.entity.PolyvDanmakuEntity;
import com.easefun.polyvsdk.sub.danmaku.entity.PolyvDanmakuInfo;
import com.easefun.polyvsdk.sub.danmaku.main.PolyvDanmakuManager;
import com.easefun.polyvsdk.video.PolyvVideoView;

import master.flame.danmaku.ui.widget.DanmakuView;

import java.util.HashMap;
import java.util.Map;

public class DanmakuFragment extends Fragment {

    private static final String TAG = DanmakuFragment.class.getSimpleName();

    private View rootView;
    private DanmakuView danmakuView;

    private PolyvVideoView videoView;
    private String videoId;
    private int partIndex;
    /**
     * Gates message 13: the delayed start message reaches onPlayStart and shows the view only
     * while this is true.
     */
    private boolean playing;

    /**
     * Together with showWhenPaused, this flag decides in setPlaying and updatePausedState whether
     * a pause or resume changes visibility; both flags start true.
     */
    private boolean showWhenPlaying = true;
    private boolean showWhenPaused = true;

    /**
     * Set when fetchDanmaku runs before initDanmaku has created the manager; initDanmaku then
     * repeats the fetch with the stored videoId and partIndex.
     */
    private boolean pendingLoad = false;

    /**
     * Set when startDanmaku runs before the view is bound; initDanmaku then calls startDanmaku
     * again.
     */
    private boolean pendingStart = false;


    private PolyvDanmakuManager danmakuManager;

    // Handler
    private Handler messageHandler = new Handler() {
        // What 12 re-enters the seek poll in checkPlaybackProgress. What 13 is posted 30 ms after
        // the view starts or seeks and, if still playing, shows it through onPlayStart. The
        // no-argument Handler uses the Looper of the thread that builds the fragment.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 12:
                    checkPlaybackProgress();
                    break;
                case 13:
                    if (playing) {
                        onPlayStart();
                    }
                    break;
                default:
                    break;
            }
        };
    };
    private PolyvDanmakuManager.GetDanmakuListener getDanmakuListener;
    private master.flame.danmaku.danmaku.model.android.DanmakuContext danmakuContext;
    private PolyvDanmakuManager.SendDanmakuListener sendDanmakuListener;
    private master.flame.danmaku.controller.DrawHandler.Callback danmakuCallback;
    // Handler -- end

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused, so later onCreateView calls on the same fragment
        // return the same view and the same bound DanmakuView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.polyv_fragment_player_danmu, container, false);
        }
        return rootView;
    }

    public void loadDanmaku(String videoId, PolyvVideoView videoView) {
        loadDanmakuAt(videoId, -1, videoView);
    }
    public void loadDanmakuAt(String videoId, int partIndex, PolyvVideoView videoView) {
        // The video view is kept because startDanmaku, the prepared callback and
        // checkPlaybackProgress read its current position; videoId is reused when sending
        // comments.
        this.videoView = videoView;
        this.videoId = videoId;
        this.partIndex = partIndex;
        fetchDanmaku(videoId, partIndex);
    }

    private void bindViews() {
        danmakuView = (DanmakuView) rootView.findViewById(R.id.dv_danmaku);
    }

    // set up the danmaku manager, context and listeners
    private void initDanmaku() {
        // Needs a non-null context, so it runs from onActivityCreated after bindViews has found
        // the view.
        danmakuManager = new PolyvDanmakuManager(getContext());

        // danmakuView
        Map<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(1, 5);
        maxLinesPair.put(5, 2);
        maxLinesPair.put(4, 2);

        Map<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);
        overlappingEnablePair.put(4, true);
        // danmaku context
        danmakuContext = master.flame.danmaku.danmaku.model.android.DanmakuContext.create();
        // Duplicate merging is off, so repeated texts are each drawn; scroll speed and text size
        // are scaled by 1.6 and 1.3.
        danmakuContext.setDanmakuStyle(2, 2.0f).setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.6f).setScaleTextSize(1.3f)
                .setMaximumLines(maxLinesPair).preventOverlapping(overlappingEnablePair);

        danmakuView.showFPS(false);
        danmakuView.enableDanmakuDrawingCache(false);

        // listener
        getDanmakuListener = new PolyvDanmakuManager.GetDanmakuListener() {
            @Override
            public void fail(Throwable throwable) {
            }

            @Override
            public void success(master.flame.danmaku.danmaku.parser.BaseDanmakuParser danmakuData, PolyvDanmakuEntity polyvDanmakuEntity) {
                // onDestroy can release and null the view before the network reply arrives, hence
                // the check.
                if (danmakuView != null)
                    danmakuView.prepare(danmakuData, danmakuContext);
            }
        };
        sendDanmakuListener = new PolyvDanmakuManager.SendDanmakuListener() {
            @Override
            public void fail(Throwable throwable) {
                // A failed send shows a toast only when the network type is -1; other failures are
                // silent.
                if(NetworkUtils.getNetworkType(getContext()) == -1){
                    showToast("无网络连接");
                }
            }

            @Override
            public void success(String s) {
            }
        };
        danmakuCallback = new master.flame.danmaku.controller.DrawHandler.Callback() {
            @Override
            public void prepared() {
                if (danmakuView != null) {
                    // Runs once the view has parsed the fetched data and starts it at the video's
                    // position in milliseconds; when playing is set, message 13 follows to show
                    // the view.
                    danmakuView.start(videoView.getCurrentPosition());
                    if (playing) {
                        messageHandler.sendEmptyMessageDelayed(13, 30);
                    }
                }
            }

            @Override
            public void drawingFinished() {
            }

            @Override
            public void updateTimer(master.flame.danmaku.danmaku.model.DanmakuTimer baseDanmaku) {
            }

            @Override
            public void danmakuShown(master.flame.danmaku.danmaku.model.BaseDanmaku baseDanmaku) {
            }
        };

        // Replays loadDanmakuAt and startDanmaku calls that arrived before the manager and view
        // existed.
        if (pendingLoad) {
            fetchDanmaku(videoId,partIndex);
        }
        if (pendingStart) {
            startDanmaku();
        }
    }

    private void showToast(String text) {
        // Listener callbacks may run after the fragment is detached, when getContext() returns
        // null.
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    // fetch Danmaku
    private void fetchDanmaku(String videoId, int partIndex) {
        if (danmakuManager != null) {
            if (danmakuView != null) {
                // The view is released before the new request so it can be prepared again with the
                // new data in the success listener.
                danmakuView.release();
            }
            danmakuManager.getDanmaku(videoId, partIndex, getDanmakuListener);
        } else {
            pendingLoad = true;
        }
    }

    // start playing danmaku
    public void startDanmaku() {
        if (danmakuView != null) {
            // If the data is not prepared yet, starting is deferred to the prepared() callback,
            // which performs the same start at the current video position.
            if (!danmakuView.isPrepared()) {
                danmakuView.setCallback(danmakuCallback);
            } else {
                danmakuView.start(videoView.getCurrentPosition());
                if (playing) {
                    messageHandler.sendEmptyMessageDelayed(13, 30);
                }
            }
        } else {
            // Reached when called before bindViews; initDanmaku retries it.
            pendingStart = true;
        }
    }

    // pause playing danmaku
    public void pauseDanmaku() {
        if (danmakuView != null) {
            danmakuView.pause();
        }
    }

    // resume playing danmaku
    public void resumeDanmaku() {
        if (danmakuView != null) {
            danmakuView.resume();
        }
    }

    // danmaku play related
    public void onPlayStart() {
        setPlaying(true);
    }

    /**
     * A false argument clears showWhenPaused and a true one clears showWhenPlaying. The field
     * playing is set true in both cases, and the view is shown only once prepared.
     */
    public void setPlaying(boolean playing) {
        if (!playing) {
            showWhenPaused = false;
        } else {
            showWhenPlaying = false;
        }
        this.playing = true;
        if (danmakuView != null && danmakuView.isPrepared()){
            danmakuView.show();
        }
    }

    public void onPlayPause() {
        updatePausedState(true);
    }

    public void updatePausedState(boolean paused) {
        // Passes only when the argument matches showWhenPaused: paused with the flag true, or
        // resumed with it false. For example, in the initial state onPlayPause passes, and the
        // view is hidden with showWhenPlaying set true; after setPlaying(false) has cleared
        // showWhenPaused, a paused call returns here.
        if (!(showWhenPaused && paused || !showWhenPaused && !paused))
            return;
        playing = false;
        if (danmakuView == null || !danmakuView.isPrepared() || !danmakuView.isShown()) {
            return;
        }
        // A false flag means a resume arrived. The flag is set back, the view is realigned with
        // the video through the seek poll, and it is hidden again only if showWhenPlaying is set.
        if (!showWhenPaused) {
            showWhenPaused = true;
            syncDanmakuPosition();
            if (showWhenPlaying) {
                danmakuView.hide();
            }
        } else {
            showWhenPlaying = true;
            danmakuView.hide();
        }
    }

    // release danmaku
    private void releaseDanmaku() {
        // Queued poll and start messages are removed first so the handler never touches a released
        // view.
        messageHandler.removeMessages(12);
        messageHandler.removeMessages(13);
        if (danmakuView != null) {
            // dont forget release!
            danmakuView.release();
            // Nulling the field makes every other method's view check skip work after destruction.
            danmakuView = null;
        }
    }

    public void syncDanmakuPosition() {
        if (danmakuView != null) {
            checkPlaybackProgress();
        }
    }

    // danmaku seek related

    private long seekStartPosition = -1;
    /**
     * Both markers are -1 when no poll is in progress. seekStartPosition is the position at the
     * first poll, and lastPosition is the latest position not below it.
     */
    private long lastPosition = -1;

    // polls every 300ms until the playback position moves, then seeks the danmaku view to it
    private void checkPlaybackProgress() {
        if (videoView == null)
            return;
        // 获取seekTo时初始position
        if (seekStartPosition == -1) {
            seekStartPosition = videoView.getCurrentPosition();
        }
        // Example: the first poll at 5000 ms sets start and last to 5000 and reschedules. If the
        // video still reads 5000 it keeps polling; at 5300 (past last) or 2000 (before start) the
        // view seeks there and both markers reset to -1, ending the loop.
        long currentPosition = videoView.getCurrentPosition();
        // 所处区间为[seekStartPosition, lastPosition]
        if (currentPosition < seekStartPosition || (lastPosition != -1 && currentPosition > lastPosition)) {
            if (danmakuView != null) {
                danmakuView.seekTo((Long) currentPosition);
                if (playing)
                    messageHandler.sendEmptyMessageDelayed(13, 30);
            }
            // 刷新区间
            seekStartPosition = -1;
            lastPosition = -1;
        } else {
            if (currentPosition >= seekStartPosition) {
                lastPosition = currentPosition;
            }
            // 持续检查
            messageHandler.removeMessages(12);
            messageHandler.sendMessageDelayed(messageHandler.obtainMessage(12), 300);
        }
    }

    // send danmaku
    public void sendDanmaku(PolyvVideoView videoView, String danmuContent, String position, String fontSize, int fontColor) {
        // Because of trim(), whitespace-only text is rejected too; null content would throw here.
        if (danmuContent.trim().length() == 0) {
            showToast("发送信息不能为空！");
            return;
        }
        // 发送弹幕
        addScrollItem(danmuContent, position, fontSize, fontColor);
        // The server time is formatted from the given view's position; without a view the comment
        // is stamped at zero.
        String time = videoView != null ? PolyvDanmakuTransfer.toPolyvDanmakuTime(videoView.getCurrentPosition()) : "00:00:00";
        // danmakuManager is created in initDanmaku, so sending before onActivityCreated throws a
        // NullPointerException.
        danmakuManager.sendDanmaku(new PolyvDanmakuInfo(videoId, danmuContent, time, fontSize, position, fontColor), sendDanmakuListener);
    }

    private void addScrollItem(CharSequence content, String position, String fontSize, int fontColor) {
        int fontMode = BilibiliDanmakuTransfer.toBilibiliFontMode(position); // 1 : 移动， 4 : 底部 ， 5 : 顶部
        // The factory may return null for an unsupported mode, in which case nothing is added.
        master.flame.danmaku.danmaku.model.BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(fontMode);
        if (danmaku == null || danmakuView == null) {
            return;
        }
        danmaku.text = content;
        danmaku.padding = 5;
        danmaku.priority = 1;
        danmaku.isLive = false;
        // Timed 100 ms ahead of the view's own clock, not the video position.
        danmaku.setTime(danmakuView.getCurrentTime() + 100);

        // The size is the numeric fontSize times (density minus 0.6). For example, "24" at density
        // 2.0 gives 24 × 1.4 = 33.6. A non-numeric string throws NumberFormatException.
        danmaku.textSize = Integer.parseInt(fontSize) * (danmakuContext.getDisplayer().getDensity() - 0.6f);
        danmaku.textColor = fontColor;
        // The shadow contrasts with the text: it is black unless the text itself is black, in
        // which case it is white.
        if (fontColor != Color.BLACK) {
            danmaku.textShadowColor = Color.BLACK;
        } else {
            danmaku.textShadowColor = Color.WHITE;
        }

        danmaku.borderColor = Color.GREEN;
        danmakuView.addDanmaku(danmaku);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters because initDanmaku uses the danmakuView found by bindViews.
        bindViews();
        initDanmaku();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing here also cancels the handler's queued messages.
        releaseDanmaku();
    }
}
