// Stand-in for AMap's location SDK listener interface (a device service).
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation amapLocation);
}
