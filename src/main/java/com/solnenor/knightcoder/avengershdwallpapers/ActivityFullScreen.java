/*
 * Shows a wallpaper whose URL and title arrive as intent extras: initViews sets the title, wires
 * the back and set-wallpaper buttons and has Picasso load the URL into the image view, hiding the
 * progress bar once the image arrives. setWallpaper later reads the bitmap back out of that same
 * view, so the view's drawable is the only state linking loading and setting. Every outcome of
 * setting is reported through showToast.
 */
package com.solnenor.knightcoder.avengershdwallpapers;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.solnenor.knightcoder.avengershdwallpapers.utils.GlobalConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows one wallpaper full screen and sets it as the device wallpaper.
 */
public class ActivityFullScreen extends AppCompatActivity {

    /**
     * Holds the downloaded image; setWallpaper takes its bitmap from here, so nothing can be set
     * until Picasso has filled it.
     */
    private ImageView ivFullImage;
    /**
     * Visible while the image loads; only the load's success callback hides it.
     */
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        // Plays the opening animation pair as the screen appears; onPause plays the reverse pair
        // when the screen is left.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        initViews();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with Calligraphy so the default font configured in AppController
        // applies to this screen's text.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onPause() {
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        super.onPause();
    }

    private void initViews() {
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra(GlobalConstants.IntentVar.TITLE));
        ivFullImage = findViewById(R.id.ivFullImage);
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityFullScreen.this.finish();
            }
        });
        findViewById(R.id.btnSetWallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setWallpaper();
            }
        });
        // Picasso loads asynchronously and calls back on the main thread; the view stays empty
        // until success.
        Picasso.with(this)
                .load(getIntent().getStringExtra(GlobalConstants.IntentVar.IMAGE_URL))
                .into(ivFullImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    /**
     * Writes the loaded image to Common.DIRECTORY/Common.FILE_NAME on external storage and sets it
     * as the device wallpaper. Without a loaded image nothing is written or set.
     */
    private void setWallpaper() {
        Drawable drawable = ivFullImage.getDrawable();
        // The instanceof test also rejects null: before the load finishes, or after it fails, the
        // view has no drawable, so the user gets the failure toast.
        if (!(drawable instanceof BitmapDrawable)) {
            showToast(R.string.wallpaper_failed);
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Common.DIRECTORY is concatenated straight onto the storage root's path, with no
        // separator added between them.
        File directory = new File(Environment.getExternalStorageDirectory() + GlobalConstants.Common.DIRECTORY);
        // The result of mkdirs is not checked; if the folder cannot be made, opening the file
        // below throws FileNotFoundException, an IOException, and lands in the catch.
        directory.mkdirs();
        // Opening the file and setBitmap can throw; try-with-resources closes the stream either
        // way, and any throw shows the failure toast instead of the success one.
        try (FileOutputStream out = new FileOutputStream(new File(directory, GlobalConstants.Common.FILE_NAME))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // The in-memory bitmap is set, not the JPEG just written, so the wallpaper keeps full
            // quality whatever the file holds.
            WallpaperManager.getInstance(this).setBitmap(bitmap);
            showToast(R.string.wallpaper_set);
        } catch (IOException e) {
            showToast(R.string.wallpaper_failed);
        }
    }

    /**
     * Takes a string resource id and resolves it before showing a short toast.
     */
    private void showToast(int message) {
        Toast.makeText(this, getString(message), Toast.LENGTH_SHORT).show();
    }
}
