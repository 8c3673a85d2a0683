/*
 * Turns indexes into item views for a wheel. getItem inflates itemResourceId only when there is no
 * view to reuse, then puts the subclass's getItemText(index) into the TextView with id
 * itemTextResourceId. Wheels register DataSetObservers here. A subclass calls
 * notifyDataChangedEvent after changing its data, so each registered observer gets onChanged. The
 * item count comes from the subclass.
 */
package com.norrano.userclient.spinnerwheel.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter whose items are inflated from a layout; getItemText(index) goes into the
 * TextView with id itemTextResource.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    private List<DataSetObserver> datasetObservers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // A new view is inflated only when the wheel has no view to reuse; a reused view keeps its
        // layout and only gets new text.
        if (convertView == null) {
            convertView = inflater.inflate(itemResourceId, null);
        }
        // The id is read on each call, so a change made through setItemTextResource shows on the
        // next item that is built.
        TextView textView = (TextView) convertView.findViewById(itemTextResourceId);
        textView.setText(getItemText(index));
        return convertView;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers are kept in a list, so registering the same observer twice makes it get
        // onChanged twice.
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        datasetObservers.remove(observer);
    }

    /**
     * Tells the wheels showing this adapter to rebuild their items.
     */
    protected void notifyDataChangedEvent() {
        for (DataSetObserver observer : datasetObservers) {
            observer.onChanged();
        }
    }
}
