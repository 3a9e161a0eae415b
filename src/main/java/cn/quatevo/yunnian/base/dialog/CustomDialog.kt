/*
 * Wraps an AlertDialog whose content is a view binding built by the given factory, with a dialog
 * style and a window animation. The init block inflates the binding first, then builds the dialog
 * around its root and registers the wrapper as the dismiss listener, so onHideListener hears of
 * every dismissal, not only calls to hide. Both show overloads and hide check isShowing first, so
 * repeated calls do nothing.
 */
package cn.quatevo.yunnian.base.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.quatevo.yunnian.R

open class CustomDialog<VB : ViewBinding>(
    context: Context,
    inflate: (LayoutInflater) -> VB,
    style: Int = R.style.mydialog,
    private val anim: Int = R.style.DialogShowHideStyle,

    var onHideListener: OnHideListener? = null
) : DialogInterface.OnDismissListener {


    private val dialog: AlertDialog
    var binding: VB

    @SuppressLint("WrongConstant")
    fun hide() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun isShowing(): Boolean {
        return dialog.isShowing
    }

    override fun onDismiss(dialogInterface: DialogInterface?) {
        onHideListener?.onHide()
    }

    fun setCancelable(cancel: Boolean): CustomDialog<VB> {
        dialog.setCancelable(cancel)
        return this
    }

    /**
     * This has an effect only while the dialog is showing, so call it after show.
     */
    fun setWindowLayout(width: Int, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT) {
        if (!dialog.isShowing) {
            return
        }
        dialog.window?.setLayout(width, height)
    }

    @SuppressLint("WrongConstant")
    fun show(cancel: Boolean) {
        if (!dialog.isShowing) {
            // Cancelable is only changed when the dialog is not yet visible; on a visible dialog
            // the argument is ignored.
            dialog.setCancelable(cancel)
            dialog.show()
        }
    }


    @SuppressLint("WrongConstant")
    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    interface OnHideListener {
        fun onHide()
    }


    init {
        val inflater = LayoutInflater.from(context)
        binding = inflate(inflater)
        dialog =
            AlertDialog.Builder(context, style).setView(binding.root)
                .create()
        dialog.window?.setWindowAnimations(anim)
        dialog.setOnDismissListener(this)
    }
}
