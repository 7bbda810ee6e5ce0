/*
 * Binds the forum screen's views into a ForumActivity: the constructor looks up each required
 * child of the given root view by its numeric id, checks its type, and assigns it to the matching
 * field on the target. Binding runs once, in the order written, and only sets fields. No listeners
 * are attached here, and unbind leaves every field as it is.
 */
package com.belraren.main.main.forum;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.MyListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.mobile.auth.R;

/**
 * Created with the activity and its root view; all work happens in the constructor.
 */
public class ForumActivity_ViewBinding implements Unbinder {
    /**
     * Static hook for the Robust patch library; nothing in this class reads or writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Each lookup throws if the id is missing under source or the found view is not an instance of
     * the requested class, and the quoted field text goes into the error message. A failure stops
     * the constructor, so every field after the failing one stays unset.
     */
    public ForumActivity_ViewBinding(ForumActivity target, View source) {
        target.myask = Utils.findRequiredViewAsType(source, 2131297088, "field \'myask\'", TextView.class);
        target.myanswer = Utils.findRequiredViewAsType(source, 2131297087, "field \'myanswer\'", TextView.class);
        target.mycollect = Utils.findRequiredViewAsType(source, 2131297089, "field \'mycollect\'", TextView.class);
        target.rlvCategory = Utils.findRequiredViewAsType(source, 2131297423, "field \'rlvCategory\'", RecyclerView.class);
        // MyListView is an app view class; the lookup accepts the view if it is that class or a
        // subclass of it.
        target.lvQuestion = Utils.findRequiredViewAsType(source, 2131297048, "field \'lvQuestion\'", MyListView.class);
        target.imgZero = Utils.findRequiredViewAsType(source, 2131296814, "field \'imgZero\'", ImageView.class);
        target.tvZero = Utils.findRequiredViewAsType(source, 2131298232, "field \'tvZero\'", TextView.class);
        target.slv = Utils.findRequiredViewAsType(source, 2131297501, "field \'slv\'", ScrollView.class);
        target.swipe = Utils.findRequiredViewAsType(source, 2131297887, "field \'swipe\'", SwipeRefreshLayout.class);
        target.back = Utils.findRequiredViewAsType(source, 2131296357, "field \'back\'", ImageView.class);
        target.imgNotice = Utils.findRequiredViewAsType(source, 2131296764, "field \'imgNotice\'", ImageView.class);
        target.reTop = Utils.findRequiredViewAsType(source, 2131297380, "field \'reTop\'", RelativeLayout.class);
        target.imgAsk = Utils.findRequiredViewAsType(source, 2131296724, "field \'imgAsk\'", ImageView.class);
        target.imgCancel = Utils.findRequiredViewAsType(source, 2131296731, "field \'imgCancel\'", ImageView.class);
        // Unlike its neighbours, this id comes from the imported R.id.title constant instead of a
        // literal number, so it takes whatever value that constant holds.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field \'title\'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, 2131297974, "field \'tv\'", TextView.class);
        target.gvCate = Utils.findRequiredViewAsType(source, 2131296659, "field \'gvCate\'", GridView.class);
        target.editTitle = Utils.findRequiredViewAsType(source, 2131296536, "field \'editTitle\'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, 2131298173, "field \'tvSubmit\'", TextView.class);
        target.editContent = Utils.findRequiredViewAsType(source, 2131296526, "field \'editContent\'", EditText.class);
        target.imgAdd = Utils.findRequiredViewAsType(source, 2131296720, "field \'imgAdd\'", ImageView.class);
        target.pb = Utils.findRequiredViewAsType(source, 2131297163, "field \'pb\'", ProgressBar.class);
        target.reZero = Utils.findRequiredViewAsType(source, 2131297394, "field \'reZero\'", RelativeLayout.class);
        target.layoutAsk = Utils.findRequiredViewAsType(source, 2131296855, "field \'layoutAsk\'", RelativeLayout.class);
    }

    /**
     * Does nothing, so the bound fields keep their view references after this call.
     */
    public void unbind() {
    }
}
