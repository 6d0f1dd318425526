// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry): pull-to-refresh through the support SwipeRefreshLayout, plus load-more when the wrapped list reaches its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * Wraps one content view (a RecyclerView, a ListView, or a view holding one). Pulling down at the
 * top is SwipeRefreshLayout's own gesture and calls the OnRefreshListener. Load-more is asked for
 * when the list is scrolled so its last item's bottom is on screen, or when the user drags upward
 * while the content cannot scroll further down (this also covers lists shorter than the screen).
 * Only one load-more round runs at a time; finishLoadmore ends it.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean loadingMore;
    /** False after a load-more was asked for, until the list leaves its end or a new gesture starts. */
    private boolean armed = true;
    private float downY;
    private View list;
    private final Runnable stopRefresh = new Runnable() {
        @Override
        public void run() {
            setRefreshing(false);
        }
    };
    private final Runnable askForMoreLater = new Runnable() {
        @Override
        public void run() {
            askForMore();
        }
    };
    private final Runnable stopLoadmore = new Runnable() {
        @Override
        public void run() {
            loadingMore = false;
        }
    };

    public SmartRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                removeCallbacks(stopRefresh);
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    setRefreshing(false);
                }
            }
        });
        setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                View target = content();
                return target != null && canScrollUp(target);
            }
        });
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(stopRefresh);
        if (delayed > 0) {
            postDelayed(stopRefresh, delayed);
        } else {
            setRefreshing(false);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        return finishLoadmore(0);
    }

    @Override
    public RefreshLayout finishLoadmore(boolean success) {
        return finishLoadmore(0);
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        removeCallbacks(stopLoadmore);
        if (delayed > 0) {
            postDelayed(stopLoadmore, delayed);
        } else {
            loadingMore = false;
        }
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hookList();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        hookList();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(stopRefresh);
        removeCallbacks(stopLoadmore);
        removeCallbacks(askForMoreLater);
        loadingMore = false;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                armed = true;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                View target = content();
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (target != null && downY - ev.getY() > slop && !canScrollDown(target)) {
                    askForMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Watches the first RecyclerView or AbsListView in the content for scrolling to its end. */
    private void hookList() {
        View found = findList(this);
        if (found == null || found == list) {
            return;
        }
        list = found;
        if (found instanceof RecyclerView) {
            ((RecyclerView) found).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    if (dy >= 0) {
                        checkEnd(view);
                    }
                }
            });
        } else {
            // The app sets no scroll listener of its own on these lists.
            ((AbsListView) found).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    checkEnd(view);
                }
            });
        }
    }

    private static View findList(View v) {
        if (v instanceof RecyclerView || v instanceof AbsListView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list if there is one, else the first child that is not the refresh spinner. */
    private View content() {
        if (list != null) {
            return list;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof android.widget.ImageView)) {
                return child;
            }
        }
        return null;
    }

    private static boolean canScrollDown(View v) {
        return v instanceof AbsListView ? ((AbsListView) v).canScrollList(1) : v.canScrollVertically(1);
    }

    private static boolean canScrollUp(View v) {
        return v instanceof AbsListView ? ((AbsListView) v).canScrollList(-1) : v.canScrollVertically(-1);
    }

    /** A list longer than the screen, scrolled so that its end is showing, asks for more once. */
    private void checkEnd(View view) {
        if (canScrollDown(view)) {
            armed = true;
        } else if (canScrollUp(view)) {
            // Posted: onScroll/onScrolled may run inside the list's layout pass.
            post(askForMoreLater);
        }
    }

    private void askForMore() {
        if (!armed || loadingMore || loadmoreListener == null || isRefreshing()) {
            return;
        }
        armed = false;
        loadingMore = true;
        loadmoreListener.onLoadmore(this);
    }
}
