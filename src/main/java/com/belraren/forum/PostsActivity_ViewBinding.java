/*
 * Connects the fields of PostsActivity to views found by id in a view tree, and disconnects them
 * again. The constructor, created by ButterKnife.bind, looks up each view with
 * Utils.findRequiredViewAsType, which throws when a view is missing or has another type; the
 * quoted field text names the field in that error. unbind sets the same fields to null in the same
 * order and refuses a second call. Several ids here are the ones PostsActivity.onClick switches
 * on, so an id changed on one side must be changed on the other.
 */
package com.belraren.forum;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belraren.view.MyListView;
import com.belraren.view.RoundImg;
import com.mobile.auth.R;

public class PostsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled; unbind sets it to null, and a null target is how a second unbind
     * is detected.
     */
    public PostsActivity target;

    /**
     * Runs when PostsActivity.initLayout calls ButterKnife.bind after setContentView, so source
     * already holds the inflated layout. A failed lookup stops the constructor with an exception,
     * and the fields after it stay unset.
     */
    public PostsActivity_ViewBinding(PostsActivity target, View source) {
        this.target = target;

        // imgBack, imgStar and imgShare use the same ids as the back, collect and share cases in
        // onClick.
        target.imgBack = Utils.findRequiredViewAsType(source, 2131296683, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131297962, "field 'tvTitle'", TextView.class);
        target.imgStar = Utils.findRequiredViewAsType(source, 2131296731, "field 'imgStar'", ImageView.class);
        target.imgShare = Utils.findRequiredViewAsType(source, 2131296726, "field 'imgShare'", ImageView.class);
        target.user = Utils.findRequiredViewAsType(source, 2131298007, "field 'user'", RoundImg.class);
        target.name = Utils.findRequiredViewAsType(source, 2131296978, "field 'name'", TextView.class);
        target.question = Utils.findRequiredViewAsType(source, 2131297103, "field 'question'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, 2131297820, "field 'tvContent'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, 2131297829, "field 'tvDate'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, 2131297826, "field 'tvCount'", TextView.class);
        target.offuser = Utils.findRequiredViewAsType(source, 2131297008, "field 'offuser'", RoundImg.class);
        target.offname = Utils.findRequiredViewAsType(source, 2131297007, "field 'offname'", TextView.class);
        target.offcontent = Utils.findRequiredViewAsType(source, 2131297003, "field 'offcontent'", TextView.class);
        target.offdate = Utils.findRequiredViewAsType(source, 2131297004, "field 'offdate'", TextView.class);
        // offzan and linOffice share their ids with the official answer's praise case and reply
        // case in onClick.
        target.offzan = Utils.findRequiredViewAsType(source, 2131297009, "field 'offzan'", TextView.class);
        target.offmsg = Utils.findRequiredViewAsType(source, 2131297006, "field 'offmsg'", TextView.class);
        target.linOffice = Utils.findRequiredViewAsType(source, 2131296845, "field 'linOffice'", LinearLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, 2131296914, "field 'lv'", MyListView.class);
        target.slv = Utils.findRequiredViewAsType(source, 2131297330, "field 'slv'", ScrollView.class);
        target.answer = Utils.findRequiredViewAsType(source, 2131296326, "field 'answer'", TextView.class);
        target.imgCancel = Utils.findRequiredViewAsType(source, 2131296688, "field 'imgCancel'", ImageView.class);
        // Unlike the other lookups, this id comes from a constant in the imported R class rather
        // than a literal.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.imgStarcn = Utils.findRequiredViewAsType(source, 2131296732, "field 'imgStarcn'", ImageView.class);
        // The tvSubmit and imgAdd ids match the submit case and the image-picker case in onClick;
        // submit reads editAnswer.
        target.tvSubmit = Utils.findRequiredViewAsType(source, 2131297950, "field 'tvSubmit'", TextView.class);
        target.editAnswer = Utils.findRequiredViewAsType(source, 2131296495, "field 'editAnswer'", EditText.class);
        target.imgAdd = Utils.findRequiredViewAsType(source, 2131296678, "field 'imgAdd'", ImageView.class);
        target.answerback = Utils.findRequiredViewAsType(source, 2131296327, "field 'answerback'", ImageView.class);
        target.reTab = Utils.findRequiredViewAsType(source, 2131297214, "field 'reTab'", RelativeLayout.class);
        target.userAnswer = Utils.findRequiredViewAsType(source, 2131298010, "field 'userAnswer'", RoundImg.class);
        target.nameAnswer = Utils.findRequiredViewAsType(source, 2131296979, "field 'nameAnswer'", TextView.class);
        target.officonAnswer = Utils.findRequiredViewAsType(source, 2131297005, "field 'officonAnswer'", TextView.class);
        target.tvContentAnswer = Utils.findRequiredViewAsType(source, 2131297821, "field 'tvContentAnswer'", TextView.class);
        target.tvDateAnswer = Utils.findRequiredViewAsType(source, 2131297831, "field 'tvDateAnswer'", TextView.class);
        // tvZanAnswer's id is the onClick case that praises either the reply at answerIndex or
        // selectedReply.
        target.tvZanAnswer = Utils.findRequiredViewAsType(source, 2131297986, "field 'tvZanAnswer'", TextView.class);
        target.tvMsgAnswer = Utils.findRequiredViewAsType(source, 2131297881, "field 'tvMsgAnswer'", TextView.class);
        target.lvAnswer = Utils.findRequiredViewAsType(source, 2131296916, "field 'lvAnswer'", MyListView.class);
        target.slvAnswer = Utils.findRequiredViewAsType(source, 2131297331, "field 'slvAnswer'", ScrollView.class);
        target.editAnswerAnswer = Utils.findRequiredViewAsType(source, 2131296496, "field 'editAnswerAnswer'", EditText.class);
        target.tvSendAnswer = Utils.findRequiredViewAsType(source, 2131297931, "field 'tvSendAnswer'", TextView.class);
        target.reBottomAnswer = Utils.findRequiredViewAsType(source, 2131297127, "field 'reBottomAnswer'", RelativeLayout.class);
        // pb's visibility is what onClick and onBackPressed check to tell whether a submission is
        // in progress.
        target.pb = Utils.findRequiredViewAsType(source, 2131297035, "field 'pb'", ProgressBar.class);
        target.imgZero = Utils.findRequiredViewAsType(source, 2131296747, "field 'imgZero'", ImageView.class);
        target.tvZero = Utils.findRequiredViewAsType(source, 2131297987, "field 'tvZero'", TextView.class);
        target.reZero = Utils.findRequiredViewAsType(source, 2131297235, "field 'reZero'", RelativeLayout.class);
        // reAnswer and activityAnswer are the two panels that onClick and onBackPressed show and
        // hide with the show and hide animations.
        target.reAnswer = Utils.findRequiredViewAsType(source, 2131297123, "field 'reAnswer'", RelativeLayout.class);
        target.activityAnswer = Utils.findRequiredViewAsType(source, 2131296296, "field 'activityAnswer'", RelativeLayout.class);
    }

    /**
     * Removes the activity's references to its views; a second call throws IllegalStateException
     * because target is already null.
     */
    public void unbind() {
        PostsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the activity reachable for the nulling below after the field has
        // been cleared.
        this.target = null;

        // Fields are nulled in the order they were bound. Only the view fields from the
        // constructor are touched, so id, forum, the adapters and the other state on PostsActivity
        // keep their values.
        target.imgBack = null;
        target.tvTitle = null;
        target.imgStar = null;
        target.imgShare = null;
        target.user = null;
        target.name = null;
        target.question = null;
        target.tvContent = null;
        target.tvDate = null;
        target.tvCount = null;
        target.offuser = null;
        target.offname = null;
        target.offcontent = null;
        target.offdate = null;
        target.offzan = null;
        target.offmsg = null;
        target.linOffice = null;
        target.lv = null;
        target.slv = null;
        target.answer = null;
        target.imgCancel = null;
        target.title = null;
        target.imgStarcn = null;
        target.tvSubmit = null;
        target.editAnswer = null;
        target.imgAdd = null;
        target.answerback = null;
        target.reTab = null;
        target.userAnswer = null;
        target.nameAnswer = null;
        target.officonAnswer = null;
        target.tvContentAnswer = null;
        target.tvDateAnswer = null;
        target.tvZanAnswer = null;
        target.tvMsgAnswer = null;
        target.lvAnswer = null;
        target.slvAnswer = null;
        target.editAnswerAnswer = null;
        target.tvSendAnswer = null;
        target.reBottomAnswer = null;
        target.pb = null;
        target.imgZero = null;
        target.tvZero = null;
        target.reZero = null;
        target.reAnswer = null;
        target.activityAnswer = null;
    }
}
