/*
 * Supplies a Retrofit Call whose body is left as a raw OkHttp ResponseBody.
 */
package com.telnero.madaniinamat.Models;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface ResponseCall {
    Call<ResponseBody> getResponse();
}
