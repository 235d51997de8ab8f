/*
 * Performs every HTTP GET of the app: the URL is fetched on a new background thread, the body
 * becomes a Bitmap or a Gson-parsed object of the requested Type, and the result is posted to the
 * main thread. Exactly one Callback method runs per call, always on the main thread, so callers
 * may touch views directly in both.
 */
package com.talririx.shoppingguide.data.remote;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dataoke.shoppingguide.app740611.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talririx.shoppingguide.model.NormGoodsBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * 接口请求：后台线程GET，Gson解析，主线程回调
 */
public class ApiClient {

    public interface Callback<T> {
        void onSuccess(T data);

        void onFailure(Exception e);
    }

    /**
     * TypeTokens keep the element types that erasure would drop, so Gson builds NormGoodsBean
     * objects or string maps instead of generic maps.
     */
    public static final Type GOODS_LIST = new TypeToken<List<NormGoodsBean>>() {
    }.getType();
    public static final Type MAP_LIST = new TypeToken<List<Map<String, String>>>() {
    }.getType();

    public static <T> void get(Context context, String path, final Type type, final Callback<T> callback) {
        // The base comes from the base_url preference, falling back to the string resource, and
        // path is appended as is: base "B/" plus "rounds" gives "B/rounds".
        final String url = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("base_url", context.getString(R.string.base_url)) + path;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Any status other than 200 becomes an IOException naming the URL and the
                    // code, which reaches onFailure.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException(url + " -> " + connection.getResponseCode());
                    }
                    InputStream in = connection.getInputStream();
                    // Passing Bitmap.class selects image decoding; any other Type is read as UTF-8
                    // JSON.
                    result = type == Bitmap.class ? BitmapFactory.decodeStream(in)
                            : new Gson().fromJson(new InputStreamReader(in, "UTF-8"), type);
                    in.close();
                } catch (Exception e) {
                    // Every Exception, including JSON parse errors, is stored as the result, so
                    // the main-thread step picks success or failure only by the result's type.
                    result = e;
                }
                final Object data = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        if (data instanceof Exception) {
                            callback.onFailure((Exception) data);
                        } else {
                            callback.onSuccess((T) data);
                        }
                    }
                });
            }
        }).start();
    }
}
