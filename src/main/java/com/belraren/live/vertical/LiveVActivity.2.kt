package com.belraren.live.vertical

import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.Animation
import android.widget.SeekBar
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import app.adapter.ListBaseAdapter
import app.floating.LiveDialogs
import app.floating.RecommendProductListener
import app.floating.ScreenStateReceiver
import app.floating.TimeParser
import app.core.floating.content.GiftContent
import app.core.floating.content.LuckyBagContent
import app.core.floating.helper.LiveAdHelper
import app.live.gift.LiveChatRoom
import app.player.view.PlayerSettingPanel
import app.share.ImageLoader
import app.share.PhoneDialer
import app.shell.BaseActivity
import app.core.shop.LiveShopsHelper
import app.ui.binding.VideoPageBinding
import app.util.LogUtil
import app.util.ToastUtils
import com.belraren.base.BaseApplication
import com.belraren.bean.SelectBean
import com.belraren.bean.gsonbean.HistoryChatGson
import com.belraren.bean.gsonbean.LiveDetailGsonBean
import com.belraren.bean.gsonbean.LiveStateGsonBean
import com.belraren.bean.gsonbean.LiveUrlGson
import com.belraren.bean.gsonbean.RecommendProductGson
import com.belraren.bean.gsonbean.SendMsgGsonBean
import com.belraren.bean.gsonbean.UserPhoneGsonBean
import com.belraren.bean.gsonbean.YltBeanCommodityListGson

class LiveVActivity : BaseActivity(), RecommendProductListener {
    lateinit var screenStateReceiver: ScreenStateReceiver
    lateinit var liveShopsHelper: LiveShopsHelper
    lateinit var liveAdHelper: LiveAdHelper
    lateinit var dialogHelper: LiveDialogs
    lateinit var timeHelper: TimeParser
    var isChatHidden = false
    lateinit var chatHelper: LiveChatRoom
    var liveUrl: String? = null
    var isGiftShown = false
    lateinit var giftContent: GiftContent
    var isValnoToShown = false
    lateinit var settingContent: PlayerSettingPanel
    var isAdShown = false
    lateinit var valnoToContent: LuckyBagContent
    var isFirstLoad = false
    var isPrepared = false
    var player: ExoPlayer? = null
    var playPosition = 0
    lateinit var binding: VideoPageBinding
    lateinit var chatAdapter: ListBaseAdapter<SendMsgGsonBean.DataBean>
    var playDuration = 0
    var screenWidth = 0
    lateinit var dataSourceFactory: DefaultHttpDataSource.Factory
    var liveDetail: LiveDetailGsonBean.DataBean? = null
    lateinit var hlsFactory: HlsMediaSource.Factory
    lateinit var detailFrag: DetailFrag
    lateinit var relatedFrag: RelatedFrag
    var teacherId: String? = null
    lateinit var displayMetrics: DisplayMetrics
    var isFullScreen = false
    lateinit var animation: Animation
    var screenHeight = 0
    var videoHeight = 0
    lateinit var lineAdapter: ListBaseAdapter<SelectBean>
    var isAdPlaying = false
    var isSeeking = false
    lateinit var qualityAdapter: ListBaseAdapter<SelectBean>
    var isEnded = false
    var lineIndex = 0
    val itemWidth: Int
    val itemHeight: Int
    var isLandscape = false
    var qualityIndex = 0
    var currentQuality: SelectBean? = null
    var currentLine: SelectBean? = null
    var currentSpeed: SelectBean? = null
    var lines = ArrayList<LiveUrlGson.DataDTO.LinesDTO>()
    val lineBeans = ArrayList<SelectBean>()
    val qualityBeans = ArrayList<SelectBean>()
    var speedIndex = 0
    var liveId: String? = null
    val recommendList = ArrayList<LiveDetailGsonBean.DataBean.RecommendProductBean>()
    val commodityList = ArrayList<YltBeanCommodityListGson.DataBean>()
    val handler: Handler
    val pageTag: String
    var isPaused = false
    val messageList = ArrayList<SendMsgGsonBean.DataBean>()
    val seekBarListener: SeekBar.OnSeekBarChangeListener
    val adBean: LiveStateGsonBean.DataBean.SubBean
    var historyPage = 0
    val historyChatMap = HashMap<Int, MutableList<SendMsgGsonBean.DataBean>>()

