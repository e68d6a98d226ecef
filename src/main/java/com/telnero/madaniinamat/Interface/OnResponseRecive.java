/*
 * On success a JSONObject is delivered; onError carries no details.
 */
package com.telnero.madaniinamat.Interface;

import org.json.JSONObject;

public interface OnResponseRecive {
    void onReceiveresponse(JSONObject response);
    void onError();
}
