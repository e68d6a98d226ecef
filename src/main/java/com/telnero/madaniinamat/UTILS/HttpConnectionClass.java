package com.telnero.madaniinamat.UTILS;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts JSON to the server and keeps the answer's body in responseJson. It blocks, so callers run
 * it off the main thread (doInBackground) and read responseJson afterwards.
 */
public class HttpConnectionClass {

    /**
     * Body of the last answer; "" when the last request got no answer.
     */
    public static String responseJson = "";

    public HttpConnectionClass(Context context) {
    }

    /**
     * Posts json as application/json to url. Returns the HTTP status, or 0 when the server could
     * not be reached.
     */
    public int postJSONObject(String url, JSONObject json) {
        responseJson = "";
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(50000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-type", "application/json");
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(json.toString().getBytes("UTF-8"));
            outputStream.close();

            int status = connection.getResponseCode();
            InputStream inputStream = status < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
            StringBuilder stringBuilder = new StringBuilder();
            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                bufferedReader.close();
            }
            responseJson = stringBuilder.toString();
            return status;
        } catch (Exception e) {
            Log.e("HttpConnectionClass", url, e);
            return 0;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
