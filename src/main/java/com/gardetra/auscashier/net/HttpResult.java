/*
 * Wraps one HTTP response together with the client and request that produced it, and opens the
 * body stream only when it is first asked for.
 */
package com.gardetra.auscashier.net;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;

public class HttpResult {
    private InputStream content;
    private HttpResponse response;
    private HttpClient client;
    private HttpRequestBase request;

    public HttpResult(HttpResponse response, HttpClient client, HttpRequestBase request) {
        this.response = response;
        this.client = client;
        this.request = request;
    }

    public int getStatusCode() {
        return response.getStatusLine().getStatusCode();
    }

    public InputStream getContent() {
        // The stream is fetched once and then cached. Status 300 or above always gives null. If
        // getContent throws, null is returned and the next call tries again.
        if (content == null && getStatusCode() < 300) {
            HttpEntity entity = response.getEntity();
            try {
                content = entity.getContent();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return content;
    }
}
