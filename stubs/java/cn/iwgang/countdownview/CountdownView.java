// Stand-in for CountdownView 2.x's CountdownView.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the whole seconds left (as "30s") after start(ms), ticking once a second, and calls the
 * end listener when it reaches zero. It stops when detached.
 */
public class CountdownView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCountdownEndListener listener;
    private long remaining;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining -= 1000;
            showRemaining();
            if (remaining > 0) {
                handler.postDelayed(this, 1000);
            } else if (listener != null) {
                listener.onEnd(CountdownView.this);
            }
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long ms) {
        handler.removeCallbacks(tick);
        remaining = ms;
        showRemaining();
        handler.postDelayed(tick, 1000);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.listener = listener;
    }

    private void showRemaining() {
        setText(Math.max(0, (remaining + 999) / 1000) + "s");
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
