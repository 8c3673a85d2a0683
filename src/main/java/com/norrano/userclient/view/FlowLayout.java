/*
 * Lays out children in rows, like text. onMeasure measures each visible child and runs
 * placeChildren without layout to get the height. onLayout runs the same pass to place the
 * children. Because both passes share placeChildren, the measured height and the placed rows
 * agree. Tags are added through addView(InsuranceInfo, int) with a fixed width.
 */
package com.norrano.userclient.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrano.userclient.model.InsuranceInfo;

/**
 * Tag layout: children are placed left to right, 10dp apart, and wrap to the next row.
 */
public class FlowLayout extends ViewGroup {
    private int mSpacing;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = dp(10);
    }

    /**
     * Adds a tag showing info.name, itemWidth pixels wide.
     */
    public void addView(InsuranceInfo info, int itemWidth) {
        TextView tag = new TextView(getContext());
        tag.setText(info.name);
        tag.setGravity(Gravity.CENTER);
        tag.setSingleLine(true);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tag.setTextColor(Color.parseColor("#666666"));
        tag.setPadding(dp(4), dp(6), dp(4), dp(6));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(3));
        // The stroke is dp(1) halved, but at least 1 pixel: density 3 gives 3/2 = 1.
        background.setStroke(Math.max(1, dp(1) / 2), Color.parseColor("#DDDDDD"));
        tag.setBackgroundDrawable(background);
        addView(tag, new LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
        int height = placeChildren(width, false);
        // resolveSize keeps the needed height unless the parent's height spec limits it.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeChildren(r - l, true);
    }

    /**
     * Runs the row layout over the children (laying them out when layout is true) and returns
     * the height it needs.
     */
    private int placeChildren(int width, boolean layout) {
        int right = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A child wraps only when its row already holds a child, so a child wider than the row
            // sits alone on its own row. Example: width 300, spacing 30, children 120 wide. The
            // first is placed at x 0 and the second at 150, ending at 270. The third would end at
            // 420 > 300, so it starts a new row at y = rowHeight + 30.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            // Spacing is added after every child, including the last in a row, but it only affects
            // the wrap check.
            x += w + mSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
        // With no visible children this is just the top plus the bottom padding.
        return y + rowHeight + getPaddingBottom();
    }
}
