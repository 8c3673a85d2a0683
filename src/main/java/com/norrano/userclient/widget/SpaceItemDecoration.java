package com.norrano.userclient.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical space below every item of a list; mode 2 also puts the space above the first item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;
    private int mMode;

    public SpaceItemDecoration(int space, int mode) {
        mSpace = space;
        mMode = mode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int top = mMode == 2 && parent.getChildAdapterPosition(view) == 0 ? mSpace : 0;
        outRect.set(0, top, 0, mSpace);
    }
}
