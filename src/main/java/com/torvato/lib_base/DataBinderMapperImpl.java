package com.torvato.lib_base;

import androidx.databinding.DataBinderMapper;

/** The base library has no layouts, so it maps none. */
public class DataBinderMapperImpl extends DataBinderMapper {
}
