/*
 * Checks that a poller keeps reporting a view's state while its callback returns true, and halts
 * on false or stop().
 */
package com.startapp.sdk.adsbase.visibility;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewPollerTest {

    @Test
    public void pollsUntilFalseOrStop() {
        var view = Robolectric.setupActivity(Activity.class).findViewById(android.R.id.content);
        var seen = new ArrayList<Boolean>();
        var poller = new ViewPoller(view, 50, seen::add);
        idle(200);
        // Shifts the view right by 60% of its width so that part of it leaves the visible area.
        view.setTranslationX(view.getWidth() * 0.6f);
        idle(100);
        poller.stop();
        // The callback records the value but returns false, because ArrayList.add returns true, so
        // this poller should report only once.
        new ViewPoller(view, 30, v -> !seen.add(v));
        idle(500);
        assertEquals("[true, true, false, true]", seen.toString());
    }

    private static void idle(long ms) {
        // Advances the simulated main looper so that delayed posts run.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }
}
