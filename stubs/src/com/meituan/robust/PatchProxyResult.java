/*
 * Stand-in for the Robust hot-fix SDK: what PatchProxy.proxy answers. isSupported is true only when a
 * patch took over the call, in which case result holds the patch's return value.
 */
package com.meituan.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
