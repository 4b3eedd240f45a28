package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/** Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh.layout): what a refresh listener gets. */
public interface RefreshLayout {

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout setEnableLoadMore(boolean enabled);

    boolean isEnableLoadMore();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
