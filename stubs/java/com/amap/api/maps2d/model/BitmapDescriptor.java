// Stand-in for AMap's 2D map SDK marker image: holds a drawable resource id.
package com.amap.api.maps2d.model;

public final class BitmapDescriptor {

    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
