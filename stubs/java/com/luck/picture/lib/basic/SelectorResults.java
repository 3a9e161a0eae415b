/*
 * Part of the PictureSelector stand-in (com.luck.picture.lib): hands the chosen items back to the
 * caller. When the request has a compress engine, the chosen images go through it first and each
 * item gets its compressed path (if any) before the result is set.
 */
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class SelectorResults {
    private SelectorResults() {
    }

    static void deliver(final Activity activity, SelectorRequest request, List<LocalMedia> chosen) {
        final ArrayList<LocalMedia> result = new ArrayList<>(chosen);
        ArrayList<Uri> images = new ArrayList<>();
        if (request.compressEngine != null) {
            for (LocalMedia media : result) {
                if (media.getMimeType() != null && media.getMimeType().startsWith("image/")) {
                    images.add(Uri.parse(media.getPath()));
                }
            }
        }
        if (images.isEmpty()) {
            finishOk(activity, result);
            return;
        }
        final Set<String> waiting = new HashSet<>();
        for (Uri uri : images) {
            waiting.add(uri.toString());
        }
        final Handler main = new Handler(Looper.getMainLooper());
        request.compressEngine.onStartCompress(activity, images, (srcPath, resultPath) -> main.post(() -> {
            if (!waiting.remove(srcPath)) {
                return;
            }
            for (LocalMedia media : result) {
                if (media.getPath().equals(srcPath)) {
                    media.setCompressPath(resultPath);
                }
            }
            if (waiting.isEmpty()) {
                finishOk(activity, result);
            }
        }));
    }

    private static void finishOk(Activity activity, ArrayList<LocalMedia> result) {
        if (activity.isFinishing()) {
            return;
        }
        Intent data = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, result);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
