/*
 * A bottom-sheet dialog for adding or editing one rule's text under a fixed category, with no way
 * to pick a category. The caller passes values through setData, which stores them and raises a
 * flag. On the next onResume those values are copied into the edit box and title, and the flag is
 * cleared. Submit trims the text and shows a toast if it is blank. Otherwise it hands a
 * FamilyRuleAddReqVo to onSubmitClickListener and leaves the dialog open.
 */
package cn.quatevo.yunnian.pages.home.fragments.family

import android.widget.Checkable
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.fragment.BaseBottomSheetDialogFragment
import cn.quatevo.yunnian.bean.family.req.FamilyRuleAddReqVo
import cn.quatevo.yunnian.databinding.FragmentFamilyRulesModifyNoCategoryListBinding
import cn.quatevo.yunnian.utils.lastClickTime

/**
 * 设置家规-添加、修改 底部弹窗 无类别选择
 */
class FamilyRuleEditNoCagetoryFragment(maxHeight: Int = 0) :
    BaseBottomSheetDialogFragment<FragmentFamilyRulesModifyNoCategoryListBinding>(
        FragmentFamilyRulesModifyNoCategoryListBinding::inflate,
        maxHeight
    ) {

    /**
     * Sent as the request id; setData may set it to null.
     */
    var contentId: Int? = null
    var categoryId = 0
    private var categoryName = ""
    private var contentText: String? = null
    /**
     * Set by setData and cleared in onResume, so stored values reach the views once per setData
     * call and a later resume does not overwrite what the user typed.
     */
    private var newData = false //是否重新接收到数据
    var onSubmitClickListener: ((FamilyRuleAddReqVo) -> Unit)? = null

    override fun initView() {
    }

    override fun initClick() {
        //1 秒内的重复点击不响应，Checkable 控件除外
        val root = viewBinding.root
        root.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // The window is per view: a click at 5000 ms and another at 5600 ms leaves the second
            // ignored (600 is not > 1000), while one at 6100 ms is accepted.
            if (currentTimeMillis - root.lastClickTime > 1000L || root is Checkable) {
                root.lastClickTime = currentTimeMillis
                hideKeyboard(viewBinding.editText)
            }
        }
        val imageView = viewBinding.closeImage
        imageView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - imageView.lastClickTime > 1000L || imageView is Checkable) {
                imageView.lastClickTime = currentTimeMillis
                hideKeyboard(viewBinding.editText)
                dismiss()
            }
        }
        val submitText = viewBinding.submitText
        submitText.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - submitText.lastClickTime > 1000L || submitText is Checkable) {
                submitText.lastClickTime = currentTimeMillis
                // A null editable becomes "", so the blank check below also catches it.
                val content = viewBinding.editText.text?.toString()?.trim() ?: ""
                if (content.isBlank()) {
                    toast(getString(R.string.content_hint))
                } else {
                    // The dialog is not dismissed here; closing after submit is left to the
                    // listener.
                    onSubmitClickListener?.invoke(
                        FamilyRuleAddReqVo(
                            id = contentId,
                            categoryId = categoryId,
                            content = content
                        )
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the host's lambda so this fragment holds no reference to it after destruction.
        onSubmitClickListener = null
    }

    override fun onResume() {
        super.onResume()
        if(newData){
            viewBinding.editText.setText(contentText)
            if (!contentText.isNullOrBlank()) {
                // Places the cursor after the restored text; the !! cannot throw because
                // isNullOrBlank has already ruled out null.
                viewBinding.editText.setSelection(contentText!!.length)
            }
            viewBinding.categoryTitleText.text = categoryName
        }
        // Cleared unconditionally, so a resume without a fresh setData leaves the views as they
        // are.
        newData = false;
    }

    fun setData(
        contentId: Int?,
        contentText: String?,
        categoryId: Int,
        categoryName: String
    ): FamilyRuleEditNoCagetoryFragment {
        // Returns this for chaining; if called while already resumed, the views change only at the
        // next onResume.
        this.contentId = contentId
        this.categoryId = categoryId
        this.categoryName = categoryName
        this.contentText = contentText
        this.newData = true
        return this
    }
}
