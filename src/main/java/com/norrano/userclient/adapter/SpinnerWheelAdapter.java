/*
 * Supplies a list of strings to a spinner wheel, showing each one in the member_count_tv view of
 * item_member_count, optionally followed by a suffix. The superclass builds or reuses the item
 * view, getItem then overwrites its text, and getItemsCount and getItemText read the same list.
 * notifyDataChanged refills that list in place and raises the wheel's change event.
 */
package com.norrano.userclient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrano.userclient.R;
import com.norrano.userclient.spinnerwheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class SpinnerWheelAdapter extends AbstractWheelTextAdapter {
    private List<String> dataSource;
    private String mSuffix;

    /**
     * Constructor
     */
    public SpinnerWheelAdapter(Context context, List<String> dataSource, String suffix) {
        super(context, R.layout.item_member_count, 0);
        this.dataSource = dataSource;
        this.mSuffix = suffix;
        // Tells the superclass which view in the item layout holds the text.
        setItemTextResource(R.id.member_count_tv);
    }

    /**
     * Constructor
     */
    public SpinnerWheelAdapter(Context context, List<String> dataSource) {
        // mSuffix stays null here, and TextUtils.isEmpty treats null as empty, so items show
        // without a suffix.
        super(context, R.layout.item_member_count, 0);
        this.dataSource = dataSource;
        setItemTextResource(R.id.member_count_tv);
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = super.getItem(index, cachedView, parent);
        TextView countview = (TextView) view.findViewById(R.id.member_count_tv);
        // With the item "3" and the suffix " days", the view shows "3 days".
        if (!TextUtils.isEmpty(mSuffix))
            countview.setText(dataSource.get(index) + mSuffix);
        else
            countview.setText(dataSource.get(index));
        return view;
    }

    @Override
    public int getItemsCount() {
        return dataSource.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        // The returned text never includes the suffix, so it can differ from what getItem shows.
        return dataSource.get(index).toString();
    }

    public void notifyDataChanged(List<String> days) {
        // The list given to the constructor is emptied and refilled, so the caller's list changes
        // too. If days is that same list, clear empties it first and nothing is added back.
        dataSource.clear();
        dataSource.addAll(days);
        notifyDataChangedEvent();
    }


}
