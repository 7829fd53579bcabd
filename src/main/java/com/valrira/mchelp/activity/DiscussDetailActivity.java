/*
 * Shows one top-level comment as a list header, with its paged replies below it, and lets a user
 * who bought the course like that comment or post replies. initView builds the adapter, the reply
 * list and the header holder. initView must run before initListener, because initListener reads
 * the comment id and purchase flag from the Intent and starts loadReplies, whose callback fills
 * both the header holder and the adapter. A layout listener tracks whether the keyboard is open,
 * and the emoji button, back key and outside taps read that state to decide how to show or hide
 * the emoji panel. A send goes to the top comment unless a reply row was tapped first, in which
 * case it goes to that reply's id.
 */
package com.valrira.mchelp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.DiscussDetailListAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.DiscussReplyBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.RetrofitClient;
import com.valrira.mchelp.utils.FaceInputHelper;
import com.valrira.mchelp.utils.HtmlTextHelper;
import com.valrira.mchelp.utils.ImageLoader;
import com.valrira.mchelp.utils.KeyboardUtils;
import com.valrira.mchelp.utils.ScreenUtils;
import com.valrira.mchelp.utils.TextHelper;
import com.valrira.mchelp.utils.TimeUtils;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 点击一级评论,进入的二级评论页面
 */
