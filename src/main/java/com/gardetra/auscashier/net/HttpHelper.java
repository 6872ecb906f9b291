/*
 * Sends an HTTP POST of raw bytes and wraps the response, reporting failures as an ApiException
 * with a numeric code. post builds the request, and execute chooses the client from the url prefix
 * and checks connectivity before running the request in a fresh context. The returned HttpResult
 * keeps the client and request along with the response, so the caller can read the body
 * afterwards.
 */
package com.gardetra.auscashier.net;

import com.gardetra.auscashier.MyApplication;
import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.util.NetworkUtil;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;

/**
 * Http访问帮助类
 */
public class HttpHelper {

    private static HttpResult execute(String url, HttpRequestBase httpRequest) throws ApiException {

        boolean isHttps = url.startsWith("https://");

        ApiException apiException = new ApiException();

        DefaultHttpClient mHttpClient = HttpClientFactory.createHttpClient(isHttps);

        SyncBasicHttpContext mHttpContext = new SyncBasicHttpContext(
                new BasicHttpContext());

        HttpRequestRetryHandler httpRequestRetryHandler = mHttpClient.getHttpRequestRetryHandler();

        // With no network available, code 0 is thrown before any request is sent.
        if (NetworkUtil.isNetworkAvailable(MyApplication.getAppContext())) {

            try {
                HttpResponse httpRsponse = mHttpClient.execute(httpRequest, mHttpContext);
                // Any status other than 200, including other 2xx codes, fails with code 3. The
                // next catch rethrows that exception unchanged, so it is not turned into code 8.
                if (httpRsponse == null || httpRsponse.getStatusLine().getStatusCode() != 200) {
                    //网络异常
                    throw apiException.setErrorCode(3);
                }

                return new HttpResult(httpRsponse, mHttpClient, httpRequest);
            } catch (ApiException e) {
                throw e;
            } catch (Exception e) {
                httpRequestRetryHandler.retryRequest(new IOException(e.getMessage()), 1, mHttpContext);
                e.printStackTrace();
                throw apiException.setErrorCode(8);
            }

        } else {
            // 网络无可用连接
            throw apiException.setErrorCode(0);

        }

    }

    public static HttpResult post(String url, byte[] entity) throws ApiException {
        HttpPost httpPost = new HttpPost(url);

        httpPost.setEntity(new ByteArrayEntity(entity));
        return execute(url, httpPost);
    }
}
