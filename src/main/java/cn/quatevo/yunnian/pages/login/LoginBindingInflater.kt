/*
 * Exposes ActivityLoginBinding.inflate as a function object that LoginActivity hands to
 * BaseActivity.
 */
package cn.quatevo.yunnian.pages.login

import android.view.LayoutInflater
import cn.quatevo.yunnian.databinding.ActivityLoginBinding

object LoginBindingInflater : (LayoutInflater) -> ActivityLoginBinding by ActivityLoginBinding::inflate
