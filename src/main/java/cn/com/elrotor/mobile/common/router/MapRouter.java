/*
 * Location-picking route paths, each formed by appending its suffix string directly to the "/map/"
 * prefix.
 */
package cn.com.elrotor.mobile.common.router;

public class MapRouter {
    public static final String PATH_PREFIX = "/map/";
    /**
     * 选择位置
     */
    public static final String CHOICE_LOCATION = PATH_PREFIX + "/choicelocation";

    public static final String CHOICE_TEST_LOCATION = PATH_PREFIX + "/choicetestlocation";

}
