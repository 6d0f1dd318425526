/*
 * Builds each favourited-lawyer row from item_collection_lawyer: an avatar loaded through
 * GlideUtil, plus the true name and office name as text. Rows are recycled through a ViewHolder
 * stored in the view's tag.
 */
package com.fentano.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentano.frame.utils.GlideUtil;
import com.fentano.user.R;
import com.fentano.user.adapters.BasicAdapter;
import com.fentano.user.bean.CollectionLawyerBean;
import com.fentano.user.ui.CircleImageView;

import java.util.List;

/**
 * 收藏的律师列表的行：头像、姓名和所在律所。
 */
public class CollectionLawyerAdapter extends BasicAdapter<CollectionLawyerBean.RowsBean> {

    public CollectionLawyerAdapter(List<CollectionLawyerBean.RowsBean> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when ListView has none to recycle; its three child views are
        // looked up once and kept in the tag, so later binds skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_lawyer, parent, false);
            holder = new ViewHolder();
            holder.item_collection_lawyer_icon = convertView.findViewById(R.id.item_collection_lawyer_icon);
            holder.item_collection_lawyer_name = convertView.findViewById(R.id.item_collection_lawyer_name);
            holder.item_collection_lawyer_firm = convertView.findViewById(R.id.item_collection_lawyer_firm);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CollectionLawyerBean.RowsBean data = list.get(position);
        // The image request is made on every bind, including for recycled rows, so a reused row is
        // pointed at the new lawyer's avatar.
        GlideUtil.getInstance().loadImage(parent.getContext(), holder.item_collection_lawyer_icon, data.getAvatar(), true);
        holder.item_collection_lawyer_name.setText(data.getTrue_name());
        holder.item_collection_lawyer_firm.setText(data.getOffice_name());
        return convertView;
    }

    /**
     * Holds the row's views so a recycled row can be rebound without searching the layout again.
     */
    static class ViewHolder {
        CircleImageView item_collection_lawyer_icon;
        TextView item_collection_lawyer_name;
        TextView item_collection_lawyer_firm;
    }
}
