package com.gardetra.auscashier.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.GatheringActivity;
import com.gardetra.auscashier.activitys.TaskScheduler;
import com.gardetra.auscashier.util.PreferenceUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.State;

public class QrPayTest extends PayTestBase {

    /** Main screen, amount, online button: the GatheringActivity the app opens, with its first QR. */
    ActivityController<GatheringActivity> openGathering(String amount, int qrId) throws Exception {
        loginOwner();
        Intent intent = clickAndGetStarted(homeWithAmount(amount), R.id.tv_gathering);
        assertEquals(GatheringActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<GatheringActivity> controller =
                Robolectric.buildActivity(GatheringActivity.class, intent).setup();
        assertTrue(waitFor(() -> view(controller.get(), qrId).getBackground() != null));
        return controller;
    }

    /** What the payer's phone reads from the QR on the screen. */
    static String scanQr(View qrView) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) qrView.getBackground()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    static State.Order lastOrder(State state) {
        State.Order last = null;
        for (State.Order o : state.orders.values()) last = o;
        return last;
    }

    static boolean polling() throws Exception {
        Object scheduler = TaskScheduler.getInstance(null);
        return (Boolean) field(scheduler, "running");
    }

    @Test
    public void qrOrderStaysUnpaidUntilThePayerPaysThenShowsPaid() throws Exception {
        GatheringActivity gathering = openGathering("8", R.id.siv_alipay_qr_code).get();
        View qr = view(gathering, R.id.siv_alipay_qr_code);
        State.Order order = lastOrder(server.state());
        assertEquals("alipay", order.method);
        assertEquals(scanQr(qr), order.shortUrl);
        assertEquals("8.00", ((TextView) qr.getRootView().findViewById(R.id.tv_alipay_money)).getText().toString());

        assertFalse(waitFor(() -> view(gathering, R.id.tv_pay_method) != null, 1500));
        assertTrue(polling());
        server.state().payOrder(scanQr(qr));
        assertTrue(waitFor(() -> view(gathering, R.id.tv_pay_method) != null, 8000));
        assertEquals("支付宝支付", ((TextView) view(gathering, R.id.tv_pay_method)).getText().toString());
        assertEquals("8.00 元", ((TextView) view(gathering, R.id.tv_pay_money)).getText().toString());
        assertFalse(polling());
    }

    @Test
    public void swipeSwitchesToTheOtherMethodWithANewOrderAndKeepsIt() throws Exception {
        GatheringActivity gathering = openGathering("20", R.id.siv_alipay_qr_code).get();
        State.Order first = lastOrder(server.state());
        ViewPager pager = (ViewPager) view(gathering, R.id.gathering_viewpager);
        pager.setCurrentItem(1);

        assertTrue(waitFor(() -> view(gathering, R.id.siv_wxpay_qr_code).getBackground() != null));
        State.Order wx = lastOrder(server.state());
        assertNotEquals(first.orderId, wx.orderId);
        assertEquals("TENSCANCODEPAY", wx.method);
        assertEquals(scanQr(view(gathering, R.id.siv_wxpay_qr_code)), wx.shortUrl);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("TENSCANCODEPAY", PreferenceUtil.getString2(gathering, PreferenceUtil.payTypeKey));

        server.state().payOrder(wx.shortUrl);
        assertTrue(waitFor(() -> view(gathering, R.id.tv_pay_method) != null, 8000));
        assertEquals("微信支付", ((TextView) view(gathering, R.id.tv_pay_method)).getText().toString());
        assertEquals(State.NOTPAY, first.state);
    }

    @Test
    public void timeOutStopsPollingThenTappingTheQrMakesANewOrderWhoseFailureShows() throws Exception {
        GatheringActivity gathering = openGathering("3.5", R.id.siv_alipay_qr_code).get();
        View qr = view(gathering, R.id.siv_alipay_qr_code);
        State.Order first = lastOrder(server.state());
        setStatic(GatheringActivity.class, "pollCount", 19);
        assertTrue(waitFor(() -> "支付超时，请点击刷新二维码".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertFalse(polling());

        qr.performClick();
        assertTrue(waitFor(() -> lastOrder(server.state()) != first && scanQrOrNull(qr) != null
                && scanQrOrNull(qr).equals(lastOrder(server.state()).shortUrl)));
        State.Order second = lastOrder(server.state());
        assertEquals("alipay", second.method);
        assertTrue(polling());
        server.state().failOrder(second.orderId, null, null);
        assertTrue(waitFor(() -> view(gathering, R.id.tv_pay_reason) != null, 8000));
        assertEquals("订单已关闭", ((TextView) view(gathering, R.id.tv_pay_reason)).getText().toString());
        assertEquals("3.50 元", ((TextView) view(gathering, R.id.tv_pay_money)).getText().toString());
        assertFalse(polling());
    }

    static String scanQrOrNull(View qr) {
        try {
            return scanQr(qr);
        } catch (Exception e) {
            return null;
        }
    }
}
