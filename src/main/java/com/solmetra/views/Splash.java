/*
 * Shows a splash screen with a spinning image while it fetches a remote configuration string,
 * saves it in the "prefs" preferences under "json", then hands off to the next screen. onCreate
 * first makes sure a random "uid" is stored, because the request address embeds it, then builds
 * the address and calls ask(). ask() sends one GET and counts attempts in tries. Success and the
 * final failure both end in init(), which picks Update, Disclaimer or neither and then finishes.
 */
package com.solmetra.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.solmetra.R;
import com.solmetra.orchestra.J;
import com.solmetra.orchestra.Symphony;
import com.solmetra.orchestra.T;

import java.util.UUID;

public class Splash extends AppCompatActivity {

    private TextView retry;
    private String url;
    private int tries = 0;
    private RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);
        T.hideSystemUI(this);

        // The uid is created once and kept, so later launches send the same value in the query.
        String uid  = "uid";
        if (! this.getSharedPreferences("prefs", Context.MODE_PRIVATE).contains(uid))
            this.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString(uid, UUID.randomUUID().toString()).apply();

        ImageView unity   = findViewById(R.id.unity);
        Animation rotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.unity);
        unity.startAnimation(rotate);

        retry   = findViewById(R.id.retry);
        // The query carries the package name and the stored uid; the empty default is not reached
        // because the uid was written just above.
        url     = T.decode("WVVoU01HTklUVFpNZVRsMVdsYzVkRXh1Ykhaa1YwNXdZbTFWZFZwSE9UTmliWGgyV1ZkUmRnPT0")+"?id="+this.getPackageName()+"&uid="+getSharedPreferences("prefs", Context.MODE_PRIVATE).getString(uid, "");
        // Tapping retry calls ask() again, which hides the button until the next failure.
        retry.setOnClickListener(v -> ask());

        // The queue must exist before the first ask(), since ask() adds its request to it.
        queue = Volley.newRequestQueue(Splash.this);
        ask();
    }

    private void ask()
    {
        // tries goes up before the request is sent, so the first failure sees 1.
        tries++;
        retry.setVisibility(View.GONE);

        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            // The raw response body is stored under "json" before init() runs.
            getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("json", response).apply();
            init();

        }, error -> {
            // Failures 1 and 2 offer a retry on the same address, failures 3 and 4 switch to the
            // fallback address and offer a retry, and a fifth failure gives up and calls init().
            if (tries < 3) retry.setVisibility(View.VISIBLE);
            else if (tries < 5)
            {
                // switch to the fallback address after repeated failures
                url = T.decode("WVVoU01HTklUVFpNZVRsNVlWZEdkV0ZYVW5saFdGcHNaRWM1ZEZsWGJIVmpNMUo1V2xkR2RFeHRPWFZNYlZKNVpHazFNR1I1T1hWYVZ6bDBUSGM5UFE9PQ")+getPackageName()+".txt";
                retry.setVisibility(View.VISIBLE);
            }
            else init();
        });
        // Each attempt waits up to 20 seconds; a backoff multiplier of 1 keeps that timeout from
        // growing across Volley's retries.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1));
        queue.add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        queue.stop();
    }

    @Override
    public void onBackPressed()
    {
        // Back presses are ignored while the request is pending.
        return;
    }

    public void init()
    {
        // A non-empty "update" setting wins. Otherwise Disclaimer opens only if Symphony.config() is
        // non-null, and if not, the app just closes.
        String update = J.strFromObj("update", J.objFromObj("settings", Symphony.config()));
        if (! update.isEmpty()) startActivity(new Intent(getApplicationContext(), Update.class));
        else
            if (Symphony.config() != null) startActivity(new Intent(getApplicationContext(), Disclaimer.class));

        // Runs in every branch, so the splash is removed whether or not another screen was opened.
        finish();
    }
}
