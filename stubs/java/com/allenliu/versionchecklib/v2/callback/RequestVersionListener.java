// Stands in for versionchecklib's RequestVersionListener: receives the reply of a version request on the main thread.
package com.allenliu.versionchecklib.v2.callback;

import android.support.annotation.Nullable;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {
    /** Gets the reply body; returns what the update dialog shows, or null for no dialog. */
    @Nullable
    UIData onRequestVersionSuccess(String result);

    void onRequestVersionFailure(String message);
}
