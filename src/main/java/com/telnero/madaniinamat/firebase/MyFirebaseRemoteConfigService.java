/*
 * Checks whether this install needs an update by reading values already held in the Firebase
 * Remote Config instance; it does no fetching of its own. If the required flag is set and the
 * remote version string differs from the local one, it passes the URL, the remote version and the
 * parsed LatestUpdate to the listener. The Builder collects a context and a listener, and its
 * check() builds the service and runs it in one call.
 */
package com.telnero.madaniinamat.firebase;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.telnero.madaniinamat.Models.LatestUpdate;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

public class MyFirebaseRemoteConfigService {

    private static final String TAG = MyFirebaseRemoteConfigService.class.getSimpleName();

    /**
     * Remote Config parameter names; they must match the keys defined in the Firebase console.
     */
    public  static  final  String KEY_UPDATE_REQUIRED = "force_update_inamat_required";
    public  static  final  String KEY_CURRENT_VERSION = "force_update_current_inamat_version";
    public  static  final  String KEY_UPDATE_URL= "force_update_inamat_url";
    public  static  final  String KEY_UPDATE_JSON = "update_inamat_json";

    private OnUpdateNeededListener onUpdateNeededListener;
    private Context context;

    public static class Builder {

        private Context context;
        private OnUpdateNeededListener onUpdateNeededListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
            this.onUpdateNeededListener = onUpdateNeededListener;
            return this;
        }

        public MyFirebaseRemoteConfigService build() {
            return new MyFirebaseRemoteConfigService(context, onUpdateNeededListener);
        }

        /**
         * Builds the service and runs the check at once, then returns the instance so the caller
         * can check again later.
         */
        public MyFirebaseRemoteConfigService check() {
            MyFirebaseRemoteConfigService forceUpdateChecker = build();
            forceUpdateChecker.check();

            return forceUpdateChecker;
        }
    }

    public MyFirebaseRemoteConfigService(@NonNull Context context, OnUpdateNeededListener onUpdateNeededListener) {
        this.context = context;
        this.onUpdateNeededListener = onUpdateNeededListener;
    }

    public void check()
    {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A key with no value reads as false, so nothing happens until the flag is set to true
        // remotely.
        if (firebaseRemoteConfig.getBoolean(KEY_UPDATE_REQUIRED)) {
            String currentVersion = firebaseRemoteConfig.getString(KEY_CURRENT_VERSION);
            String appVersion = getAppVersion(context);
            String updateUrl = firebaseRemoteConfig.getString(KEY_UPDATE_URL);
            String updateJson = firebaseRemoteConfig.getString(KEY_UPDATE_JSON);
            // Gson returns null for an empty string, so when the JSON parameter has no value,
            // update passed to the listener is null.
            LatestUpdate update = new Gson().fromJson(updateJson, LatestUpdate.class);

            Log.e(TAG, updateJson);

            // The versions are compared as exact strings, not by order: a remote "4.2" against a
            // local "4.2.0", or a remote version that is older, still counts as needing an update.
            if (!TextUtils.equals(currentVersion, appVersion)) {
                if (onUpdateNeededListener != null) {
                    onUpdateNeededListener.onUpdateNeeded(updateUrl, currentVersion, update);
                }
            }
        }
    }
    /**
     * Strips letters and hyphens from versionName, so "4.1.9-beta" becomes "4.1.9". It returns ""
     * if the package lookup fails.
     */
    private String getAppVersion(Context context) {
        String result = "";

        try {
            result = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .versionName;
            result = result.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }

        return result;
    }

    public static Builder with(@NonNull Context context) {
        return new Builder(context);
    }

    /**
     * Called at most once per check(), and only on the thread that called check().
     */
    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl, String version, LatestUpdate update);
    }
}
