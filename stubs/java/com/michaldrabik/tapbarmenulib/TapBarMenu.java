// Stand-in for the tap-bar menu library, which is not served here: a bar whose child views, the
// menu's icons, show only while it is open; toggle() opens and closes it. It starts closed.
package com.michaldrabik.tapbarmenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TapBarMenu extends LinearLayout {

    private boolean opened;

    public TapBarMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showIcons();
    }

    public void toggle() {
        opened = !opened;
        showIcons();
    }

    private void showIcons() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(opened ? VISIBLE : GONE);
        }
    }
}
