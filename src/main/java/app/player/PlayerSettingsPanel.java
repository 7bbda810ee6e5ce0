/*
 * Sets up the player's share grid, quality list and speed list, and tracks the chosen quality
 * index and speed. Quality and speed taps are refused while the video hint icon is visible; a
 * quality tap also needs a network connection and the listener's approval, while a speed tap
 * informs the listener and then stores the value. The resolve methods map server playback options
 * onto the three fixed quality codes and return the option for the selected one, and selectQuality
 * and updateSpeed move the highlight without calling the listener.
 */
package app.player;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.media.R;

import com.aliyun.player.nativeclass.TrackInfo;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.DLANGsonBean;

import app.adapter.ListBaseAdapter;
import app.network.NetworkChecker;
import app.share.ShareDialog;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayerSettingsPanel {
    private Activity activity;
    private ShareDialog shareHelper;
    private RelativeLayout shareLayout;
    private GridView shareGrid;
    private RelativeLayout rightSide;
    private ArrayList<SelectBean> qualities;
    private ArrayList<SelectBean> speeds;
    private ListView qualityListView;
    private ImageView videoHintIcon;
    private ListBaseAdapter<SelectBean> qualityAdapter;
    private ListBaseAdapter<SelectBean> speedAdapter;
    private PlayerSettingsListener listener;
    private ListView speedListView;
    /**
     * Index into qualities; 1 selects the SD entry at start.
     */
    private int qualityIndex = 1;
    /**
     * Compared by exact float equality to pick the highlighted speed row.
     */
    private float speed = 1f;

    public PlayerSettingsPanel(Activity activity, PlayerSettingsListener listener, ShareDialog shareHelper) {
        this.activity = activity;
        this.shareHelper = shareHelper;
        this.listener = listener;
        shareGrid = activity.findViewById(R.id.gridView_play_share);
        shareLayout = activity.findViewById(R.id.rl_play_share);
        rightSide = activity.findViewById(R.id.right_side);
        qualityListView = activity.findViewById(R.id.listView_play_quality);
        videoHintIcon = activity.findViewById(R.id.iv_playVideo_hint);
        speedListView = activity.findViewById(R.id.listView_play_speed);
        initShareList();
        initQualities();
        initSpeeds();
    }

    private void initShareList() {
        ArrayList<SelectBean> shareList = new ArrayList<>();
        shareList.add(new SelectBean("微信好友", R.mipmap.icon_wx));
        shareList.add(new SelectBean("QQ好友", R.mipmap.icon_qq_friend));
        shareList.add(new SelectBean("朋友圈", R.mipmap.icon_p_circle));
        ListBaseAdapter<SelectBean> shareAdapter = new ListBaseAdapter<SelectBean>(shareList, R.layout.item_share) {
            @Override
            public void bindView(ViewHolder holder, SelectBean platform) {
                holder.setText2(R.id.tv_item_name, platform.getName());
                holder.setImageRes(R.id.iv_item_gv, platform.getImgT());
            }
        };
        shareGrid.setAdapter(shareAdapter);
        shareGrid.setOnItemClickListener((parent, view, position, id) -> {
            // Positions 0 to 2 map to platform codes 1 to 3, and each hides the share layout.
            switch (position) {
                case 0:
                    if (shareHelper != null) {
                        shareHelper.shareToPlatform(1);
                    }
                    shareLayout.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    if (shareHelper != null) {
                        shareHelper.shareToPlatform(2);
                    }
                    shareLayout.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    if (shareHelper != null) {
                        shareHelper.shareToPlatform(3);
                    }
                    shareLayout.setVisibility(View.INVISIBLE);
                    break;
            }
            // Runs for every tap, firing whatever click listener rightSide has.
            rightSide.callOnClick();
        });
    }

    private void initQualities() {
        qualities = new ArrayList<>();
        // The codes HD, SD and LD are matched against server definitions by selectQuality and the
        // resolve methods, where row order also decides the fallbacks.
        qualities.add(new SelectBean("超清", "HD"));
        qualities.add(new SelectBean("高清", "SD"));
        qualities.add(new SelectBean("标清", "LD"));

        qualityAdapter = new ListBaseAdapter<SelectBean>(qualities, R.layout.item_select) {
            @Override
            public void bindView(ViewHolder holder, SelectBean qualitys) {
                holder.setText2(R.id.tv_item_name, qualitys.getName());
                if (holder.getPosition() == qualityIndex) {
                    holder.setTextColor2(R.id.tv_item_name, activity.getResources().getColor(R.color.theme));
                } else {
                    // -1 is 0xFFFFFFFF, opaque white as an ARGB colour int.
                    holder.setTextColor2(R.id.tv_item_name, -1);
                }
            }
        };
        qualityListView.setAdapter(qualityAdapter);
        qualityListView.setOnItemClickListener((parent, view, position, id) -> {
            if (NetworkChecker.isConnected(activity)) {
                if (videoHintIcon.getVisibility() == View.VISIBLE) {
                    ToastUtils.showCenterToast(activity, "请选择视频后切换");
                } else {
                    // The highlight moves only when the listener accepts the switch; a null
                    // listener blocks it.
                    if (listener != null && listener.canSwitchQuality(qualities.get(position))) {
                        qualityIndex = position;
                        qualityAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                ToastUtils.showCenterToast(activity, "当前无网络，无法切换");
            }
        });
    }

    private void initSpeeds() {
        speeds = new ArrayList<>();
        speeds.add(new SelectBean("1.75x", 1.75f));
        speeds.add(new SelectBean("1.5x", 1.5f));
        speeds.add(new SelectBean("1.25x", 1.25f));
        speeds.add(new SelectBean("1.0x", 1.0f));
        speeds.add(new SelectBean("0.75x", 0.75f));

        speedAdapter = new ListBaseAdapter<SelectBean>(speeds, R.layout.item_update) {
            @Override
            public void bindView(ViewHolder holder, SelectBean speed) {
                holder.setText2(R.id.tv_item_name, speed.getName());
                // Exact equality holds because row values and values stored from row taps come
                // from the same float literals; a speed passed to updateSpeed that matches no row
                // leaves none highlighted.
                if (speed.getSpeed() == PlayerSettingsPanel.this.speed) {
                    holder.setTextColor2(R.id.tv_item_name, activity.getResources().getColor(R.color.theme));
                } else {
                    holder.setTextColor2(R.id.tv_item_name, -1);
                }
            }
        };
        speedListView.setAdapter(speedAdapter);
        speedListView.setOnItemClickListener((parent, view, position, id) -> {
            if (videoHintIcon.getVisibility() == View.VISIBLE) {
                Toast.makeText(activity, "请选择视频后切换速度", Toast.LENGTH_SHORT).show();
            } else {
                // The listener hears the new speed before the field changes; with no listener
                // nothing is stored.
                if (listener != null) {
                    listener.onSpeedChanged(speeds.get(position));
                    speed = speeds.get(position).getSpeed();
                    speedAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * An empty quality code returns at once and an unknown code leaves the index unchanged; the
     * first matching row wins.
     */
    public void selectQuality(SelectBean selecect) {
        if (TextUtils.isEmpty(selecect.getQuality()))
            return;
        for (int i = 0; i < qualities.size(); i++) {
            if (selecect.getQuality().equals(qualities.get(i).getQuality())) {
                qualityIndex = i;
                qualityAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Fills every quality's URL: an entry whose definition equals the code wins; otherwise HD
     * takes the last entry and SD and LD take the first. For data [LD, SD], HD gets the SD URL, SD
     * the SD URL and LD the LD URL. A null bean or empty data leaves stored URLs as they were, and
     * the selected quality's URL is returned either way.
     */
    public String resolveDlanUrl(DLANGsonBean dlanGsonBean) {
        if (dlanGsonBean != null && !dlanGsonBean.getData().isEmpty()) {
            for (int i = 0; i < qualities.size(); i++) {
                boolean b = false;
                for (int urlIndex = 0; urlIndex < dlanGsonBean.getData().size(); urlIndex++) {
                    if (qualities.get(i).getQuality().equals(dlanGsonBean.getData().get(urlIndex).getDefinition())) {
                        qualities.get(i).setUrl(dlanGsonBean.getData().get(urlIndex).getPlayURL());
                        b = true;
                        break;
                    }
                }
                if (!b) {
                    if (i == 0) {
                        qualities.get(i).setUrl(dlanGsonBean.getData().get(dlanGsonBean.getData().size() - 1).getPlayURL());
                    } else {
                        qualities.get(i).setUrl(dlanGsonBean.getData().get(0).getPlayURL());
                    }
                }
            }
        }
        return qualities.get(qualityIndex).getUrl();
    }

    /**
     * Same matching as resolveDlanUrl over track definitions, storing track indexes and marking
     * each quality as Ali. For tracks LD at index 2 and HD at index 5, HD gets 5, SD falls back to
     * the first track's 2 and LD gets 2. A null or empty list returns the id stored earlier.
     */
    public int resolveAliQualityId(List<TrackInfo> trackList) {
        if (trackList != null && !trackList.isEmpty()) {
            for (int i = 0; i < qualities.size(); i++) {
                qualities.get(i).setAli(true);
                boolean b = false;
                for (int trackIndex = 0; trackIndex < trackList.size(); trackIndex++) {
                    if (qualities.get(i).getQuality().equals(trackList.get(trackIndex).getVodDefinition())) {
                        qualities.get(i).setQulaityId(trackList.get(trackIndex).getIndex());
                        b = true;
                        break;
                    }
                }
                if (!b) {
                    if (i == 0) {
                        qualities.get(i).setQulaityId(trackList.get(trackList.size() - 1).getIndex());
                    } else {
                        qualities.get(i).setQulaityId(trackList.get(0).getIndex());
                    }
                }
            }
        }
        return qualities.get(qualityIndex).getQulaityId();
    }

    /**
     * Syncs the highlight to a speed set elsewhere without calling the listener.
     */
    public void updateSpeed(float newSpeed) {
        this.speed = newSpeed;
        BaseAdapter adapter = speedAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public interface PlayerSettingsListener {
        void onSpeedChanged(SelectBean speed);

        /**
         * Returning true lets the panel move its quality highlight; false leaves it where it was.
         */
        boolean canSwitchQuality(SelectBean quality);

    }
}
