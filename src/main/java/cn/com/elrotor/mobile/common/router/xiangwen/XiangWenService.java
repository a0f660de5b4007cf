/*
 * Callers pass needLogin through unchanged; only openList reports success, and openMessage returns
 * nothing.
 */
package cn.com.elrotor.mobile.common.router.xiangwen;

/**
 * Opens the xiangwen (local news) pages; found through VocServiceLoader.
 */
public interface XiangWenService {

    /** Opens the xiangwen message list for id; false when it cannot be opened. */
    boolean openList(String id, String needLogin);

    void openMessage(String needLogin);
}
