/*
 * Loads fonts from the app's assets and keeps them in a static map keyed by asset path, so each
 * font file is read once per process. initializeFontCache warms the cache on a background thread,
 * and later get calls for the same path return the cached Typeface.
 */
package com.telnero.madaniinamat.UTILS;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Hashtable;
import java.util.Map;

public class TypeFace {
    private static final String LOG_TAG = TypeFace.class.getSimpleName();
    private static Map<String, Typeface> fontCache = new Hashtable<>();
    private static boolean typeFaceError = false;

    public static Typeface get(Context context, String assetPath) {
        //if loading the typeface failed before, return null
        if (typeFaceError) return null;
        Typeface typeface = fontCache.get(assetPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            }
            catch(Exception e){
                Log.e(LOG_TAG,"",e);
            }
            // A failed load is logged and not cached, so that call returns null and the next call
            // for the same path tries the asset again.
            if (typeface != null) fontCache.put(assetPath, typeface);
        }
        return typeface;
    }

    public static void initializeFontCache(final Context context){
        Thread fontLoadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    //get instance of TypeFace with default Name
                    //results are stored in cache
                    TypeFace.get(context,"NafeesWeb.ttf");
                }
                catch (Exception e){
                    Log.e(LOG_TAG,"",e);
                    typeFaceError = true;
                }
            }
        });

        fontLoadThread.start();
    }
}
