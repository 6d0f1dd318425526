/*
 * Binds each comment of an issue into a list row: author line, body, like and reply counts, date,
 * avatar, up to two reply previews and up to three pictures. Rows reuse their child views through
 * a ViewHolder kept as the row view's tag. Taps go back to the hosting IssueDetailActivity. A like
 * first stores the row position with setPos and then calls commentLike with the thread id, reply
 * id and token. A tap on the row opens the reply list for a result with request code 2. The more
 * icon is handed to the callback given at construction. Liking and opening replies both need a
 * saved user; without one the login screen is started instead.
 */
package com.fentano.user.adapters;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentano.frame.utils.GlideUtil;
import com.fentano.user.R;
import com.fentano.user.activity.issue.IssueCommentListActivity;
import com.fentano.user.activity.issue.IssueDetailActivity;
import com.fentano.user.activity.login.LoginAccountActivity;
import com.fentano.user.bean.IssueDetail;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.ui.ShowPhoto;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.WQUtils;

import java.util.List;

/**
 * getView reads each row from the list field inherited from BasicAdapter, which receives the list
 * passed to the constructor.
 */
public class IssueDetailAdapter extends BasicAdapter<IssueDetail.CommentBean> {

    /**
     * Read again from UserInfoUtil on each like or row tap, and only tested for null there.
     */
    private RegisterBean userInfo;
    /**
     * Kept as the concrete activity type because the click handlers call its setPos and
     * commentLike and start activities for a result from it.
     */
    private IssueDetailActivity context;
    /**
     * Receives taps on each row's more icon.
     */
    private IssueDetailAdapter.mCallback mCallback;
    /**
     * Shared by all rows and overwritten by every bind whose pics contain a comma, so it holds
     * only the last such row's split. The click handlers split the row's own string again instead
     * of reading it.
     */
    private String[] pics;

    /**
     * more receives the row's more icon as the anchor view, together with the position of that row
     * in the list.
     */
    public interface mCallback {
        void more(View anchor, int pos);
    }

    public IssueDetailAdapter(IssueDetailActivity context, List<IssueDetail.CommentBean> list, IssueDetailAdapter.mCallback callback) {
        super(list);
        this.context = context;
        this.mCallback = callback;
    }

