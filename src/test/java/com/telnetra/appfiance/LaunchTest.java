/*
 * Checks where the splash screen leads. launch() builds LogoView, advances the main looper by 1.6
 * seconds and returns the next activity the application started. Without an ad that is
 * MainActivity. With one, a first MainActivity run fetches the ad settings into the "config"
 * preferences, the next launch opens HTADView showing the saved picture, and five more seconds
 * lead on to MainActivity.
 */
package com.telnetra.appfiance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.telnetra.appfiance.ygy.activitys.HTADView;
import com.telnetra.appfiance.ygy.activitys.LogoView;
import com.telnetra.appfiance.ygy.activitys.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * getNextStartedActivity removes the intent it returns from the queue, so each call to
     * launch() sees only what was started after earlier reads.
     */
    private Intent launch() {
        Robolectric.buildActivity(LogoView.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void splashOpensMainWithoutAd() {
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void downloadedAdShowsOnTheNextStartThenMainAfterFiveSeconds() throws Exception {
        Bitmap picture = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // A 3x2 solid red PNG saved as ht_ad in MarketServer's data folder; the assertions below
        // compare the screen's bitmap against exactly this size and colour.
        try (FileOutputStream out = new FileOutputStream(new File(MarketServer.data(), "ht_ad"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MarketServer.write("setAppLaunch", "{\"version\":\"8\",\"android_show\":\"1\",\"android_url\":\"http://app.marketinfo.example/ht_ad.png\"}");
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The settings are saved in the background, so await runs the main looper until version
        // "8" appears, for at most ten seconds.
        MarketServer.await(() -> "8".equals(first.getSharedPreferences("config", 0).getString("ht_ad_version", null)));
        Intent ad = launch();
        assertEquals(HTADView.class.getName(), ad.getComponent().getClassName());
        HTADView view = Robolectric.buildActivity(HTADView.class, ad).setup().get();
        Bitmap shown = ((BitmapDrawable) view.findViewById(R.id.htad).getBackground()).getBitmap();
        // Size and colour are joined into one string so a failure shows both; the expected text is
        // "3x2 -65536", and pixel (2, 1) is the bottom-right corner.
        assertEquals("3x2 " + Color.RED, shown.getWidth() + "x" + shown.getHeight() + " " + shown.getPixel(2, 1));
        // Advances past the ad screen's five seconds so it starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
