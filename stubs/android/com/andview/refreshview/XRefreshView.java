// Stand-in of XRefreshView (com.andview.refreshview): a vertical LinearLayout that shows its children,
// can swap in an empty view, and reports a refresh (startRefresh() or a downward drag that starts with
// its content at the top) to its listener. Pull-up loading is not simulated.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class XRefreshView extends LinearLayout {

    /** Receives refreshes; callers override only the method they need. */
    public interface XRefreshViewListener {
        default void onRefresh() {
        }

        default void onRefresh(boolean isPullDown) {
        }
    }

    /** Listener with empty bodies, for callers that extend a class. */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onRefresh(boolean isPullDown) {
        }
    }

    private XRefreshViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean refreshing;
    private boolean interceptDisallowed;
    private View emptyView;
    private float downY;
    private final int touchSlop;
    private final float pullDistance;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 48 * context.getResources().getDisplayMetrics().density;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void startRefresh() {
        refreshing = true;
        if (listener != null) {
            listener.onRefresh();
            listener.onRefresh(true);
        }
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    /** Set by a child that scrolls sideways (a pager) while it handles a drag. */
    public void disallowInterceptTouchEvent(boolean disallow) {
        interceptDisallowed = disallow;
    }

    /** Pull-up loading is not simulated. */
    public void enableReleaseToLoadMore(boolean enable) {
    }

    /** Pull-up loading is not simulated. */
    public void setLoadComplete(boolean complete) {
    }

    /** Pull-up loading is not simulated. */
    public void enablePullUpWhenLoadCompleted(boolean enable) {
    }

    /** The view shown by enableEmptyView(true); one without a parent is added to this view. */
    public void setEmptyView(View view) {
        emptyView = view;
        if (view.getParent() == null) {
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Shows the empty view in place of this view's other children, or the other way round. */
    public void enableEmptyView(boolean enable) {
        if (emptyView == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != emptyView) child.setVisibility(enable ? GONE : VISIBLE);
        }
        emptyView.setVisibility(enable ? VISIBLE : GONE);
    }

    private boolean canStartPull() {
        if (!pullRefreshEnable || refreshing || interceptDisallowed) return false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child.canScrollVertically(-1)) return false;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop && canStartPull();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return pullRefreshEnable;
            case MotionEvent.ACTION_UP:
                if (ev.getY() - downY >= pullDistance && canStartPull()) startRefresh();
                return true;
            default:
                return true;
        }
    }
}
