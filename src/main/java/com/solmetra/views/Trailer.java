/*
 * Plays a bundled video trailer full screen, then opens Menu when playback ends or when the skip
 * button is tapped. onCreate initializes Symphony, binds a new ExoPlayer to the player view,
 * starts playback and shows a small ad. onStart and onStop resume and pause playback as the
 * activity becomes visible or hidden, and onDestroy releases both the ExoPlayer and the
 * click-sound MediaPlayer.
 */
package com.solmetra.views;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.solmetra.R;
import com.solmetra.orchestra.Symphony;
import com.solmetra.orchestra.T;

public class Trailer extends AppCompatActivity {

    private ExoPlayer player;
    private StyledPlayerView playerView;
    private long exitTime = 0;
    private MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trailer);
        T.hideSystemUI(this);
        Symphony.initialize(this);

        playerView  = findViewById(R.id.trailerView);
        player      = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);

        // The video comes from the raw resource, addressed by package name and resource id.
        MediaItem mediaItem = new MediaItem.Builder().setUri(Uri.parse("android.resource://"+getPackageName()+"/"+R.raw.trailer)).build();
        player.setMediaItem(mediaItem);

        // Reaching STATE_ENDED leads to Menu and closes this screen, the same outcome as tapping
        // skip.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state  == ExoPlayer.STATE_ENDED)
                {
                    startActivity(new Intent(getApplicationContext(), Menu.class));
                    finish();
                }
            }
        });

        player.prepare();
        player.play();

        // mp holds the click sound played when skip is tapped.
        mp = MediaPlayer.create(this, R.raw.select);
        ImageView skip = findViewById(R.id.skip);
        skip.setOnClickListener(view -> {
            mp.start();
            startActivity(new Intent(getApplicationContext(), Menu.class));
            finish();
        });

        // A long press toggles the skip button between shown and hidden; returning true consumes
        // the press.
        playerView.setOnLongClickListener(view -> {
            skip.setVisibility(skip.getVisibility() == View.VISIBLE  ? View.GONE : View.VISIBLE);
            return true;
        });

        Symphony.displaySmallAd(findViewById(R.id.small_space));
    }

    @Override
    protected void onStart() {
        super.onStart();
        playerView.onResume();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        playerView.onPause();
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
        mp.release();
    }

    @Override
    public void onBackPressed() {
        // exitTime starts at 0, so the first press always shows the toast. A second press within
        // 2000 ms, for example after 1500 ms, exits.
        if ((System.currentTimeMillis() - exitTime) > 2000){

            Toast.makeText(this, "Press again to exit.", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        }
        else
        {
            finish();
            // Playback stops right away, while the player itself is released later in onDestroy.
            player.stop();
        }
    }
}
