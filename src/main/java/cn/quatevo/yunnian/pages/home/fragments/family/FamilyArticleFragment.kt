/*
 * Inflates the family article layout through the base fragment; both setup hooks are empty, and
 * newInstance returns a fresh instance with no arguments.
 */
package cn.quatevo.yunnian.pages.home.fragments.family

import cn.quatevo.yunnian.base.fragment.BaseFragment
import cn.quatevo.yunnian.databinding.FragmentFamilyArticleBinding

class FamilyArticleFragment : BaseFragment<FragmentFamilyArticleBinding>(
    FragmentFamilyArticleBinding::inflate
) {
    override fun initClick() {

    }

    override fun initView() {


    }

    companion object{
        fun newInstance(): FamilyArticleFragment {
            return FamilyArticleFragment()
        }
    }
}
