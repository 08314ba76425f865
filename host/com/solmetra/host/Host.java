/*
 * The host's part of running the app under Robolectric, as a device's system would do it: it
 * tells the host's media backend about the app's sounds, brings each screen that the app starts to
 * the front, returns to the screen below when the front one finishes, and lets time run in small
 * real-time steps so that the app's own threads (network, players, ad SDKs) go on beside it.
 */
package com.solmetra.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.solmetra.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

public class Host {

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Each screen brought to the front, in order, with the intent that started it.
     */
    public final List<Intent> shown = new ArrayList<>();
    private final boolean print;

    public Host(boolean print) {
        this.print = print;
        for (int raw : new int[] {R.raw.select, R.raw.theme, R.raw.ambient, R.raw.babies, R.raw.trailer})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.solmetra/" + raw), new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    public <A extends Activity> A launch(Class<A> screen) {
        return screen.cast(bringToFront(new Intent(RuntimeEnvironment.getApplication(), screen)));
    }

    /**
     * The screen at the front, or null when none is left.
     */
    public Activity front() {
        return screens.isEmpty() ? null : screens.peek().get();
    }

    /**
     * Lets the app run for at most the given time of its clock, in 50 ms steps, until the
     * condition holds; true when it did.
     */
    public boolean run(Duration limit, BooleanSupplier until) throws InterruptedException {
        for (long ms = 0; ms <= limit.toMillis(); ms += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            if (until.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        return until.getAsBoolean();
    }

    /**
     * Starts what the app asked for, and drops the finished screens.
     */
    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && app.getPackageName().equals(intent.getComponent().getPackageName()))
                bringToFront(intent);
            else if (print) System.out.println("Opens outside the app: " + intent.getData());
        }
        while (!screens.isEmpty() && screens.peek().get().isFinishing()) {
            screens.pop().pause().stop().destroy();
            if (!screens.isEmpty()) {
                screens.peek().restart().resume();
                if (print) System.out.println("Back to screen: " + screens.peek().get().getClass().getSimpleName());
            }
        }
    }

    private Activity bringToFront(Intent intent) {
        ActivityController<? extends Activity> below = screens.peek();
        if (below != null) below.pause();
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        if (below != null) {
            below.stop();
            if (below.get().isFinishing()) {
                below.destroy();
                screens.remove(below);
            }
        }
        screens.push(controller);
        shown.add(intent);
        if (print) System.out.println("Screen: " + screen.getSimpleName());
        return controller.get();
    }
}
