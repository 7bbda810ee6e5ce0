/*
 * Builds and drives an in-player settings overlay. The constructor inflates a layout into the
 * activity's content frame and keeps it hidden. It then fills the speed and clarity presets,
 * creates four list adapters, an info dialog and a SpeedControl, and wires the click and switch
 * listeners. Selection lives in index fields that each adapter reads on every bind, so each change
 * sets the index first and then calls notifyDataSetChanged. Choices leave through
 * PlayerSettingListener, either as typed callbacks or as onAction with a numeric id. showPanel
 * syncs speed, clarity and switch state before showing the view, and hidePanel applies any open
 * SpeedControl value before hiding.
 */
package app.player.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.aliyun.player.nativeclass.TrackInfo;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.DLANGsonBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.adapter.ListBaseAdapter;
import app.share.WechatShare;
import app.ui.binding.ContentSettingsBinding;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

@Metadata
public final class PlayerSettingPanel {
    /**
     * Created by initDialog in the constructor; showInfoDialog builds it again if it is null.
     */
    public AlertDialog dialog;
    /**
     * Position in lineList that the line adapter highlights; selectLine leaves it unchanged when
     * no name matches.
     */
    public int lineIndex;
    public final ContentSettingsBinding binding;
    public boolean enabled;
    public final PlayerSettingListener listener;
    /**
     * Zero means no custom speed is active; a positive value always comes with speedIndex set to
     * -1 by setCustomSpeed.
     */
    public float customSpeed;
    /**
     * setRecordMode and setLiveMode each clear the other flag when enabling their own.
     */
    public boolean recordMode;
    public final ArrayList<SelectBean> speedList;
    /**
     * Position in speedList, or -1 while a custom speed is shown; it starts at 1, which is the
     * "1.5" preset, until showPanel syncs it.
     */
    public int speedIndex;
    public int routeIndex;
    /**
     * The activity's android.R.id.content FrameLayout; settingView is added to it as an overlay.
     */
    public final FrameLayout container;
    public boolean liveMode;
    public final ArrayList<SelectBean> lineList;
    public final Activity hostActivity;
    public ListBaseAdapter<SelectBean> routeAdapter;
    public ListBaseAdapter<SelectBean> speedAdapter;
    public final ArrayList<SelectBean> routeList;
    /**
     * Text color for the selected entry in every list, and for captionThree while a custom speed
     * is set.
     */
    public int selectedColor;
    public int unselectedColor;
    public ListBaseAdapter<SelectBean> lineAdapter;
    public final View settingView;
    public int clarityIndex;
    public ListBaseAdapter<SelectBean> clarityAdapter;
    /**
     * Text color for unselected route and line rows; the clarity and speed grids use
     * unselectedColor instead.
     */
    public int dimColor;
    /**
     * Separate custom-speed picker; hidePanel and isPanelShowing both look at it.
     */
    public SpeedControl speedControl;
    public final ArrayList<SelectBean> clarityList;
    public int highlightColor;


