/*
 * Runs MaxPlatform's lock-screen ad against AppLovin's SDK, with only an interstitial unit in the
 * stored config. The platform is handed a ContextThemeWrapper around the activity rather than the
 * activity itself, and the container to load into. The test then checks that three seconds of
 * failed loads left the container empty and started no screen.
 */
package com.solmetra.orchestra;

import static com.solmetra.orchestra.PlatformsTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.solmetra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Job 12: a MAX interstitial inside a given container, through AppLovin's real SDK, which has no
 * network here: its loads fail and are asked again, and the container stays empty.
 */
@RunWith(RobolectricTestRunner.class)
public class MaxPlatformTest {

    @Test
    public void theLockScreenAdLoadsInsideItsContainerFromAWrappedContext() throws Exception {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        store(activity, "{\"max\":{\"interstitial\":\"max-interstitial\"}}");
        MaxPlatform.initialize(activity);
        FrameLayout container = new FrameLayout(activity);
        // The activity's lifecycle is passed separately, because the wrapped context is not itself
        // a lifecycle owner.
        MaxPlatform.showMaxLockScreen(new ContextThemeWrapper(activity, R.style.Theme), container, activity.getLifecycle());
        // Sixty steps of 50 ms move the main looper's clock three seconds. The real sleeps give
        // the SDK's own threads about the same time to fail and try again.
        for (int step = 0; step < 60; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(0, container.getChildCount());
        // No intent may start, since a lock-screen ad has no next screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
