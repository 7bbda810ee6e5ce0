/*
 * Shows the locally cached courses as one flat list in which each type header (level 1) is
 * followed by its video rows (level 2). It lets the user delete them one at a time or several at
 * once. loadData rebuilds items from BaseApplication.cacheHelper and sets selectableCount. The row
 * click and long-click handlers, together with onClick, change items, the two counters, editing
 * and selectedPosition, then call notifyDataSetChanged. The adapter redraws from those fields.
 * Every binding access throws if loadParams has not yet stored the binding, and items and adapter
 * exist only after setupAdapter has run.
 */
package com.belraren.course;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.belraren.ali.CacheDetailXActivity;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.MyCourseGsonBean;
import com.mobile.auth.R;

import app.adapter.ListBaseAdapter;
import app.shell.BaseActivity;
import app.ui.binding.ActivityCacheBinding;
import app.util.CacheManager;
import app.util.LogUtil;
import app.util.StatusBarUtil;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;

public final class CacheActivity extends BaseActivity implements View.OnClickListener {

   /**
    * Inflated in loadParams; each later access throws a Kotlin
    * UninitializedPropertyAccessException while it is still null.
    */
   public ActivityCacheBinding binding;

   /**
    * Drawn beside titleView when every video row is selected; initView gives it bounds so
    * setCompoundDrawables can draw it.
    */
   public Drawable selectedIcon;
   /**
    * Drawn beside titleView by resetSelectionUi; bounded in initView like selectedIcon.
    */
   public Drawable unselectedIcon;
   /**
    * True while multi-select mode is on; the adapter shows the two selection views per row only in
    * this mode, and row clicks then toggle selection instead of opening details.
    */
   public boolean editing;
   /**
    * Number of level-2 rows in items; loadData and deleteSelected recount it, and the single-row
    * delete lowers it by one.
    */
   public int selectableCount;
   /**
    * Number of level-2 rows currently marked selected; equality with selectableCount is what
    * switches titleView between its two select-all states.
    */
   public int selectedCount;
   /**
    * Null until setupAdapter runs; the same list instance backs the adapter, so it is only cleared
    * or edited in place, never replaced.
    */
   public ArrayList<MyCourseGsonBean.DataBean> items;
   /**
    * Index of the last video row the user clicked or long-pressed outside editing mode; the
    * single-row delete in onClick acts on this index.
    */
   public int selectedPosition;
   /**
    * Created in setupAdapter over items; callers assume it is non-null afterwards.
    */
   public ListBaseAdapter<MyCourseGsonBean.DataBean> adapter;
   public final String emptyText = "";

