package com.valrira.mchelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.AppShareBean;

import java.util.List;

/**
 * 功能:APP分享页,已邀请的好友列表
 */
public class InviteUserAdapter extends BaseAdapter {
    private Context context;
    private List<AppShareBean.UserInfoBean> users;

    public InviteUserAdapter(Context context, List<AppShareBean.UserInfoBean> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_invite_user, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        AppShareBean.UserInfoBean user = users.get(i);
        viewHolder.tvNick.setText(user.getNick());//好友昵称
        viewHolder.tvTime.setText(user.getCreate_time());//邀请时间
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_nick)
        TextView tvNick;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
