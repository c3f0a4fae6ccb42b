package com.game.push.notification;

import android.os.Looper;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Made on a worker thread without a Looper: hands its callbacks to the main Looper,
 * so that they always arrive asynchronously.
 */
public abstract class AlwaysAsyncHttpResponseHandler extends AsyncHttpResponseHandler {

    public AlwaysAsyncHttpResponseHandler() {
        super(Looper.getMainLooper());
    }
}
