package com.telnetra.appfiance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telnetra.appfiance.ygy.activitys.HTADView;
import com.telnetra.appfiance.ygy.activitys.LogoView;
import com.telnetra.appfiance.ygy.activitys.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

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
    public void splashOpensAdThenMainAfterFiveSeconds() {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putString("ht_ad_android_show", "1").commit();
        Intent ad = launch();
        assertEquals(HTADView.class.getName(), ad.getComponent().getClassName());
        Robolectric.buildActivity(HTADView.class, ad).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
