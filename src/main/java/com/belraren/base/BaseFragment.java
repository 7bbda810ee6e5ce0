/*
 * Base fragment that inflates its layout once, keeps it in rootView and returns that same view on
 * later onCreateView calls. initViews runs only on the first inflation, while afterInflate runs on
 * every onCreateView.
 */
package com.belraren.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public AppCompatActivity activity;
    public View rootView;

    @Nullable
    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        activity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated with no parent, so the layout root's own layout_ attributes are not applied
            // here.
            rootView = inflater.inflate(getLayoutId(), null);
            initViews();
        }
        afterInflate();
        return rootView;
    }

    //当视图创建完成后会调用此方法，子类可以选择重写该方法改变视图的行为。
    public void afterInflate() {

    }

    //返回布局资源id，子类实现。
    public abstract int getLayoutId();

    //给视图控件设置数据，子类实现
    public abstract void initViews();

}
