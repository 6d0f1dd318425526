// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry): the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** What a refresh/load-more callback may do with the layout that called it. */
public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    /** Ends the pull-to-refresh spinner now. */
    RefreshLayout finishRefresh();

    /** Ends the pull-to-refresh spinner after {@code delayed} milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the pull-to-refresh spinner now; {@code success} says how the refresh went. */
    RefreshLayout finishRefresh(boolean success);

    /** Ends the current load-more round now, so the end of the list may ask again. */
    RefreshLayout finishLoadmore();

    /** Ends the current load-more round after {@code delayed} milliseconds. */
    RefreshLayout finishLoadmore(int delayed);

    /** Ends the current load-more round now; {@code success} says how it went. */
    RefreshLayout finishLoadmore(boolean success);
}
