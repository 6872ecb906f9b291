package com.gardetra.auscashier.signin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gardetra.auscashier.AppTestBase;
import com.gardetra.auscashier.R;
import com.gardetra.auscashier.db.UserDao;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Sign-in tests: the app's DB singleton is reset too, and helpers follow the screens the app opens. */
public abstract class SignInTestBase extends AppTestBase {

    @Before
    public void resetUserDao() throws Exception {
        Field field = UserDao.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The next activity the app started (from any screen), built, resumed and focused as on a phone. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
    }

    /** Login screen as Boot opens it (resumed, window focused). */
    protected static com.gardetra.auscashier.activitys.LoginActivity login(int logintype) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                com.gardetra.auscashier.activitys.LoginActivity.class).putExtra("logintype", logintype);
        return Robolectric.buildActivity(com.gardetra.auscashier.activitys.LoginActivity.class, intent)
                .setup().windowFocusChanged(true).get();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Waits until the app's thread pools have no task left, then runs what they posted to the main looper. */
    protected static void settle() {
        assertTrue(waitFor(() -> idle("mainPool") && idle("secondaryPool") && ((java.util.Map<?, ?>) get(
                com.gardetra.auscashier.manager.ThreadPools.class, null, "namedPools")).values().stream()
                .allMatch(SignInTestBase::idle)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static boolean idle(String pool) {
        return idle(get(com.gardetra.auscashier.manager.ThreadPools.class, null, pool));
    }

    private static boolean idle(Object pool) {
        java.util.concurrent.ThreadPoolExecutor e = pool == null ? null
                : (java.util.concurrent.ThreadPoolExecutor) get(pool.getClass(), pool, "executor");
        return e == null || (e.getActiveCount() == 0 && e.getQueue().isEmpty());
    }

    private static Object get(Class<?> type, Object target, String name) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the action, then waits for the next toast and returns its text. */
    protected static String toastOf(Runnable action) {
        int shown = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return toast();
    }

    /** Text of the last toast: the app's own toast view (ToastUtils) or a plain one. */
    protected static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        View v = t.getView();
        TextView tv = v == null ? null : (TextView) v.findViewById(R.id.toast_textview);
        return tv != null ? tv.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
