package com.belraren.live.vertical

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import app.adapter.ListBaseAdapter
import app.floating.CenteredImageSpan
import app.floating.CourseSelectPanel
import app.floating.FloatingWindow
import app.floating.LiveDialogs
import app.floating.RecommendProductListener
import app.floating.ScreenStateReceiver
import app.live.gift.LiveBottomPanel
import app.live.gift.LiveChatRoom
import app.valnoto.GiftRechargeDialog
import app.valnoto.LiveBuyPanel
import app.valnoto.ValnoToView
import app.player.PlayerStateHelper
import app.player.listener.PlaySettingsPanel
import app.player.view.PlayerSettingPanel
import app.shell.BaseActivity
import app.share.ActivityNavigator
import app.share.OrientationSensor
import app.share.PayLauncher
import app.share.SessionManager
import app.share.ShareDialog
import app.ui.binding.VideoPageBinding
import app.util.LogUtil
import app.util.PrefsUtil
import app.util.TextFormatUtil
import app.util.ToastUtils
import app.ui.TextEditDialog
import com.belraren.base.BaseApplication
import com.belraren.bean.SelectBean
import com.belraren.bean.gsonbean.CheckLiveGson
import com.belraren.bean.gsonbean.GiftListGsonBean
import com.belraren.bean.gsonbean.LiveDetailGsonBean
import com.belraren.bean.gsonbean.LiveUrlGson
import com.belraren.bean.gsonbean.SendMsgGsonBean
import com.belraren.bean.gsonbean.YltBeanCommodityListGson

class LiveVActivity : BaseActivity(), RecommendProductListener {

    private var courseSelectPanel: CourseSelectPanel? = null

    private var liveAdHelper: LiveBottomPanel? = null

    // 悬浮窗管理 helper
    lateinit var windowHelper: FloatingWindow

    private var shareHelper: ShareDialog? = null

    // 直播间对话框管理 helper
    lateinit var dialogHelper: LiveDialogs

    lateinit var chatHelper: LiveChatRoom

    private var liveRoomId: String? = null

    private var verHelper: SessionManager? = null

    private var isAdmin = false

    lateinit var giftContent: GiftRechargeDialog

    private var settingContent: PlayerSettingPanel? = null

    private var isLinkOpen = false

    private var screenStatusReceiver: ScreenStateReceiver? = null

    private var isReady = false

    private var orientationSensor: OrientationSensor? = null

    private var landSettingContent: PlaySettingsPanel? = null

    private var playerStateHelper: PlayerStateHelper? = null

    private var lastSeekPosition = 0

    lateinit var liveBuyContent: LiveBuyPanel

    private var videoSize: VideoSize? = null

    lateinit var valnoToContent: ValnoToView

    lateinit var editDialog: TextEditDialog

    private var isSoundOn = false

    private var pollThread: Thread? = null

    private var isAutoRotate2 = false

    private var player: ExoPlayer? = null

    private var screenWidth = 0

    private var playerLayoutParams: RelativeLayout.LayoutParams? = null

    private var screenHeight = 0

    private var giftAdapter: ListBaseAdapter<GiftListGsonBean.DataBean>? = null

    private var selectedCommodityIndex = 0

    private var collapsedHeight = 0

    private var landscapeWidth = 0

    private var landscapeHeight = 0

    private var commodityAdapter: ListBaseAdapter<YltBeanCommodityListGson.DataBean>? = null

    private var bufferCount = 0

    lateinit var binding: VideoPageBinding

    private var retryCount = 0

    private var chatAdapter: ListBaseAdapter<SendMsgGsonBean.DataBean>? = null

    private var retryCount2 = 0

    private var playerListener: Player.Listener? = null

    private var videoFormat: Format? = null

    private var mediaSourceFactory: MediaSource.Factory? = null

    private var hasGift = false

    private var liveDetail: LiveDetailGsonBean.DataBean? = null

    lateinit var relatedFrag: RelatedFrag

    private var displayMetrics: DisplayMetrics? = null

    private var isPlaying = false

    private var currentIndex = 0

    private var agreementChecked = false

    private var chatCount = 0

    private var isBuffering = false

    private val indicatorWidth: Int

    private val defaultPageSize: Int

    private var isSeeking: Boolean

    private var isFinished: Boolean

    private var isFromLogin: Boolean

    private var isFirst: Boolean

    private var isFullscreen: Boolean

    private var isPanelOpen: Boolean

    private var nextRefreshTick: Int

    private var countDown: Int

    private var qualityIndex: Int

    private var pendingAction: Int

    private var lastPosition: Int

    private var currentQuality: SelectBean?

    private var selectedLine: SelectBean?

    private var selectedSpeed: SelectBean?

    private var lineList: ArrayList<LiveUrlGson.DataDTO.LinesDTO>?

    private val selectList: ArrayList<SelectBean>

    private val qualityList: ArrayList<SelectBean>

    private var cachedUrl: String?

