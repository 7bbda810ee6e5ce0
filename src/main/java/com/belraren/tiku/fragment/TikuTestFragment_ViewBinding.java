/*
 * Looks up the 23 view fields of TikuTestFragment in a root view by id and stores them in the
 * fragment. This has to happen before the fragment's initView, which uses these fields without
 * checking for null. Each lookup passes c_2.b the root view, an id, a field description and the
 * expected class; hsv is looked up with the raw TKHorScrollView class and stored in a field typed
 * for TextView items. unbind only drops this binding's reference to the fragment; the fragment's
 * view fields keep their values, and its own null checks on audio_play, audiotime, tv_progress and
 * lin_answer still see the bound views.
 */
package com.belraren.tiku.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

import com.belraren.tiku.TKHorScrollView;
import com.belraren.view.DragLayout;
import com.belraren.view.MyListView;

public class TikuTestFragment_ViewBinding implements Unbinder {

    public TikuTestFragment target;

    public TikuTestFragment_ViewBinding(TikuTestFragment target, View source) {
        this.target = target;

        target.tx = c_2.b(source, R.id.tx, "field 'tx'", TextView.class);
        target.tv_total = c_2.b(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.tv_progress = c_2.b(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
        target.ssss = c_2.b(source, R.id.ssss, "field 'ssss'", ScrollView.class);
        target.lin_content = c_2.b(source, R.id.lin_content, "field 'lin_content'", LinearLayout.class);
        target.tv_content = c_2.b(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_question = c_2.b(source, R.id.tv_question, "field 'tv_question'", TextView.class);
        target.lv_option = c_2.b(source, R.id.lv_option, "field 'lv_option'", MyListView.class);
        target.lin_answer = c_2.b(source, R.id.lin_answer, "field 'lin_answer'", LinearLayout.class);
        target.help = c_2.b(source, R.id.help, "field 'help'", LinearLayout.class);
        target.tvhelp1 = c_2.b(source, R.id.tvhelp1, "field 'tvhelp1'", TextView.class);
        target.tvhelp2 = c_2.b(source, R.id.tvhelp2, "field 'tvhelp2'", TextView.class);
        target.tv_right = c_2.b(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.tv_select = c_2.b(source, R.id.tv_select, "field 'tv_select'", TextView.class);
        target.tv_reason = c_2.b(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
        target.tv_correction = c_2.b(source, R.id.tv_correction, "field 'tv_correction'", TextView.class);
        target.content_drag = c_2.b(source, R.id.content_drag, "field 'content_drag'", DragLayout.class);
        target.lin_audio = c_2.b(source, R.id.lin_audio, "field 'lin_audio'", LinearLayout.class);
        target.audio_play = c_2.b(source, R.id.audio_play, "field 'audio_play'", ImageView.class);
        target.audiotime = c_2.b(source, R.id.audiotime, "field 'audiotime'", TextView.class);
        target.seek = c_2.b(source, R.id.seek, "field 'seek'", SeekBar.class);
        target.lin_drag = c_2.b(source, R.id.lin_drag, "field 'lin_drag'", LinearLayout.class);
        target.hsv = c_2.b(source, R.id.hsv, "field 'hsv'", TKHorScrollView.class);
    }

    @Override
    public void unbind() {
        // Unlike the other binding, the fragment's fields are left as they are here.
        this.target = null;
    }
}
