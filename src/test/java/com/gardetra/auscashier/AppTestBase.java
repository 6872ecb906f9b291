/*
 * Shared JUnit setup and helpers for the Robolectric screen tests. Before each test a
 * BackendServer starts on port 0 so the system picks a free port, and the JVM http proxy
 * properties are pointed at it. Three singleton instance fields are nulled by reflection and the
 * merchant settings are blanked. After each test the app's pools get up to 10 s to drain before
 * the server stops. The helpers drive the main looper by hand: waitFor and settle run it while
 * background work finishes, idleFor moves its clock, and launch, next and open build activities
 * from the intents the app starts.
 */
package com.gardetra.auscashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.gardetra.auscashier.activitys.AusCashierActivity;
import com.gardetra.auscashier.activitys.WelcomeActivity;
import com.gardetra.auscashier.db.UserDao;
import com.gardetra.auscashier.manager.ActivityStack;
import com.gardetra.auscashier.manager.ThreadPool;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.model.SessionInfo;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.net.CashierApi;
import com.gardetra.auscashier.util.DeviceInfo;
import com.gardetra.auscashier.util.PreferenceUtil;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.BackendServer;

/**
 * Base of the app's Robolectric tests: a fresh backend replacement on a free loopback port for each
 * test, the app's proxy setting pointed at it, the app's static singletons reset, and the helpers the
 * screen tests share (sign-in as LoginActivity stores it, the next started screen, toasts).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Replaced in every startServer, and the proxy port property follows it.
     */
    protected BackendServer server;

    /** The controller of the activity launch() or next() built last. */
    protected static ActivityController<? extends Activity> lastController;

    @Before
    public void startServer() throws Exception {
        // Port 0 asks for any free port; server.port() then gives the real one, for example 49152,
        // which the proxy port property carries as text.
        server = BackendServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // Nulled so the object a previous test left in each static field is dropped.
        clearStatic(UserSession.class, "instance");
        clearStatic(ActivityStack.class, "instance");
        clearStatic(UserDao.class, "instance");
        // Reset because signInCashier sets both and statics outlive a single test.
        AppConstants.merId = "";
        AppConstants.payKey = "";
    }

    /** Lets background work the test left behind finish against this test's server, then stops it. */
    @After
    public void drainPoolsThenStopServer() throws InterruptedException {
        // Waits in 20 ms steps for at most 10 s; once the deadline passes the server is stopped
        // even if work remains.
        long end = System.currentTimeMillis() + 10000;
        while (!poolsIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        server.stop();
        // Cleared so a later test sees no image unless it calls cameraSees again.
        System.clearProperty("auscashier.camera.image");
    }

    /** The camera stand-in's frame: a PNG of a QR code holding the text, named by its setting. */
    protected static void cameraSees(String text) throws Exception {
        // ZXing encodes the text into a 300 by 300 matrix; a set bit becomes black (0) and a clear
        // one white (0xFFFFFF).
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // The temp file is deleted when the JVM exits, not at the end of the test.
        File file = File.createTempFile("camera", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        System.setProperty("auscashier.camera.image", file.getPath());
    }

    /** Sets a static field to null and returns what it held. */
    protected static Object clearStatic(Class<?> type, String name) throws Exception {
        // getDeclaredField finds only fields declared on that exact class; a wrong name throws
        // NoSuchFieldException out of the caller.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, null);
        return old;
    }

    /**
     * Reads a field by reflection, as a static field when target is null; a reflection failure
     * becomes an AssertionError, so the test fails at that point.
     */
    private static Object field(Class<?> type, Object target, String name) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** True when none of the app's thread pools has a task running or queued. */
    protected static boolean poolsIdle() {
        List<Object> pools = new ArrayList<>();
        // Every declared field of ThreadPools is read, so a pool added there is covered without
        // changes here; a Map field contributes all of its values.
        for (Field f : ThreadPools.class.getDeclaredFields()) {
            Object value = field(ThreadPools.class, null, f.getName());
            if (value instanceof ThreadPool) {
                pools.add(value);
            } else if (value instanceof Map) {
                pools.addAll(((Map<?, ?>) value).values());
            }
        }
        for (Object pool : pools) {
            // Reads each pool's private executor field; a null executor counts as idle.
            ThreadPoolExecutor e = (ThreadPoolExecutor) field(ThreadPool.class, pool, "executor");
            // Busy means a task is running or one is still queued; for example, 0 active with 1
            // queued returns false.
            if (e != null && (e.getActiveCount() > 0 || !e.getQueue().isEmpty())) {
                return false;
            }
        }
        return true;
    }

    /** Waits until the app's thread pools have no task left, then runs what they posted to the main looper. */
    protected static void settle() {
        // Fails the test if the pools are still busy after waitFor's 15 s; the final idle runs
        // whatever the last task posted before it finished.
        assertTrue(waitFor(AppTestBase::poolsIdle));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (background work posts to it) until the condition holds, 15 s at most. */
    protected static boolean waitFor(BooleanSupplier condition) {
        // Each round idles the main looper before testing, so results posted by background threads
        // are handled before the condition is read.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt restores the flag and reports false instead of waiting out the 15
                // s.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // One last check after the deadline, so a condition that came true during the final sleep
        // still counts.
        return condition.getAsBoolean();
    }

    /** Moves the main looper's clock on, running what falls due (splash timers, polling). */
    protected static void idleFor(long millis) {
        // The paused main looper runs due tasks as its clock moves; launchApp, for example,
        // advances it 2500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The owner's login through the app's API, then the same stores as LoginActivity.enterShopHome. */
    protected void signInOwner() throws Exception {
        // The login goes through CashierApi, the same call OwnerLoginTask makes.
        XmlResult reply = CashierApi.getInstance().login("13800000000", "abc123");
        UserSession.getInstance().loadFromResponse(reply);
        // The phone is stored under havekey only when the reply carries a non-empty phonepaypwd.
        if (!TextUtils.isEmpty((String) reply.getData().get("phonepaypwd"))) {
            PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "havekey",
                    UserSession.getInstance().getUser().getPhone());
        }
        // Saves the session's user with null as the second argument, as SaveUserTask does.
        UserDao.getInstance(RuntimeEnvironment.getApplication()).saveUser(UserSession.getInstance().getUser(), null);
    }

    /** LoginActivity.loginCashier on an activated device (merid/paykey stored), then enterCashierHome. */
    protected void signInCashier() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // These are the same static fields QrLoginTask fills from cashierInfo, set here before the
        // request.
        AppConstants.merId = "M001";
        AppConstants.payKey = "K123";
        // Device id comes first and the Wi-Fi MAC is the fallback, the reverse of the order the
        // order-placing tasks use.
        String imei = DeviceInfo.getDeviceId(app);
        if (TextUtils.isEmpty(imei)) {
            imei = DeviceInfo.getWifiMac(app);
        }
        XmlResult reply = CashierApi.getInstance().cashierLogin("c01", "123456", imei);
        // A refused login fails the test here rather than in a later screen step.
        assertEquals("00", reply.getFlag());
        SessionInfo.saveSession(reply);
        UserDao.getInstance(app).saveUser(UserSession.getInstance().getUser(), null);
    }

    /** The launcher intent's screen (WelcomeActivity), started, and its fade run out. */
    protected static void launchApp() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the launcher resolves to another screen; a missing launcher intent would throw
        // on getComponent.
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(WelcomeActivity.class, intent).setup();
        // 2500 ms of looper time lets the welcome screen's delayed start run; next then reads the
        // intent it started.
        idleFor(2500);
    }

    /** The app from its launcher: the welcome fade, then the main screen for a stored user. */
    protected static AusCashierActivity startApp() {
        launchApp();
        return next(AusCashierActivity.class);
    }

    /** Builds the activity, resumed and focused as on a phone. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, and window focus is then given
        // as on a phone.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
        lastController = controller;
        return controller.get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity the app started (from any screen), checked to be of the given type, then launched. */
    protected static <T extends Activity> T next(Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started screen is consumed
        // once; null means nothing was started since the last call.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the started intent, so extras such as addOrder reach it.
        return launch(type, intent);
    }

    /** Clicks a view of the screen, then the activity that click started, as next() builds it. */
    protected static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from, id);
        return next(type);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Sets the whole text at once instead of key by key, so text-change listeners see a single
     * change.
     */
    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Clicks an XListView's "more" footer (the last item of its wrapped adapter). */
    protected static void loadMore(ListView lv) {
        // getAdapter returns the list's wrapping adapter, which includes the footer, so its last
        // position is the footer view.
        ListAdapter wrapped = lv.getAdapter();
        ((ViewGroup) wrapped.getView(wrapped.getCount() - 1, null, lv)).getChildAt(0).performClick();
    }

    /** Text of the latest toast: the first text of its own view (ToastUtils) or a plain one's. */
    protected static String toast() {
        // null when no toast has been shown.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with its own view is read from the first TextView in it; without a view,
        // Robolectric's stored text is used.
        TextView text = toast.getView() == null ? null : firstText(toast.getView());
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static TextView firstText(View view) {
        // Depth-first with children in index order, checking the view itself before its children.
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
}
