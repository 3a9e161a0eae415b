/*
 * Inflates the detail page's ActivityMourningTombBinding from a LayoutInflater, exposed as a
 * function object.
 */
package cn.quatevo.yunnian.pages.mourningtomb

import android.view.LayoutInflater
import cn.quatevo.yunnian.databinding.ActivityMourningTombBinding

/**
 * 墓室详情页 ViewBinding 创建。
 */
internal object MourningTombBindingInflater : (LayoutInflater) -> ActivityMourningTombBinding {

    override fun invoke(layoutInflater: LayoutInflater): ActivityMourningTombBinding {
        return ActivityMourningTombBinding.inflate(layoutInflater)
    }
}
