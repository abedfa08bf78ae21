/*
 * Sends one form-encoded POST through the app-wide Volley queue and hands the body, or a
 * substitute failure JSON, to the callback along with the caller's request code, so one callback
 * can tell several requests apart. Volley delivers both outcomes on the main thread.
 */
package com.garvobex.maimaihui.myhttp;

import android.content.Context;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garvobex.maimaihui.MyApplacation;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/*
 * http请求：用Volley以POST表单提交参数，结果在主线程交给回调；请求失败时交给回调一个status为0的结果
 */
public class MyHttpRequest {

	public void UsePostOrGet(final HashMap<String, String> parmes, String url, Context context, final int code, final MyHttpResultCallback callback) {
		StringRequest request = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				callback.HttpResultCallback(code, response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e("MyHttpRequest", "请求失败", error);
				// Every kind of failure arrives as a JSON body with status 0, so callers parse one
				// shape for success and error.
				callback.HttpResultCallback(code, "{\"status\":0,\"content\":\"网络请求失败\"}");
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				return parmes;
			}

			@Override
			protected Response<String> parseNetworkResponse(NetworkResponse response) {
				try {
					// The body is always decoded as UTF-8 whatever charset the response declares,
					// and the null cache entry keeps the response out of Volley's cache.
					return Response.success(new String(response.data, "UTF-8"), null);
				} catch (UnsupportedEncodingException e) {
					return Response.error(new VolleyError(e));
				}
			}
		};
		MyApplacation.getRequestQueue().add(request);
	}
}
