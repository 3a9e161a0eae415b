/*
 * Base fragment that inflates a view binding through the given factory, then calls initView and
 * initClick before returning its root. initData runs on the first onResume after each view
 * creation, because onDestroyView clears the firstLoad flag, so a fragment whose view is rebuilt
 * loads its data again. It also offers helpers for colours, hiding the keyboard, setting
 * visibility and showing toasts.
 */
package cn.quatevo.yunnian.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB
) : Fragment() {
    val TAG = javaClass.simpleName + "-Debug"
    val FTAG: String
        get() = TAG

    private var firstLoad = false
    fun loaded() = firstLoad

    private fun getInputMethodManager(context: Context): InputMethodManager {
        return context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    fun getColor(colorId: Int): Int {
        return ContextCompat.getColor(requireContext(), colorId)
    }

    fun hideKeyboard(view: View?) {
        view?.let {
            getInputMethodManager(requireContext())?.hideSoftInputFromWindow(
                it.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    open fun initData() {

    }

    abstract fun initView()

    abstract fun initClick()

    lateinit var viewBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent; viewBinding is set before
        // the init hooks run.
        viewBinding = inflate.invoke(layoutInflater)
        initView()
        initClick()
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        firstLoad = false
    }

    override fun onResume() {
        super.onResume()
        if (!firstLoad) {
            firstLoad = true
            initData()
        }
    }

    /**
     * Applies one visibility constant, for example View.GONE, to every view given; with no views
     * it does nothing.
     */
    fun setViewVisibility(visibility: Int, vararg views: View) {
        views.forEach { it.visibility = visibility }
    }

    open fun toast(msg: String?) {
        // Skips the toast when the fragment has no activity, where requireContext would throw.
        activity?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }
}
