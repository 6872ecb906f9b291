package com.gardetra.auscashier.signin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gardetra.auscashier.AppTestBase;
import com.gardetra.auscashier.R;
import com.gardetra.auscashier.db.UserDao;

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

    /** The next activity the app started (from any screen), built and resumed as the host would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Login screen as Boot opens it. */
    protected static com.gardetra.auscashier.activitys.LoginActivity login(int logintype) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                com.gardetra.auscashier.activitys.LoginActivity.class).putExtra("logintype", logintype);
        return Robolectric.buildActivity(com.gardetra.auscashier.activitys.LoginActivity.class, intent)
                .setup().get();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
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
