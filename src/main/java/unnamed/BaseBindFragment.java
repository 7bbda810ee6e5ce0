/*
 * Builds the fragment's view from a view binding that the subclass supplies through createBinding,
 * then calls initView and returns the binding's root. The host activity is captured in onAttach.
 * The binding is held only from onCreateView until onDestroyView clears it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.shell.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindFragment<T extends ViewBinding> extends Fragment {
    /**
     * Null before onCreateView and after onDestroyView.
     */
    public T binding;
    public BaseActivity hostActivity;
    
    public final BaseActivity getHostActivity() {
        BaseActivity hostActivity = this.hostActivity;
        if (hostActivity != null) {
            return hostActivity;
        }
        // lateinit property accessed before onAttach
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        return null;
    }
    
    public final T getBinding() {
        return binding;
    }
    
    public final void setHostActivity(BaseActivity activity) {
        this.hostActivity = activity;
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting context is not a BaseActivity.
        setHostActivity((BaseActivity) context);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = createBinding(inflater, container);
        // Runs after binding is assigned, so subclasses may use getBinding() inside initView.
        initView();
        T binding = this.binding;
        // Fails at once if createBinding returned null, instead of failing later in getRoot.
        Intrinsics.checkNotNull(binding);
        return binding.getRoot();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view hierarchy, so getBinding returns null until the next
        // onCreateView.
        binding = null;
    }
    
    public abstract void initView();
    
    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);
    
    public BaseBindFragment() {
        super();
    }
}
