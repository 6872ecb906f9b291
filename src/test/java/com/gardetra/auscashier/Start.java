/*
 * Starts the backend replacement, points the JVM's HTTP proxy properties at it, then launches the
 * app's launcher screen under Robolectric and prints the visible text of that screen and of at
 * most one screen it opens next. The server must be running and the proxy set before the first
 * activity is built, because setup() runs its creation at once. One test method drives all of this
 * in order and stops the server at the end.
 */
package com.gardetra.auscashier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;

/**
 * Starts the program (README, Start): the backend replacement on a loopback port, the app's proxy
 * setting pointed at it, then the app from its manifest's launcher intent under Robolectric, the
 * host that plays the phone. Prints what each screen it comes to holds. Run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // The port comes from the backend.port system property, or 0 when that property is unset.
        BackendServer server = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.out.println("Backend replacement on 127.0.0.1:" + server.port());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = launch(intent);
        show(screen);
        // Advances the main looper's clock by three seconds so delayed posts, such as a timed
        // screen change, run; only the first activity started in that time is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            show(launch(next));
        }
        server.stop();
    }

    /**
     * The intent must name an explicit component; a null launch intent or a null component ends in
     * a NullPointerException here.
     */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void show(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * Walks the tree depth first, skipping any view that is not VISIBLE together with its whole
     * subtree; only TextViews with non-empty text, including subclasses such as buttons and edit
     * fields, are printed, all at the same indent.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
