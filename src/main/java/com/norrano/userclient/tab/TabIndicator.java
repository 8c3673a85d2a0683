/*
 * Builds a horizontal bar with one equal-width cell per Tab and keeps one cell in the selected
 * state. initializeData rebuilds the cells. A tap on a cell first selects it through
 * setCurrentTab, then reports the index to the listener set by setOnTabClickListener. No cell is
 * selected until setCurrentTab is called.
 */
package com.norrano.userclient.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrano.userclient.R;

import java.util.ArrayList;

/**
 * Bottom tab bar: one cell per tab, an icon selector above a label. The current cell is in the
 * selected state, so its icon and label show selected.
 */
public class TabIndicator extends LinearLayout {
    private OnTabClickListener mOnTabClickListener;

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initializeData(ArrayList<Tab> tabs) {
        // Earlier cells are cleared, so a second call does not append a second set.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // The first matching state wins, so the selected colour comes first and the empty state
        // set is the fallback for every other cell.
        ColorStateList textColor = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{ContextCompat.getColor(getContext(), R.color.title_bg_color), Color.parseColor("#999999")});
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, (int) (5 * density), 0, (int) (5 * density));
            if (tab.getIconResId() != 0) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(tab.getIconResId());
                // The icon is 24dp square; at density 3 that is 72 by 72 pixels.
                cell.addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
            }
            TextView label = new TextView(getContext());
            label.setText(tab.getTitle());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setTextColor(textColor);
            cell.addView(label);
            final int index = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cell is selected before the listener runs, so the listener already sees
                    // the new selection state.
                    setCurrentTab(index);
                    if (mOnTabClickListener != null) {
                        mOnTabClickListener.onTabClick(index);
                    }
                }
            });
            // Width 0 with weight 1 splits the bar equally: three tabs in 1080 px get 360 px each.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    public void setCurrentTab(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // setSelected on a cell passes down to its icon and label, which switches the icon
            // selector and the label colour. An index outside 0..childCount-1 leaves every cell
            // unselected.
            getChildAt(i).setSelected(i == index);
        }
    }
}
