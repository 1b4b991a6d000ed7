package androidx.databinding;

/**
 * The mapper DataBindingUtil creates (what the data-binding processor generates in an app): it
 * hands layouts to the app's own com.talrotec.app.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talrotec.app.DataBinderMapperImpl());
    }
}
