/*
 * Drives the reader's overlay menu by looking up views in the activity's layout, wiring their
 * taps, and turning each user action into a call on the ReaderViewControl callback, the activity,
 * or the brightness and settings helpers. The constructor fixes the order of setup: views are
 * bound first, the brightness bar is filled before its listener exists, and then the background
 * grid, page-mode grid, tool tabs and drawer tabs are built. A left drawer holds the directory,
 * note and bookmark fragments, which a tab grid swaps into one container; each fragment moves the
 * reader to a chosen page and closes the drawer. The chosen background, page mode and tab are kept
 * in int fields that the grid adapters read while binding, so a change shows only after the
 * matching adapter is notified.
 */
package app.reader.note;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.belraren.base.BaseApplication;
import com.belraren.bean.SelectBean;
import com.belraren.bean.epub.BookDirEntity;
import com.belraren.book.epub.EpubActivity;
import com.belraren.book.epub.fragment.BookmarkFragment;
import com.belraren.book.epub.fragment.DirFragment;
import com.belraren.book.epub.fragment.NoteFragment;
import com.belraren.view.BatteryView;

import app.adapter.ListBaseAdapter;
import app.reader.PageIndexListener;
import app.reader.ReaderViewControl;
import app.share.DatabaseHelper;
import app.util.BrightnessUtil;
import app.util.TimeUtil;

import java.util.ArrayList;

/**
 * Acts as the single click listener for most menu views; onClick tells them apart by view id, so a
 * view given this listener whose id has no branch in onClick does nothing when tapped.
 */
public class ReaderMenu implements View.OnClickListener {
    public ViewPager pager;
    public ListBaseAdapter<SelectBean> pageModeAdapter;
    public EpubActivity activity;
    public RelativeLayout hideArea, settingsArea, themeArea;
    public ImageView backButton, nightButton, titleIcon, lockButton, resetButton;
    public LinearLayout menuBar, settingsPanel;
    public SeekBar brightnessBar;
    public TextView timeText, leftTab, rightTab, settingsButton, titleText, catalogButton, shareButton, noteButton, pageInfoText;
    public BatteryView batteryView;
    public GridView bgGrid, pageModeGrid, tabGrid;
    public Switch toggleSwitch;
    public ReaderViewControl callback;
    /**
     * Starts false, is flipped by the night button and overwritten by setNightMode, and decides
     * which icon the night button shows.
     */
    public boolean nightMode = false;
    /**
     * Reference kept by setDirList; updateDirList edits the page indexes of these same entries in
     * place instead of replacing the list.
     */
    public ArrayList<BookDirEntity> dirList;
    public ArrayList<String> tabNames;
    public DirFragment dirFragment;
    public NoteFragment noteFragment;
    public BookmarkFragment bookmarkFragment;
    public FragmentManager fragmentManager;
    public ListBaseAdapter<String> tabAdapter;
    /**
     * Position of the drawer tab drawn in red; 0 matches the directory fragment that initTabs puts
     * into the container first.
     */
    public int tabIndex = 0;
    public DrawerLayout drawerLayout;
    public DatabaseHelper noteSource;
    public ArrayList<SelectBean> bgItems = new ArrayList<>();
    public ListBaseAdapter<SelectBean> bgAdapter;
    public ArrayList<SelectBean> pageModeItems = new ArrayList<>();
    /**
     * bgIndex starts at 0 and pageMode at 3, so the first background and the fourth page-mode
     * entry are marked as chosen until a tap or a setter changes them.
     */
    public int bgIndex, pageMode = 3;

    public View clickOverlay;

    /**
     * The brightness can be read before the views exist, but every later step uses fields set by
     * bindViews. The value is put on the bar before bindListeners attaches its listener, so this
     * first setProgress does not call setBrightness. updateTabColors(false) starts with the right
     * tool tab highlighted.
     */
    public ReaderMenu(EpubActivity activity, String title, ReaderViewControl callback) {
        super();
        this.activity = activity;
        this.callback = callback;
        // 初始化亮度值
        int brightness = BrightnessUtil.getBrightness(activity);
        // 初始化View
        bindViews();
        // 绑定亮度值
        brightnessBar.setProgress(brightness);
        // 绑定点击事件 滑动事件
        bindListeners();
        // 初始化背景适配器
        initBgList();
        // 初始化翻页模式适配器
        initPageModes();
        // 初始化tab颜色
        updateTabColors(false);
        // 初始化tab适配器
        initTabs(title);
    }

