/*
 * Checks that the user row kept by UserDao decides where the app goes after its splash start. It
 * also checks that loading the row back restores both the session user and the AppConstants
 * signing values. A login result fills UserSession, saveUser writes it, loadUser reads it back
 * after memory is wiped, and clearUsers removes it. routeAfterSplash starts the app and reports
 * the class of the next activity it starts.
 */
package com.gardetra.auscashier.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.gardetra.auscashier.AppConstants;
import com.gardetra.auscashier.AppTestBase;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.activitys.AusCashierActivity;
import com.gardetra.auscashier.activitys.BootActivity;
import com.gardetra.auscashier.db.UserDao;
import com.gardetra.auscashier.model.PayMethod;
import com.gardetra.auscashier.model.UserInfo;
import com.gardetra.auscashier.net.CashierApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The stored user (table_user) that WelcomeActivity routes on: stored, reloaded, cleared. */
public class UserStoreTest extends AppTestBase {

    /**
     * getNextStartedActivity takes the intent off the queue, so each call sees only the start from
     * its own launch.
     */
    private static String routeAfterSplash() {
        launchApp();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void welcomeRoutesOnTheUserStoredAtLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With an empty table the app goes to BootActivity.
        assertEquals(BootActivity.class.getName(), routeAfterSplash());

        // What an owner login stores (LoginActivity.enterShopHome).
        UserSession.getInstance().loadFromResponse(CashierApi.getInstance().login("13800000000", "abc123"));
        UserDao.getInstance(app).saveUser(UserSession.getInstance().getUser(), null);
        assertEquals(AusCashierActivity.class.getName(), routeAfterSplash());

        // A new process: nothing in memory, the row restores the user and the signing values.
        UserSession.getInstance().clear();
        // Blanking these shows that the values checked below come from the stored row, not from
        // the earlier login.
        AppConstants.merId = "";
        AppConstants.payKey = "";
        UserDao.getInstance(app).loadUser();
        UserInfo user = UserSession.getInstance().getUser();
        assertEquals("U001", user.getUid());
        assertEquals("13800000000", user.getPhone());
        assertEquals("示例小店", user.getTrName());
        assertEquals("M001", AppConstants.merId);
        assertEquals("K123", AppConstants.payKey);
        List<PayMethod> methods = user.getPayMethods();
        assertEquals(4, methods.size());
        // Index 2 follows the order the login returned the methods in: alipay, TENSCANCODEPAY,
        // TENBARCODEPAY, Createandpay.
        assertEquals("微信刷卡", methods.get(2).getPayMethodName());
        assertEquals("TENBARCODEPAY", methods.get(2).getMethod());

        // Logout clears the table, and the next start goes to the role choice again.
        assertTrue(UserDao.getInstance(app).clearUsers());
        assertEquals(BootActivity.class.getName(), routeAfterSplash());
    }
}
