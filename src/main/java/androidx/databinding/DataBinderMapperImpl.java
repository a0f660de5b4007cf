/*
 * Gathers the data binding mappers of five app modules into one merged mapper, so that a layout
 * from any of them finds its binding class through this single class.
 */
package androidx.databinding;

/** DataBindingUtil instantiates this class by name; the data binding compiler normally generates it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evnedor.wxhn.activity.DataBinderMapperImpl());
        addMapper(new com.evnedor.wxhn.newslist.DataBinderMapperImpl());
        addMapper(new cn.com.elrotor.mobile.common.DataBinderMapperImpl());
        addMapper(new cn.com.elrotor.mobile.xhnnews.DataBinderMapperImpl());
        addMapper(new cn.com.elrotor.mobile.xhnsearch.DataBinderMapperImpl());
    }
}
