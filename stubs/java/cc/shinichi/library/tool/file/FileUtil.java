/*
 * Stand-in for the image-preview library's FileUtil (cc.shinichi.library, BigImageViewPager),
 * which isn't served here: make a fresh empty target file (deleting an old one, creating its
 * folders) and copy a file into a folder under a name.
 */
package cc.shinichi.library.tool.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtil {
    private FileUtil() {
    }

    public static boolean createFileByDeleteOldFile(String filePath) {
        if (filePath == null || filePath.trim().isEmpty()) {
            return false;
        }
        File file = new File(filePath);
        if (file.exists() && !file.delete()) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** Copies resourceFile to targetPath + fileName (targetPath ends with a separator). */
    public static boolean copyFile(File resourceFile, String targetPath, String fileName) {
        if (resourceFile == null || !resourceFile.isFile() || targetPath == null || targetPath.isEmpty()) {
            return false;
        }
        File dir = new File(targetPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File target = new File(dir, fileName);
        try (InputStream in = new FileInputStream(resourceFile);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
