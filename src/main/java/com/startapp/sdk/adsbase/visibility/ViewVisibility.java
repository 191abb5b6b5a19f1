/*
 * Decides whether a view is shown and whether its on-screen area covers at least a given
 * percentage of its full size.
 */
package com.startapp.sdk.adsbase.visibility;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;

public final class ViewVisibility {

    public static boolean isVisible(@Nullable View view, int threshold) {
        Rect rect = new Rect();
        // Compares in long without dividing, so big views cannot overflow int.
        return view != null && view.isShown() && view.getGlobalVisibleRect(rect)
                && (long) rect.width() * rect.height() * 100 >= (long) view.getWidth() * view.getHeight() * threshold;
    }
}
