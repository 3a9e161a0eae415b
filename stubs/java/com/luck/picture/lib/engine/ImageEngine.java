/*
 * Stand-in for PictureSelector's ImageEngine (com.luck.picture.lib), which isn't served here: the
 * app's image loader, which the picker stand-in uses for its grid thumbnails.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadGridImage(Context context, String url, ImageView imageView);
}
