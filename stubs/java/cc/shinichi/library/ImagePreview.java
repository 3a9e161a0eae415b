/*
 * Stand-in for BigImageViewer's ImagePreview (cc.shinichi.library), which isn't served here: a
 * builder for one full-screen image (ImagePreviewActivity) with its close gestures.
 */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cc.shinichi.library.view.ImagePreviewActivity;

public class ImagePreview {
    public enum LoadStrategy { Default, AlwaysOrigin, AlwaysThumb, NetworkAuto, Auto }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private String image;
    private boolean enableClickClose = true;
    private boolean enableDragClose = false;
    private boolean enableUpDragClose = false;
    private boolean showDownButton = true;
    private LoadStrategy loadStrategy = LoadStrategy.Default;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enable) {
        this.enableClickClose = enable;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enable) {
        this.enableDragClose = enable;
        return this;
    }

    public ImagePreview setEnableUpDragClose(boolean enable) {
        this.enableUpDragClose = enable;
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        this.showDownButton = show;
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy strategy) {
        this.loadStrategy = strategy;
        return this;
    }

    public void start() {
        if (context == null || image == null || image.isEmpty()) return;
        Intent intent = new Intent(context, ImagePreviewActivity.class)
                .putExtra(ImagePreviewActivity.EXTRA_URL, image)
                .putExtra(ImagePreviewActivity.EXTRA_CLICK_CLOSE, enableClickClose)
                .putExtra(ImagePreviewActivity.EXTRA_DRAG_CLOSE, enableDragClose)
                .putExtra(ImagePreviewActivity.EXTRA_UP_DRAG_CLOSE, enableUpDragClose)
                .putExtra(ImagePreviewActivity.EXTRA_SHOW_DOWNLOAD, showDownButton)
                .putExtra(ImagePreviewActivity.EXTRA_STRATEGY, loadStrategy.name());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // One preview per build, as the library resets its settings after start.
        context = null;
        image = null;
    }
}