public class DiscussDetailActivity extends BaseActivity implements CanRefreshLayout.OnLoadMoreListener,
        CanRefreshLayout.OnRefreshListener,DiscussDetailListAdapter.OnReplyClickListener{

    @BindView(R.id.top_bar)
    TopBar topbar;

    @BindView(R.id.lv_normal_discuss)
    ListView lvNormalDiscuss;

    @BindView(R.id.refreshLayout)
    CanRefreshLayout refreshLayout;
    @BindView(R.id.layout_input)
    LinearLayout layoutInput;
    @BindView(R.id.et_discuss)
    EditText etDiscuss;
    @BindView(R.id.itv_face)
    IconTextView iconFace;
    @BindView(R.id.face_dots_container)
    LinearLayout faceDotsContainer;
    @BindView(R.id.face_viewpager)
    ViewPager faceViewpager;
    @BindView(R.id.ll_face_container)
    LinearLayout llFaceContainer;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;

    private DiscussDetailListAdapter discussAdapter;
    private List<DiscussReplyBean.DataBean> replyList ;
    HeaderViewHolder headerViewHolder;
    /**
     * Null means a send goes to the top comment through parentCommentId. showReplyTarget sets it,
     * and it returns to null when the input is dismissed empty or a sub-reply succeeds.
     */
    private Integer replyToCommentId=null;//准备回复评论的id
    /**
     * Set only from the comment in a successful loadReplies response, by parsing its string id.
     */
    private Integer parentCommentId = null;   //初始 comment的id
    /**
     * Stays -1 when the Intent has no "commentId" extra. The value is passed unchanged to the
     * reply-list and like requests.
     */
    private int commentId;  //点击一级评论获取到的该一级评论的id
    private int pageSize=20;
    /**
     * Pages are counted from 1. loadReplies replaces the list when pageNum is 1. onLoadMore
     * increases it before requesting and lowers it again if that request fails.
     */
    private int pageNum=1;

    private InputMethodManager inputMethodManager=null;
    private boolean isBought=false; //是否已经在本课程课中页购买了该课程
    /**
     * Only the layout listener in initData writes this. The other handlers read it to decide
     * whether the emoji panel can appear at once.
     */
    private boolean keyboardVisible = false; // 键盘是否可见
    /**
     * Set when the emoji button is tapped while the keyboard is open. The layout listener shows
     * the panel only after it sees the keyboard close, so the panel and the keyboard are not on
     * screen together.
     */
    private boolean pendingShowFace = false; // 等键盘收起后再显示表情面板
    private String replyHint;
    /**
     * Example: on a screen 1920 pixels tall the threshold is 640. A gap of more than 640 pixels
     * below the visible frame then counts as an open keyboard.
     */
    private int keyboardHeightThreshold; // 判定键盘显示/隐藏的阈值

    @Override
    public int getLayoutId() {
        return R.layout.discuss_detail_list_layout;
    }

    @Override
    public void initView() {
        replyList = new ArrayList<>();
        // The adapter is given this same list object. Later code therefore changes replyList in
        // place and calls notifyDataSetChanged instead of replacing the list.
        discussAdapter = new DiscussDetailListAdapter(context, replyList);
        discussAdapter.setOnReplyClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        View headerView = LayoutInflater.from(context).inflate(R.layout.discuss_detail_list_header_layout,null);
        headerViewHolder = new HeaderViewHolder(headerView);
        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        lvNormalDiscuss.addHeaderView(headerView);
        lvNormalDiscuss.setAdapter(discussAdapter);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        new FaceInputHelper(etDiscuss,context,faceViewpager,faceDotsContainer);
    }

    @Override
    public void initListener() {
        // 在这里初始化一个适当的阈值 (例如，屏幕高度的 1/3)
        keyboardHeightThreshold = ScreenUtils.getScreenHeight(context)  / 3;
        Intent intent = getIntent();
        if (intent!=null){
            // A missing extra gives commentId the value -1.
            commentId = intent.getIntExtra("commentId",-1);
            isBought = intent.getBooleanExtra("isBuy",false);
        }
        // Without a purchase the input bar is gone. The like button then only shows a toast, and
        // loadReplies also turns off reply clicks in the adapter.
        if (isBought){
            layoutInput.setVisibility(View.VISIBLE);
        }else{
            layoutInput.setVisibility(View.GONE);
        }
        // isMore is false here, so the first load shows the blocking "loading" dialog.
        loadReplies(false);
    }

    @Override
    public void initData() {
        // 1. 全局布局监听，判断键盘是否展开/收起（根据布局高度变化）
        rootView.addOnLayoutChangeListener((v, left, top, right, bottom,
                                            oldLeft, oldTop, oldRight, oldBottom) -> {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            // The gap is the root height minus the bottom of the visible window frame. Example:
            // with a root 1800 pixels tall and a visible bottom at 1100, the gap is 700. That is
            // more than a threshold of 640, so the keyboard counts as open.
            int heightDiff = rootView.getHeight() - rect.bottom;
            // When the gap is 0 and the keyboard is already known to be closed, nothing runs.
            // Ordinary layout passes therefore do not reset the hint or the reply target again.
            if (keyboardVisible || heightDiff != 0) {
                if (heightDiff > keyboardHeightThreshold) {
                    // 键盘展开
                    keyboardVisible = true;
                } else {
                    // 键盘收起
                    keyboardVisible = false;
                    // 键盘收起后，如果有等待显示表情面板的标志，则显示
                    if (pendingShowFace) {
                        llFaceContainer.setVisibility(View.VISIBLE);
                        pendingShowFace = false;
                    }
                    //键盘收起时检测输入框是否为空，空则恢复默认提示
                    if(llFaceContainer.getVisibility() == View.GONE&&TextUtils.isEmpty(etDiscuss.getText().toString().trim())) {
                        etDiscuss.setHintTextColor(ContextCompat.getColor(context, R.color.font_a2));
                        etDiscuss.setHint(getString(R.string.send_msg_edit_hint));
                        replyToCommentId = null;
                        replyHint = null;
                    }
                }
            }
        });

        topbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        headerViewHolder.itvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isBought){   //已经在本课程课中页购买了该课程
                    // A selected icon means the comment is already liked. The button is disabled
                    // while the request is running, so a second tap cannot start another request.
                    if(!headerViewHolder.itvLike.isSelected()){
                    headerViewHolder.itvLike.setEnabled(false);
                    RetrofitClient.getAPIService().commitCommentLike(commentId,0).enqueue(new HttpCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        headerViewHolder.itvLike.setEnabled(true);
                        headerViewHolder.itvLike.setSelected(true);
                        // The new count is read back from the label that loadReplies filled from
                        // the comment's like value, then increased by one here without fetching
                        // again. Example: "12" becomes "13".
                        int currentCount= Integer.parseInt(headerViewHolder.tvCommentLikeNum.getText().toString());
                        headerViewHolder.tvCommentLikeNum.setText(String.valueOf(currentCount+1));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On error only the button is enabled again. The selection and the count
                        // stay as they were, so the user can tap again.
                        headerViewHolder.itvLike.setEnabled(true);
		            }
                });
                }else{
                        Toast.makeText(context,"您已经点赞此评论，去其他评论看看吧~",Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(context,"您尚未购买此课程，不能进行点赞",Toast.LENGTH_SHORT).show();
        }
    }
});

        iconFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the panel: focus moves to the input and the keyboard is hidden. If the
                // keyboard was open, pendingShowFace defers the panel until the layout listener
                // sees the keyboard close.
                if (llFaceContainer.getVisibility()==View.GONE){
                    etDiscuss.requestFocus();//Giving focus to the EditText
                    if (!keyboardVisible){
                        llFaceContainer.setVisibility(View.VISIBLE);
                    }else{
                        pendingShowFace = true;
                    }
                    if (inputMethodManager!=null){
                        inputMethodManager.hideSoftInputFromWindow(etDiscuss.getWindowToken(), 0);
                    }
                }else{
                    // Closing the panel: focus leaves the input. The hint and reply target go back
                    // to the top-comment state only if the keyboard is closed and the input is
                    // blank.
                    etDiscuss.clearFocus();
                    llFaceContainer.setVisibility(View.GONE);
                    //键盘未显示且输入框为空时，恢复一级评论状态
                    if(!keyboardVisible&&TextUtils.isEmpty(etDiscuss.getText().toString().trim())) {
                        etDiscuss.setHintTextColor(ContextCompat.getColor(context, R.color.font_a2));
                        etDiscuss.setHint(getString(R.string.send_msg_edit_hint));
                        replyToCommentId = null;
                        replyHint = null;
                    }
                }
            }

        });


        faceViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every dot is cleared and then only the dot at position is selected. This assumes
                // the container has one dot child for each pager page.
                for (int i = 0; i < faceDotsContainer.getChildCount(); i++) {
                    faceDotsContainer.getChildAt(i).setSelected(false);
                }
                faceDotsContainer.getChildAt(position).setSelected(true);
            }

        });


        //点击etDiscuss的时候，隐藏表情board
        etDiscuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input closes the emoji panel, so only the keyboard opens in its
                // place.
                llFaceContainer.setVisibility(View.GONE);
            }
        });
        tvSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled first so quick repeated taps cannot send twice. Each
                // early exit below enables it again, and both callbacks in sendComment do the
                // same.
                tvSendComment.setEnabled(false);
               String content = etDiscuss.getText().toString();
               // Blank means empty after trimming, but the 100-character limit counts the text
               // untrimmed. Example: 98 letters plus two spaces passes, while 101 characters show
               // the toast.
               if(!TextUtils.isEmpty(content.trim())){
                   if(content.length()<=100){
                   sendComment(content);}
                   else {
                       // 恢复发送按钮状态
                       tvSendComment.setEnabled(true);
                       Toast.makeText(context,"提问不能超过100字",Toast.LENGTH_SHORT).show();
                   }
               }
               else {
                   // 恢复发送按钮状态
                   tvSendComment.setEnabled(true);
                   // Text that is only whitespace is cleared from the box.
                   etDiscuss.setText("");
                   Toast.makeText(context,"评论不能为空",Toast.LENGTH_SHORT).show();
               }
            }

        });
    }
    // 点击输入区域之外时收起键盘或表情面板
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so an outside tap is handled once, at its start.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // KeyboardUtils.isTouchOutside 方法用于检查触摸点是否在传入的 View (layoutInput) 之外
            if (KeyboardUtils.isTouchOutside(layoutInput, ev)) {
                // If the keyboard is open it is hidden, and returning true keeps this tap from
                // reaching the view below. If inputMethodManager is null, the event is dispatched
                // as usual.
                if (keyboardVisible) {
                    if (inputMethodManager != null) {

                        etDiscuss.clearFocus();

                        inputMethodManager.hideSoftInputFromWindow(
                                etDiscuss.getWindowToken(), 0);
                        return true;
                    }
                } else if (llFaceContainer.getVisibility() == View.VISIBLE) {
                    etDiscuss.clearFocus();
                    llFaceContainer.setVisibility(View.GONE);
                    //检查 etDiscuss 的内容是否为空，并根据需要恢复编辑框的初始提示文本
                    if( TextUtils.isEmpty(etDiscuss.getText().toString().trim())) {
                        etDiscuss.setHintTextColor(ContextCompat.getColor(context, R.color.font_a2));
                        etDiscuss.setHint(getString(R.string.send_msg_edit_hint));
                        replyToCommentId = null;
                        replyHint = null;
                    }
                    return true;
                }
            }
        }
        // Taps inside the input bar, and taps with nothing to dismiss, are dispatched as usual.
        return super.dispatchTouchEvent(ev);
    }
    private void loadReplies(boolean isMore){
        // isMore is true only for pull-to-refresh. That path ends the refresh layout's indicator
        // instead of the dialog.
        if(!isMore){
            showMessageDialog("正在加载中...");
        }
        apiService.getDiscussReplyData(commentId,pageNum,pageSize).enqueue(new HttpCallback<BaseResponse<DiscussReplyBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<DiscussReplyBean>> call, BaseResponse<DiscussReplyBean> response) {
                DiscussReplyBean replyResponse = response.getData();
                //填充headerview数据
                headerViewHolder.tvReplyDiscussNum.setText(String.valueOf(replyResponse.getPage().getTotal()));

                //填充数据
                DiscussReplyBean.CommentBean  commentBean = replyResponse.getComment();
                if (commentBean!=null){
                    //记录初始评论的id，用于直接回复该评论
                    parentCommentId = Integer.parseInt(commentBean.getId());
                    //填充初始评论数据
                    ImageLoader.getInstance().loadCircleImage(commentBean.getAvatar(),headerViewHolder.ivAvatar);
                    headerViewHolder.tvUserName.setText(commentBean.getNick());
                    // create_time is parsed as a long and handed to TimeUtils for display.
                    headerViewHolder.tvDiscussTime.setText(TimeUtils.formatTime(Long.parseLong( commentBean.getCreate_time())));
                    headerViewHolder.tvLevel.setText(String.format("等级%s： %s",commentBean.getLevel().getId(),commentBean.getLevel().getName()));
                    //表情标签替换
                    HtmlTextHelper.setHtmlText(headerViewHolder.tvContent, TextHelper.replaceEmojiTags(commentBean.getContent()),
                            null,-1,-1);
                    headerViewHolder.tvSubCommentsNum.setText(commentBean.getReply());
                    headerViewHolder.tvCommentLikeNum.setText(commentBean.getLike());
                    //显示点赞图标状态
                    if (commentBean.getIs_like().equals("1")){
                        headerViewHolder.itvLike.setSelected(true);
                    }else {
                        headerViewHolder.itvLike.setSelected(false);
                    }
                }
                // Both callers reach this point with pageNum set to 1, so a load always replaces
                // the list instead of adding to it.
                if(pageNum == 1){
                    replyList.clear();
                }

                List<DiscussReplyBean.DataBean> commList = replyResponse.getData();
                // A null or empty page leaves the list empty after the clear above.
                if(commList==null||commList.size()==0){
                }else{
                    replyList.addAll(commList);
                }
                // Reply rows can be tapped only by a buyer, matching the input bar that is visible
                // only to buyers.
                discussAdapter.setClickEnabled(isBought);
                discussAdapter.notifyDataSetChanged();
                // The list jumps back to the top after every full reload.
                lvNormalDiscuss.setSelection(0);//每次数据刷新都重置到第一个
                if(!isMore){
                    hideMessageDialog();
                }else{
                    refreshLayout.refreshComplete();
                }
            }
            @Override
            public void onError(int code, String msg) {

                // On error the list is emptied, so no stale replies stay on screen next to the
                // toast.
                replyList.clear();
                discussAdapter.notifyDataSetChanged();
                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                if(!isMore){
                    hideMessageDialog();
                }else{
                    refreshLayout.refreshComplete();
                }
            }

        });
    }
    @Override
    public void onLoadMore() {
        // pageNum is increased before the request, so the request asks for the next page. Example:
        // after page 1 this asks for page 2, and if it fails pageNum goes back to 1 so the next
        // try asks for page 2 again.
        pageNum++;
        apiService.getDiscussReplyData(commentId, pageNum, pageSize).enqueue(new HttpCallback<BaseResponse<DiscussReplyBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<DiscussReplyBean>> call, BaseResponse<DiscussReplyBean> response) {
                DiscussReplyBean replyResponse = response.getData();
                List<DiscussReplyBean.DataBean>  replyListNew = replyResponse.getData();

                // An empty page shows a toast and adds no rows.
                if (replyListNew == null || replyListNew.size() == 0) {
                    Toast.makeText(context,"暂无评论",Toast.LENGTH_SHORT).show();
                } else {
                    // 添加刷新一次获取的评论到当前评论列表
                    replyList.addAll(replyListNew);
                    discussAdapter.notifyDataSetChanged();
                }
                // The load-more indicator is ended on success whether or not rows were added.
                refreshLayout.loadMoreComplete();
            }

            @Override
            public void onError(int code, String msg) {
                pageNum--;
                refreshLayout.loadMoreComplete();
                hideMessageDialog();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The page count is reset so loadReplies replaces the list. isMore is true so
        // refreshComplete ends the pull indicator.
        pageNum = 1;
        loadReplies(true); 
    }
    @Override
    public void onItemClick(int position) {
        // Called by the adapter when a reply row is tapped. The position goes straight to
        // showReplyTarget.
        showReplyTarget(position);
    }

    private void  showReplyTarget(int position){
        // position is used as an index into replyList.
        DiscussReplyBean.DataBean mData=replyList.get(position);
        etDiscuss.requestFocus();//Giving focus to the EditText
        if(inputMethodManager != null) {
            // The keyboard is requested at once so the user can type the reply straight away.
            inputMethodManager.showSoftInput(etDiscuss, 0);
        }
        // 设置要回复的ID
        replyToCommentId = Integer.parseInt(mData.getId());
        // 重新定义并显示EditText的提示文本
        replyHint = "@" + mData.getNick() + " ";
        //设置临时hint的color
        etDiscuss.setHintTextColor(ContextCompat.getColor(context, R.color.theme_blue));
        etDiscuss.setHint(replyHint);
    }


    //发送评论
    private void sendComment(String commentText) {
        showMessageDialog("正在提交中...");
        tvSendComment.setEnabled(false);
        // With no chosen reply row, the text goes to the top comment. Otherwise it goes to the
        // chosen reply.
        if(replyToCommentId==null) {
            // 使用parentCommentId发送
            apiService.replyParentComment(parentCommentId,commentText).enqueue(new HttpCallback<BaseResponse<DiscussReplyBean.DataBean>>() {
             @Override
                public void onSuccess(Call<BaseResponse<DiscussReplyBean.DataBean>> call, BaseResponse<DiscussReplyBean.DataBean> response) {
                 //  发送后时可能展开表情面板，需要清除
                 if (llFaceContainer.getVisibility() == View.VISIBLE) {
                     llFaceContainer.setVisibility(View.GONE);
                 }
                 etDiscuss.clearFocus();
                 // replyToCommentId is already null on this path, so only the text is cleared
                 // here.
                 etDiscuss.setText("");
                 // 恢复发送按钮状态
                 tvSendComment.setEnabled(true);
                 DiscussReplyBean.DataBean commentBean =response.getData();
                 if (commentBean!=null){
                     // The returned reply is added to the list locally, without reloading the
                     // page.
                     appendReply(commentBean);
                 }
                 etDiscuss.clearFocus();
                 //隐藏键盘
                 if (inputMethodManager != null) {
                     inputMethodManager.hideSoftInputFromWindow(etDiscuss.getWindowToken(), 0);
                 }
                 hideMessageDialog();
            }

            @Override
            public void onError(int code, String msg) {
                hideMessageDialog();
                // 恢复发送按钮状态
                tvSendComment.setEnabled(true);
                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();

            }
        });}
        else {
            // 使用replyToCommentId发送子回复
            apiService.replyParentSubComment( replyToCommentId,commentText).enqueue(new HttpCallback<BaseResponse<DiscussReplyBean.DataBean>>() {
                @Override
                public void onSuccess(Call<BaseResponse<DiscussReplyBean.DataBean>> call, BaseResponse<DiscussReplyBean.DataBean> response) {
                    //  发送后时可能展开表情面板，需要清除
                    if (llFaceContainer.getVisibility() == View.VISIBLE) {
                        llFaceContainer.setVisibility(View.GONE);
                    }
                    etDiscuss.clearFocus();
                    // 重置回复状态
                    replyToCommentId = null;
                    replyHint = null;
                    etDiscuss.setText("");
                    // 恢复发送按钮状态
                    tvSendComment.setEnabled(true);
                    DiscussReplyBean.DataBean commentBean =response.getData();
                    if (commentBean!=null){
                        appendReply(commentBean);
                    }
                    etDiscuss.clearFocus();
                    //隐藏键盘
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(etDiscuss.getWindowToken(), 0);
                    }
                    hideMessageDialog();
                }

                @Override
                public void onError(int code, String msg) {
                    hideMessageDialog();
                    // 恢复发送按钮状态
                    tvSendComment.setEnabled(true);
                    Toast.makeText(context, msg,Toast.LENGTH_SHORT).show();

                }
            });
        }
    }


    // 添加评论到列表
    private void appendReply(DiscussReplyBean.DataBean commentBean){
        // Missing isdel and like values are set to "0", so added rows never have these fields
        // null.
        if(commentBean.getIsdel()==null){
            commentBean.setIsdel("0");
        }if(commentBean.getLike()==null){
            commentBean.setLike("0");
        }

        // The reply is added at the end of the list, whatever page the list has reached.
        replyList.add(commentBean);
        discussAdapter.notifyDataSetChanged();
        // Jumps to the adapter's last position so the new reply comes into view.
        lvNormalDiscuss.setSelection(discussAdapter.getCount() - 1);
    }
    @Override
    public void onBackPressed() {
        // 如果表情面板正在显示，按返回键优先关闭表情面板
        if (llFaceContainer.getVisibility() == View.VISIBLE) {
            // 1. 收起表情面板
            etDiscuss.clearFocus();
            llFaceContainer.setVisibility(View.GONE);

            // 2. 如果输入框中没有内容，也恢复其初始提示状态
            if(!keyboardVisible && TextUtils.isEmpty(etDiscuss.getText().toString().trim())) {
                etDiscuss.setHintTextColor(ContextCompat.getColor(context, R.color.font_a2));
                etDiscuss.setHint(getString(R.string.send_msg_edit_hint));
                replyToCommentId = null;
                replyHint = null;
            }

        } else {
            super.onBackPressed();
        }
    }
    /**
     * Holds the views of the header row. The constructor binds the fields by id on the inflated
     * header, and the activity keeps this single instance and refills it on every successful
     * loadReplies.
     */
    class HeaderViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;

        @BindView(R.id.tv_user_name)
        TextView tvUserName;

        @BindView(R.id.tv_level)
        TextView tvLevel;

        @BindView(R.id.tv_discuss_time)
        TextView tvDiscussTime;

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_sub_comments_num)
        TextView tvSubCommentsNum;

        @BindView(R.id.itv_like)
        IconTextView itvLike;

        @BindView(R.id.tv_comment_like_num)
        TextView tvCommentLikeNum;

        @BindView(R.id.ll_container)
        LinearLayout llContainer;

        @BindView(R.id.tv_reply_discuss_num)
        TextView tvReplyDiscussNum;


        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
