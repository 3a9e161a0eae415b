/*
 * Adapts the banner library's adapter to ViewBinding. Each page holder is built by calling the
 * supplied binding factory against the parent. Binding is forwarded to the abstract onBindView,
 * which receives the binding instead of the holder. The data helpers edit the inherited mDatas
 * list and then call notifyDataSetChanged, so a clear followed by an append refreshes once.
 */
package cn.quatevo.yunnian.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.quatevo.yunnian.base.adapter.viewholders.ViewBindingViewHolder

import com.youth.banner.adapter.BannerAdapter

/**
 * ViewBinding适配器
 */
abstract class BannerViewBindingAdapter<T, VB : ViewBinding>(
    data: List<T>,
    private val layoutId: Int,
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BannerAdapter<T, ViewBindingViewHolder<VB>>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<VB> {
        // Passing false leaves the inflated view unattached, so the pager can add it to the parent
        // itself.
        return ViewBindingViewHolder(inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindView(
        holder: ViewBindingViewHolder<VB>,
        data: T,
        position: Int,
        size: Int
    ) {
        onBindView(holder.binding, data, position, size)
    }

    abstract fun onBindView(binding: VB, data: T, position: Int, size: Int)

    fun clearAndAddData(list: List<T>) {
        mDatas.clear()
        appendData(list)
    }

    fun appendData(list: List<T>) {
        mDatas.addAll(list)
        notifyDataSetChanged()
    }


    fun clearAndAddData(data: T) {
        mDatas.clear()
        appendData(data)
    }

    fun appendData(data: T) {
        mDatas.add(data)
        notifyDataSetChanged()
    }
}
