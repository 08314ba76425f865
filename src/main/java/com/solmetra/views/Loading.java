/*
 * Loading screen that animates the background, fills two medium ad spaces and requests a forward
 * ad, then after six seconds opens Intro and finishes. Back is ignored, so the timer is the only
 * way forward.
 */
package com.solmetra.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.solmetra.R;
import com.solmetra.orchestra.AdSpace;
import com.solmetra.orchestra.Symphony;
import com.solmetra.orchestra.T;

public class Loading extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading);
        T.hideSystemUI(this);
        View background = findViewById(R.id.ground);
        background.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menu));
        AdSpace firstSpace = findViewById(R.id.medium_space_first);
        Symphony.displayMediumAd(firstSpace);
        AdSpace secondSpace = findViewById(R.id.medium_space_second);
        Symphony.displayMediumAd(secondSpace);
        Symphony.displayForwardAd(this);
        // Runs 6000 ms later on the thread that runs onCreate, because the Handler is built there
        // with no explicit Looper.
        new Handler().postDelayed(() -> { startActivity(new Intent(getApplicationContext(),
                Intro.class)); finish(); }, 6000);
    }

    @Override
    public void onBackPressed() {  }
}
