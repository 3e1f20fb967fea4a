package com.engine.mega.app.swipetogridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal strip of cards that the user swipes through, one card per adapter position. Card
 * views are made by the adapter, kept, and reused each time the strip is laid out again.
 */
public class SwipeToGridViewLayout extends HorizontalScrollView {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final LinearLayout strip;
    private final List<View> cachedViews = new ArrayList<>();
    private SwipeToGridViewAdapter adapter;
    private OnItemClickListener onItemClickListener;

    public SwipeToGridViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public void setAdapter(SwipeToGridViewAdapter adapter) {
        this.adapter = adapter;
        strip.removeAllViews();
        cachedViews.clear();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Makes card views ahead, up to count in all, for the next layout. */
    public void precacheViews(int count) {
        while (cachedViews.size() < count) {
            cachedViews.add(adapter.createView());
        }
    }

    /** Lays out one card per adapter position, filled from the adapter's current data. */
    public void setSwapMode() {
        strip.removeAllViews();
        for (int position = 0; position < adapter.getCount(); position++) {
            if (position == cachedViews.size()) {
                cachedViews.add(adapter.createView());
            }
            View card = cachedViews.get(position);
            adapter.updateView(position, card);
            final int clicked = position;
            card.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(clicked);
                }
            });
            strip.addView(card);
        }
    }
}
