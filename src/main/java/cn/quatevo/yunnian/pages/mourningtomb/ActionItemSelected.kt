/*
 * Renders the action picked in the dialog list into the activity's preview area. It stores a
 * preview-flagged clone in activity.actionItem, reveals the preview layout with a grow-in
 * animation if it was hidden, and then fills in the icon, title and duration.
 */
package cn.quatevo.yunnian.pages.mourningtomb

import android.view.View
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.MemorialActionRspDto
import com.bumptech.glide.Glide

/**
 * 弹窗内动作列表点击后，将动作渲染到主墓室预览区域。
 */
internal class ActionItemSelected(
    private val activity: MourningTombDetailActivity
) : (MemorialActionRspDto, Int) -> Unit {

    override fun invoke(actionRspDto: MemorialActionRspDto, position: Int) {
        // isPreview is set on the deepClone result, not on actionRspDto itself, so the flag is
        // held only by the object kept in activity.actionItem.
        activity.actionItem = actionRspDto.deepClone()
        activity.actionItem!!.isPreview = true
        // The animation runs only when the layout is GONE, so picking a second action only
        // refreshes its content. With pivotX at 0 the layout widens from its left edge over 500
        // ms.
        if (activity.viewBinding.actionPreviewLayout.visibility == View.GONE) {
            activity.viewBinding.actionPreviewLayout.run {
                visibility = View.VISIBLE
                pivotX = 0f
                scaleX = 0f
                alpha = 0f
            }
            activity.viewBinding.actionPreviewLayout.animate()
                .alpha(1f)
                .scaleX(1f)
                .setDuration(500)
                .start()
        }
        // The icon, title and duration are read from the argument, not from the stored clone.
        Glide.with(activity).load(actionRspDto.iconUrl).into(activity.viewBinding.actionIconImage)
        activity.viewBinding.actionTitleText.text = actionRspDto.actionName
        // durationMin is formatted into the minutes_arg string resource.
        activity.viewBinding.actionDurationText.text =
            activity.getString(R.string.minutes_arg, actionRspDto.durationMin)
    }
}
