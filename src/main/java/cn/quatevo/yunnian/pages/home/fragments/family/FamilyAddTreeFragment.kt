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
            iconImage.setOnClickListener {
                // ignore repeated clicks within 1000 ms
                val currentTimeMillis = System.currentTimeMillis()
                // A Checkable view skips the 1000 ms check, so every tap on it passes.
                if (currentTimeMillis - iconImage.lastClickTime > 1000L || iconImage is Checkable) {
                    iconImage.lastClickTime = currentTimeMillis
                    dismiss()
                }
            }
            layout.setOnClickListener {
                hideKeyboard(firstInput)
            }
            titleText.setOnClickListener {
                // ignore repeated clicks within 1000 ms
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - titleText.lastClickTime > 1000L || titleText is Checkable) {
                    titleText.lastClickTime = currentTimeMillis
                    // The title is read from secondInput and checked first, so when both fields
                    // are blank only the title hint is shown.
                    val title = secondInput.text?.toString()?.trim()?:""
                    if(title.isBlank()){
                        toast(getString(R.string.add_family_tree_name_hint))
                        return@setOnClickListener
                    }
                    val description = firstInput.text?.toString()?.trim()?:""
                    if(description.isBlank()){
                        toast(getString(R.string.add_family_tree_desc_hint))
                        return@setOnClickListener
                    }
                    // Reached only when both trimmed fields are non-blank. The sheet stays open
                    // here, so the listener decides whether to dismiss it.
                    onSubmitClickListener?.invoke(title,description)
                }
            }
        }
    }
    var onSubmitClickListener:((String,String)->Unit)? = null

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the sheet keeps no reference to the caller's lambda after destroy.
        onSubmitClickListener = null
    }
}
