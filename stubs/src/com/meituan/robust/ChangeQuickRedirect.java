/*
 * Stand-in for the Robust hot-fix SDK (com.meituan.robust), which no registry serves.
 * The app's classes hold a `changeQuickRedirect` field that a downloaded patch would fill; no patch
 * exists here, so the field stays null and every method runs its own body.
 */
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodName, Object[] paramArray);

    Object accessDispatch(String methodName, Object[] paramArray);
}
