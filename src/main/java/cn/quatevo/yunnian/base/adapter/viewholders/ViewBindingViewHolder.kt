/*
 * Holds any view binding for RecyclerView, using its root as the item view.
 */
package cn.quatevo.yunnian.base.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewBindingViewHolder<V : ViewBinding>(val binding: V) :
    RecyclerView.ViewHolder(binding.root)
