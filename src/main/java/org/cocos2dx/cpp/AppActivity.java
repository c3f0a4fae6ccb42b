/*
 * Hosts the game in a single activity whose whole content view is a new FrameLayout, keeps the
 * latest instance reachable through getInstance(), and passes every lifecycle step and back press
 * on to AdWrapper.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.belvelia.tools.AdWrapper;

public class AppActivity extends Activity {

    private static AppActivity instance;

    // Where the game's view sits and ads are added
    private FrameLayout contentLayout;

    public static AppActivity getInstance() {
        return instance;
    }

    public FrameLayout getContentLayout() {
        return contentLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the ads start, and replaced by each later onCreate; getInstance() returns
        // null until the first one and is not cleared on destroy.
        instance = this;
        contentLayout = new FrameLayout(this);
        setContentView(contentLayout);
        AdWrapper.InitChartboost();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdWrapper.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdWrapper.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdWrapper.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdWrapper.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdWrapper.onDestroy(this);
    }

    @Override
    public void onBackPressed() {
        // When AdWrapper answers true, as it does after closing an open ad, the activity stays
        // open.
        if (!AdWrapper.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
