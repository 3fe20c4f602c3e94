/*
 * Checks that MainActivity keeps running on back presses until the "tour" preference is true: the
 * first press leaves it open, and after the flag is committed the next press finishes it.
 */
package com.talnetix.guesstheplayer.game.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void backIsPassedOnOnlyOnceTheTourIsDone() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.getSharedPreferences("guessplayer", 0).edit().putBoolean("tour", true).commit();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
