/*
 * Caches Typeface objects created from asset font files in a static Hashtable, keyed by the asset
 * path passed in. The background thread started by initializeFontCache preloads the default font,
 * so UI code that calls get later finds it already cached.
 */
package com.telnero.madaniinamat.Utilities;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Hashtable;
import java.util.Map;

public class TypeFace {
    private static final String LOG_TAG = TypeFace.class.getSimpleName();
    private static Map<String, Typeface> fontCache = new Hashtable<>();
    /**
     * Set only when an exception escapes get inside the preload thread. Once it is true, every get
     * call returns null for the rest of the process, including calls for fonts already cached.
     */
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
