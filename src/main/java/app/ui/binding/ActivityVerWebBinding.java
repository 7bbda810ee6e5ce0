package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Binds activity_ver_web (VerWebActivity): the page that runs the slide captcha.
 */
public final class ActivityVerWebBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final WebView webview;

    private ActivityVerWebBinding(@NonNull FrameLayout rootView, @NonNull ImageView back, @NonNull WebView webview) {
        this.rootView = rootView;
        this.back = back;
        this.webview = webview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ver_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerWebBinding bind(@NonNull View rootView) {
        int id = R.id.back;
        ImageView back = rootView.findViewById(id);
        WebView webview = rootView.findViewById(R.id.webview);
        if (back != null && webview != null) {
            return new ActivityVerWebBinding((FrameLayout) rootView, back, webview);
        }
        if (back != null) {
            id = R.id.webview;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
