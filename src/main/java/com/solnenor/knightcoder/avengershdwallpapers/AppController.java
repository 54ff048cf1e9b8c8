/*
 * Application object that sets Calligraphy's default font before any activity is created, and
 * holds the single interstitial ad that callers load and show through it.
 */
package com.solnenor.knightcoder.avengershdwallpapers;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Application class: sets the default font and holds the app-wide interstitial ad.
 */
public class AppController extends Application {

    /**
     * Null until requestNewInterstitial runs, and isAdLoaded and displayLoadedAd dereference it,
     * so that call must come first.
     */
    public InterstitialAd mInterstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/DejaVuSans.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
    }

    public void requestNewInterstitial() {
        // Each call replaces the previous ad with a fresh one and starts its load.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_details_footre));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean isAdLoaded() {
        return mInterstitialAd.isLoaded();
    }

    public void displayLoadedAd() {
        mInterstitialAd.show();
    }
}
