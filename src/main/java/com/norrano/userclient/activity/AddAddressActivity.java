/*
 * Screen for adding a new address or editing an existing one, chosen by the type extra: 1 edits,
 * and any other value adds. It shows an AMap map centred on the device's position and fills the
 * two text fields from the first location fix when adding. It then runs one nearby POI search
 * whose results fill the list, and tapping a row copies that place into the fields. The title
 * bar's right button checks the fields and sends them through the presenter, which calls back
 * addAdressResult or updateAdressResult; a 200 code finishes the screen with result code 101. The
 * map and the location client follow the activity lifecycle: started in initializeViews, paused
 * and resumed with the activity, and released in onDestroy.
 */
package com.norrano.userclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norrano.userclient.R;
import com.norrano.userclient.adapter.PoiAdressAdapter;
import com.norrano.userclient.model.AdressInfo;
import com.norrano.userclient.presenter.AddAdressPresenterCompl;
import com.norrano.userclient.presenter.IBasePresenter;
import com.norrano.userclient.util.DensityUtil;
import com.norrano.userclient.util.ToastUtil;
import com.norrano.userclient.view.EmptyRecyclerView;
import com.norrano.userclient.view.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:添加地址/修改地址
 */
public class AddAddressActivity extends TitleActivity implements IBaseView.IAddAdressView,LocationSource,AMapLocationListener,
        PoiSearch.OnPoiSearchListener,PoiAdressAdapter.ItemClickListener{
    @Bind(R.id.tvTopAdress)
    TextView tvTopAdress;
    @Bind(R.id.mapAdress)
    MapView mapAdress;
    @Bind(R.id.rvAdressList)
    EmptyRecyclerView rvAdressList;
    @Bind(R.id.tvAdressTitle)
    TextView tvAdressTitle;
    @Bind(R.id.etAdress)
    EditText etAdress;
    @Bind(R.id.ivDelInput)
    ImageView ivDelInput;
    @Bind(R.id.tvHomeTitle)
    TextView tvHomeTitle;
    @Bind(R.id.etHomeAdress)
    EditText etHomeAdress;
    @Bind(R.id.llBottomLayout)
    LinearLayout llBottomLayout;

    /**
     * Ring and fill colours for the accuracy circle around the position marker; the fill alpha of
     * 10 out of 255 leaves it nearly transparent.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    AMap mBasicMap;
    private OnLocationChangedListener mLocationListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private IBasePresenter.IAddAdressPresenter iAddAdressPresenter;
    /**
     * True until the first successful fix; it gates the one-time camera move, the field prefill
     * and the POI search.
     */
    private boolean isFirstLoc = true;
    private AdressInfo mAdressInfo;
    /**
     * 1 means edit an existing address; any other value is treated as add.
     */
    private int mCurType;

    private PoiAdressAdapter mPoiAdressAdapter;
    private List<PoiItem> mPoiItems;
    private PoiResult mPoiResult;
    private PoiSearch.Query mQuery;
    private PoiSearch poiSearch;
    /**
     * Every search resets this to 0, so only the first page of results is ever requested.
     */
    private int currentPage = 0;
    /**
     * Centre and city of the POI search; the first successful fix overwrites both before the
     * search first runs.
     */
    private LatLonPoint mCurLatLonPoint =new LatLonPoint(39.993167, 116.473274);
    private String mCurCity="北京市";

    @Bind(R.id.iv_empty)
    ImageView iv_empty;
    @Bind(R.id.id_empty_view)
    View mEmptyView;

    /**
     * 创建一个Intent
     *
     * @param context
     * @param adressInfo
     * @param type       1:修改地址  2：添加地址
     */
    public static void open(Activity context, AdressInfo adressInfo, int type) {
        // Starts the screen for a result with request code 100; it answers with result code 101
        // and an addressInfo extra that holds the updated address after an edit and null after an
        // add.
        Intent intent = new Intent();
        intent.setClass(context, AddAddressActivity.class);
        intent.putExtra("addressInfo", adressInfo);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, 100);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_add_address);
    }

    @Override
    protected void initializeViews() {

    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        // Without extras, mAdressInfo stays null and mCurType stays 0, which selects the add path.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mAdressInfo = (AdressInfo) (getIntent().getExtras().get("addressInfo"));
            mCurType = getIntent().getExtras().getInt("type");
        }
        showTitleContent(getString(R.string.address_manage));

        llCustomTitle.setShowRightBotton(true);
        llCustomTitle.setRightBottonText(getString(R.string.confirm));

        // The MapView must receive onCreate with the saved state before initMapView calls getMap
        // on it.
        mapAdress.onCreate(savedInstanceState);
        initMapView();

        // mPoiItems is the list given to the adapter, so search results are copied into it in
        // place rather than assigned to the field.
        mPoiItems = new ArrayList<>();
        iAddAdressPresenter = new AddAdressPresenterCompl(this);
        mPoiAdressAdapter = new PoiAdressAdapter(this, mPoiItems);
        rvAdressList.setAdapter(mPoiAdressAdapter);
        rvAdressList.setLayoutManager(new LinearLayoutManager(this));
        rvAdressList.setEmptyView(mEmptyView);

        // Sets the empty-state icon's top margin to 0 px by changing its existing layout params.
        LinearLayout.LayoutParams llparams = (LinearLayout.LayoutParams)iv_empty.getLayoutParams();
        llparams.topMargin = DensityUtil.dip2px(this, 0f);
        mPoiAdressAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initializeData() {
        // When editing, the fields are prefilled from the passed address; when adding, they stay
        // empty until the first location fix fills them.
        if (mAdressInfo != null) {
            etAdress.setText(mAdressInfo.address);
            etHomeAdress.setText(mAdressInfo.house_number);
        }

    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void onRightClick() {
        // Both fields must be non-empty; each check shows its own toast and stops there.
        if (TextUtils.isEmpty(etAdress.getText())) {
            ToastUtil.showToast("请输入地址");
        } else if (TextUtils.isEmpty(etHomeAdress.getText())) {
            ToastUtil.showToast("请输入门牌号");
        } else {
            // The edit path overwrites the passed object's address and house number, clears its
            // poi_lat and poi_lng, and sends it for update; the result arrives in
            // updateAdressResult.
            if (mCurType == 1) {
                mAdressInfo.address = etAdress.getText().toString().trim();
                mAdressInfo.house_number = etHomeAdress.getText().toString().trim();
                mAdressInfo.poi_lat = "";
                mAdressInfo.poi_lng = "";
                iAddAdressPresenter.updateAdress(this, lifecycleSubject, mAdressInfo);
            } else {
                //测试代码
                iAddAdressPresenter.addAdress(this, lifecycleSubject, etAdress.getText().toString().trim(), etHomeAdress.getText().toString().trim(),
                        "10000000", "10008600");
            }

        }
    }

    /**
     * 设置一些amap的属性
     */
    private void initMapView() {
        if (mapAdress != null) {
            // Registering this activity as the location source makes the map hand its location
            // listener to activate. Scrolling, the zoom buttons and the my-location button are
            // turned off, so the user cannot drag the map away from the position.
            mBasicMap = mapAdress.getMap();
            mBasicMap.setLocationSource(this);
            mBasicMap.getUiSettings().setMyLocationButtonEnabled(false);
            mBasicMap.getUiSettings().setZoomControlsEnabled(false);
            mBasicMap.getUiSettings().setScrollGesturesEnabled(false);// 禁止拖动地图
            mBasicMap.setMyLocationEnabled(true);
            setupLocationStyle();
            initLocation();
        }
    }

    /**
     * 配置定位图标显示等
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR);
        // 自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR);
        // 将自定义的 myLocationStyle 对象添加到地图上
        mBasicMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapAdress.onResume();
        // Location stopped in onPause starts again here.
        if (mlocationClient != null) {
            mlocationClient.startLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapAdress.onPause();
        // Stops the location client on every pause; onResume starts it again and onDestroy
        // releases it.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapAdress.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // deactivate stops and destroys the location client and drops the map listener before the
        // map itself is destroyed.
        deactivate();
        mapAdress.onDestroy();
    }

    /**
     * 添加地址回调
     *
     * @param retCode
     */
    @Override
    public void addAdressResult(int retCode) {
        // Any other code leaves the screen open and shows no message.
        if (retCode == 200) {
            ToastUtil.showToast("添加地址成功");
            setResult(null);
        }
    }

    /**
     * 修改地址回调
     *
     * @param retCode
     */
    @Override
    public void updateAdressResult(int retCode, AdressInfo adressInfo) {
        // Needs both a 200 code and a returned address; otherwise nothing happens.
        if (retCode == 200 && adressInfo != null) {
            setResult(adressInfo);
        }
    }

    private void setResult(AdressInfo adressInfo) {
        Intent intent = new Intent();
        intent.putExtra("addressInfo", adressInfo);
        // 101 is the result code the caller of open receives; finish closes the screen straight
        // after.
        setResult(101, intent);
        finish();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Only one client is created; the null check turns a second call into a no-op until
        // deactivate clears the field.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            mLocationOption.setNeedAddress(true);
            // Continuous mode with a 20000 ms interval, so a new fix arrives about every 20
            // seconds until stopLocation is called.
            mLocationOption.setOnceLocation(false);
            mLocationOption.setWifiActiveScan(true);
            mLocationOption.setMockEnable(false);
            mLocationOption.setInterval(20000);
            mlocationClient.setLocationOption(mLocationOption);
            // 每隔固定时间发起一次定位请求
            mlocationClient.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means success. Each success updates the search city, the search centre
            // and the top banner, even after the first fix.
            if (amapLocation.getErrorCode() == 0) {
                mCurCity = amapLocation.getCity();
                mCurLatLonPoint =new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                StringBuffer buffer = new StringBuffer();
                // The parts are joined with no separator: province A, district B, street C and
                // number 5 give "ABC5".
                buffer.append(amapLocation.getProvince() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum() );
                tvTopAdress.setText(Html.fromHtml(String.format(getString(R.string.curLocation), buffer.toString())));

                //新增地址时才去获取当前位置，修改地址时不要修改
                // Only the first fix fills them, so a later fix keeps what the user typed or picked.
                if (mCurType != 1 && isFirstLoc) {
                    etAdress.setText(amapLocation.getProvince() + amapLocation.getDistrict());
                    etHomeAdress.setText(amapLocation.getStreet() + amapLocation.getStreetNum());
                }

                // First fix only: zoom to level 17, centre on the fix, pass it to the map's
                // listener so the marker appears, then run the nearby search once. Later fixes
                // move neither the camera nor the list.
                if (isFirstLoc) {
                    mBasicMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                    mBasicMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                    mLocationListener.onLocationChanged(amapLocation);
                    isFirstLoc = false;
                    //首次定位成功后检索周围地址
                    doSearchQuery();
                }
            } else {
                // A failed fix is logged with its code and info and shown as a long toast; the
                // first-fix steps wait for a later success.
                String errorText = "定位失败";
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                Toast.makeText(getApplicationContext(), errorText, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Kept for onLocationChanged, which forwards the first fix to it.
        mLocationListener = onLocationChangedListener;

    }

    @Override
    public void deactivate() {
        // Called by onDestroy as well as by the map. Afterwards mlocationClient is null, so
        // onResume's check skips it and a later initLocation would build a new client.
        mLocationListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    protected void doSearchQuery() {
        // Searches with an empty keyword and type, so POIs of every category in mCurCity within
        // 5000 m of mCurLatLonPoint qualify, 20 per page, page 0 only.
        currentPage = 0;
        mQuery = new PoiSearch.Query("","", mCurCity );// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        mQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
        mQuery.setPageNum(currentPage);// 设置查第一页

        // mQuery is replaced before this check, so onPoiSearched ignores any reply to an earlier
        // query.
        if (mCurCity != null) {
            poiSearch = new PoiSearch(this, mQuery);
            poiSearch.setOnPoiSearchListener(this);
            // 设置搜索区域为以当前位置为圆心，其周围5000米范围
            poiSearch.setBound(new PoiSearch.SearchBound(mCurLatLonPoint, 5000, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int retCode) {
        // Only code 1000 counts as success; any other code is shown as a toast of its digits.
        if (retCode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                // Drops results whose query is not the current mQuery, that is, replies to a
                // search that has since been replaced.
                if (poiResult.getQuery().equals(mQuery)) {// 是否是同一条
                    mPoiResult = poiResult;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                    // A non-empty page replaces the whole list. With no POIs, suggested cities are
                    // shown if there are any, otherwise a no-result toast, and the list keeps its
                    // old contents.
                    if (poiItems != null && poiItems.size() > 0) {
                        mPoiItems.clear();
                        mPoiItems.addAll(poiItems);
                        mPoiAdressAdapter.notifyDataSetChanged();
                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {
                        showSuggestCity(suggestionCities);
                    } else {
                        ToastUtil.showToast(R.string.no_result);
                    }
                }
            } else {
                ToastUtil.showToast(R.string.no_result);
            }
        } else {
            ToastUtil.showToast(retCode+"");
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int retCode) {

    }

    /**
     * poi没有搜索到数据，返回一些推荐城市的信息
     */
    private void showSuggestCity(List<SuggestionCity> cities) {
        // Builds one line per city with its name, city code and ad code; two cities give a heading
        // line plus two lines in a single toast.
        String infomation = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
                    + cities.get(i).getCityCode() + "城市编码:"
                    + cities.get(i).getAdCode() + "\n";
        }
        ToastUtil.showToast(infomation);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Ignores a position at or past the end of the list. Province plus area name go to the
        // address field and the snippet to the house-number field, replacing anything typed there.
        if(mPoiItems!=null && mPoiItems.size()>position){
            PoiItem poiItem = mPoiItems.get(position);
            if(poiItem!=null){
                etAdress.setText(poiItem.getProvinceName()+poiItem.getAdName());
                etHomeAdress.setText(poiItem.getSnippet());
            }
        }
    }
}
