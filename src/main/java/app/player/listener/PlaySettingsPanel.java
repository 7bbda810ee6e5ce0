/*
 * Builds and runs the player's settings overlay. The constructor inflates a layout, adds it hidden
 * to the activity's content frame, fills fixed speed and quality lists into two grids and wires
 * the controls. applySelection syncs highlights and switches with the current playback state and
 * then shows the overlay. Taps write preferences or report to the PlayerSettingListener, and many
 * of them close the overlay through hidePanel. Custom speed runs through two extra panels,
 * speedSlider and percentSlider, which pass control back and forth using sliderActive, while
 * speedIndex, qualityIndex and customSpeed are shared state read by the adapters' bindView.
 */
package app.player.listener;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.aliyun.player.nativeclass.TrackInfo;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.DLANGsonBean;

import app.adapter.ListBaseAdapter;
import app.player.view.PlayerSettingPanel;
import app.ui.binding.SettingsScrollBinding;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放器的设置面板视图的逻辑
 */
public final class PlaySettingsPanel {
    public final Activity activity;
    public final PlayerSettingPanel.PlayerSettingListener listener;
    /**
     * The activity's content frame; panelView is added to it as a child, so the overlay is drawn
     * over the activity's own content.
     */
    public final FrameLayout container;
    /**
     * Root of the overlay; its visibility alone tells whether the main panel is open, and
     * isAnyShowing, hidePanel and applySelection all read or set it.
     */
    public final View panelView;
    public final SettingsScrollBinding binding;

    /**
     * Both lists are filled once by the setup methods and handed to their adapters, so later
     * changes to an entry, such as those made by assignTrackIds, reach what the grid shows.
     */
    public final ArrayList<SelectBean> speedList;
    public final ArrayList<SelectBean> qualityList;
    public ListBaseAdapter<SelectBean> speedAdapter;
    public ListBaseAdapter<SelectBean> qualityAdapter;
    /**
     * Slider panel for a custom speed; when it closes, it reopens either percentSlider or the main
     * panel, chosen by sliderActive.
     */
    public ProgressSpeedPanel speedSlider;
    /**
     * List panel of preset speeds; confirming a speed there opens speedSlider with sliderActive
     * set to true.
     */
    public ListSpeedPanel percentSlider;

    /**
     * Position in speedList drawn in selectedColor, or -1 when a custom speed is active or no
     * entry matched.
     */
    public int speedIndex;
    /**
     * Position in qualityList drawn in selectedColor; it stays 0, the first entry, until a tap or
     * applySelection changes it, and is -1 after a lookup with no match.
     */
    public int qualityIndex;
    /**
     * Zero means no custom speed is active; a positive value is the active custom speed, and while
     * it is set, applySelection skips the speed-list lookup.
     */
    public float customSpeed;
    /**
     * Set by setUrlMode together with the row visibility it controls.
     */
    public boolean urlMode;
    /**
     * True while speedSlider was opened from percentSlider, so that closing the slider returns to
     * that list rather than to the main panel.
     */
    public boolean sliderActive;
    /**
     * selectedColor marks the current choice and normalColor every other entry, in the grids, the
     * custom-speed label and the tab titles.
     */
    public int selectedColor;
    public int highlightColor;
    public int dimColor;
    public int normalColor;

