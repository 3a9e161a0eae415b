/*
 * Shows a bottom sheet where the user picks a rule category from a three-column grid, enters rule
 * text, and gets a FamilyRuleAddReqVo through onSubmitClickListener. Callers chain setCategoryList
 * and setData on the fragment. onResume copies the data's text into the edit box and selects the
 * category whose id matches the data's id. setCategoryList refreshes the adapter right away only
 * while the sheet is resumed; otherwise the next onResume applies it.
 */
package cn.quatevo.yunnian.pages.home.fragments.family

import androidx.recyclerview.widget.GridLayoutManager

import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.fragment.BaseBottomSheetDialogFragment
import cn.quatevo.yunnian.bean.family.req.FamilyRuleAddReqVo
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleCategoryRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleMainRspDto
import cn.quatevo.yunnian.databinding.FragmentFamilyRuleModityBinding
import cn.quatevo.yunnian.pages.home.adapter.FamilyRuleCategoryAdapter
import cn.quatevo.yunnian.utils.setSingleClickListener

class FamilyRuleEditFragment : BaseBottomSheetDialogFragment<FragmentFamilyRuleModityBinding> {
    @JvmOverloads constructor(maxHeight: Int = 0) : super(FragmentFamilyRuleModityBinding::inflate, maxHeight)

    private lateinit var adapter: FamilyRuleCategoryAdapter
    private val categoryList: ArrayList<FamilyRuleCategoryRspDto> = arrayListOf()

    private fun initAdapter() {
        adapter = FamilyRuleCategoryAdapter(requireContext(), categoryList)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)

        // Item taps here only close the keyboard.
        adapter.onItemClickListener = { _, _ ->
            hideKeyboard(viewBinding.editText)
        }
    }

    private var data: FamilyRuleMainRspDto? = null
    /**
     * Set in onResume and cleared in onPause, so setCategoryList touches the adapter only while
     * the sheet is resumed.
     */
    private var isResume = false

    private fun resetAdapterData() {
        data?.let {
            // Falls back to position 0 when no id matches. With category ids [5, 8, 9] and data id
            // 8, selectedPos becomes 1.
            var selectedPos = 0
            categoryList.forEachIndexed { index, rspDto ->
                rspDto.isSelected = (it.id == rspDto.id)

                if (rspDto.isSelected) {
                    selectedPos = index
                }
            }
            adapter.selectedPos = selectedPos
        } ?: run {
            adapter.selectedPos = 0
        }

        adapter.notifyDataSetChanged()
    }

    override fun initView() {
        initAdapter()
    }

    override fun onResume() {
        super.onResume()
        isResume = true

        data?.let {
            // Null content text becomes an empty string, and the cursor is placed after the last
            // character.
            val content = it.content?.text ?: ""
            viewBinding.editText.setText(content)
            viewBinding.editText.setSelection(content.length)
        } ?: let {
            viewBinding.editText.setText("")
        }

        resetAdapterData()
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops both callbacks so the fragment no longer holds the lambdas passed in by the
        // caller.
        adapter.onItemClickListener = null
        onSubmitClickListener = null
    }

    override fun initClick() {
        viewBinding.root.setSingleClickListener {
            hideKeyboard(viewBinding.editText)
        }
        viewBinding.closeImage.setSingleClickListener {
            hideKeyboard(viewBinding.editText)
            dismiss()
        }
        viewBinding.submitText.setSingleClickListener {
            // Submitting needs a selected category and non-blank trimmed text. If either is
            // missing, a toast is shown and the listener is not called.
            val categoryId = adapter.selectedItem?.id ?: run {
                toast(getString(R.string.please_selected_category))
                return@setSingleClickListener
            }

            val content = viewBinding.editText.text?.toString()?.trim() ?: ""
            if (content.isBlank()) {
                toast(getString(R.string.content_hint))
                return@setSingleClickListener
            }

            // The rule's content id; null when no data was set or the row has no rule yet.
            onSubmitClickListener?.invoke(FamilyRuleAddReqVo(data?.content?.contentId, categoryId, content))
        }
    }

    /**
     * Clears isSelected on the caller's objects, then marks only the first item selected. It
     * returns this for chaining.
     */
    fun setCategoryList(list: List<FamilyRuleCategoryRspDto>): FamilyRuleEditFragment {
        list.forEach {
            it.isSelected = false
        }

        categoryList.clear()
        categoryList.addAll(list)
        categoryList.firstOrNull()?.isSelected = true

        if (isResume) {
            resetAdapterData()
        }

        return this
    }

    /**
     * Only stores the value; the edit box and selection update on the next onResume.
     */
    fun setData(data: FamilyRuleMainRspDto?): FamilyRuleEditFragment {
        this.data = data
        return this
    }

    var onSubmitClickListener: ((FamilyRuleAddReqVo) -> Unit)? = null
}
