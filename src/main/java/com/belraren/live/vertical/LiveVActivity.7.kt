package com.belraren.live.vertical

import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.Animation
import android.widget.SeekBar
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import app.adapter.ListBaseAdapter
import app.shell.BaseActivity
import com.belraren.bean.SelectBean
import com.belraren.bean.gsonbean.GiftListGsonBean
import com.belraren.bean.gsonbean.LiveDetailGsonBean
import com.belraren.bean.gsonbean.LiveStateGsonBean
import com.belraren.bean.gsonbean.LiveUrlGson
import com.belraren.bean.gsonbean.SendMsgGsonBean
import com.belraren.bean.gsonbean.YltBeanCommodityListGson
import app.cast.CastPlayer
import app.ui.TextEditDialog
import app.floating.RecommendProductListener
import app.floating.UpdateNoticeReceiver
import app.category.RecommendPanel
import app.valnoto.LiveBuyPanel
import app.valnoto.ValnoToView
import app.live.gift.LiveChatRoom
import app.player.PlayerGestureOverlay
import app.player.ReportDialog
import app.share.ShareDialog
import app.ui.binding.VideoPageBinding

class LiveVActivity : BaseActivity(), RecommendProductListener {
    var isPrepared = false
    var isPlaying = false
    var updateNoticeReceiver: UpdateNoticeReceiver? = null
    var shareDialog: ShareDialog? = null
    var castPlayer: CastPlayer? = null
    var retryCount = 0
    var isChatShown = false
    var recommendPanel: RecommendPanel? = null
    var liveChatRoom: LiveChatRoom? = null
    var isGiftShown = false
    var isCommodityShown = false
    var gestureOverlay: PlayerGestureOverlay? = null
    var reportDialog: ReportDialog? = null
    var buyPanel: LiveBuyPanel? = null
    var valnoToView: ValnoToView? = null
    var textEditDialog: TextEditDialog? = null
    var thread: Thread? = null
    var isRecommendShown = false
    var player: ExoPlayer? = null
    var recommendAdapter: ListBaseAdapter<LiveDetailGsonBean.DataBean.RecommendProductBean>? = null
    var giftAdapter: ListBaseAdapter<GiftListGsonBean.DataBean>? = null
    var currentPosition = 0
    var selectedPosition = 0
    var commodityAdapter: ListBaseAdapter<YltBeanCommodityListGson.DataBean>? = null
    /**
     * Every method that touches binding, including initListener, addChatMessage and
     * setToggleState, throws if it runs before binding is assigned.
     */
    lateinit var binding: VideoPageBinding
    var msgAdapter: ListBaseAdapter<SendMsgGsonBean.DataBean>? = null
    var screenWidth = 0
    var playerListener: Player.Listener? = null
    var videoFormat: Format? = null
    var mediaSourceFactory: MediaSource.Factory? = null
    var screenHeight = 0
    var dataSourceFactory: DefaultHttpDataSource.Factory? = null
    var isFullScreen = false
    var liveDetail: LiveDetailGsonBean.DataBean? = null
    var hlsMediaSourceFactory: HlsMediaSource.Factory? = null
    var playerHeight = 0
    var displayMetrics: DisplayMetrics? = null
    var isPaused = false
    var animation: Animation? = null
    var currentLine = 0
    var lineCount = 0
    var selectAdapter: ListBaseAdapter<SelectBean>? = null
    var isDestroyed = false
    var isMuted = false
    var isLandscape = false
    var giftCount = 0
    var isControlShown = false
    val selectedColor: Int
    val normalColor: Int
    var isFirstLoad: Boolean
    var toggleChecked: Boolean
    var isLiveEnd: Boolean
    var liveState: Int
    var onlineCount: Int
    var praiseCount: Int
    var selectedBean: SelectBean?
    var lines: ArrayList<LiveUrlGson.DataDTO.LinesDTO>?
    var liveId: String?
    val recommendList: ArrayList<LiveDetailGsonBean.DataBean.RecommendProductBean>
    var selectedGiftPosition: Int
    val giftList: ArrayList<GiftListGsonBean.DataBean>
    val commodityList: ArrayList<YltBeanCommodityListGson.DataBean>
    val msgList: ArrayList<SendMsgGsonBean.DataBean>
    val handler: Handler
    val tag: String
    var isReconnecting: Boolean
    val msgCache: ArrayList<SendMsgGsonBean.DataBean>
    val seekBarListener: SeekBar.OnSeekBarChangeListener
    val subBean: LiveStateGsonBean.DataBean.SubBean
    var msgPage: Int
    val msgMap: HashMap<Int, List<SendMsgGsonBean.DataBean>>