    /**
     * The adapter wraps the same routeList instance that setRouteList refills in place, so its
     * rows follow later list changes after a notify.
     */
    public final void initRouteList() {
        ArrayList<SelectBean> routeList = this.routeList;
        this.routeAdapter = new ListBaseAdapter<SelectBean>(routeList, R.layout.item_setting) {
            @Override
            public void bindView(@NotNull ViewHolder holder, @NotNull SelectBean route) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(route, "route");
                holder.setText2(R.id.caption_one, route.getName());
                // The row whose position equals routeIndex gets the selected background and color;
                // every other row is reset, because recycled holders keep their old styling.
                if (routeIndex == holder.getPosition()) {
                    holder.setBackgroundRes(R.id.caption_one, R.drawable.shape_caption_selected);
                    holder.setTextColor2(R.id.caption_one, selectedColor);
                } else {
                    holder.setBackgroundRes(R.id.caption_one, R.drawable.shape_caption_normalized);
                    holder.setTextColor2(R.id.caption_one, dimColor);
                }
                holder.setOnClick(R.id.caption_one, (view) -> {
                    onItemClick(PlayerSettingPanel.this, holder, this, route, view);
                });
            }

            // Stores the position before rebinding every row, so the old highlight clears and the
            // new one shows. It copies the name into captionOne and sends action 115, and it
            // leaves the panel open, unlike the clarity and speed grids.
            public static final void onItemClick(PlayerSettingPanel panel, ViewHolder holder, ListBaseAdapter adapter, SelectBean route, View view) {
                Intrinsics.checkNotNullParameter(panel, "panel");
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(route, "route");
                panel.setRouteIndex(holder.getPosition());
                adapter.notifyDataSetChanged();
                panel.binding.captionOne.setText(route.getName());
                panel.listener.onAction(115);
            }
        };
        this.binding.listPrimary.setAdapter(this.routeAdapter);
    }


    /**
     * Same pattern as the route list, over lineList in listSecondary, with captionTwo and action
     * 114.
     */
    public final void initLineList() {
        ArrayList<SelectBean> lineList = this.lineList;
        this.lineAdapter = new ListBaseAdapter<SelectBean>(lineList, R.layout.item_setting) {
            @Override
            public void bindView(@NotNull ViewHolder holder, @NotNull SelectBean line) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(line, "line");
                holder.setText2(R.id.caption_one, line.getName());
                if (lineIndex == holder.getPosition()) {
                    holder.setBackgroundRes(R.id.caption_one, R.drawable.shape_caption_selected);
                    holder.setTextColor2(R.id.caption_one, selectedColor);
                } else {
                    holder.setBackgroundRes(R.id.caption_one, R.drawable.shape_caption_normalized);
                    holder.setTextColor2(R.id.caption_one, dimColor);
                }
                holder.setOnClick(R.id.caption_one, (view) -> {
                    onItemClick(PlayerSettingPanel.this, holder, this, line, view);
                });
            }

            public static final void onItemClick(PlayerSettingPanel panel, ViewHolder holder, ListBaseAdapter adapter, SelectBean line, View view) {
                Intrinsics.checkNotNullParameter(panel, "panel");
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(line, "line");
                panel.setLineIndex(holder.getPosition());
                adapter.notifyDataSetChanged();
                panel.binding.captionTwo.setText(line.getName());
                panel.listener.onAction(114);
            }
        };
        this.binding.listSecondary.setAdapter(this.lineAdapter);
    }


    /**
     * Appends three presets in a fixed order; each call appends three more, so it runs once from
     * the constructor. Position 0 is the fallback in matchDlnaQuality and getDefaultQuality, and
     * the name "超清" picks the last stream in both match methods.
     */
    public final void initClarityList() {
        this.clarityList.add(new SelectBean("标清", "LD"));
        this.clarityList.add(new SelectBean("高清", "SD"));
        this.clarityList.add(new SelectBean("超清", "HD"));

        ArrayList<SelectBean> clarityList = this.clarityList;
        this.clarityAdapter = new ListBaseAdapter<SelectBean>(clarityList, R.layout.item_grid) {
            @Override
            public void bindView(@NotNull ViewHolder holder, @NotNull SelectBean clarity) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(clarity, "clarity");
                holder.setText2(R.id.caption_one, clarity.getName());
                // Grid items change only their text color, with no background change, unlike the
                // route and line rows.
                if (clarityIndex == holder.getPosition()) {
                    holder.setTextColor2(R.id.caption_one, selectedColor);
                } else {
                    holder.setTextColor2(R.id.caption_one, unselectedColor);
                }
                holder.setOnClick(R.id.caption_one, (view) -> {
                    onItemClick(PlayerSettingPanel.this, holder, clarity, this, view);
                });
            }

            // The bean passed to onQualityChanged carries whatever url, vttUrl or quality id the
            // match methods stored on this preset; the panel then closes.
            public static final void onItemClick(PlayerSettingPanel panel, ViewHolder holder, SelectBean clarity, ListBaseAdapter adapter, View view) {
                Intrinsics.checkNotNullParameter(panel, "panel");
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(clarity, "clarity");
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                panel.clarityIndex = holder.getPosition();
                panel.listener.onQualityChanged(clarity);
                adapter.notifyDataSetChanged();
                panel.hidePanel();
            }
        };
        this.binding.gridPrimary.setAdapter(this.clarityAdapter);
    }


    /**
     * Each bean pairs display text with a float rate; showPanel finds a preset by exact float
     * equality, so a default of 1.75f selects position 2.
     */
    public final void initSpeedList() {
        this.speedList.add(new SelectBean("1.0", 1.0f));
        this.speedList.add(new SelectBean("1.5", 1.5f));
        this.speedList.add(new SelectBean("1.75", 1.75f));
        this.speedList.add(new SelectBean("2.0", 2.0f));

        ArrayList<SelectBean> speedList = this.speedList;

        // Bound to gridSecondary; highlighting follows speedIndex, which is -1 while a custom
        // speed is set, so no preset is lit then.
        this.speedAdapter = new ListBaseAdapter<SelectBean>(speedList, R.layout.item_grid) {
            @Override
            public void bindView(@NotNull ViewHolder holder, @NotNull SelectBean speed) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(speed, "speed");
                holder.setText2(R.id.caption_one, speed.getName());
                if (speedIndex == holder.getPosition()) {
                    holder.setTextColor2(R.id.caption_one, selectedColor);
                } else {
                    holder.setTextColor2(R.id.caption_one, unselectedColor);
                }
                holder.setOnClick(R.id.caption_one, (view) -> {
                    onItemClick(PlayerSettingPanel.this, holder, speed, this, view);
                });
            }

            public static final void onItemClick(PlayerSettingPanel panel, ViewHolder holder, SelectBean speed, ListBaseAdapter adapter, View view) {
                Intrinsics.checkNotNullParameter(panel, "panel");
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(speed, "speed");
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                // A preset speed clears any custom speed.
                panel.setCustomSpeed(0.0f);
                panel.speedIndex = holder.getPosition();
                ToastUtils.showAppToast("切换为" + speed.getName() + "倍速");
                // The listener gets the preset bean itself, whose flag is never set here, unlike
                // the bean built for a SpeedControl speed in the constructor.
                panel.listener.onSpeedChanged(speed);
                adapter.notifyDataSetChanged();
                panel.hidePanel();
            }
        };
        this.binding.gridSecondary.setAdapter(this.speedAdapter);
    }


    /**
     * Builds a full-screen dialog from view_about with three actions: close dismisses, ensure
     * sends action 102 then dismisses, and the support text opens customer service through
     * WechatShare then dismisses.
     */
    public final void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.hostActivity, R.style.FullScreenDialogStyle_Black);
        View inflater = LayoutInflater.from(this.hostActivity).inflate(R.layout.view_about, null);

        builder.setView(inflater);
        ((ImageView) inflater.findViewById(R.id.image_about_close)).setOnClickListener((view) -> {
            onCloseAboutClick(PlayerSettingPanel.this, view);
        });
        ((TextView) inflater.findViewById(R.id.ensure_button)).setOnClickListener((view) -> {
            onEnsureAboutClick(PlayerSettingPanel.this, view);
        });
        ((TextView) inflater.findViewById(R.id.call_support_text)).setOnClickListener((view) -> {
            onSupportClick(PlayerSettingPanel.this, view);
        });
        this.dialog = builder.create();
    }


    /**
     * Counts the SpeedControl as part of the panel, so this stays true while the custom-speed
     * picker is open even though settingView is hidden.
     */
    public final boolean isPanelShowing() {
        boolean speedShowing = this.speedControl != null && this.speedControl.isShowing();
        return this.settingView.getVisibility() == View.VISIBLE || speedShowing;
    }


    /**
     * Each listener forwards to a static handler that takes the panel, so the handlers reach state
     * only through that argument.
     */
    public final void bindListeners() {
        this.settingView.setOnClickListener((view) -> {
            onPanelClick(view);
        });

        this.binding.dividerView.setOnClickListener((view) -> {
            onDividerClick(PlayerSettingPanel.this, view);
        });
        // The three switches persist to preferences: switchThree to "isSubtitle" with an extra
        // onSubtitleToggled callback, switchOne to "isContinuePlay", and switchTwo to
        // "isPlayback".
        this.binding.switchThree.setOnCheckedChangeListener((button, isChecked) -> {
            onSubtitleChecked(PlayerSettingPanel.this, button, isChecked);
        });
        this.binding.switchOne.setOnCheckedChangeListener((button, isChecked) -> {
            onContinuePlayChecked(button, isChecked);
        });
        this.binding.switchTwo.setOnCheckedChangeListener((button, isChecked) -> {
            onPlaybackChecked(button, isChecked);
        });
        this.binding.headerLayout.setOnClickListener((view) -> {
            onHeaderClick(PlayerSettingPanel.this, view);
        });
        this.binding.bodyLayout.setOnClickListener((view) -> {
            onBodyClick(PlayerSettingPanel.this, view);
        });
        this.binding.optionsLayout.setOnClickListener((view) -> {
            onOptionsClick(PlayerSettingPanel.this, view);
        });
        this.binding.subtitleText.setOnClickListener((view) -> {
            onSubtitleTextClick(PlayerSettingPanel.this, view);
        });
        this.binding.summaryText.setOnClickListener((view) -> {
            onSummaryTextClick(PlayerSettingPanel.this, view);
        });
        this.binding.captionThree.setOnClickListener((view) -> {
            onCustomSpeedClick(PlayerSettingPanel.this, view);
        });
        this.binding.rowTwo.setOnClickListener((view) -> {
            onRowTwoClick(PlayerSettingPanel.this, view);
        });
        this.binding.rowFive.setOnClickListener((view) -> {
            onRowFiveClick(PlayerSettingPanel.this, view);
        });
        this.binding.iconAux.setOnClickListener((view) -> {
            onIconAuxClick(PlayerSettingPanel.this, view);
        });
        this.binding.iconAuxTwo.setOnClickListener((view) -> {
            onIconAuxTwoClick(PlayerSettingPanel.this, view);
        });
        this.binding.rowFour.setOnClickListener((view) -> {
            onRowFourClick(PlayerSettingPanel.this, view);
        });
        this.binding.iconStart.setOnClickListener((view) -> {
            onIconStartClick(PlayerSettingPanel.this, view);
        });
        this.binding.iconEnd.setOnClickListener((view) -> {
            onIconEndClick(PlayerSettingPanel.this, view);
        });
        this.binding.rowEight.setOnClickListener((view) -> {
            onRowEightClick(PlayerSettingPanel.this, view);
        });
    }

    // Swallows clicks so they don't reach the views below the panel.
    public static final void onPanelClick(View view) {
    }

    /**
     * The dialog is dismissed after customer service opens; the null check covers a dialog that
     * was never built.
     */
    public static final void onSupportClick(PlayerSettingPanel panel, View view) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        WechatShare.openCustomerService(panel.hostActivity, "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER");
        AlertDialog dialog = panel.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Only notifies the listener; the panel itself is not hidden here.
     */
    public static final void onOptionsClick(PlayerSettingPanel panel, View view) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.listener.onClose();
    }

    public static final void onCloseAboutClick(PlayerSettingPanel panel, View view) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        AlertDialog dialog = panel.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    public static final void onEnsureAboutClick(PlayerSettingPanel panel, View view) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.listener.onAction(102);
        AlertDialog dialog = panel.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    public static final void onDividerClick(PlayerSettingPanel panel, View view) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.hidePanel();
    }

    public static final void onSubtitleChecked(PlayerSettingPanel panel, CompoundButton button, boolean isChecked) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        PrefsUtil.putPrefBoolean("isSubtitle", isChecked);
        panel.listener.onSubtitleToggled(isChecked);
    }

    public static final void onContinuePlayChecked(CompoundButton button, boolean isChecked) {
        PrefsUtil.putPrefBoolean("isContinuePlay", isChecked);
    }

    public static final void onPlaybackChecked(CompoundButton button, boolean isChecked) {
        PrefsUtil.putPrefBoolean("isPlayback", isChecked);
    }

    /**
     * Hides first, so the panel is already gone when action 103 reaches the listener.
     */
    public static final void onHeaderClick(PlayerSettingPanel panel, View view) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.hidePanel();
        panel.listener.onAction(103);
    }

    /**
     * Sends action 104 and keeps the panel open.
     */
    public static final void onBodyClick(PlayerSettingPanel panel, View view) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.listener.onAction(104);
    }

    /**
     * Marks subtitleText as the chosen one of the two labels after sending action 107;
     * onSummaryTextClick does the reverse with action 108.
     */
    public static final void onSubtitleTextClick(PlayerSettingPanel panel, View view) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.listener.onAction(107);
        panel.updateQualityColors(true);
    }

    public static final void onSummaryTextClick(PlayerSettingPanel panel, View view) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.updateQualityColors(false);
        panel.listener.onAction(108);
    }

    /**
     * Hides the panel, then opens SpeedControl at the current rate: the preset rate when one is
     * selected, otherwise customSpeed. For example, speedIndex 2 opens at 1.75, and speedIndex -1
     * with customSpeed 1.25 opens at 1.25. SpeedControl's close request makes settingView visible
     * again.
     */
    public static final void onCustomSpeedClick(PlayerSettingPanel panel, View view) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.hidePanel();
        if (panel.speedIndex >= 0) {
            if (panel.speedControl != null) {
                panel.speedControl.show(panel.speedList.get(panel.speedIndex).getSpeed());
            }
        } else if (panel.speedControl != null) {
            panel.speedControl.show(panel.customSpeed);
        }
    }

    /**
     * Sends action 110 and keeps the panel open.
     */
    public static final void onRowTwoClick(PlayerSettingPanel panel, View view) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.listener.onAction(110);
    }

    /**
     * rowFive and iconAux switch between the main item list and the clarity section.
     */
    public static final void onRowFiveClick(PlayerSettingPanel panel, View view) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.setClarityVisible(true);
    }

    public static final void onIconAuxClick(PlayerSettingPanel panel, View view) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.setClarityVisible(false);
    }

    public static final void onIconAuxTwoClick(PlayerSettingPanel panel, View view) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.hidePanel();
    }

    /**
     * rowFour and iconStart switch between the main item list and the controls section in
     * panelThree.
     */
    public static final void onRowFourClick(PlayerSettingPanel panel, View view) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.setControlsVisible(true);
    }

    public static final void onIconStartClick(PlayerSettingPanel panel, View view) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.setControlsVisible(false);
    }

    public static final void onIconEndClick(PlayerSettingPanel panel, View view) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.hidePanel();
    }

    /**
     * Hides first, then sends action 113.
     */
    public static final void onRowEightClick(PlayerSettingPanel panel, View view) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.hidePanel();
        panel.listener.onAction(113);
    }

    /**
     * itemsLayout, rowNine and panelThree are sibling sections and exactly one is visible; true
     * shows rowNine, and false returns to itemsLayout.
     */
    public final void setClarityVisible(boolean visible) {
        if (visible) {
            LogUtil.logInfo("显示清晰度" + this.lineList.size() + '-' + this.lineIndex);
            this.binding.itemsLayout.setVisibility(View.GONE);
            this.binding.rowNine.setVisibility(View.VISIBLE);
            this.binding.panelThree.setVisibility(View.GONE);
        } else {
            this.binding.itemsLayout.setVisibility(View.VISIBLE);
            this.binding.rowNine.setVisibility(View.GONE);
            this.binding.panelThree.setVisibility(View.GONE);
        }

    }

    
    /**
     * A positive speed clears the preset selection and rebinds the grid so no preset stays lit. It
     * then stores the speed and labels captionThree, for example 1.25f gives "1.25自定义" in the
     * selected color. Zero or a negative value resets customSpeed to 0 and restores the plain
     * label, but leaves speedIndex unchanged.
     */
    public final void setCustomSpeed(float speed) {
        if (speed > 0) {
            this.speedIndex = -1;
            if (speedAdapter != null) {
                speedAdapter.notifyDataSetChanged();
            }
            this.customSpeed = speed;
            binding.captionThree.setText(speed + "自定义");
            binding.captionThree.setTextColor(selectedColor);
        } else {
            this.customSpeed = 0;
            binding.captionThree.setText("自定义");
            binding.captionThree.setTextColor(unselectedColor);
        }

    }


    /**
     * Same three sections as setClarityVisible; true shows panelThree, and false returns to
     * itemsLayout.
     */
    public final void setControlsVisible(boolean visible) {
        if (visible) {
            this.binding.itemsLayout.setVisibility(View.GONE);
            this.binding.rowNine.setVisibility(View.GONE);
            this.binding.panelThree.setVisibility(View.VISIBLE);
        } else {
            this.binding.itemsLayout.setVisibility(View.VISIBLE);
            this.binding.rowNine.setVisibility(View.GONE);
            this.binding.panelThree.setVisibility(View.GONE);
        }

    }

    /**
     * The flag works inversely: true hides rowThree and false shows it.
     */
    public final void setLineHintVisible(boolean visible) {
        if (visible) {
            this.binding.rowThree.setVisibility(View.GONE);

        } else {
            this.binding.rowThree.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Enabling first calls setRecordMode(false), which only clears that flag because its false
     * branch does nothing, so the two setters never loop. Disabling only clears liveMode and
     * restores no visibility. Compared with record mode, this hides panelOne and panelTwo.
     */
    public final void setLiveMode(boolean enabled) {
        this.liveMode = enabled;
        if (enabled) {
            setRecordMode(false);
            this.binding.panelOne.setVisibility(View.GONE);
            this.binding.panelTwo.setVisibility(View.GONE);
            this.binding.rowOne.setVisibility(View.GONE);
            this.binding.rowTwo.setVisibility(View.VISIBLE);

            this.binding.rowThree.setVisibility(View.GONE);
            this.binding.rowFour.setVisibility(View.VISIBLE);

            this.binding.rowSeven.setVisibility(View.GONE);
            this.binding.rowFive.setVisibility(View.VISIBLE);

            this.binding.rowEight.setVisibility(View.VISIBLE);
            this.binding.bodyLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Linear search by name, with the first match winning. When nothing matches, routeIndex keeps
     * its old value, but captionOne still shows the given bean's name.
     */
    public final void selectRoute(@NotNull SelectBean bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        int i = 0;
        for (int size = this.routeList.size(); i < size; ++i) {
            if (Intrinsics.areEqual(this.routeList.get(i).getName(), bean.getName())) {
                this.routeIndex = i;
                break;
            }
        }

        this.binding.captionOne.setText(bean.getName());
        if (this.routeAdapter != null) {
            this.routeAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Enabling shows panelOne and panelTwo but otherwise sets the same rows as setLiveMode;
     * setLiveMode(false) only clears liveMode.
     */
    public final void setRecordMode(boolean enabled) {
        recordMode = enabled;
        if (enabled) {
            setLiveMode(false);
            binding.panelOne.setVisibility(View.VISIBLE);
            binding.panelTwo.setVisibility(View.VISIBLE);
            binding.rowOne.setVisibility(View.GONE);
            binding.rowTwo.setVisibility(View.VISIBLE);

            binding.rowThree.setVisibility(View.GONE);
            binding.rowFour.setVisibility(View.VISIBLE);
            binding.rowSeven.setVisibility(View.GONE);

            binding.rowFive.setVisibility(View.VISIBLE);
            binding.rowEight.setVisibility(View.VISIBLE);
            binding.bodyLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Refills the list in place so the adapter keeps the same instance; routeIndex is left as it
     * is.
     */
    public final void setRouteList(@NotNull ArrayList<SelectBean> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.routeList.clear();
        this.routeList.addAll(list);
        if (this.routeAdapter != null) {
            this.routeAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Same lookup as selectRoute, over lineList, with captionTwo.
     */
    public final void selectLine(@NotNull SelectBean bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        int i = 0;
        for (int size = this.lineList.size(); i < size; ++i) {
            if (Intrinsics.areEqual(this.lineList.get(i).getName(), bean.getName())) {
                this.lineIndex = i;
                break;
            }
        }

        this.binding.captionTwo.setText(bean.getName());
        if (this.lineAdapter != null) {
            this.lineAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Same in-place refill as setRouteList; lineIndex is left as it is.
     */
    public final void setLineList(@NotNull ArrayList<SelectBean> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.lineList.clear();
        this.lineList.addAll(list);
        if (this.lineAdapter != null) {
            this.lineAdapter.notifyDataSetChanged();
        }

    }

    public final int getRouteIndex() {
        return this.routeIndex;
    }

    public final int getLineIndex() {
        return this.lineIndex;
    }

    /**
     * Only stores the index with no rebind, so callers must notify the adapter, as onItemClick
     * does right after.
     */
    public final void setRouteIndex(int routeIndex) {
        this.routeIndex = routeIndex;
    }

    public final void setLineIndex(int lineIndex) {
        this.lineIndex = lineIndex;
    }

    /**
     * Each show starts on the main item section, whichever subsection was open before.
     */
    public final void showPanel(boolean subtitleEnabled, @NotNull SelectBean speedDefault, @Nullable SelectBean clarityDefault) {
        Intrinsics.checkNotNullParameter(speedDefault, "speedBean");
        this.binding.itemsLayout.setVisibility(View.VISIBLE);
        this.binding.rowNine.setVisibility(View.GONE);
        this.binding.panelThree.setVisibility(View.GONE);
        // Speed is resynced only when no custom speed is set, so a custom rate survives reopening.
        // A default of 1.5 selects index 1; a default of 1.25 matches nothing, so
        // setCustomSpeed(1.25) shows it as custom. A default of 0 also matches nothing and resets
        // the caption, leaving speedIndex at -1.
        if (this.customSpeed == 0.0F) {
            this.speedIndex = -1;
            int index = 0;

            for (int size = this.speedList.size(); index < size; ++index) {
                if (speedDefault.getSpeed() == this.speedList.get(index).getSpeed()) {
                    this.speedIndex = index;
                    if (this.speedAdapter != null) {
                        this.speedAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }

            // No preset matches: show the speed as a custom one.
            if (this.speedIndex < 0) {
                this.setCustomSpeed(speedDefault.getSpeed());
            }
        }

        // A null default keeps clarityIndex. A non-null default with no matching quality code sets
        // clarityIndex to -1, and no notify call is made in that case.
        if (clarityDefault != null) {
            this.clarityIndex = -1;
            int index = 0;

            for (int size = this.clarityList.size(); index < size; ++index) {
                if (Intrinsics.areEqual(clarityDefault.getQuality(), this.clarityList.get(index).getQuality())) {
                    this.clarityIndex = index;
                    if (this.clarityAdapter != null) {
                        this.clarityAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }

        // When the "isPlayByUrl" preference is false, subtitleText is shown as selected; otherwise
        // summaryText is.
        updateQualityColors(!PrefsUtil.getPrefBoolean("isPlayByUrl"));
        // setChecked fires the switch listeners when the state changes, so opening the panel can
        // rewrite "isSubtitle" and call onSubtitleToggled, and can rewrite "isContinuePlay" with
        // the value just read.
        this.binding.switchThree.setChecked(subtitleEnabled);
        this.binding.switchOne.setChecked(PrefsUtil.getPrefBoolean("isContinuePlay"));
        // The view is made visible only after all state is synced.
        this.settingView.setVisibility(View.VISIBLE);
    }

    /**
     * An open SpeedControl has its value applied before the settings view is hidden.
     */
    public final void hidePanel() {
        if (speedControl != null && speedControl.isShowing()) {
            speedControl.applySpeed();
        }
        settingView.setVisibility(View.GONE);
    }

    /**
     * Builds the dialog lazily if it is missing; the second null check guards show in case
     * initDialog left it null.
     */
    public final void showInfoDialog() {
        if (dialog == null) {
            initDialog();
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * The two labels are exclusive: one gets selectedColor and the other unselectedColor.
     */
    public final void updateQualityColors(boolean primarySelected) {
        if (primarySelected) {
            binding.subtitleText.setTextColor(selectedColor);
            binding.summaryText.setTextColor(unselectedColor);
        } else {
            binding.subtitleText.setTextColor(unselectedColor);
            binding.summaryText.setTextColor(selectedColor);
        }

    }

    /**
     * For each preset, scans the data for an entry whose definition equals the preset's quality
     * code. A match copies its play URL and plaintext into url and vttUrl, and the first matched
     * preset in list order becomes the result. Unmatched presets get only a url: the last entry's
     * for "超清", otherwise the first's. For example, data [SD, HD] gives LD the SD url, while SD
     * and HD match, so SD is returned. A null or empty bean changes nothing and returns position
     * 0.
     */
    @NotNull
    public final SelectBean matchDlnaQuality(@Nullable DLANGsonBean bean) {
        SelectBean defaultSelection = null;
        if (bean != null && bean.getData().size() > 0) {
            int i = 0;

            for (int clarityCount = this.clarityList.size(); i < clarityCount; ++i) {
                boolean found = false;
                int index = 0;

                for (int dataCount = bean.getData().size(); index < dataCount; ++index) {
                    if (Intrinsics.areEqual(this.clarityList.get(i).getQuality(), bean.getData().get(index).getDefinition())) {
                        this.clarityList.get(i).setUrl(bean.getData().get(index).getPlayURL());
                        this.clarityList.get(i).setVttUrl(bean.getData().get(index).getPlaintext());
                        if (defaultSelection == null) {
                            defaultSelection = this.clarityList.get(i);
                        }

                        found = true;
                        break;
                    }
                }

                // Unmatched qualities fall back to the last entry for 超清, otherwise the first.
                if (!found) {
                    if (Intrinsics.areEqual(this.clarityList.get(i).getName(), "超清")) {
                        this.clarityList.get(i).setUrl(bean.getData().get(bean.getData().size() - 1).getPlayURL());
                    } else {
                        this.clarityList.get(i).setUrl(bean.getData().get(0).getPlayURL());
                    }
                }
            }
        }

        Object result = defaultSelection != null ? defaultSelection : this.clarityList.get(0);

        return (SelectBean) result;
    }

    /**
     * Marks every preset with setAli(true) and stores the index of the track whose VodDefinition
     * equals the preset's quality code. Unmatched presets fall back like the DLNA case: the last
     * track for "超清", otherwise the first. With a null or empty list, nothing changes, not even
     * the ali flag.
     */
    public final void matchTrackQuality(@Nullable List<? extends TrackInfo> tracks) {
        if (tracks != null && tracks.size() > 0) {
            int i = 0;

            for (int clarityCount = this.clarityList.size(); i < clarityCount; ++i) {
                boolean found = false;
                this.clarityList.get(i).setAli(true);

                int index = 0;
                for (int size = tracks.size(); index < size; ++index) {

                    if (Intrinsics.areEqual(this.clarityList.get(i).getQuality(), tracks.get(index).getVodDefinition())) {
                        this.clarityList.get(i).setQulaityId(tracks.get(index).getIndex());
                        found = true;
                        break;
                    }
                }

                // Unmatched qualities fall back to the last track for 超清, otherwise the first.
                if (!found) {
                    if (Intrinsics.areEqual(this.clarityList.get(i).getName(), "超清")) {
                        this.clarityList.get(i).setQulaityId(tracks.get(tracks.size() - 1).getIndex());
                    } else {
                        this.clarityList.get(i).setQulaityId(tracks.get(0).getIndex());
                    }
                }
            }
        }
    }

    /**
     * Returns position 0, the "标清" preset once initClarityList has run, or null when the list is
     * empty.
     */
    @Nullable
    public final SelectBean getDefaultQuality() {
        return this.clarityList.size() > 0 ? this.clarityList.get(0) : null;
    }

    /**
     * The panel sends nine action ids through onAction: 102, 103, 104, 107, 108, 110, 113, 114 and
     * 115.
     */
    @Metadata
    public interface PlayerSettingListener {
        void onAction(int actionId);
        void onClose();
        void onQualityChanged(@NotNull SelectBean selection);
        void onSpeedChanged(@NotNull SelectBean speed);
        void onSubtitleToggled(boolean enabled);
    }

    /**
     * The order matters here: binding must exist before any init method touches it, the lists must
     * exist before initSpeedList and initClarityList fill them, and the colors must be loaded
     * before the adapters bind rows.
     */
    public PlayerSettingPanel(@NotNull Activity activity, @NotNull PlayerSettingPanel.PlayerSettingListener listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.hostActivity = activity;
        this.listener = listener;

        View content = this.hostActivity.findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(content, "activity.findViewById(android.R.id.content)");
        this.container = (FrameLayout) content;
        this.settingView = LayoutInflater.from(this.hostActivity).inflate(R.layout.component_player_controls, null);
        ContentSettingsBinding settingBinding = ContentSettingsBinding.bind(this.settingView);
        Intrinsics.checkNotNullExpressionValue(settingBinding, "bind(settingContent)");
        this.binding = settingBinding;
        this.enabled = true;

        this.speedIndex = 1;

        this.speedList = new ArrayList();
        this.clarityList = new ArrayList();
        this.lineList = new ArrayList();
        this.routeList = new ArrayList();
        this.selectedColor = ContextCompat.getColor(this.hostActivity, R.color.colorCommodityPrice);
        this.highlightColor = ContextCompat.getColor(this.hostActivity, R.color.colorWhite);
        this.unselectedColor = ContextCompat.getColor(this.hostActivity, R.color.btnCheckMath);
        this.dimColor = ContextCompat.getColor(this.hostActivity, R.color.mainTextColorLight);
        // A rate chosen in SpeedControl becomes a custom speed and reaches the listener as a new
        // bean with its flag set, which grid presets never have. A close request from the picker
        // brings the settings view back.
        this.speedControl = new SpeedControl(this.hostActivity, new SpeedControl.SpeedListener() {
            @Override
            public void onSpeedChanged(float speed) {
                setCustomSpeed(speed);
                SelectBean bean = new SelectBean(String.valueOf(speed), speed);
                bean.setFlag(true);
                listener.onSpeedChanged(bean);
            }

            @Override
            public void onCloseRequested() {
                settingView.setVisibility(View.VISIBLE);
            }
        });
        // The view is hidden before it is added, so it stays invisible until showPanel.
        this.settingView.setVisibility(View.GONE);
        this.container.addView(this.settingView);
        this.initDialog();
        this.initSpeedList();
        this.initClarityList();
        this.initRouteList();
        this.initLineList();
        this.bindListeners();
    }
}
