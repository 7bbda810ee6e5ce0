/*
 * Binds the twenty-three views of TikuTestFragment's layout into its fields, including custom
 * classes from the app: MyListView, DragLayout and TKHorScrollView. The constructor fills every
 * field from one source view. unbind nulls the same twenty-three fields in the same order once the
 * binding is no longer needed. The binder holds the fragment between those two calls, and it
 * rejects a second unbind.
 */
package com.belraren.main.tiku.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.main.tiku.TKHorScrollView;
import com.belraren.view.DragLayout;
import com.belraren.view.MyListView;
import com.meituan.robust.ChangeQuickRedirect;

public class TikuTestFragment_ViewBinding implements Unbinder {
    /**
     * Static Robust hook field. This class does not read it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by the constructor and cleared by unbind. Its null state is how unbind detects a
     * repeated call.
     */
    private TikuTestFragment target;

    /**
     * All lookups are required. A layout that lacks any of these ids, or declares one with another
     * class, throws IllegalStateException partway through, and only the earlier fields are
     * assigned.
     */
    public TikuTestFragment_ViewBinding(TikuTestFragment target, View source) {
        this.target = target;
        target.tx = Utils.findRequiredViewAsType(source, 2131298239, "field 'tx'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, 2131297963, "field 'tv_total'", TextView.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, 2131297206, "field 'tv_progress'", TextView.class);
        target.ssss = Utils.findRequiredViewAsType(source, 2131297856, "field 'ssss'", ScrollView.class);
        target.lin_content = Utils.findRequiredViewAsType(source, 2131296887, "field 'lin_content'", LinearLayout.class);
        target.tv_content = Utils.findRequiredViewAsType(source, 2131298008, "field 'tv_content'", TextView.class);
        target.tv_question = Utils.findRequiredViewAsType(source, 2131298119, "field 'tv_question'", TextView.class);
        // lv_option must be the app's MyListView, not a plain ListView. The cast to
        // MyListView.class fails if the layout declares anything else at this id.
        target.lv_option = Utils.findRequiredViewAsType(source, 2131297042, "field 'lv_option'", MyListView.class);
        target.lin_answer = Utils.findRequiredViewAsType(source, 2131296873, "field 'lin_answer'", LinearLayout.class);
        target.help = Utils.findRequiredViewAsType(source, 2131296686, "field 'help'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, 2131298133, "field 'tv_right'", TextView.class);
        target.tv_select = Utils.findRequiredViewAsType(source, 2131298146, "field 'tv_select'", TextView.class);
        target.tv_reason = Utils.findRequiredViewAsType(source, 2131298121, "field 'tv_reason'", TextView.class);
        target.tv_correction = Utils.findRequiredViewAsType(source, 2131298013, "field 'tv_correction'", TextView.class);
        // content_drag must be a DragLayout, and hsv below must be a TKHorScrollView. Both are
        // cast to the exact classes named here.
        target.content_drag = Utils.findRequiredViewAsType(source, 2131296457, "field 'content_drag'", DragLayout.class);
        target.lin_audio = Utils.findRequiredViewAsType(source, 2131296875, "field 'lin_audio'", LinearLayout.class);
        // audio_play, audiotime and seek are bound one after another, as an ImageView, a TextView
        // and a SeekBar.
        target.audio_play = Utils.findRequiredViewAsType(source, 2131296339, "field 'audio_play'", ImageView.class);
        target.audiotime = Utils.findRequiredViewAsType(source, 2131296340, "field 'audiotime'", TextView.class);
        target.seek = Utils.findRequiredViewAsType(source, 2131297464, "field 'seek'", SeekBar.class);
        target.lin_drag = Utils.findRequiredViewAsType(source, 2131296898, "field 'lin_drag'", LinearLayout.class);
        target.hsv = Utils.findRequiredViewAsType(source, 2131296694, "field 'hsv'", TKHorScrollView.class);
        target.lin_star = Utils.findRequiredViewAsType(source, 2131296959, "field 'lin_star'", LinearLayout.class);
        target.analysis = Utils.findRequiredViewAsType(source, 2131296327, "field 'analysis'", TextView.class);
    }

    @Override
    public void unbind() {
        TikuTestFragment target = this.target;
        // Refuses a second unbind, because target is already null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the views it was bound to. Any use
        // of these fields after unbind therefore sees null.
        target.tx = null;
        target.tv_total = null;
        target.tv_progress = null;
        target.ssss = null;
        target.lin_content = null;
        target.tv_content = null;
        target.tv_question = null;
        target.lv_option = null;
        target.lin_answer = null;
        target.help = null;
        target.tv_right = null;
        target.tv_select = null;
        target.tv_reason = null;
        target.tv_correction = null;
        target.content_drag = null;
        target.lin_audio = null;
        target.audio_play = null;
        target.audiotime = null;
        target.seek = null;
        target.lin_drag = null;
        target.hsv = null;
        target.lin_star = null;
        target.analysis = null;
    }
}
