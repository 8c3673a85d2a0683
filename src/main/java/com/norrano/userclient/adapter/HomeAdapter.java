/*
 * Feeds a list of CommonModel items to an adapterdelegates delegation adapter. Two delegates, one
 * for the home header and one for home content, each decide which items they render. getItemCount
 * reads the same list that was handed to setItems, so the list passed in must not be null.
 */
package com.norrano.userclient.adapter;

import com.hannesdorfmann.adapterdelegates3.AbsDelegationAdapter;
import com.norrano.userclient.delegate.HomeContentDelegate;
import com.norrano.userclient.delegate.HomeHeadDelegate;
import com.norrano.userclient.model.CommonModel;

import java.util.List;

public class HomeAdapter extends AbsDelegationAdapter<List<CommonModel>> {

    private List<CommonModel> mCommonModels = null;

    public HomeAdapter(List<CommonModel> datas) {
        setItems(datas);

        mCommonModels = datas;
        delegatesManager.addDelegate(new HomeHeadDelegate());
        delegatesManager.addDelegate(new HomeContentDelegate());
    }

    @Override
    public int getItemCount() {
        return mCommonModels.size();
    }
}
