/*
 * Backs a RecyclerView of ColumnBean rows with an optional header view at adapter position 0.
 * Entries whose lev is "1" show as title rows and all others as clickable text rows. Whenever a
 * header is set, every position lookup subtracts one, so adapter positions and list indexes stay
 * aligned. Text rows forward clicks to the listener given to the constructor, using the adapter
 * position stored in each row's tag.
 */
package com.fentano.user.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentano.user.R;
import com.fentano.user.bean.ColumnBean;

import java.util.List;

/**
 * recyclerview 列表动态添加header
 * TYPE_HEADER 头部分类
 * TYPE_TITLE 一级分类
 * TYPE_NORMAL 二级分类
 */
public class ColumnChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_TITLE = 2;
    //  列表信息
    private Context context;
    private List<ColumnBean> list;
    //外部顶部控件
    private View mHeaderView;
    //点击事件
    private OnRecyclerviewItemClickListener mOnRecyclerviewItemClickListener = null;

    public ColumnChildAdapter(Context context, List<ColumnBean> list, OnRecyclerviewItemClickListener onRecyclerviewItemClickListener) {
        this.context = context;
        this.list = list;
        this.mOnRecyclerviewItemClickListener = onRecyclerviewItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The header counts as one extra item, so an empty list with a header gives a count of 1.
        return mHeaderView == null ? list.size() : list.size() + 1;
    }

    /**
     * Maps a holder's layout position to a list index; for example, layout position 3 with a
     * header is list index 2.
     */
    private int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header is wrapped in a BodyHolder whose constructor skips binding, so its text field
        // stays unset.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new BodyHolder(mHeaderView);
        }
        RecyclerView.ViewHolder holder = null;
        // Only text rows receive the click listener; title rows are not clickable.
        if (viewType == TYPE_TITLE) {
            View layout = LayoutInflater.from(context).inflate(R.layout.item_column_title, parent, false);
            holder = new TitleHolder(layout);
        } else {
            View layout = LayoutInflater.from(context).inflate(R.layout.item_column_text, parent, false);
            layout.setOnClickListener(this);
            holder = new BodyHolder(layout);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The header has no list entry behind it, so binding stops here.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        if (holder instanceof BodyHolder) {

            ColumnBean item = list.get(getRealPosition(holder));

            BodyHolder bodyHolder = (BodyHolder) holder;


            // Names longer than four characters drop from 14sp to 11sp, so a five-character name
            // is shown at 11sp, while an empty or null name keeps 14sp.
            if (TextUtils.isEmpty(item.getTypename()) || item.getTypename().length() <= 4) {
                bodyHolder.tv_item_column_text.setTextSize(14);
            } else {
                bodyHolder.tv_item_column_text.setTextSize(11);
            }

            // Entries already chosen (is_choose 1) or marked default (is_default "1") are greyed
            // out; is_default is read with equals, so it must not be null.
            if (list.get(getRealPosition(holder)).getIs_choose() == 1
                    || list.get(getRealPosition(holder)).getIs_default().equals("1"))

                bodyHolder.tv_item_column_text.setTextColor(Color.rgb(173, 173, 173));
            else
                bodyHolder.tv_item_column_text.setTextColor(Color.rgb(54, 54, 54));

            bodyHolder.tv_item_column_text.setText(item.getTypename());
            // The tag holds the adapter position, header included, and onClick passes it to the
            // listener as it is.
            bodyHolder.itemView.setTag(position);

        }
        if (holder instanceof TitleHolder) {
            ColumnBean item = list.get(getRealPosition(holder));
            TitleHolder bodyHolder = (TitleHolder) holder;
            bodyHolder.tv_item_column_title.setText(item.getTypename());

            bodyHolder.itemView.setTag(position);
        }
    }

    /**
     * Every count and position mapping reads mHeaderView, so setting or clearing it shifts all
     * positions by one.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && (mHeaderView != null)) {
            return TYPE_HEADER;
        }
        // Steps past the header, then picks TYPE_TITLE for lev "1" and TYPE_NORMAL otherwise; with
        // a header, position 1 reads list index 0.
        return list.get(mHeaderView == null ? position : position - 1).getLev().equals("1") ? TYPE_TITLE : TYPE_NORMAL;
    }


    @Override
    public void onClick(View v) {
        // Casts the Integer tag from onBindViewHolder; with a header set, the first entry arrives
        // as position 1.
        mOnRecyclerviewItemClickListener.onItemClickListener(v, (int) v.getTag());
    }

    class BodyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_column_text)
        TextView tv_item_column_text;

        public BodyHolder(View itemView) {
            super(itemView);
            // The header view comes from outside and has no tv_item_column_text, so binding is
            // skipped for it.
            if (itemView == mHeaderView) return;
            //此处只是标签绑定不解除即可
            ButterKnife.bind(this, itemView);

        }
    }


    class TitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_column_title)
        TextView tv_item_column_title;

        public TitleHolder(View itemView) {
            super(itemView);
            // As with BodyHolder, the header view is left unbound.
            if (itemView == mHeaderView) return;
            //此处只是标签绑定不解除即可
            ButterKnife.bind(this, itemView);

        }
    }


    public interface OnRecyclerviewItemClickListener {
        void onItemClickListener(View view, int position);
    }

}
