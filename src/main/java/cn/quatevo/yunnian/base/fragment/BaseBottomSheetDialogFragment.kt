/*
 * Base bottom sheet fragment that inflates a view binding through the given factory and calls
 * initView and initClick before returning its root. initData runs once, on the first onResume. On
 * each onStart the sheet gets a transparent background and a height taken from the window minus
 * the navigation bar and maxHeight; it then opens fully expanded. On dismissal, a callback
 * registered with setOnDismissCallback receives the dialog and isFinishDismiss, and the callback
 * is dropped in onDestroy.
 */
package cn.quatevo.yunnian.base.fragment

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import cn.quatevo.yunnian.utils.DensityUtils
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB,
    private val maxHeight: Int = 0
) : BottomSheetDialogFragment() {

    private val TAG = javaClass.simpleName + "-Debug"

    private var onDismissListener: ((DialogInterface, Boolean) -> Unit)? = null
    /**
     * This is passed as the Boolean of the dismiss callback, so the caller can tell a completing
     * dismissal from a plain close; subclasses set it.
     */
    var isFinishDismiss: Boolean = false

    /**
     * Set on the first onResume and never cleared in this class, so initData runs once per
     * fragment instance.
     */
    private var firstLoad = false
    fun loaded() = firstLoad

    private fun getInputMethodManager(context: Context): InputMethodManager {
        return context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * Does nothing for a null view, but requireContext throws if the fragment is not attached.
     */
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent, not the passed inflater;
        // viewBinding is assigned before initView and initClick, so both may use it.
        viewBinding = inflate.invoke(layoutInflater)
        initView()
        initClick()
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the callback here stops the fragment from keeping the caller's lambda after it
        // is destroyed.
        this.onDismissListener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke(dialog, isFinishDismiss)
    }

    override fun onResume() {
        super.onResume()
        if (!firstLoad) {
            firstLoad = true
            initData()
        }
    }

    override fun onStart() {
        super.onStart()
        val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // The usable height is the window height minus the navigation bar, for example 2400 - 120
        // = 2280 px.
        val height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // R (API 30)及以上
            val windowHeight = wm.currentWindowMetrics.bounds.height()
            windowHeight - DensityUtils.getNavigationBarHeight(requireContext())
        } else {
            val point = Point().apply { wm.defaultDisplay.getSize(this) }
            point.y - DensityUtils.getNavigationBarHeight(requireContext())
        }

        dialog?.window?.let { window ->
            val bottomSheet = window.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            bottomSheet.background = ColorDrawable(Color.TRANSPARENT)
            val layoutParams = bottomSheet.layoutParams
            // maxHeight is subtracted from the usable height, not used as a cap. With 2280 and
            // maxHeight 600 the sheet is 1680 px tall; with maxHeight 0 and a positive height it
            // wraps its content.
            if (maxHeight > 0 || height <= 0) {
                layoutParams.height = height - this@BaseBottomSheetDialogFragment.maxHeight
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            bottomSheet.layoutParams = layoutParams
            // 设置展开高度  设置弹窗最大展开高度，超过可拖动
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Peek height equals the sheet height, so a fixed-height sheet shows in full without
            // dragging. A wrapping sheet keeps the automatic peek height, so dragging it down
            // hides and dismisses it.
            if (layoutParams.height > 0) behavior.peekHeight = layoutParams.height

            // 初始状态展开  处理初始展开状态，确保初始时完全展开
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Returns this so the call can be chained before show.
     */
    fun setOnDismissCallback(onDismissListener: ((DialogInterface, Boolean) -> Unit)?): BaseBottomSheetDialogFragment<VB> {
        this.onDismissListener = onDismissListener
        return this
    }

    fun show(supportFragmentManager: FragmentManager) {
        // Uses the runtime class's simple name as the fragment tag, so each subclass gets its own
        // tag.
        show(supportFragmentManager, javaClass.simpleName)
    }

    fun toast(msg:String) {
        // requireContext throws if the fragment is detached.
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
