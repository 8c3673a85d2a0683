// Stand-in for AMap's POI search (AMap's search server, not served): searches the places in /amap/pois.json.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {

    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    /**
     * The context is ignored, and places are read from the bundled /amap/pois.json on each search
     * instead of being asked of AMap's server.
     */
    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    /**
     * Searches now and answers later on the main looper, with code 1000.
     */
    public void searchPOIAsyn() {
        // Unlike AMap, which searches on a worker thread, the search runs here on the calling
        // thread, and only the listener call is posted. The code passed is always 1000, and
        // onPoiItemSearched is never called.
        final PoiResult result = search();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPoiSearched(result, 1000);
                }
            }
        });
    }

    private PoiResult search() {
        // The result keeps a copy of the query as it was when searched.
        Query query = new Query(mQuery.keyword, mQuery.ctgr, mQuery.city);
        query.pageSize = mQuery.pageSize;
        query.pageNum = mQuery.pageNum;

        List<Entry> found = new ArrayList<>();
        final Map<Entry, Double> distances = new LinkedHashMap<>();
        Map<String, SuggestionCity> suggestions = new LinkedHashMap<>();
        for (Entry e : loadEntries()) {
            // Plain substring tests on the local data take the place of AMap's server-side
            // matching. The keyword may appear in the title, address or type, the category must
            // appear in the type, and the city must be a prefix of the place's city.
            if (!contains(e.title, query.keyword) && !contains(e.snippet, query.keyword) && !contains(e.type, query.keyword)) {
                continue;
            }
            if (!contains(e.type, query.ctgr)) {
                continue;
            }
            if (!e.city.startsWith(query.city)) {
                suggestions.put(e.city, new SuggestionCity(e.city, e.citycode, e.adcode));
                continue;
            }
            if (mBound != null) {
                double d = distance(mBound.center.getLatitude(), mBound.center.getLongitude(), e.lat, e.lng);
                if (d > mBound.radius) {
                    continue;
                }
                distances.put(e, d);
            }
            found.add(e);
        }
        if (mBound != null && mBound.sortByDistance) {
            Collections.sort(found, new Comparator<Entry>() {
                @Override
                public int compare(Entry a, Entry b) {
                    return Double.compare(distances.get(a), distances.get(b));
                }
            });
        }

        // Pages are numbered from 0.
        ArrayList<PoiItem> pois = new ArrayList<>();
        int from = query.pageNum * query.pageSize;
        for (int i = Math.max(from, 0); i < found.size() && i < from + query.pageSize; i++) {
            Entry e = found.get(i);
            pois.add(new PoiItem(e.title, e.snippet, e.province, e.district));
        }
        List<SuggestionCity> cities = found.isEmpty()
                ? new ArrayList<>(suggestions.values()) : new ArrayList<SuggestionCity>();
        return new PoiResult(query, pois, cities);
    }

    /** An empty or null wanted text matches everything. */
    private static boolean contains(String text, String wanted) {
        return wanted == null || wanted.isEmpty() || (text != null && text.contains(wanted));
    }

    /** Haversine distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static List<Entry> loadEntries() {
        try (Reader reader = new InputStreamReader(PoiSearch.class.getResourceAsStream("/amap/pois.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Places.class).places;
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The data file: its places. */
    private static class Places {
        List<Entry> places;
    }

    /** One place of the data file. */
    private static class Entry {
        String title;
        String snippet;
        String type;
        String province;
        String city;
        String citycode;
        String adcode;
        String district;
        double lat;
        double lng;
    }

    public static class Query {
        private final String keyword;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        /**
         * @param city the city name; empty searches every city
         */
        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.ctgr = ctgr == null ? "" : ctgr;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) {
                return false;
            }
            Query q = (Query) o;
            return keyword.equals(q.keyword) && ctgr.equals(q.ctgr) && city.equals(q.city)
                    && pageSize == q.pageSize && pageNum == q.pageNum;
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(new Object[]{keyword, ctgr, city, pageSize, pageNum});
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean sortByDistance;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean sortByDistance) {
            this.center = center;
            this.radius = radiusInMeters;
            this.sortByDistance = sortByDistance;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
