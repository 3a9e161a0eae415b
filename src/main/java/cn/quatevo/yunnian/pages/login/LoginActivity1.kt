package cn.quatevo.yunnian.pages.login

import android.view.LayoutInflater
import cn.quatevo.yunnian.databinding.ActivityLoginBinding

object LoginActivity1 : (LayoutInflater) -> ActivityLoginBinding by ActivityLoginBinding::inflate
