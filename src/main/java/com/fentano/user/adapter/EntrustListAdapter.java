/*
 * Renders commission rows: the content as the title, the body hidden, and an info line joining
 * order number, status name and creation time.
 */
package com.fentano.user.adapter;

import android.view.View;
import android.widget.TextView;

import com.fentano.user.bean.EntrustAllBean;

import java.util.List;

/**
 * 委托列表（我发布的和我接受的共用）的行：委托描述，编号、状态和时间。
 */
public class EntrustListAdapter extends MeTextAdapter<EntrustAllBean.RowsBean> {

    public EntrustListAdapter(List<EntrustAllBean.RowsBean> list) {
        super(list);
    }

    @Override
    protected void show(EntrustAllBean.RowsBean data, TextView title, TextView body, TextView info) {
        title.setText(data.getContent());
        body.setVisibility(View.GONE);
        // A null order number or time becomes an empty string; with order number A1, status "1"
        // and a null time, the line reads "委托编号 A1  服务中  ".
        info.setText("委托编号 " + (data.getOrder_no() == null ? "" : data.getOrder_no()) + "  " + statusName(data.getStatus()) + "  " + (data.getCtime() == null ? "" : data.getCtime()));
    }

    /**
     * 状态："0" 待接受，"1" 服务中，"2" 已关闭。
     */
    public static String statusName(String status) {
        // Any status other than "0", "1" or "2", including null, yields an empty name.
        if ("0".equals(status)) {
            return "待接受";
        } else if ("1".equals(status)) {
            return "服务中";
        } else if ("2".equals(status)) {
            return "已关闭";
        }
        return "";
    }
}
