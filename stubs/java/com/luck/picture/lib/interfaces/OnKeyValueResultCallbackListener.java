/*
 * Stand-in for PictureSelector's OnKeyValueResultCallbackListener (com.luck.picture.lib), which
 * isn't served here: one source (its Uri text) and its result path, null when there is none.
 */
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}
