/*
 * Settings screen that hosts a preference fragment built from settings_preferences, with a back
 * button that plays the select sound. The fragment wires three preferences. Privacy opens the
 * "privacy" value under "settings" and is made visible only when that value is non-empty. Rate
 * opens the Play Store web listing. The gdpr switch shows a toast naming the chosen ad experience.
 * Leaving by Back requests a backward ad.
 */
package com.solmetra.views;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.solmetra.R;
import com.solmetra.orchestra.J;
import com.solmetra.orchestra.Symphony;
import com.solmetra.orchestra.T;

public class Settings extends AppCompatActivity {

    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        T.hideSystemUI(this);
        // Added only on first creation. After recreation the fragment manager restores the
        // existing fragment, so replacing it again would rebuild it.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.settings, new SettingsFragment()).commit();
        var actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        mediaPlayer = MediaPlayer.create(Settings.this, R.raw.select);
        findViewById(R.id.back).setOnClickListener(v -> {
            mediaPlayer.start();
            // Goes through this class's onBackPressed, so the back button also requests the
            // backward ad.
            onBackPressed();
        });
        Symphony.displayForwardAd(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Symphony.displayBackwardAd(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.settings_preferences, rootKey);
            var privacy = findPreference("privacy");
            privacy.setOnPreferenceClickListener(preference -> {
                // An empty value leaves the tap with nothing to open, but it still returns true.
                if (!J.strFromObj("privacy", J.objFromObj("settings", Symphony.config())).isEmpty())
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(J.strFromObj("privacy",
                            J.objFromObj("settings", Symphony.config())))));
                return true;
            });
            // Visibility is changed only when the value is non-empty; otherwise the preference
            // keeps its XML setting.
            if (!J.strFromObj("privacy", J.objFromObj("settings", Symphony.config())).isEmpty())
                privacy.setVisible(true);
            var rate = findPreference("rate");
            rate.setOnPreferenceClickListener(preference -> {
                // Any exception from starting the activity is caught and ignored, so the tap then
                // does nothing.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                            + getContext().getPackageName())));
                } catch (Exception ignored) {
                }
                return true;
            });
            SwitchPreferenceCompat gdpr = findPreference("gdpr");
            gdpr.setOnPreferenceChangeListener((preference, newValue) -> {
                // The toast text is chosen from the new value before it is stored; true gives the
                // personalized message.
                String message = (Boolean) newValue ? "Personalized Ad Experience": "Non-Personalized Ad Experience";
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                // Returning true lets the switch save the new value.
                return true;
            });
        }
    }
}
