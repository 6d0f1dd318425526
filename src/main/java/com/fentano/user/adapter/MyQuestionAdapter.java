/*
 * Renders my-question rows: the title, the body hidden, and an info line of answer count and time.
 */
package com.fentano.user.adapter;

import android.view.View;
import android.widget.TextView;

import com.fentano.user.bean.MyQuestionBean;

import java.util.List;

/**
 * 我的提问列表的行：问题标题，回答数和时间。
 */
public class MyQuestionAdapter extends MeTextAdapter<MyQuestionBean.RowsBean> {

    public MyQuestionAdapter(List<MyQuestionBean.RowsBean> list) {
        super(list);
    }

    @Override
    protected void show(MyQuestionBean.RowsBean data, TextView title, TextView body, TextView info) {
        title.setText(data.getTitle());
        body.setVisibility(View.GONE);
        // The suffix is printed even for a null count, so a count of 5 with a null time reads
        // "5个回答  ".
        info.setText((data.getComment_num() == null ? "" : data.getComment_num()) + "个回答  " + (data.getCtime() == null ? "" : data.getCtime()));
    }
}
