/*
 * The app's start under Robolectric, its host here (run by the README's start command): it starts
 * the config server stand-in from stubs/, points the config setting at it, launches Splash and lets
 * the app run by itself, printing each screen that comes to the front, until Menu shows or two
 * minutes of the app's clock have passed. No taps, no checks.
 */
package com.solmetra.host;

import com.solmetra.orchestra.T;
import com.solmetra.stubs.ConfigServer;
import com.solmetra.views.Menu;
import com.solmetra.views.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ConfigServer server = new ConfigServer(0, Paths.get("stubs/config"));
        System.setProperty(T.CONFIG_ADDRESS, server.address());
        System.out.println("Config server at " + server.address());
        try {
            Host host = new Host(true);
            host.launch(Splash.class);
            boolean menu = host.run(Duration.ofMinutes(2), () -> host.front() instanceof Menu || host.front() == null);
            System.out.println(menu && host.front() != null ? "Menu shows: the start is done." : "The app stopped before Menu.");
        } finally {
            server.stop();
        }
    }
}
