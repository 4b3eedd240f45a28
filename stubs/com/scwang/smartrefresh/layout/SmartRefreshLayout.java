package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): wraps one scrolling child. A
 * vertical pull past the touch slop, released while the child can't scroll further that way,
 * calls onRefresh (pulled down) or onLoadMore (pulled up, when load-more is enabled). While a
 * refresh or load is running (until finishRefresh / finishLoadMore) another pull does nothing.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int mTouchSlop;
    private OnRefreshLoadMoreListener mListener;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        if (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return false;
        }
        int pull = pull(ev.getY() - mDownY);
        if (pull != 0 && action == MotionEvent.ACTION_UP) {
            start(pull);
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (action == MotionEvent.ACTION_UP) {
            start(pull(ev.getY() - mDownY));
        }
        return true;
    }

    /** 1 for a pull down that refreshes, -1 for a pull up that loads more, 0 for neither. */
    private int pull(float dy) {
        if (mRefreshing || mLoading || mListener == null) {
            return 0;
        }
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > mTouchSlop && (child == null || !child.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -mTouchSlop && mEnableLoadMore && (child == null || !child.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    private void start(int pull) {
        if (pull > 0) {
            mRefreshing = true;
            mListener.onRefresh(this);
        } else if (pull < 0) {
            mLoading = true;
            mListener.onLoadMore(this);
        }
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }
}
