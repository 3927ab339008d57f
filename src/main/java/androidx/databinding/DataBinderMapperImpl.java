package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name, written by hand in place of the Gradle plugin's: it
 * merges the app's mapper and the genericadapter module's (and, through them, their dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obrizo.tv.DataBinderMapperImpl());
        addMapper(new com.zalvavan.genericadapter.DataBinderMapperImpl());
    }
}
