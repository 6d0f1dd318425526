package com.fentano.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.bean.CollectionLawfirmBean;

import java.util.List;

/**
 * 收藏的律所列表的行：律所名称和地址。
 */
public class CollectionLawfirmAdapter extends BaseAdapter {

    private final List<CollectionLawfirmBean.RowsBean> list;

    public CollectionLawfirmAdapter(List<CollectionLawfirmBean.RowsBean> list) {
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
        CollectionLawfirmBean.RowsBean data = list.get(position);
        holder.item_me_title.setText(data.getName());
        holder.item_me_body.setVisibility(View.GONE);
        holder.item_me_info.setText(data.getAddress());
        return convertView;
    }

    static class ViewHolder {
        TextView item_me_title;
        TextView item_me_body;
        TextView item_me_info;
    }
}
