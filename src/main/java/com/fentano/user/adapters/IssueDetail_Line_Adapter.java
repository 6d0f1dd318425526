/*
 * Shows a list of strings in a RecyclerView, one text row per entry, in the order of the list.
 * Each row is inflated from item_issue_detail_line. Its text view is bound by ButterKnife in the
 * ViewHolder constructor, before onBindViewHolder sets the text.
 */
package com.fentano.user.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentano.user.R;
import com.fentano.user.activity.issue.IssueDetailActivity;

import java.util.List;

public class IssueDetail_Line_Adapter extends RecyclerView.Adapter<IssueDetail_Line_Adapter.ViewHolder> {

    private LayoutInflater mInflater;
    private IssueDetailActivity context;
    /**
     * The caller's list is kept by reference, so changes made to it show up once the adapter is
     * notified.
     */
    private List<String> currentType;

    public IssueDetail_Line_Adapter(IssueDetailActivity context, List<String> currentType) {
        mInflater = LayoutInflater.from(context);
        this.currentType = currentType;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView, which attaches the row itself.
        View v = mInflater.inflate(R.layout.item_issue_detail_line, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return currentType.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        String s = currentType.get(i);
        viewHolder.tv_item_issueDetail_text.setText(s);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_issueDetail_text)
        TextView tv_item_issueDetail_text;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
