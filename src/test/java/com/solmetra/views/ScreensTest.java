/*
 * Launches each screen through Host, with printing off, and drives it by clicks, back presses and
 * the main looper's clock. The constructor stores the config from stubs/ before any screen starts,
 * and tests that need another config store it before launching. Two paths are used. launch with
 * started() reads what a screen asked to open without following it, while host.run lets Host
 * follow started screens and drop finished ones.
 */
package com.solmetra.views;

import static com.solmetra.orchestra.PlatformsTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;

import com.google.android.exoplayer2.ExoPlayer;
import com.solmetra.R;
import com.solmetra.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Jobs 2 to 9: each screen as the app joins it, with the config that the stand-in server serves.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Host host = new Host(false);

    public ScreensTest() throws Exception {
        // The path is relative, so the tests must run from the directory that holds stubs/.
        store(RuntimeEnvironment.getApplication(), Files.readString(Paths.get("stubs/config/com.solmetra.json")));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started(Activity activity) {
        // Each call pops one started intent. A second call gives the next one, or null when none
        // is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Lets the host drop the finished front screen, then checks that its music player let its
     * playback thread end.
     */
    private void assertLeftAndReleased(ExoPlayer player) throws Exception {
        // The thread is read while the screen still exists, before the host destroys it.
        Thread playback = player.getPlaybackLooper().getThread();
        // Duration.ZERO with a condition that is already true makes exactly one pass: idle, then
        // follow, which destroys finishing screens, then return.
        host.run(Duration.ZERO, () -> true);
        // Waits at most five seconds for the thread to end by itself. isAlive then tells whether
        // the release let it go.
        playback.join(5000);
        assertFalse(playback.isAlive());
    }

    private static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        // Compares class names, the form in which an intent's component records its target.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void updateOpensItsLinkAndIgnoresBack() {
        store(RuntimeEnvironment.getApplication(), "{\"settings\":{\"update\":\"https://example.com/update\"}}");
        Update update = host.launch(Update.class);
        update.findViewById(R.id.getItOn).performClick();
        assertEquals(Uri.parse("https://example.com/update"), started(update).getData());
        // Back leaves Update on screen; the app can only move on through its link.
        update.onBackPressed();
        assertFalse(update.isFinishing());
    }

    @Test
    public void disclaimerMovesToTrailerWhenItsAnimationEnds() {
        Disclaimer disclaimer = host.launch(Disclaimer.class);
        // Already finishing, with Trailer requested, straight after launch and without running the
        // looper.
        assertTrue(disclaimer.isFinishing());
        assertOpens(Trailer.class, started(disclaimer));
    }

    @Test
    public void trailerGoesToMenuWhenTheVideoEnds() throws Exception {
        host.launch(Trailer.class);
        // run follows each screen that starts, so the change to Menu shows as the front screen.
        // Sixty seconds of app clock is the most it waits.
        assertTrue(host.run(Duration.ofSeconds(60), () -> host.front() instanceof Menu));
    }

    @Test
    public void trailerSkipsOnLongPressAndLeavesOnTwoBacks() {
        Trailer trailer = host.launch(Trailer.class);
        View skip = trailer.findViewById(R.id.skip);
        assertEquals(View.GONE, skip.getVisibility());
        // A long press on the video shows the hidden skip button. Clicking it opens Menu and
        // finishes Trailer.
        trailer.findViewById(R.id.trailerView).performLongClick();
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        assertOpens(Menu.class, started(trailer));
        assertTrue(trailer.isFinishing());

        Trailer again = host.launch(Trailer.class);
        // The first back only shows the toast; the second back finishes the screen.
        again.onBackPressed();
        assertFalse(again.isFinishing());
        assertEquals("Press again to exit.", ShadowToast.getTextOfLatestToast());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void menuButtonsGoThroughALargeAd() {
        Menu menu = host.launch(Menu.class);
        int[] buttons = {R.id.new_game, R.id.load_game, R.id.settings};
        Class<?>[] screens = {Intro.class, Loading.class, Settings.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // Nothing starts on the click itself, because the large-ad chain holds the intent. The
            // screen starts only once the looper has run the ad's posted work.
            assertNull("the ad shows first", started(menu));
            idle();
            assertEquals(screens[i].getName(), started(menu).getComponent().getClassName());
        }
        int[] links = {R.id.credits, R.id.twitter, R.id.youtube, R.id.merch, R.id.poster};
        String[] names = {"credits", "twitter", "youtube", "merch", "poster"};
        for (int i = 0; i < links.length; i++) {
            menu.findViewById(links[i]).performClick();
            idle();
            assertEquals(Uri.parse("https://example.com/" + names[i]), started(menu).getData());
        }
    }

    @Test
    public void menuWithoutALinkOrAStoreAndItsVolume() {
        store(RuntimeEnvironment.getApplication(), "{\"links\":{\"credits\":\"\"}}");
        Menu menu = host.launch(Menu.class);
        // An empty credits link opens nothing at all.
        menu.findViewById(R.id.credits).performClick();
        idle();
        assertNull(started(menu));

        menu.findViewById(R.id.rate).performClick();
        // Rate first asks for the store app's market: URI.
        assertEquals(Uri.parse("market://details?id=com.solmetra"), started(menu).getData());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.solmetra"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With a browser resolving the web store URL, and checkActivities making starts with no
        // resolving activity throw, the market intent fails. The second click then opens the web
        // URL.
        shadowOf(menu.getApplication()).checkActivities(true);
        menu.findViewById(R.id.rate).performClick();
        assertEquals(web.getData(), started(menu).getData());

        ImageView volume = menu.findViewById(R.id.volume);
        // Each click flips the player's volume between 0 and 1 and swaps the icon with it.
        volume.performClick();
        assertEquals(0f, menu.player.getVolume(), 0f);
        assertEquals(R.drawable.mute, shadowOf(volume.getDrawable()).getCreatedFromResId());
        volume.performClick();
        assertEquals(1f, menu.player.getVolume(), 0f);
        assertEquals(R.drawable.voluble, shadowOf(volume.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void menuFillsItsBackgroundWithEachImageInTurnUntilItLeaves() throws Exception {
        Menu menu = host.launch(Menu.class);
        ImageSwitcher background = menu.findViewById(R.id.background);
        // Six background changes at 15 s each. Each time the shown view must carry
        // drawables[index] and be as tall as the switcher. This holds only because
        // RealViewAnimator lets the switcher's own code choose the shown child.
        for (int change = 0; change < 6; change++) {
            idle();
            ImageView shown = (ImageView) background.getCurrentView();
            assertEquals(menu.drawables[menu.index], shadowOf(shown.getDrawable()).getCreatedFromResId());
            assertEquals(background.getHeight(), shown.getHeight());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        }
        // Yes finishes Menu. After its player is released, another 15 s must leave index
        // unchanged, so the image cycle stopped with the screen.
        menu.findViewById(R.id.yes).performClick();
        assertLeftAndReleased(menu.player);
        int last = menu.index;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(last, menu.index);
    }

    @Test
    public void menuBackOpensTheQuitPanel() {
        Menu menu = host.launch(Menu.class);
        View card = menu.findViewById(R.id.menu), panel = menu.findViewById(R.id.quitPanel);
        menu.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, card.getVisibility());
        // The quit panel gets exactly one small ad in its space.
        assertEquals(1, ((ViewGroup) menu.findViewById(R.id.small_space_quit)).getChildCount());
        menu.findViewById(R.id.no).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, card.getVisibility());
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        // Back, then yes, finishes Menu.
        menu.findViewById(R.id.yes).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void loadingFillsTwoMediumAdsThenOpensIntro() {
        Loading loading = host.launch(Loading.class);
        idle();
        assertEquals(1, ((ViewGroup) loading.findViewById(R.id.medium_space_first)).getChildCount());
        assertEquals(1, ((ViewGroup) loading.findViewById(R.id.medium_space_second)).getChildCount());
        // An ad space is no higher than its maxHeight, whatever its ad asks for.
        ViewGroup space = loading.findViewById(R.id.medium_space_first);
        space.addView(new View(loading), new ViewGroup.LayoutParams(100, 5000));
        space.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The cap is 250 dp converted to pixels, against a 5000 px child. Example: at density 2
        // the space measures 500 px.
        assertEquals(Math.round(250 * loading.getResources().getDisplayMetrics().density), space.getMeasuredHeight());
        // Six seconds of clock reach the timed move to Intro.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertOpens(Intro.class, started(loading));
        assertTrue(loading.isFinishing());
        // A back press after finishing must not throw.
        loading.onBackPressed();
    }

    @Test
    public void introOpensFunnelAfterItsSeventhImage() throws Exception {
        Intro intro = host.launch(Intro.class);
        // Taps one to six only move to the next image and open nothing.
        for (int tap = 1; tap < 7; tap++) {
            intro.findViewById(R.id.next).performClick();
            idle();
            assertNull(started(intro));
        }
        intro.findViewById(R.id.next).performClick();
        assertOpens(Funnel.class, started(intro));
        assertTrue(intro.isFinishing());
        // A second quick tap before Intro closes does nothing more.
        intro.findViewById(R.id.next).performClick();
        assertNull(started(intro));
        // Intro's player must release its playback thread once Intro is dropped.
        assertLeftAndReleased(intro.player);
    }

    @Test
    public void funnelLeavesAfterItsFifthQuestion() throws Exception {
        Funnel funnel = host.launch(Funnel.class);
        TextSwitcher text = funnel.findViewById(R.id.text);
        funnel.findViewById(R.id.next).performClick();
        // The first tap shows the second question, at index 1.
        assertEquals(funnel.questions[1], ((TextView) text.getCurrentView()).getText().toString());
        // Taps two to four keep Funnel open; the fifth finishes it.
        for (int tap = 2; tap <= 4; tap++) funnel.findViewById(R.id.next).performClick();
        assertFalse(funnel.isFinishing());
        funnel.findViewById(R.id.next).performClick();
        assertTrue(funnel.isFinishing());
        // An extra tap after finishing comes before the release check, which must still pass.
        funnel.findViewById(R.id.next).performClick();
        assertLeftAndReleased(funnel.player);
    }

    @Test
    public void settingsShowPrivacyOnlyWithALinkToastOnGdprAndGoBack() {
        Settings settings = host.launch(Settings.class);
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        // The served config has a privacy link, so the preference is visible.
        assertTrue(fragment.findPreference("privacy").isVisible());
        fragment.findPreference("gdpr").performClick();
        assertEquals("Non-Personalized Ad Experience", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());

        // An empty config has no privacy link, so a fresh Settings screen hides the preference.
        store(RuntimeEnvironment.getApplication(), "{}");
        settings = host.launch(Settings.class);
        fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        assertFalse(fragment.findPreference("privacy").isVisible());
    }
}
