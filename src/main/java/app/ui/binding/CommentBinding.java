package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Binds the comment panel (layout tab_4_comment_content, CommentPanel): the editor with its
 * pictures, the menu of a comment (copy, reply, delete) and the list of report reasons. The caller
 * inflates the layout and passes its root to bind.
 */
public final class CommentBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final RecyclerView pictureList;

    @NonNull
    public final ImageView addPictureButton;

    @NonNull
    public final ListView reasonList;

    @NonNull
    public final LinearLayout selectLayout;

    @NonNull
    public final TextView hideButton;

    @NonNull
    public final TextView submitButton;

    @NonNull
    public final LinearLayout menuLayout;

    @NonNull
    public final TextView cancelSubmitButton;

    @NonNull
    public final TextView copyButton;

    @NonNull
    public final TextView replyButton;

    @NonNull
    public final TextView deleteButton;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final LinearLayout reportLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView reportButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView replyQuote;

    public CommentBinding(@NonNull View rootView,
            @NonNull EditText editText,
            @NonNull RecyclerView pictureList,
            @NonNull ImageView addPictureButton,
            @NonNull ListView reasonList,
            @NonNull LinearLayout selectLayout,
            @NonNull TextView hideButton,
            @NonNull TextView submitButton,
            @NonNull LinearLayout menuLayout,
            @NonNull TextView cancelSubmitButton,
            @NonNull TextView copyButton,
            @NonNull TextView replyButton,
            @NonNull TextView deleteButton,
            @NonNull TextView cancelButton,
            @NonNull LinearLayout reportLayout,
            @NonNull ImageView backButton,
            @NonNull TextView reportButton,
            @NonNull TextView titleText,
            @NonNull TextView replyQuote) {
        this.rootView = rootView;
        this.editText = editText;
        this.pictureList = pictureList;
        this.addPictureButton = addPictureButton;
        this.reasonList = reasonList;
        this.selectLayout = selectLayout;
        this.hideButton = hideButton;
        this.submitButton = submitButton;
        this.menuLayout = menuLayout;
        this.cancelSubmitButton = cancelSubmitButton;
        this.copyButton = copyButton;
        this.replyButton = replyButton;
        this.deleteButton = deleteButton;
        this.cancelButton = cancelButton;
        this.reportLayout = reportLayout;
        this.backButton = backButton;
        this.reportButton = reportButton;
        this.titleText = titleText;
        this.replyQuote = replyQuote;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Every view is required; the first one missing is reported by its resource name.
     */
    @NonNull
    public static CommentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.comment_edit;
            EditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.comment_pictures;
            RecyclerView pictureList = rootView.findViewById(id);
            if (pictureList == null) {
                break missingId;
            }
            id = R.id.comment_add_picture;
            ImageView addPictureButton = rootView.findViewById(id);
            if (addPictureButton == null) {
                break missingId;
            }
            id = R.id.comment_reasons;
            ListView reasonList = rootView.findViewById(id);
            if (reasonList == null) {
                break missingId;
            }
            id = R.id.comment_edit_layout;
            LinearLayout selectLayout = rootView.findViewById(id);
            if (selectLayout == null) {
                break missingId;
            }
            id = R.id.comment_hide;
            TextView hideButton = rootView.findViewById(id);
            if (hideButton == null) {
                break missingId;
            }
            id = R.id.comment_submit;
            TextView submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.comment_menu_layout;
            LinearLayout menuLayout = rootView.findViewById(id);
            if (menuLayout == null) {
                break missingId;
            }
            id = R.id.comment_cancel_edit;
            TextView cancelSubmitButton = rootView.findViewById(id);
            if (cancelSubmitButton == null) {
                break missingId;
            }
            id = R.id.comment_copy;
            TextView copyButton = rootView.findViewById(id);
            if (copyButton == null) {
                break missingId;
            }
            id = R.id.comment_reply;
            TextView replyButton = rootView.findViewById(id);
            if (replyButton == null) {
                break missingId;
            }
            id = R.id.comment_delete;
            TextView deleteButton = rootView.findViewById(id);
            if (deleteButton == null) {
                break missingId;
            }
            id = R.id.comment_cancel;
            TextView cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.comment_report_layout;
            LinearLayout reportLayout = rootView.findViewById(id);
            if (reportLayout == null) {
                break missingId;
            }
            id = R.id.comment_report_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.comment_report;
            TextView reportButton = rootView.findViewById(id);
            if (reportButton == null) {
                break missingId;
            }
            id = R.id.comment_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.comment_quote;
            TextView replyQuote = rootView.findViewById(id);
            if (replyQuote == null) {
                break missingId;
            }
            return new CommentBinding(rootView, editText, pictureList, addPictureButton, reasonList, selectLayout, hideButton, submitButton, menuLayout, cancelSubmitButton, copyButton, replyButton, deleteButton, cancelButton, reportLayout, backButton, reportButton, titleText, replyQuote);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
