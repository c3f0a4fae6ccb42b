/*
 * Starts the game for each Robolectric test as a new process would: static fields of AdWrapper,
 * the ad classes and ShadowAdWrapper are reset, then AppActivity is launched. Tests advance the
 * main Looper with idle() and read logged messages by tag with logs().
 */
package com.belvelia.tools;

import static java.util.Arrays.asList;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.MobileAds;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

// Launches the game as Android does, with the ads' static state of a new process
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void launch() throws Exception {
        // Non-final statics return to their type's default, read as element 0 of a new one-element
        // array (null, 0 or false); final collections such as Chartboost's cache and
        // rewardsReceived are emptied, and other finals are left alone.
        for (Class<?> type : asList(AdWrapper.class, Chartboost.class, MobileAds.class, ShadowAdWrapper.class)) {
            for (Field field : type.getDeclaredFields()) {
                // Needed before get or set, since most of these fields are private.
                field.setAccessible(true);
                if (!Modifier.isStatic(field.getModifiers())) {
                    continue;
                } else if (!Modifier.isFinal(field.getModifiers())) {
                    field.set(null, Array.get(Array.newInstance(field.getType(), 1), 0));
                } else if (field.get(null) instanceof Collection) {
                    ((Collection<?>) field.get(null)).clear();
                }
            }
        }
        // setup() runs create, start and resume, so onCreate's ad initialisation is done before
        // each test body.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    public static void idle() {
        // Runs every task already posted to the main Looper, such as delayed ad loads and caches.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
