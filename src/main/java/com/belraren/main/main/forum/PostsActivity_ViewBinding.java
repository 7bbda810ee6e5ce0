/*
 * Wires a PostsActivity to its layout. The constructor resolves each required view under the root
 * by id, checks its type, and stores it in a field of the target. Many names come in pairs, with
 * one copy carrying an Answer suffix (userAnswer, nameAnswer, lvAnswer, slvAnswer,
 * editAnswerAnswer and more). Each of these is bound to its own id, so the two copies are distinct
 * views. No listeners are attached, and unbind does nothing.
 */
package com.belraren.main.main.forum;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.mobile.auth.R;

/**
 * Implements Unbinder so the activity can hold it, though unbind has no effect.
 */
public class PostsActivity_ViewBinding implements Unbinder {
    /**
     * Static hook for the Robust patch library; nothing in this class reads or writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Bindings run top to bottom. If any id is absent or has the wrong view type,
     * findRequiredViewAsType throws with the quoted field text in the message, and the fields
     * after it are never set. The layout passed as source must therefore contain every id listed
     * here.
     */
    public PostsActivity_ViewBinding(PostsActivity target, View source) {
        // imgBack is only stored here. Unlike the UserActionActivity binding, no click listener is
        // attached to it, so any handler has to be set by the activity itself.
        target.imgBack = Utils.findRequiredViewAsType(source, 2131296726, "field \'imgBack\'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field \'tvTitle\'", TextView.class);
        target.imgStar = Utils.findRequiredViewAsType(source, 2131296790, "field \'imgStar\'", ImageView.class);
        target.imgShare = Utils.findRequiredViewAsType(source, 2131296783, "field \'imgShare\'", ImageView.class);
        // RoundImg and MyListView are app view classes. The lookup only checks that the found view
        // is an instance of the requested class, so the layout must declare these types or
        // subclasses of them.
        target.user = Utils.findRequiredViewAsType(source, 2131298253, "field \'user\'", RoundImg.class);
        target.name = Utils.findRequiredViewAsType(source, 2131297095, "field \'name\'", TextView.class);
        target.question = Utils.findRequiredViewAsType(source, 2131297243, "field \'question\'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, 2131298008, "field \'tvContent\'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, 2131298020, "field \'tvDate\'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, 2131298014, "field \'tvCount\'", TextView.class);
        target.offuser = Utils.findRequiredViewAsType(source, 2131297131, "field \'offuser\'", RoundImg.class);
        target.offname = Utils.findRequiredViewAsType(source, 2131297130, "field \'offname\'", TextView.class);
        target.offcontent = Utils.findRequiredViewAsType(source, 2131297126, "field \'offcontent\'", TextView.class);
        target.offdate = Utils.findRequiredViewAsType(source, 2131297127, "field \'offdate\'", TextView.class);
        target.offzan = Utils.findRequiredViewAsType(source, 2131297132, "field \'offzan\'", TextView.class);
        target.offmsg = Utils.findRequiredViewAsType(source, 2131297129, "field \'offmsg\'", TextView.class);
        target.linOffice = Utils.findRequiredViewAsType(source, 2131296935, "field \'linOffice\'", LinearLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, 2131297025, "field \'lv\'", MyListView.class);
        // This id matches the one bound to slv in ForumActivity_ViewBinding. slvAnswer further
        // down uses a different id, so the two scroll fields here never point to the same view.
        target.slv = Utils.findRequiredViewAsType(source, 2131297501, "field \'slv\'", ScrollView.class);
        target.answer = Utils.findRequiredViewAsType(source, 2131296329, "field \'answer\'", TextView.class);
        target.imgCancel = Utils.findRequiredViewAsType(source, 2131296731, "field \'imgCancel\'", ImageView.class);
        // The id comes from the imported R.id.title constant rather than a literal, so it follows
        // that constant's value.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field \'title\'", TextView.class);
        target.imgStarcn = Utils.findRequiredViewAsType(source, 2131296791, "field \'imgStarcn\'", ImageView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, 2131298173, "field \'tvSubmit\'", TextView.class);
        // editAnswer and editAnswerAnswer below use neighbouring but different ids, so text typed
        // into one never shows in the other.
        target.editAnswer = Utils.findRequiredViewAsType(source, 2131296524, "field \'editAnswer\'", EditText.class);
        target.imgAdd = Utils.findRequiredViewAsType(source, 2131296720, "field \'imgAdd\'", ImageView.class);
        target.answerback = Utils.findRequiredViewAsType(source, 2131296331, "field \'answerback\'", ImageView.class);
        target.reTab = Utils.findRequiredViewAsType(source, 2131297370, "field \'reTab\'", RelativeLayout.class);
        // Start of the Answer-suffixed fields, each bound to its own id separate from its
        // unsuffixed counterpart above.
        target.userAnswer = Utils.findRequiredViewAsType(source, 2131298256, "field \'userAnswer\'", RoundImg.class);
        target.nameAnswer = Utils.findRequiredViewAsType(source, 2131297096, "field \'nameAnswer\'", TextView.class);
        target.officonAnswer = Utils.findRequiredViewAsType(source, 2131297128, "field \'officonAnswer\'", TextView.class);
        target.tvContentAnswer = Utils.findRequiredViewAsType(source, 2131298009, "field \'tvContentAnswer\'", TextView.class);
        target.tvDateAnswer = Utils.findRequiredViewAsType(source, 2131298022, "field \'tvDateAnswer\'", TextView.class);
        target.tvZanAnswer = Utils.findRequiredViewAsType(source, 2131298231, "field \'tvZanAnswer\'", TextView.class);
        target.tvMsgAnswer = Utils.findRequiredViewAsType(source, 2131298080, "field \'tvMsgAnswer\'", TextView.class);
        target.lvAnswer = Utils.findRequiredViewAsType(source, 2131297028, "field \'lvAnswer\'", MyListView.class);
        target.slvAnswer = Utils.findRequiredViewAsType(source, 2131297502, "field \'slvAnswer\'", ScrollView.class);
        target.editAnswerAnswer = Utils.findRequiredViewAsType(source, 2131296525, "field \'editAnswerAnswer\'", EditText.class);
        target.tvSendAnswer = Utils.findRequiredViewAsType(source, 2131298148, "field \'tvSendAnswer\'", TextView.class);
        target.reBottomAnswer = Utils.findRequiredViewAsType(source, 2131297269, "field \'reBottomAnswer\'", RelativeLayout.class);
        target.pb = Utils.findRequiredViewAsType(source, 2131297163, "field \'pb\'", ProgressBar.class);
        // imgZero, tvZero and reZero use the same ids here as in the forum and user-action
        // bindings.
        target.imgZero = Utils.findRequiredViewAsType(source, 2131296814, "field \'imgZero\'", ImageView.class);
        target.tvZero = Utils.findRequiredViewAsType(source, 2131298232, "field \'tvZero\'", TextView.class);
        target.reZero = Utils.findRequiredViewAsType(source, 2131297394, "field \'reZero\'", RelativeLayout.class);
        target.reAnswer = Utils.findRequiredViewAsType(source, 2131297264, "field \'reAnswer\'", RelativeLayout.class);
        target.activityAnswer = Utils.findRequiredViewAsType(source, 2131296296, "field \'activityAnswer\'", RelativeLayout.class);
    }

    /**
     * Does nothing, so the views stay referenced by the activity's fields.
     */
    public void unbind() {
    }
}
