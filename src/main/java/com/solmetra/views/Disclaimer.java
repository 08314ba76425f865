/*
 * Splash screen that plays the disclaimers animation, then opens Trailer and finishes itself. Back
 * is ignored, so the animation always runs to its end before the app moves on.
 */
package com.solmetra.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.solmetra.R;
import com.solmetra.orchestra.T;

public class Disclaimer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disclaimer);
        T.hideSystemUI(this);
        RelativeLayout disclaimer= findViewById(R.id.disclaimers);
        Animation disclaimers = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.disclaimers);
        disclaimer.startAnimation(disclaimers);
        disclaimers.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {  }
            @Override
            public void onAnimationEnd(Animation animation) { startActivity(new Intent(getApplicationContext(), Trailer.class)); finish(); }
            @Override
            public void onAnimationRepeat(Animation animation) {  }
        });
    }

    /**
     * The empty override swallows Back, so the disclaimer cannot be skipped or left early.
     */
    @Override
    public void onBackPressed() { }
}
