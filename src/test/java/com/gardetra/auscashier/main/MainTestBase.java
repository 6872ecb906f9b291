package com.gardetra.auscashier.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.gardetra.auscashier.AppConstants;
import com.gardetra.auscashier.AppTestBase;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.activitys.AusCashierActivity;
import com.gardetra.auscashier.activitys.WelcomeActivity;
import com.gardetra.auscashier.db.UserDao;
import com.gardetra.auscashier.manager.ThreadPool;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.model.SessionInfo;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.net.CashierApi;
import com.gardetra.auscashier.util.DeviceInfo;
import com.gardetra.auscashier.util.PreferenceUtil;
import com.gardetra.auscashier.util.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import backend.State;

/** Signs a user in the way LoginActivity does, then starts the app from WelcomeActivity. */
public abstract class MainTestBase extends AppTestBase {

    @Before
    public void resetDao() throws Exception {
        Field field = UserDao.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Lets background work the test left behind finish against this test's server. */
    @After
    public void drainPools() throws Exception {
        List<Object> pools = new ArrayList<>();
        for (Field field : ThreadPools.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(null);
            if (value instanceof ThreadPool) {
                pools.add(value);
            } else if (value instanceof Map) {
                pools.addAll(((Map<?, ?>) value).values());
            }
        }
        Field executorField = ThreadPool.class.getDeclaredField("executor");
        executorField.setAccessible(true);
        for (Object pool : pools) {
            ThreadPoolExecutor executor = (ThreadPoolExecutor) executorField.get(pool);
            long end = System.currentTimeMillis() + 10000;
            while (executor != null && (executor.getActiveCount() > 0 || !executor.getQueue().isEmpty())
                    && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
        }
    }

    /** LoginActivity.enterShopHome after a successful owner login. */
    protected void loginOwner() throws Exception {
        XmlResult reply = CashierApi.getInstance().login("13800000000", "abc123");
        UserSession.getInstance().loadFromResponse(reply);
        if (!TextUtils.isEmpty((String) reply.getData().get("phonepaypwd"))) {
            PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "havekey",
                    UserSession.getInstance().getUser().getPhone());
        }
        UserDao.getInstance(RuntimeEnvironment.getApplication()).saveUser(UserSession.getInstance().getUser(), null);
    }

    /** LoginActivity.loginCashier on an activated device, then enterCashierHome. */
    protected void loginCashier() throws Exception {
        AppConstants.accountName = "M001";
        AppConstants.accountCode = "K123";
        String imei = DeviceInfo.getDeviceId2(RuntimeEnvironment.getApplication());
        if (TextUtils.isEmpty(imei)) {
            imei = DeviceInfo.getWifiMac(RuntimeEnvironment.getApplication());
        }
        XmlResult reply = CashierApi.getInstance().cashierLogin("c01", "123456", imei);
        assertEquals("00", reply.getFlag());
        SessionInfo.saveSession(reply);
        UserDao.getInstance(RuntimeEnvironment.getApplication()).saveUser(UserSession.getInstance().getUser(), null);
    }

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
        do {
            no = StringUtils.generateOrderNo();
        } while (server.state().order(no) != null);
        if ("cash".equals(method)) {
            assertEquals("00", api.cashPrepay(no, amount, creator, null).getFlag());
        } else {
            assertEquals("00", api.addOrder(no, amount, creator, null).getFlag());
            XmlResult prepay = "alipay".equals(method) ? api.aliPrepay(no, amount, AppConstants.appTitle)
                    : api.wechatPrepay(no, amount, AppConstants.appTitle);
            assertEquals("00", prepay.getFlag());
            server.state().payOrder(no);
        }
        State.Order order = server.state().order(no);
        order.paid = order.paid.minusDays(daysAgo);
        order.created = order.created.minusDays(daysAgo);
        return no;
    }

    /** The launcher: the welcome fade, then the main screen for a stored user. */
    protected AusCashierActivity startApp() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        idleFor(2500);
        return next(AusCashierActivity.class);
    }

    /** The controller of the activity next() built last. */
    protected static ActivityController<? extends Activity> lastController;

    /** Builds the activity the app just started, checking its class. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        lastController = controller;
        return controller.get();
    }

    /** The text of the latest toast, a plain one or the app's own toast view. */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() == null ? null : firstText(toast.getView());
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of a view inside another, e.g. a CommonMenuItem's title. */
    protected static String text(Activity activity, int outerId, int id) {
        return ((TextView) activity.findViewById(outerId).findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens a title bar's dropdown and picks one of its options (rb_all, rb_xj, rb_zfb, rb_wx). */
    protected static void pickOption(Activity activity, int optionId) {
        activity.findViewById(com.gardetra.auscashier.R.id.titlebar_title_menu).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(optionId).performClick();
    }
}
