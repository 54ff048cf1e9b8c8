/*
 * Shows a disclaimer screen with a fixed title and two actions: the back arrow closes it, and the
 * takedown button builds an e-mail intent from GlobalConstants.Common values and hands it to the
 * system chooser. Font wrapping and transitions follow the same pattern as the full-screen viewer.
 */
package com.solnenor.knightcoder.avengershdwallpapers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.solnenor.knightcoder.avengershdwallpapers.utils.GlobalConstants;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows the disclaimer and lets an image's owner request its takedown by e-mail.
 */
public class Activity_DislaimerSimple extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dislaimer_simple);
        // Opening animation pair here; onPause plays the reverse pair as the screen is left.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        initViews();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onPause() {
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        super.onPause();
    }

    private void initViews() {
        ((TextView) findViewById(R.id.tvTitle)).setText(getString(R.string.disclaimer));
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_DislaimerSimple.this.finish();
            }
        });
        findViewById(R.id.btnRequestTakedown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendTakedownRequest();
            }
        });
    }

    private void sendTakedownRequest() {
        // ACTION_SEND with a MIME type lets any app that accepts that type, not only mail apps,
        // appear in the chooser.
        Intent in = new Intent(Intent.ACTION_SEND);
        in.setType(GlobalConstants.Common.EMAIL_TYPE);
        // EXTRA_EMAIL takes an array of addresses, so the single address is wrapped in a
        // one-element array.
        in.putExtra(Intent.EXTRA_EMAIL, new String[]{GlobalConstants.Common.EMAIL});
        in.putExtra(Intent.EXTRA_SUBJECT, GlobalConstants.Common.EMAIL_SUBJECT);
        // Wrapping in a chooser makes the user pick an app each time instead of a remembered
        // default.
        startActivity(Intent.createChooser(in, getString(R.string.send_email)));
    }
}
