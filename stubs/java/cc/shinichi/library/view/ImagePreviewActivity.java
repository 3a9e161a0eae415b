/*
 * Stand-in for BigImageViewer's preview screen (cc.shinichi.library), which isn't served here: a
 * black full-screen ImageView showing the url (loaded with Glide), closed by a tap and/or a vertical
 * drag as ImagePreview was told.
 */
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImagePreviewActivity extends Activity {
    public static final String EXTRA_URL = "image_preview_url";
    public static final String EXTRA_CLICK_CLOSE = "image_preview_click_close";
    public static final String EXTRA_DRAG_CLOSE = "image_preview_drag_close";
    public static final String EXTRA_UP_DRAG_CLOSE = "image_preview_up_drag_close";
    public static final String EXTRA_SHOW_DOWNLOAD = "image_preview_show_download";
    public static final String EXTRA_STRATEGY = "image_preview_strategy";

    private ImageView imageView;
    private float downY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        String url = getIntent().getStringExtra(EXTRA_URL);
        Glide.with(this).load(url).into(imageView);
        boolean clickClose = getIntent().getBooleanExtra(EXTRA_CLICK_CLOSE, true);
        boolean dragDown = getIntent().getBooleanExtra(EXTRA_DRAG_CLOSE, false);
        boolean dragUp = getIntent().getBooleanExtra(EXTRA_UP_DRAG_CLOSE, false);
        if (clickClose) imageView.setOnClickListener(v -> finish());
        if (dragDown || dragUp) {
            imageView.setOnTouchListener((v, ev) -> {
                switch (ev.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = ev.getRawY();
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        imageView.setTranslationY(ev.getRawY() - downY);
                        return false;
                    case MotionEvent.ACTION_UP:
                        float dy = ev.getRawY() - downY;
                        imageView.setTranslationY(0);
                        if ((dragDown && dy > v.getHeight() / 5f) || (dragUp && -dy > v.getHeight() / 5f)) {
                            finish();
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            });
        }
    }

    public ImageView getImageView() {
        return imageView;
    }
}
