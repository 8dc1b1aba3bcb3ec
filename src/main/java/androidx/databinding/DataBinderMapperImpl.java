package androidx.databinding;

/** The app's mapper, which DataBindingUtil consults: the module's, and what that one needs. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.example.module_zqc_anime_commentary.DataBinderMapperImpl());
    }
}
