/*
 * Leaves all touch handling to ViewPager and only catches IllegalArgumentException from the
 * intercept and touch handlers, answering false instead.
 */
package com.drarovio.supervision.ui.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable photos. While a PhotoView is zoomed and handles a multi-touch gesture,
 * ViewPager's interception can be handed a pointer index it no longer knows and throws
 * IllegalArgumentException ("pointerIndex out of range"); that event is then simply not
 * intercepted.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False means the pager does not take the event, so it still reaches the child view.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Here false reports the event as not consumed by the pager.
            return false;
        }
    }
}
