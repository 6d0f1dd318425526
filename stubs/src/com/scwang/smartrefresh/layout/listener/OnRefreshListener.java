// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry): callback for a pull-to-refresh gesture.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** The user pulled the content down and let go; call {@code finishRefresh} when done. */
    void onRefresh(RefreshLayout refreshlayout);
}
