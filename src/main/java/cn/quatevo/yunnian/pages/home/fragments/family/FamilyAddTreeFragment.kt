/*
 * Shows a bottom sheet that collects a family tree name and description and hands both to a
 * callback the caller sets. Taps on the close and submit views are debounced with a timestamp
 * stored per view. A tap on the top layout hides the keyboard for the description input. Submit
 * checks the two fields in order and stops at the first blank one with a toast hint. The callback
 * is cleared in onDestroy, so it never fires after that.
 */
package cn.quatevo.yunnian.pages.home.fragments.family

import android.widget.Checkable
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.fragment.BaseBottomSheetDialogFragment
import cn.quatevo.yunnian.databinding.FragmentFamilyAddTreeBinding
import cn.quatevo.yunnian.utils.lastClickTime

class FamilyAddTreeFragment(maxHeight: Int = 0) : BaseBottomSheetDialogFragment<FragmentFamilyAddTreeBinding>(FragmentFamilyAddTreeBinding::inflate,maxHeight) {
    override fun initView() {
    }

    override fun initClick() {
        with(viewBinding){
            closeImage.setOnClickListener {
                // ignore repeated clicks within 1000 ms
                val currentTimeMillis = System.currentTimeMillis()
                // A tap that comes 400 ms after the last accepted one is dropped, and one that
                // comes after 1200 ms passes. A Checkable view skips this gate entirely.
                if (currentTimeMillis - closeImage.lastClickTime > 1000L || closeImage is Checkable) {
                    closeImage.lastClickTime = currentTimeMillis
                    dismiss()
                }
            }
            topLayout.setOnClickListener {
                hideKeyboard(descInput)
            }
            submitText.setOnClickListener {
                // ignore repeated clicks within 1000 ms
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - submitText.lastClickTime > 1000L || submitText is Checkable) {
                    submitText.lastClickTime = currentTimeMillis
                    // The title is read from nameInput and checked first, so when both fields
                    // are blank only the title hint is shown.
                    val title = nameInput.text?.toString()?.trim()?:""
                    if(title.isBlank()){
                        toast(getString(R.string.add_family_tree_name_hint))
                        return@setOnClickListener
                    }
                    val description = descInput.text?.toString()?.trim()?:""
                    if(description.isBlank()){
                        toast(getString(R.string.add_family_tree_desc_hint))
                        return@setOnClickListener
                    }
                    // Both strings arrive trimmed and non-blank. The sheet is not dismissed here,
                    // so it stays open unless the callback closes it.
                    onSubmitClickListener?.invoke(title,description)
                }
            }
        }
    }
    var onSubmitClickListener:((String,String)->Unit)? = null

    override fun onDestroy() {
        super.onDestroy()
        onSubmitClickListener = null
    }
}
