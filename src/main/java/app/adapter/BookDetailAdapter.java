/*
 * Binds book detail records into list rows, each showing the author twice, a press time, a type
 * and an HTML introduction rendered in a WebView. The constructor keeps the list and context and
 * works out a few sizes, the row holder looks up its child views once, and each bind copies one
 * record's fields into them. A separate Handler lets any code that holds it post a new text for a
 * TextView as a message.
 */
package app.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belraren.bean.gsonbean.BookDetailGsonBean;
import com.mobile.auth.R;

import app.html.ImageTagHandler;
import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Map;

public class BookDetailAdapter extends RecyclerView.Adapter<BookDetailAdapter.DetailViewHolder> {

    public Context context;
    public ArrayList<BookDetailGsonBean.DataBean> items;
    public ImageTagHandler textParser;

    public int padding = 0, itemCount = 0;

    /**
     * Messages run on the looper of the thread that builds the adapter. A message with what 1 must
     * carry a Map whose "view" key holds a TextView and whose "chars" key holds its new text, and
     * other codes are ignored. Returning false lets the Handler's own handleMessage run
     * afterwards.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Map map = (Map) msg.obj;
                    TextView view = (TextView) map.get("view");
                    CharSequence text = (CharSequence) map.get("chars");
                    view.setText(text);
                    break;
            }
            return false;
        }
    });

    public BookDetailAdapter(ArrayList<BookDetailGsonBean.DataBean> items, Context context) {
        this.items = items;
        this.context = context;
        this.textParser = new ImageTagHandler(context);
        this.padding = DisplayUtils.dpToPx(context, 30.0F);
        // This is the list size at construction only, while getItemCount reads the live list each
        // time.
        this.itemCount = items.size();
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailViewHolder(LayoutInflater.from(context).inflate(2131559048, null));
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        holder.getAuthorText().setText(items.get(position).getAuthor());
        holder.getAuthorView().setText(items.get(position).getAuthor());
        holder.getTimeText().setText(items.get(position).getPressTime());
        holder.getTypeText().setText(items.get(position).getType());
        // Make embedded images fit the width of the web view
        String webData = items.get(position).getIntroduce().replace("<img", "<img width=\"100%\"");
        // A null base URL makes the page load against about:blank. getIntroduce must not return
        // null, since replace is called on it directly, and a tag such as <img src=a> is loaded as
        // <img width="100%" src=a>.
        holder.getContentView().loadDataWithBaseURL(null, webData, "text/html", "UTF-8", null);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public TextView authorText, authorView, timeText, typeText;
        public WebView contentView;

        public DetailViewHolder(View itemView) {
            super(itemView);
            authorText = itemView.findViewById(2131361942);
            authorView = itemView.findViewById(2131362594);
            timeText = itemView.findViewById(2131362377);
            typeText = itemView.findViewById(2131362209);
            contentView = itemView.findViewById(R.id.content);
        }

        public TextView getAuthorText() {
            return authorText;
        }

        public TextView getAuthorView() {
            return authorView;
        }

        public TextView getTimeText() {
            return timeText;
        }

        public TextView getTypeText() {
            return typeText;
        }

        public WebView getContentView() {
            return contentView;
        }
    }
}