    public PlaySettingsPanel(Activity activity, PlayerSettingPanel.PlayerSettingListener listener) {
        // Starts at list position 1 and keeps it until a tap, applyCustomSpeed or applySelection
        // replaces it.
        this.speedIndex = 1;
        this.speedList = new ArrayList<>();
        this.qualityList = new ArrayList<>();
        this.activity = activity;
        this.listener = listener;

        FrameLayout windowContent = activity.findViewById(android.R.id.content);
        this.container = windowContent;
        // Inflated with no parent, so the root's layout parameters come from addView on the
        // container further down.
        this.panelView = LayoutInflater.from(activity).inflate(2131558658, null);

        SettingsScrollBinding viewBinding = SettingsScrollBinding.bind(this.panelView);
        this.binding = viewBinding;

        this.selectedColor = ContextCompat.getColor(activity, 2131099804);
        this.highlightColor = ContextCompat.getColor(activity, 2131099703);
        this.dimColor = ContextCompat.getColor(activity, 2131099707);
        this.normalColor = ContextCompat.getColor(activity, 2131099976);

        // The slider reports each speed it picks and its own closing; the rest of the panel reacts
        // through these two callbacks.
        this.speedSlider = new ProgressSpeedPanel(activity, new ProgressSpeedPanel.ProgressSpeedListener() {
            @Override
            public void onSpeedChanged(float speed) {
                // The custom speed is stored first, which clears speedIndex and updates the label
                // before the listener hears of the change; the bean sent on has its flag set, and
                // the percentSlider path builds its bean without setting it.
                PlaySettingsPanel.this.applyCustomSpeed(speed);
                SelectBean tmp = new SelectBean(String.valueOf(speed), speed);
                tmp.setFlag(true);
                PlaySettingsPanel.this.listener.onSpeedChanged(tmp);
            }

            @Override
            public void onClose() {
                // Returns control to whichever view opened the slider: percentSlider after
                // onSpeedConfirmed, or the main panel after a tap on the custom-speed label.
                if (PlaySettingsPanel.this.sliderActive) {
                    ListSpeedPanel listSpeedPanel = PlaySettingsPanel.this.percentSlider;
                    if (listSpeedPanel != null) {
                        listSpeedPanel.show();
                    }
                } else {
                    PlaySettingsPanel.this.panelView.setVisibility(View.VISIBLE);
                }
            }
        });

        this.percentSlider = new ListSpeedPanel(activity, new ListSpeedPanel.SpeedChangeListener() {
            @Override
            public void onSpeedSelected(float speed) {
                // A preset picked from the list is sent on as a plain speed and clears any custom
                // speed; speedIndex is left as it was.
                PlaySettingsPanel.this.listener.onSpeedChanged(new SelectBean(String.valueOf(speed), speed));
                PlaySettingsPanel.this.applyCustomSpeed(0.0f);
            }

            @Override
            public void onSpeedConfirmed(float speed) {
                // Marks that the slider was opened from this list, so the slider's onClose reopens
                // the list instead of the main panel.
                PlaySettingsPanel.this.sliderActive = true;
                ProgressSpeedPanel progressSpeedPanel = PlaySettingsPanel.this.speedSlider;
                if (progressSpeedPanel != null) {
                    progressSpeedPanel.showWithSpeed(speed);
                }
            }
        });
        // The overlay starts hidden and only appears through applySelection. Both setup methods
        // run after binding exists, because they attach their adapters to the binding's grids.
        this.panelView.setVisibility(View.GONE);
        this.container.addView(this.panelView);
        setupSpeedList();
        setupQualityList();
        bindListeners();
    }

    /**
     * True if the main panel or either speed panel is visible; a panel that is null counts as
     * hidden.
     */
    public final boolean isAnyShowing() {
        ProgressSpeedPanel speedPanel = this.speedSlider;
        boolean speedVisible = speedPanel != null && speedPanel.isShowing();
        ListSpeedPanel percentPanel = this.percentSlider;
        boolean customVisible = percentPanel != null && percentPanel.isShowing();
        return this.panelView.getVisibility() == View.VISIBLE || speedVisible || customVisible;
    }

    /**
     * Closes the two speed panels if they are open and then the main panel, so nothing of the
     * overlay stays on screen.
     */
    public final void hidePanel() {
        ProgressSpeedPanel progressSpeedPanel = this.speedSlider;
        if (progressSpeedPanel != null && progressSpeedPanel.isShowing()) {
            ProgressSpeedPanel progressSpeedPanel2 = this.speedSlider;
            if (progressSpeedPanel2 != null) {
                progressSpeedPanel2.hide();
            }
        }
        ListSpeedPanel listSpeedPanel = this.percentSlider;
        if (listSpeedPanel != null && listSpeedPanel.isShowing()) {
            ListSpeedPanel listSpeedPanel2 = this.percentSlider;
            if (listSpeedPanel2 != null) {
                listSpeedPanel2.hide();
            }
        }
        this.panelView.setVisibility(View.GONE);
    }

