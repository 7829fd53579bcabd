/*
 * Shows the user's cash-back records in a paged list with pull-to-refresh and load-more, and
 * offers a customer-service dialog. initView sets up the list and registers this activity as both
 * refresh and load-more listener. initListener starts the first load, and initData wires the back
 * and service buttons. onRefresh and onLoadMore change the shared page counter and then call
 * loadData. loadData's callbacks either replace the list or append to it, switch between the list
 * and the blank-state views, and stop whichever refresh animation is running.
 */
package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.RvCashBackListAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.CashBackListBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.AppUtils;
import com.valrira.mchelp.utils.DensityUtils;
import com.valrira.mchelp.utils.DividerItemDecoration;
import com.valrira.mchelp.utils.ToastUtils;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;
import com.valrira.mchelp.utils.statusbarutil.StatusBarUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 返现记录列表界面
 */
public class CashBackListActivity extends BaseActivity implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {

    private RvCashBackListAdapter adapter;
    /**
     * Handed to the adapter when it is built; loadData declares a local list of the same name that
     * hides this field.
     */
    private List<CashBackListBean.ListBean> list;
    /**
     * 1-based number of the page last requested: onLoadMore increments it, onRefresh resets it to
     * 1, and the error callback rolls it back.
     */
    private int page = 1;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_custom_service)
    ImageView ivCustomService;
    @BindView(R.id.tv_no_more)
    TextView tvNoMore;
    @BindView(R.id.can_refresh_header)
    CjktRefreshView canRefreshHeader;
    @BindView(R.id.can_content_view)
    RecyclerView rvCashBackList;
    @BindView(R.id.can_refresh_footer)
    RotateRefreshView canRefreshFooter;
    @BindView(R.id.crl_refresh)
    CanRefreshLayout crlRefresh;
    @BindView(R.id.iv_blank)
    ImageView ivBlank;
    @BindView(R.id.tv_blank)
    TextView tvBlank;

    /**
     * Besides returning the layout, tints the status bar white as a side effect.
     */
    @Override
    public int getLayoutId() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(context, R.color.white));
        return R.layout.activity_cash_back_list;
    }

    /**
     * Attaches both refresh callbacks to this activity, then builds a vertical list whose adapter
     * starts with the empty field list.
     */
    @Override
    public void initView() {
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
        list = new ArrayList<>();
        adapter = new RvCashBackListAdapter(context,list);
        rvCashBackList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
        // The 1 dp divider is converted to pixels so its thickness scales with screen density.
        rvCashBackList.addItemDecoration(new DividerItemDecoration(context,1,DensityUtils.dp2px(context,1.0f),Color.parseColor("#F2F2F2")));
        rvCashBackList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // First request for page 1; isLoadMore is false, so the result replaces the list, or the
        // blank state is shown if the page is empty.
        loadData(false);
    }

    @Override
    public void initData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CashBackListActivity.this.finish();
            }
        });

        ivCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showServiceDialog();
            }
        });
    }

    /**
     * Built lazily on the first tap of the service icon, then reused so later taps only re-show
     * it.
     */
    private AlertDialog serviceDialog;
    //弹出联系客服的弹窗
    private void showServiceDialog(){
        // Only the first call inflates the view, sets the listeners and copies the ID to the
        // clipboard; later calls skip all of this and just show the cached dialog.
        if(serviceDialog==null){
            final View view = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout,null,false);
            ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
            TextView tvWechatId = (TextView) view.findViewById(R.id.tv_wechat_id);
            LinearLayout llJumpQq = (LinearLayout) view.findViewById(R.id.ll_jump_qq);
            LinearLayout llJumpWechat = (LinearLayout) view.findViewById(R.id.ll_jump_wechat);

            tvWechatId.setText("微信号："+"12345678901");
            ClipboardManager myClipboard;
            myClipboard = (ClipboardManager)context.getSystemService(CLIPBOARD_SERVICE);
            String text="12345678901";
            ClipData myClip=ClipData.newPlainText("Label",text);
            // Puts the ID shown in the dialog onto the clipboard so the user can paste it; this
            // runs only when the dialog is first built.
            myClipboard.setPrimaryClip(myClip);

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    serviceDialog.dismiss();
                }
            });
            llJumpWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the WeChat SDK whether the app is installed before launching it;
                    // otherwise only a toast is shown and the dialog stays open.
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
                    boolean payFlag=api.isWXAppInstalled();
                    if(payFlag){
                        Intent intent=new Intent();
                        // Launches the app's launcher activity by explicit component with
                        // ACTION_MAIN/CATEGORY_LAUNCHER; FLAG_ACTIVITY_NEW_TASK starts it in its
                        // own task.
                        ComponentName cmp=new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                        serviceDialog.dismiss();
                    }else{
                        ToastUtils.showToast(context,"请先安装微信应用",Toast.LENGTH_SHORT);
                    }
                }
            });
            llJumpQq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Either of the two package names counts as installed; the chat is then opened
                    // through a custom-scheme VIEW intent.
                    if (AppUtils.isAppInstalled(context, "com.tencent.mobileqq")||AppUtils.isAppInstalled(context, "com.tencent.tim")){
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
                        context.startActivity(intent);
                        serviceDialog.dismiss();
                    }else
                        Toast.makeText(context,"未检测到QQ，请先安装QQ~",Toast.LENGTH_SHORT).show();
                }
            });

            // Not cancelable, so it closes only through the close icon or after a successful jump;
            // the result is stored so the listeners above can dismiss it.
            serviceDialog = new MyDailogBuilder(context).setCustomView(view,true)
                    .setWidthRatio(0.86f).setCancelable(false).create().show();

        }else {
            serviceDialog.show();
        }
    }

    /**
     * Increments the page before the request. Example: after page 1 has loaded, a swipe asks for
     * page 2.
     */
    @Override
    public void onLoadMore() {
        page++;
        loadData(true);
    }

    @Override
    public void onRefresh() {
        // Starts again from page 1; the success path then replaces all items instead of appending.
        page = 1;
        loadData(false);
    }

    //获取返现记录数据
    private void loadData(final boolean isLoadMore) {
        // Requests the current page asynchronously. isLoadMore decides whether a result is
        // appended or replaces the list, and which layout state is shown.
        apiService.getCashBackListInfo(page).enqueue(new HttpCallback<BaseResponse<CashBackListBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CashBackListBean>> call, BaseResponse<CashBackListBean> response) {
                CashBackListBean data = response.getData();
                List<CashBackListBean.ListBean> list = data.getList();

                if (isLoadMore) {
                    // An empty extra page keeps the existing items and just shows the "no more"
                    // marker.
                    if (list == null || list.size() == 0) {
                        tvNoMore.setVisibility(View.VISIBLE);
                    } else {
                        adapter.addItems(data.getList());
                        tvNoMore.setVisibility(View.INVISIBLE);
                    }
                    crlRefresh.loadMoreComplete();

                } else {
                    tvNoMore.setVisibility(View.INVISIBLE);

                    // An empty first page hides the refresh layout and shows the blank image and
                    // text in its place.
                    if (list == null || list.size() == 0) {
                        crlRefresh.setVisibility(View.GONE);
                        ivBlank.setVisibility(View.VISIBLE);
                        tvBlank.setVisibility(View.VISIBLE);
                    } else {
                        crlRefresh.setVisibility(View.VISIBLE);
                        ivBlank.setVisibility(View.GONE);
                        tvBlank.setVisibility(View.GONE);
                        adapter.replaceAll2(data.getList());
                    }
                    // Ends the header animation and hides the base class's message dialog; only
                    // this branch does so.
                    crlRefresh.refreshComplete();
                    hideMessageDialog();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Undoes the increment from onLoadMore so the next swipe retries the same page.
                // Example: page 3 fails, page goes back to 2, and the next load-more asks for 3
                // again. The guard keeps page at least 1.
                if (page > 1) {
                    page--;
                }
                tvNoMore.setVisibility(View.INVISIBLE);
                // Only a failed first load or refresh swaps in the blank state; a failed load-more
                // keeps the items already shown.
                if (!isLoadMore) {
                    crlRefresh.setVisibility(View.GONE);
                    ivBlank.setVisibility(View.VISIBLE);
                    tvBlank.setVisibility(View.VISIBLE);
                }
                // Both completion calls run whichever gesture was in progress, so neither
                // animation is left spinning.
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
                hideMessageDialog();
            }
        });
    }
}
