// Stand-in for SmartRefreshLayout 1.1's RefreshLayout interface.
package com.scwang.smartrefresh.layout.api;

/**
 * A layout that refreshes on a pull from the top and loads more on a pull from the bottom.
 */
public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();

    void setEnableLoadMore(boolean enabled);
}
