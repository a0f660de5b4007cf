/*
 * Callbacks that an MvvmBaseModel calls after each load.
 */
package cn.com.elrotor.composebase.mvvm.model;

/**
 * Hears from an MvvmBaseModel when its data has loaded or failed to load; paging models add a
 * PagingResult.
 */
public interface IBaseModelListener<T> {

    void onLoadFinish(MvvmBaseModel<?, ?> model, T data, PagingResult... pagingResults);

    /**
     * MvvmBaseModel passes null as error, always with one PagingResult, whether it pages or not.
     */
    void onLoadFail(MvvmBaseModel<?, ?> model, T error, PagingResult... pagingResults);
}
