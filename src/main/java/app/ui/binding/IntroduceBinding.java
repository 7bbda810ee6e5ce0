package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Binding of the exam introduction (layout introduce): the candidate, the paper's type, time and
 * scores, and the start button.
 */
public final class IntroduceBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    public final TkNoteBinding.TitleBar titleBar;
    public final ImageView icon;
    public final TextView tvUserName, tvName, tvType, tvExamTime, tvTotalScore, tvQualifiedScore, btnStart;

    private IntroduceBinding(@NonNull LinearLayout root) {
        rootView = root;
        titleBar = new TkNoteBinding.TitleBar(BindingViews.find(root, R.id.introduce_title_bar), R.id.back);
        icon = BindingViews.find(root, R.id.introduce_icon);
        tvUserName = BindingViews.find(root, R.id.introduce_user_name);
        tvName = BindingViews.find(root, R.id.introduce_name);
        tvType = BindingViews.find(root, R.id.introduce_type);
        tvExamTime = BindingViews.find(root, R.id.introduce_exam_time);
        tvTotalScore = BindingViews.find(root, R.id.introduce_total_score);
        tvQualifiedScore = BindingViews.find(root, R.id.introduce_qualified_score);
        btnStart = BindingViews.find(root, R.id.name_text);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return new IntroduceBinding((LinearLayout) inflater.inflate(R.layout.introduce, null, false));
    }
}
