/*
 * Sends SDK requests to the server through Apache HttpClient and plain HttpURLConnection. The two
 * POST methods wrap a RequestBean's JSON as a single form field named data and post it to the
 * bean's apiUrl with a client from getHttpClient. They read the whole body and turn non-200 status
 * and IO failures into plain Exceptions; doHttpPost also rejects a negative result field.
 * getHttpClient applies fixed timeouts and adds a gateway proxy when isCmwapNet detects cmwap.
 * URLGet builds its query with getUrl and reports only whether the response code was 200.
 */
package net.lanralor.sdk.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lanralor.sdk.common.Config;
import net.lanralor.sdk.util.LogUtil;
import net.melsalia.sdk.R;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtil {

	private static final String TAG = HttpUtil.class.getSimpleName();
	// 开始设置超时
	private static final int CONNECTION_TIME_OUT = 4 * 1000;// 连接超时
	private static final int SOCKET_TIME_OUT = 6 * 1000;// 数据传输请求数据请求超时
	/**
	 * Separates key=value pairs, and URLGet also uses it to append parameters to a URL that
	 * already contains '?'.
	 */
	private static final String URL_PARAM_CONNECT_FLAG = "&";
	// 结束设置超时
	// cmwap网关ip地址
	public final static String CmwapNet_IP = "10.0.0.172";
	public final static int CmwapNet_Port = 80;

	/**
	 * Returns the parsed body only when the status is 200 and result is zero or more. For example,
	 * a body of {"result":-1,"message":"m"} throws an Exception with message m. Each call builds
	 * its own client and shuts it down in finally.
	 */
	public static JSONObject doHttpPost(Context context, RequestBean requestBean)
			throws Exception {
		HttpClient httpClient = getHttpClient(context);
		StringBuilder sb = new StringBuilder();
		HttpPost httpPost = new HttpPost(requestBean.getApiUrl());
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		if (requestBean != null) {
			nameValuePairs.add(new BasicNameValuePair("data", requestBean
					.toJson()));
		}
		// parameters
		LogUtil.i(TAG, nameValuePairs.toString());
		LogUtil.i(TAG, requestBean.getApiUrl());
		InputStreamReader inputStreamReader = null;
		BufferedReader reader = null;
		try {
			if (nameValuePairs.size() != 0) {
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
						HTTP.UTF_8));// 设置编码方式
			}
			HttpResponse response = httpClient.execute(httpPost);
			// The body is read before the status check so that debug builds can put the server's
			// error text into the exception.
			inputStreamReader = new InputStreamReader(response.getEntity()
					.getContent());
			reader = new BufferedReader(inputStreamReader, 2048);
			for (String line = reader.readLine(); line != null; line = reader
					.readLine()) {
				sb.append(line);
			}
			LogUtil.i(TAG, "HttpUtil --------------------  " + sb.toString());
			// In release builds the exception carries only the localized string resource, not the
			// raw body.
			if (HttpStatus.SC_OK != response.getStatusLine().getStatusCode()) {
				if(Config.DEBUG)
					throw new Exception("server error:" + sb.toString());
				else 
					throw new Exception(context.getString(R.string.goodsdk_server_error));
			}
			JSONObject jsonObject = new JSONObject(sb.toString());
			// A missing result key makes getInt throw JSONException, which the catch below rewraps
			// as the generic format error.
			if (jsonObject.getInt("result") < 0) {
				throw new Exception(jsonObject.getString("message"));
			}
			return jsonObject;
		} catch (JSONException e) {
			e.printStackTrace();
			throw new Exception("format json string occured error");
		} catch (IOException e) {
			e.printStackTrace();
			throw new Exception("network error.");
		} finally {
			try {
				if (inputStreamReader != null) {
					inputStreamReader.close();
				}
				if (reader != null) {
					reader.close();
				}
				// Shutting down the connection manager releases this client's connections, so the
				// client cannot be reused afterwards.
				httpClient.getConnectionManager().shutdown();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sends the same request as doHttpPost but only logs the body; success means returning without
	 * an exception. The body is never parsed as JSON, so a negative result field passes unnoticed,
	 * and non-200 errors always include the body whatever DEBUG is.
	 */
	public static void doHttpPostWithoutReturn(Context context, RequestBean requestBean)
			throws Exception {
	
		HttpClient httpClient = getHttpClient(context);
		StringBuilder sb = new StringBuilder();
		HttpPost httpPost = new HttpPost(requestBean.getApiUrl());
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		if (requestBean != null) {
			nameValuePairs.add(new BasicNameValuePair("data", requestBean
					.toJson()));
		}
		// parameters
		LogUtil.i(TAG, nameValuePairs.toString());
		LogUtil.i(TAG, requestBean.getApiUrl());
		InputStreamReader inputStreamReader = null;
			BufferedReader reader = null;
		try {
			if (nameValuePairs.size() != 0) {
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
						HTTP.UTF_8));// 设置编码方式
			}
			HttpResponse response = httpClient.execute(httpPost);
			inputStreamReader = new InputStreamReader(response.getEntity()
					.getContent());
				reader = new BufferedReader(inputStreamReader, 2048);
				for (String line = reader.readLine(); line != null; line = reader
						.readLine()) {
					sb.append(line);
				}
				LogUtil.i(TAG, "HttpUtil --------------------  "
						+ sb.toString());
				if (HttpStatus.SC_OK != response.getStatusLine().getStatusCode()) {
					throw new Exception("server error:" + sb.toString());
				}
		} catch (IOException e) {
			e.printStackTrace();
			throw new Exception("network error.");
		} finally {
			try {
				if (inputStreamReader != null) {
					inputStreamReader.close();
				}
				if (reader != null) {
					reader.close();
				}
				httpClient.getConnectionManager().shutdown();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * @描述 方法描述：获取HTTPCLIENT
	 */
	public static DefaultHttpClient getHttpClient(Context ctx) {
		// Every request made with this client gets a 4 s connect timeout and a 6 s socket read
		// timeout.
		HttpParams httpParameters = new BasicHttpParams();
		// 设置连接超时和请求超时
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				CONNECTION_TIME_OUT);
		HttpConnectionParams.setSoTimeout(httpParameters, SOCKET_TIME_OUT);
		DefaultHttpClient client = new DefaultHttpClient(httpParameters);

		// On a cmwap network, requests go through the fixed gateway host and port as the default
		// proxy; on other networks they connect directly.
		if (isCmwapNet(ctx)) {
			HttpHost proxy = new HttpHost(CmwapNet_IP, CmwapNet_Port);
			client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
					proxy);
		}
		return client;
	}

	/**
	 * @描述 判断当前网络是否为cmwap
	 */
	private static boolean isCmwapNet(Context ctx) {
		// Returns false when there is no active network or it has no extra info, because netMode
		// then stays empty.
		ConnectivityManager connectivityManager = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		String netMode = "";
		if (activeNetInfo != null && activeNetInfo.getExtraInfo() != null)
			netMode = activeNetInfo.getExtraInfo().toLowerCase();
		if (netMode.equalsIgnoreCase("cmwap")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 请求成功返回0，否则返回-1
	 * 
	 * @throws IOException
	 */
	public static int URLGet(String baseURL, Map<String, String> paramsMap,
			int connectTimeout) throws IOException {
		String totalURL = "";
		// Joins the parts with '?' when baseURL has none, otherwise with '&'. For example, a.do
		// with {k=v} gives a.do?k=v, and a.do?x=1 gives a.do?x=1&k=v. An empty map still leaves
		// the trailing separator.
		if (baseURL.indexOf("?") == -1) {
			totalURL = baseURL + "?" + getUrl(paramsMap);
		} else {

			totalURL = baseURL + URL_PARAM_CONNECT_FLAG
					+ getUrl(paramsMap);
		}
		LogUtil.iT("totalURL", totalURL);
		URL url = new URL(totalURL);
		HttpURLConnection con = (HttpURLConnection) url.openConnection();
		con.setUseCaches(false);
		// setFollowRedirects is static, so it changes redirect handling for every
		// HttpURLConnection in the process.
		HttpURLConnection.setFollowRedirects(true);
		// 301、302跳转
		con.setConnectTimeout(connectTimeout);
		con.disconnect();
		// 利用HttpURLConnection对象我们可以从网络中获取网页数据.
		LogUtil.iT("con.getResponseCode()", con.getResponseCode() + "");
		// Any code other than 200, including a redirect status, maps to -1; connection failures
		// throw IOException instead.
		int code = 0;
		if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
			code = -1;
		}
		con.disconnect();
		return code;
	}

	/**
	 * 拼接Url参数串
	 */
	public static String getUrl(Map<String, String> paramsMap)
			throws UnsupportedEncodingException {
		// A null or empty map yields an empty string.
		if (paramsMap == null || paramsMap.keySet().size() == 0) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		for (Object item : paramsMap.keySet()) {
			String key = String.valueOf(item);
			if (paramsMap.containsKey(key)) {
				Object temp = paramsMap.get(key);
				// Null values become empty, so {k=null} renders as k=. Only values are
				// URL-encoded; keys are appended exactly as given.
				String value = (temp != null ? temp.toString() : "");
				sb.append(key).append("=").append(URLEncoder.encode(value, HTTP.UTF_8)).append(
						URL_PARAM_CONNECT_FLAG);
			}
		}
		String aString = sb.toString();
		// Strips the trailing '&' the loop leaves, so {a=1,b=2} goes from a=1&b=2& to a=1&b=2.
		// Pair order follows the map's iteration order.
		if (URL_PARAM_CONNECT_FLAG.equals(""
				+ aString.charAt(aString.length() - 1))) {
			aString = aString.substring(0, aString.length() - 1);
		}
		return aString;
	}
}
