/*
 * Checks app start-up end to end under Robolectric with native graphics. After its delay the
 * splash starts MainActivity and finishes. MainActivity is then built from that intent, found to
 * be injected, and shows five dashboard items. The test then renders the window into a 1080×1920
 * bitmap and writes it out as a PNG.
 */
package com.misadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: the splash opens MainActivity, which is injected and shows the dashboard.
 * Also the README's start command: it leaves target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void splashOpensInjectedDashboard() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advances the paused main looper by exactly the splash delay, so the splash's delayed
        // start of the next activity runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.SPLASH_DELAY_MS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Lets queued main-thread work settle before checking injection and the dashboard.
        TestSupport.settle();
        assertTrue(main.injected);
        RecyclerView dashboard = main.findViewById(R.id.dashboard_recycler_view);
        assertEquals(5, dashboard.getAdapter().getItemCount());

        View root = main.getWindow().getDecorView();
        // Measures and lays out at the bitmap's exact size, so the drawn view fills the whole
        // 1080×1920 bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "main.png"))) {
            // PNG is lossless, so the quality of 100 has no effect. Try-with-resources closes the
            // file even if compress fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