    /**
     * A null bean is dropped without effect. Otherwise the type picks one of three paths, and only
     * the last path adds the message to the visible chat list.
     */
    fun addChatMessage(bean: SendMsgGsonBean.DataBean?) {
        if (bean != null) {
            // The type is compared as an exact, case-sensitive string. Any type that matches
            // neither value is treated as an ordinary chat message.
            if (bean.type == "LiveNotice") {
                // Notices are shown through showNotice and are never added to msgList, so they do
                // not count toward the chat size cap.
                showNotice(bean.msg)
            } else if (bean.type == "通知") {
                // Messages of this type go to handleIncomingMessage instead of the chat list. Here
                // they never touch msgList or msgAdapter.
                handleIncomingMessage(bean)
            } else {
                // Keep the chat list short by dropping the oldest message
                if (msgList.size > 60) {
                    msgList.removeAt(0)
                }
                // Together with the check above, this caps the list at 61 entries. At 61, one
                // entry is removed and this add brings the size back to 61. Below that, the list
                // simply grows by one.
                msgList.add(bean)
                // The adapter reads msgList directly, so the view shows the add and removal only
                // after this refresh.
                msgAdapter?.notifyDataSetChanged()
                binding.chatList.setSelection(binding.chatList.bottom)
            }
        }
    }

    fun initCommodityAdapter() {
        // The adapter holds commodityList itself, so later changes to that list show up after a
        // notifyDataSetChanged call.
        commodityAdapter = object : ListBaseAdapter<YltBeanCommodityListGson.DataBean>(commodityList, 2131559115) {
            override fun bindView(holder: ListBaseAdapter.ViewHolder, obj: YltBeanCommodityListGson.DataBean) {
                holder.setText(2131364566, obj.name)
                holder.setText(2131364447, "￥" + obj.money)
                // A row is styled as selected only when its position equals the index returned by
                // getSelectedGiftIndex. At most one row can match.
                if (getSelectedGiftIndex(this@LiveVActivity) == holder.position) {
                    holder.setBackgroundResource(2131363782, 2131231442)
                    holder.setVisibility(2131364470, View.VISIBLE)
                    holder.setTextColor(2131364566, getChatCount(this@LiveVActivity))
                } else {
                    holder.setBackgroundResource(2131363782, 2131231175)
                    holder.setVisibility(2131364470, View.GONE)
                    holder.setTextColor(2131364566, getPendingCount(this@LiveVActivity))
                }
                holder.setOnClickListener(2131363782) { view ->
                    setCurrentTab(this@LiveVActivity, holder.position)
                    // The whole list is refreshed, not just the tapped row. This lets the
                    // previously selected row redraw in its unselected style after the index
                    // changes.
                    getCommodityAdapter(this@LiveVActivity)?.notifyDataSetChanged()
                }
            }
        }
        // The adapter is attached only after it is built, so the list view never binds against a
        // null adapter from this method.
        binding.commodityListView.adapter = commodityAdapter
    }

    /**
     * The flag is stored before the views change, so toggleChecked always matches the icon that is
     * drawn.
     */
    fun setToggleState(checked: Boolean) {
        toggleChecked = checked
        if (checked) {
            binding.controls.panelToggleImage.setImageResource(2131690173)
            binding.controls.toggleIndicator.visibility = View.VISIBLE
        } else {
            binding.controls.panelToggleImage.setImageResource(2131690172)
            // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the views
            // next to it do not move when it toggles.
            binding.controls.toggleIndicator.visibility = View.INVISIBLE
        }
    }

