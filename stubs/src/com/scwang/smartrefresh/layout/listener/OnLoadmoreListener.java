// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry): callback when the list reaches its end.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    /** The wrapped list was scrolled (or pulled up) past its last item; call {@code finishLoadmore} when done. */
    void onLoadmore(RefreshLayout refreshlayout);
}
