package cn.com.elrotor.mobile.common.beans.xiangwen;

import java.io.Serializable;

/**
 * One picture of a xiangwen list row (the "imgs" list of XW_list). No field of it is read yet,
 * so Gson skips its keys.
 */
public class XW_List_Img implements Serializable {
}
