/*
 * Handles a pick in the background dialog by storing the resource and rendering it locally.
 * Nothing is saved until the confirm button is clicked.
 */
package cn.quatevo.yunnian.pages.mourningtomb

import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.HallResourceRspDto

/**
 * 背景图弹窗中的图片被选中后，仅做本地渲染预览。
 *
 * 真正的保存操作由客户点击“确定”时触发。
 */
internal class BackgroundItemSelected(
    private val activity: MourningTombDetailActivity
) : (HallResourceRspDto, Int) -> Unit {

    override fun invoke(hallResourceRspDto: HallResourceRspDto, position: Int) {
        // Keeping the item here is what lets BackgroundConfirmClickListener find a selection to
        // save.
        activity.backgroundItem = hallResourceRspDto
        activity.loadBackground(hallResourceRspDto.url)
    }

}
