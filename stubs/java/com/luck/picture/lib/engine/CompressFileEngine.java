/*
 * Stand-in for PictureSelector's CompressFileEngine (com.luck.picture.lib), which isn't served here:
 * the app compresses the chosen images and reports each source with its compressed path (null =
 * keep the original) through the listener.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

public interface CompressFileEngine {
    void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call);
}
