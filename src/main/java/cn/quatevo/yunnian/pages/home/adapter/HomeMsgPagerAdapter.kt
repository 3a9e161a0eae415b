/*
 * Feeds single-line messages to a looping, pager-style RecyclerView. With more than one message it
 * reports Int.MAX_VALUE items and maps each adapter position back to a list index by modulo, so
 * scrolling seems endless. With zero or one message it reports the real size. Callers can scroll
 * to startPosition after submitList to begin on the first message, far from either end.
 */
package cn.quatevo.yunnian.pages.home.adapter

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.quatevo.yunnian.bean.common.rsp.MessageRspDto

class HomeMsgPagerAdapter(
    private val textColor: Int,
    private val textSizePx: Float,
) : RecyclerView.Adapter<HomeMsgPagerAdapter.MsgViewHolder>() {

    class MsgViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private val data = arrayListOf<MessageRspDto>()

    override fun getItemCount(): Int {
        return if (data.size > 1) Int.MAX_VALUE else data.size
    }

    /**
     * This is the number of distinct messages, unlike getItemCount, which is inflated for looping.
     */
    val realItemCount get() = data.size

    val startPosition: Int get() {
        if (data.size <= 1) return 0
        val middle = Int.MAX_VALUE / 2
        // Rounds the middle down to a multiple of the list size so the start maps to index 0; for
        // example, with 4 items, 1073741823 - 3 = 1073741820.
        return middle - middle % data.size
    }

    fun getItemByAdapterPosition(position: Int): MessageRspDto? {
        if (data.isEmpty() || position == RecyclerView.NO_POSITION) return null
        // 将多余的position映射到真实数据的索引
        val index = (position % data.size + data.size) % data.size
        return data[index]
    }

    /**
     * 设置数据
     */
    fun submitList(list: List<MessageRspDto>) {
        data.clear()
        data.addAll(list)
        // The whole set is notified because the count may jump between the real size and
        // Int.MAX_VALUE.
        notifyDataSetChanged()
    }

    /**
     * 清除数据
     */
    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MsgViewHolder {
        val textView = TextView(parent.context)
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.isSingleLine = true
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.includeFontPadding = false
        textView.setTextColor(textColor)
        // The size is applied as raw pixels, so the value passed in is not scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
        return MsgViewHolder(textView)
    }

    override fun onBindViewHolder(holder: MsgViewHolder, position: Int) {
        // 使用映射后的实际的索引位置
        holder.textView.text = getItemByAdapterPosition(position)?.content ?: ""
    }
}
