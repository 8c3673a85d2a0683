// Stand-in for AMap's 2D map controller (renders AMap's tiles, not served): keeps its state and drives the LocationSource.
package com.amap.api.maps2d;

import android.location.Location;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;

public class AMap {

    private final UiSettings mUiSettings = new UiSettings();
    private LocationSource mLocationSource;
    private boolean mMyLocationEnabled;
    private MyLocationStyle mMyLocationStyle;
    private Location mMyLocation;
    private float mZoom = 10;
    private LatLng mTarget;

    /**
     * Hands the source's fixes on to the my-location state.
     */
    private final LocationSource.OnLocationChangedListener mMyLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            mMyLocation = location;
        }
    };

    AMap() {
    }

    public void setLocationSource(LocationSource locationSource) {
        mLocationSource = locationSource;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == mMyLocationEnabled) {
            return;
        }
        mMyLocationEnabled = enabled;
        if (mLocationSource != null) {
            if (enabled) {
                mLocationSource.activate(mMyLocationListener);
            } else {
                mLocationSource.deactivate();
            }
        }
    }

    /**
     * The style is stored but never applied here, while AMap draws the location marker with it.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    /**
     * Only the zoom and target are recorded; unlike AMap, nothing is rendered, so a camera change
     * has no visible effect.
     */
    public void moveCamera(CameraUpdate update) {
        if (update.zoom != null) {
            mZoom = update.zoom;
        }
        if (update.target != null) {
            mTarget = update.target;
        }
    }

    /**
     * The last fix the LocationSource handed on, or null.
     */
    public Location getMyLocation() {
        return mMyLocation;
    }

    public float getZoom() {
        return mZoom;
    }
}
