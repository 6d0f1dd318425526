/*
 * Renders a favourited law firm as a text row, with the name in the title line, the address in the
 * info line and the body hidden.
 */
package com.fentano.user.adapter;

import android.view.View;
import android.widget.TextView;

import com.fentano.user.bean.CollectionLawfirmBean;

import java.util.List;

/**
 * 收藏的律所列表的行：律所名称和地址。
 */
public class CollectionLawfirmAdapter extends MeTextAdapter<CollectionLawfirmBean.RowsBean> {

    public CollectionLawfirmAdapter(List<CollectionLawfirmBean.RowsBean> list) {
        super(list);
    }

    @Override
    protected void show(CollectionLawfirmBean.RowsBean data, TextView title, TextView body, TextView info) {
        title.setText(data.getName());
        // The body is hidden on every bind, so each row shows only two lines.
        body.setVisibility(View.GONE);
        info.setText(data.getAddress());
    }
}
