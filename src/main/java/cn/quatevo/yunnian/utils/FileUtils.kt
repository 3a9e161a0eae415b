/*
 * Helpers for files and images: building a multipart upload part, recursively deleting or
 * measuring a directory tree, formatting a byte count, and saving a bitmap or image file to the
 * shared gallery. To save a bitmap, bitmapToFile writes it to a cache file, saveImageToGallery
 * copies that file into the gallery, and the cache file is then deleted. saveImageToGallery
 * reports its outcome as a localized message, not a boolean, so callers pass that message to
 * isSaveSuccessFromResult, which treats anything other than the save_failed string as success.
 */
package cn.quatevo.yunnian.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import cn.quatevo.yunnian.R
import cc.shinichi.library.tool.file.FileUtil
import cc.shinichi.library.tool.image.ImageUtil
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.math.RoundingMode
import java.text.DecimalFormat
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FileUtils {
    companion object {
        /**
         * The builder is returned unbuilt, so callers can add more parts before building.
         */
        fun buildUploadFileRequestBody(file: File, formPartName: String = "file"): MultipartBody.Builder =
            MultipartBody.Builder().apply {
                addFormDataPart(formPartName, file.name, RequestBody.create(MediaType.parse("multipart/form-data"), file))
            }

        fun deleteFiles(dir: File, keyword: String?) {
            try {
                // A null listing ends the call quietly, and any exception during the walk is
                // swallowed, leaving whatever was already deleted.
                val files = dir.listFiles() ?: return
                files.forEach {
                    // Subdirectories are emptied recursively but are not removed themselves.
                    if (it.isDirectory) {
                        deleteFiles(it, keyword)
                    } else {
                        // With a null or empty keyword every file is deleted; otherwise a file
                        // survives only if its name contains the keyword, e.g. keyword "log" keeps
                        // "app.log".
                        if (!keyword.isNullOrEmpty() && it.name.contains(keyword)) {
                            // 文件名包含关键字的文件保留
                        } else {
                            it.delete()
                        }
                    }

                }
            } catch (e: Exception) {
            }
        }

        fun getDirSize(dir: File): Long {
            var dirSize = 0L
            try {
                // Returns 0 for a null listing; if an exception occurs mid-walk, the partial sum
                // gathered so far is returned.
                val lists = dir.listFiles() ?: return dirSize
                lists.forEach {
                    dirSize += if (it.isDirectory) {
                        getDirSize(it)
                    } else {
                        it.length()
                    }
                }
            } catch (e: Exception) {
            }
            return dirSize
        }

        /**
         * 格式化字节容量，返回byte,kb,mb,gb,tb单位
         * //保留两位小数（因为保留的是这样：1.00B，已经在显示上添加了默认数字位，所以后面两个0应该被省略了）
         */
        fun formatSize(byteCount: Long): String {
            val bytes: Double = byteCount.toDouble()
            // FLOOR truncates, so 1048575 bytes shows as 1023.99KB rather than 1024KB.
            val decimalFormat = DecimalFormat("0.##").apply {
                roundingMode = RoundingMode.FLOOR
            }
            // Each threshold is the upper bound of the unit in its branch: below 1024 prints
            // bytes, and below 1024*1024 prints KB; e.g. 1536 bytes falls in the second branch and
            // prints 1.5KB.
            val num = 1024L
            val oneB = num
            val oneKB = num * num
            val oneMB = num * num * num
            val oneG = num * num * num * num
            return when {
                bytes < oneB -> {
                    decimalFormat.format(bytes) + "B"
                }
                bytes < oneKB -> {
                    decimalFormat.format(bytes / oneB) + "KB"
                }
                bytes < oneMB -> {
                    decimalFormat.format(bytes / oneKB) + "MB"
                }
                bytes < oneG -> {
                    decimalFormat.format(bytes / oneMB) + "GB"
                }
                else -> {
                    decimalFormat.format(bytes / oneG) + "TB"
                }
            }
        }

        fun bitmapToFile(filepath: String, bitmap: Bitmap, recycle: Boolean): File {
            val file = File(filepath)
            // The file is written as JPEG at quality 100, and use closes the stream even if
            // compression throws.
            FileOutputStream(file).use { fs ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fs)
            }
            // The bitmap is recycled only after it has been written; callers must not touch it
            // afterwards when recycle is true.
            if (recycle) {
                bitmap.recycle()
            }
            return file
        }

        fun saveBitmapToGallery(context: Context, bitmap: Bitmap, recycle: Boolean): String {
            val tempFile = bitmapToFile("${context.cacheDir}${File.separator}${System.currentTimeMillis()}.jpg", bitmap, recycle)
            val saveResult = saveImageToGallery(context, tempFile)
            // The temporary cache file is deleted whatever the gallery result was.
            tempFile.delete()
            return saveResult
        }

        fun saveImageToGallery(context: Context, resource: File, stringBuilder: StringBuilder? = null): String {
            val result: Result<String> = runCatching {
                val fileName = "yunnian_img_${System.currentTimeMillis()}"
                // The detected image type gives both the extension and the MIME type, e.g. png
                // gives image/png.
                val fileExt = ImageUtil.getImageTypeWithMime(resource.absolutePath)
                val fileNameWithExt = "$fileName.$fileExt"
                // From Android Q the image goes through MediaStore into Pictures/yunnian; older
                // versions copy the file straight into a yunnian folder on external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val resolver = context.contentResolver
                    val contentValues = ContentValues()
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileNameWithExt)
                    contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, fileNameWithExt)
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/$fileExt")
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/yunnian/")
                    val insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    var fos: OutputStream? = null
                    var fis: BufferedInputStream? = null
                    try {
                        fis = BufferedInputStream(FileInputStream(resource.absolutePath))
                        // A null insert Uri or a null output stream becomes an IOException, so it
                        // ends in the save_failed branch.
                        fos = insertUri?.let {
                            resolver.openOutputStream(it)
                        } ?: throw IOException("no gallery entry to write to")
                        fos?.let {
                            val buffer = ByteArray(1024 * 4)
                            var bytes = fis.read(buffer)
                            while (bytes != -1) {
                                it.write(buffer, 0, bytes)
                                bytes = fis.read(buffer)
                            }
                            it.flush()
                        }
                        // On success the destination folder is appended to the optional
                        // stringBuilder and placed in the success message.
                        val msg = "${Environment.DIRECTORY_PICTURES}${File.separator}yunnian"
                        stringBuilder?.append(msg)
                        context.getString(R.string.success, msg)
                    } catch (e: IOException) {
                        context.getString(R.string.save_failed)
                    } finally {
                        // Each stream is closed in its own try, so a failure closing one does not
                        // skip the other.
                        try {
                            fos?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        try {
                            fis?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    val appDir = "${Environment.getExternalStorageDirectory()}${File.separator}yunnian${File.separator}"
                    FileUtil.createFileByDeleteOldFile("${appDir}${fileNameWithExt}")
                    if (FileUtil.copyFile(resource, appDir, fileNameWithExt)) {
                        stringBuilder?.append(appDir)
                        context.getString(R.string.success, appDir)
                    } else {
                        context.getString(R.string.save_failed)
                    }
                }
            }
            // Any exception that escapes the block is also reported as save_failed.
            return if (result.isFailure) {
                context.getString(R.string.save_failed)
            } else {
                result.getOrNull() ?: "save success"
            }
        }

        /**
         * A null result counts as success, because only an exact match with the save_failed string
         * is treated as failure.
         */
        fun isSaveSuccessFromResult(context: Context, result: String?): Boolean {
            return context.getString(R.string.save_failed) != result
        }


    }

}
