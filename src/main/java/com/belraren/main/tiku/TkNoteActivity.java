/*
 * Shows the user's notes as a paged list with pull-to-refresh, an empty-state view and image
 * thumbnails. Pages come from QuestionApi.getNotes. loadedPage and currentPage together make sure
 * each page is requested once and that answers for an abandoned page are ignored, and reNotes
 * restarts from page 1. NoteEditor reports edits and deletions back through its listener, and the
 * list is changed in place by note id. Every change ends in setEmptyInfo, which switches between
 * the list and the empty view and refreshes the adapter. loadParams creates the binding that
 * initView relies on, so it must run first.
 */
package com.belraren.main.tiku;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.QuestionsNoteGson;

import app.adapter.ListBaseAdapter;
import app.api.QuestionApi;
import app.comment.edit.NoteEditor;
import app.floating.LiveDialogs;
import app.share.ActivityNavigator;
import app.share.ImageLoader;
import app.shell.BaseActivity;
import app.ui.binding.TkNoteBinding;
import app.util.DisplayUtils;
import app.util.StatusBarUtil;

import java.util.ArrayList;

public final class TkNoteActivity extends BaseActivity {
    public TkNoteBinding binding;
    public ListBaseAdapter<QuestionsNoteGson.DataDTO> adapter;
    public LiveDialogs dialogs;
    public NoteEditor noteContent;
    /**
     * The page most recently requested. reNotes sets it to 0 so that the next loadNotes is not
     * skipped.
     */
    public int loadedPage;
    /**
     * One set of layout params shared by every thumbnail: a 40dp square with an end margin of one
     * eighth of that size.
     */
    public LinearLayout.LayoutParams lp;
    public final ArrayList<QuestionsNoteGson.DataDTO> notes = new ArrayList<>();
    /**
     * The next page to fetch; it moves forward only after a page loads successfully.
     */
    public int currentPage = 1;

    @Override
    public void initView() {
        StatusBarUtil.setStatusBar(this);
        binding.titleBar.tvTitle.setText("我的笔记");
        binding.listView.setBackgroundColor(Color.parseColor("#F6F8FA"));
        int padding = DisplayUtils.dpToPx(this, 6.0F);
        binding.listView.setPadding(0, padding, 0, padding);
        int imageSize = DisplayUtils.dpToPx(this, 40.0F);
        lp = new LinearLayout.LayoutParams(imageSize, imageSize);
        // For example, if 40dp is 120px, each image gets a 15px end margin.
        lp.setMarginEnd(imageSize / 8);
        noteContent = new NoteEditor(this, new NoteEditor.NoteActionListener() {
            @Override
            public void onNoteEvent(int type, QuestionsNoteGson.DataDTO dto) {
                if (dto != null) {
                    // 3: the note was edited, 4: the note was deleted
                    if (type != 3) {
                        if (type == 4) {
                            removeNote(dto.getId());
                        }
                    } else {
                        editNoteAction(dto);
                    }
                }
            }
        });
        dialogs = new LiveDialogs(this);
        // The adapter exists before the first load, so the answer to that load is shown through
        // it.
        initEvent();
        initAdapter();
        reNotes();
    }

