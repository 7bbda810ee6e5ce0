package app.core.reader.view;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belraren.book.epub.view.EpubPageView;

/**
 * 划线工具栏“搜索”：用系统的网页搜索查选中的文字
 */
public class SearchClickListener implements View.OnClickListener {
    public EpubPageView view;

    public SearchClickListener(EpubPageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.QUERY, CopyClickListener.selectedText(view));
        view.clearSelection();
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(view.getContext(), "没有可用的搜索程序", Toast.LENGTH_SHORT).show();
        }
    }
}
