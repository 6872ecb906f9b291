package com.gardetra.auscashier.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gardetra.auscashier.AppTestBase;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.db.UserDao;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.net.CashierApi;
import com.gardetra.auscashier.util.PreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Owner signed in as LoginActivity.enterShopHome stores it; screens started as their callers do. */
public abstract class AccountTestBase extends AppTestBase {

    /** The owner's login through the app's API, then the same stores as LoginActivity.enterShopHome. */
    protected void signInOwner() throws Exception {
        XmlResult login = CashierApi.getInstance().login("13800000000", "abc123");
        UserSession.getInstance().loadFromResponse(login);
        if (!TextUtils.isEmpty((String) login.getData().get("phonepaypwd"))) {
            PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "havekey",
                    UserSession.getInstance().getUser().getPhone());
        }
        UserDao.getInstance(RuntimeEnvironment.getApplication()).saveUser(UserSession.getInstance().getUser(), null);
    }

    /** A cashier device, as LoginActivity does it: activation stored merid/paykey, then cashierLogin. */
    protected void signInCashier() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        com.gardetra.auscashier.AppConstants.accountName = "M001";
        com.gardetra.auscashier.AppConstants.accountCode = "K123";
        String imei = com.gardetra.auscashier.util.DeviceInfo.getDeviceId2(app);
        if (TextUtils.isEmpty(imei)) {
            imei = com.gardetra.auscashier.util.DeviceInfo.getWifiMac(app);
        }
        com.gardetra.auscashier.model.SessionInfo.saveSession(CashierApi.getInstance().cashierLogin("c01", "123456", imei));
        UserDao.getInstance(app).saveUser(UserSession.getInstance().getUser(), null);
    }

    /** The app from its launcher intent: the welcome screen routes a stored user to the main screen. */
    protected static Activity startApp() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        idleFor(2600);
        return next(welcome, com.gardetra.auscashier.activitys.AusCashierActivity.class);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The activity the last click started, checked to be of the given type, then launched. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        return launch(type, intent);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Waits until the loading dialog closes, i.e. the app has handled the server's reply. */
    protected static boolean loaded() {
        return waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** Text of the last toast (ToastUtils.showToast puts it in its own view). */
    protected static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : text(t.getView(), com.gardetra.auscashier.R.id.toast_textview);
    }
}
