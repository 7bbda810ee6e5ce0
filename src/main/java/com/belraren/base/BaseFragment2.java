/*
 * Base fragment that inflates getLayoutId once into rootView and calls initData a single time,
 * after the first onViewCreated. isViewInitiated is the guard, so coming back to this fragment
 * with the cached view does not load data again.
 */
package com.belraren.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment2 extends Fragment {
    public View rootView;
    public Activity activity;
    public boolean isViewInitiated;

    public final Activity getHostActivity() {
        return this.activity;
    }

    public final View getRootView() {
        return this.rootView;
    }

    public final void setHostActivity(Activity activity) {
        this.activity = activity;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity or the cast throws; setHostActivity stores it for
        // getHostActivity.
        setHostActivity((Activity) context);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.rootView == null) {
            // Inflated with a null parent; later calls reuse this view.
            this.rootView = inflater.inflate(getLayoutId(), null);
        }
        return this.rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 只在第一次创建视图时初始化
        if (!this.isViewInitiated && this.rootView != null) {
            this.isViewInitiated = true;
            initData();
        }
    }

    public abstract int getLayoutId();

    public abstract void initData();
}
