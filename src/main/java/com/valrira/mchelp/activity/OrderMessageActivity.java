package com.valrira.mchelp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.RvOrderMessageAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.MessageBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.view.SwipeMenuRecyclerView;
import com.valrira.mchelp.view.TopBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

/**
 * 订单消息：分页列表，可标为已读、删除，编辑模式下可多选
 */
public class OrderMessageActivity extends BaseActivity implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.can_content_view)
    SwipeMenuRecyclerView menuRecyclerViewMessage;
    @BindView(R.id.crl_refresh)
    CanRefreshLayout crlRefresh;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.center)
    View center;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.btn_readed)
    Button btnReaded;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.layout_btn)
    RelativeLayout layoutBtn;

    private RvOrderMessageAdapter adapter;
    private boolean editMode;
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_message;
    }

    @Override
    public void initView() {
        adapter = new RvOrderMessageAdapter(context, new ArrayList<MessageBean.OrderMessageBean>());
        menuRecyclerViewMessage.setLayoutManager(new LinearLayoutManager(context));
        menuRecyclerViewMessage.setAdapter(adapter);
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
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
                if (!editMode) {
                    setAllChecked(false);
                }
                adapter.setEditMode(editMode);
            }
        });
        //全选
        cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllChecked(cbAll.isChecked());
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemClickListener(new RvOrderMessageAdapter.OnItemCheckedListener() {
            @Override
            public void onItemChecked(boolean isChecked) {
                cbAll.setChecked(isAllChecked());
            }
        });
    }

    @Override
    public void initData() {
        showMessageDialog("正在加载中...");
        loadMessages();
    }

    private void loadMessages() {
        apiService.getOrderMessagesData(page).enqueue(new HttpCallback<BaseResponse<List<MessageBean.OrderMessageBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<MessageBean.OrderMessageBean>>> call, BaseResponse<List<MessageBean.OrderMessageBean>> response) {
                hideMessageDialog();
                if (page == 1) {
                    adapter.replaceAll2(response.getData());
                } else {
                    adapter.addItems(response.getData());
                }
                crlRefresh.refreshComplete();
                crlRefresh.loadMoreComplete();
                showNoData();
            }

            @Override
            public void onError(int code, String msg) {
                if (page > 1) {
                    page--;
                }
                hideMessageDialog();
                crlRefresh.refreshComplete();
                crlRefresh.loadMoreComplete();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadMessages();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadMessages();
    }

    private void showNoData() {
        rlNoData.setVisibility(adapter.getItems().size() == 0 ? View.VISIBLE : View.GONE);
    }

    private void setAllChecked(boolean checked) {
        for (MessageBean.OrderMessageBean message : adapter.getItems()) {
            message.setChecked(checked);
        }
    }

    private boolean isAllChecked() {
        for (MessageBean.OrderMessageBean message : adapter.getItems()) {
            if (!message.isChecked()) {
                return false;
            }
        }
        return adapter.getItems().size() > 0;
    }

    public void onClick(View view) {
        //选中的消息，id 以逗号分隔
        List<String> ids = new ArrayList<>();
        ArrayList<Integer> positions = new ArrayList<>();
        List<MessageBean.OrderMessageBean> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked()) {
                ids.add(items.get(i).getId());
                positions.add(i);
            }
        }
        if (ids.size() == 0) {
            Toast.makeText(context, "请先选择消息", Toast.LENGTH_SHORT).show();
            return;
        }
        String id = TextUtils.join(",", ids);
        switch (view.getId()) {
            case R.id.btn_readed:
                markAsRead(id, positions);
                break;
            case R.id.btn_delete:
                deleteMessages(id);
                break;
        }
    }

    /**
     * 删除消息，成功后移除选中的条目
     */
    public void deleteMessages(String id) {
        apiService.postDeleteMessage(id).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Iterator<MessageBean.OrderMessageBean> iterator = adapter.getItems().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().isChecked()) {
                        iterator.remove();
                    }
                }
                adapter.notifyDataSetChanged();
                cbAll.setChecked(false);
                showNoData();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 标为已读，成功后刷新对应位置的条目
     */
    public void markAsRead(String id, final ArrayList<Integer> positions) {
        apiService.postMarkMessageReaded(id).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                for (int position : positions) {
                    MessageBean.OrderMessageBean message = adapter.getItems().get(position);
                    message.setStatus("1");
                    message.setChecked(false);
                    if (!editMode) {
                        adapter.notifyItemChanged(position, "read");
                    }
                }
                if (editMode) {
                    cbAll.setChecked(false);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
