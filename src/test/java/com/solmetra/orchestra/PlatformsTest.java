package com.solmetra.orchestra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmetra.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Pangle and Yandex platforms through Symphony's lists, with the SDK stand-ins behind them.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformsTest {

    private Activity activity;

    @Before
    public void setUp() {
        // A new activity for each test, so no ad views carry over between tests.
        activity = Robolectric.setupActivity(Activity.class);
    }

    public static void store(Context context, String json) {
        // Uses commit rather than apply, so the write is finished before the next
        // Symphony.config() call reads it.
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("json", json).commit();
    }

    private void config(String ads, String units) {
        store(activity, "{\"ads\":" + ads + "," + units + "}");
        // Pangle is initialized after each store. The idle then runs what that posted, so each
        // chain meets a ready Pangle.
        PanglePlatform.initialize(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk that appends each TextView's text plus a space. Example: one view showing
     * p-banner gives "p-banner ", so equality also proves no other text view is present.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    private AdSpace space(boolean medium) {
        AdSpace space = new AdSpace(activity);
        if (medium) Symphony.displayMediumAd(space);
        else Symphony.displaySmallAd(space);
        shadowOf(Looper.getMainLooper()).idle();
        return space;
    }

    @Test
    public void pangleFillsEachSlotAndItsSecondKind() {
        config("{\"small\":[2],\"medium\":[2]}", "\"pangle\":{\"app\":\"a\",\"banner\":\"p-banner\",\"mrec\":\"p-mrec\"}");
        assertEquals("p-banner ", texts(space(false)));
        assertEquals("p-mrec ", texts(space(true)));

        // Same slots with native unit keys instead. The small slot now shows the native banner
        // with its call-to-action text, and the medium slot's text sits inside the media view.
        config("{\"small\":[2],\"medium\":[2]}", "\"pangle\":{\"app\":\"a\",\"nativebanner\":\"p-nb\",\"native\":\"p-native\"}");
        AdSpace small = space(false);
        assertTrue(texts(small).startsWith("p-nb "));
        assertEquals("Download", ((TextView) small.findViewById(R.id.pangle_cta)).getText().toString());
        AdSpace medium = space(true);
        assertEquals("p-native ", texts(medium.findViewById(R.id.pangle_media_view)));
    }

    @Test
    public void yandexFillsEachSlot() {
        config("{\"small\":[3],\"medium\":[3]}", "\"yandex\":{\"banner\":\"y-banner\",\"native\":\"y-native\"}");
        assertEquals("y-banner ", texts(space(false)));
        assertEquals("y-native ", texts(space(true)));

        // With only "banner" set, the medium slot still fills, using the banner unit.
        config("{\"medium\":[3]}", "\"yandex\":{\"banner\":\"y-rect\"}");
        assertEquals("y-rect ", texts(space(true)));
    }

    @Test
    public void largeAdsStartTheIntentOnlyOnceDismissed() {
        for (String network : new String[] {"pangle", "yandex"}) {
            // Code 2 picks Pangle and 3 picks Yandex, each as the single network on the large
            // list.
            config("{\"large\":[" + ("pangle".equals(network) ? 2 : 3) + "]}", "\"" + network + "\":{\"app\":\"a\",\"interstitial\":\"i\"}");
            Intent next = new Intent(activity, Activity.class);
            Symphony.displayLargeAd(activity, next);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Before the looper runs, the dialog shows and nothing has started yet. The intent
            // waits for the ad.
            assertNull(shadowOf(activity).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(next, shadowOf(activity).getNextStartedActivity());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void anEmptyUnitIdOrTheInstallerCheckPassesToTheNextNetwork() {
        // AdMob and Meta hold unit ids, but the app was not installed by the store.
        config("{\"small\":[5,6,3,2]}", "\"admob\":{\"banner\":\"a\",\"nativebanner\":\"a\"},\"meta\":{\"banner\":\"m\"},"
                + "\"yandex\":{\"banner\":\"\"},\"pangle\":{\"app\":\"a\",\"banner\":\"p-banner\"}");
        // Codes 5 and 6 pass on, Yandex passes on at its empty unit, and Pangle at position 3
        // finally fills the slot.
        assertEquals("p-banner ", texts(space(false)));
    }
}
