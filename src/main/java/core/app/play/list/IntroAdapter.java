package core.app.play.list;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belraren.R;
import com.belraren.bean.gsonbean.LiveNoticeGsonBean;

import java.util.List;

/**
 * The introduction tab of a premium live: title, teacher and date, tags, how many enrolled, and the
 * introduction text, which is HTML.
 */
public class IntroAdapter extends RecyclerView.Adapter<IntroAdapter.Holder> {
    public final List<LiveNoticeGsonBean.DataBean> items;
    public final Context context;

    public IntroAdapter(List<LiveNoticeGsonBean.DataBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_ldemo_intro, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LiveNoticeGsonBean.DataBean item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.author.setText(item.getAuthor() + "  " + item.getDate());
        holder.tags.setText(item.getTag() == null ? "" : TextUtils.join(" · ", item.getTag()));
        holder.enrollment.setText(item.getEnrollment() + "人已报名");
        holder.contents.setText(item.getContents() == null ? "" : Html.fromHtml(item.getContents()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title, author, tags, enrollment, contents;

        public Holder(@NonNull View view) {
            super(view);
            title = view.findViewById(R.id.intro_title);
            author = view.findViewById(R.id.intro_author);
            tags = view.findViewById(R.id.intro_tags);
            enrollment = view.findViewById(R.id.intro_enrollment);
            contents = view.findViewById(R.id.intro_contents);
        }
    }
}
