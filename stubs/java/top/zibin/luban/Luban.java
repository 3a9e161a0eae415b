/*
 * Stand-in for Luban (top.zibin.luban, the image compressor PictureSelector's users pair with it),
 * which isn't served here. Real work, simpler rule: each source (file path, File or content Uri)
 * that the filter lets through and that is larger than ignoreBy KB is decoded with a power-of-two
 * sample size so its long side is at most 1280 px, then re-encoded as JPEG (quality 60) into the
 * target dir under the name the rename listener gives. Runs on a background thread; the listener
 * hears each source on the main thread. A source left as it is comes back as its own File (paths)
 * or null (content Uris).
 */
package top.zibin.luban;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hands each loaded source to a cached thread pool and posts onStart, then onSuccess or onError,
 * to the main thread. Unlike Luban, which works through the sources one after another, several
 * sources run here at once, so their results may come back out of load order. The decoded bitmap
 * is also written as it is, without the EXIF-based rotation Luban gives JPEGs.
 */
public final class Luban {

    private static final int MAX_LONG_SIDE = 1280;
    private static final int JPEG_QUALITY = 60;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<Object> sources = new ArrayList<>();
        private int ignoreByKb = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnRenameListener renameListener;
        private OnNewCompressListener compressListener;

        private Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public <T> Builder load(List<T> list) {
            for (T item : list) {
                if (!(item instanceof String) && !(item instanceof File) && !(item instanceof Uri)) {
                    throw new IllegalArgumentException("Luban loads String paths, Files or Uris, not " + item);
                }
                sources.add(item);
            }
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            ignoreByKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder filter(CompressionPredicate compressionPredicate) {
            predicate = compressionPredicate;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            renameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnNewCompressListener listener) {
            compressListener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            for (final Object source : sources) {
                final String text = source instanceof File ? ((File) source).getAbsolutePath() : source.toString();
                if (compressListener != null) {
                    main.post(compressListener::onStart);
                }
                EXECUTOR.execute(() -> {
                    try {
                        final File result = compress(source, text);
                        if (compressListener != null) {
                            main.post(() -> compressListener.onSuccess(text, result));
                        }
                    } catch (final Throwable e) {
                        if (compressListener != null) {
                            main.post(() -> compressListener.onError(text, e));
                        }
                    }
                });
            }
        }

        private File compress(Object source, String text) throws IOException {
            File original = source instanceof Uri ? null
                    : source instanceof File ? (File) source : new File((String) source);
            if (original != null && !original.exists()) {
                throw new FileNotFoundException(text);
            }
            boolean wanted = predicate == null || predicate.apply(text);
            if (!wanted || length(source, original) <= ignoreByKb * 1024L) {
                return original;
            }

            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = open(source, original)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("Not an image: " + text);
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_LONG_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = open(source, original)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                throw new IOException("Can't decode " + text);
            }

            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("Can't create " + dir);
            }
            String name = renameListener != null
                    ? renameListener.rename(original != null ? original.getAbsolutePath() : displayName((Uri) source))
                    : "luban_" + System.currentTimeMillis() + ".jpg";
            File target = new File(dir, name);
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }

        private InputStream open(Object source, File original) throws IOException {
            if (original != null) {
                return new FileInputStream(original);
            }
            InputStream in = context.getContentResolver().openInputStream((Uri) source);
            if (in == null) {
                throw new FileNotFoundException(source.toString());
            }
            return in;
        }

        private long length(Object source, File original) throws IOException {
            if (original != null) {
                return original.length();
            }
            try (Cursor cursor = context.getContentResolver().query((Uri) source,
                    new String[] {OpenableColumns.SIZE}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getLong(0);
                }
            }
            long total = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = open(source, null)) {
                int bytesRead;
                while ((bytesRead = in.read(buffer)) != -1) {
                    total += bytesRead;
                }
            }
            return total;
        }

        private String displayName(Uri uri) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException ignored) {
            }
            String last = uri.getLastPathSegment();
            return (last != null ? last : "image") + ".jpg";
        }
    }
}
