package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * AI 历史会话页：返回键和可下拉刷新的列表
 */
public final class AiHistoryBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ListView listView;

    private AiHistoryBinding(View rootView) {
        this.rootView = rootView;
        back = rootView.findViewById(R.id.back);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        listView = rootView.findViewById(R.id.list_view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return new AiHistoryBinding(inflater.inflate(R.layout.layout_ai_history, null, false));
    }
}
