package com.gardetra.auscashier.pay;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.gardetra.auscashier.AppTestBase;
import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.activitys.AusCashierActivity;
import com.gardetra.auscashier.db.UserDao;
import com.gardetra.auscashier.net.CashierApi;
import com.gardetra.auscashier.util.PreferenceUtil;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** The owner logged in as LoginActivity leaves it (session, stored user, pay password mark). */
abstract class PayTestBase extends AppTestBase {
    static final int[] KEYS = {R.id.iv_key_zero, R.id.iv_key_one, R.id.iv_key_two,
            R.id.iv_key_three, R.id.iv_key_four, R.id.iv_key_five, R.id.iv_key_six,
            R.id.iv_key_seven, R.id.iv_key_eight, R.id.iv_key_nine};

    @Before
    public void resetPayStatics() throws Exception {
        setStatic(UserDao.class, "instance", null);
        setStatic(Class.forName("com.gardetra.auscashier.activitys.GatheringActivity"), "pollCount", 0);
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Logs the owner in through the app's API and keeps the result as LoginActivity does. */
    void loginOwner() throws Exception {
        UserSession.getInstance().loadFromResponse(CashierApi.getInstance().login("13800000000", "abc123"));
        PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "havekey", "13800000000");
        UserDao.getInstance(RuntimeEnvironment.getApplication()).saveUser(UserSession.getInstance().getUser(), null);
    }

    /** The main screen with the amount typed on its keypad ("." for the point key). */
    AusCashierActivity homeWithAmount(String amount) {
        AusCashierActivity home = Robolectric.buildActivity(AusCashierActivity.class).setup().get();
        for (char c : amount.toCharArray()) {
            home.findViewById(c == '.' ? R.id.iv_key_point : KEYS[c - '0']).performClick();
        }
        return home;
    }

    /** Clicks the view and returns the activity the app starts from it (waiting for background work). */
    static Intent clickAndGetStarted(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    /** Runs the main looper until the condition holds or the time is up. */
    static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    static View view(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
