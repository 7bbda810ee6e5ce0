package app.common.main.tiku.search;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belraren.R;

import java.util.ArrayList;
import java.util.List;

import app.category.OverlayView;

/**
 * Result panel of the photo search: the text lines recognised in the photo, shown in the
 * included view. The loading overlay is hidden once they are shown; the close button hides the
 * panel.
 */
public final class SearchResultContent {
    private final View view;
    private final TextView countText;
    private final ArrayList<String> words = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private OverlayView loadModule;

    public SearchResultContent(Activity activity, View includeView) {
        this.view = includeView;
        countText = includeView.findViewById(R.id.search_result_count);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, words);
        ((ListView) includeView.findViewById(R.id.search_result_list)).setAdapter(adapter);
        includeView.findViewById(R.id.search_result_close).setOnClickListener(v -> view.setVisibility(View.GONE));
    }

    public void setLoadModule(OverlayView loadModule) {
        this.loadModule = loadModule;
    }

    public void setWords(List<String> list) {
        words.clear();
        words.addAll(list);
        adapter.notifyDataSetChanged();
        countText.setText("识别出" + words.size() + "行文字");
        view.setVisibility(View.VISIBLE);
        if (loadModule != null) {
            loadModule.hide();
        }
    }
}
