package com.fentano.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.bean.MyCommentBean;

import java.util.List;

/**
 * 我的点评列表的行：点评内容，被点评者和时间。
 */
public class MyCommentAdapter extends BaseAdapter {

    private final List<MyCommentBean.RowsBean> list;

    public MyCommentAdapter(List<MyCommentBean.RowsBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_text, parent, false);
            holder = new ViewHolder();
            holder.item_me_title = (TextView) convertView.findViewById(R.id.item_me_title);
            holder.item_me_body = (TextView) convertView.findViewById(R.id.item_me_body);
            holder.item_me_info = (TextView) convertView.findViewById(R.id.item_me_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyCommentBean.RowsBean data = list.get(position);
        holder.item_me_title.setText(data.getContent());
        holder.item_me_body.setVisibility(View.GONE);
        holder.item_me_info.setText((data.getOwner_name() == null ? "" : data.getOwner_name()) + "  " + (data.getCtime() == null ? "" : data.getCtime()));
        return convertView;
    }

    static class ViewHolder {
        TextView item_me_title;
        TextView item_me_body;
        TextView item_me_info;
    }
}
