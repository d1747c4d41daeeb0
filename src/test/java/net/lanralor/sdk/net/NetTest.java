/*
 * Tests HttpUtil, PayOrderAckRunable and MD5 against a local HttpServer. Its handler stores the
 * GET query or the POST body in received, and answers with the status and reply each test sets.
 * setUp inits GoodSDK with game 12 on the mobile platform, so every request should carry those
 * ids.
 */
package net.lanralor.sdk.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;

import net.lanralor.sdk.AppInfo;
import net.lanralor.sdk.GoodSDK;
import net.lanralor.sdk.common.Config;
import net.lanralor.sdk.util.SPUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetTest {

	private Activity activity;
	private HttpServer server;
	private String url;
	private int status = 200;
	private String reply = "";
	private String received;

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppInfo info = new AppInfo();
		info.setPlatformId(GoodSDK.PLATFORM_MOBILE);
		info.setGameId(12);
		GoodSDK.init(activity, info, null);

		// Port 0 lets the system pick a free port, which is read back into url.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			in.transferTo(body);
			received = exchange.getRequestMethod().equals("GET")
					? exchange.getRequestURI().getQuery() : body.toString("UTF-8");
			// The header length is the UTF-8 byte count, not the char count: 订单不存在 is 5 chars but
			// 15 bytes.
			byte[] bytes = reply.getBytes("UTF-8");
			exchange.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
	}

	@After
	public void tearDown() {
		server.stop(0);
		GoodSDK.setDebugMode(false, false);
	}

	private RequestBean request() {
		RequestBean bean = new RequestBean();
		bean.setApiUrl(url);
		bean.setAct(3);
		bean.addParam("orderId", "77");
		return bean;
	}

	/**
	 * Returns the thrown message. fail always throws, so the final return is never reached.
	 */
	private String postError(boolean withReturn) {
		try {
			if (withReturn) {
				HttpUtil.doHttpPost(activity, request());
			} else {
				HttpUtil.doHttpPostWithoutReturn(activity, request());
			}
		} catch (Exception e) {
			return e.getMessage();
		}
		fail("no error");
		return null;
	}

	@Test
	public void doHttpPostSendsTheRequestAndReturnsTheReply() throws Exception {
		reply = "{\"result\":0,\"balance\":5}";
		JSONObject json = HttpUtil.doHttpPost(activity, request());
		assertEquals(5, json.getInt("balance"));

		// The body is data= plus URL-encoded JSON holding the params together with act, gameId and
		// platformId, all as strings; act 3 arrives as "3".
		assertTrue(received.startsWith("data="));
		JSONObject sent = new JSONObject(URLDecoder.decode(received.substring(5), "UTF-8"));
		assertEquals("77", sent.getString("orderId"));
		assertEquals("3", sent.getString("act"));
		assertEquals("12", sent.getString("gameId"));
		assertEquals("1", sent.getString("platformId"));
	}

	@Test
	public void doHttpPostErrors() throws Exception {
		// A non-zero result under HTTP 200 surfaces the reply's message field.
		reply = "{\"result\":-2,\"message\":\"订单不存在\"}";
		assertEquals("订单不存在", postError(true));

		status = 500;
		reply = "busy";
		assertEquals("服务器访问失败", postError(true));
		// In debug mode a 500 reports the raw body instead of the generic text, for both post
		// variants. Debug mode stays on for the remaining cases.
		GoodSDK.setDebugMode(true, false);
		assertEquals("server error:busy", postError(true));
		assertEquals("server error:busy", postError(false));

		status = 200;
		reply = "<html>";
		assertEquals("format json string occured error", postError(true));

		// Once the server stops, the connection fails and the network message is expected.
		server.stop(0);
		assertEquals("network error.", postError(true));
	}

	@Test
	public void orderAckClearsTheOrderOnlyWhenAccepted() {
		SharedPreferences orders = activity.getSharedPreferences(SPUtil.SP_NAME, Context.MODE_PRIVATE);
		// Seeds an unconfirmed order under the type name mm in the SDK's preferences.
		orders.edit().putString("mm", "{\"orderId\":\"77\"}").commit();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("orderId", "77");
		String ackUrl = Config.orderAckUrl;
		Config.orderAckUrl = url;
		try {
			status = 500;
			// run() is called directly, so the request completes before the asserts. A 500 leaves
			// the order in place and a 200 removes it.
			new PayOrderAckRunable(map, activity, "mm").run();
			assertEquals("orderId=77", received);
			assertTrue(orders.contains("mm"));

			status = 200;
			new PayOrderAckRunable(map, activity, "mm").run();
			assertFalse(orders.contains("mm"));

			// received holds the query here, so the ack is a GET whose params follow an existing
			// query after &.
			Config.orderAckUrl = url + "?from=sdk";
			new PayOrderAckRunable(map, activity, "mm").run();
			assertEquals("from=sdk&orderId=77", received);
		} finally {
			// orderAckUrl is static, so it is restored even when an assert fails.
			Config.orderAckUrl = ackUrl;
		}
	}

	@Test
	public void md5IsUpperCaseHex() {
		assertEquals("900150983CD24FB0D6963F7D28E17F72", MD5.toMD5("abc"));
	}
}
