/*
 * Provides a generic RecyclerView adapter base built on ViewBinding. The framework's holder
 * creation inflates through the given factory and hands the binding to the subclass's
 * onCreateViewHolder. Binding passes the holder's binding and data[position]. The list given at
 * construction is held by reference and drives the item count, and every mutation helper edits
 * that same list. Most helpers call notifyDataSetChanged, while clear and the NoNotify variants
 * leave refreshing to the caller.
 */
package cn.quatevo.yunnian.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import cn.quatevo.yunnian.base.adapter.viewholders.ViewBindingViewHolder


abstract class RecyclerViewBindingAdapter<T, VB : ViewBinding,  VH : ViewBindingViewHolder<VB>>(
    val context:Context,
    val data:ArrayList<T>,
    val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : RecyclerView.Adapter<VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return onCreateViewHolder(
            inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder.binding, data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    abstract fun onCreateViewHolder(binding: VB): VH

    abstract fun onBindViewHolder(binding: VB,item:T, position: Int)

    fun clear() {
        data.clear()
    }

    fun remove(position: Int) {
        // A negative position or an empty list returns without any change or refresh.
        if (position < 0) {
            return
        }
        if (data.isEmpty()) {
            return
        }
        data.removeAt(position)
        notifyDataSetChanged()
    }


    /**
     * The held list object is kept and only its contents are replaced, so references obtained
     * earlier through getDataList see the new items.
     */
    fun clearAndAddAllData(data: ArrayList<T>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun clearAndAddAllData(data: List<T>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Unlike clear, this also refreshes the RecyclerView.
     */
    fun clearAndNotify(){
        clear()
        notifyDataSetChanged()
    }


    fun appendData(data: List<T>) {
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Without a notify, the adapter stays out of step with its list until the caller triggers a
     * refresh.
     */
    fun appendDataNoNotify(data: List<T>) {
        this.data.addAll(data)
    }

    fun appendData(data: ArrayList<T>) {
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun appendDataNoNotify(data: ArrayList<T>) {
        this.data.addAll(data)
    }

    fun appendData(data:T) {
        this.data.add(data)
        notifyDataSetChanged()
    }

    fun appendData(position:Int,data:T) {
        this.data.add(position,data)
        notifyDataSetChanged()
    }

    fun appendDataNoNotify(data: T) {
        this.data.add(data)
    }
    fun isEmpty(): Boolean {
        return data.isEmpty()
    }

    fun isNotEmpty(): Boolean {
        return !isEmpty()
    }

    @ColorInt
    fun getColor(@ColorRes colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }

    fun getString(@StringRes resId: Int, vararg args: Any): String {
        return context.getString(resId, *args)
    }

    /**
     * Returns the live backing list, not a copy, so edits through it change what the adapter shows
     * after the next notify.
     */
    fun getDataList(): ArrayList<T> {
        return data
    }


}
