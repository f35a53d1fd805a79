// Stand-in for Banner 1.4's ImageLoaderInterface.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Makes the view a banner page is shown in and loads each image into it.
 */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
