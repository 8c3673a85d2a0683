package com.norrano.userclient.net;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API client on the server address.
 */
public class RetrofitUtils {
    /**
     * The one setting for server addresses: a system property such as http://127.0.0.1:8080.
     * Unset, the addresses named in the code stay.
     */
    private static final String SERVER_SETTING = "userclient.server";

    public static <T> T createApi(Context context, Class<T> service) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl(Urls.API_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }

    /**
     * Points a server address named in the code at the server of the setting.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_SETTING);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        return url.replaceFirst("^http://203\\.0\\.113\\.\\d+:8080", server);
    }
}
