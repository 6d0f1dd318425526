/*
 * Renders a favourited contract as a text row showing only its title; the body and info lines are
 * hidden on every bind.
 */
package com.fentano.user.adapter;

import android.view.View;
import android.widget.TextView;

import com.fentano.user.bean.CollectionContractBean;

import java.util.List;

/**
 * 收藏的合同列表的行：合同标题。
 */
public class CollectionContractAdapter extends MeTextAdapter<CollectionContractBean.RowsBean> {

    public CollectionContractAdapter(List<CollectionContractBean.RowsBean> list) {
        super(list);
    }

    @Override
    protected void show(CollectionContractBean.RowsBean data, TextView title, TextView body, TextView info) {
        title.setText(data.getTitle());
        // Hiding both lower lines on each bind keeps recycled rows from showing leftover text.
        body.setVisibility(View.GONE);
        info.setVisibility(View.GONE);
    }
}
