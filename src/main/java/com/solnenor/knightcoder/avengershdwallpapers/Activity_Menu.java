/*
 * Shows the character menu once runtime permissions are granted and routes each tap to the next
 * screen. onCreate asks for storage and wallpaper permissions, and the image views are loaded and
 * wired only when onRequestPermissionsResult reports all three granted; any denial shows a toast
 * and closes the activity. A character tap checks the network and opens Activity_ImagesList with
 * that character's type extra, and the disclaimer text opens the disclaimer screen. Back press
 * shows the interstitial held by the AppController application object and finishes once the ad is
 * closed.
 */
package com.solnenor.knightcoder.avengershdwallpapers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.solnenor.knightcoder.avengershdwallpapers.utils.AppRate;
import com.solnenor.knightcoder.avengershdwallpapers.utils.GlobalConstants;
import com.solnenor.knightcoder.avengershdwallpapers.utils.Utility;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.SET_WALLPAPER;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Menu Activity having characters of Avengers
 */
public class Activity_Menu extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code given to requestPermissions and matched in onRequestPermissionsResult; results
     * arriving under any other code fall through the switch untouched.
     */
    public static final int RequestPermissionCode = 1;

    private InterstitialAd interstitialAd;
    private AppController admobApp;
    private Handler mHandler;
    private Runnable displayAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__menu);
        // Entry animation pair; onPause applies the mirrored pair on the way out.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        //Runtime permission
        EnableRuntimePermission();
        //admob
        admobApp = (AppController) getApplication();
        // Starts loading the application-level interstitial early so it has a chance to be ready
        // by the time onBackPressed checks isAdLoaded.
        admobApp.requestNewInterstitial();

        // Handler bound to the main looper, and a runnable that hops to the UI thread before
        // calling showInterstitial.
        this.mHandler = new Handler(Looper.getMainLooper());
        this.displayAd = new Runnable() {
            @Override
            public void run() {
                Activity_Menu.this.runOnUiThread(new Runnable() {
                    public void run() {
                        Activity_Menu.this.showInterstitial();
                    }
                });
            }
        };
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before setContentView inflates anything, lets Calligraphy apply its fonts
        // to every view in the layout.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void displayAdd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_details_footre));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the ad only once loading has finished; otherwise the call does nothing.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String PermissionsList[], int[] results) {
        switch (requestCode) {
            case RequestPermissionCode:
                // Android delivers an empty array when the permission dialog is interrupted, and
                // in that case neither branch runs, so the views stay unwired and the activity
                // stays open.
                if (results.length > 0) {
                    // Indices follow the array order in EnableRuntimePermission: 0 write storage,
                    // 1 read storage, 2 set wallpaper.
                    boolean WriteExternalStorage = results[0] == PackageManager.PERMISSION_GRANTED;
                    boolean ReadExternalStorage = results[1] == PackageManager.PERMISSION_GRANTED;
                    boolean WallpaperPermission = results[2] == PackageManager.PERMISSION_GRANTED;
                    if (WallpaperPermission && ReadExternalStorage && WriteExternalStorage) {
                        // Images and click listeners are set up only on this path, so until all
                        // three permissions are granted the menu does not respond to taps.
                        initViews();
                    } else {
                        Toast.makeText(this, getString(R.string.all_permission_required), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
                break;
        }
    }

    private void initViews() {
        TextView tvDisclaimer = findViewById(R.id.tvDisclaimer);
        ImageView ivIronMan = findViewById(R.id.ivIronMan);
        ImageView ivThor = findViewById(R.id.ivThor);
        ImageView ivCaptainAmerica = findViewById(R.id.ivCaptainAmerica);
        ImageView ivBlackWidow = findViewById(R.id.ivBlackWidow);
        ImageView ivSpiderMan = findViewById(R.id.ivSpiderMan);
        ImageView ivHulk = findViewById(R.id.ivHulk);

        loadImage(R.drawable.captian_menu, ivCaptainAmerica);
        loadImage(R.drawable.thor1_menu, ivThor);
        loadImage(R.drawable.iron_menu, ivIronMan);
        loadImage(R.drawable.black_menu, ivBlackWidow);
        loadImage(R.drawable.spiderman_menu, ivSpiderMan);
        loadImage(R.drawable.hulk_menu, ivHulk);

        ivIronMan.setOnClickListener(this);
        ivThor.setOnClickListener(this);
        ivCaptainAmerica.setOnClickListener(this);
        ivBlackWidow.setOnClickListener(this);
        ivSpiderMan.setOnClickListener(this);
        ivHulk.setOnClickListener(this);
        tvDisclaimer.setOnClickListener(this);
        // Reached on every successful grant callback, after the listeners are attached.
        AppRate.app_launched(this);
    }

    public void EnableRuntimePermission() {
        // The order of this array fixes the result indices read in onRequestPermissionsResult, so
        // reordering it requires changing those indices too.
        ActivityCompat.requestPermissions(Activity_Menu.this,
                new String[]
                        {
                                WRITE_EXTERNAL_STORAGE,
                                READ_EXTERNAL_STORAGE,
                                SET_WALLPAPER
                        }, RequestPermissionCode);
    }

    private void loadImage(int drawable, ImageView imageView) {
        // fit() waits until the view is measured and resizes the drawable to its bounds;
        // centerCrop then fills the view and trims the overflow.
        Picasso.with(this).load(drawable).fit().centerCrop()
                .into(imageView);
    }

    @Override
    public void onClick(View v) {
        // Every branch checks connectivity first, so nothing opens offline; each character id maps
        // to one IntentVar constant, for example ivHulk sends "hulk".
        switch (v.getId()) {
            case R.id.ivBlackWidow:
                if (Utility.isNetworkAvailable(this)) {
                    navigateToNextActivity(GlobalConstants.IntentVar.BLACK_WIDOW);
                } else {
                    showNetworkToast();
                }
                break;
            case R.id.ivCaptainAmerica:
                if (Utility.isNetworkAvailable(this)) {
                    navigateToNextActivity(GlobalConstants.IntentVar.CAPTAIN_AMERICA);
                } else {
                    showNetworkToast();
                }
                break;
            case R.id.ivHulk:
                if (Utility.isNetworkAvailable(this)) {
                    navigateToNextActivity(GlobalConstants.IntentVar.HULK);
                } else {
                    showNetworkToast();
                }
                break;
            case R.id.ivIronMan:
                if (Utility.isNetworkAvailable(this)) {
                    navigateToNextActivity(GlobalConstants.IntentVar.IRON_MAN);
                } else {
                    showNetworkToast();
                }
                break;
            case R.id.ivSpiderMan:
                if (Utility.isNetworkAvailable(this)) {
                    navigateToNextActivity(GlobalConstants.IntentVar.SPIDER_MAN);
                } else {
                    showNetworkToast();
                }
                break;
            case R.id.ivThor:
                if (Utility.isNetworkAvailable(this)) {
                    navigateToNextActivity(GlobalConstants.IntentVar.THOR);
                } else {
                    showNetworkToast();
                }
                break;
            case R.id.tvDisclaimer:
                if (Utility.isNetworkAvailable(this)) {
                    Intent in = new Intent(this, Activity_DislaimerSimple.class);
                    startActivity(in);
                } else {
                    showNetworkToast();
                }
                break;

        }
    }

    private void navigateToNextActivity(String type) {
        // The chosen character travels under the TYPE key, where the list screen can read it.
        Intent in = new Intent(getApplicationContext(), Activity_ImagesList.class);
        in.putExtra(GlobalConstants.IntentVar.TYPE, type);
        startActivity(in);
    }

    private void showNetworkToast() {
        Toast.makeText(this, getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // With an ad ready, the activity finishes when the ad's close callback fires rather than
        // right away; with no ad ready, it finishes at once.
        if (admobApp.isAdLoaded()) {
            admobApp.displayLoadedAd();
            admobApp.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Activity_Menu.this.finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors the open transition set in onCreate.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

}
