// Stand-in for Banner 1.4's Banner.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.Collections;
import java.util.List;

/**
 * Shows one image at a time through the image loader, with a strip over its bottom holding a row
 * of dots (the current page filled) and the page's title. With auto-play on, it turns to the next
 * page every 3 seconds, wrapping round, while it is attached.
 */
public class Banner extends FrameLayout {
    private static final long DELAY = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView indicator;
    private final TextView title;
    private ImageLoaderInterface loader;
    private List<?> images = Collections.emptyList();
    private List<String> titles = Collections.emptyList();
    private boolean autoPlay = true;
    private View imageView;
    private int index;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            show((index + 1) % images.size());
            handler.postDelayed(this, DELAY);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setBackgroundColor(0x66000000);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        bar.setPadding(2 * pad, pad, 2 * pad, pad);
        bar.addView(indicator, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bar.addView(title);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Style 0 hides the dots; the other styles show them. */
    public void setBannerStyle(int style) {
        indicator.setVisibility(style == 0 ? GONE : VISIBLE);
    }

    /** 5 puts the dots on the left, 6 in the centre, 7 on the right. */
    public void setIndicatorGravity(int gravity) {
        indicator.setGravity(gravity == 5 ? Gravity.START : gravity == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
    }

    public void setImageLoader(ImageLoaderInterface loader) {
        this.loader = loader;
    }

    /** Titles line up with the images by index. */
    public void setBannerTitles(List<String> titles) {
        this.titles = titles;
    }

    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    /** Shows the first page and starts turning the pages if auto-play is on. */
    public void start() {
        if (imageView == null) {
            imageView = loader.createImageView(getContext());
            addView(imageView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(0);
        schedule();
    }

    @SuppressWarnings("unchecked")
    private void show(int page) {
        index = page;
        loader.displayImage(getContext(), images.get(page), imageView);
        title.setText(page < titles.size() ? titles.get(page) : "");
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < images.size(); i++) {
            dots.append(i == page ? " ●" : " ○");
        }
        indicator.setText(dots.substring(1));
    }

    private void schedule() {
        handler.removeCallbacks(turn);
        if (autoPlay && images.size() > 1) {
            handler.postDelayed(turn, DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (imageView != null) {
            schedule();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
