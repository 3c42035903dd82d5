/*
 * Static helpers for map display and generic maps: static-map image URLs for two public map
 * services, a height scaler for those images, an intent that opens an installed map app at a
 * coordinate, and building and reading of untyped key-value maps.
 */
package com.rentavel.hunterwallet.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.NotActiveException;
import java.util.HashMap;
import java.util.Map;

public class MapUtil {
    public static final int MAX_STATIC_MAP_SIZE = 640;
    private final static String TAG = "MapUtil";
    public static int MERCHANT_MAP_HEIGHT;

    @SuppressWarnings("unchecked")
    public static <T> T get(Map<String, Object> map, String key) {
        return (T) map.get(key);
    }

    public static String getBaiduStaticMap(int width, int height, double latitude, double longitude) {
        // Coordinates are placed longitude first here, while the other service's URL puts latitude
        // first.
        return "http://api.map.baidu.com/staticimage?width=" + width + "&height=" + height + "&center=" + longitude + "," + latitude + "&zoom=16&markers=" + longitude + "," + latitude + "&markerStyles=l,,0xff0000";
    }

    public static String getGoogleStaticMap(int width, int height, double latitude, double longitude) {
        return "http://maps.google" + ".com/maps/api/staticmap" + "?size=" + width + "x" + height + "&center=" + latitude + "," + longitude + "&zoom=15&markers=" + latitude + "," + longitude + "&scale=2";
    }

    public static int getStaticMapImgSourceHeight(double width, double height) {
        // Scales the height to a width of MAX_STATIC_MAP_SIZE: width 320 and height 160 give 0.5 ×
        // 640 = 320. A zero width yields infinity or NaN, which intValue turns into
        // Integer.MAX_VALUE or 0.
        long heightImage =
                ((Double) ((height / width) * MAX_STATIC_MAP_SIZE)).intValue();
        return ((Long) heightImage).intValue();
    }

    public static Intent getOpenMapAppIntent(Context context, String address, double lat, double lon) throws NotActiveException {
        String q = lat + "," + lon;
        // The label is URI-encoded so spaces or commas in the address do not break the geo query.
        Uri gmmIntentUri = Uri.parse("geo:" + q + "?q=" + q + "(" + Uri.encode(address) + ")");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // resolveActivity returns null when no installed activity handles the geo URI, and in that
        // case the method throws instead of returning.
        if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
            return mapIntent;
        } else {
            throw new NotActiveException("Google map app not exist!!");
        }
    }

    public static HashMap<String, Object> buildHashMap(Object... data) {
        if (data == null) throw new IllegalArgumentException("data must not be null");
        // Arguments must alternate key and value; an odd count is rejected before any entry is
        // added.
        if (data.length % 2 != 0) throw new IllegalArgumentException("data size must not be multiple of 2 to form a key-pair map");
        HashMap<String, Object> map = new HashMap<>(data.length / 2);
        for (int i=0; i<data.length; ) {
            // Keys must be Strings or a ClassCastException is thrown; a repeated key keeps its
            // last value, so ("a",1,"a",2) gives {a=2}.
            String attName = (String) data[i++];
            Object attValue = data[i++];
            map.put(attName, attValue);
        }
        return map;
    }
}
