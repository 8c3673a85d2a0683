// Stand-in for AMap's search SDK place (AMap's search server, not served).
package com.amap.api.services.core;

public class PoiItem {

    private final String title;
    private final String snippet;
    private final String provinceName;
    private final String adName;

    public PoiItem(String title, String snippet, String provinceName, String adName) {
        this.title = title;
        this.snippet = snippet;
        this.provinceName = provinceName;
        this.adName = adName;
    }

    public String getTitle() {
        return title;
    }

    /** The place's address. */
    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }
}
