// Stand-in for the SwipeToLoadLayout library (com.aspsine:swipetoloadlayout, not on any registry):
// called when the user pulls up at the end of the list to load the next page.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
