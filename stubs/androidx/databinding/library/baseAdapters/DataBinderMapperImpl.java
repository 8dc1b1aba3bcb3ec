// Stand-in for the data-binding adapters library (androidx.databinding:databinding-adapters),
// which no registry here serves.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/** The adapters library has no layouts, so it maps none. */
public class DataBinderMapperImpl extends DataBinderMapper {
}
