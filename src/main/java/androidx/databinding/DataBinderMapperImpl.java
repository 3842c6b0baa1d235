package androidx.databinding;

/** The mapper DataBindingUtil loads; the data-binding compiler normally writes it. It hands on to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new kuailian.huanji.kexinrui.DataBinderMapperImpl());
    }
}
