/*
 * Binds nineteen views of a TestFragment's layout into its fields and keeps the fragment so that
 * unbind can clear them later, which the activity bindings in this package do not do. The
 * constructor must run on the inflated root before the fragment reads any of these fields. unbind
 * then sets every one back to null, so code that reads them after unbind sees null.
 */
package com.belraren.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.main.tiku.TKHorScrollView;
import com.belraren.view.DragLayout;
import com.belraren.view.MyListView;

public class TestFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is non-null from construction until the first unbind call, and
     * the early return in unbind depends on it.
     */
    private TestFragment target;

    public TestFragment_ViewBinding(TestFragment testFragment, View view) {
        this.target = testFragment;
        testFragment.tx = Utils.findRequiredViewAsType(view, 2131298239, "field 'tx'", TextView.class);
        testFragment.tvTotal = Utils.findRequiredViewAsType(view, 2131297963, "field 'tvTotal'", TextView.class);
        testFragment.tvProgress = Utils.findRequiredViewAsType(view, 2131297206, "field 'tvProgress'", TextView.class);
        testFragment.r = Utils.findRequiredViewAsType(view, 2131297245, "field 'r'", RelativeLayout.class);
        testFragment.tvContent = Utils.findRequiredViewAsType(view, 2131298008, "field 'tvContent'", TextView.class);
        testFragment.tvQuestion = Utils.findRequiredViewAsType(view, 2131298119, "field 'tvQuestion'", TextView.class);
        // lvTestItem, content_drag and hsv are typed with custom view classes. The layout must
        // declare exactly those classes or subclasses of them, or the typed lookup throws at bind
        // time.
        testFragment.lvTestItem = Utils.findRequiredViewAsType(view, 2131297061, "field 'lvTestItem'", MyListView.class);
        testFragment.tvRight = Utils.findRequiredViewAsType(view, 2131298133, "field 'tvRight'", TextView.class);
        testFragment.tvSelect = Utils.findRequiredViewAsType(view, 2131298146, "field 'tvSelect'", TextView.class);
        testFragment.tvJx = Utils.findRequiredViewAsType(view, 2131298060, "field 'tvJx'", TextView.class);
        testFragment.linJx = Utils.findRequiredViewAsType(view, 2131296921, "field 'linJx'", LinearLayout.class);
        testFragment.ssss = Utils.findRequiredViewAsType(view, 2131297856, "field 'ssss'", ScrollView.class);
        testFragment.lin_drag = Utils.findRequiredViewAsType(view, 2131296898, "field 'lin_drag'", LinearLayout.class);
        testFragment.content_drag = Utils.findRequiredViewAsType(view, 2131296457, "field 'content_drag'", DragLayout.class);
        testFragment.hsv = Utils.findRequiredViewAsType(view, 2131296694, "field 'hsv'", TKHorScrollView.class);
        testFragment.lin_audio = Utils.findRequiredViewAsType(view, 2131296875, "field 'lin_audio'", LinearLayout.class);
        testFragment.audio_play = Utils.findRequiredViewAsType(view, 2131296339, "field 'audio_play'", ImageView.class);
        testFragment.audiotime = Utils.findRequiredViewAsType(view, 2131296340, "field 'audiotime'", TextView.class);
        testFragment.seek = Utils.findRequiredViewAsType(view, 2131297464, "field 'seek'", SeekBar.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Copied into a local so that the check and the clearing below all work on the same
        // reference.
        TestFragment testFragment = this.target;
        // A second unbind call finds target already null and returns here, so repeated calls
        // change nothing.
        if (testFragment == null) {
            return;
        }
        // Cleared before the view fields so this object stops referring to the fragment; the local
        // still holds it for the assignments below.
        this.target = null;
        // Each field set in the constructor is cleared here. A field added to the constructor must
        // also be nulled in this list, or it keeps its view after unbind.
        testFragment.tx = null;
        testFragment.tvTotal = null;
        testFragment.tvProgress = null;
        testFragment.r = null;
        testFragment.tvContent = null;
        testFragment.tvQuestion = null;
        testFragment.lvTestItem = null;
        testFragment.tvRight = null;
        testFragment.tvSelect = null;
        testFragment.tvJx = null;
        testFragment.linJx = null;
        testFragment.ssss = null;
        testFragment.lin_drag = null;
        testFragment.content_drag = null;
        testFragment.hsv = null;
        testFragment.lin_audio = null;
        testFragment.audio_play = null;
        testFragment.audiotime = null;
        testFragment.seek = null;
    }
}