    private val recommendList: ArrayList<LiveDetailGsonBean.DataBean.RecommendProductBean>

    private var selectedGiftIndex: Int

    private val giftList: ArrayList<GiftListGsonBean.DataBean>

    private val commodityList: ArrayList<YltBeanCommodityListGson.DataBean>

    private val chatMessages: ArrayList<SendMsgGsonBean.DataBean>

    private val uiHandler: Handler

    private val chatUrl: String

    private val pendingMessages: ArrayList<SendMsgGsonBean.DataBean>

    private fun onRolePermissionChanged() {
        // The stored role is trimmed first, and only "1" gives admin rights. Any other value,
        // empty included, hides the speed controls.
        val role = PrefsUtil.read("rolePer").trim()
        isAdmin = role == "1"
        LogUtil.logInfo("监听到权限发生变化：$role-$isAdmin")
        if (isAdmin) {
            binding.speedLayout.visibility = View.VISIBLE
        } else {
            binding.speedLayout.visibility = View.GONE
        }
    }

    private fun onGiftSent(
        giftBean: GiftListGsonBean.DataBean,
        responseBody: String?,
        webStatus: Int
    ) {
        if (webStatus == 200) {
            // On HTTP 200 the parsed data is forwarded to the chat room before the business code
            // is checked. Only code "200" reloads the balance and shows the gift, code "400"
            // offers a recharge, and any other code shows nothing locally.
            val sendMessage = BaseApplication.getGson().fromJson(responseBody, SendMsgGsonBean::class.java)
            val jsonString1 = BaseApplication.getGson().toJson(sendMessage.data)
            chatHelper.sendCustomMessage(jsonString1)
            if (sendMessage.code == "200") {
                //礼物购买成功主动调余额
                giftContent.loadBalance()
                sendMessage.data.role = sendMessage.data.role
                // The message text is replaced by the gift's picture, so showMessage gets the gift
                // image in place of the sender's text.
                sendMessage.data.msg = giftBean.picture
                sendMessage.data.name = sendMessage.data.name

                //展示礼物购买成功
                showMessage(sendMessage.data)
            } else if (sendMessage.code == "400") {
                // Balance too low: offer to open the recharge panel
                val alertDialog: Dialog = AlertDialog.Builder(this)
                    .setTitle("通知")
                    .setMessage("主上，你的余额不足，请选择")
                    .setPositiveButton("去充值") { _, _ ->
                        if (isAutoRotate2) {
                            binding.indicatorLayout.visibility = View.VISIBLE
                            binding.videoContainer.visibility = View.VISIBLE
                            setControlsVisible(false)
                        } else {
                            giftContent.showCoinPanel()
                        }
                    }
                    .setNegativeButton("取消") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                // The user must pick one of the two buttons; tapping outside the dialog does
                // nothing.
                alertDialog.setCancelable(false) // 设置为不可点击空白处消失

                alertDialog.show()
            }
        }
    }

    private fun clearCoinBadge() {
        // This resets the flag that onConfirmRechargeClick passes to recharge.
        isSeeking = false
        // Resource 0 clears the image.
        binding.fabImage.setImageResource(0)
        binding.headerImage.setImageResource(2131689558)
    }

    private fun closeWindowAndPause() {
        windowHelper.close()
        pausePlayback()
    }

    private fun onConfirmRechargeClick() {
        // The index must be inside commodityList. With an empty list or an index out of range,
        // nothing is recharged and a toast asks the user to choose an amount.
        if (commodityList.size > selectedCommodityIndex && selectedCommodityIndex >= 0) {
            // The current isSeeking and agreementChecked values are passed to recharge as they
            // stand, so clearCoinBadge and toggleAgreement must run before this to take effect.
            giftContent.recharge(commodityList[selectedCommodityIndex].id, isSeeking, agreementChecked)
        } else {
            ToastUtils.showAppToast("请先选择充值数额")
        }
    }

    private fun toggleAgreement() {
        agreementChecked = !agreementChecked
        if (agreementChecked) {
            binding.agreementImage.setImageResource(2131689559)
        } else {
            // Resource 0 clears the check image when the agreement is unchecked.
            binding.agreementImage.setImageResource(0)
        }
    }

    private fun onRecommendItemClick(position: Int) {
        // position must be a valid index into recommendList, or the lookup throws.
        val bean = recommendList[position]
        relatedFrag.showProduct(bean)
    }

    private fun openPurchaseAgreement() {
        ActivityNavigator.openWebForResult(this, "https://terms.app.example/VirtualCoinPurchaseAgreement.html")
    }

    private fun togglePlayback() {
        // isPlaying decides the direction of the toggle, so it must match the player's real state.
        if (isPlaying) {
            pausePlayback()
        } else {
            resumePlayback()
        }
    }

    private fun toggleFullscreen() {
        setFullscreen(!isFullscreen)
    }

    private fun onValnoToTextChanged(text: String) {
        valnoToContent.updateText(text)
        showValnoToText(text)
    }

