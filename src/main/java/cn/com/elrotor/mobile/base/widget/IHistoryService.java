/*
 * Declares one call that records an opened news item in the reading history.
 */
package cn.com.elrotor.mobile.base.widget;

/** The reading history: an opened item is recorded under its history id. */
public interface IHistoryService {
    void takeHistoryAction(String historyId, String newsListString);
}
