/*
 * Shows a list of pages, each loaded by URL into its own custom web view with author and
 * view-count labels, or a placeholder layout when the URL is empty. Binding records the last web
 * view that loaded a page, and applyZoom runs a page script in that view. A scroll listener set
 * through setCallback2 is handed to each web view as it is bound.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belraren.bean.SelectBean;
import com.belraren.view.ZWebView;

import java.util.ArrayList;

public class WebPreviewAdapter extends RecyclerView.Adapter<WebPreviewAdapter.WebPreviewHolder> {
    public Activity activity;
    public ArrayList<SelectBean> selects;
    public ZWebView.ScrollStateListener callback;
    public boolean zoomEnabled = false;
    /**
     * Set on each bind that has a URL, so it holds the web view of the most recently bound such
     * row.
     */
    public WebView currentWebView;

    public WebPreviewAdapter(ArrayList<SelectBean> selects, Activity activity) {
        this.selects = selects;
        this.activity = activity;
    }
    // Calls the zoom functions of the page shown in the last bound web view
    public void applyZoom(boolean zoomEnabled){
        // Nothing happens until a row with a URL has been bound. true runs zoomout() and false
        // runs zoomin(), and the argument shadows the zoomEnabled field, which stays unchanged.
        if(currentWebView!=null){
            if(zoomEnabled){
                currentWebView.loadUrl("javascript:zoomout()");
            }else{
                currentWebView.loadUrl("javascript:zoomin()");
            }
        }
    }

    @Override
    public WebPreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WebPreviewHolder(LayoutInflater.from(activity).inflate(2131559134, null));
    }

    @Override
    public void onBindViewHolder(WebPreviewHolder holder, @SuppressLint("RecyclerView") int position) {
        String url = selects.get(position).getUrl();
        // TextUtils.isEmpty treats null and "" alike, so either one hides the web view and shows
        // the wrapper without filling in the labels.
        if (TextUtils.isEmpty(url)) {
            holder.getWebView().setVisibility(View.GONE);
            holder.getWrapper().setVisibility(View.VISIBLE);
        } else {
            holder.getWebView().setVisibility(View.VISIBLE);
            holder.getWrapper().setVisibility(View.GONE);
            // Each label is a fixed prefix followed by the author or the view count.
            holder.getAuthorText().setText("编辑：" + selects.get(position).getAuthor());
            holder.getNumText().setText("浏览量：" + selects.get(position).getNum());
            // Each holder takes the listener that is current at bind time, so setCallback2 must
            // run before binding for rows to receive it.
            holder.getWebView().setCallback(callback);
            currentWebView = holder.getWebView();
            holder.getWebView().loadUrl(url);
        }
    }

    @Override
    public int getItemCount() {
        return selects.size();
    }

    public void setCallback2(ZWebView.ScrollStateListener callback) {
        this.callback = callback;
    }

    public class WebPreviewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView authorText, numText;
        public ZWebView webView;
        public RelativeLayout wrapper;

        public WebPreviewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(2131362974);
            authorText = itemView.findViewById(2131364299);
            numText = itemView.findViewById(2131364479);
            webView = itemView.findViewById(2131364726);
            wrapper = itemView.findViewById(2131363720);
        }

        public ZWebView getWebView() {
            return webView;
        }

        public RelativeLayout getWrapper() {
            return wrapper;
        }

        public TextView getAuthorText() {
            return authorText;
        }

        public TextView getNumText() {
            return numText;
        }
    }
}
