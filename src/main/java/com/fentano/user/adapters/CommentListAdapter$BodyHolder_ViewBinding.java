/*
 * Looks up by id the eight views of one comment row and stores them on a
 * CommentListAdapter.BodyHolder: avatar, name, time, signature, body, author badge, more icon and
 * reply label. Each lookup throws, naming the field, when its id is missing or the view is not of
 * the declared type. unbind clears target first and then nulls every field.
 */
package com.fentano.user.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;

public class CommentListAdapter$BodyHolder_ViewBinding implements Unbinder {
  private CommentListAdapter.BodyHolder target;

  @UiThread
  public CommentListAdapter$BodyHolder_ViewBinding(CommentListAdapter.BodyHolder target,
      View source) {
    this.target = target;

    target.iv_issue_detail_avatar = Utils.findRequiredViewAsType(source, R.id.iv_issue_detail_avatar, "field 'iv_issue_detail_avatar'", ImageView.class);
    target.tv_issue_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_issue_detail_name, "field 'tv_issue_detail_name'", TextView.class);
    target.tv_issueDetail_time = Utils.findRequiredViewAsType(source, R.id.tv_issueDetail_time, "field 'tv_issueDetail_time'", TextView.class);
    target.tv_issue_detail_gq = Utils.findRequiredViewAsType(source, R.id.tv_issue_detail_gq, "field 'tv_issue_detail_gq'", TextView.class);
    target.tv_issueDetail_body = Utils.findRequiredViewAsType(source, R.id.tv_issueDetail_body, "field 'tv_issueDetail_body'", TextView.class);
    target.tv_issue_detail_type = Utils.findRequiredViewAsType(source, R.id.tv_issue_detail_type, "field 'tv_issue_detail_type'", TextView.class);
    // The more icon and reply label bound here receive the per-row listeners that
    // CommentListAdapter sets on each bind.
    target.iv_item_issueDetail_more = Utils.findRequiredViewAsType(source, R.id.iv_item_issueDetail_more, "field 'iv_item_issueDetail_more'", ImageView.class);
    target.tv_item_issueDetail_huifu = Utils.findRequiredViewAsType(source, R.id.tv_item_issueDetail_huifu, "field 'tv_item_issueDetail_huifu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListAdapter.BodyHolder target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_issue_detail_avatar = null;
    target.tv_issue_detail_name = null;
    target.tv_issueDetail_time = null;
    target.tv_issue_detail_gq = null;
    target.tv_issueDetail_body = null;
    target.tv_issue_detail_type = null;
    target.iv_item_issueDetail_more = null;
    target.tv_item_issueDetail_huifu = null;
  }
}