    /**
     * Call this to open the overlay in line with playback. speedBean must not be null while
     * customSpeed is 0, because it is read without a check; qualityBean may be null, and then
     * qualityIndex keeps its value.
     */
    public final void applySelection(boolean continueEnabled, final SelectBean speedBean, SelectBean qualityBean) {
        // A positive custom speed stays selected, and the preset list is not searched at all.
        if (this.customSpeed == 0.0f) {
            this.speedIndex = -1;
            int speedSize = this.speedList.size();
            int speedIndex = 0;
            int i = 0;
            while (true) {
                if (i >= speedSize) {
                    break;
                }
                // Exact float comparison. For example, 1.5 finds position 1, while 1.25 matches
                // nothing, leaves speedIndex at -1 and falls through to the custom-speed branch
                // below.
                if (speedBean.getSpeed() == this.speedList.get(i).getSpeed()) {
                    speedIndex = i;
                    this.speedIndex = speedIndex;
                    ListBaseAdapter<SelectBean> listBaseAdapter = this.speedAdapter;
                    if (listBaseAdapter != null) {
                        listBaseAdapter.notifyDataSetChanged();
                    }
                    break;
                } else {
                    i++;
                }
            }
            if (this.speedIndex < 0) {
                // Continuing the 1.25 example, applyCustomSpeed stores 1.25, and the label reads
                // "1.25自定义" in selectedColor.
                applyCustomSpeed(speedBean.getSpeed());
            }
        }
        if (qualityBean != null) {
            this.qualityIndex = -1;
            int qualitySize = this.qualityList.size();
            int index = 0;
            while (true) {
                if (index < qualitySize) {
                    // Quality codes are compared with a null-safe equality, so a bean whose code
                    // is null or unknown just leaves qualityIndex at -1 and no entry highlighted.
                    if (Intrinsics.areEqual(qualityBean.getQuality(), this.qualityList.get(index).getQuality())) {
                        this.qualityIndex = index;
                        ListBaseAdapter<SelectBean> listBaseAdapter2 = this.qualityAdapter;
                        if (listBaseAdapter2 != null) {
                            listBaseAdapter2.notifyDataSetChanged();
                        }
                        break;
                    } else {
                        index++;
                    }
                } else {
                    break;
                }
            }
        }
        // The tab highlight follows the saved isPlayByUrl preference: when it is false,
        // sectionTitle gets the selected color.
        setTabSelected(!PrefsUtil.getPrefBoolean("isPlayByUrl"));
        // setChecked runs the change listeners set in bindListeners whenever the state actually
        // changes, so this line can also write a preference and notify the listener.
        this.binding.thirdSwitch.setChecked(continueEnabled);
        this.binding.secondSwitch.setChecked(PrefsUtil.getPrefBoolean("isContinuePlay"));
        this.panelView.setVisibility(View.VISIBLE);
    }

    public final void setRowVisible(boolean visiable) {
        if (visiable) {
            this.binding.itemOne.setVisibility(View.GONE);
        } else {
            this.binding.itemOne.setVisibility(View.VISIBLE);
        }
    }

    public final void setSpeedText(SelectBean item) {
        this.binding.secondText.setText(item.getName());
    }

    public final void setDefinitionText(SelectBean item) {
        this.binding.firstText.setText(item.getName());
    }

    /**
     * Passing true hides the quality, speed and section rows and shows the URL-mode rows. Passing
     * false only records the flag, and the rows keep whatever visibility they have.
     */
    public final void setUrlMode(boolean value) {
        this.urlMode = value;
        if (value) {
            this.binding.itemOne.setVisibility(View.GONE);
            this.binding.itemFive.setVisibility(View.VISIBLE);
            this.binding.itemSeven.setVisibility(View.GONE);
            this.binding.itemSix.setVisibility(View.VISIBLE);
            this.binding.itemTwo.setVisibility(View.GONE);
            this.binding.sectionLayout.setVisibility(View.GONE);
            this.binding.itemNine.setVisibility(View.VISIBLE);
            this.binding.itemEight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call appends three more entries; the constructor calls it once. The second argument is
     * the quality code that assignTrackIds, assignPlayUrls and applySelection match against.
     */
    public final void setupQualityList() {
        this.qualityList.add(new SelectBean("标清", "LD"));
        this.qualityList.add(new SelectBean("高清", "SD"));
        this.qualityList.add(new SelectBean("超清", "HD"));
        this.qualityAdapter = new ListBaseAdapter<SelectBean>(this.qualityList, 2131559116) {
            public final void onItemClick(PlaySettingsPanel panel, ViewHolder holder, SelectBean quality, ListBaseAdapter<SelectBean> adapter, View it) {
                // The tapped row's position becomes the selection; the grid is redrawn to move the
                // highlight, and the overlay then closes.
                panel.qualityIndex = holder.getPosition();
                panel.listener.onQualityChanged(quality);
                adapter.notifyDataSetChanged();
                panel.hidePanel();
            }

            @Override // app.adapter.ListBaseAdapter
            public void bindView(final ViewHolder holder, final SelectBean quality) {
                holder.setText2(2131364281, quality.getName());
                // The highlight depends only on qualityIndex, so any code that changes the index
                // must call notifyDataSetChanged for the grid to show it.
                if (PlaySettingsPanel.this.qualityIndex == holder.getPosition()) {
                    holder.setTextColor2(2131364281, PlaySettingsPanel.this.selectedColor);
                } else {
                    holder.setTextColor2(2131364281, PlaySettingsPanel.this.normalColor);
                }
                final ListBaseAdapter<SelectBean> adapter = this;
                // The click listener is set again on every bind, so it always holds the holder and
                // bean of the row currently shown.
                holder.setOnClick(2131364281, new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        onItemClick(PlaySettingsPanel.this, holder, quality, adapter, view);
                    }
                });
            }
        };
        this.binding.gridFirst.setAdapter(this.qualityAdapter);
    }

