/*
 * Base class for the app's Robolectric tests. It starts one DrawsService per JVM run and points
 * the app at it through the draws.url system property, then drives real activities through
 * Robolectric controllers. launch builds an activity and records its controller so closeActivities
 * can pause whatever is still open after each test. follow takes the next intent the app started
 * and launches it, so startApp walks from FontsActivity to MainActivity as a user would. Answers
 * arrive asynchronously, so the helpers idle the main looper or poll it with idleUntil.
 * serviceDown and serviceUp make the service unreachable and bring it back.
 */
package co.veldator.mmlottery;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import co.veldator.mmlottery.activity.FontsActivity;
import co.veldator.mmlottery.activity.MainActivity;
import co.veldator.mmlottery.util.SettingsUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import drawsservice.DrawsService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its users do: from FontsActivity, against the draws-service stand-in, which
 * starts once a run and which the "draws.url" setting points the app at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Static, because JUnit builds a new instance for every test; an instance field would make
     * each test start another service.
     */
    static DrawsService service;
    /**
     * The port the first start returned; serviceUp reuses it because draws.url is built from it
     * only once.
     */
    static int port;
    /**
     * Controllers of the activities launched in the current test, read by closeActivities; a fresh
     * list per test instance.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startService() throws Exception {
        // Only the first test of the run gets past this check; later tests share the running
        // service and the property already set.
        if (service == null) {
            service = new DrawsService("stubs/draws-service/data.json");
            port = service.start(0);
            System.setProperty("draws.url", "http://127.0.0.1:" + port + "/api");
        }
        // One app, one context: SettingsUtils keeps the context of the first app of the run.
        Field context = SettingsUtils.class.getDeclaredField("context");
        context.setAccessible(true);
        // The null target works because the field is static; every test overwrites it with its own
        // application.
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void closeActivities() {
        idle(); // ButterKnife's clicks stay off until the looper runs its post
        for (ActivityController<?> controller : controllers) {
            // Activities that already finished, such as FontsActivity after it hands on to
            // MainActivity, are skipped; the rest are paused, not destroyed.
            if (!controller.get().isFinishing()) {
                controller.pause();
            }
        }
    }

    /**
     * Callers restart it in a finally, so a failed assertion cannot leave the service down for
     * later tests.
     */
    static void serviceDown() {
        service.stop();
    }

    static void serviceUp() throws Exception {
        service.start(port);
    }

    /** Starts the app from its launcher with this stored language, and returns MainActivity. */
    MainActivity startApp(String language) {
        // The choice is stored before FontsActivity starts, and the follow call asserts that
        // FontsActivity then started MainActivity.
        SettingsUtils.getInstance().updateCurrentContentLanguage(language);
        launch(FontsActivity.class, null);
        return follow(MainActivity.class);
    }

    <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume; the idle that follows runs
        // what those steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Starts the activity that the app asked for last, which must be of this type. */
    <T extends Activity> T follow(Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so successive follow calls
        // take the started activities in order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // The component's class name is compared, so the app's intent must be explicit.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Launching with the app's own intent keeps its extras, such as the division a shop list
        // shows.
        return launch(type, intent);
    }

    static Fragment screen(MainActivity main) {
        // Idles first so a fragment transaction queued by a drawer selection has run before
        // frame_container is read.
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    static String row(RecyclerView rows, int position, int id) {
        // getChildAt counts the row views laid out, not adapter positions, so position must be a
        // row on screen.
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, as the service answers on it. */
    static void idleUntil(Callable<Boolean> condition) throws Exception {
        // Polls for 10 seconds with 10 ms sleeps, about a thousand rounds; the sleep gives the
        // service thread time to post its answer.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
            if (condition.call()) {
                return;
            }
        }
        fail("the app did not get there in time");
    }

    /** The one download that the test asked the system DownloadManager for. */
    static ShadowDownloadManager.ShadowRequest download() {
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request must exist, so a test may start only one download before calling
        // this.
        assertEquals(1, shadowOf(manager).getRequestCount());
        return shadowOf(shadowOf(manager).getRequest(0));
    }

    /** Waits for a dialog to show, and returns its content (a MaterialDialog's title if none). */
    static String dialogText() throws Exception {
        // getLatestDialog can return a dialog already dismissed, so the wait also needs it to be
        // showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dismissed before it is read, so a later dialogText in the same test waits for a new
        // dialog instead of finding this one.
        dialog.dismiss();
        if (dialog instanceof MaterialDialog) {
            MaterialDialog material = (MaterialDialog) dialog;
            // A MaterialDialog with only a title hides its content view, and then the title is the
            // text returned.
            return material.getContentView().getVisibility() == android.view.View.VISIBLE
                    ? material.getContentView().getText().toString() : material.getTitleView().getText().toString();
        }
        // A plain platform dialog keeps its message in android.R.id.message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
