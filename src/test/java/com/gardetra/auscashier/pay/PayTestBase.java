/*
 * Shared base for the payment tests. It types amounts on the main keypad, drives the main looper
 * until a condition holds, captures the activities the app starts, and decodes the QR drawn as a
 * view background with ZXing. It reads and sets private fields by reflection. Before each test the
 * static poll counter is reset to 0 and the process-wide TaskScheduler is stopped; it is stopped
 * again after each test, so one test's polling timer never runs into the next.
 */
package com.gardetra.auscashier.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.gardetra.auscashier.AppTestBase;
import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.AusCashierActivity;
import com.gardetra.auscashier.activitys.GatheringActivity;
import com.gardetra.auscashier.activitys.TaskScheduler;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.State;

/** The owner logged in as LoginActivity leaves it (session, stored user, pay password mark). */
abstract class PayTestBase extends AppTestBase {
    /**
     * Indexed by digit value, so KEYS[c - '0'] is the key for character c.
     */
    static final int[] KEYS = {R.id.iv_key_zero, R.id.iv_key_one, R.id.iv_key_two,
            R.id.iv_key_three, R.id.iv_key_four, R.id.iv_key_five, R.id.iv_key_six,
            R.id.iv_key_seven, R.id.iv_key_eight, R.id.iv_key_nine};

    @Before
    public void resetPayStatics() throws Exception {
        // The static counter outlives each test in the same process; QrPayTest sets it to 19.
        setStatic(GatheringActivity.class, "pollCount", 0);
        stopPolling();
    }

    /** The polling scheduler is one for the process: no test's timer runs into the next. */
    @After
    public void stopPolling() {
        // Also called from resetPayStatics, so a test starts with polling stopped even if an
        // earlier one left the scheduler running.
        TaskScheduler.getInstance(null).stop();
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on that exact class; setAccessible lets the
        // test write private fields.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static Object field(Object owner, String name) throws Exception {
        // Looks the field up on the object's runtime class, so a field inherited from a superclass
        // is not found.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The main screen with the amount typed on its keypad ("." for the point key). */
    AusCashierActivity homeWithAmount(String amount) {
        AusCashierActivity home = Robolectric.buildActivity(AusCashierActivity.class).setup().get();
        for (char c : amount.toCharArray()) {
            // Digits map through KEYS and "." to the point key; any other character indexes KEYS
            // wrongly. Example: "9.9" clicks nine, point, nine.
            home.findViewById(c == '.' ? R.id.iv_key_point : KEYS[c - '0']).performClick();
        }
        return home;
    }

    /** Clicks the view and returns the activity the app starts from it (waiting for background work). */
    static Intent clickAndGetStarted(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        // The wait's result is ignored; if nothing was started, the assertNotNull below reports
        // it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so a later call sees the next
        // one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    /** Runs the main looper until the condition holds or the time is up. */
    static boolean waitFor(BooleanSupplier condition, long millis) {
        // After the deadline the condition is evaluated once more, so a condition that turns true
        // at the very end still passes; an interruption returns false.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            // Idling runs the callbacks posted to the UI thread, and the sleep gives background
            // work time to finish between checks.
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
    /** Main screen, amount, online button: the GatheringActivity the app opens, with its first QR. */
    ActivityController<GatheringActivity> openGathering(String amount, int qrId) throws Exception {
        signInOwner();
        Intent intent = clickAndGetStarted(homeWithAmount(amount), R.id.tv_gathering);
        assertEquals(GatheringActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<GatheringActivity> controller =
                Robolectric.buildActivity(GatheringActivity.class, intent).setup();
        // The QR is ready once its view has a background drawable.
        assertTrue(waitFor(() -> view(controller.get(), qrId).getBackground() != null));
        return controller;
    }

    /** What the payer's phone reads from the QR on the screen. */
    static String scanQr(View qrView) throws Exception {
        // The background must be a BitmapDrawable; any other drawable fails the cast, which
        // scanQrOrNull turns into null.
        Bitmap bitmap = ((BitmapDrawable) qrView.getBackground()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // PURE_BARCODE tells ZXing the image holds only the code, so it reads it without searching
        // the frame.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    static State.Order lastOrder(State state) {
        State.Order last = null;
        // Returns the last value in the order map's iteration, or null when there are no orders.
        for (State.Order o : state.orders.values()) last = o;
        return last;
    }

    static boolean polling() throws Exception {
        Object scheduler = TaskScheduler.getInstance(null);
        // Reads the scheduler's private running flag.
        return (Boolean) field(scheduler, "running");
    }

    static String scanQrOrNull(View qr) {
        try {
            return scanQr(qr);
        } catch (Exception e) {
            return null;
        }
    }

    /** Clicks a view outside the activity's window (a popup) and returns what the activity starts. */
    static Intent clickAndGetStarted(View root, Activity from, int viewId) {
        root.findViewById(viewId).performClick();
        // Unlike the overload above, this one does not wait, so the click must start the activity
        // at once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }
}
