// Stand-in for the SwipeToLoadLayout library (com.aspsine:swipetoloadlayout, not on any registry):
// called when the user pulls the list down to refresh it.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
