// Stand-in for AMap's location SDK (a device service): reports the system LocationManager's last fix.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption;

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    /**
     * The option is stored but never read, so interval and once-only settings have no effect here,
     * unlike AMap's client, which applies them.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    /**
     * One fix per start, delivered later on the main looper.
     */
    public void startLocation() {
        // Each start gives one callback only, whereas AMap's client by default keeps reporting at
        // an interval until stopped.
        mHandler.removeCallbacks(mReport);
        mHandler.post(mReport);
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mReport);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private AMapLocation locate() {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
        for (String provider : providers) {
            try {
                fix = lm.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                fix = null;
            }
            if (fix != null) {
                break;
            }
        }
        if (fix == null) {
            AMapLocation failed = new AMapLocation("lbs");
            failed.errorCode = 12;
            failed.errorInfo = "no location fix available";
            return failed;
        }
        AMapLocation location = new AMapLocation(fix);
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(mContext).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address a = addresses.get(0);
                    location.province = orEmpty(a.getAdminArea());
                    location.city = orEmpty(a.getLocality());
                    location.district = orEmpty(a.getSubLocality());
                    location.street = orEmpty(a.getThoroughfare());
                    location.streetNum = orEmpty(a.getSubThoroughfare());
                }
            } catch (IOException e) {
                // no address: the parts stay empty
            }
        }
        return location;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