    /**
     * This method must run after binding is set. Each call replaces the click listener on every
     * view listed, so calling it again rebinds the same handlers.
     */
    override fun initListener() {
        // The handlers whose names end in Ignored take only the view. All other handlers also
        // receive this activity.
        binding.closeView.setOnClickListener { view -> onCloseClickIgnored(view) }
        binding.backView.setOnClickListener { view -> onBackClick2(this, view) }
        binding.showPanelView.setOnClickListener { view -> onShowPanelClick2(this, view) }
        binding.hidePanelView.setOnClickListener { view -> onHidePanelClick2(this, view) }
        binding.buyView.setOnClickListener { view -> onBuyClick(this, view) }
        binding.showView.setOnClickListener { view -> onShowClickIgnored(view) }
        binding.hideTipView.setOnClickListener { view -> onHideTipClick(this, view) }
        binding.showDetailView.setOnClickListener { view -> onShowDetailClick(this, view) }
        binding.retryView.setOnClickListener { view -> onRetryClick(this, view) }
        binding.buyDetailView.setOnClickListener { view -> onBuyDetailClick(this, view) }
        binding.chatInputView.setOnClickListener { view -> onChatInputClick(this, view) }
        binding.hideView.setOnClickListener { view -> onHideClickIgnored(view) }
        binding.showRecommendView.setOnClickListener { view -> onSendClickIgnored(view) }
        binding.showInputView.setOnClickListener { view -> onShowInputClick(this, view) }
        binding.hideInputView.setOnClickListener { view -> onHideInputClick(this, view) }
        binding.inputDialogView.setOnClickListener { view -> onInputDialogClick(this, view) }
        binding.chatTabView.setOnClickListener { view -> onShowChatTab(this, view) }
        binding.hideLayerView.setOnClickListener { view -> onHideLayerClick(this, view) }
        binding.giftView.setOnClickListener { view -> onGiftClick(this, view) }
        binding.clearChatView.setOnClickListener { view -> onClearChatClick2(this, view) }
        binding.valnoToOpenView.setOnClickListener { view -> onValnoToOpenClick2(this, view) }
        binding.valnoToCloseView.setOnClickListener { view -> onValnoToCloseClick(this, view) }
        binding.valnoToDismissView.setOnClickListener { view -> onValnoToDismissClick(this, view) }
        binding.refreshView.setOnClickListener { view -> onRefreshClick(this, view) }
        binding.cancelView.setOnClickListener { view -> onCancelClickIgnored(view) }
        binding.settingsButton.setOnClickListener { view -> onSettingsButtonClick(this, view) }
        binding.settingsPanel.setOnClickListener { view -> onSettingsPanelClick(this, view) }
        binding.playButton.setOnClickListener { view -> onPlayButtonClick(this, view) }
        binding.chatPanelCloseView.setOnClickListener { view -> onChatPanelCloseClick(this, view) }
        binding.adItemView.setOnClickListener { view -> onAdItemClick(this, view) }
        binding.adDismissView.setOnClickListener { view -> onAdDismissClick(this, view) }
        // Views under binding.controls are separate from top-level views with similar names, such
        // as backView and showPanelView. Each view gets its own handler.
        binding.controls.adVisibleView.setOnClickListener { view -> onAdVisibleClick(this, view) }
        binding.controls.sendView.setOnClickListener { view -> onSendClick(this, view) }
        binding.controls.backView.setOnClickListener { view -> onBackClick(this, view) }
        binding.controls.playToggleView.setOnClickListener { view -> onPlayToggleClick(this, view) }
        binding.controls.showPanelView.setOnClickListener { view -> onShowPanelClick(this, view) }
        binding.controls.hidePanelView.setOnClickListener { view -> onHidePanelClick(this, view) }
        binding.controls.maskView.setOnClickListener { view -> onViewClickIgnored(view) }
        binding.controls.shareWechatView.setOnClickListener { view -> onShareWechatClick(this, view) }
        binding.controls.shareMomentsView.setOnClickListener { view -> onShareMomentsClick(this, view) }
        binding.controls.copyShareView.setOnClickListener { view -> onCopyShareClick(this, view) }
        binding.controls.landSettingsView.setOnClickListener { view -> onLandSettingsClick(this, view) }
        binding.controls.showAdView.setOnClickListener { view -> onShowAdClick(this, view) }
        binding.showRecommendView.setOnClickListener { view -> onShowRecommendClick(this, view) }
        binding.hideRecommendView.setOnClickListener { view -> onHideRecommendClick(this, view) }
        binding.resumeView.setOnClickListener { view -> onResumeClick(this, view) }
        binding.clearBadgeView.setOnClickListener { view -> onClearBadgeClick(this, view) }
        binding.sendGiftView.setOnClickListener { view -> onSendGiftClick(this, view) }
        binding.soundToggleView.setOnClickListener { view -> onSoundToggleClick(this, view) }
        binding.coinAgreementView.setOnClickListener { view -> onVirtualCoinAgreementClick(this, view) }
        binding.controls.fullscreenToggleView.setOnClickListener { view -> onFullscreenToggle(this, view) }
        binding.controls.panelToggleImage.setOnClickListener { view -> onPanelToggleClick(this, view) }
        binding.controls.shareView.setOnClickListener { view -> onShareClick(this, view) }
        binding.controls.editView.setOnClickListener { view -> onEditClick(this, view) }
        binding.controls.coinBuyView.setOnClickListener { view -> onCoinBuyClick(this, view) }
        binding.controls.rechargeCoinView.setOnClickListener { view -> onRechargeCoinClick(this, view) }
        binding.controls.recommendListView.setOnClickListener { view -> onRecommendListUpdate(this, view) }
        binding.controls.clearChatView.setOnClickListener { view -> onClearChatClick(this, view) }
        binding.controls.hideRecommendTipView.setOnClickListener { view -> onHideRecommendTip(this, view) }
        binding.controls.touchMaskView.setOnClickListener { view -> onTouchIgnored(view) }
        binding.fullscreenOffView.setOnClickListener { view -> onFullscreenOff(this, view) }
        binding.controls.fullscreenOnView.setOnClickListener { view -> onFullscreenOn(this, view) }
    }
}
