/*
 * Main menu with a background that cross-fades through five images every 15 seconds, looping theme
 * music, and buttons that each play the select sound. Most buttons pass Symphony.displayLargeAd an
 * Intent for New game, Load game or Settings, or a link taken from "links" in the config. Quit
 * swaps the menu for a quit panel whose yes button closes the screen. Back is routed to the quit
 * button. The repeating slideshow task and both players are torn down in onDestroy.
 */
package com.solmetra.views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.solmetra.R;
import com.solmetra.orchestra.J;
import com.solmetra.orchestra.Symphony;
import com.solmetra.orchestra.T;

public class Menu extends AppCompatActivity {

    private long exitTime;
    private CardView menu, quitPanel;
    ImageView volume;
    ExoPlayer player;
    MediaPlayer mediaPlayer;
    /**
     * Kept as a field so onDestroy can cancel the slideshow's pending posts.
     */
    private final Handler handler = new Handler();

    int[] drawables =
            {R.drawable.bg1, R.drawable.bg2,
                    R.drawable.bg3, R.drawable.bg4,
                    R.drawable.bg5};
    int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
        T.hideSystemUI(this);
        menu = findViewById(R.id.menu);
        quitPanel = findViewById(R.id.quitPanel);
        volume = findViewById(R.id.volume);
        ImageSwitcher background = findViewById(R.id.background);
        background.setFactory(() -> new ImageView(getApplicationContext()));
        // Hand-built one-second fades: the outgoing image fades out faster toward the end, and the
        // incoming one fades in fast and then slows.
        Animation outAlpha = new AlphaAnimation(1f, 0f);
        outAlpha.setInterpolator(new AccelerateInterpolator());
        outAlpha.setDuration(1000);
        Animation inAlpha = new AlphaAnimation(0f, 1f);
        inAlpha.setInterpolator(new DecelerateInterpolator());
        inAlpha.setDuration(1000);
        background.setInAnimation(inAlpha);
        background.setOutAnimation(outAlpha);
        background.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menu));
        background.setImageResource(drawables[index]);
        // Self-reposting task: each run shows the next image and schedules itself again in 15 s,
        // wrapping after the fifth image (index 4 to 5 to 0). It repeats until onDestroy removes
        // it.
        handler.postDelayed(new Runnable() {
            public void run() {
                index++;
                if (index == drawables.length) index = 0;
                background.setImageResource(drawables[index]);
                handler.postDelayed(this, 15000);
            }
        }, 15000);
        player = new ExoPlayer.Builder(this).build();
        MediaItem mediaItem = MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.theme));
        player.setMediaItem(mediaItem);
        player.setRepeatMode(ExoPlayer.REPEAT_MODE_ONE);
        player.prepare();
        player.play();
        mediaPlayer = MediaPlayer.create(Menu.this, R.raw.select);
        findViewById(R.id.new_game).setOnClickListener(v -> {
            mediaPlayer.start();
            Symphony.displayLargeAd(this, new Intent(getApplicationContext(), Intro.class));
        });
        findViewById(R.id.load_game).setOnClickListener(v -> {
            mediaPlayer.start();
            Symphony.displayLargeAd(this, new Intent(getApplicationContext(), Loading.class));
        });
        findViewById(R.id.settings).setOnClickListener(v -> {
            mediaPlayer.start();
            Symphony.displayLargeAd(this, new Intent(getApplicationContext(), Settings.class));
        });
        findViewById(R.id.credits).setOnClickListener(v -> {
            mediaPlayer.start();
            var url = J.strFromObj("credits", J.objFromObj("links", Symphony.config()));
            // An empty link gives a null intent instead of an Intent for an empty Uri, so the
            // large ad is still requested with nothing to open.
            var intent = !url.isEmpty() ? new Intent(Intent.ACTION_VIEW, Uri.parse(url)) : null;
            Symphony.displayLargeAd(this, intent);
        });
        findViewById(R.id.quit).setOnClickListener(v -> {
            mediaPlayer.start();
            // The menu and quit panel are swapped by visibility, so exactly one of them shows at a
            // time.
            menu.setVisibility(View.GONE);
            quitPanel.setVisibility(View.VISIBLE);
            Symphony.displaySmallAd(findViewById(R.id.small_space_quit));
        });
        findViewById(R.id.no).setOnClickListener(v -> {
            mediaPlayer.start();
            quitPanel.setVisibility(View.GONE);
            menu.setVisibility(View.VISIBLE);
        });
        // Calls super.onBackPressed directly, because this class's onBackPressed only shows the
        // quit panel again.
        findViewById(R.id.yes).setOnClickListener(v -> { mediaPlayer.start(); super.onBackPressed(); });
        // Same pattern as credits, with the "twitter" key; youtube, merch and poster below differ
        // only in their key.
        findViewById(R.id.twitter).setOnClickListener(v -> {
            mediaPlayer.start();
            var url = J.strFromObj("twitter", J.objFromObj("links", Symphony.config()));
            var intent = !url.isEmpty() ? new Intent(Intent.ACTION_VIEW, Uri.parse(url)) : null;
            Symphony.displayLargeAd(this, intent);
        });
        findViewById(R.id.youtube).setOnClickListener(v -> {
            mediaPlayer.start();
            var url = J.strFromObj("youtube", J.objFromObj("links", Symphony.config()));
            var intent = !url.isEmpty() ? new Intent(Intent.ACTION_VIEW, Uri.parse(url)) : null;
            Symphony.displayLargeAd(this, intent);
        });
        findViewById(R.id.merch).setOnClickListener(v -> {
            mediaPlayer.start();
            var url = J.strFromObj("merch", J.objFromObj("links", Symphony.config()));
            var intent = !url.isEmpty() ? new Intent(Intent.ACTION_VIEW, Uri.parse(url)) : null;
            Symphony.displayLargeAd(this, intent);
        });
        findViewById(R.id.poster).setOnClickListener(v -> {
            mediaPlayer.start();
            var url = J.strFromObj("poster", J.objFromObj("links", Symphony.config()));
            var intent = !url.isEmpty() ? new Intent(Intent.ACTION_VIEW, Uri.parse(url)) : null;
            Symphony.displayLargeAd(this, intent);
        });
        findViewById(R.id.rate).setOnClickListener(v -> {
            mediaPlayer.start();
            // The large ad is requested with no intent, and the store opens right away rather than
            // after the ad.
            Symphony.displayLargeAd(this, null);
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                        + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                        + getPackageName())));
            }
        });
        volume.setOnClickListener(v -> {
            mediaPlayer.start();
            // Any volume above 0 counts as on, so the toggle flips between 0 and 1, and the first
            // tap mutes.
            if (player.getVolume() > 0) {
                player.setVolume(0);
                volume.setImageResource(R.drawable.mute);
            }
            else {
                player.setVolume(1);
                volume.setImageResource(R.drawable.voluble);
            }
        });
        Symphony.displaySmallAd(findViewById(R.id.small_space));
        Symphony.displayForwardAd(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.play();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.stop();
        player.release();
        mediaPlayer.release();
        // A null token removes every pending post, which stops the slideshow from touching
        // destroyed views.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Triggers the quit listener, so Back plays the sound, shows the panel and requests the quit
     * small ad.
     */
    @Override
    public void onBackPressed() { findViewById(R.id.quit).callOnClick(); }
}
