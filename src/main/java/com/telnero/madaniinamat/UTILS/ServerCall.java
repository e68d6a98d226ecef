/*
 * Sends a GET for the given URL through Requests.createDataFetchRequest and writes either the
 * response text or the error description to the debug log under tag "HSN"; nothing is returned to
 * the caller.
 */
package com.telnero.madaniinamat.UTILS;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ServerCall {
    public static void response(String url, Context context){
        Requests.createDataFetchRequest(context, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("HSN",response.toString());

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("HSN",error.toString());
            }
        });
    }
}
