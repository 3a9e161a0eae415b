/*
 * Stand-in for PictureSelector's PictureSelectionModel (com.luck.picture.lib.basic), which isn't
 * served here: the picker options the app sets; forResult starts PictureSelectorSupporterActivity
 * through the app's launcher.
 */
package com.luck.picture.lib.basic;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;

public final class PictureSelectionModel {
    private final PictureSelector selector;
    private final SelectorRequest request = new SelectorRequest();

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        request.mimeType = mimeType;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        request.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setMinSelectNum(int min) {
        request.minSelectNum = min;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int max) {
        request.maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel setImageSpanCount(int spanCount) {
        request.spanCount = spanCount;
        return this;
    }

    public PictureSelectionModel setSelectionMode(int selectionMode) {
        request.selectionMode = selectionMode;
        return this;
    }

    /** Accepted for the caller; the stand-in's grid has no preview page. */
    public PictureSelectionModel isPreviewImage(boolean preview) {
        return this;
    }

    /** Accepted for the caller; the stand-in's grid has no animations. */
    public PictureSelectionModel isSelectZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        request.compressEngine = engine;
        return this;
    }

    /** Files larger than this many KB are not offered. */
    public PictureSelectionModel setFilterMaxFileSize(long kb) {
        request.filterMaxFileSizeKb = kb;
        return this;
    }

    public void forResult(ActivityResultLauncher<Intent> launcher) {
        SelectorRequest.hand(request);
        launcher.launch(new Intent(selector.fragment.requireContext(), PictureSelectorSupporterActivity.class));
    }
}
