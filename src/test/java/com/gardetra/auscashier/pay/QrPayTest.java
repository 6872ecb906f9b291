/*
 * Tests the QR gathering screen. Opening it creates an order whose short URL the QR encodes, and a
 * shared TaskScheduler polls the server until that order is paid or has failed, then stops.
 * Swiping to the other page creates a new order for the second method and stores that method as
 * the preferred pay type. When the poll count runs out, polling stops with a timeout toast;
 * tapping the QR then creates and shows a fresh order, and a failure of that order is shown.
 */
package com.gardetra.auscashier.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.GatheringActivity;
import com.gardetra.auscashier.activitys.TaskScheduler;
import com.gardetra.auscashier.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.TimerTask;

import backend.State;

public class QrPayTest extends PayTestBase {

    @Test
    public void qrOrderStaysUnpaidUntilThePayerPaysThenShowsPaid() throws Exception {
        GatheringActivity gathering = openGathering("8", R.id.siv_alipay_qr_code).get();
        View qr = view(gathering, R.id.siv_alipay_qr_code);
        State.Order order = lastOrder(server.state());
        assertEquals("alipay", order.method);
        assertEquals(scanQr(qr), order.shortUrl);
        assertEquals("8.00", ((TextView) qr.getRootView().findViewById(R.id.tv_alipay_money)).getText().toString());

        // Expected false: for 1.5 seconds without a payment no result view appears, and polling
        // keeps running.
        assertFalse(waitFor(() -> view(gathering, R.id.tv_pay_method) != null, 1500));
        assertTrue(polling());
        // The payer pays with the text read from the screen's QR, as a phone scanning it would.
        server.state().payOrder(scanQr(qr));
        assertTrue(waitFor(() -> view(gathering, R.id.tv_pay_method) != null, 8000));
        assertEquals("支付宝支付", ((TextView) view(gathering, R.id.tv_pay_method)).getText().toString());
        assertEquals("8.00 元", ((TextView) view(gathering, R.id.tv_pay_money)).getText().toString());
        // Polling stops once the result is shown.
        assertFalse(polling());
    }

    @Test
    public void pollStartedAgainWhileRunningStaysRunningUntilStopped() throws Exception {
        // Starting the scheduler twice, each time with an empty task, leaves it running, and a
        // single stop ends it.
        for (int i = 0; i < 2; i++) {
            TaskScheduler.getInstance(new TimerTask() {
                @Override
                public void run() {
                }
            }).start();
        }
        assertTrue(polling());
        stopPolling();
        assertFalse(polling());
    }

    @Test
    public void swipeSwitchesToTheOtherMethodWithANewOrderAndKeepsIt() throws Exception {
        GatheringActivity gathering = openGathering("20", R.id.siv_alipay_qr_code).get();
        State.Order first = lastOrder(server.state());
        ViewPager pager = (ViewPager) view(gathering, R.id.gathering_viewpager);
        // Page 1 holds the second method; showing it creates a new TENSCANCODEPAY order and saves
        // that method as the preferred pay type.
        pager.setCurrentItem(1);

        assertTrue(waitFor(() -> view(gathering, R.id.siv_wxpay_qr_code).getBackground() != null));
        State.Order wx = lastOrder(server.state());
        assertNotEquals(first.orderId, wx.orderId);
        assertEquals("TENSCANCODEPAY", wx.method);
        assertEquals(scanQr(view(gathering, R.id.siv_wxpay_qr_code)), wx.shortUrl);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("TENSCANCODEPAY", PreferenceUtil.getString(gathering, PreferenceUtil.payTypeKey));

        server.state().payOrder(wx.shortUrl);
        assertTrue(waitFor(() -> view(gathering, R.id.tv_pay_method) != null, 8000));
        assertEquals("微信支付", ((TextView) view(gathering, R.id.tv_pay_method)).getText().toString());
        // The first order is left NOTPAY; switching methods does not pay or close it.
        assertEquals(State.NOTPAY, first.state);
    }

    @Test
    public void timeOutStopsPollingThenTappingTheQrMakesANewOrderWhoseFailureShows() throws Exception {
        GatheringActivity gathering = openGathering("3.5", R.id.siv_alipay_qr_code).get();
        View qr = view(gathering, R.id.siv_alipay_qr_code);
        State.Order first = lastOrder(server.state());
        // Starting the counter at 19 makes the timeout come within the 8-second wait.
        setStatic(GatheringActivity.class, "pollCount", 19);
        assertTrue(waitFor(() -> "支付超时，请点击刷新二维码".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertFalse(polling());

        qr.performClick();
        // The old QR stays on screen until the new one is drawn, so the wait holds out until the
        // QR decodes to the new order's short URL.
        assertTrue(waitFor(() -> lastOrder(server.state()) != first && scanQrOrNull(qr) != null
                && scanQrOrNull(qr).equals(lastOrder(server.state()).shortUrl)));
        State.Order second = lastOrder(server.state());
        assertEquals("alipay", second.method);
        assertTrue(polling());
        // A failure with no code or message is shown with the closed-order reason, next to the
        // amount, and polling stops.
        server.state().failOrder(second.orderId, null, null);
        assertTrue(waitFor(() -> view(gathering, R.id.tv_pay_reason) != null, 8000));
        assertEquals("订单已关闭", ((TextView) view(gathering, R.id.tv_pay_reason)).getText().toString());
        assertEquals("3.50 元", ((TextView) view(gathering, R.id.tv_pay_money)).getText().toString());
        assertFalse(polling());
    }
}
