/*
 * Tests cash payment from the main keypad. homeWithAmount types the amount, the cash button checks
 * it and starts CashPayActiviy, and that activity records a cash order on the server and replaces
 * its payment view with a result view. Amounts of zero are refused on both payment buttons, and an
 * 8-character decimal amount is refused for cash only. Cashier sessions are refused while the
 * cashier is bound to another device or past expiry. Toast texts are read from the app's own toast
 * layout through toastText.
 */
package com.gardetra.auscashier.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.gardetra.auscashier.AppConstants;
import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.AusCashierActivity;
import com.gardetra.auscashier.activitys.CashPayActiviy;
import com.gardetra.auscashier.model.SessionInfo;
import com.gardetra.auscashier.net.CashierApi;
import com.gardetra.auscashier.util.StringUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.State;

public class CashPayTest extends PayTestBase {

    @Test
    public void cashPaymentIsRecordedAndTheSuccessScreenReplacesThePaymentView() throws Exception {
        signInOwner();
        AusCashierActivity home = homeWithAmount("12.5");
        Intent intent = clickAndGetStarted(home, R.id.tv_cashpay);
        assertEquals(CashPayActiviy.class.getName(), intent.getComponent().getClassName());

        // Robolectric only records the started intent, so the test builds the activity from it by
        // hand.
        CashPayActiviy pay = Robolectric.buildActivity(CashPayActiviy.class, intent).setup().get();
        assertEquals("12.50元", ((TextView) view(pay, R.id.tv_cashmoney)).getText().toString());
        view(pay, R.id.btn_cashpay).performClick();

        // The result view replaces the payment view: once tv_pay_method exists, the pay button is
        // gone.
        assertTrue(waitFor(() -> view(pay, R.id.tv_pay_method) != null));
        assertNull(view(pay, R.id.btn_cashpay));
        assertEquals("现金支付", ((TextView) view(pay, R.id.tv_pay_method)).getText().toString());
        // The result view puts a space before the unit, while the payment screen shows "12.50元".
        assertEquals("12.50 元", ((TextView) view(pay, R.id.tv_pay_money)).getText().toString());
        assertEquals(StringUtils.formatDate("yyyy-MM-dd"),
                ((TextView) view(pay, R.id.tv_trans_date)).getText().toString());
        State.Order order = server.state().orders.values().iterator().next();
        assertEquals("cash", order.method);
        // Amounts are stored in cents: 12.5 becomes 1250.
        assertEquals(1250, order.amountCents);
        assertEquals(State.SUCCESS, order.state);

        view(pay, R.id.bt_back).performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void amountRulesOnTheKeypadButtons() throws Exception {
        signInOwner();
        // "0" and "0.0" are both refused by both buttons with the same toast, and nothing is
        // started.
        AusCashierActivity home = homeWithAmount("0");
        view(home, R.id.tv_cashpay).performClick();
        assertEquals("金额必须大于0元", toastText());
        view(home, R.id.tv_gathering).performClick();
        assertEquals("金额必须大于0元", toastText());
        assertNull(shadowOf(home).getNextStartedActivity());
        home = homeWithAmount("0.0");
        // Resetting the toasts makes the count of 2 prove that each button showed exactly one
        // toast.
        ShadowToast.reset();
        view(home, R.id.tv_cashpay).performClick();
        view(home, R.id.tv_gathering).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("金额必须大于0元", toastText());
        assertNull(shadowOf(home).getNextStartedActivity());

        // a decimal amount of 8 characters is out of range for cash only
        home = homeWithAmount("1234567.8");
        // The cash button refuses "1234567.8", but online gathering accepts it and creates an
        // order of 123456780 cents.
        view(home, R.id.tv_cashpay).performClick();
        assertEquals("交易金额超出范围", toastText());
        assertNull(shadowOf(home).getNextStartedActivity());
        clickAndGetStarted(home, R.id.tv_gathering);
        assertEquals(123456780, server.state().orders.values().iterator().next().amountCents);
    }

    @Test
    public void cashierIsRefusedWhileBoundToAnotherDeviceOrExpired() throws Exception {
        // The merchant id and key are set, and the cashier is logged in through CashierApi, before
        // the session is saved.
        AppConstants.merId = "M001";
        AppConstants.payKey = "K123";
        SessionInfo.saveSession(CashierApi.getInstance().cashierLogin("c01", "123456", null));
        State.Cashier cashier = server.state().cashier("c01");
        // A different imei on the server counts as a binding to another device, so the payment is
        // refused with a toast.
        cashier.imei = "another-device";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashPayActiviy.class).putExtra("money", "5");
        CashPayActiviy pay = Robolectric.buildActivity(CashPayActiviy.class, intent).setup().get();

        view(pay, R.id.btn_cashpay).performClick();
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals("该收银员已绑定其他设备，请到店长端重置该收银员绑定状态", toastText());
        cashier.imei = null;
        // An expiry of yesterday is refused too, and neither refusal creates an order.
        cashier.expiry = LocalDate.now().minusDays(1);
        view(pay, R.id.btn_cashpay).performClick();
        assertTrue(waitFor(() -> "收银员已过期".equals(toastText())));
        assertTrue(server.state().orders.isEmpty());

        // With no binding and no expiry the payment goes through, and the order records c01 as its
        // creator.
        cashier.expiry = null;
        view(pay, R.id.btn_cashpay).performClick();
        assertTrue(waitFor(() -> view(pay, R.id.tv_pay_method) != null));
        assertEquals("c01", server.state().orders.values().iterator().next().creator);
    }

    static String toastText() {
        // The toast uses a custom view, so its text is read from toast_textview inside that view.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_textview);
        return text.getText().toString();
    }
}
