/*
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc:android-pdf-viewer), which isn't
 * served here; a plain renderer stand-in. fromFile/fromUri give a Configurator; load() reads the
 * document itself: a file that begins with "%PDF-" loads, with its page count taken from its page
 * objects (/Type /Page), reported through onLoad and onPageChange; anything else goes to onError.
 * Each page is drawn as a plain page, a white sheet (A4 proportions, fitted by the FitPolicy, with
 * `spacing` dp around it) with its page number; page content is not rendered. A vertical swipe
 * (when enabled) turns the page and reports it through onPageChange. No zoom, so double-tap does
 * nothing.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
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
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private interface Source {
        InputStream open() throws IOException;
    }

    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page\\b");
    /** Width over height of the sheet drawn for each page (A4). */
    private static final float PAGE_RATIO = 210f / 297f;

    private final GestureDetector gestureDetector;
    private final Paint paint = new Paint();
    private Configurator config;
    private int pageCount;
    private int currentPage;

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
        return new Configurator(() -> new FileInputStream(file));
    }

    public Configurator fromUri(final Uri uri) {
        return new Configurator(() -> {
            InputStream in = getContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new FileNotFoundException(uri.toString());
            }
            return in;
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

        /** Accepted for the caller; plain pages have no annotations to draw. */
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

        /** Accepted for the caller; a plain page can't fail to draw. */
        public Configurator onPageError(OnPageErrorListener listener) {
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }

    private void load(Configurator configurator) {
        config = configurator;
        pageCount = 0;
        paint.setAntiAlias(configurator.antialiasing);
        try (InputStream in = configurator.source.open()) {
            pageCount = countPages(in);
        } catch (Throwable e) {
            invalidate();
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

    private static int countPages(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("not a PDF document");
        }
        int pages = 0;
        Matcher matcher = PAGE_OBJECT.matcher(text);
        while (matcher.find()) {
            pages++;
        }
        if (pages == 0) {
            throw new IOException("no pages in the document");
        }
        return pages;
    }

    private void showPage(int page) {
        if (pageCount == 0 || page < 0 || page >= pageCount || page == currentPage) {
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount == 0) {
            return;
        }
        float gap = config.spacingDp * getResources().getDisplayMetrics().density;
        float availableWidth = getWidth() - 2 * gap;
        float availableHeight = getHeight() - 2 * gap;
        if (availableWidth <= 0 || availableHeight <= 0) {
            return;
        }
        float width;
        switch (config.fitPolicy) {
            case HEIGHT:
                width = availableHeight * PAGE_RATIO;
                break;
            case BOTH:
                width = Math.min(availableWidth, availableHeight * PAGE_RATIO);
                break;
            default:
                width = availableWidth;
        }
        float height = width / PAGE_RATIO;
        float left = (getWidth() - width) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, gap, left + width, gap + height, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(width / 8f);
        canvas.drawText((currentPage + 1) + " / " + pageCount, left + width / 2f, gap + height / 2f, paint);
    }
}
