/*
 * Drives a purchase-option panel that already sits in an activity's layout. show looks up its
 * views, fills in the title and cover image, attaches the adapter to the grid and wires the
 * clicks. After that, grid taps and the buy button are reported through PopupListener. The views
 * and the listener are kept in fields, so setMessage and the click handler only work after show
 * has run.
 */
package app.order;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.ListBaseAdapter;
import app.share.ImageLoader;

public class OptionPopup {

    public TextView titleView;
    public TextView messageView;
    public ImageView coverImage;
    public RelativeLayout overlayView;
    public PopupListener listener;

    /**
     * The buy button, tips text, cancel icon and overlay all share this handler; an id with no
     * case falls through and does nothing. Buy calls onConfirm first and hides the overlay after
     * it.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.rtv_buy:
                    listener.onConfirm();
                    OptionPopup.this.overlayView.setVisibility(View.INVISIBLE);
                    return;

                case R.id.overlay:
                case R.id.imgCancel:
                    OptionPopup.this.overlayView.setVisibility(View.INVISIBLE);
                    return;
            }
        }
    };

    /**
     * Each call registers every listener again, replacing those from an earlier call, and stores
     * the new listener for the buy button.
     */
    public void show(Activity activity, String title, String href, ListBaseAdapter listBaseAdapter, PopupListener listener) {
        this.listener = listener;
        GridView gridView = activity.findViewById(R.id.grid);
        this.overlayView = activity.findViewById(R.id.overlay);
        this.coverImage = activity.findViewById(R.id.img);
        this.titleView = activity.findViewById(R.id.tv_title);
        this.messageView = activity.findViewById(R.id.msg);
        this.titleView.setText(title);
        ImageLoader.loadInto(href, this.coverImage);
        activity.findViewById(R.id.rtv_buy).setOnClickListener(this.clickListener);
        activity.findViewById(R.id.tv_tips).setOnClickListener(this.clickListener);
        activity.findViewById(R.id.imgCancel).setOnClickListener(this.clickListener);
        this.overlayView.setOnClickListener(this.clickListener);
        gridView.setAdapter(listBaseAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Passes the grid position unchanged to the listener given to show.
                listener.onClick(position);
            }
        });
    }

    /**
     * messageView stays null until show has been called, so calling this first throws
     * NullPointerException.
     */
    public void setMessage(String message) {
        this.messageView.setText(message);
    }

    public interface PopupListener {
        void onClick(int i);

        void onConfirm();
    }


}
