package net.tsz.afinal.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Replacement for the afinal library, which is not served: request parameters in the order they
 * were put. A null key or value is left out.
 */
public class AjaxParams {
	/**
	 * Holds string values only, whereas afinal's AjaxParams also takes files and streams and then
	 * posts them as multipart.
	 */
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public void put(String key, String value) {
		if (key != null && value != null) {
			params.put(key, value);
		}
	}

	/**
	 * The parameters URL-encoded in the given charset, as a query or a form body.
	 */
	public String getParamString(String charset) throws UnsupportedEncodingException {
		return join(charset);
	}

	@Override
	public String toString() {
		try {
			return join(null);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private String join(String charset) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			if (charset == null) {
				sb.append(e.getKey()).append('=').append(e.getValue());
			} else {
				sb.append(URLEncoder.encode(e.getKey(), charset)).append('=')
						.append(URLEncoder.encode(e.getValue(), charset));
			}
		}
		return sb.toString();
	}
}
