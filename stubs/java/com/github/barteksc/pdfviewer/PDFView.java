/*
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc:android-pdf-viewer), which isn't
 * served here. A plain renderer view: fromFile/fromUri give a Configurator; load() opens the
 * document with the platform's android.graphics.pdf.PdfRenderer, reports its page count through
 * onLoad (or the failure through onError) and shows one page at a time, fitted by the FitPolicy,
 * with `spacing` dp around it. A vertical swipe (when enabled) turns the page and reports it
 * through onPageChange; a page that can't be rendered goes to onPageError. No zoom, so double-tap
 * does nothing.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class PDFView extends View {

    private interface Source {
        ParcelFileDescriptor open() throws IOException;
    }

    private final GestureDetector gestureDetector;
    private final Paint paint = new Paint();
    private Configurator config;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private int pageCount;
    private int currentPage;
    private Bitmap pageBitmap;
    private int bitmapPage = -1;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (config == null || !config.swipe || Math.abs(velocityY) < Math.abs(velocityX)) {
                    return false;
                }
                showPage(currentPage + (velocityY < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public Configurator fromFile(final File file) {
        return new Configurator(() -> ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    public Configurator fromUri(final Uri uri) {
        return new Configurator(() -> {
            ParcelFileDescriptor fd = getContext().getContentResolver().openFileDescriptor(uri, "r");
            if (fd == null) {
                throw new FileNotFoundException(uri.toString());
            }
            return fd;
        });
    }

    /** Pages of the loaded document (0 before a document loads). */
    public int getPageCount() {
        return pageCount;
    }

    public class Configurator {
        private final Source source;
        private boolean swipe = true;
        private boolean antialiasing = true;
        private int defaultPage = 0;
        private int spacingDp = 0;
        private FitPolicy fitPolicy = FitPolicy.WIDTH;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;
        private OnPageErrorListener onPageError;

        private Configurator(Source source) {
            this.source = source;
        }

        public Configurator enableSwipe(boolean enable) {
            swipe = enable;
            return this;
        }

        /** Accepted for the caller; this stand-in has no zoom for a double-tap to toggle. */
        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            antialiasing = enable;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator spacing(int dp) {
            spacingDp = dp;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            fitPolicy = policy;
            return this;
        }

        /** Accepted for the caller; with one page shown at a time the spacing is always fixed. */
        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        /** Accepted for the caller; PdfRenderer's display mode always draws annotations. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            onPageError = listener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }

    private void load(Configurator configurator) {
        recycle();
        config = configurator;
        paint.setAntiAlias(configurator.antialiasing);
        paint.setFilterBitmap(configurator.antialiasing);
        try {
            descriptor = configurator.source.open();
            renderer = new PdfRenderer(descriptor);
            pageCount = renderer.getPageCount();
        } catch (Throwable e) {
            recycle();
            if (configurator.onError != null) {
                configurator.onError.onError(e);
            }
            return;
        }
        currentPage = Math.max(0, Math.min(configurator.defaultPage, pageCount - 1));
        if (configurator.onLoad != null) {
            configurator.onLoad.loadComplete(pageCount);
        }
        if (configurator.onPageChange != null) {
            configurator.onPageChange.onPageChanged(currentPage, pageCount);
        }
        invalidate();
    }

    private void showPage(int page) {
        if (renderer == null || page < 0 || page >= pageCount || page == currentPage) {
            return;
        }
        currentPage = page;
        if (config.onPageChange != null) {
            config.onPageChange.onPageChanged(currentPage, pageCount);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bitmapPage = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderer == null || pageCount == 0) {
            return;
        }
        int gap = Math.round(config.spacingDp * getResources().getDisplayMetrics().density);
        int availableWidth = getWidth() - 2 * gap;
        int availableHeight = getHeight() - 2 * gap;
        if (availableWidth <= 0 || availableHeight <= 0) {
            return;
        }
        if (bitmapPage != currentPage) {
            renderPage(availableWidth, availableHeight);
        }
        if (pageBitmap != null) {
            float left = (getWidth() - pageBitmap.getWidth()) / 2f;
            canvas.drawBitmap(pageBitmap, left, gap, paint);
        }
    }

    private void renderPage(int availableWidth, int availableHeight) {
        if (pageBitmap != null) {
            pageBitmap.recycle();
            pageBitmap = null;
        }
        bitmapPage = currentPage;
        try (PdfRenderer.Page page = renderer.openPage(currentPage)) {
            float scaleWidth = availableWidth / (float) page.getWidth();
            float scaleHeight = availableHeight / (float) page.getHeight();
            float scale;
            switch (config.fitPolicy) {
                case HEIGHT:
                    scale = scaleHeight;
                    break;
                case BOTH:
                    scale = Math.min(scaleWidth, scaleHeight);
                    break;
                default:
                    scale = scaleWidth;
            }
            int width = Math.max(1, Math.round(page.getWidth() * scale));
            int height = Math.max(1, Math.round(page.getHeight() * scale));
            pageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            pageBitmap.eraseColor(Color.WHITE);
            page.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        } catch (Throwable e) {
            if (config.onPageError != null) {
                config.onPageError.onPageError(currentPage, e);
            }
        }
    }

    private void recycle() {
        if (renderer != null) {
            try {
                renderer.close();
            } catch (Throwable ignored) {
            }
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
            descriptor = null;
        }
        if (pageBitmap != null) {
            pageBitmap.recycle();
            pageBitmap = null;
        }
        bitmapPage = -1;
        pageCount = 0;
        currentPage = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }
}
