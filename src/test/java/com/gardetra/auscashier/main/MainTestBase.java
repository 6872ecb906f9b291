/*
 * Provides shared steps for the main-screen tests on top of AppTestBase: paid orders made through
 * CashierApi and the server state, settings opened as the owner, text read from nested views and
 * options picked from the title bar's dropdown. paidOrder goes through the same calls the screens
 * make. It then moves the order's times back so that reports see it on an earlier day.
 */
package com.gardetra.auscashier.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;

import com.gardetra.auscashier.AppConstants;
import com.gardetra.auscashier.AppTestBase;
import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.SettingActivity;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.net.CashierApi;
import com.gardetra.auscashier.util.StringUtils;

import org.robolectric.RuntimeEnvironment;

import backend.State;

/** Signs a user in the way LoginActivity does, then starts the app from WelcomeActivity. */
public abstract class MainTestBase extends AppTestBase {

    /**
     * An order made and paid through the server as the app's screens do it: cash by cashPrepay; a
     * QR method by addOrder and prepay, then the payer's call. daysAgo moves its pay time back.
     */
    protected String paidOrder(String amount, String method, int daysAgo) throws Exception {
        return paidOrder(amount, method, daysAgo, "00");
    }

    /** The same, made by the given creator ("00" = the owner, else a cashier's user name). */
    protected String paidOrder(String amount, String method, int daysAgo, String creator) throws Exception {
        CashierApi api = CashierApi.getInstance();
        String no;
        // Retries until the server has no order with that number, so each call makes a new order.
        do {
            no = StringUtils.generateOrderNo();
        } while (server.state().order(no) != null);
        if ("cash".equals(method)) {
            // Cash is booked by cashPrepay alone, with no payer step.
            assertEquals("00", api.cashPrepay(no, amount, creator, null).getFlag());
        } else {
            assertEquals("00", api.addOrder(no, amount, creator, null).getFlag());
            XmlResult prepay = "alipay".equals(method) ? api.aliPrepay(no, amount, AppConstants.appTitle)
                    : api.wechatPrepay(no, amount, AppConstants.appTitle);
            assertEquals("00", prepay.getFlag());
            // Stands in for the payer, paying the order by its number.
            server.state().payOrder(no);
        }
        State.Order order = server.state().order(no);
        // Both paid and created move back by daysAgo days, and 0 leaves them on today; paid is
        // shifted without a null check, so every branch must leave it set.
        order.paid = order.paid.minusDays(daysAgo);
        order.created = order.created.minusDays(daysAgo);
        return no;
    }

    /** Settings as the owner reaches it: the drawer's settings row. */
    protected SettingActivity ownerSettings() throws Exception {
        signInOwner();
        return open(startApp(), R.id.menu_setting, SettingActivity.class);
    }

    /** The text of a view inside another, e.g. a CommonMenuItem's title. */
    protected static String text(Activity activity, int outerId, int id) {
        // Searching inside the outer view picks the wanted view when the same inner id appears in
        // several items.
        return text(activity.findViewById(outerId), id);
    }

    /** Opens a title bar's dropdown and picks one of its options (rb_all, rb_xj, rb_zfb, rb_wx). */
    protected static void pickOption(Activity activity, int optionId) {
        activity.findViewById(R.id.titlebar_title_menu).performClick();
        // Reads the most recently shown popup, so the click above must have shown it at once.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(optionId).performClick();
    }
}