    /**
     * Each call appends three more fixed speeds, whose values applySelection and
     * onCustomSpeedClick read back by index.
     */
    public final void setupSpeedList() {
        this.speedList.add(new SelectBean("1.0", 1.0f));
        this.speedList.add(new SelectBean("1.5", 1.5f));
        this.speedList.add(new SelectBean("2.0", 2.0f));
        this.speedAdapter = new ListBaseAdapter<SelectBean>(this.speedList, 2131559116) {
            public final void onItemClick(PlaySettingsPanel panel, ViewHolder holder, SelectBean speed, ListBaseAdapter<SelectBean> adapter, View it) {
                // The custom speed is cleared before speedIndex is set, because clearing it resets
                // the custom label; the tapped speed is then shown in a toast, reported, redrawn
                // and the overlay closed.
                panel.applyCustomSpeed(0.0f);
                panel.speedIndex = holder.getPosition();
                ToastUtils.showAppToast("切换为" + speed.getName() + "倍速");
                panel.listener.onSpeedChanged(speed);
                adapter.notifyDataSetChanged();
                panel.hidePanel();
            }

            @Override // app.adapter.ListBaseAdapter
            public void bindView(final ViewHolder holder, final SelectBean speed) {
                holder.setText2(2131364281, speed.getName());
                // A row is highlighted only when speedIndex equals its position, so no row is
                // highlighted while speedIndex is -1.
                if (PlaySettingsPanel.this.speedIndex == holder.getPosition()) {
                    holder.setTextColor2(2131364281, PlaySettingsPanel.this.selectedColor);
                } else {
                    holder.setTextColor2(2131364281, PlaySettingsPanel.this.normalColor);
                }
                final ListBaseAdapter<SelectBean> adapter = this;
                holder.setOnClick(2131364281, new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        onItemClick(PlaySettingsPanel.this, holder, speed, adapter, view);
                    }
                });
            }
        };
        this.binding.gridSecond.setAdapter(this.speedAdapter);
    }

    /**
     * Keeps percentSlider, speedIndex, customSpeed and the custom label in step. Any positive
     * speed makes custom mode active; zero or a negative value clears it.
     */
    public final void applyCustomSpeed(float speed) {
        ListSpeedPanel listSpeedPanel = this.percentSlider;
        if (listSpeedPanel != null) {
            listSpeedPanel.setCustomSpeed(speed);
        }
        // For example, 1.25 sets speedIndex to -1, redraws the grid so no preset is highlighted,
        // and shows "1.25自定义" in selectedColor.
        if (speed > 0.0f) {
            this.speedIndex = -1;
            BaseAdapter baseAdapter = this.speedAdapter;
            if (baseAdapter != null) {
                baseAdapter.notifyDataSetChanged();
            }
            this.customSpeed = speed;
            this.binding.thirdText.setText(speed + "自定义");
            this.binding.thirdText.setTextColor(this.selectedColor);
            return;
        }
        // Clearing resets the label to plain "自定义" in normalColor but leaves speedIndex as it is,
        // so callers that pick a preset set the index themselves.
        this.customSpeed = 0.0f;
        this.binding.thirdText.setText("自定义");
        this.binding.thirdText.setTextColor(this.normalColor);
    }

    /**
     * Every handler below forwards to one of the static methods at the end of the class, passing
     * this panel where the handler needs it.
     */
    public final void bindListeners() {
        this.panelView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PlaySettingsPanel.onPanelClick(view);
            }
        });
        this.binding.separator.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PlaySettingsPanel.onSeparatorClick(PlaySettingsPanel.this, view);
            }
        });
        this.binding.thirdSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PlaySettingsPanel.onSubtitleChecked(PlaySettingsPanel.this, compoundButton, isChecked);
            }
        });
        this.binding.secondSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PlaySettingsPanel.onContinuePlayChecked(compoundButton, isChecked);
            }
        });
        this.binding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PlaySettingsPanel.onHeaderClick(PlaySettingsPanel.this, view);
            }
        });
        this.binding.sectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PlaySettingsPanel.onSectionClick(PlaySettingsPanel.this, view);
            }
        });
        this.binding.sectionTitle.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PlaySettingsPanel.onSectionTitleClick(PlaySettingsPanel.this, view);
            }
        });
        this.binding.sectionSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PlaySettingsPanel.onSectionSubtitleClick(PlaySettingsPanel.this, view);
            }
        });
        this.binding.thirdText.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PlaySettingsPanel.onCustomSpeedClick(PlaySettingsPanel.this, view);
            }
        });
        this.binding.firstSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PlaySettingsPanel.onFirstSwitchChecked(PlaySettingsPanel.this, compoundButton, isChecked);
            }
        });
        this.binding.itemNine.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PlaySettingsPanel.onItemNineClick(PlaySettingsPanel.this, view);
            }
        });
        this.binding.itemEight.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PlaySettingsPanel.onItemEightClick(PlaySettingsPanel.this, view);
            }
        });
        this.binding.itemFive.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PlaySettingsPanel.onItemFiveClick(PlaySettingsPanel.this, view);
            }
        });
        this.binding.itemSix.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PlaySettingsPanel.onItemSixClick(PlaySettingsPanel.this, view);
            }
        });
    }

    /**
     * True highlights sectionTitle and dims sectionSubtitle, and false does the reverse, so
     * exactly one of the two is always in selectedColor.
     */
    public final void setTabSelected(boolean isLd) {
        if (isLd) {
            this.binding.sectionTitle.setTextColor(this.selectedColor);
            this.binding.sectionSubtitle.setTextColor(this.normalColor);
        } else {
            this.binding.sectionTitle.setTextColor(this.normalColor);
            this.binding.sectionSubtitle.setTextColor(this.selectedColor);
        }
    }

    /**
     * Does nothing for a null or empty list. Otherwise every quality entry is marked with
     * setAli(true) and given the index of the track whose definition equals its code.
     */
    public final void assignTrackIds(List<? extends TrackInfo> qualities) {
        if (qualities != null && qualities.size() > 0) {
            int quality1Size = this.qualityList.size();
            for (int i = 0; i < quality1Size; i++) {
                final int type = i;
                this.qualityList.get(type).setAli(true);
                int qualitySize = qualities.size();
                int trackIndex = 0;
                while (true) {
                    if (trackIndex < qualitySize) {
                        if (Intrinsics.areEqual(this.qualityList.get(type).getQuality(), qualities.get(trackIndex).getVodDefinition())) {
                            this.qualityList.get(type).setQulaityId(qualities.get(trackIndex).getIndex());
                            break;
                        } else {
                            trackIndex++;
                        }
                    } else if (Intrinsics.areEqual(this.qualityList.get(type).getName(), "超清")) {
                        this.qualityList.get(type).setQulaityId(qualities.get(qualities.size() - 1).getIndex());
                        break;
                    } else {
                        this.qualityList.get(type).setQulaityId(qualities.get(0).getIndex());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Mirrors assignTrackIds but stores play URLs. getData() must not be null once playUrls is
     * non-null, since its size is read at once.
     */
    public final void assignPlayUrls(DLANGsonBean playUrls) {
        if (playUrls != null && playUrls.getData().size() > 0) {
            int size = this.qualityList.size();
            for (int i = 0; i < size; i++) {
                final int type = i;
                int urlCount = playUrls.getData().size();
                int urlIndex = 0;
                while (true) {
                    if (urlIndex < urlCount) {
                        if (Intrinsics.areEqual(this.qualityList.get(type).getQuality(), playUrls.getData().get(urlIndex).getDefinition())) {
                            this.qualityList.get(type).setUrl(playUrls.getData().get(urlIndex).getPlayURL());
                            break;
                        } else {
                            urlIndex++;
                        }
                    } else if (Intrinsics.areEqual(this.qualityList.get(type).getName(), "超清")) {
                        this.qualityList.get(type).setUrl(playUrls.getData().get(playUrls.getData().size() - 1).getPlayURL());
                        break;
                    } else {
                        this.qualityList.get(type).setUrl(playUrls.getData().get(0).getPlayURL());
                        break;
                    }
                }
            }
        }
    }

    // Swallows clicks on the panel background so they do not reach the player below
    public static final void onPanelClick(View view) {
    }

    /**
     * Tapping the separator closes the overlay and any open speed panel.
     */
    public static final void onSeparatorClick(PlaySettingsPanel panel, View v) {
        panel.hidePanel();
    }

    public static final void onSubtitleChecked(PlaySettingsPanel panel, CompoundButton buttonView, boolean isChecked) {
        // The new state is saved to the isSubtitle preference before the listener is told, so the
        // preference is already current when the listener runs.
        PrefsUtil.putPrefBoolean("isSubtitle", isChecked);
        panel.listener.onSubtitleToggled(isChecked);
    }

    public static final void onContinuePlayChecked(CompoundButton buttonView, boolean isChecked) {
        // Only the isContinuePlay preference is written; the listener is not told, and
        // applySelection reads the value back when the overlay next opens.
        PrefsUtil.putPrefBoolean("isContinuePlay", isChecked);
    }

    /**
     * The overlay is closed before the listener receives the action code.
     */
    public static final void onHeaderClick(PlaySettingsPanel panel, View v) {
        panel.hidePanel();
        panel.listener.onAction(103);
    }

    public static final void onSectionClick(PlaySettingsPanel panel, View v) {
        panel.listener.onAction(104);
    }

    /**
     * Both tab titles update the highlight through setTabSelected but differ in order: this one
     * notifies first, while the subtitle handler recolors first.
     */
    public static final void onSectionTitleClick(PlaySettingsPanel panel, View v) {
        panel.listener.onAction(107);
        panel.setTabSelected(true);
    }

    public static final void onSectionSubtitleClick(PlaySettingsPanel panel, View v) {
        panel.setTabSelected(false);
        panel.listener.onAction(108);
    }

    /**
     * Closes every panel and opens the slider in main-panel mode. The slider starts at the
     * highlighted preset if there is one, for example 2.0 when speedIndex is 2, and otherwise at
     * customSpeed.
     */
    public static final void onCustomSpeedClick(PlaySettingsPanel panel, View v) {
        panel.hidePanel();
        panel.sliderActive = false;
        if (panel.speedIndex >= 0) {
            ProgressSpeedPanel progressSpeedPanel = panel.speedSlider;
            if (progressSpeedPanel != null) {
                progressSpeedPanel.showWithSpeed(panel.speedList.get(panel.speedIndex).getSpeed());
                return;
            }
            return;
        }
        ProgressSpeedPanel progressSpeedPanel2 = panel.speedSlider;
        if (progressSpeedPanel2 != null) {
            progressSpeedPanel2.showWithSpeed(panel.customSpeed);
        }
    }

    /**
     * The switch's new state is not passed on; only a fixed action code reaches the listener.
     */
    public static final void onFirstSwitchChecked(PlaySettingsPanel panel, CompoundButton buttonView, boolean isChecked) {
        panel.listener.onAction(111);
    }

    /**
     * Unlike the other row handlers, this one calls the listener's onClose instead of sending an
     * action code.
     */
    public static final void onItemNineClick(PlaySettingsPanel panel, View v) {
        panel.hidePanel();
        panel.listener.onClose();
    }

    public static final void onItemEightClick(PlaySettingsPanel panel, View v) {
        panel.hidePanel();
        panel.listener.onAction(113);
    }

    public static final void onItemFiveClick(PlaySettingsPanel panel, View v) {
        panel.hidePanel();
        panel.listener.onAction(115);
    }

    public static final void onItemSixClick(PlaySettingsPanel panel, View v) {
        panel.hidePanel();
        panel.listener.onAction(114);
    }

    /**
     * Moves percentSlider's selection to the given speed without touching speedIndex, customSpeed
     * or the main panel.
     */
    public final void updateCustomSlider(float speed) {
        ListSpeedPanel listSpeedPanel = this.percentSlider;
        if (listSpeedPanel != null) {
            listSpeedPanel.selectSpeed(speed);
        }
    }
}
