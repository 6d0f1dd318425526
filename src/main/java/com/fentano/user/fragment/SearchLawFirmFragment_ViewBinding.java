/*
 * Ties the four view fields of SearchLawFirmFragment to views found in an inflated layout, and
 * sets them back to null in unbind. Binding happens in the constructor, before the fragment uses
 * the fields, and a binding cannot be unbound twice.
 */
package com.fentano.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchLawFirmFragment_ViewBinding implements Unbinder {
    private SearchLawFirmFragment target;

    @UiThread
    public SearchLawFirmFragment_ViewBinding(SearchLawFirmFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up each id and casts it to the field's class; the quoted
        // field name appears in the error thrown if the view is absent or of another type.
        target.search_list_smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.search_list_smartrefreshlayout, "field 'search_list_smartrefreshlayout'", SmartRefreshLayout.class);
        target.lv_search_list = Utils.findRequiredViewAsType(source, R.id.lv_search_list, "field 'lv_search_list'", ListView.class);
        target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
        target.no_data_text = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'no_data_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchLawFirmFragment target = this.target;
        // A cleared target means unbind already ran, so a repeat call throws rather than doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment holds no references to the bound layout's views.
        target.search_list_smartrefreshlayout = null;
        target.lv_search_list = null;
        target.rl_no_data = null;
        target.no_data_text = null;
    }
}
