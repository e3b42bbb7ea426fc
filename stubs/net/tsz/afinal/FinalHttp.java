package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Replacement for the afinal library, which is not served: plain HTTP over HttpURLConnection.
 * Each request runs on its own thread; its callback runs on the main thread.
 */
public class FinalHttp {
	private String charset = "UTF-8";
	private int timeout = 10 * 1000;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public void configCharset(String charSet) {
		this.charset = charSet;
	}

	/**
	 * Connect and read timeout, in milliseconds.
	 */
	public void configTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * Sends params as the query string.
	 */
	public void get(String url, AjaxParams params, AjaxCallBack<Object> callBack) {
		request("GET", url, params, callBack);
	}

	/**
	 * Sends params as an application/x-www-form-urlencoded body.
	 */
	public void post(String url, AjaxParams params, AjaxCallBack<Object> callBack) {
		request("POST", url, params, callBack);
	}

	private void request(final String method, final String url, final AjaxParams params,
			final AjaxCallBack<Object> callBack) {
		// Each request gets a new Thread here, whereas afinal runs its requests on a shared thread
		// pool.
		new Thread(new Runnable() {
			@Override
			public void run() {
				send(method, url, params, callBack);
			}
		}).start();
	}

	private void send(String method, String url, AjaxParams params, AjaxCallBack<Object> callBack) {
		HttpURLConnection conn = null;
		int status = 0;
		try {
			String encoded = params.getParamString(charset);
			boolean post = "POST".equals(method);
			if (!post && encoded.length() > 0) {
				url += (url.contains("?") ? "&" : "?") + encoded;
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setRequestMethod(method);
			if (post) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded; charset=" + charset);
				OutputStream out = conn.getOutputStream();
				out.write(encoded.getBytes(charset));
				out.close();
			}
			status = conn.getResponseCode();
			boolean ok = status >= 200 && status < 300;
			InputStream in = ok ? conn.getInputStream() : conn.getErrorStream();
			String text = in == null ? "" : read(in);
			deliver(callBack, ok ? null : new IOException("HTTP " + status), status, text);
		} catch (IOException e) {
			deliver(callBack, e, status, e.getMessage());
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private String read(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n;
		while ((n = in.read(b)) != -1) {
			buf.write(b, 0, n);
		}
		in.close();
		return buf.toString(charset);
	}

	/**
	 * A null error means success, and text is the body.
	 */
	private void deliver(final AjaxCallBack<Object> callBack, final Throwable error,
			final int status, final String text) {
		if (callBack == null) {
			return;
		}
		// Only onSuccess or onFailure is ever called; afinal also calls onStart before a request
		// and onLoading while reading.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (error == null) {
					callBack.onSuccess(text);
				} else {
					callBack.onFailure(error, status, text);
				}
			}
		});
	}
}
