/*
 * Tests app launch routing and role choice. With nothing stored, launching leads to BootActivity.
 * Its cashier button opens login with logintype 10 and finishes Boot, and its manager button opens
 * login with 11. With a user already in UserDao, launch goes straight to the main screen in state
 * 12.
 */
package com.gardetra.auscashier.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.AusCashierActivity;
import com.gardetra.auscashier.activitys.BootActivity;
import com.gardetra.auscashier.activitys.LoginActivity;
import com.gardetra.auscashier.db.UserDao;
import com.gardetra.auscashier.model.UserInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 1 (launch and route) and job 2 (choose role). */
public class StartRouteTest extends SignInTestBase {

    @Test
    public void nothingStoredFadesIntoBootWhoseButtonsOpenCashierAndOwnerLogin() {
        launchApp();
        BootActivity boot = next(BootActivity.class);
        boot.findViewById(R.id.btn_cashier).performClick();
        Intent cashier = shadowOf(boot).getNextStartedActivity();
        assertEquals(10, cashier.getIntExtra("logintype", 0));
        assertTrue(boot.isFinishing());

        // A second Boot screen is launched, since the first has already finished after its cashier
        // button was used.
        BootActivity boot2 = launch(BootActivity.class);
        boot2.findViewById(R.id.btn_manager).performClick();
        Intent owner = shadowOf(boot2).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), owner.getComponent().getClassName());
        assertEquals(11, owner.getIntExtra("logintype", 0));
    }

    @Test
    public void storedUserGoesStraightToMainScreen() {
        UserInfo user = new UserInfo();
        user.setMerId("M001");
        user.setUserName("c01");
        // Any stored user skips Boot and the login screen entirely.
        UserDao.getInstance(RuntimeEnvironment.getApplication()).saveUser(user, null);
        launchApp();
        AusCashierActivity main = next(AusCashierActivity.class);
        assertEquals(12, main.cashierState);
    }
}
