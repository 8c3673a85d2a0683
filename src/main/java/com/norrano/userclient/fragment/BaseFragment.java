/*
 * Subclasses get their views bound before initAllView runs, and isPrepared turns true only after
 * it returns, staying true until onDestroyView. isVisible mirrors the latest visibility hint.
 * Neither flag is checked before lazyLoad, which can therefore run before onCreateView; lazyLoad
 * can test isPrepared to tell whether the views exist.
 */
package com.norrano.userclient.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the tab fragments: inflates getContentViewId(), binds it and hands over to initAllView.
 * lazyLoad runs when the fragment becomes visible to the user.
 */
public abstract class BaseFragment extends Fragment {
    protected boolean isVisible;
    protected boolean isPrepared;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        ButterKnife.bind(this, view);
        initAllView(savedInstanceState);
        isPrepared = true;
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // Runs on every switch to visible, not only the first, so a revisited tab loads again.
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        ButterKnife.unbind(this);
    }

    protected abstract void lazyLoad();

    public abstract int getContentViewId();

    protected abstract void initAllView(Bundle savedInstanceState);
}
