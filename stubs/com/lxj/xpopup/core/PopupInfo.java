/*
 * Only four of the library's options.
 */
package com.lxj.xpopup.core;

/** Stand-in for XPopup's popup options (see XPopup.Builder). */
public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
}
