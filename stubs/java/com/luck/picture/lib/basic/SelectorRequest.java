/*
 * Part of the PictureSelector stand-in (com.luck.picture.lib): the request the picker or camera
 * activity serves. It holds engines (objects, not parcelable), so it is handed over in memory, as
 * the library does; the activity reads the latest one when it starts (again after recreation).
 */
package com.luck.picture.lib.basic;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;

final class SelectorRequest {
    int mimeType = SelectMimeType.ofImage();
    int minSelectNum = 1;
    int maxSelectNum = 9;
    int spanCount = 4;
    int selectionMode = SelectModeConfig.MULTIPLE;
    /** Largest file offered, in KB; 0 = no limit. */
    long filterMaxFileSizeKb = 0;
    ImageEngine imageEngine;
    CompressFileEngine compressEngine;

    private static SelectorRequest pending;

    static synchronized void hand(SelectorRequest request) {
        pending = request;
    }

    static synchronized SelectorRequest current() {
        return pending != null ? pending : new SelectorRequest();
    }
}
