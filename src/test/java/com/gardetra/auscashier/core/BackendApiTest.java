/*
 * Drives CashierApi end to end against the test server from AppTestBase, checking what each reply
 * carries and which error code each failure raises. A login reply fills the flag, the data map and
 * the trade rows. A session loaded from that login supplies the merchant values that signed calls
 * such as addOrder and wechatPrepay need. The server's state is changed directly (payOrder) to
 * stand in for the payer, and read directly to check what was stored. Failures become their
 * ApiException codes through errorOf.
 */
package com.gardetra.auscashier.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.gardetra.auscashier.AppConstants;
import com.gardetra.auscashier.AppTestBase;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.net.CashierApi;
import com.gardetra.auscashier.util.StringUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** CashierApi through HttpHelper and the proxy setting, against the backend replacement. */
public class BackendApiTest extends AppTestBase {
    private final CashierApi api = CashierApi.getInstance();

    @Test
    public void ownerLoginReturnsTheMerchantAndItsPayMethods() throws Exception {
        // As at a process start: the proxy is recorded only while the first request is made.
        AppConstants.proxyHost = null;
        AppConstants.proxyPort = 0;
        XmlResult result = api.login("13800000000", "abc123");

        // The login itself recorded the proxy host, which was cleared just before it.
        assertEquals("127.0.0.1", AppConstants.proxyHost);
        assertEquals("00", result.getFlag());
        assertEquals("M001", result.getData().get("merid"));
        assertEquals("U001", result.getData().get("uid"));
        assertEquals("K123", result.getData().get("paykey"));
        // Rows come back as untyped maps, listed in the order the server gives the merchant's pay
        // methods, so TENBARCODEPAY sits at index 2.
        List<String> methods = new ArrayList<>();
        for (Object row : result.getTrades()) {
            methods.add((String) ((Map) row).get("method"));
        }
        assertEquals(List.of("alipay", "TENSCANCODEPAY", "TENBARCODEPAY", "Createandpay"), methods);
    }

    @Test
    public void wrongPasswordComesBackAsFlag111WithTheTriesLeft() throws Exception {
        XmlResult result = api.login("13800000000", "abc124");
        // Flag 111 is a normal reply, not an exception: numbererrors counts this failed try and
        // manytimes holds the tries left, 1 and 4 after one wrong password.
        assertEquals("111", result.getFlag());
        assertEquals("1", result.getData().get("numbererrors"));
        assertEquals("4", result.getData().get("manytimes"));
        // The same owner can also log in by e-mail, and the earlier wrong try does not block it.
        assertEquals("00", api.login("owner@cashier.example", "abc123").getFlag());
        // An unknown owner is an error the screens toast ("用户不存在").
        assertEquals(105, errorOf(() -> api.login("13900000000", "abc123")));
    }

    @Test
    public void prepayOrderStaysUnpaidUntilThePayerPays() throws Exception {
        // Loading the session from a login supplies the merchant values that the signed calls
        // below are made with.
        UserSession.getInstance().loadFromResponse(api.login("13800000000", "abc123"));
        String orderNo = StringUtils.generateOrderNo();
        assertTrue(api.addOrder(orderNo, "12.50", "00", "02:00:00:00:00:00").isSuccess());
        // The shorturl is the QR content a payer scans; payOrder below takes it to pay this order.
        String qr = (String) api.wechatPrepay(orderNo, "12.50", AppConstants.appTitle).getData().get("shorturl");

        XmlResult query = api.queryWechatPrepay(orderNo);
        assertEquals("NOTPAY", query.getData().get("tradestate"));
        assertTrue(query.getTrades().isEmpty());

        // Stands in for the payer: once the server marks the order paid, the next query reports
        // TRADE_SUCCESS and one trade row with the amount.
        server.state().payOrder(qr);
        query = api.queryWechatPrepay(orderNo);
        assertEquals("TRADE_SUCCESS", query.getData().get("tradestate"));
        assertEquals("12.50", ((Map) query.getTrades().get(0)).get("totalfee"));
    }

    @Test
    public void signedCallsUseTheKeyOfTheStoredMerchant() throws Exception {
        // K999 is not the key the server holds for M001 (the login returns K123), so the signature
        // check fails with code 10 and no order for M001 is stored.
        AppConstants.merId = "M001";
        AppConstants.payKey = "K999";
        assertEquals(10, errorOf(() -> api.addOrder(StringUtils.generateOrderNo(), "1.00", "00", "x")));
        assertFalse(server.state().orders.values().stream().anyMatch(o -> "M001".equals(o.merid)));
    }

    @Test
    public void transportFailuresComeBackAsTheirCodes() throws Exception {
        // Port 0 lets the system pick a free port; the handler answers 503 with no body on every
        // path.
        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        busy.createContext("/", ex -> { ex.sendResponseHeaders(503, -1); ex.close(); });
        busy.start();
        // Pointing the proxy port at this server sends the login there, so the status decides the
        // error, not the reply.
        System.setProperty("http.proxyPort", String.valueOf(busy.getAddress().getPort()));
        assertEquals(3, errorOf(() -> api.login("13800000000", "abc123"))); // a non-200 status
        busy.stop(0);
        System.setProperty("http.proxyPort", "1"); // nothing listens there
        assertEquals(8, errorOf(() -> api.login("13800000000", "abc123")));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no mobile network info, the login fails with code 0 instead of trying a connection.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertEquals(0, errorOf(() -> api.login("13800000000", "abc123")));
    }

    /**
     * Lets a lambda throw the checked ApiException, which a Supplier cannot.
     */
    interface Call {
        XmlResult run() throws ApiException;
    }

    /**
     * Returns the code the call raised and fails the test if the call returned normally; the last
     * return only satisfies the compiler, since fail throws.
     */
    private static int errorOf(Call call) {
        try {
            call.run();
        } catch (ApiException e) {
            return e.getErrorCode();
        }
        fail("no error");
        return 0;
    }
}
