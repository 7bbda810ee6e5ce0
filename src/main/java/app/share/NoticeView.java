/*
 * Overlays a hidden notice row on the activity's content area. show fills in the title and reveals
 * the row, and tapping the subtitle text hides it again.
 */
package app.share;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.ui.binding.InfoRowBinding;

public final class NoticeView {
    public final Activity activity;
    public FrameLayout container;
    public View noticeView;
    public InfoRowBinding binding;

    // 空点击监听，拦截点击使其不传到下层视图
    public static final void onViewClick(View it) {
    }

    public static final void onCloseClick(final NoticeView self, View it) {
        self.hide();
    }

    /**
     * Only VISIBLE counts as showing; GONE and INVISIBLE both return false.
     */
    public final boolean isShowing() {
        if (this.noticeView.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    public final void show(@NonNull String desc) {
        // Switches the row to its content state before revealing it, so a detail layout shown
        // earlier stays hidden.
        this.binding.detailLayout.setVisibility(View.GONE);
        this.binding.contentLayout.setVisibility(View.VISIBLE);
        this.binding.titleText.setText(desc);
        this.noticeView.setVisibility(View.VISIBLE);
    }

    public final void hide() {
        this.noticeView.setVisibility(View.GONE);
    }

    public NoticeView(@NonNull Activity activity) {
        this.activity = activity;
        this.container = this.activity.findViewById(android.R.id.content);

        // Inflated without a parent, then added as the last child of the content frame so it draws
        // above the existing layout. Each new NoticeView adds another overlay.
        this.noticeView = LayoutInflater.from(this.activity).inflate(R.layout.content_notice, null);

        final InfoRowBinding bind = InfoRowBinding.bind(this.noticeView);
        this.binding = bind;
        this.noticeView.setVisibility(View.GONE);
        this.noticeView.setOnClickListener(it -> onViewClick(it));
        this.binding.subtitleText.setOnClickListener(it -> onCloseClick(this, it));
        this.container.addView(this.noticeView);
    }
}
