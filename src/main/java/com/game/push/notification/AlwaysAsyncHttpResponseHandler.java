/*
 * Base for loopj async HTTP response handlers whose callbacks run on the app's main thread,
 * whatever thread creates them.
 */
package com.game.push.notification;

import android.os.Looper;

import com.loopj.android.http.AsyncHttpResponseHandler;

// Made on a worker thread without a Looper: its callbacks always go to the main Looper
public abstract class AlwaysAsyncHttpResponseHandler extends AsyncHttpResponseHandler {

    public AlwaysAsyncHttpResponseHandler() {
        super(Looper.getMainLooper());
    }
}
