package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/** The tap targets over the vertical live room's player (LiveVActivity's binding.controls), looked up by name. */
public final class LiveControlsBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    public final View adVisibleView, backView, clearChatView, coinBuyView, copyShareView, editView, fullscreenOnView;
    public final View fullscreenToggleView, hidePanelView, hideRecommendTipView, landSettingsView, maskView, playToggleView;
    public final View rechargeCoinView, recommendListView, sendView, shareMomentsView, shareView, shareWechatView, showAdView;
    public final View showPanelView, toggleIndicator, touchMaskView;
    public final ImageView panelToggleImage;

    private LiveControlsBinding(@NonNull View rootView) {
        this.rootView = rootView;
        adVisibleView = rootView.findViewById(R.id.ctl_ad_visible_view);
        backView = rootView.findViewById(R.id.ctl_back_view);
        clearChatView = rootView.findViewById(R.id.ctl_clear_chat_view);
        coinBuyView = rootView.findViewById(R.id.ctl_coin_buy_view);
        copyShareView = rootView.findViewById(R.id.ctl_copy_share_view);
        editView = rootView.findViewById(R.id.ctl_edit_view);
        fullscreenOnView = rootView.findViewById(R.id.ctl_fullscreen_on_view);
        fullscreenToggleView = rootView.findViewById(R.id.ctl_fullscreen_toggle_view);
        hidePanelView = rootView.findViewById(R.id.ctl_hide_panel_view);
        hideRecommendTipView = rootView.findViewById(R.id.ctl_hide_recommend_tip_view);
        landSettingsView = rootView.findViewById(R.id.ctl_land_settings_view);
        maskView = rootView.findViewById(R.id.ctl_mask_view);
        playToggleView = rootView.findViewById(R.id.ctl_play_toggle_view);
        rechargeCoinView = rootView.findViewById(R.id.ctl_recharge_coin_view);
        recommendListView = rootView.findViewById(R.id.ctl_recommend_list_view);
        sendView = rootView.findViewById(R.id.ctl_send_view);
        shareMomentsView = rootView.findViewById(R.id.ctl_share_moments_view);
        shareView = rootView.findViewById(R.id.ctl_share_view);
        shareWechatView = rootView.findViewById(R.id.ctl_share_wechat_view);
        showAdView = rootView.findViewById(R.id.ctl_show_ad_view);
        showPanelView = rootView.findViewById(R.id.ctl_show_panel_view);
        toggleIndicator = rootView.findViewById(R.id.ctl_toggle_indicator);
        touchMaskView = rootView.findViewById(R.id.ctl_touch_mask_view);
        panelToggleImage = rootView.findViewById(R.id.ctl_panel_toggle_image);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveControlsBinding bind(@NonNull View rootView) {
        return new LiveControlsBinding(rootView);
    }
}
