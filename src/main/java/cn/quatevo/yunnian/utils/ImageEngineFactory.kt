package cn.quatevo.yunnian.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine

/**
 * Image loader handed to PictureSelector: its grid thumbnails load through Glide.
 */
object ImageEngineFactory {

    fun createImageEngine(): ImageEngine = object : ImageEngine {
        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }
    }
}
