/*
 * Stand-in for the Robust hot-fix SDK. A call is handed to a patch only when the class has one
 * (a non-null ChangeQuickRedirect that supports the method); otherwise the caller runs its own body.
 */
package com.meituan.robust;

public class PatchProxy {
    public static PatchProxyResult proxy(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect,
                                         boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        PatchProxyResult r = new PatchProxyResult();
        String key = (current == null ? "" : current.getClass().getName()) + ":" + methodNumber;
        if (changeQuickRedirect != null && changeQuickRedirect.isSupport(key, paramsArray)) {
            r.isSupported = true;
            r.result = changeQuickRedirect.accessDispatch(key, paramsArray);
        }
        return r;
    }
}
