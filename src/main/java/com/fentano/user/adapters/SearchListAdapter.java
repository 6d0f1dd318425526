/*
 * Builds question rows from item_search_list_ask, inflating them with the given context. Each row
 * shows the title, field names resolved from cid against fieldList, the answer count and a
 * shortened time. Clicks on its more icon go to mCallback with the row position. The name lookup
 * here is private and converts each dictionary value to a string before comparing.
 */
package com.fentano.user.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.bean.FieldBean;
import com.fentano.user.bean.IssueList;

import java.util.List;

/**
 * 问答列表的适配器：每行显示问题、所属领域（cid 经领域字典 fieldList 换成名称）、回答数和日期，
 * 行尾的“更多”交给 mCallback（举报弹窗）。
 */
public class SearchListAdapter extends BasicAdapter<IssueList.IssueBean> {

    /**
     * Field dictionary read only by getFieldName; if it is null, every row's field text is empty.
     */
    private List<FieldBean> fieldList;
    private SearchListAdapter.mCallback mCallback;
    private Context context;

    /**
     * 行尾“更多”图标的回调：点中的图标和行号。
     */
    public interface mCallback {
        void more(View v, int i);
    }

    public SearchListAdapter(List<IssueList.IssueBean> list, List<FieldBean> fieldList, SearchListAdapter.mCallback callback, Context context) {
        super(list);
        this.fieldList = fieldList;
        this.mCallback = callback;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_list_ask, parent, false);
            holder.tv_search_list_ask_title = convertView.findViewById(R.id.tv_search_list_ask_title);
            holder.tv_search_list_ask_type = convertView.findViewById(R.id.tv_search_list_ask_type);
            holder.tv_search_list_ask_num = convertView.findViewById(R.id.tv_search_list_ask_num);
            holder.tv_search_list_ask_time = convertView.findViewById(R.id.tv_search_list_ask_time);
            holder.iv_search_list_ask_more = convertView.findViewById(R.id.iv_search_list_ask_more);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        IssueList.IssueBean data = list.get(position);
        holder.tv_search_list_ask_title.setText(data.getTitle() + "");
        holder.tv_search_list_ask_type.setText(getFieldName(data.getCid()));
        // An empty or null count shows as 0, so "" gives "0个回答" and "12" gives "12个回答".
        holder.tv_search_list_ask_num.setText((TextUtils.isEmpty(data.getComment_num()) ? "0" : data.getComment_num()) + "个回答");
        String ctime = data.getCtime();
        // Keeps the first 10 characters of longer times; null or shorter values pass through
        // unchanged.
        holder.tv_search_list_ask_time.setText(ctime != null && ctime.length() > 10 ? ctime.substring(0, 10) : ctime);
        // Set on every bind so that a recycled icon reports the position it now shows.
        holder.iv_search_list_ask_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.more(v, position);
            }
        });
        return convertView;
    }

    /**
     * cid 为逗号分隔的领域值，名称用“ · ”连接；字典里没有的值不显示。
     */
    private String getFieldName(String cid) {
        String names = "";
        if (TextUtils.isEmpty(cid) || fieldList == null) {
            return names;
        }
        // split drops trailing empty pieces and does not trim, so "2,5," yields 2 and 5, while a
        // piece such as " 5" matches nothing.
        for (String value : cid.split(",")) {
            for (FieldBean field : fieldList) {
                // getValue is converted to a string before comparing, so a dictionary value of 5
                // matches the piece "5"; every matching entry appends its name, so a repeated
                // piece repeats its name.
                if (value.equals(field.getValue() + "")) {
                    // Only the first name gets no separator: cid "2,5" with 2 mapped to A and 5 to
                    // B gives "A · B".
                    names = names.length() == 0 ? field.getTypename() : names + " · " + field.getTypename();
                }
            }
        }
        return names;
    }

    class ViewHolder {
        TextView tv_search_list_ask_title, tv_search_list_ask_type, tv_search_list_ask_num, tv_search_list_ask_time;
        ImageView iv_search_list_ask_more;
    }
}
