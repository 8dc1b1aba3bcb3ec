package com.torvato.lib_base.viewModel

import androidx.lifecycle.ViewModel

/** The view model a BaseMvvmFragment hands to its layout. */
open class BaseViewModel : ViewModel()
