/*
 * Stand-in for PictureSelector (com.luck.picture.lib.basic, io.github.lucksiege:pictureselector),
 * which isn't served here. create(fragment).openGallery(mime) builds a picker request over the
 * device's media (MediaStore, in PictureSelectorSupporterActivity); openCamera(mime) takes a photo
 * or video with the system camera (PictureSelectorTransparentActivity). Both hand the chosen items
 * back as a LocalMedia list in the activity result; obtainSelectorList reads it.
 */
package com.luck.picture.lib.basic;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public final class PictureSelector {
    final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(this, selectMimeType);
    }

    public PictureSelectionCameraModel openCamera(int selectMimeType) {
        return new PictureSelectionCameraModel(this, selectMimeType);
    }

    public static ArrayList<LocalMedia> obtainSelectorList(Intent data) {
        if (data == null) {
            return new ArrayList<>();
        }
        ArrayList<LocalMedia> list = data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return list != null ? list : new ArrayList<>();
    }
}