    private fun onNoticeCloseClick(view: View) {
        binding.noticeLayout.visibility = View.GONE
    }

    private fun onChatSend(content: String, type: Int) {
        sendChat(content, type)
    }

    private fun onGiftClick(view: View) {
        giftContent.show()
    }

    private fun onInputSend(content: String, type: Int) {
        sendChat(content, type)
    }

    private fun onChatInputClick(view: View) {
        binding.chatInputView.clear()
        chatHelper.openInput()
    }

    // Ticks the handler once a second for as long as a player exists
    private fun runProgressLoop() {
        // This loop blocks its thread until player is null, so it must not run on the main thread.
        // Each pass posts message 1 to handler, which runs it on the handler's own looper.
        while (player != null) {
            handler.sendEmptyMessage(1)
            try {
                Thread.sleep(1000L)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    private fun onValnoToClick(view: View) {
        // The overlay state is set before the lucky bag content is shown.
        setOverlayShown(true)
        valnoToContent.show()
    }

    private fun onHistoryChatLoaded(s: String, code: Int) {
        if (code == 200) {
            val historyChatGson = BaseApplication.getGson().fromJson(s, HistoryChatGson::class.java)
            // bean code is the string "200" from the body, checked separately from the HTTP status
            // in code.
            if (historyChatGson.code == "200" && historyChatGson.data != null) {
                // Page 1 starts a fresh load, so old history is dropped. Later pages add to what
                // is already in the map.
                if (historyPage == 1) {
                    historyChatMap.clear()
                }
                LogUtil.i("历史弹幕数量个数" + historyChatGson.data.size)
                val size = historyChatGson.data.size
                // Messages are grouped by timeline in arrival order. For example, timelines 10,
                // 10, 12 give {10: [a, b], 12: [c]}.
                for (i in 0 until size) {
                    val timeline = historyChatGson.data[i].timeline
                    val list = historyChatMap[timeline]
                    if (list != null) {
                        list.add(historyChatGson.data[i])
                    } else {
                        val newList = ArrayList<SendMsgGsonBean.DataBean>()
                        newList.add(historyChatGson.data[i])
                        historyChatMap[timeline] = newList
                    }
                }
                // A full page means more history may follow
                if (historyChatGson.data.size == 5000) {
                    // historyPage is advanced before the next request. A page shorter than 5000,
                    // including an empty one, ends the chain.
                    historyPage++
                    loadHistoryChat()
                }
            }
        }
    }

    private fun onValnoToCloseClick(view: View) {
        valnoToContent.dismiss()
    }

    private fun onValnoToDismissClick(view: View) {
        valnoToContent.dismiss()
    }

    private fun onLiveStateLoaded(s: String, code: Int) {
        if (code == 200) {
            val bean = BaseApplication.getGson().fromJson(s, LiveStateGsonBean::class.java)
            if (bean.code == "200") {
                binding.popularityText.text = "人气:" + bean.data.onlineNumber
                binding.landscapeBar.popularityText.text = "人气:" + bean.data.onlineNumber
                if (bean.data.additional != null) {
                    val resources = bean.data.additional.resources
                    // Compare the addresses without their query part
                    val newResource = resources.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    if (!TextUtils.isEmpty(adBean.resources)) {
                        val oldResources = adBean.resources
                        if (oldResources.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] == newResource) {
                            // Returning here skips only the ad handling; the popularity texts
                            // above are already updated.
                            return
                        }
                    }
                    val resourceType = bean.data.additional.resourceType
                    // The full address, query included, is stored, but later comparisons use only
                    // the part before "?".
                    adBean.resources = bean.data.additional.resources
                    adBean.resourceType = resourceType
                    // Only "picture" stops the player and shows the cover. Every other type, "vod"
                    // included, hides the cover and plays the address.
                    if (resourceType == "picture") {
                        ImageLoader.load(bean.data.additional.resources, binding.coverImage)
                        stopPlayer()
                        binding.coverImage.visibility = View.VISIBLE
                    } else if (resourceType == "vod") {
                        binding.coverImage.visibility = View.INVISIBLE
                        playUrl(bean.data.additional.resources)
                    } else {
                        binding.coverImage.visibility = View.INVISIBLE
                        playUrl(bean.data.additional.resources)
                    }
                } else if (!TextUtils.isEmpty(adBean.resources)) {
                    adBean.resources = ""
                    liveDetail?.let { detail ->
                        if (detail.liveState == "publish") {
                            binding.coverImage.visibility = View.INVISIBLE
                            playUrl(liveUrl)
                        } else {
                            // Before the start time the start picture is shown, otherwise the end
                            // picture. video3 plays in both cases.
                            if (timeHelper.isBeforeStart()) {
                                ImageLoader.load(detail.startPicture, binding.coverImage)
                            } else {
                                ImageLoader.load(detail.endPicture, binding.coverImage)
                            }
                            binding.coverImage.visibility = View.VISIBLE
                            playUrl(liveDetail!!.video3)
                        }
                    }
                }
            }
        }
    }

    private fun onMenuClick(view: View) {
        showMenu()
    }

    private fun onLiveUrlLoaded(s: String, code: Int) {
        // Both lists are cleared even when the request fails, so stale lines never stay
        // selectable.
        lines.clear()
        lineBeans.clear()
        if (code == 200) {
            val gson = BaseApplication.getGson().fromJson(s, LiveUrlGson::class.java)
            if (gson.code == "200" && gson.data != null) {
                lines.addAll(gson.data.lines)
                for (dto in lines) {
                    // lineBeans is built in the same order as lines, so an index picks the same
                    // line in both. The format goes in action.
                    val bean = SelectBean(dto.line)
                    bean.action = dto.format
                    lineBeans.add(bean)
                }
                // The panel receives the new lines before the first line is selected.
                settingContent.setLines(lineBeans)
                switchLine(0)
            }
        }
    }

    private fun onSettingClick(view: View) {
        settingContent.show(isLandscape, currentLine, currentQuality)
    }

    private fun onLandscapeSettingClick(view: View) {
        settingContent.show(isLandscape, currentLine, currentQuality)
    }

    private fun onRecommendProductLoaded(s: String, code: Int) {
        // The list is cleared before the status checks, so a failed load leaves it empty rather
        // than stale.
        recommendList.clear()
        if (code == 200) {
            val gson = BaseApplication.getGson().fromJson(s, RecommendProductGson::class.java)
            if (gson.code == "200") {
                recommendList.addAll(gson.data)
                liveAdHelper.setProducts(gson.data)
                liveShopsHelper.setProducts(gson.data)
                // The callback sends product clicks back to this activity's onProductClick.
                relatedFrag.setData(recommendList, object : RelatedFrag.Callback {
                    override fun onShowAll() {
                        showProductList()
                    }

                    override fun onProductClick(bean: LiveDetailGsonBean.DataBean.RecommendProductBean) {
                        this@LiveVActivity.onProductClick(bean)
                    }
                })
            }
        }
    }

    private fun onTeacherClick(view: View) {
        if (teacherId != null) {
            // teacherId must hold a decimal integer; toInt throws NumberFormatException otherwise.
            dialogHelper.showTeacherDialog(teacherId!!.toInt())
        }
    }

    private fun onAdCloseClick(view: View) {
        binding.adLayout.visibility = View.GONE
    }

    private fun onSenderClick(sendBean: SendMsgGsonBean.DataBean, view: View) {
        dialogHelper.showUserDialog(sendBean.sender)
    }

    private fun onAdClick(view: View) {
        onRecommendProduct(liveAdHelper.currentProduct())
    }

    private fun onUserPhoneLoaded(s: String, code: Int) {
        if (code == 200) {
            val bean = BaseApplication.getGson().fromJson(s, UserPhoneGsonBean::class.java)
            if (bean.code == "200") {
                // The listener keeps this response's bean.data, so the number dialled is the one
                // from the latest successful load.
                binding.phoneButton.setOnClickListener { PhoneDialer.dial(this, bean.data) }
                binding.phoneButton.visibility = View.VISIBLE
            } else {
                // A non-200 body code shows the server message. A non-200 HTTP status is ignored.
                ToastUtils.showAppToast(bean.message)
            }
        }
    }

    private fun onAdHideClick(view: View) {
        liveAdHelper.close()
    }

    private fun onAdExpandClick(view: View) {
        liveAdHelper.expand()
    }
}
