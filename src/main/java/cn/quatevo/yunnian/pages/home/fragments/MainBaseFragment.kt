package cn.quatevo.yunnian.pages.home.fragments

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import cn.quatevo.yunnian.base.fragment.BaseFragment
import cn.quatevo.yunnian.bean.user.rsp.UserInfoRspDto

/**
 * Base for home tab pages. Both login hooks default to doing nothing, so a subclass overrides only
 * the ones it needs.
 */
abstract class MainBaseFragment<VB : ViewBinding>(inflate: (inflater: LayoutInflater) -> VB) :
    BaseFragment<VB>(inflate) {
    /** override this function to resolve the login  **/
    open fun onLoginChanged(userInfoRspDto: UserInfoRspDto) {
    }

    /** override this function to resolve exit the  login  **/
    open fun onLogout() {
    }

}
