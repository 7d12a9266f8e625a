package org.vv.cyidiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import org.vv.business.DBManager;

/**
 * Starts the app in Robolectric as Android does and follows it from screen to screen.
 */
public final class AppDriver {

    /** An installed APK always carries a certificate; this one is not the official one. */
    private static final String DEBUG_CERTIFICATE = "3082010a0282010100c0ffee00112233445566778899aabbccddeeff";

    private AppDriver() {
    }

    /** Fresh state for each test: Robolectric keeps static fields within its sandbox. */
    public static Context install() {
        try {
            Field instance = DBManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            if (instance.get(null) != null) {
                ((DBManager) instance.get(null)).closeDB();
            }
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(DEBUG_CERTIFICATE)};
        return app;
    }

    /** The activity that the launcher intent of the manifest resolves to, created and shown. */
    public static Activity launch() {
        Context app = install();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(intent);
        return start(intent);
    }

    /** Launches as a user who agreed before, and follows the splash to MainActivity. */
    public static MainActivity openMain() {
        RuntimeEnvironment.getApplication().getSharedPreferences(WelcomeActivity.SETTINGS_CONFIG_NAME, 0)
                .edit().putBoolean("1.0", true).commit();
        Activity welcome = launch();
        idle(4000);
        return next(welcome, MainActivity.class);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return (T) Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds the activity that from started last, checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** Hands the result that callee set back to caller, as Android does when callee finishes. */
    public static void returnResult(Activity caller, Activity callee) {
        Intent started = shadowOf(caller).peekNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until done holds: workers post their results to it. */
    public static void settle(BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of the shown text views below root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
