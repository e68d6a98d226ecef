/*
 * Builds Volley requests and hands them to the shared VolleySingleton queue.
 * createDataFetchRequest sends a GET whose raw string goes to listeners the caller supplies.
 * PostCall sends a JSON body and passes the parsed JSON reply, or a failure, to an
 * OnResponseRecive callback.
 */
package com.telnero.madaniinamat.UTILS;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.telnero.madaniinamat.Interface.OnResponseRecive;
import com.telnero.madaniinamat.volley.VolleySingleton;

import org.json.JSONObject;

public class Requests {

    public static void createDataFetchRequest(Context context, String url, Response.Listener<String> responseListener,
                                              Response.ErrorListener errorListener){
        //Http Request using volley
        StringRequest dataFetchRequest = new StringRequest(url,responseListener, errorListener);
        // The first argument is the timeout for each attempt in milliseconds, so each try waits
        // 1.2 seconds before Volley retries with the library's default retry count and backoff.
        dataFetchRequest.setRetryPolicy(new DefaultRetryPolicy(
                1200,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(context).addToRequestQueue(dataFetchRequest);
    }

    public static void PostCall(final Context context, JSONObject body, String url, final OnResponseRecive onResponseRecive){

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, body,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        onResponseRecive.onReceiveresponse(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On any failure, including a timeout after the retries set below, a short "fail"
                // toast is shown and then onError is called, which receives no error details.
                Toast.makeText(context, "fail",Toast.LENGTH_SHORT).show();
                onResponseRecive.onError();
            }
        });
        // Each attempt starts with a 12 second timeout and at most two retries follow, with the
        // timeout growing by the default backoff multiplier on each retry.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                12000,2,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        VolleySingleton.getInstance(context).addToRequestQueue(jsObjRequest);
    }
}
