// Stands in for SmartRefreshLayout 1.x RefreshLayout: the layout as handed to the refresh/load-more listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh(int delayed);
}
