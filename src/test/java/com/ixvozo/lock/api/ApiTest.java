/*
 * Tests the HTTP layer against a local HttpServer that records every request. The server answers a
 * JSON status, or, when status is set to something else, the text broken with that code. Calls go
 * through the app's API classes with an AjaxCallBack, and await spins the main looper until the
 * callback has written its result.
 */
package com.ixvozo.lock.api;

import static com.ixvozo.lock.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvozo.lock.http.param.CmsParamter;
import com.ixvozo.lock.http.param.LoginParamter;
import com.ixvozo.lock.http.param.StarParamter;
import com.sun.net.httpserver.HttpServer;

import net.tsz.afinal.http.AjaxCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {
	/** Each request the server got: its method, absolute URI, then its decoded body. */
	private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private HttpServer server;
	/**
	 * Read by the server's handler for every request, so a test sets it before making its call.
	 */
	private int status = 200;

	/** The endpoint's host is fixed in the code, so Java's proxy settings point it here. */
	@Before
	public void serve() throws IOException {
		// Port 0 lets the system pick a free port, which is read back below for the proxy setting.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A single context at "/" catches every path, because a proxy receives the full URL.
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
					+ URLDecoder.decode(body, "UTF-8"));
			byte[] answer = (status == 200 ? "{\"status\":1}" : "broken").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		// With these properties, Java's HTTP stack sends plain http requests to this server as a
		// proxy, which is why the recorded URI is absolute.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stop() {
		// Cleared after each test so later tests reach the network normally; stop(0) closes the
		// server without waiting.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	/** Remembers how a request ended. */
	static class Answer extends AjaxCallBack<Object> {
		/**
		 * Written by the callback and read by await's check on the test thread.
		 */
		volatile String result;

		@Override
		public void onSuccess(Object t) {
			result = "ok " + t;
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			result = "failed " + errorNo + " " + strMsg;
		}
	}

	private static String call(Answer answer) throws InterruptedException {
		// Returns when a result arrives. If await gives up, null is returned and the caller's
		// assertion shows it.
		await(() -> answer.result != null);
		return answer.result;
	}

	@Test
	public void postSendsMaAndTheFieldsAndHandsBackTheAnswer() throws Exception {
		CmsParamter params = new CmsParamter();
		params.setPage("2");
		params.setUserId("u 1");
		Answer answer = new Answer();
		// ma 1006 selects the Page/index endpoint with JSON format. The body starts with the key
		// pair, then ma, then the parameter's own fields, with page sent as p.
		new IpiaoApi(RuntimeEnvironment.getApplication()).post("1006", params, answer);
		assertEquals("ok {\"status\":1}", call(answer));
		String sent = requests.get(0);
		assertTrue(sent, sent.startsWith("POST http://www.ticketsite.example/Api/Page/index?format_type=json "));
		assertTrue(sent, sent.endsWith(" ipiao_key=YOUR_IPIAO_KEY&ipiao_secret=YOUR_IPIAO_SECRET&ma=1006&userId=u 1&p=2"));
	}

	@Test
	public void aServerErrorReachesOnFailure() throws Exception {
		// A 500 reply reaches onFailure with the code and with the body text as its message.
		status = 500;
		Answer answer = new Answer();
		// get puts the same fields in the query string instead of a body.
		new IpiaoApi(RuntimeEnvironment.getApplication()).get("http://www.ticketsite.example/x", new CmsParamter(), answer);
		assertEquals("failed 500 broken", call(answer));
		assertTrue(requests.get(0), requests.get(0).startsWith("GET http://www.ticketsite.example/x?ipiao_key="));
	}

	@Test
	public void checkVersionSendsItsCodeAndNothingGoesWithoutMaOrParams() throws Exception {
		IpiaoApi api = new IpiaoApi(RuntimeEnvironment.getApplication());
		Answer none = new Answer();
		// An empty ma, null params and a LoginParamter must each send nothing and never call back.
		api.post("", new CmsParamter(), none);
		api.post("1006", null, none);
		api.post("1006", new LoginParamter(), none);
		Answer answer = new Answer();
		new UserApi(RuntimeEnvironment.getApplication()).checkVersion(answer);
		call(answer);
		assertEquals(1, requests.size());
		// Exactly one recorded request, carrying ma 1071, shows that the three calls above sent
		// nothing.
		assertTrue(requests.get(0), requests.get(0).contains("&ma=1071"));
		assertEquals(null, none.result);
	}

	@Test
	public void paramtersLeaveOutEmptyFieldsAndSendPageAsP() {
		CmsParamter cms = new CmsParamter();
		cms.setaId("9");
		cms.setOrder("");
		cms.setDrag(CmsParamter.DROPUP);
		cms.setPage("3");
		cms.setLimit("-1");
		cms.setMa("7");
		// Fields go in this order: the key pair, then ma, then the set fields in the class's
		// order. The empty order is dropped, DROPUP is sent as up and limit -1 is kept.
		assertEquals("ipiao_key=YOUR_IPIAO_KEY&ipiao_secret=YOUR_IPIAO_SECRET&ma=7&aid=9&drag=up&limit=-1&p=3",
				cms.getrequestParam(RuntimeEnvironment.getApplication()).toString());

		StarParamter star = new StarParamter();
		star.setFollow(StarParamter.FOLLOW_ALL);
		star.setNation(StarParamter.NATION_SUGGEST);
		// A null keyword is left out like an empty field. With no ma set, none is sent.
		star.setKeyword(null);
		star.setPage("4");
		star.setAid("5");
		String sent = star.getrequestParam(RuntimeEnvironment.getApplication()).toString();
		assertTrue(sent, sent.endsWith("&follow=0&nation=-1&p=4&aid=5"));
		assertFalse(sent, sent.contains("keyword") || sent.contains("ma="));
	}
}
