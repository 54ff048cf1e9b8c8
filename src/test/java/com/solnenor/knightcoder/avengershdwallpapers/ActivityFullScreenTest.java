/*
 * Robolectric tests of the full-screen viewer against a real local HTTP server, so Picasso
 * performs an actual download. Each test starts the activity with a URL on that server, waits for
 * the image view to fill when it needs the bitmap, then clicks and checks the title, toast, saved
 * file and the wallpaper recorded on WallpaperManager's shadow.
 */
package com.solnenor.knightcoder.avengershdwallpapers;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnenor.knightcoder.avengershdwallpapers.utils.GlobalConstants;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityFullScreenTest {

    private HttpServer server;

    /** Serves a 40x30 PNG at /wallpaper.png on 127.0.0.1; any other path is 404. */
    @Before
    public void serveImage() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        final byte[] body = png.toByteArray();
        // Port 0 lets the system choose a free port; start reads the chosen one back from
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/wallpaper.png");
            // A length of -1 means no response body, which is how unknown paths get their empty
            // 404.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Builds the intent the list screen sends, pointing at the given path on the local server, and
     * runs the activity through resume.
     */
    private ActivityFullScreen start(String path) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ActivityFullScreen.class);
        in.putExtra(GlobalConstants.IntentVar.IMAGE_URL, "http://127.0.0.1:" + server.getAddress().getPort() + path);
        in.putExtra(GlobalConstants.IntentVar.TITLE, "Thor");
        return Robolectric.buildActivity(ActivityFullScreen.class, in).setup().get();
    }

    /**
     * Picasso fills the view off the test thread, so this blocks until a drawable appears and then
     * returns its bitmap.
     */
    private static Bitmap loadedImage(ActivityFullScreen screen) throws InterruptedException {
        final ImageView image = screen.findViewById(R.id.ivFullImage);
        TestSupport.waitFor(() -> image.getDrawable() != null);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void showsTheImageAndTitleAndBackCloses() throws InterruptedException {
        ActivityFullScreen screen = start("/wallpaper.png");
        assertEquals("Thor", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        // 40 is the width of the PNG the server encodes, so the shown bitmap is the downloaded
        // one.
        assertEquals(40, loadedImage(screen).getWidth());
        screen.findViewById(R.id.ivBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void setsTheLoadedImageAsWallpaper() throws InterruptedException {
        ActivityFullScreen screen = start("/wallpaper.png");
        // Waits for the load first; clicking earlier would find no drawable and take the failure
        // path.
        loadedImage(screen);
        screen.findViewById(R.id.btnSetWallpaper).performClick();
        assertEquals(screen.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
        File file = new File(Environment.getExternalStorageDirectory() + GlobalConstants.Common.DIRECTORY,
                GlobalConstants.Common.FILE_NAME);
        // Decodes the saved JPEG back; height 30 shows the whole image was written.
        assertEquals(30, BitmapFactory.decodeFile(file.getPath()).getHeight());
        // FLAG_SYSTEM reads back what setBitmap stored on the shadow; both sizes must match the
        // served 40x30 image.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(40, wallpaper.getWidth());
        assertEquals(30, wallpaper.getHeight());
    }

    @Test
    public void failedImageSetsNoWallpaper() {
        // The 404 leaves the view without a drawable, so the click can come at once and still
        // takes the failure path.
        ActivityFullScreen screen = start("/missing.png");
        screen.findViewById(R.id.btnSetWallpaper).performClick();
        assertEquals(screen.getString(R.string.wallpaper_failed), ShadowToast.getTextOfLatestToast());
        // No bitmap recorded proves setBitmap was never reached.
        assertNull(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
