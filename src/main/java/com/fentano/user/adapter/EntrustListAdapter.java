package com.fentano.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.bean.EntrustAllBean;

import java.util.List;

/**
 * 委托列表（我发布的和我接受的共用）的行：委托描述，编号、状态和时间。
 */
public class EntrustListAdapter extends BaseAdapter {

    private final List<EntrustAllBean.RowsBean> list;

    public EntrustListAdapter(List<EntrustAllBean.RowsBean> list) {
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
        EntrustAllBean.RowsBean data = list.get(position);
        holder.item_me_title.setText(data.getContent());
        holder.item_me_body.setVisibility(View.GONE);
        holder.item_me_info.setText("委托编号 " + (data.getOrder_no() == null ? "" : data.getOrder_no()) + "  " + statusName(data.getStatus()) + "  " + (data.getCtime() == null ? "" : data.getCtime()));
        return convertView;
    }

    /**
     * 状态："0" 待接受，"1" 服务中，"2" 已关闭。
     */
    private static String statusName(String status) {
        if ("0".equals(status)) {
            return "待接受";
        } else if ("1".equals(status)) {
            return "服务中";
        } else if ("2".equals(status)) {
            return "已关闭";
        }
        return "";
    }

    static class ViewHolder {
        TextView item_me_title;
        TextView item_me_body;
        TextView item_me_info;
    }
}
