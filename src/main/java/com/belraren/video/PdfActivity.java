/*
 * Shows a list of key-frame images and an optional title, both passed in through the Intent.
 * loadParams inflates ActivityPdfBinding and sets it as the content view. initView then copies the
 * "list" extra into keyFrames, puts a PageAdapter over that list and makes the icon close the
 * screen. Every access to binding throws if loadParams has not run first.
 */
package com.belraren.video;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belraren.bean.ai.PptExtractionGson;

import app.adapter.ListBaseAdapter;
import app.shell.BaseActivity;
import app.ui.binding.ActivityPdfBinding;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

public final class PdfActivity extends BaseActivity {
    public ListBaseAdapter<PptExtractionGson.PptExtractionDTO.KeyFrameListDTO> adapter;
    public ActivityPdfBinding binding;
    public ArrayList<PptExtractionGson.PptExtractionDTO.KeyFrameListDTO> keyFrames = new ArrayList<>();

    public final void bindListeners() {
        ActivityPdfBinding listPanelBinding2 = this.binding;
        if (listPanelBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listPanelBinding2 = null;
        }
        // The lambda captures this activity, so a click finishes it.
        listPanelBinding2.iconImage.setOnClickListener(view -> onBackClick(this, view));
    }

    public static final void onBackClick(com.belraren.video.PdfActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    public final void setupRecycler() {
        // PageAdapter gets this same keyFrames instance, which initView fills before calling here.
        // Frames added later would show only after a notify.
        ArrayList list = keyFrames;
        this.adapter = new com.belraren.video.PageAdapter(list);
        ActivityPdfBinding listPanelBinding2 = this.binding;
        if (listPanelBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listPanelBinding2 = null;
        }
        listPanelBinding2.itemList.setAdapter(this.adapter);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // A null or empty "title" leaves emptyText with the text from its layout.
        if (!TextUtils.isEmpty(title)) {
            ActivityPdfBinding listPanelBinding2 = this.binding;
            if (listPanelBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                listPanelBinding2 = null;
            }
            listPanelBinding2.emptyText.setText(title);
        }
        Serializable serializableExtra = getIntent().getSerializableExtra("list");
        if (serializableExtra != null) {
            // The extra is cast to ArrayList without checking its elements. A different
            // Serializable type throws ClassCastException here.
            this.keyFrames.addAll((ArrayList) serializableExtra);
        }
        // The list is filled first and the adapter built after, so the first layout already shows
        // every frame.
        setupRecycler();
        bindListeners();
    }

    @Override
    public void loadParams() {
        ActivityPdfBinding listPanelBinding2;
        ActivityPdfBinding inflate = ActivityPdfBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listPanelBinding2 = null;
        } else {
            listPanelBinding2 = inflate;
        }
        setContentView(listPanelBinding2.getRoot());
    }
}
