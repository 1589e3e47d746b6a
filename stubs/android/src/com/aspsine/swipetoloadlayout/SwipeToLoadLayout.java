// Stand-in for the SwipeToLoadLayout library (com.aspsine:swipetoloadlayout, not on any registry):
// a layout around one scrolling child (id "swipe_target") that turns a pull down at the top into a
// refresh and a pull up at the bottom into a load-more. setRefreshing(true) / setLoadingMore(true)
// start the same actions from code and call the listeners, as the library's contract says; false ends
// them. No header or footer art is drawn; other children are kept but not shown.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    private View mTargetView;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    private final int mTouchSlop;
    /** How far the finger must travel (beyond the touch slop) before a pull starts an action. */
    private final float mPullDistance;
    private float mDownY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // This stub uses a fixed 64dp. The real layout takes its trigger distance from the header
        // and footer height, or from an offset set in code.
        mPullDistance = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        mRefreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        mLoadMoreEnabled = enable;
    }

    /**
     * true starts a refresh (when enabled and nothing else is running) and calls onRefresh; false
     * marks the refresh finished.
     */
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            mRefreshing = false;
            return;
        }
        if (!mRefreshEnabled || mRefreshing || mLoadingMore) {
            return;
        }
        mRefreshing = true;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    /**
     * true starts a load-more (when enabled and nothing else is running) and calls onLoadMore; false
     * marks it finished.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (!loadingMore) {
            mLoadingMore = false;
            return;
        }
        if (!mLoadMoreEnabled || mRefreshing || mLoadingMore) {
            return;
        }
        mLoadingMore = true;
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        mTargetView = id != 0 ? findViewById(id) : null;
        if (mTargetView == null && getChildCount() > 0) {
            mTargetView = getChildAt(0);
        }
    }

    private View target() {
        if (mTargetView == null || mTargetView.getParent() != this) {
            mTargetView = getChildCount() > 0 ? getChildAt(0) : null;
        }
        return mTargetView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View target = target();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (target != null) {
            int left = getPaddingLeft() + getPaddingRight();
            int top = getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                target.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - left), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = target.getMeasuredHeight() + top;
            } else {
                target.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - left), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, height - top), MeasureSpec.EXACTLY));
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != target) {
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = target();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == target) {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            } else {
                // A header (swipe_refresh_header) or footer (swipe_load_more_footer) child gets
                // zero size here. The real layout shows these children and slides them during a
                // pull.
                child.layout(0, 0, 0, 0);
            }
        }
    }

    /** Takes over the gesture once the finger pulls past the list's top or bottom edge. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return pullDirection(event.getY() - mDownY, mTouchSlop) != 0;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                int direction = pullDirection(event.getY() - mDownY, mTouchSlop + mPullDistance);
                if (direction > 0) {
                    setRefreshing(true);
                } else if (direction < 0) {
                    setLoadingMore(true);
                }
                return true;
            default:
                return false;
        }
    }

    /** 1 = a pull down at the top (refresh), -1 = a pull up at the bottom (load more), 0 = neither. */
    private int pullDirection(float dy, float minDistance) {
        View target = target();
        if (dy > minDistance && mRefreshEnabled && (target == null || !target.canScrollVertically(-1))) {
            return 1;
        }
        if (-dy > minDistance && mLoadMoreEnabled && (target == null || !target.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }
}
