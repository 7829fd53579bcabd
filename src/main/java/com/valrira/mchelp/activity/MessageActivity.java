package com.valrira.mchelp.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.RvMessageAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.MessageBean;
import com.valrira.mchelp.bean.MessageMainData;
import com.valrira.mchelp.bean.SuperRemindBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.view.SwipeMenuRecyclerView;
import com.valrira.mchelp.view.TopBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

/**
 * 消息中心：活动公告、订单消息两个入口，下面是系统通知列表（可编辑：标为已读、删除）
 */
public class MessageActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {

    private static final int SID = 1; //科目id

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.crl_refresh)
    CanRefreshLayout crlRefresh;
    @BindView(R.id.can_content_view)
    SwipeMenuRecyclerView rvMessage;
    @BindView(R.id.layout_btn)
    RelativeLayout layoutBtn;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.btn_readed)
    Button btnReaded;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    private MessageMainData data;
    private List<SuperRemindBean> remindList;
    private RvMessageAdapter adapter;
    private boolean editMode = false;
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        data = new MessageMainData();
        remindList = new ArrayList<>();
        data.setSuperRemindBean(remindList);
        adapter = new RvMessageAdapter(this, data);
        rvMessage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvMessage.setAdapter(adapter);
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        showMessageDialog("正在加载...");
        loadMessageData();
        loadRemindData(false);
    }

    @Override
    public void initListener() {
        //编辑/完成
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode = !editMode;
                topbar.getTv_right().setText(editMode ? "完成" : "编辑");
                layoutBtn.setVisibility(editMode ? View.VISIBLE : View.GONE);
                setAllChecked(false);
                adapter.setEditMode(editMode);
            }
        });
        adapter.setOnItemClickListener(new RvMessageAdapter.CheckedListener() {
            @Override
            public void onCheckedChanged2(boolean statue) {
                boolean all = !remindList.isEmpty();
                for (SuperRemindBean remind : remindList) {
                    if (!remind.getChecked()) {
                        all = false;
                        break;
                    }
                }
                cbAll.setChecked(all);
            }
        });
        cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllChecked(cbAll.isChecked());
                adapter.notifyDataSetChanged();
            }
        });
        btnReaded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ids = getCheckedIds();
                if (TextUtils.isEmpty(ids)) {
                    Toast.makeText(context, "请先选择消息", Toast.LENGTH_SHORT).show();
                } else {
                    markReaded(ids);
                }
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ids = getCheckedIds();
                if (TextUtils.isEmpty(ids)) {
                    Toast.makeText(context, "请先选择消息", Toast.LENGTH_SHORT).show();
                } else {
                    deleteMessages(ids);
                }
            }
        });
    }

    private void setAllChecked(boolean checked) {
        for (SuperRemindBean remind : remindList) {
            remind.setChecked(checked);
        }
        cbAll.setChecked(checked);
    }

    //选中的通知id，逗号分隔
    private String getCheckedIds() {
        StringBuilder ids = new StringBuilder();
        for (SuperRemindBean remind : remindList) {
            if (remind.getChecked()) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(remind.getId());
            }
        }
        return ids.toString();
    }

    /**
     * 标为已读，成功后选中的通知变为已读
     */
    public void markReaded(String id) {
        apiService.postMarkMessageReaded(id).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                for (SuperRemindBean remind : remindList) {
                    if (remind.getChecked()) {
                        remind.setStatus("1");
                        remind.setChecked(false);
                    }
                }
                cbAll.setChecked(false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 删除消息，成功后从列表移除选中的通知
     */
    public void deleteMessages(String id) {
        apiService.postDeleteMessage(id).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Iterator<SuperRemindBean> iterator = remindList.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getChecked()) {
                        iterator.remove();
                    }
                }
                cbAll.setChecked(false);
                adapter.notifyDataSetChanged();
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //活动公告和订单消息
    private void loadMessageData() {
        apiService.getMessageData(SID).enqueue(new HttpCallback<BaseResponse<MessageBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MessageBean>> call, BaseResponse<MessageBean> response) {
                data.setMessageDataBean(response.getData());
                adapter.setData(data);
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //系统通知，分页
    private void loadRemindData(final boolean isLoadMore) {
        apiService.getSuperRemindListData(SID, page).enqueue(new HttpCallback<BaseResponse<List<SuperRemindBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<SuperRemindBean>>> call, BaseResponse<List<SuperRemindBean>> response) {
                List<SuperRemindBean> list = response.getData();
                if (!isLoadMore) {
                    remindList.clear();
                    cbAll.setChecked(false);
                }
                if (list == null || list.size() == 0) {
                    if (isLoadMore) {
                        page--;
                        Toast.makeText(context, "没有更多消息了", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    remindList.addAll(list);
                }
                adapter.setData(data);
                crlRefresh.refreshComplete();
                crlRefresh.loadMoreComplete();
                hideMessageDialog();
            }

            @Override
            public void onError(int code, String message) {
                if (isLoadMore) {
                    page--;
                }
                crlRefresh.refreshComplete();
                crlRefresh.loadMoreComplete();
                hideMessageDialog();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadMessageData();
        loadRemindData(false);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadRemindData(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4220) {
            //订单消息页回来后刷新订单消息条目
            loadMessageData();
        }
    }
}
