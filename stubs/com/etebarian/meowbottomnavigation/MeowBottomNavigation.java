// Stand-in for MeowBottomNavigation, written for this app: only a plain container view so that
// layouts and view bindings naming it can inflate; it draws no navigation items.
package com.etebarian.meowbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MeowBottomNavigation extends FrameLayout {

    public MeowBottomNavigation(Context context) {
        super(context);
    }

    public MeowBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
