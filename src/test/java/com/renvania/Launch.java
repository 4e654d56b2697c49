/*
 * Starts SplashScreen, advances the main looper by its 2 s and starts MainActivity with the intent
 * the splash asked for, so tests see the app as the launcher leaves it.
 */
package com.renvania;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/** Starts the app as the launcher does: SplashScreen, then, after its 2 s, the activity it starts. */
final class Launch {

    static MainActivity throughSplash() {
        // The ad fetch runs at once instead of on a pool thread, so a test knows when it is done.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Passing the splash's intent keeps its extras, such as isFromSplash.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }
}
