package com.obnevio.general_framework.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import me.yokeyword.fragmentation.SupportFragment

/**
 * A page with its own layout: once the view exists, the status bar is set up, then initView and
 * initData run. Pages that upload pictures get the results through the uploadOss callbacks.
 */
abstract class BaseImgFragment<VM : ViewModel, DB : ViewDataBinding> : SupportFragment() {

    abstract fun getLayoutResId(): Int

    open fun initImmersionBar() {
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun uploadOssSuccess(callback: Int, msg: String, path: String)

    abstract fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?)

    abstract fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBar()
        initView(savedInstanceState)
        initData()
    }
}