   /**
    * Header rows (level 1) ignore clicks. In editing mode the row's select flag flips and
    * selectedCount moves by one. Otherwise the video's detail screen is opened for a result.
    */
   public static final void handleItemClick(CacheActivity activity, AdapterView parent, View itemView, int position, long id) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      ArrayList<MyCourseGsonBean.DataBean> list = activity.items;
      Intrinsics.checkNotNull(list);
      if(list.get(position).getLevel() == 2) {
         if(activity.editing) {
            list = activity.items;
            Intrinsics.checkNotNull(list);
            boolean select = !list.get(position).isSelect();

            // The counter is updated before the flag is written, so the UI helpers below see the
            // new count. For example, selecting the last of 3 rows makes selectedCount equal 3,
            // and updateActionButtons then shows the deselect-all state.
            if(select) {
               ++activity.selectedCount;
               activity.updateActionButtons();
            } else {
               --activity.selectedCount;
               // resetSelectionUi always returns titleView to the select-all look; it disables
               // authorView only if this deselection brought the count to zero.
               activity.resetSelectionUi();
            }

            list = activity.items;
            Intrinsics.checkNotNull(list);
            list.get(position).setSelect(select);
            BaseAdapter listAdapter = activity.adapter;
            if(listAdapter != null) {
               listAdapter.notifyDataSetChanged();
            }
         } else {
            Intent intent = new Intent(activity, CacheDetailXActivity.class);
            // Remembered so that a later single-row delete from the footer can act on this row.
            activity.selectedPosition = position;
            list = activity.items;
            Intrinsics.checkNotNull(list);
            intent.putExtra("wid", list.get(position).getId());
            list = activity.items;
            Intrinsics.checkNotNull(list);
            intent.putExtra("cacheType", list.get(position).getCacheType());
            // Request code 11; onActivityResult checks only for result code 1 to reload the list.
            activity.startActivityForResult(intent, 11);
         }
      }
   }

   /**
    * Long-pressing a video row outside editing mode shows footerLayout and records the row for the
    * single delete; headers and editing mode are ignored.
    */
   public static final boolean handleItemLongClick(CacheActivity activity, AdapterView parent, View itemView, int position, long id) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      ArrayList<MyCourseGsonBean.DataBean> list = activity.items;
      Intrinsics.checkNotNull(list);
      if(list.get(position).getLevel() == 2 && !activity.editing) {
         ActivityCacheBinding binding = activity.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }
         binding.footerLayout.setVisibility(View.VISIBLE);
         activity.selectedPosition = position;
      }

      // Returning true in every case marks the long press as consumed, so the item-click listener
      // does not also fire for it.
      return true;
   }

   /**
    * Prepares the two selection icons and the empty-state view, then builds the adapter before
    * loading data, because loadData writes into items and calls the adapter, and both are created
    * by setupAdapter.
    */
   @Override
   public void initView() {
      Drawable icon = this.getResources().getDrawable(2131689552);
      this.selectedIcon = icon;
      Intrinsics.checkNotNull(icon);
      Drawable current = this.selectedIcon;
      Intrinsics.checkNotNull(current);
      int width = current.getIntrinsicWidth();
      current = this.selectedIcon;
      Intrinsics.checkNotNull(current);
      // setCompoundDrawables draws with the drawable's existing bounds, so each icon gets bounds
      // matching its intrinsic size here; without them it would draw at zero size.
      icon.setBounds(0, 0, width, current.getIntrinsicHeight());
      Drawable otherIcon = this.getResources().getDrawable(2131689553);
      this.unselectedIcon = otherIcon;
      Intrinsics.checkNotNull(otherIcon);
      current = this.unselectedIcon;
      Intrinsics.checkNotNull(current);
      width = current.getIntrinsicWidth();
      current = this.unselectedIcon;
      Intrinsics.checkNotNull(current);
      otherIcon.setBounds(0, 0, width, current.getIntrinsicHeight());
      ActivityCacheBinding binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.sectionBinding.emptyImage.setImageResource(2131689640);
      binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      // Empty-state message, roughly "no downloaded videos yet"; the empty view is only made
      // visible when items ends up empty.
      binding.sectionBinding.emptyText.setText("当前还没有已下载视频");
      this.setupAdapter();
      this.loadData();
   }

   /**
    * Routes the clicks of seven binding views to onClick, which tells them apart by view id.
    */
   @Override
   public void initExtra() {
      ActivityCacheBinding binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.coverImage.setOnClickListener(this);
      binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.priceView.setOnClickListener(this);
      binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.titleView.setOnClickListener(this);
      binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.authorView.setOnClickListener(this);
      binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.footerLayout.setOnClickListener(this);
      binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.statusView.setOnClickListener(this);
      binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.dateView.setOnClickListener(this);
      super.initExtra();
   }

   /**
    * Inflates the layout and sets it as content; every other method that reads binding depends on
    * this having run first.
    */
   @Override
   public void loadParams() {
      StatusBarUtil.setStatusBar(this);
      ActivityCacheBinding binding = ActivityCacheBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
      this.binding = binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      this.setContentView(binding.getRoot());
   }

   /**
    * Removes every selected video and deletes its cached files. Headers left without videos are
    * then dropped, the counters are reset, and editing mode ends. Example: [H_A, v1*, v2, H_B,
    * v3*] with * selected becomes [H_A, v2] with selectableCount 1.
    */
   public final void deleteSelected() {
      ArrayList<MyCourseGsonBean.DataBean> list = this.items;
      Intrinsics.checkNotNull(list);

      // Remove the selected videos together with their cached files
      for(int i = 0; i < list.size(); ++i) {
         if(list.get(i).getLevel() == 2 && list.get(i).isSelect()) {
            CacheManager cacheHelper = BaseApplication.cacheHelper;
            cacheHelper.deleteCacheFiles(list.get(i).getId());
            // Removing by object shifts later rows down one index, so i steps back to revisit the
            // row that moved into this slot.
            list.remove(list.get(i));
            --i;
         }
      }

      // Mark headers that no longer have any videos below them
      int size = list.size();
      for(int i = 0; i < size; ++i) {
         if(list.get(i).getLevel() == 1) {
            // A header is empty when it is last or when the next row is another header. Its select
            // flag is reused here as a removal mark, because all selected videos are already gone.
            if(i == list.size() - 1) {
               list.get(i).setSelect(true);
            } else if(list.get(i + 1).getLevel() == 1) {
               list.get(i).setSelect(true);
            }
         }
      }

      // Recounted from scratch in the same pass that removes the marked headers; only video rows
      // are counted, and only headers can still be selected at this point.
      this.selectableCount = 0;

      for(int i = 0; i < list.size(); ++i) {
         if(list.get(i).getLevel() == 2) {
            ++this.selectableCount;
         }

         if(list.get(i).isSelect()) {
            list.remove(list.get(i));
            --i;
         }
      }

      ActivityCacheBinding binding;
      // With no rows left, the empty-state section is shown.
      if(list.size() == 0) {
         binding = this.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.sectionBinding.getRoot().setVisibility(View.VISIBLE);
      }

      // The selection is cleared and editing mode is left, restoring the same priceView text and
      // color and hiding infoLayout, as the editing toggle in onClick does when leaving editing
      // mode.
      this.selectedCount = 0;
      BaseAdapter listAdapter = this.adapter;
      Intrinsics.checkNotNull(listAdapter);
      listAdapter.notifyDataSetChanged();
      this.editing = false;
      binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.priceView.setTextColor(this.getResources().getColor(2131099697));
      binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.priceView.setText("编辑");
      binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.infoLayout.setVisibility(View.GONE);
      this.resetSelectionUi();
      LogUtil.logInfo(Intrinsics.stringPlus("能选择", this.selectableCount));
   }

   /**
    * Enables authorView and gives it an active color. When every selectable row is selected,
    * titleView also switches to the deselect-all text "取消全选" with selectedIcon.
    */
   public final void updateActionButtons() {
      ActivityCacheBinding binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.authorView.setEnabled(true);
      binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.authorView.setBackgroundColor(this.getResources().getColor(2131099940));
      if(this.selectedCount == this.selectableCount) {
         binding = this.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.titleView.setText("取消全选");
         binding = this.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.titleView.setTextColor(this.getResources().getColor(2131099940));
         binding = this.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.titleView.setCompoundDrawables(this.selectedIcon, null, null, null);
      }

   }

   /**
    * Rebuilds items from the course data stored by cacheHelper. Each distinct type becomes a
    * header row named by the type, followed by all entries of that type, which are set to level 2.
    * Example: types [a, b, a] give [H_a, e1, e3, H_b, e2] with selectableCount 3.
    */
   public final Unit loadData() {
      ArrayList<MyCourseGsonBean.DataBean> list = this.items;
      Intrinsics.checkNotNull(list);
      list.clear();
      this.selectableCount = 0;
      // The HashSet removes duplicate types; its iteration order, not the data order, decides the
      // order in which the groups appear.
      HashSet types = new HashSet<>();
      ArrayList typeList = new ArrayList<>();
      // cacheHelper is created lazily from the application context if nothing has set it yet.
      if(BaseApplication.cacheHelper == null) {
         BaseApplication.cacheHelper = new CacheManager(BaseApplication.getContext());
      }

      MyCourseGsonBean bean = BaseApplication.cacheHelper.loadMyCourse();
      ActivityCacheBinding binding;
      BaseAdapter listAdapter;
      // A null result or null data list leaves items empty, which falls through to the empty-state
      // check below.
      if(bean != null && bean.getData() != null) {
         binding = this.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.sectionBinding.getRoot().setVisibility(View.INVISIBLE);
         int size = bean.getData().size();

         for(int i = 0; i < size; ++i) {
            types.add(((MyCourseGsonBean.DataBean)bean.getData().get(i)).getType());
         }

         typeList.addAll(types);
         int typeCount = typeList.size();

         // One header row per type, followed by the videos of that type
         for(int i = 0; i < typeCount; ++i) {
            MyCourseGsonBean.DataBean header = new MyCourseGsonBean.DataBean();
            header.setName((String)typeList.get(i));
            header.setLevel(1);
            list = this.items;
            Intrinsics.checkNotNull(list);
            list.add(header);
            int dataSize = bean.getData().size();

            for(int j = 0; j < dataSize; ++j) {
               // Each pass rescans the whole data list for the current type, so every entry is
               // added once, under its own type's header.
               if(Intrinsics.areEqual(((MyCourseGsonBean.DataBean)bean.getData().get(j)).getType(), typeList.get(i))) {
                  ++this.selectableCount;
                  MyCourseGsonBean.DataBean entry = (MyCourseGsonBean.DataBean)bean.getData().get(j);
                  entry.setLevel(2);
                  list = this.items;
                  Intrinsics.checkNotNull(list);
                  list.add(entry);
               }
            }
         }

         listAdapter = this.adapter;
         Intrinsics.checkNotNull(listAdapter);
         listAdapter.notifyDataSetChanged();
      }

      list = this.items;
      Intrinsics.checkNotNull(list);
      // The empty-state section is hidden only when data was loaded, and shown again here if that
      // produced no rows.
      if(list.size() == 0) {
         binding = this.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.sectionBinding.getRoot().setVisibility(View.VISIBLE);
      }

      listAdapter = this.adapter;
      Intrinsics.checkNotNull(listAdapter);
      listAdapter.notifyDataSetChanged();
      return Unit.INSTANCE;
   }

   /**
    * Creates items and the adapter that binds each row from its level and select flag, then
    * attaches both click listeners to commentList.
    */
   public final void setupAdapter() {
      ArrayList list = new ArrayList<>();
      this.items = list;
      // The adapter holds this same list, so later edits to items show up after
      // notifyDataSetChanged.
      this.adapter = new ListBaseAdapter<MyCourseGsonBean.DataBean>(list, 2131558944) {
         @Override
         public void bindView(ListBaseAdapter.ViewHolder holder, MyCourseGsonBean.DataBean course) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(course, "course");
            // The first row hides its top view.
            if(holder.getPosition() == 0) {
               holder.setVisible(R.id.top, View.GONE);
            } else {
               holder.setVisible(R.id.top, View.VISIBLE);
            }

            // The two selection views are visible only in editing mode; rebinding after the
            // editing flag changes is what shows or hides them.
            if(CacheActivity.this.editing) {
               holder.setVisible(2131364629, View.VISIBLE);
               holder.setVisible(2131362880, View.VISIBLE);
            } else {
               holder.setVisible(2131364629, View.GONE);
               holder.setVisible(2131362880, View.GONE);
            }

            // Header rows show one layout with the type name; video rows show the other layout
            // with a thumbnail, name, and downloaded count.
            if(course.getLevel() == 1) {
               holder.setVisible(2131362596, View.VISIBLE);
               holder.setVisible(2131362711, View.GONE);
               holder.setText2(2131362209, course.getName());
            } else {
               if(course.isSelect()) {
                  // Uses the same drawable resources that initView loads as selectedIcon and
                  // unselectedIcon.
                  holder.setImageResource(2131362880, 2131689552);
               } else {
                  holder.setImageResource(2131362880, 2131689553);
               }

               holder.loadImage(2131362726, course.getPic());
               holder.setVisible(2131362596, View.GONE);
               holder.setVisible(2131362711, View.VISIBLE);
               holder.setText2(2131363282, course.getName());
               // Shows a line saying the entry has N videos downloaded, where N is taken from
               // getDownNum.
               holder.setText2(2131363525, "已下载" + course.getDownNum() + "个视频");
            }

         }
      };
      ActivityCacheBinding binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.commentList.setAdapter(adapter);
      binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      // Both listeners forward to the static handlers with this activity, so the handlers work on
      // the fields shared with onClick.
      binding.commentList.setOnItemClickListener((parent, itemView, position, id) -> {
    handleItemClick(CacheActivity.this, parent, itemView, position, id);
});
      binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.commentList.setOnItemLongClickListener((parent, itemView, position, id) -> {
    return handleItemLongClick(CacheActivity.this, parent, itemView, position, id);
});
   }

   /**
    * Returns titleView to the select-all text "全选" with unselectedIcon. It greys out authorView
    * with a white background only when no row is selected.
    */
   public final void resetSelectionUi() {
      ActivityCacheBinding binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.titleView.setText("全选");
      binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.titleView.setTextColor(this.getResources().getColor(2131099713));
      binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.titleView.setCompoundDrawables(this.unselectedIcon, null, null, null);
      if(this.selectedCount == 0) {
         binding = this.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.authorView.setEnabled(false);
         binding = this.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.authorView.setBackgroundColor(Color.WHITE);
      }

   }

   /**
    * Result code 1 from the detail screen triggers a full reload from the cache; other codes
    * change nothing here.
    */
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      if(resultCode == 1) {
         ArrayList<MyCourseGsonBean.DataBean> list = this.items;
         Intrinsics.checkNotNull(list);
         list.clear();
         BaseAdapter listAdapter = this.adapter;
         Intrinsics.checkNotNull(listAdapter);
         listAdapter.notifyDataSetChanged();
         // loadData clears items again and recounts selectableCount; the clear and notify above
         // make the list empty first.
         this.loadData();
      }

      super.onActivityResult(requestCode, resultCode, data);
   }

   /**
    * When footerLayout is showing, back only hides it; the activity is left only when the footer
    * is not visible.
    */
   @Override
   public void onBackPressed() {
      ActivityCacheBinding binding = this.binding;
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      if(binding.footerLayout.getVisibility() == View.VISIBLE) {
         binding = this.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.footerLayout.setVisibility(View.INVISIBLE);
      } else {
         super.onBackPressed();
      }

   }

   /**
    * Dispatches on the clicked view's id. The cases cover the select-all toggle, hiding the
    * footer, bulk delete, the editing toggle, single-row delete, and back.
    */
   @Override
   public void onClick(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      ActivityCacheBinding binding;
      ArrayList<MyCourseGsonBean.DataBean> list;
      BaseAdapter listAdapter;
      switch(view.getId()) {
      case 2131361903:
         list = this.items;
         Intrinsics.checkNotNull(list);
         // Toggles between selecting and clearing every video row; headers keep their flags.
         // selectedCount is set directly to 0 or to selectableCount instead of being counted.
         if(this.selectedCount == this.selectableCount) {
            for(int i = 0; i < list.size(); ++i) {
               if(list.get(i).getLevel() == 2) {
                  list.get(i).setSelect(false);
               }
            }

            this.selectedCount = 0;
            this.resetSelectionUi();
         } else {
            for(int i = 0; i < list.size(); ++i) {
               if(list.get(i).getLevel() == 2) {
                  list.get(i).setSelect(true);
               }
            }

            this.selectedCount = this.selectableCount;
            this.updateActionButtons();
         }

         listAdapter = this.adapter;
         Intrinsics.checkNotNull(listAdapter);
         listAdapter.notifyDataSetChanged();
         break;
      // Hides the footer without changing the list.
      case 2131362187:
         binding = this.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.footerLayout.setVisibility(View.INVISIBLE);
         break;
      case 2131362389:
         this.deleteSelected();
         break;
      // Flips editing mode; priceView switches between "取消" (cancel) and "编辑" (edit), and
      // infoLayout is shown or hidden. Rows keep their select flags.
      case 2131362436:
         this.editing = this.editing ^ true;
         if(this.editing) {
            binding = this.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               binding = null;
            }

            binding.priceView.setTextColor(this.getResources().getColor(2131099940));
            binding = this.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               binding = null;
            }

            binding.priceView.setText("取消");
            binding = this.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               binding = null;
            }

            binding.infoLayout.setVisibility(View.VISIBLE);
         } else {
            binding = this.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               binding = null;
            }

            binding.priceView.setTextColor(this.getResources().getColor(2131099697));
            binding = this.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               binding = null;
            }

            binding.priceView.setText("编辑");
            binding = this.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               binding = null;
            }

            binding.infoLayout.setVisibility(View.GONE);
         }

         listAdapter = this.adapter;
         Intrinsics.checkNotNull(listAdapter);
         listAdapter.notifyDataSetChanged();
         break;
      // Deletes the cached files of the row at selectedPosition, then removes that row from items
      // and hides the footer.
      case 2131362470:
         list = this.items;
         Intrinsics.checkNotNull(list);
         BaseApplication.cacheHelper.deleteCacheFiles(list.get(this.selectedPosition).getId());
         // selectableCount always drops, selectedCount only when the removed row was selected.
         --this.selectableCount;
         if(list.get(this.selectedPosition).isSelect()) {
            --this.selectedCount;
            if(this.selectedCount == 0) {
               this.resetSelectionUi();
            }
         }

         // Also drop the header when the removed video was the last one of its type
         list = this.items;
         Intrinsics.checkNotNull(list);
         // A video row always has its header somewhere above it, so index selectedPosition - 1
         // exists. When that header is directly above and the video is last or followed by another
         // header, the video is its group's only row and both rows are removed.
         if(list.get(this.selectedPosition - 1).getLevel() == 1) {
            list = this.items;
            Intrinsics.checkNotNull(list);
            if(this.selectedPosition != list.size() - 1) {
               list = this.items;
               Intrinsics.checkNotNull(list);
               if(list.get(this.selectedPosition + 1).getLevel() == 1) {
                  list = this.items;
                  Intrinsics.checkNotNull(list);
                  // Removing the same index twice deletes the header first, then the video that
                  // shifted into its slot. Example: [H_A, v1, H_B, v2] with selectedPosition 1
                  // becomes [H_B, v2].
                  list.remove(this.selectedPosition - 1);
                  list = this.items;
                  Intrinsics.checkNotNull(list);
                  list.remove(this.selectedPosition - 1);
               } else {
                  list = this.items;
                  Intrinsics.checkNotNull(list);
                  // The group still has other videos, so only the video row is removed.
                  list.remove(this.selectedPosition);
               }
            } else {
               list = this.items;
               Intrinsics.checkNotNull(list);
               list.remove(this.selectedPosition - 1);
               list = this.items;
               Intrinsics.checkNotNull(list);
               list.remove(this.selectedPosition - 1);
            }
         } else {
            list = this.items;
            Intrinsics.checkNotNull(list);
            list.remove(this.selectedPosition);
         }

         listAdapter = this.adapter;
         Intrinsics.checkNotNull(listAdapter);
         listAdapter.notifyDataSetChanged();
         binding = this.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.footerLayout.setVisibility(View.INVISIBLE);
         break;
      // Behaves like the system back key, so an open footer is hidden first.
      case 2131362745:
         this.onBackPressed();
         break;
      // Another way to close the footer, with the same effect as the earlier hide-footer case.
      case 2131364080:
         binding = this.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.footerLayout.setVisibility(View.INVISIBLE);
         break;
      default:
         break;
      }

   }
}
