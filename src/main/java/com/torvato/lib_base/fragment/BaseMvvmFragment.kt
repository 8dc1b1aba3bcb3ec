/*
 * Subclasses supply a layout id, a binding variable id and a setup step. The framework calls
 * onAttach, onCreateView and onViewCreated in that order, which fills mContext, then binding, then
 * runs the setup. Neither lateinit field may be read before its step.
 */
package com.torvato.lib_base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torvato.lib_base.viewModel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * Inflates [initLayout] through data binding, sets the fragment's [VM] on variable [initBR] and
 * calls [initView] once the view exists.
 */
abstract class BaseMvvmFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {
    lateinit var binding: VB
    lateinit var mContext: Context

    abstract fun initLayout(): Int

    abstract fun initBR(): Int

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, initLayout(), container, false)
        // ViewModelProvider(this) keeps one instance per fragment across configuration changes.
        // viewModelClass reads the second type argument of the direct superclass, so a concrete
        // fragment must extend BaseMvvmFragment itself with concrete types; an intermediate
        // generic class would make the cast fail.
        binding.setVariable(initBR(), ViewModelProvider(this)[viewModelClass()])
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    /** [VM] as the subclass names it. */
    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<VM> =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
}
