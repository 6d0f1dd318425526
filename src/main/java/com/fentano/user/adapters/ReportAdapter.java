/*
 * Lists report reasons for a WebNewsActivity in a RecyclerView. A reason whose ischoose is 1 shows
 * grey text and two extra views; every other reason shows dark text without them. A tap on a row
 * goes to this adapter's onClick, which reads the position stored in the row's tag and passes it
 * to the listener given at construction. The back view on a chosen row calls deselect on the
 * activity with that row's position.
 */
package com.fentano.user.adapters;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentano.user.R;
import com.fentano.user.activity.news.WebNewsActivity;
import com.fentano.user.bean.ReportBean;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private WebNewsActivity context;
    private List<ReportBean> list;
    private OnRecyclerviewItemClickListener mOnRecyclerviewItemClickListener = null;

    public ReportAdapter(WebNewsActivity context, List<ReportBean> list, OnRecyclerviewItemClickListener mOnRecyclerviewItemClickListener) {
        this.context = context;
        this.list = list;
        this.mOnRecyclerviewItemClickListener = mOnRecyclerviewItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The reasons are null until their request has answered; the popup then lists none.
        return list == null ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report, parent, false);
        // The adapter itself is the click listener of every row; it relies on the position tag set
        // in onBindViewHolder.
        view.setOnClickListener(this);
        return new BodyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BodyHolder) {

            ReportBean reportBean = list.get(position);
            BodyHolder bodyHolder = (BodyHolder) holder;

            bodyHolder.tv_report_text.setText(reportBean.getName());

            // ischoose of 1 gives grey text (173,173,173) and shows both views; any other value
            // gives dark text (54,54,54) and hides them.
            if (reportBean.getIschoose() == 1) {

                bodyHolder.tv_report_text.setTextColor(Color.rgb(173, 173, 173));
                bodyHolder.tv_report_is.setVisibility(View.VISIBLE);
                bodyHolder.tv_report_back.setVisibility(View.VISIBLE);

            } else {

                bodyHolder.tv_report_text.setTextColor(Color.rgb(54, 54, 54));
                bodyHolder.tv_report_is.setVisibility(View.GONE);
                bodyHolder.tv_report_back.setVisibility(View.GONE);
            }

            // The listener captures the position of this bind and is replaced on the next bind of
            // the holder.
            bodyHolder.tv_report_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.deselect(position);
                }
            });

            // Set again on each bind because a holder is reused at other positions; onClick casts
            // it back to int.
            holder.itemView.setTag(position);

        }
    }

    @Override
    public void onClick(View v) {
        // The tag is read as a boxed Integer, so a row must have been bound before it can be
        // tapped.
        mOnRecyclerviewItemClickListener.onItemClickListener(v, (int) v.getTag());
    }

    class BodyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_report_text)
        TextView tv_report_text;
        @BindView(R.id.tv_report_is)
        TextView tv_report_is;
        @BindView(R.id.tv_report_back)
        TextView tv_report_back;

        public BodyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRecyclerviewItemClickListener {
        public void onItemClickListener(View view, int position);
    }
}
