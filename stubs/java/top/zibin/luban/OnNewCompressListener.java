/*
 * Stand-in for Luban's OnNewCompressListener (top.zibin.luban), which isn't served here: Luban
 * reports each source on the main thread (compressFile is null for a content Uri left as it is).
 */
package top.zibin.luban;

import java.io.File;

public interface OnNewCompressListener {
    void onStart();

    void onSuccess(String source, File compressFile);

    void onError(String source, Throwable e);
}
