/*
 * Shows a seven-image intro slideshow in an ImageSwitcher, advancing one image per tap on next,
 * with a tap sound over looping music. Each tap requests a small ad. After the last image it opens
 * Funnel and finishes, and the taps that reach the second and fifth images also request a large
 * ad. Back instead closes the screen with a backward ad, and the music follows the lifecycle like
 * the other screens.
 */
package com.solmetra.views;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.solmetra.R;
import com.solmetra.orchestra.Symphony;
import com.solmetra.orchestra.T;

public class Intro extends AppCompatActivity {

    ExoPlayer player;
    MediaPlayer tapSound;
    int[] drawables =
            {R.drawable.intro1, R.drawable.intro2,
                    R.drawable.intro3, R.drawable.intro4,
                    R.drawable.intro5, R.drawable.intro6,
                    R.drawable.intro7};
    int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro);
        T.hideSystemUI(this);
        ImageView next = findViewById(R.id.next);
        ImageSwitcher background = findViewById(R.id.intro);
        // The factory supplies the ImageViews the switcher alternates between during the fade.
        background.setFactory(() -> new ImageView(getApplicationContext()));
        background.setInAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in));
        background.setOutAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out));
        tapSound = MediaPlayer.create(Intro.this, R.raw.select);
        background.setImageResource(drawables[index]);
        next.setOnClickListener(v -> {
            // Taps after the last image, while Intro is closing, do nothing.
            if (isFinishing()) return;
            Symphony.displaySmallAd(findViewById(R.id.small_space));
            tapSound.start();
            index++;
            // Example: with seven drawables, the seventh tap makes index 7, opens Funnel and
            // finishes instead of reading drawables[7].
            if (index == drawables.length) {
                startActivity(new Intent(getApplicationContext(), Funnel.class));
                finish();
            }
            else background.setImageResource(drawables[index]);
            // Checked after the increment, so the first tap (index 1, image two) and the fourth
            // tap (index 4, image five) request a large ad with no intent. The closing tap has
            // index 7 and requests none.
            if (index == 1 || index == 4) Symphony.displayLargeAd(this, null);
         });
        player = new ExoPlayer.Builder(this).build();
        MediaItem mediaItem = MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.babies));
        player.setMediaItem(mediaItem);
        player.setRepeatMode(ExoPlayer.REPEAT_MODE_ONE);
        player.prepare();
        player.play();
        Symphony.displaySmallAd(findViewById(R.id.small_space));
        Symphony.displayForwardAd(this);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the intro without reaching Funnel and still requests a backward ad.
        super.onBackPressed();
        Symphony.displayBackwardAd(this);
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
        // Both players come from onCreate and are freed together here.
        player.stop();
        player.release();
        tapSound.release();
    }
}
