/*
 * Stand-in for PictureSelector's PictureSelectionCameraModel (com.luck.picture.lib.basic), which
 * isn't served here: forResultActivity starts PictureSelectorTransparentActivity (system camera)
 * through the app's launcher.
 */
package com.luck.picture.lib.basic;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.luck.picture.lib.engine.CompressFileEngine;

public final class PictureSelectionCameraModel {
    private final PictureSelector selector;
    private final SelectorRequest request = new SelectorRequest();

    PictureSelectionCameraModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        request.mimeType = mimeType;
    }

    public PictureSelectionCameraModel setCompressEngine(CompressFileEngine engine) {
        request.compressEngine = engine;
        return this;
    }

    public void forResultActivity(ActivityResultLauncher<Intent> launcher) {
        SelectorRequest.hand(request);
        launcher.launch(new Intent(selector.fragment.requireContext(), PictureSelectorTransparentActivity.class));
    }
}