    /**
     * Must run after bindViews, because each view field used here is null until then. Giving
     * settingsArea and menuBar a click listener makes them consume their own taps, so those taps
     * do not reach hideArea, which closes the menu.
     */
    public final void bindListeners() {
        // 隐藏菜单View 点击事件
        hideArea.setOnClickListener(this);
        // 设置View 点击事件（无意义）
        settingsArea.setOnClickListener(this);
        // 菜单栏 点击事件（无意义）
        menuBar.setOnClickListener(this);
        // 绑定亮度设置监听事件
        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 设置屏幕亮度
                BrightnessUtil.setBrightness(activity, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        themeArea.setOnClickListener(this);

        backButton.setOnClickListener(this);

        nightButton.setOnClickListener(this);
        // The switch's checked state is passed straight to setRedLineVisible on every change.
        toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                callback.setRedLineVisible(isChecked);
            }
        });
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
        catalogButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        noteButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        clickOverlay.setOnClickListener(this);
        // Only onDrawerOpened does work: each time the drawer finishes opening, the note and
        // bookmark lists are reloaded, the directory fragment gets the pager's current item, and
        // the menu overlay is hidden.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // The fragments are created in initTabs, and these null checks skip any that do
                // not exist yet.
                if (noteFragment != null)
                    noteFragment.reloadNotes();
                if (bookmarkFragment != null)
                    bookmarkFragment.reloadBookmarks();
                if (dirFragment != null)
                    dirFragment.setCurrentPage(pager.getCurrentItem());
                hideMenu();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Null or empty lists are ignored, so an earlier non-empty list is kept; the stored reference
     * is what updateDirList later updates in place.
     */
    public void setDirList(ArrayList<BookDirEntity> dl) {
        if (dl != null && dl.size() > 0)
            this.dirList = dl;
    }

    /**
     * Only stores the index and notifies nothing, so the background grid moves its check mark the
     * next time its cells are bound.
     */
    public void setBgIndex(int index) {
        this.bgIndex = index;
    }

    /**
     * Like setBgIndex, this only stores the value: the page-mode highlight follows at the next
     * bind, and applyPageTurnMode is not called from here.
     */
    public void setPageMode(int mode) {
        this.pageMode = mode;
    }

    public final void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Swaps the menu bar and theme area for the settings panel, makes the root overlay visible,
     * then calls the onVisibilityChanged hook with true.
     */
    public void showSettings() {
        menuBar.setVisibility(View.INVISIBLE);
        themeArea.setVisibility(View.INVISIBLE);
        settingsPanel.setVisibility(View.VISIBLE);
        // 显示整个菜单
        hideArea.setVisibility(View.VISIBLE);
        onVisibilityChanged(true);
    }

    /**
     * Re-reads the system brightness into the bar so it matches changes made elsewhere. The
     * listener is attached by now, so if the value differs from the bar's position,
     * onProgressChanged writes that same value back through setBrightness. hideArea stays visible,
     * so the menu remains open with its bar restored.
     */
    public void hideSettings() {
        int brightness = BrightnessUtil.getBrightness(activity);
        brightnessBar.setProgress(brightness);
        settingsPanel.setVisibility(View.INVISIBLE);
        menuBar.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing while dirFragment is null. Without a stored list, the new list is shown as it
     * is. Otherwise, for each new entry, the first stored entry with an equal dir name takes its
     * page index and the stored list is shown, so names missing on either side are left alone.
     * Example: stored [A→0, B→0] and new [B→12, C→30] give [A→0, B→12]. dl must be non-null when a
     * list is stored, because its size is read.
     */
    public void updateDirList(ArrayList<BookDirEntity> dl) {
        if (dirFragment != null) {
            if (dirList == null) {
                dirFragment.setEntries(dl);
            } else {
                for (int i = 0; i < dl.size(); i++) {
                    for (int j = 0; j < dirList.size(); j++) {
                        if (dirList.get(j).getDirName().equals(dl.get(i).getDirName())) {
                            dirList.get(j).setPageIndex(dl.get(i).getPageIndex());
                            break;
                        }
                    }
                }
                dirFragment.setEntries(dirList);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.hide_area) {
            // 隐藏菜单View
            hideMenu();
        } else if (v.getId() == R.id.back) {
            // 隐藏Activity
            activity.onBackPressed();
        } else if (v.getId() == R.id.night) {
            // 切换到夜间模式
            nightMode = !nightMode;
            // The icon shows the mode a tap would switch to, so night mode shows the day icon; the
            // new flag is then passed to setNoteVisible.
            if (nightMode) {
                nightButton.setImageResource(R.drawable.ic_daymode);
            } else {
                nightButton.setImageResource(R.drawable.ic_nightmode);
            }
            callback.setNoteVisible(nightMode);
        } else if (v.getId() == R.id.left) {
            // tab左边按钮点击事件
            updateTabColors(true);
        } else if (v.getId() == R.id.right) {
            // tab右边按钮点击事件
            updateTabColors(false);
        } else if (v.getId() == R.id.catalog) {
            //点击目录
            openDrawer();
        } else if (v.getId() == R.id.share) {
            Toast.makeText(activity, "该功能正在赶来的路上", Toast.LENGTH_SHORT).show();
        } else if (v.getId() == R.id.notes) {
            // 恢复原有设置
            callback.reset();
        } else if (v.getId() == R.id.setting) {
            // Tapping the setting view runs hideSettings, which swaps the settings panel back for
            // the menu bar.
            hideSettings();
        } else if (v.getId() == R.id.lock) {
            // 锁定屏幕
            BaseApplication.imHelper.setSizeOffset(5);
            // Writes an offset of 5 to the shared helper on BaseApplication and applies font size
            // 5 through the callback, so both hold the same value.
            callback.setFontSize(5);
        } else if (v.getId() == R.id.reset) {

        } else if (v.getId() == R.id.hide_backgroud) {
            TimeUtil.nowDateTimeDash();
        }
    }

    /**
     * Every lookup goes through the activity, so its content view must already hold these ids; a
     * missing id leaves a field null, and the first use of that field throws.
     */
    public final void bindViews() {
        pager = activity.findViewById(R.id.vp_page);
        hideArea = activity.findViewById(R.id.hide_area);
        batteryView = activity.findViewById(R.id.battry);
        timeText = activity.findViewById(R.id.time);
        settingsArea = activity.findViewById(R.id.setting_area);
        backButton = activity.findViewById(R.id.back);
        nightButton = activity.findViewById(R.id.night);
        menuBar = activity.findViewById(R.id.menubar);
        brightnessBar = activity.findViewById(R.id.brightness);
        bgGrid = activity.findViewById(R.id.backgroud);
        toggleSwitch = activity.findViewById(R.id.refresh);
        rightTab = activity.findViewById(R.id.right);
        leftTab = activity.findViewById(R.id.left);
        pageModeGrid = activity.findViewById(R.id.pagemode);
        settingsPanel = activity.findViewById(R.id.setting_panel);
        catalogButton = activity.findViewById(R.id.catalog);
        shareButton = activity.findViewById(R.id.share);
        noteButton = activity.findViewById(R.id.notes);
        settingsButton = activity.findViewById(R.id.setting);
        themeArea = activity.findViewById(R.id.theme_area);
        lockButton = activity.findViewById(R.id.lock);
        pageInfoText = activity.findViewById(R.id.pageinfo);
        resetButton = activity.findViewById(R.id.reset);
        drawerLayout = activity.findViewById(R.id.drawerlayout);
        // A transparent scrim keeps the page behind the drawer undimmed while the drawer is open.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        clickOverlay = activity.findViewById(R.id.hide_backgroud);
    }

    /**
     * Hides only the root overlay; the inner panels keep their own visibility settings.
     */
    public void hideMenu() {
        hideArea.setVisibility(View.INVISIBLE);
        onVisibilityChanged(false);
    }

    /**
     * Empty hook called with the new state by showSettings and hideMenu; a subclass can override
     * it to react when the overlay appears or disappears.
     */
    public void onVisibilityChanged(boolean visible) {

    }

    /**
     * Items are appended to bgItems, so this must run only once; a second call would list every
     * background twice. Positions 0 to 4 map to the five drawables in order and are the value
     * passed to setTheme.
     */
    public final void initBgList() {
        SelectBean bg1 = new SelectBean();
        bg1.setImgT(R.drawable.img_book1);
        SelectBean bg2 = new SelectBean();
        bg2.setImgT(R.drawable.img_book2);
        SelectBean bg3 = new SelectBean();
        bg3.setImgT(R.drawable.img_book3);
        SelectBean bg4 = new SelectBean();
        bg4.setImgT(R.drawable.img_book4);
        SelectBean bg5 = new SelectBean();
        bg5.setImgT(R.drawable.img_book5);
        bgItems.add(bg1);
        bgItems.add(bg2);
        bgItems.add(bg3);
        bgItems.add(bg4);
        bgItems.add(bg5);
        bgAdapter = new ListBaseAdapter<SelectBean>(bgItems, R.layout.component_menu_backgroud) {
            @Override
            public void bindView(ViewHolder holder, SelectBean background) {
                // A cell gets the check mark only when its position equals bgIndex at bind time.
                if (holder.getPosition() == bgIndex) {
                    // The hidden check mark keeps its space, so cells do not shift.
                    holder.setVisible(R.id.select, View.VISIBLE);
                } else {
                    holder.setVisible(R.id.select, View.INVISIBLE);
                }
                // The cover image is set as the view's background from the item's drawable id.
                holder.setBackgroundRes(R.id.img_cover, background.getImgT());
            }
        };
        bgGrid.setAdapter(bgAdapter);
        // A tap stores the position, applies it as the theme, and rebinds every cell so the single
        // check mark moves to the tapped cell.
        bgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                bgIndex = position;
                callback.setTheme(bgIndex);
                bgAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The body runs only while tabAdapter is null, so a second call changes nothing, not even the
     * title. Each of the three fragments gets a listener that moves the reader to the chosen page
     * and closes the drawer. The directory fragment is committed to the container first, matching
     * tabIndex 0.
     */
    public void initTabs(String title) {
        if (tabAdapter == null) {
            fragmentManager = activity.getSupportFragmentManager();
            titleIcon = activity.findViewById(R.id.icon);
            titleText = activity.findViewById(R.id.title);
            tabGrid = activity.findViewById(R.id.tab);
            titleText.setText(title);
            dirFragment = new DirFragment();
            noteFragment = new NoteFragment();
            bookmarkFragment = new BookmarkFragment();
            dirFragment.setListener(new PageIndexListener() {
                @Override
                public void onIndexChanged(int index) {
                    callback.setPageIndex(index);
                    drawerLayout.closeDrawers();
                }
            });
            noteFragment.setListener(new PageIndexListener() {
                @Override
                public void onIndexChanged(int index) {
                    callback.setPageIndex(index);
                    drawerLayout.closeDrawers();
                }
            });
            bookmarkFragment.setListener(new PageIndexListener() {
                @Override
                public void onIndexChanged(int index) {
                    callback.setPageIndex(index);
                    drawerLayout.closeDrawers();
                }
            });
            fragmentManager.beginTransaction().replace(R.id.container, dirFragment).commit();
            tabNames = new ArrayList<>();
            tabNames.add("目录");
            tabNames.add("笔记");
            tabNames.add("书签");
            tabAdapter = new ListBaseAdapter<String>(tabNames, R.layout.card_tab) {
                @Override
                public void bindView(ViewHolder holder, String tabName) {
                    holder.setText2(R.id.name, tabName);
                    // The selected tab's label is red and the others use the default dark colour,
                    // with tabIndex read at bind time.
                    if (holder.getPosition() == tabIndex) {
                        holder.setTextColor2(R.id.name, activity.getResources().getColor(R.color.menu_red));
                    } else {
                        holder.setTextColor2(R.id.name, activity.getResources().getColor(R.color.dark_default));
                    }
                }
            };
            tabGrid.setAdapter(tabAdapter);
            // Position maps to fragment as 0 directory, 1 notes, 2 bookmarks; tabIndex is stored
            // after the replace, and the grid rebinds so the red label moves.
            tabGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            fragmentManager.beginTransaction().replace(R.id.container, dirFragment).commit();
                            break;
                        case 1:
                            fragmentManager.beginTransaction().replace(R.id.container, noteFragment).commit();
                            break;
                        case 2:
                            fragmentManager.beginTransaction().replace(R.id.container, bookmarkFragment).commit();
                            break;
                    }
                    tabIndex = position;
                    tabAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Four entries are appended in a fixed order, and their positions are the values stored in
     * pageMode and passed to applyPageTurnMode; as with initBgList, a second call would add them
     * again.
     */
    public final void initPageModes() {
        SelectBean sim = new SelectBean();
        sim.setName("仿真");
        SelectBean over = new SelectBean();
        over.setName("覆盖");
        SelectBean mov = new SelectBean();
        mov.setName("平滑");
        SelectBean not = new SelectBean();
        not.setName("无");
        pageModeItems.add(sim);
        pageModeItems.add(over);
        pageModeItems.add(mov);
        pageModeItems.add(not);
        pageModeAdapter = new ListBaseAdapter<SelectBean>(pageModeItems, R.layout.card_pagemode) {
            @Override
            public void bindView(ViewHolder holder, SelectBean modeItem) {
                // The label at the pageMode position gets the primary colour and every other label
                // the menu item colour.
                if (pageMode == holder.getPosition()) {
                    holder.setTextColor2(R.id.bookmark, activity.getResources().getColor(R.color.colorPrimary));
                } else {
                    holder.setTextColor2(R.id.bookmark, activity.getResources().getColor(R.color.menu_item));
                }
                // Labels at positions 0 and 1 are set INVISIBLE, so those cells keep their space
                // but show no text; only positions 2 and 3 display their names.
                if (holder.getPosition() < 2) {
                    holder.setVisible(R.id.bookmark, View.INVISIBLE);
                } else {
                    holder.setVisible(R.id.bookmark, View.VISIBLE);
                }
                holder.setText2(R.id.bookmark, modeItem.getName());
            }
        };
        pageModeGrid.setAdapter(pageModeAdapter);
        pageModeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is stored and applied through the activity, then the grid
                // rebinds so the highlight moves.
                pageMode = position;
                activity.applyPageTurnMode(pageMode);
                pageModeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Highlights one of the two tool tabs. With true, the left tab gets the ic_note icon and the
     * primary colour while the right tab is plain; with false, the emphasis moves to the right
     * tab, using the ic_tabre and ic_tab icons.
     */
    public final void updateTabColors(boolean left) {
        if (left) {
            Drawable leftDrawable;
            leftDrawable = activity.getResources().getDrawable(R.drawable.ic_note);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set here
            // to its minimum size; without this the icon would have zero size.
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            leftTab.setCompoundDrawables(leftDrawable, null, null, null);
            leftTab.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            Drawable rightDrawable;
            rightDrawable = activity.getResources().getDrawable(R.drawable.ic_themecolor);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            rightTab.setCompoundDrawables(rightDrawable, null, null, null);
            rightTab.setTextColor(activity.getResources().getColor(R.color.menu_item));
        } else {
            Drawable leftDrawable;
            leftDrawable = activity.getResources().getDrawable(R.drawable.ic_tabre);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            leftTab.setCompoundDrawables(leftDrawable, null, null, null);
            leftTab.setTextColor(activity.getResources().getColor(R.color.menu_item));
            Drawable rightDrawable;
            rightDrawable = activity.getResources().getDrawable(R.drawable.ic_tab);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            rightTab.setCompoundDrawables(rightDrawable, null, null, null);
            rightTab.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Updates only the flag and the icon; unlike a tap on the night button, it does not call
     * setNoteVisible.
     */
    public void setNightMode(boolean v) {
        nightMode = v;
        if (nightMode) {
            nightButton.setImageResource(R.drawable.ic_daymode);
        } else {
            nightButton.setImageResource(R.drawable.ic_nightmode);
        }
    }

    /**
     * The storage is kept and handed to each fragment that exists at the time of the call.
     */
    public void setNoteSource(DatabaseHelper noteSource) {
        this.noteSource = noteSource;
        if (noteFragment != null) {
            noteFragment.setStorage(noteSource);
        }
        if (bookmarkFragment != null) {
            bookmarkFragment.setStorage(noteSource);
        }
    }
}
