/*
 * Keeps a row of equal-width text tabs in step with a ViewPager. A tab tap only moves the pager.
 * The pager's page-selected callback then restyles the tabs through selectTab and forwards the
 * position to the optional listener, so taps and swipes take the same path. initializeData needs
 * the pager whose pages match the tabs, in the same order.
 */
package com.norrano.userclient.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrano.userclient.R;

import java.util.ArrayList;

/**
 * Strip of text tabs tied to a ViewPager: tapping a tab shows its page, and the selected page's
 * tab is coloured and bold.
 */
public class ViewTabTitleIndicator extends LinearLayout {
    private OnPageSelectedListener mOnPageSelectedListener;

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    public ViewTabTitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initializeData(ArrayList<Tab> tabs, final ViewPager viewPager) {
        removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabs.size(); i++) {
            TextView tabView = new TextView(getContext());
            tabView.setText(tabs.get(i).getTitle());
            tabView.setGravity(Gravity.CENTER);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tabView.setPadding(0, padding, 0, padding);
            final int index = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Styling is left to the page listener below, so a tap and a swipe highlight
                    // the tab the same way.
                    viewPager.setCurrentItem(index);
                }
            });
            addView(tabView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                if (mOnPageSelectedListener != null) {
                    mOnPageSelectedListener.onPageSelected(position);
                }
            }
        });
        // The listener fires only on later page changes, so the page already showing is
        // highlighted here.
        selectTab(viewPager.getCurrentItem());
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        mOnPageSelectedListener = listener;
    }

    private void selectTab(int position) {
        int selectedColor = ContextCompat.getColor(getContext(), R.color.title_bg_color);
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because initializeData adds only TextViews.
            TextView tabView = (TextView) getChildAt(i);
            // Exactly the tab at position gets the selected colour and bold; every other tab gets
            // gray and normal weight.
            tabView.setTextColor(i == position ? selectedColor : Color.parseColor("#666666"));
            tabView.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
