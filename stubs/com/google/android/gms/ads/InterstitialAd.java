// Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves: only the members
// the app calls. There is no ad network here, so an ad never loads and isLoaded() stays false.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    /**
     * Drops the listener, which the real class calls back.
     */
    public void setAdListener(AdListener adListener) {
    }
}
