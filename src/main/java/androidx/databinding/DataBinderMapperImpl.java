/*
 * Builds a merged mapper with one delegate, the app package's own DataBinderMapperImpl, which is
 * registered when the instance is constructed.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it hands on to the app's own binding mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new pk.valletia.gov.motorwayhumsafar.databinding.DataBinderMapperImpl());
    }
}
