/*
 * Steps through a fixed list of questions in a TextSwitcher, one per tap on next, over looping
 * ambient music from ExoPlayer, with a select sound on each tap. Each tap also requests a small ad
 * and a large ad with no follow-up intent. The tap after the last question calls onBackPressed,
 * which closes the screen and requests a backward ad. The music follows the lifecycle: paused in
 * onPause, resumed in onResume, and stopped and released with the tap sound in onDestroy.
 */
package com.solmetra.views;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.solmetra.R;
import com.solmetra.orchestra.Symphony;
import com.solmetra.orchestra.T;

public class Funnel extends AppCompatActivity {

    CardView next;
    ExoPlayer player;
    MediaPlayer mediaPlayer;
    String[] questions =
            {"Have you read the instructions and tutorial for the game?",
                    "Do you have a compatible device to play the game?",
                    "Do you have the latest version of the game installed?",
                    "Do you want to enable push notifications for in-game events?",
                    "Are you ready to begin playing the game?"};
    /**
     * Index in questions of the text on screen. Reaching questions.length means every question has
     * been shown.
     */
    int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.funnel);
        T.hideSystemUI(this);
        next = findViewById(R.id.next);
        TextSwitcher textSwitcher = findViewById(R.id.text);
        textSwitcher.setInAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                android.R.anim.fade_in));
        textSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                android.R.anim.fade_out));
        View background = findViewById(R.id.ground);
        background.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menu));
        mediaPlayer = MediaPlayer.create(Funnel.this, R.raw.select);
        // setCurrentText shows the first question without running the fade animations.
        textSwitcher.setCurrentText(questions[index]);
        next.setOnClickListener(v -> {
            // Taps after the last question, while Funnel is closing, do nothing.
            if (isFinishing()) return;
            Symphony.displaySmallAd(findViewById(R.id.small_space));
            Symphony.displayLargeAd(this, null);
            mediaPlayer.start();
            index++;
            // Example: with five questions, the fifth tap makes index 5 and closes the screen
            // rather than reading questions[5].
            if (index == questions.length) onBackPressed();
            else textSwitcher.setCurrentText(questions[index]);
        });
        player = new ExoPlayer.Builder(this).build();
        MediaItem mediaItem = MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.ambient));
        player.setMediaItem(mediaItem);
        // REPEAT_MODE_ONE loops the single track for as long as the screen is open.
        player.setRepeatMode(ExoPlayer.REPEAT_MODE_ONE);
        player.prepare();
        player.play();
        Symphony.displaySmallAd(findViewById(R.id.small_space));
        Symphony.displayForwardAd(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so both the last-question tap and the system Back button
        // request the backward ad.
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
        // Both players are created in onCreate and must not be used after these releases.
        player.stop();
        player.release();
        mediaPlayer.release();
    }
}