    @Override
    public void loadParams() {
        binding = TkNoteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public final void initEvent() {
        binding.titleBar.imgBack.setOnClickListener(view -> finish());
        binding.refreshLayout.setOnRefreshListener(() -> reNotes());
    }

    /**
     * Finds the note by id with a linear scan; an unknown id changes nothing. With fewer than 5
     * notes, scrolling never asks for more (see the scroll listener), so the list is reloaded from
     * page 1 instead.
     */
    public final void removeNote(int id) {
        int index = -1;
        for (int position = 0; position < notes.size(); position++) {
            if (notes.get(position).getId() == id) {
                index = position;
                break;
            }
        }
        if (index >= 0) {
            notes.remove(index);
            setEmptyInfo();
        }
        if (notes.size() < 5) {
            reNotes();
        }
    }

    public final void loadNotes() {
        // skip when this page has already been requested
        if (loadedPage == currentPage) {
            return;
        }
        // Set before the request goes out, so repeated scroll callbacks cannot request the same
        // page again while it is still loading.
        loadedPage = currentPage;
        // The refresh spinner appears only for the first page; later pages load without it.
        if (currentPage == 1) {
            binding.refreshLayout.setRefreshing(true);
        }
        // The requested page is captured so the callback can compare it with loadedPage when the
        // answer arrives.
        int requestPage = loadedPage;
        QuestionApi.getInstance().getNotes(requestPage, (json, code) -> {
            // An answer for a page no longer asked for (a refresh came since) is dropped.
            if (requestPage != loadedPage) {
                return;
            }
            binding.refreshLayout.setRefreshing(false);
            // On any failure currentPage stays where it was while loadedPage still equals it, so
            // loadNotes does not request again until reNotes resets both values.
            if (code == 200) {
                QuestionsNoteGson gson = BaseApplication.gson.fromJson(json, QuestionsNoteGson.class);
                if ("200".equals(gson.getCode())) {
                    // Cleared on success only, so the old list stays visible when a refresh fails.
                    if (requestPage == 1) {
                        notes.clear();
                    }
                    notes.addAll(gson.getData());
                    // Worked case: after page 1 loads, currentPage becomes 2 while loadedPage
                    // stays 1, so the next scroll to the bottom asks for page 2.
                    currentPage++;
                }
            }
            // Runs whether or not the load succeeded, so the empty view always matches the current
            // contents of notes.
            setEmptyInfo();
        });
    }

    public final void initAdapter() {
        adapter = new ListBaseAdapter<QuestionsNoteGson.DataDTO>(notes, 2131559113) {
            @Override
            public void bindView(ViewHolder holder, QuestionsNoteGson.DataDTO note) {
                // The date is set only together with the contents; a note without text hides that
                // view and leaves the date as it was.
                if (!TextUtils.isEmpty(note.getContents())) {
                    holder.setVisibility(2131364322, View.VISIBLE);
                    holder.setText2(2131364535, note.getDate());
                    holder.setText2(2131364322, note.getContents());
                } else {
                    holder.setVisibility(2131364322, View.GONE);
                }
                LinearLayout layout = holder.getView(2131362714);
                // The image row is cleared and rebuilt on every bind, because a reused row could
                // still hold another note's images.
                if (note.getFiles() == null || note.getFiles().isEmpty()) {
                    layout.setVisibility(View.GONE);
                } else {
                    layout.setVisibility(View.VISIBLE);
                    layout.removeAllViews();
                    int size = note.getFiles().size();
                    for (int index = 0; index < size; index++) {
                        ImageView imageView = new ImageView(TkNoteActivity.this);
                        imageView.setBackgroundResource(2131231313);
                        String url = note.getFiles().get(index);
                        ImageLoader.loadInto(url, imageView);
                        // Each listener captures its own url, so tapping an image opens that
                        // image.
                        imageView.setOnClickListener(view -> ActivityNavigator.openImage(TkNoteActivity.this, url));
                        layout.addView(imageView, lp);
                    }
                }
                holder.setOnClickListener(2131362145, view -> ActivityNavigator.openSimpleTest(TkNoteActivity.this, note.getQid()));
                holder.setOnClickListener(2131362063, view -> noteContent.editNote(note));
                holder.setOnClickListener(2131362057, view -> noteContent.confirmDelete(note));
                holder.setOnClickListener(2131362145, view -> ActivityNavigator.openSimpleTest(TkNoteActivity.this, note.getQid()));
            }
        };
        binding.listView.setAdapter(adapter);
        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // load more once the list has stopped at its last item
                if (scrollState == SCROLL_STATE_IDLE && notes.size() >= 5
                        && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    loadNotes();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * The list becomes INVISIBLE rather than GONE while the empty view is shown.
     */
    public final void setEmptyInfo() {
        if (notes.size() == 0) {
            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
            binding.listView.setVisibility(View.INVISIBLE);
        } else {
            binding.emptyLayout.getRoot().setVisibility(View.GONE);
            binding.listView.setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Example: if page 3 is still loading when the user refreshes, loadedPage becomes 1, so the
     * late answer for page 3 fails the requestPage check and is ignored.
     */
    public final void reNotes() {
        currentPage = 1;
        loadedPage = 0;
        loadNotes();
    }

    /**
     * Replaces the stored note with the same id by the edited one; a note not found in the list is
     * not added.
     */
    public final void editNoteAction(QuestionsNoteGson.DataDTO data) {
        int index = -1;
        for (int position = 0; position < notes.size(); position++) {
            if (notes.get(position).getId() == data.getId()) {
                index = position;
                break;
            }
        }
        if (index >= 0) {
            notes.set(index, data);
            setEmptyInfo();
        }
    }

    @Override
    public void onBackPressed() {
        // Pressing back closes an open editor first; only when no editor is shown does it leave
        // the screen.
        if (noteContent.isEditorShown()) {
            noteContent.hideEditor();
        } else {
            super.onBackPressed();
        }
    }
}
