/*
 * Builds favourited-question rows from item_collection_question, inflating them with the context
 * passed in rather than the parent's. Each bind sets the title and an info line of answer count
 * and time. It also attaches a fresh click listener to the more icon, which reports the icon and
 * the row position to the caller's mCallback.
 */
package com.fentano.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.adapters.BasicAdapter;
import com.fentano.user.bean.CollectionQuestionBean;

import java.util.List;

/**
 * 收藏的问题列表的行：标题，回答数和时间，以及"更多"图标；点图标时把图标和行号交给 mCallback.more。
 */
public class CollectionQuestionAdapter extends BasicAdapter<CollectionQuestionBean.RowsBean> {

    /**
     * Set once in the constructor; every more-icon click goes to it.
     */
    private final mCallback mCallback;
    private final Context context;

    public interface mCallback {
        void more(View v, int i);
    }

    public CollectionQuestionAdapter(List<CollectionQuestionBean.RowsBean> list, mCallback callback, Context context) {
        super(list);
        this.mCallback = callback;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collection_question, parent, false);
            holder = new ViewHolder();
            holder.item_collection_title = convertView.findViewById(R.id.item_collection_title);
            holder.item_collection_info = convertView.findViewById(R.id.item_collection_info);
            holder.item_collection_more = convertView.findViewById(R.id.item_collection_more);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CollectionQuestionBean.RowsBean data = list.get(position);
        holder.item_collection_title.setText(data.getTitle());
        // A null comment count or time becomes an empty string, so a count of 3 with a null time
        // reads "3个回答  ", and a null count still prints "个回答  " before the time.
        holder.item_collection_info.setText((data.getComment_num() == null ? "" : data.getComment_num()) + "个回答  "
                + (data.getCtime() == null ? "" : data.getCtime()));
        // The listener is replaced on every bind, because otherwise a recycled icon would still
        // report the position it was first bound to.
        holder.item_collection_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.more(v, position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView item_collection_title;
        TextView item_collection_info;
        ImageView item_collection_more;
    }
}
