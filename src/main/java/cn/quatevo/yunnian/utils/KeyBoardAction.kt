/*
 * Gives implementers default methods that show or hide the soft keyboard through the view
 * context's InputMethodManager; a null view is ignored.
 */
package cn.quatevo.yunnian.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows or hides the soft keyboard for a view.
 */
interface KeyBoardAction {

    fun showKeyboard(view: View?) {
        view ?: return
        // Focus comes first so that showSoftInput has a focused view to attach to.
        view.requestFocus()
        inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(view: View?) {
        view ?: return
        inputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun inputMethodManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
