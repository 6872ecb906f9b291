/*
 * Creates Apache HttpClient instances with 20 s connect and read timeouts and a UTF-8 content
 * charset, and routes requests through the proxy host and port held in AppConstants. The proxy is
 * checked twice. When the client is built it is set as the default proxy parameter. On every
 * request the client's route planner checks it again, so a proxy recorded after the client was
 * built still applies, and one cleared later stops being used.
 */
package com.gardetra.auscashier.net;

import com.gardetra.auscashier.AppConstants;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.DefaultHttpRoutePlanner;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;

/**
 * Builds the HTTP client of HttpHelper. When NetworkUtil has recorded the device proxy
 * (AppConstants.proxyHost = host, proxyPort = port), requests go through that proxy
 * (ConnRoutePNames.DEFAULT_PROXY).
 */
public class HttpClientFactory {

	/**
	 * Milliseconds: 20 * 1000 = 20000, used for both the connect timeout and the socket read
	 * timeout.
	 */
	private static final int TIMEOUT = 20 * 1000;

	public static DefaultHttpClient createHttpClient(boolean https) {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT);
		HttpProtocolParams.setContentCharset(params, "UTF-8");
		HttpHost proxy = deviceProxy();
		if (proxy != null) {
			params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
		}
		return new DefaultHttpClient(params) {
			@Override
			protected HttpRoutePlanner createHttpRoutePlanner() {
				// DefaultHttpClient asks this method for its planner, so returning the subclass
				// puts the per-request proxy check in place.
				return new ProxyRoutePlanner(this);
			}
		};
	}

	/** The proxy NetworkUtil recorded, or null when none is set. */
	static HttpHost deviceProxy() {
		String host = AppConstants.proxyHost;
		int port = AppConstants.proxyPort;
		// A host with port 0 or below counts as no proxy; for example, a set host with port -1
		// returns null.
		if (host == null || host.length() == 0 || port <= 0) {
			return null;
		}
		return new HttpHost(host, port);
	}

	/**
	 * HttpHelper builds the client before NetworkUtil records the proxy, so the proxy is read
	 * again when the request's route is planned.
	 */
	static class ProxyRoutePlanner extends DefaultHttpRoutePlanner {
		ProxyRoutePlanner(DefaultHttpClient client) {
			super(client.getConnectionManager().getSchemeRegistry());
		}

		@Override
		public HttpRoute determineRoute(HttpHost target, HttpRequest request, HttpContext context)
				throws HttpException {
			HttpHost proxy = deviceProxy();
			if (proxy == null) {
				// With no proxy recorded at this moment, the planner's usual route is used.
				return super.determineRoute(target, request, context);
			}
			// A route through the proxy replaces the direct one. The secure flag is true only for
			// an https target, case ignored, so such a request is tunneled across the proxy while
			// plain http is sent to the proxy as is.
			return new HttpRoute(target, null, proxy, "https".equalsIgnoreCase(target.getSchemeName()));
		}
	}
}
