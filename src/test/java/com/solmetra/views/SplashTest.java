/*
 * Robolectric tests that launch Splash against a ConfigServer serving files from a folder, whose
 * address reaches the app through the system property named by T.CONFIG_ADDRESS. Each test calls
 * serve before launching, and tearDown stops the server and clears the property. Every wait is
 * host.run with a 60-second limit, and its result is asserted true.
 */
package com.solmetra.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.solmetra.R;
import com.solmetra.host.Host;
import com.solmetra.orchestra.T;
import com.solmetra.stubs.ConfigServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Job 1: Splash against the config server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Set only by serve, so each test must call serve before tearDown runs.
     */
    private ConfigServer server;
    private final Host host = new Host(false);
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);

    private void serve(Path folder) throws Exception {
        server = new ConfigServer(0, folder);
        System.setProperty(T.CONFIG_ADDRESS, server.address());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(T.CONFIG_ADDRESS);
    }

    @Test
    public void keepsOneUidStoresTheConfigAndOpensDisclaimer() throws Exception {
        serve(Paths.get("stubs/config"));
        host.launch(Splash.class);
        // Index 1 is the second intent shown, the one after Splash's own launch.
        assertTrue(host.run(Duration.ofSeconds(60), () -> host.shown.size() >= 2));
        assertEquals(Disclaimer.class.getName(), host.shown.get(1).getComponent().getClassName());
        assertEquals(Files.readString(Paths.get("stubs/config/com.solmetra.json")), prefs.getString("json", null));

        // The second launch must send the same uid stored by the first, so both requests are
        // equal.
        host.launch(Splash.class);
        assertTrue(host.run(Duration.ofSeconds(60), () -> server.requests.size() == 2));
        assertEquals("/?id=com.solmetra&uid=" + prefs.getString("uid", null), server.requests.get(0));
        assertEquals(server.requests.get(0), server.requests.get(1));
    }

    @Test
    public void retriesThenAsksTheFallbackThenGoesOnWithoutAConfig() throws Exception {
        serve(Files.createTempDirectory("no-config"));
        View retry = host.launch(Splash.class).findViewById(R.id.retry);
        // Trace: failures 1 to 3 follow config requests 0 to 2, and failure 4 follows the first
        // fallback request at index 3.
        for (int failure = 1; failure <= 4; failure++) {
            assertTrue(host.run(Duration.ofSeconds(60), () -> retry.getVisibility() == View.VISIBLE));
            assertEquals(failure, server.requests.size());
            retry.performClick();
            assertEquals(View.GONE, retry.getVisibility());
        }
        // The fourth click's request (index 4) also fails, and Splash then goes on with no front
        // activity and no stored json.
        assertTrue(host.run(Duration.ofSeconds(60), () -> host.front() == null));
        assertEquals(5, server.requests.size());
        assertTrue(server.requests.get(2).startsWith("/?id=com.solmetra&uid="));
        assertEquals("/com.solmetra.txt", server.requests.get(3));
        assertEquals("/com.solmetra.txt", server.requests.get(4));
        assertFalse(prefs.contains("json"));
    }

    @Test
    public void anUpdateSettingOpensUpdate() throws Exception {
        Path folder = Files.createTempDirectory("update");
        // A config holding only an update setting, which sends Splash to Update.
        Files.writeString(folder.resolve("com.solmetra.json"), "{\"settings\":{\"update\":\"https://example.com/update\"}}");
        serve(folder);
        host.launch(Splash.class);
        assertTrue(host.run(Duration.ofSeconds(60), () -> host.front() instanceof Update));
    }
}
