/*
 * Part of the PictureSelector stand-in (com.luck.picture.lib, not served here): the camera. After
 * the camera permission, it makes a MediaStore entry (DCIM/Camera) and asks the system camera to
 * take a photo (or a video for ofVideo) into it; the shot comes back as one LocalMedia, through the
 * compress engine for a photo. A cancelled shot removes the empty entry and cancels.
 */
package com.luck.picture.lib.basic;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Collections;

public class PictureSelectorTransparentActivity extends ComponentActivity {
    private static final String STATE_OUTPUT = "output";

    private SelectorRequest request;
    private Uri output;

    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    capture();
                } else {
                    cancel();
                }
            });

    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onCaptured);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = SelectorRequest.current();
        if (savedInstanceState != null) {
            output = savedInstanceState.getParcelable(STATE_OUTPUT);
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            capture();
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_OUTPUT, output);
    }

    private boolean isVideo() {
        return request.mimeType == SelectMimeType.ofVideo();
    }

    private void capture() {
        boolean video = isVideo();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME,
                (video ? "VID_" : "IMG_") + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        values.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
        }
        output = getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (output == null) {
            cancel();
            return;
        }
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            cameraLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            discardOutput();
            cancel();
        }
    }

    private void onCaptured(ActivityResult result) {
        if (result.getResultCode() != RESULT_OK || output == null) {
            discardOutput();
            cancel();
            return;
        }
        LocalMedia shot = new LocalMedia();
        shot.setPath(output.toString());
        shot.setMimeType(isVideo() ? "video/mp4" : "image/jpeg");
        SelectorResults.deliver(this, request, Collections.singletonList(shot));
    }

    private void discardOutput() {
        if (output != null) {
            try {
                getContentResolver().delete(output, null, null);
            } catch (RuntimeException ignored) {
            }
            output = null;
        }
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
