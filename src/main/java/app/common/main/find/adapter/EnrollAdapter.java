package app.common.main.find.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belraren.R;

import java.util.ArrayList;

/**
 * A parenting course's enrolment notes or schedule: each item is one HTML text.
 */
public class EnrollAdapter extends RecyclerView.Adapter<EnrollAdapter.Holder> {
    public final Context context;
    public final ArrayList<String> items;

    public EnrollAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_parent_text, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(Html.fromHtml(items.get(position) + ""));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.parent_detail_text);
        }
    }
}
