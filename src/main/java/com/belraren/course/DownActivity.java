/*
 * Lets the user pick videos from a list passed in the launching Intent and queue the picked ones
 * for download. loadParams inflates the header binding and reads the extras, initView loads the
 * two header icons and builds the list adapter, and initExtra wires the click listeners; all three
 * dereference fields set by earlier ones. Selection lives in each LiveVideoDTO's flag, and state 0
 * marks an item not yet queued. Row taps toggle that flag, updateSelectButton recomputes the
 * header, and the download button turns the flagged items into cache records before closing the
 * screen.
 */
package com.belraren.course;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.media.R;

import com.belraren.ali.CacheDetailXActivity;
import com.belraren.base.BaseApplication;
import com.belraren.bean.CacheDBBean;
import com.belraren.bean.gsonbean.LiveVideoDTO;

import app.adapter.ListBaseAdapter;
import app.download.VideoDownloadManager;
import app.share.AppUtils;
import app.shell.BaseActivity;
import app.ui.binding.ListHeaderBinding;
import app.util.StatusBarUtil;

import java.util.ArrayList;

public final class DownActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shown beside the header title while every state-0 item is flagged; selectAllIcon is shown
     * otherwise.
     */
    public Drawable cancelIcon;
    public Drawable selectAllIcon;
    public ListHeaderBinding binding;
    public String title;
    /**
     * Not read here except to forward it unchanged to CacheDetailXActivity.
     */
    public String wid;
    public ListBaseAdapter<LiveVideoDTO> adapter;
    /**
     * The adapter is built on this list, so flag and state changes made here show up after
     * notifyDataSetChanged.
     */
    public ArrayList<LiveVideoDTO> videoList;

    /**
     * Only items with state 0 toggle; tapping an item already queued (state 1) changes nothing and
     * does not refresh the list.
     */
    public static void handleItemClick(DownActivity activity, AdapterView<?> parent, View view, int position, long id) {
        ArrayList<LiveVideoDTO> videoList = activity.videoList;
        boolean flag = videoList.get(position).getState() == 0;
        if (flag) {
            boolean selected = !activity.videoList.get(position).isFlag();
            activity.videoList.get(position).setFlag(selected);
            activity.updateSelectButton();

            ListBaseAdapter<?> adapter = activity.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initView() {
        binding.caption.setText(title);

        // Icon shown when every downloadable item is selected
        cancelIcon = getResources().getDrawable(2131689626);
        // setCompoundDrawables draws with the drawable's own bounds, so without this the icon
        // would have zero size in the header.
        cancelIcon.setBounds(0, 0, cancelIcon.getIntrinsicWidth(), cancelIcon.getIntrinsicHeight());

        selectAllIcon = getResources().getDrawable(2131689553);
        selectAllIcon.setBounds(0, 0, selectAllIcon.getIntrinsicWidth(), selectAllIcon.getIntrinsicHeight());

        setupAdapter();
    }

    @Override
    public void initExtra() {
        binding.icon.setOnClickListener(this);
        binding.emptyText.setOnClickListener(this);
        binding.title.setOnClickListener(this);
        binding.subtitle.setOnClickListener(this);

        super.initExtra();
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);

        // Every later method reads binding, so it must be created before initView and initExtra
        // touch the views.
        binding = ListHeaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        title = getIntent().getStringExtra("title");
        wid = getIntent().getStringExtra("wid");
        videoList = (ArrayList<LiveVideoDTO>) getIntent().getSerializableExtra("list");
    }

    // Disables the download button when nothing is selected and shows "cancel all"
    // only when every downloadable item is selected
    public void updateSelectButton() {
        // Items whose state is not 0 are ignored. Example: three state-0 items with two flagged
        // leave both booleans true, so the second branch runs and the button is enabled with the
        // select-all label. With no state-0 items both stay false and the button is disabled.
        boolean hasUnselected = false;
        boolean hasSelected = false;

        ArrayList<LiveVideoDTO> videoList = this.videoList;
        int videoListSize = videoList.size();
        for (int i = 0; i < videoListSize; i++) {
            if (this.videoList.get(i).getState() == 0) {
                if (this.videoList.get(i).isFlag()) {
                    hasSelected = true;
                } else {
                    hasUnselected = true;
                }

            }

        }
        if (!hasSelected) {
            binding.subtitle.setEnabled(false);
            binding.title.setText("全部缓存");
            binding.title.setCompoundDrawables(selectAllIcon, null, null, null);
            binding.subtitle.setBackgroundColor(getResources().getColor(2131099783));
        } else if (hasUnselected) {
            binding.subtitle.setEnabled(true);
            binding.title.setText("全部缓存");
            binding.title.setCompoundDrawables(selectAllIcon, null, null, null);
            binding.subtitle.setBackgroundColor(getResources().getColor(2131099805));
        } else {
            binding.subtitle.setEnabled(true);
            binding.title.setText("取消全选");
            binding.title.setCompoundDrawables(cancelIcon, null, null, null);
            binding.subtitle.setBackgroundColor(getResources().getColor(2131099805));
        }
    }

    public void setupAdapter() {
        // The check image follows the flag, but a state-0 item with isLoad other than 1, or any
        // item with state other than 0, has it replaced by another image and a different title
        // colour. Visibility 4 (INVISIBLE) hides the extra view for state-0 rows and 0 (VISIBLE)
        // shows it for the rest.
        adapter = new ListBaseAdapter<LiveVideoDTO>(videoList, 2131558970) {
            @Override
            public void bindView(ViewHolder holder, LiveVideoDTO video) {
                holder.setText2(R.id.title, video.getTitle());

                if (video.isFlag()) {
                    holder.setImageRes(2131363855, 2131689626);
                } else {
                    holder.setImageRes(2131363855, 2131690190);
                }
                if (video.getState() == 0) {
                    if (video.isLoad() == 1) {
                        holder.setTextColor2(R.id.title, getResources().getColor(2131099700));
                    } else {
                        holder.setImageRes(2131363855, 2131689627);
                        holder.setTextColor2(R.id.title, getResources().getColor(2131099781));
                    }
                    holder.setVisible(2131363980, 4);

                } else {
                    holder.setImageRes(2131363855, 2131689627);
                    holder.setTextColor2(R.id.title, getResources().getColor(2131099781));
                    holder.setVisible(2131363980, 0);

                }
            }
        };

        binding.list.setAdapter(adapter);
        // The lambda passes this activity to the static handler, which reads videoList and adapter
        // through it.
        binding.list.setOnItemClickListener((parent, view, position, id) -> handleItemClick(this, parent, view, position, id));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131362745:
                onBackPressed();
                break;

            case 2131361903:
                // The branch is chosen by the current label text, so the label must match the
                // selection; updateSelectButton and both branches below keep them in step.
                boolean isActive = binding.title.getText().toString().equals("全部缓存");
                if (isActive) {
                    // Unlike row taps, this marks every item, whatever its state or isLoad value;
                    // only state-0, isLoad-1 items are later queued.
                    if (videoList != null) {
                        int videoListSize = videoList.size();
                        for (int i = 0; i < videoListSize; i++) {
                            videoList.get(i).setFlag(true);
                        }
                    }
                    binding.subtitle.setEnabled(true);
                    binding.title.setText("取消全选");
                    binding.title.setCompoundDrawables(cancelIcon, null, null, null);
                    binding.subtitle.setBackgroundColor(getResources().getColor(2131099805));
                } else {
                    if (videoList != null) {
                        int videoListSize = videoList.size();
                        for (int i = 0; i < videoListSize; i++) {
                            videoList.get(i).setFlag(false);
                        }
                    }
                    // Nothing is selected after this loop, so the download button is disabled just
                    // as updateSelectButton does when hasSelected is false.
                    binding.subtitle.setEnabled(false);
                    binding.title.setText("全部缓存");
                    binding.title.setCompoundDrawables(selectAllIcon, null, null, null);
                    binding.subtitle.setBackgroundColor(getResources().getColor(2131099783));
                }

                adapter.notifyDataSetChanged();
                break;

            case 2131362420:
                // When the check returns false the case does nothing more and the screen stays
                // open.
                boolean hasStoragePermission = AppUtils.checkStoragePermission(this, "缺少内存权限，无法下载");
                if (hasStoragePermission) {
                    BaseApplication.isReady = true;
                    Toast.makeText(BaseApplication.getContext(), "开始批量下载", Toast.LENGTH_SHORT).show();
                    ArrayList<CacheDBBean.MainBean> list = new ArrayList<>();
                    ArrayList<LiveVideoDTO> videoList = this.videoList;
                    int videoListSize = videoList.size();
                    for (int i = 0; i < videoListSize; i++) {
                        // An item is queued only if it has state 0, isLoad 1 and is flagged.
                        // Setting its state to 1 excludes it from any later pass and from row
                        // toggling.
                        if (this.videoList.get(i).getState() == 0) {
                            if (this.videoList.get(i).isLoad() == 1) {
                                if (this.videoList.get(i).isFlag()) {
                                    this.videoList.get(i).setState(1);
                                    CacheDBBean.MainBean mainBean = new CacheDBBean.MainBean();
                                    mainBean.setName(this.videoList.get(i).getTitle());
                                    mainBean.setSort(this.videoList.get(i).getSort());
                                    mainBean.setVid(this.videoList.get(i).getId());

                                    // The playback position is set only for a non-null, non-empty
                                    // time string, e.g. "120" becomes 120. A non-numeric string
                                    // would make parseInt throw NumberFormatException.
                                    if (this.videoList.get(i).getTime() != null) {
                                        if (!this.videoList.get(i).getTime().equals("")) {
                                            String time = this.videoList.get(i).getTime();
                                            mainBean.setCurrent(Integer.parseInt(time));
                                        }

                                    }

                                    mainBean.setFather(this.videoList.get(i).getFuName());
                                    list.add(mainBean);

                                }

                            }

                        }

                    }

                    // The batch is handed over even when no item qualified and the list is empty.
                    BaseApplication.cacheHelper.addDowningList(list);

                    adapter.notifyDataSetChanged();

                    // The next pending download starts before finish closes this screen.
                    VideoDownloadManager.getInstance(this).startNextPending();
                    finish();
                }

                break;

            case 2131363250:
                // Opens the cache detail screen, passing along the wid extra this screen received.
                Intent intent = new Intent(this, CacheDetailXActivity.class);
                intent.putExtra("wid", wid);
                startActivity(intent);
                break;
        }
    }

}
