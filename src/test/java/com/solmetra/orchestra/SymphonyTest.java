/*
 * Checks Symphony's config read, the large chain handing on and ending, the forward and backward
 * switches, and AppOpen's open ad. All runs use one activity per test. The stored config is the
 * only input. The main looper is stepped task by task where the test needs to see a state between
 * posted tasks.
 */
package com.solmetra.orchestra;

import static com.solmetra.orchestra.PlatformsTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SymphonyTest {

    /**
     * The controller is kept so the open-ad test can drive stop and restart by hand. setup takes
     * the activity through create, start and resume.
     */
    private final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    private final Activity activity = controller.get();

    @Test
    public void theStoredConfigIsReadOrNull() {
        // A fresh test has stored nothing yet, so the read gives null.
        assertNull(Symphony.config());
        store(activity, "{\"links\":");
        assertNull(Symphony.config());
        store(activity, "{\"links\":{\"credits\":\"c\"}}");
        assertEquals("c", J.strFromObj("credits", J.objFromObj("links", Symphony.config())));
    }

    @Test
    public void theLargeAdChainHandsOnUntilOneShowsOrTheListIsUsedUp() {
        // 4 is no network; Meta and AdMob fail the installer check; Yandex has no unit: Pangle shows.
        store(activity, "{\"ads\":{\"large\":[4,6,5,3,2]},\"meta\":{\"interstitial\":\"m\"},\"admob\":{\"interstitial\":\"a\"},"
                + "\"pangle\":{\"app\":\"a\",\"interstitial\":\"p\"}}");
        PanglePlatform.initialize(activity);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = new Intent(activity, Activity.class);
        Symphony.displayLargeAd(activity, next);
        // Running a single posted task proves the chain has reached Pangle's ad, which still holds
        // the intent. Only draining the queue lets the intent start.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNull("the ad is showing", shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(next, shadowOf(activity).getNextStartedActivity());

        // A used-up list closes the loading dialog and starts the intent at once; a null one nothing.
        store(activity, "{\"ads\":{\"large\":[6]}}");
        // The dialog is shown first, so its closing proves the one-network list ran out at
        // position 1.
        T.initDialog(activity);
        Symphony.displayLargeAd(activity, next);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(next, shadowOf(activity).getNextStartedActivity());
        // A null intent ends the chain too, but starts nothing.
        Symphony.displayLargeAd(activity, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void forwardAndBackwardAdsFollowTheirSwitches() {
        // With no intent the ad's only trace is that the chain's end closes the loading dialog.
        store(activity, "{\"ads\":{\"forward\":true,\"backward\":false}}");
        T.initDialog(activity);
        // "backward" is false, so nothing runs and the dialog stays open.
        Symphony.displayBackwardAd(activity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Symphony.displayForwardAd(activity);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        store(activity, "{\"ads\":{\"backward\":true}}");
        T.initDialog(activity);
        // "forward" is missing and reads as false.
        Symphony.displayForwardAd(activity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Symphony.displayBackwardAd(activity);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anOpenAdShowsOnReturningToTheForegroundUnlessOneIsShowing() {
        store(activity, "{\"ads\":{\"open\":[3,2]},\"pangle\":{\"app\":\"a\",\"open\":\"o\"}}");
        Symphony.initialize(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // Pause, stop and restart drop AppOpen's started count to 0 and lift it back to 1. This is
        // the return to the foreground that shows an open ad.
        controller.pause().stop().restart();
        boolean shown = false;
        // Tasks run one at a time so the flag is sampled while the ad is up. A single idle() would
        // only see it after it was cleared again.
        while (!shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            shown |= Symphony.AppOpen.isShowingOpenAd;
        }
        assertTrue(shown);
        assertFalse(Symphony.AppOpen.isShowingOpenAd);

        // With the flag forced on, the next return must skip the ad. Because nothing clears the
        // flag, it is still true afterwards.
        Symphony.AppOpen.isShowingOpenAd = true;
        controller.stop().restart();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no second open ad was run", Symphony.AppOpen.isShowingOpenAd);
        // Reset by hand, since the static outlives this test.
        Symphony.AppOpen.isShowingOpenAd = false;
    }
}
