/*
 * Shows a course's live video list as a multi-type RecyclerView where each item's level picks the
 * row kind: 1 is a grid row that is hidden, 2 a title, 3 an expandable section header, and any
 * other value a playable video row. Section clicks and permitted video clicks are passed to the
 * LiveListListener. Video rows show viewing progress and highlight the item whose id equals
 * selectedId. They also show a lock or a free label depending on purchased and each item's free
 * flag.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belraren.bean.gsonbean.LiveVideoDTO;

import app.player.LiveListListener;
import app.share.ActivityNavigator;
import app.util.PrefsUtil;
import app.util.ToastUtils;
import app.core.format.TimeFormatter;

import java.util.ArrayList;

public class LiveVideoAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ArrayList<LiveVideoDTO> videoList;
    /**
     * Id of the highlighted video, compared as a string with each item's id; null highlights
     * nothing.
     */
    public String selectedId;
    public LiveListListener listener;
    /**
     * When true, every video is playable and neither the lock nor the free label is shown.
     * setPurchased does not refresh rows, so the change shows at the next bind.
     */
    public boolean purchased=false;

    public LiveVideoAdapter(Activity activity, ArrayList<LiveVideoDTO> videoList, LiveListListener listener) {
        this.activity = activity;
        this.videoList = videoList;
        this.listener = listener;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        // Rebinds every row so that both the old and the new selection update their colour and
        // icon.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    // The item's level decides which layout is used
    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder matches this level: 1, 2 and 3 have their own layouts, and every
        // other value, such as 0 or 4, gets the video layout.
        return videoList.get(position).getLevel();
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Grid rows are bound only by hiding their container.
        if (holder instanceof GridViewHolder) {
            ((GridViewHolder) holder).container.setVisibility(View.GONE);
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).titleView.setText(videoList.get(position).getTitle());
        } else if (holder instanceof SectionViewHolder) {
            ((SectionViewHolder) holder).titleView.setText(videoList.get(position).getTitle());
            // The arrow image follows the item's expand flag, with one drawable for expanded and
            // another for collapsed.
            if (videoList.get(position).isExpand()){
                ((SectionViewHolder) holder).arrowIcon.setImageResource(2131689597);
            }else{
                ((SectionViewHolder) holder).arrowIcon.setImageResource(2131689596);
            }
            ((SectionViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured at this bind, not the holder's current adapter
                    // position.
                    listener.onTabSelected(position);

                }
            });
        } else {
            ((VideoViewHolder) holder).titleView.setText(videoList.get(position).getTitle());
            ((VideoViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Gate order: a user who is not logged in gets the login screen with a tip; a
                    // logged-in user with a purchase can play any video; a logged-in user without
                    // one plays only free items and gets a centred toast for paid ones. Logged in
                    // means the stored "login" string equals "true".
                    if (PrefsUtil.getPrefString("login").equals("true")){
                        if (purchased){
                            listener.onLiveSelected(videoList.get(position));
                        }else {
                            if (videoList.get(position).isFree()){
                                listener.onLiveSelected(videoList.get(position));
                            }else{
                                ToastUtils.showCenterToast(activity,"该课程是付费内容，请购买后观看");
                            }
                        }
                    }else {
                        ActivityNavigator.openLoginWithTip(activity,"请登录后观看");
                    }
                    // Runs after every outcome and rebinds all rows, whether or not a video was
                    // selected.
                    notifyDataSetChanged();
                }
            });


            // Speed is the watch state: 0 hides the progress text and frees its space, 1 shows the
            // saved time, and any other value shows the finished label.
            if (videoList.get(position).getSpeed() == 0
            ) {
                ((VideoViewHolder) holder).progressText.setVisibility(View.GONE);

            } else if (videoList.get(position).getSpeed() == 1) {
                String time=videoList.get(position).getTime();
                // With speed 1 but no saved time, the text is INVISIBLE and keeps its space.
                // Otherwise time must be an integer string for parseInt, and its value is passed
                // to TimeFormatter.
                if (time==null||time.equals("")){
                    ((VideoViewHolder) holder).progressText.setVisibility(View.INVISIBLE);
                }else{
                    ((VideoViewHolder) holder).progressText.setVisibility(View.VISIBLE);
                    ((VideoViewHolder) holder). progressText.setText("观看至" + TimeFormatter.formatTime(Integer.parseInt(time)));
                }

            } else {
                ((VideoViewHolder) holder).progressText.setVisibility(View.VISIBLE);
                ((VideoViewHolder) holder).progressText.setText("已播完");
            }

            // The selected row gets the highlight colour and icon, and every other row is reset to
            // the normal pair, so a recycled holder does not keep an old highlight.
            if (selectedId != null && videoList.get(position).getId().equals("" + selectedId)) {
                ((VideoViewHolder) holder).titleView.setTextColor(activity.getResources().getColor(2131099805));
                ((VideoViewHolder) holder).statusIcon.setImageResource(2131689586);

            } else {
                ((VideoViewHolder) holder).titleView.setTextColor(activity.getResources().getColor(2131099976));
                ((VideoViewHolder) holder).statusIcon.setImageResource(2131689590);

            }

            // INVISIBLE rather than GONE keeps the space of the label and the lock, so the row
            // layout does not shift between free and paid items.
            if (purchased) {
                ((VideoViewHolder) holder).freeLabel.setVisibility(View.INVISIBLE);
                ((VideoViewHolder) holder).lockIcon.setVisibility(View.INVISIBLE);
            } else {
                if (!videoList.get(position).isFree()) {
                    ((VideoViewHolder) holder).freeLabel.setVisibility(View.INVISIBLE);
                    ((VideoViewHolder) holder).lockIcon.setVisibility(View.VISIBLE);
                } else {
                    ((VideoViewHolder) holder).lockIcon.setVisibility(View.INVISIBLE);
                    ((VideoViewHolder) holder).freeLabel.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1, 2 or 3 falls through to the video layout.
        if (viewType==1){
            View view = LayoutInflater.from(activity).inflate(2131559082, parent, false);
            return new GridViewHolder(view);
        }else if (viewType==2){
            View view = LayoutInflater.from(activity).inflate(2131559071, parent, false);
            return new TitleViewHolder(view);
        }else if (viewType==3){
            View view = LayoutInflater.from(activity).inflate(2131559072, parent, false);
            return new SectionViewHolder(view);
        }else{
            View view = LayoutInflater.from(activity).inflate(2131559073, parent, false);
            return new VideoViewHolder(view);
        }


    }


    /**
     * Child views are looked up once when the holder is created and are reused on each bind.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public TextView progressText, durationView, titleView;
        public ImageView statusIcon,lockIcon;
        public TextView freeLabel;

        public VideoViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(2131363579);
            statusIcon = itemView.findViewById(2131362726);
            titleView = itemView.findViewById(2131364286);
            progressText = itemView.findViewById(2131363525);
            durationView = itemView.findViewById(2131363980);
            freeLabel = itemView.findViewById(2131363884);
            lockIcon = itemView.findViewById(2131364017);
        }
    }

    /**
     * The section and video layouts use the same container id, and that container carries the row
     * click listener.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public TextView titleView;
        public ImageView arrowIcon;

        public SectionViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(2131363579);
            titleView = itemView.findViewById(2131364285);
            arrowIcon = itemView.findViewById(2131362534);
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(2131364284);
        }
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        public GridView gridView;
        public TextView titleView;
        public LinearLayout container;

        public GridViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(2131362974);
            gridView = itemView.findViewById(2131362644);
            titleView = itemView.findViewById(2131364281);
        }
    }
}
