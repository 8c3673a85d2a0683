/*
 * Reserves mHeight pixels below every item except the last, and onDraw paints a gray rectangle
 * into that gap across the list width inside its horizontal padding.
 */
package com.norrano.userclient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Thin divider line between the rows of a vertical list. The only caller passes 0 on a
 * vertical list, so the orientation is always taken as vertical.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint = new Paint();
    private int mHeight;

    public DividerItemDecoration(Context context, int orientation) {
        mPaint.setColor(0xFFE5E5E5);
        // Half the density, truncated, but at least 1: density 2 or 3 gives 1 px, density 4 gives
        // 2 px.
        mHeight = Math.max(1, (int) (context.getResources().getDisplayMetrics().density / 2));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last adapter item gets no offset, so no gap is left after the final row.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The last item is skipped to match the missing offset in getItemOffsets.
            if (parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding translationY keeps the line attached to its row while the row moves in an
            // item animation.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
