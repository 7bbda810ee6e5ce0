/*
 * Shows a grid of playback speeds as a hidden overlay added to the activity's content frame,
 * reporting picks through SpeedChangeListener. Five fixed speeds come first and the last cell
 * holds a custom speed; selectedIndex marks the highlighted cell and pendingSpeed holds the custom
 * value, which stops selectSpeed from matching the list again until a preset is tapped. Tapping a
 * preset reports it at once; tapping the last cell confirms the highlighted speed and hides the
 * panel.
 */
package app.player.listener;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.belraren.R;
import com.belraren.bean.SelectBean;

import app.adapter.ListBaseAdapter;
import app.ui.binding.GridPanelBinding;
import app.util.ToastUtils;

import java.util.ArrayList;

/**
 * 倍速选择面板，添加在页面内容层之上；最后一项为自定义倍速。
 */
public final class ListSpeedPanel {
    public interface SpeedChangeListener {
        void onSpeedSelected(float speed);

        void onSpeedConfirmed(float speed);
    }

    private final Activity activity;
    private final SpeedChangeListener listener;

    private final FrameLayout contentFrame;
    private final View speedPanelView;
    private final GridPanelBinding binding;

    private float currentSpeed = 1.0f;
    private float pendingSpeed;

    private ArrayList<SelectBean> speedList = new ArrayList<>();
    private ListBaseAdapter<SelectBean> speedAdapter;
    /**
     * Starts at 5, the custom cell, so a confirm before any selectSpeed call reports that cell's
     * speed of 1.0.
     */
    private int selectedIndex = 5;

    public ListSpeedPanel(Activity activity, SpeedChangeListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.contentFrame = activity.findViewById(android.R.id.content);
        // Inflated with no parent and then added as the content frame's last child, so a
        // FrameLayout draws it above the page when visible.
        this.speedPanelView = LayoutInflater.from(activity).inflate(R.layout.grid_panel, null);
        this.binding = GridPanelBinding.bind(speedPanelView);

        speedPanelView.setVisibility(View.GONE);
        contentFrame.addView(speedPanelView);

        initSpeedList();
        bindListeners();
    }

    public void initSpeedList() {
        speedList.add(new SelectBean("2.0", 2.0f));
        speedList.add(new SelectBean("1.75", 1.75f));
        speedList.add(new SelectBean("1.5", 1.5f));
        speedList.add(new SelectBean("1.25", 1.25f));
        speedList.add(new SelectBean("1.0", 1.0f));
        // The last entry starts with an empty name and speed 1.0; setCustomSpeed rewrites both.
        speedList.add(new SelectBean("", 1.0f));

        speedAdapter = new ListBaseAdapter<SelectBean>(speedList, R.layout.grid_item) {
            @Override
            public void bindView(ViewHolder holder, SelectBean speed) {
                holder.setText2(R.id.text3, speed.getName() + "x");
                if (selectedIndex == holder.getPosition()) {
                    holder.setBackgroundRes(R.id.root, R.drawable.shape_rec_dftbg_bluefill);
                } else {
                    holder.setBackgroundRes(R.id.root, R.drawable.shape_rec_dft_bluestroke);
                }

                // Only the custom cell shows the extra text view.
                if (holder.getPosition() == speedList.size() - 1) {
                    holder.setVisible(R.id.text_view, View.VISIBLE);
                } else {
                    holder.setVisible(R.id.text_view, View.GONE);
                }
            }
        };

        binding.gridView.setAdapter(speedAdapter);
        binding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (position == speedList.size() - 1) {
                // Confirms whichever cell is highlighted, preset or custom; with selectedIndex at
                // -1 the reported speed is 0.
                float selectedSpeed = selectedIndex >= 0 ? speedList.get(selectedIndex).getSpeed() : 0;
                if (listener != null) {
                    listener.onSpeedConfirmed(selectedSpeed);
                }
                hide();
            } else {
                selectedIndex = position;
                // Picking a preset clears the custom value so the next selectSpeed matches the
                // list again.
                pendingSpeed = 0;
                speedList.get(speedList.size() - 1).setName("");
                ToastUtils.showAppToast("切换为" + speedList.get(position).getName() + "倍速");
                if (listener != null) {
                    listener.onSpeedSelected(speedList.get(position).getSpeed());
                }
                if (speedAdapter != null) speedAdapter.notifyDataSetChanged();
            }
        });
    }

    public void bindListeners() {
        speedPanelView.setOnClickListener(v -> {
            // 占位，避免穿透
        });

        binding.divider.setOnClickListener(v -> hide());
        binding.closeButton.setOnClickListener(v -> hide());
    }

    public boolean isShowing() {
        return speedPanelView.getVisibility() == View.VISIBLE;
    }

    public void show() {
        speedPanelView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        speedPanelView.setVisibility(View.GONE);
    }

    /**
     * Example: 1.5 matches entry 2 and highlights it; 1.3 matches none of the first five, so it
     * becomes the custom cell named "1.3" at index 5. The exact float comparison works because
     * every listed speed is an exact binary fraction. While a custom value is pending, the
     * highlight is left alone and the panel just shows.
     */
    public void selectSpeed(float speed) {
        currentSpeed = speed;
        if (pendingSpeed == 0) {
            selectedIndex = -1;
            for (int i = 0; i < speedList.size() - 1; i++) {
                if (speed == speedList.get(i).getSpeed()) {
                    selectedIndex = i;
                    if (speedAdapter != null) speedAdapter.notifyDataSetChanged();
                    break;
                }
            }
            if (selectedIndex == -1) {
                setCustomSpeed(speed);
            }
        }
        show();
    }

    public void setCustomSpeed(float speed) {
        pendingSpeed = speed;
        SelectBean item = speedList.get(speedList.size() - 1);
        // Zero clears the custom cell's label but keeps its old speed and the current highlight.
        if (pendingSpeed == 0) {
            item.setName("");
            if (speedAdapter != null) speedAdapter.notifyDataSetChanged();
        } else {
            item.setName(String.valueOf(speed));
            item.setSpeed(speed);
            selectedIndex = speedList.size() - 1;
            if (speedAdapter != null) speedAdapter.notifyDataSetChanged();
        }
    }
}
