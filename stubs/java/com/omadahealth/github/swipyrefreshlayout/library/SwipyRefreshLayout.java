// Stand-in for SwipyRefreshLayout's SwipyRefreshLayout.
package com.omadahealth.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Holds the list as its first child. Released after a pull of 60dp: downward while the list is at
 * its top reports TOP, upward while it is at its bottom reports BOTTOM, each only if the direction
 * allows it. A spinner shows at that edge until setRefreshing(false); pulls are ignored meanwhile.
 */
public class SwipyRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final float pullDistance;
    private final ProgressBar spinner;
    private OnRefreshListener listener;
    private SwipyRefreshLayoutDirection direction = SwipyRefreshLayoutDirection.TOP;
    private boolean refreshing;
    private float downY;

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 60 * getResources().getDisplayMetrics().density;
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setDirection(SwipyRefreshLayoutDirection direction) {
        this.direction = direction;
    }

    /**
     * The spinner appears or vanishes at once, whereas the library's circular indicator animates
     * in and out.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    private boolean canPullDown() {
        return !refreshing && listener != null && direction != SwipyRefreshLayoutDirection.BOTTOM
                && !getChildAt(0).canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return !refreshing && listener != null && direction != SwipyRefreshLayoutDirection.TOP
                && !getChildAt(0).canScrollVertically(1);
    }

    /**
     * Only the first pointer's y is tracked, so a second finger shifts the measured pull, where
     * the library follows the active pointer.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return dy > touchSlop && canPullDown() || dy < -touchSlop && canPullUp();
        }
        return false;
    }

    /**
     * Only the release is acted on and nothing moves during the drag, unlike the library, whose
     * indicator follows the finger as it pulls.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy >= pullDistance && canPullDown()) {
                start(SwipyRefreshLayoutDirection.TOP);
            } else if (dy <= -pullDistance && canPullUp()) {
                start(SwipyRefreshLayoutDirection.BOTTOM);
            }
        }
        return true;
    }

    private void start(SwipyRefreshLayoutDirection from) {
        ((LayoutParams) spinner.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL
                | (from == SwipyRefreshLayoutDirection.TOP ? Gravity.TOP : Gravity.BOTTOM);
        setRefreshing(true);
        listener.onRefresh(from);
    }

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }
}
