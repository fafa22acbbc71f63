package androidx.databinding;

/**
 * The app's entry mapper, the one DataBindingUtil asks: it registers the app's own mapper, which
 * brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talrerio.counter.AppDataBinderMapper());
    }
}
