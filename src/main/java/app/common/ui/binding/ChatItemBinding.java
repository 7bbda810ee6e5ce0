package app.common.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.belraren.R;

/**
 * Binding for layout item_ai_chat (VideoAIHelper: one question or answer).
 */
public final class ChatItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final LinearLayout userLayout;
    public final TextView userQuestion;
    public final LinearLayout probeLayout;
    public final TextView probeText;
    public final LinearLayout aiLayout;
    public final ProgressBar loading;
    public final LinearLayout answerLayout;
    public final TextView aiAnswer;
    public final View selectCover;
    public final ImageView selectIcon;
    public final LinearLayout mapLayout;
    public final LinearLayout mapContent;
    public final ImageView mapImage;
    public final LinearLayout pdfLayout;
    public final ImageView pdfCover;
    public final TextView pdfPages;
    public final TextView btnOpenPdf;
    public final LinearLayout toolLayout;
    public final ImageView btnLike;
    public final ImageView btnDislike;
    public final TextView btnCopy;
    public final TextView btnShare;
    public final TextView btnDownload;
    public final TextView btnZoom;
    public final TextView btnRetry;

    private ChatItemBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        userLayout = root.findViewById(R.id.user_layout);
        userQuestion = root.findViewById(R.id.user_question);
        probeLayout = root.findViewById(R.id.probe_layout);
        probeText = root.findViewById(R.id.probe_text);
        aiLayout = root.findViewById(R.id.ai_layout);
        loading = root.findViewById(R.id.loading);
        answerLayout = root.findViewById(R.id.answer_layout);
        aiAnswer = root.findViewById(R.id.ai_answer);
        selectCover = root.findViewById(R.id.select_cover);
        selectIcon = root.findViewById(R.id.select_icon);
        mapLayout = root.findViewById(R.id.map_layout);
        mapContent = root.findViewById(R.id.map_content);
        mapImage = root.findViewById(R.id.map_image);
        pdfLayout = root.findViewById(R.id.pdf_layout);
        pdfCover = root.findViewById(R.id.pdf_cover);
        pdfPages = root.findViewById(R.id.pdf_pages);
        btnOpenPdf = root.findViewById(R.id.btn_open_pdf);
        toolLayout = root.findViewById(R.id.tool_layout);
        btnLike = root.findViewById(R.id.btn_like);
        btnDislike = root.findViewById(R.id.btn_dislike);
        btnCopy = root.findViewById(R.id.btn_copy);
        btnShare = root.findViewById(R.id.btn_share);
        btnDownload = root.findViewById(R.id.btn_download);
        btnZoom = root.findViewById(R.id.btn_zoom);
        btnRetry = root.findViewById(R.id.btn_retry);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatItemBinding bind(@NonNull View root) {
        return new ChatItemBinding(root);
    }
}
