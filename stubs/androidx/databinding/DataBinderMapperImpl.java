// Stand-in for the mapper the data-binding compiler generates into every app that uses data
// binding (it is in no library): DataBindingUtil creates it and it hands the app's layouts to the
// app's own DataBinderMapperImpl.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelteria.app.huge80sclock.DataBinderMapperImpl());
    }
}
