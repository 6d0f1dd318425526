/*
 * Displays CommentBean replies, each row showing an avatar, a date, a signature, body text, an
 * author name and badge, a more icon and a reply label. Row taps go to the listener passed in,
 * while the more icon and reply label call more and reply on the owning IssueCommentListActivity
 * with the bound position. The uid given to the constructor is compared with each comment's user
 * id to hide the more icon on the viewer's own comments.
 */
package com.fentano.user.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentano.frame.utils.GlideUtil;
import com.fentano.user.R;
import com.fentano.user.activity.issue.IssueCommentListActivity;
import com.fentano.user.bean.CommentList;

import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private IssueCommentListActivity context;
    private List<CommentList.CommentBean> list;
    /**
     * Compared with each comment's user id during binding.
     */
    private String uid;
    //点击事件
    private OnRecyclerviewItemClickListener mOnRecyclerviewItemClickListener = null;

    public CommentListAdapter(IssueCommentListActivity context, List<CommentList.CommentBean> list, OnRecyclerviewItemClickListener onRecyclerviewItemClickListener, String uid) {
        this.context = context;
        this.list = list;
        this.mOnRecyclerviewItemClickListener = onRecyclerviewItemClickListener;
        this.uid = uid;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_issue_ask_list, parent, false);
        layout.setOnClickListener(this);
        return new BodyHolder(layout);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BodyHolder) {
            CommentList.CommentBean item = list.get(position);

            final BodyHolder bodyHolder = (BodyHolder) holder;

            // Loads the avatar URL as a circular image through the shared GlideUtil instance.
            GlideUtil.getInstance().loadCircleImage(context, bodyHolder.iv_issue_detail_avatar, item.getAvatar());

            // Shows only the first ten characters of ctime; a ctime shorter than ten characters
            // makes subSequence throw.
            bodyHolder.tv_issueDetail_time.setText("" + item.getCtime().subSequence(0, 10));

            // A null signature shows as an empty line.
            bodyHolder.tv_issue_detail_gq.setText(TextUtils.isEmpty(item.getSignature()) ? "" : item.getSignature());
            // When replyed_id equals parent_id, and both are non-empty, the body is the bare
            // content. Otherwise it is "回复 @", then cuname and a colon, then the content; for
            // example, cuname "A" and content "hi" give "回复 @A:hi".
            if (!TextUtils.isEmpty(list.get(position).getReplyed_id()) && !TextUtils.isEmpty(list.get(position).getParent_id())
                    && list.get(position).getReplyed_id()
                    .equals(list.get(position).getParent_id())) {
                bodyHolder.tv_issueDetail_body.setText("" + item.getContent());
            } else {
                bodyHolder.tv_issueDetail_body.setText("回复 @" + item.getCuname() + ":"
                        + item.getContent());
            }

            // Only is_anonymous exactly "0" shows the author's name; an empty value, null or any
            // other value shows "匿名用户" and hides the badge.
            if (TextUtils.isEmpty(item.getIs_anonymous()) || !item.getIs_anonymous().equals("0")) {
                bodyHolder.tv_issue_detail_type.setVisibility(View.GONE);
                bodyHolder.tv_issue_detail_name.setText("匿名用户");
            } else {
                // For named authors, the badge shows only when author_type is exactly "认证律师".
                if (TextUtils.isEmpty(item.getAuthor_type()) || !item.getAuthor_type().equals("认证律师")) {
                    bodyHolder.tv_issue_detail_type.setVisibility(View.GONE);
                } else {
                    bodyHolder.tv_issue_detail_type.setVisibility(View.VISIBLE);
                }
                bodyHolder.tv_issue_detail_name.setText(item.getAnonymous_username());
            }


            // The viewer's own comments hide the more icon. For others, a fresh listener is set on
            // each bind, so a recycled row reports its current position.
            if (item!=null&&item.getUser_id().equals(uid)){
                bodyHolder.iv_item_issueDetail_more.setVisibility(View.GONE);
            }else{
                bodyHolder.iv_item_issueDetail_more.setVisibility(View.VISIBLE);
                bodyHolder.iv_item_issueDetail_more
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            context.more(position,
                                    bodyHolder.iv_item_issueDetail_more);
                        }
                    });
            }
            // The reply listener is reset on every bind for the same reason, passing this row's
            // position to context.reply.
            bodyHolder.tv_item_issueDetail_huifu
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            context.reply(position);
                        }
                    });

            // Stored for onClick, which casts it back to the int position for the listener.
            bodyHolder.itemView.setTag(position);
        }
    }

    @Override
    public void onClick(View v) {
        mOnRecyclerviewItemClickListener.onItemClickListener(v, (int) v.getTag());
    }

    public interface OnRecyclerviewItemClickListener {
        void onItemClickListener(View view, int position);
    }

    /**
     * Static, so it holds no reference to the adapter; its fields are filled by ButterKnife.bind
     * in the constructor.
     */
    static class BodyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_issue_detail_avatar)
        ImageView iv_issue_detail_avatar;
        @BindView(R.id.tv_issue_detail_name)
        TextView tv_issue_detail_name;
        @BindView(R.id.tv_issueDetail_time)
        TextView tv_issueDetail_time;
        @BindView(R.id.tv_issue_detail_gq)
        TextView tv_issue_detail_gq;
        @BindView(R.id.tv_issueDetail_body)
        TextView tv_issueDetail_body;
        @BindView(R.id.tv_issue_detail_type)
        TextView tv_issue_detail_type;
        @BindView(R.id.iv_item_issueDetail_more)
        ImageView iv_item_issueDetail_more;
        @BindView(R.id.tv_item_issueDetail_huifu)
        TextView tv_item_issueDetail_huifu;

        public BodyHolder(View itemView) {
            super(itemView);
            //此处只是标签绑定不解除即可
            ButterKnife.bind(this, itemView);
        }
    }

}
