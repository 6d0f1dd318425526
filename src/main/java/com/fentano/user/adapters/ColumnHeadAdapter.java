/*
 * Shows HomeTabBean_default entries one per row, as a name label with a delete icon, and every row
 * is clickable. The adapter's only state is the list and the click listener. A tap reports the
 * row's position to that listener through the tag set at bind time.
 */
package com.fentano.user.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentano.user.R;
import com.fentano.user.bean.HomeTabBean;

import java.util.List;

public class ColumnHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    //  列表信息
    private Context context;
    private List<HomeTabBean.HomeTabBean_default> list;
    //点击事件
    private OnRecyclerviewItemClickListener mOnRecyclerviewItemClickListener = null;

    public ColumnHeadAdapter(Context context, List<HomeTabBean.HomeTabBean_default> list, OnRecyclerviewItemClickListener onRecyclerviewItemClickListener) {
        this.context = context;
        this.list = list;
        this.mOnRecyclerviewItemClickListener = onRecyclerviewItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves all rows, and each inflated row gets this adapter as its click
        // listener.
        View layout = LayoutInflater.from(context).inflate(R.layout.item_column_head, parent, false);
        layout.setOnClickListener(this);
        return new BodyHolder(layout);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        HomeTabBean.HomeTabBean_default item = list.get(position);
        BodyHolder bodyHolder = (ColumnHeadAdapter.BodyHolder) holder;
        // Names longer than four characters drop from 14sp to 11sp; for example, a five-character
        // name is shown at 11sp.
        if (TextUtils.isEmpty(item.getTypename()) || item.getTypename().length() <= 4) {
            bodyHolder.tv_item_column_head.setTextSize(14);
        } else {
            bodyHolder.tv_item_column_head.setTextSize(11);
        }
        bodyHolder.tv_item_column_head.setText(item.getTypename());

        //默认栏目隐藏删除图标，status为1时显示
        if (item.getIs_default().equals("1")) {
            // is_default "1" is checked before status, so a default entry never shows the icon,
            // even when its status is 1.
            bodyHolder.tv_item_column_head_x.setVisibility(View.GONE);
        } else if (item.getStatus() == 1) {
            bodyHolder.tv_item_column_head_x.setVisibility(View.VISIBLE);
        } else {
            bodyHolder.tv_item_column_head_x.setVisibility(View.GONE);
        }
        // The tag holds the bound position, which onClick casts back to an int.
        bodyHolder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // The listener passed to the constructor must be non-null, since it is called without a
        // check.
        mOnRecyclerviewItemClickListener.onItemClickListener(v, (int) v.getTag());
    }

    public interface OnRecyclerviewItemClickListener {
        void onItemClickListener(View view, int position);
    }

    class BodyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_column_head)
        TextView tv_item_column_head;
        @BindView(R.id.tv_item_column_head_x)
        ImageView tv_item_column_head_x;

        public BodyHolder(View itemView) {
            super(itemView);
            //此处只是标签绑定不解除即可
            ButterKnife.bind(this, itemView);
        }
    }

}
