/*
 * Polls a weakly held view's visibility every 100 ms on the main thread, passing each result to a
 * listener until it returns false or stop is called.
 */
package com.startapp.sdk.adsbase.visibility;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Post a simple runnable that validates the view every 100ms.
 */
public final class ViewPoller {

    @NonNull
    private final WeakReference<View> viewRef;
    @NonNull
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int threshold;

    public interface UpdateListener {

        /**
         * Invoked periodically
         *
         * @return {@code true} to continue monitoring, {@code false} otherwise.
         */
        boolean onUpdate(boolean isVisible);
    }

    public ViewPoller(@NonNull View view, int threshold, @NonNull UpdateListener listener) {
        this.viewRef = new WeakReference<>(view);
        this.threshold = threshold;
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The runnable reposts itself only on true, so false ends polling; a collected
                // view reaches the check as null.
                if (listener.onUpdate(ViewVisibility.isVisible(viewRef.get(), threshold))) {
                    handler.postDelayed(this, 100);
                }
            }

        }, 100);
    }

    public void stop() {
        // A null token removes every pending post on this handler, including the next scheduled
        // poll.
        handler.removeCallbacksAndMessages(null);
    }
}
