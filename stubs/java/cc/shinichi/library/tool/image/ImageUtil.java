/*
 * Stand-in for the image-preview library's ImageUtil (cc.shinichi.library, BigImageViewPager),
 * which isn't served here: the image type of a file ("jpeg", "png", "gif", "webp", ...) read from
 * its header, or from its name when the header says nothing.
 */
package cc.shinichi.library.tool.image;

import android.graphics.BitmapFactory;

import java.util.Locale;

public final class ImageUtil {
    private ImageUtil() {
    }

    public static String getImageTypeWithMime(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mime = options.outMimeType;
        if (mime != null && mime.startsWith("image/")) {
            return mime.substring("image/".length()).toLowerCase(Locale.ROOT);
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        if (dot > slash && dot < path.length() - 1) {
            String ext = path.substring(dot + 1).toLowerCase(Locale.ROOT);
            return "jpg".equals(ext) ? "jpeg" : ext;
        }
        return "jpeg";
    }
}
