/*
 * Renders my-comment rows: the comment text as the title, the body hidden, and an info line of the
 * reviewed party's name and the time.
 */
package com.fentano.user.adapter;

import android.view.View;
import android.widget.TextView;

import com.fentano.user.bean.MyCommentBean;

import java.util.List;

/**
 * 我的点评列表的行：点评内容，被点评者和时间。
 */
public class MyCommentAdapter extends MeTextAdapter<MyCommentBean.RowsBean> {

    public MyCommentAdapter(List<MyCommentBean.RowsBean> list) {
        super(list);
    }

    @Override
    protected void show(MyCommentBean.RowsBean data, TextView title, TextView body, TextView info) {
        title.setText(data.getContent());
        body.setVisibility(View.GONE);
        // A null name or time becomes an empty string, so when both are null only the two-space
        // separator is left.
        info.setText((data.getOwner_name() == null ? "" : data.getOwner_name()) + "  " + (data.getCtime() == null ? "" : data.getCtime()));
    }
}
