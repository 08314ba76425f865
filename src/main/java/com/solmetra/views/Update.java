/*
 * Shows an update screen whose button opens the "update" value from the "settings" object of
 * Symphony.config() through ACTION_VIEW. Back presses are ignored.
 */
package com.solmetra.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.solmetra.R;
import com.solmetra.orchestra.J;
import com.solmetra.orchestra.Symphony;
import com.solmetra.orchestra.T;

public class Update extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.update);
        T.hideSystemUI(this);

        ImageView getItOn = findViewById(R.id.getItOn);
        // The address is read at tap time rather than in onCreate.
        getItOn.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(J.strFromObj("update", J.objFromObj("settings", Symphony.config()))))));
    }

    @Override
    public void onBackPressed()
    {
        return;
    }
}
