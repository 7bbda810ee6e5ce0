/*
 * BaseFragment subclass that supplies frag_spot_test1 as its layout id and leaves its initViews
 * hook empty.
 */
package com.belraren.main.main.spot;

import com.belraren.base.BaseFragment;
import com.meituan.robust.ChangeQuickRedirect;

public class SpotTest1Frag extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return R.layout.frag_spot_test1;
    }

    @Override
    public void initViews() {
    }
}