    private fun onRoomIdClick() {
        // Null or empty room ids are ignored.
        if (!TextUtils.isEmpty(liveRoomId)) {
            openLiveRoom(liveRoomId)
        }
    }

    private fun onBackClick() {
        finish()
    }

    private fun showEditDialog() {
        editDialog.show()
    }

    private fun showLoading() {
        setLoadingVisible(true)
    }

    private fun onAction115Click() {
        sendInteraction(115)
    }

    private fun hideEnterBlur() {
        setEnterBlurVisible(false)
    }

    private fun onAction114Click() {
        sendInteraction(114)
    }

    private fun showLiveBuyPanel() {
        liveBuyContent.show()
    }

    private fun openNoteList() {
        // An empty recommendList shows leftLayout in place of the note list; the right panel is
        // shown either way and the controls are hidden.
        if (recommendList.size > 0) {
            binding.leftLayout.visibility = View.GONE
            binding.noteList.visibility = View.VISIBLE
        } else {
            binding.leftLayout.visibility = View.VISIBLE
            binding.noteList.visibility = View.GONE
        }
        binding.rightLayout.visibility = View.VISIBLE
        setControlsVisible(false)
    }

    private fun onLikeClick() {
        binding.periscopeLayout.addHeart()
        chatHelper.sendLike()
    }

    private fun hideNotice() {
        binding.noticeLayout.visibility = View.GONE
    }

    private fun hideTip() {
        binding.tipLayout.tipContainer.visibility = View.GONE
    }

    private fun onMoreClick() {
        showMoreMenu()
    }

    private fun onPlayClick() {
        resumePlayback()
    }

    private fun onPraiseOffClick() {
        setPraiseState(false)
    }

    private fun onBuyButtonClick() {
        liveBuyContent.show()
    }

    private fun onPraiseOnClick() {
        setPraiseState(true)
    }

    private fun onScreenClick() {
        // Taps on the screen are ignored while a panel is open, so the controls do not appear over
        // it.
        if (!isPanelOpen) {
            setControlsVisible(true)
        }
    }

    private fun appendGiftImage(size: Int, bean: SendMsgGsonBean.DataBean, drawable: Drawable?) {
        // With a null drawable nothing is added to the chat.
        if (drawable != null) {
            // Square bounds: a size of 48 draws the gift as 48×48 in the line.
            drawable.setBounds(0, 0, size, size)
            val imageSpan = CenteredImageSpan(drawable, this)
            val image = SpannableStringBuilder("img")
            // The span covers all three placeholder characters (0 to 3); flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not join the
            // image.
            image.setSpan(imageSpan, 0, 3, 33)
            val message = SpannableStringBuilder()
            message.append(bean.name + "：给老师送了一个")
            message.append(image)
            chatHelper.addMessage(message, false)
        }
    }

    private fun onMessageSent(responseBody: String?, webStatus: Int) {
        if (webStatus == 200) {
            val sendMessage = BaseApplication.getGson().fromJson(responseBody, SendMsgGsonBean::class.java)
            // Only HTTP 200 with code "200" shows the message, after the sender name has been
            // formatted. Other replies are dropped without notice.
            if (sendMessage.code == "200") {
                sendMessage.data.name = TextFormatUtil.maskPhone(sendMessage.data.name)
                showMessage(sendMessage.data)
            }
        }
    }

    private fun showInfoPanel() {
        binding.infoPanel.visibility = View.VISIBLE
    }

    private fun hideInfoPanel() {
        binding.infoPanel.visibility = View.GONE
    }

    private fun onCheckLiveResult(responseBody: String?, webStatus: Int) {
        if (webStatus == 200) {
            val checkLive = BaseApplication.getGson().fromJson(responseBody, CheckLiveGson::class.java)
            // The entry dialog opens only for HTTP 200 and code "200"; the flag passed is true
            // just when liveType is 2.
            if (checkLive.code == "200") {
                dialogHelper.showLiveEntryDialog(
                    checkLive.data.id,
                    checkLive.data.liveType == 2,
                    checkLive.data.typeId,
                    null
                )
            }
        }
    }

    private fun buyRecommendProduct(bean: LiveDetailGsonBean.DataBean.RecommendProductBean) {
        val list = ArrayList<String>()
        // PayLauncher takes a list of ids; here it holds this one product.
        list.add(bean.id)
        PayLauncher.launch(this, list)
    }

    private fun onInputClick() {
        editDialog.show()
    }

    private fun buyRecommendProductNow(bean: LiveDetailGsonBean.DataBean.RecommendProductBean) {
        val list = ArrayList<String>()
        list.add(bean.id)
        PayLauncher.launch(this, list)
    }

    private fun showInfoPage() {
        // Page index is zero-based, so 1 opens the second page of the pager.
        binding.infoPager.currentItem = 1
        binding.infoPanel.visibility = View.VISIBLE
    }
}
