package com.engine.mega.app.swipetogridview;

import android.content.Context;
import android.view.View;

/**
 * Supplies the cards of a SwipeToGridViewLayout: createView makes an empty card, updateView fills
 * the card for one position.
 */
public abstract class SwipeToGridViewAdapter {

    private final Context context;

    public SwipeToGridViewAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract View createView();

    public abstract void updateView(int position, View view);

    public abstract int getCount();
}
