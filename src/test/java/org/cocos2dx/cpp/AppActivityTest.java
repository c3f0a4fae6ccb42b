/*
 * Checks how AppActivity wires the ads: its layout is the content view, Chartboost is started and
 * then told each lifecycle step in order, and back presses go to an open ad before they finish the
 * activity.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.belvelia.tools.AdWrapper;
import com.belvelia.tools.GameTestBase;
import com.evnerex.tirtajaya.games.tahu.bulat.attack.R;

import org.junit.Test;

public class AppActivityTest extends GameTestBase {

    @Test
    public void startsChartboostAndHandsItEachLifecycleStep() {
        assertEquals(activity.getContentLayout(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        controller.pause().stop().destroy();
        // Each lifecycle line ends with the activity's toString, as Chartboost logs it.
        String on = " " + activity;
        assertEquals(asList("startWithAppId " + activity.getString(R.string.chartboost_app_id) + " "
                        + activity.getString(R.string.chartboost_app_sig),
                "onCreate" + on, "onStart" + on, "onResume" + on, "onPause" + on, "onStop" + on, "onDestroy" + on),
                logs("Chartboost"));
    }

    @Test
    public void moreAppsAreShownAndBackPressClosesThemBeforeItFinishes() {
        AdWrapper.CacheMoreApps();
        idle();
        AdWrapper.ShowMoreApps();
        assertTrue(logs("Chartboost").contains("showing more apps at Default"));
        // The first press closes the more-apps screen, so AdWrapper reports it handled and the
        // activity keeps running; the second finds nothing open and finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