    /**
     * Builds or reuses the row, then sets every view on each call, whether it is shown or hidden,
     * so that nothing left over from a recycled row stays visible.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final IssueDetailAdapter.ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            // Inflated only when there is no recycled view; the view lookups below then run once
            // per inflated row instead of on every bind.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_issue_detail_list, null);

            viewHolder.iv_item_issueDetail_pic = convertView.findViewById(R.id.iv_item_issueDetail_pic);
            viewHolder.tv_item_issueDetail_name = convertView.findViewById(R.id.tv_item_issueDetail_name);
            viewHolder.tv_item_issueDetail_info = convertView.findViewById(R.id.tv_item_issueDetail_info);
            viewHolder.tv_item_issueDetail_body = convertView.findViewById(R.id.tv_item_issueDetail_body);
            viewHolder.tv_item_issueDetail_zanNum = convertView.findViewById(R.id.tv_item_issueDetail_zanNum);
            viewHolder.tv_item_issueDetail_commentNum = convertView.findViewById(R.id.tv_item_issueDetail_commentNum);
            viewHolder.tv_item_issueDetail_time = convertView.findViewById(R.id.tv_item_issueDetail_time);
            viewHolder.ll_item_issueDetail_zanNum = convertView.findViewById(R.id.ll_item_issueDetail_zanNum);
            viewHolder.ll_item_issueDetail_commentNum = convertView.findViewById(R.id.ll_item_issueDetail_commentNum);
            viewHolder.ll_item_issueDetail_all = convertView.findViewById(R.id.ll_item_issueDetail_all);
            viewHolder.iv_item_issueDetail_zanGo = convertView.findViewById(R.id.iv_item_issueDetail_zanGo);

            viewHolder.ll_issueDetail_picGroup = convertView.findViewById(R.id.ll_issueDetail_picGroup);
            viewHolder.iv_issueDetail_picOne = convertView.findViewById(R.id.iv_issueDetail_picOne);
            viewHolder.iv_issueDetail_picTwo = convertView.findViewById(R.id.iv_issueDetail_picTwo);
            viewHolder.iv_issueDetail_picThree = convertView.findViewById(R.id.iv_issueDetail_picThree);

            viewHolder.iv_item_issueDetail_more = convertView.findViewById(R.id.iv_item_issueDetail_more);

            viewHolder.ll_item_issueDetail_comment = convertView.findViewById(R.id.ll_item_issueDetail_comment);
            viewHolder.tv_item_issueDetail_comment1 = convertView.findViewById(R.id.tv_item_issueDetail_comment1);
            viewHolder.tv_item_issueDetail_comment2 = convertView.findViewById(R.id.tv_item_issueDetail_comment2);
            viewHolder.tv_item_issueDetail_comment_num = convertView.findViewById(R.id.tv_item_issueDetail_comment_num);

            // The holder is stored on the view so that a recycled convertView gets its lookups
            // back through getTag.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (IssueDetailAdapter.ViewHolder) convertView.getTag();
        }

        // Declared final so that the click listeners created below capture this row's bean.
        final IssueDetail.CommentBean data = list.get(position);

        // When the author type equals this literal, the non-anonymous name line gets the type
        // appended in amber; apart from that, both branches do the same thing.
        if (!TextUtils.isEmpty(data.getAuthor_type()) && data.getAuthor_type().equals("认证律师")) {

            // An is_anonymous of "1" shows the anonymous username and hides the signature with
            // INVISIBLE, which keeps the space the signature takes up.
            if (data.getIs_anonymous().equals("1")){
                viewHolder.tv_item_issueDetail_name.setText(data.getAnonymous_username());
                viewHolder.tv_item_issueDetail_info.setVisibility(View.INVISIBLE);
            }else {
                viewHolder.tv_item_issueDetail_info.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(data.getSignature())) {
                    viewHolder.tv_item_issueDetail_info.setText(data.getSignature());
                } else {
                    // Clears any signature left over from the row this view showed before.
                    viewHolder.tv_item_issueDetail_info.setText("");
                }

                // For author name X and author type T, this gives "X · T", with T drawn in #FFAA00
                // once Html.fromHtml parses it.
                String s = data.getAuthor_name() + " · <font color='#FFAA00'>" + data.getAuthor_type() + "</font>";
                viewHolder.tv_item_issueDetail_name.setText(Html.fromHtml(s));
            }

        } else {

            if (data.getIs_anonymous().equals("1")){
                viewHolder.tv_item_issueDetail_name.setText(data.getAnonymous_username());
                viewHolder.tv_item_issueDetail_info.setVisibility(View.INVISIBLE);
            }else {
                viewHolder.tv_item_issueDetail_info.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(data.getSignature())) {
                    viewHolder.tv_item_issueDetail_info.setText(data.getSignature());
                } else {
                    viewHolder.tv_item_issueDetail_info.setText("");
                }

                viewHolder.tv_item_issueDetail_name.setText(data.getAuthor_name() + "");
            }

        }


        // Appending "" turns each value into a String for setText; a null value becomes the text
        // "null".
        viewHolder.tv_item_issueDetail_body.setText(data.getContent() + "");
        viewHolder.tv_item_issueDetail_zanNum.setText(data.getUp() + "");
        viewHolder.tv_item_issueDetail_commentNum.setText(data.getReply_count() + "");
        // Shows only the first ten characters of ctime. A ctime shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        viewHolder.tv_item_issueDetail_time.setText(data.getCtime().subSequence(0, 10) + "");
        GlideUtil.getInstance().loadCircleImage(parent.getContext(), viewHolder.iv_item_issueDetail_pic, data.getAvatar());

        // Only "1" shows the ydz icon; "0", any other value or null shows dz.
        if (data.getIs_liked() != null && data.getIs_liked().equals("1")) {
            viewHolder.iv_item_issueDetail_zanGo.setImageResource(R.mipmap.ydz);
        } else {
            viewHolder.iv_item_issueDetail_zanGo.setImageResource(R.mipmap.dz);
        }

        List<IssueDetail.CommentBean.Comment_Rows> comment_rows = data.getComment_rows();
        // A null or empty list hides the whole preview block. A preview row whose anonymous
        // username is empty stays hidden, and past two rows only the first two are shown.
        if (comment_rows != null && comment_rows.size() != 0) {
            viewHolder.ll_item_issueDetail_comment.setVisibility(View.VISIBLE);
            // Both previews are reset to GONE first, so a preview from a recycled row cannot stay
            // on screen when this row's username is empty.
            viewHolder.tv_item_issueDetail_comment1.setVisibility(View.GONE);
            viewHolder.tv_item_issueDetail_comment2.setVisibility(View.GONE);

            if (comment_rows.size() == 1) {

                if (!TextUtils.isEmpty(comment_rows.get(0).getAnonymous_username())) {
                    viewHolder.tv_item_issueDetail_comment1.setVisibility(View.VISIBLE);
                    viewHolder.tv_item_issueDetail_comment2.setVisibility(View.GONE);

                    // For username u and content ok, the preview reads "u: ok" with u in amber.
                    String s = "<font color='#FFAA00'>" + comment_rows.get(0).getAnonymous_username() + "</font>: " + comment_rows.get(0).getContent();
                    viewHolder.tv_item_issueDetail_comment1.setText(Html.fromHtml(s));
                }

            } else if (comment_rows.size() >= 2) {

                if (!TextUtils.isEmpty(comment_rows.get(0).getAnonymous_username())) {
                    viewHolder.tv_item_issueDetail_comment1.setVisibility(View.VISIBLE);

                    String s = "<font color='#FFAA00'>" + comment_rows.get(0).getAnonymous_username() + "</font>: " + comment_rows.get(0).getContent();
                    viewHolder.tv_item_issueDetail_comment1.setText(Html.fromHtml(s));
                }

                if (!TextUtils.isEmpty(comment_rows.get(1).getAnonymous_username())) {
                    viewHolder.tv_item_issueDetail_comment2.setVisibility(View.VISIBLE);

                    String s = "<font color='#FFAA00'>" + comment_rows.get(1).getAnonymous_username() + "</font>: " + comment_rows.get(1).getContent();
                    viewHolder.tv_item_issueDetail_comment2.setText(Html.fromHtml(s));
                }
            }

            // The count line is shown whenever reply_count is not empty, with the count set
            // between the two literal text pieces; an empty count hides it.
            if (!TextUtils.isEmpty(data.getReply_count())) {
                viewHolder.tv_item_issueDetail_comment_num.setVisibility(View.VISIBLE);
                viewHolder.tv_item_issueDetail_comment_num.setText("更多" + data.getReply_count() + "条回复");
            } else {
                viewHolder.tv_item_issueDetail_comment_num.setVisibility(View.GONE);
            }
        } else {
            viewHolder.ll_item_issueDetail_comment.setVisibility(View.GONE);
        }

        // pics is a comma-separated string of image URLs; an empty or null value hides the whole
        // picture group.
        if (!TextUtils.isEmpty(data.getPics())) {
            viewHolder.ll_issueDetail_picGroup.setVisibility(View.VISIBLE);

            if (data.getPics().contains(",")) {
                // String.split drops trailing empty strings, so "a,b," gives 2 entries and "a,"
                // gives 1, which lands in case 1. Entries past the third are not shown.
                pics = data.getPics().split(",");
                // Math.min sends four or more entries to case 3. A pics value made only of commas
                // splits to zero entries, matches no case, and leaves the three pictures as the
                // reused view had them.
                switch (Math.min(pics.length, 3)) {

                    case 1:
                        viewHolder.iv_issueDetail_picOne.setVisibility(View.VISIBLE);
                        viewHolder.iv_issueDetail_picTwo.setVisibility(View.GONE);
                        viewHolder.iv_issueDetail_picThree.setVisibility(View.GONE);
                        GlideUtil.getInstance().loadCardImage(context, viewHolder.iv_issueDetail_picOne, pics[0], true);

                        break;

                    case 2:

                        viewHolder.iv_issueDetail_picOne.setVisibility(View.VISIBLE);
                        viewHolder.iv_issueDetail_picTwo.setVisibility(View.VISIBLE);
                        viewHolder.iv_issueDetail_picThree.setVisibility(View.GONE);

                        GlideUtil.getInstance().loadCardImage(context, viewHolder.iv_issueDetail_picOne, pics[0], true);
                        GlideUtil.getInstance().loadCardImage(context, viewHolder.iv_issueDetail_picTwo, pics[1], true);

                        break;

                    case 3:

                        viewHolder.iv_issueDetail_picOne.setVisibility(View.VISIBLE);
                        viewHolder.iv_issueDetail_picTwo.setVisibility(View.VISIBLE);
                        viewHolder.iv_issueDetail_picThree.setVisibility(View.VISIBLE);

                        GlideUtil.getInstance().loadCardImage(context, viewHolder.iv_issueDetail_picOne, pics[0], true);
                        GlideUtil.getInstance().loadCardImage(context, viewHolder.iv_issueDetail_picTwo, pics[1], true);
                        GlideUtil.getInstance().loadCardImage(context, viewHolder.iv_issueDetail_picThree, pics[2], true);

                        break;
                }

            } else {
                // With no comma, the whole string is used as a single URL.
                viewHolder.iv_issueDetail_picOne.setVisibility(View.VISIBLE);
                viewHolder.iv_issueDetail_picTwo.setVisibility(View.GONE);
                viewHolder.iv_issueDetail_picThree.setVisibility(View.GONE);

                GlideUtil.getInstance().loadCardImage(context, viewHolder.iv_issueDetail_picOne, data.getPics(), true);
            }
        } else {
            viewHolder.ll_issueDetail_picGroup.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind, replacing the ones of the recycled row, so each
        // one reads the bean bound last to this view.
        viewHolder.iv_issueDetail_picOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url;
                Intent intent = new Intent(context, ShowPhoto.class);

                // The split is done again here rather than reading the pics field, which may hold
                // another row's entries by the time of the tap.
                if (data.getPics().contains(",")) {
                    String[] split = data.getPics().split(",");
                    url = split[0];

                    intent.putExtra("URL_Photo", url);
                } else {
                    url = data.getPics();
                    intent.putExtra("URL_Photo", url);
                }

                context.startActivity(intent);
            }
        });

        viewHolder.iv_issueDetail_picTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the second entry. The binding above makes this view visible only when the
                // split gave at least two entries.
                String[] split = data.getPics().split(",");
                String url = split[1];

                Intent intent = new Intent(context, ShowPhoto.class);
                intent.putExtra("URL_Photo", url);
                context.startActivity(intent);
            }
        });

        viewHolder.iv_issueDetail_picThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] split = data.getPics().split(",");
                String url = split[2];

                Intent intent = new Intent(context, ShowPhoto.class);
                intent.putExtra("URL_Photo", url);
                context.startActivity(intent);
            }
        });

        viewHolder.ll_item_issueDetail_zanNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an is_liked of "0" sends a like; "1" or null makes the tap do nothing, so a
                // like cannot be taken back from here.
                if (data.getIs_liked() != null && data.getIs_liked().equals("0")) {
                    userInfo = UserInfoUtil.getUserInfo(context);

                    if (userInfo != null) {
                        String mToken = UserInfoUtil.getUserInfo(context).getToken();

                        // The row position is stored on the activity before the like request is
                        // sent.
                        context.setPos(position);
                        context.commentLike(data.getThread_id(), data.getReply_id(), mToken);

                    } else {
                        WQUtils.startActivity(context, LoginAccountActivity.class);
                    }
                }
            }
        });

        viewHolder.ll_item_issueDetail_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInfo = UserInfoUtil.getUserInfo(context);

                if (userInfo != null) {
                    Intent intent = new Intent(context, IssueCommentListActivity.class);
                    // REORDER_TO_FRONT brings an existing IssueCommentListActivity to the front of
                    // the task instead of creating a second one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("Thread_id", data.getThread_id());
                    intent.putExtra("Reply_id", data.getReply_id());
                    intent.putExtra("UID", data.getOwner_uid());
                    intent.putExtra("U_NAME", data.getOwner_name());
                    // The result comes back to IssueDetailActivity's onActivityResult with request
                    // code 2.
                    context.startActivityForResult(intent, 2);
                } else {
                    WQUtils.startActivity(context, LoginAccountActivity.class);
                }
            }
        });


        viewHolder.iv_item_issueDetail_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon itself is passed as the anchor, so the callback gets the view that was
                // tapped.
                mCallback.more(viewHolder.iv_item_issueDetail_more, position);
            }
        });

        return convertView;
    }

    /**
     * Holds the child views found once when the row is inflated, so a recycled row needs no
     * further findViewById calls.
     */
    class ViewHolder {
        ImageView iv_item_issueDetail_pic, iv_item_issueDetail_zanGo, iv_issueDetail_picOne,
                iv_issueDetail_picTwo, iv_issueDetail_picThree, iv_item_issueDetail_more;

        TextView tv_item_issueDetail_name, tv_item_issueDetail_info, tv_item_issueDetail_body,
                tv_item_issueDetail_zanNum, tv_item_issueDetail_commentNum, tv_item_issueDetail_time,
                tv_item_issueDetail_comment1, tv_item_issueDetail_comment2, tv_item_issueDetail_comment_num;

        LinearLayout ll_item_issueDetail_zanNum, ll_item_issueDetail_commentNum, ll_issueDetail_picGroup;
        RelativeLayout ll_item_issueDetail_all;

        LinearLayout ll_item_issueDetail_comment;
    }
}
