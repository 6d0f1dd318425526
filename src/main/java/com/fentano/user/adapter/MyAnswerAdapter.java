/*
 * Renders my-answer rows: the question's title, my answer text in the body, and the creation time
 * in the info line.
 */
package com.fentano.user.adapter;

import android.view.View;
import android.widget.TextView;

import com.fentano.user.bean.MyAnswerBean;

import java.util.List;

/**
 * 我的回答列表的行：所答问题的标题，我的回答和时间。
 */
public class MyAnswerAdapter extends MeTextAdapter<MyAnswerBean.RowsBean> {

    public MyAnswerAdapter(List<MyAnswerBean.RowsBean> list) {
        super(list);
    }

    @Override
    protected void show(MyAnswerBean.RowsBean data, TextView title, TextView body, TextView info) {
        title.setText(data.getTitle());
        // Body visibility is set on every bind, as show must do for recycled rows.
        body.setVisibility(View.VISIBLE);
        body.setText(data.getContent());
        info.setText(data.getCtime());
    }
}
