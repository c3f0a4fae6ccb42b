/*
 * Stand-in for the game's native side (cocos2d-x and the game's C++ code, not here): a
 * Robolectric shadow of AdWrapper that implements only its native onCompleteRewardedVideo,
 * recording each reward the game receives.
 */
package com.belvelia.tools;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(AdWrapper.class)
public class ShadowAdWrapper {

    public static final List<Integer> rewardsReceived = new ArrayList<Integer>();

    @Implementation
    protected static void onCompleteRewardedVideo(int amount) {
        rewardsReceived.add(amount);
    }
}
