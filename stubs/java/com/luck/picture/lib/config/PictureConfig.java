/*
 * Stand-in for PictureSelector's PictureConfig (com.luck.picture.lib), which isn't served here:
 * the result extra under which the picker and the camera hand back the chosen LocalMedia list.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
