/*
 * Map search and place route paths under "/gaodemap/"; the KEY_ constants are argument names, not
 * paths, so they take no prefix.
 */
package cn.com.elrotor.mobile.common.router;

public class GaodeMapRouter {
    public static final String PATH_PREFIX = "/gaodemap/";

    public static final String SEARCH = PATH_PREFIX + "gaodemapsearch";
    public static final String KEY_SEARCH_KEYWORD = "searchKeyword";


    public static final String POI_DETAIL = PATH_PREFIX + "gaode_poi_detail";
    public static final String KEY_SEARCH_ID = "searchId";

    public static final String POI_LIST = PATH_PREFIX + "gaode_poi_list";
}
