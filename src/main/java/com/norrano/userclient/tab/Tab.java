package com.norrano.userclient.tab;

/**
 * One tab of an indicator: an icon selector (0 for a text-only tab) and a title.
 */
public class Tab {
    private int iconResId;
    private String title;

    /**
     * @param targetClass callers always pass null
     */
    public Tab(int iconResId, String title, Class<?> targetClass) {
        this.iconResId = iconResId;
        this.title = title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }
}
