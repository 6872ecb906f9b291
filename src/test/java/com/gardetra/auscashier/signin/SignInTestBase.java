/*
 * Holds helpers shared by the sign-in tests. login opens LoginActivity with the logintype extra
 * the boot screen would pass (10 for cashier, 11 for owner in these tests). toastOf and
 * assertRefusals capture the toast an action shows.
 */
package com.gardetra.auscashier.signin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.gardetra.auscashier.AppTestBase;
import com.gardetra.auscashier.activitys.LoginActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign-in tests: the login screen as Boot opens it, and the toasts its refusals show. */
public abstract class SignInTestBase extends AppTestBase {

    /** Login screen as Boot opens it (resumed, window focused). */
    protected static LoginActivity login(int logintype) {
        return launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("logintype", logintype));
    }

    /** Runs the action, then waits for the next toast and returns its text. */
    protected static String toastOf(Runnable action) {
        // Notes how many toasts were shown before the action, so only one shown afterwards
        // satisfies the wait.
        int shown = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return toast();
    }

    /** Types each case's password and repeat, presses the button, and checks the toast (case[2]). */
    protected static void assertRefusals(Activity a, int pwdId, int repeatId, int buttonId, String[][] cases) {
        for (String[] c : cases) {
            type(a, pwdId, c[0]);
            type(a, repeatId, c[1]);
            // The case's first entry is the assertion message, so a failure names the input that
            // produced the wrong toast.
            assertEquals(c[0], c[2], toastOf(() -> click(a, buttonId)));
        }
    }
}
