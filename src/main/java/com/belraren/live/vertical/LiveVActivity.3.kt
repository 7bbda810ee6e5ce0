package com.belraren.live.vertical

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import app.adapter.ListBaseAdapter
import app.ui.TextEditDialog
import app.floating.RecommendProductListener
import app.valnoto.GiftRechargeDialog
import app.valnoto.LiveBuyPanel
import app.html.HtmlImageLoader
import app.shell.BaseActivity
import app.ui.binding.VideoPageBinding
import app.util.DisplayUtils
import app.util.SpanUtil
import app.ui.span.RoundedBackgroundSpan
import com.belraren.R
import com.belraren.base.BaseApplication
import com.belraren.bean.SelectBean
import com.belraren.bean.gsonbean.LiveUrlGson
import com.belraren.bean.gsonbean.SendMsgGsonBean
import e.g.a.a.w4.k_2

class LiveVActivity : BaseActivity(), RecommendProductListener {
    lateinit var liveId: String
    var demoId: String? = null
    var recordId = 0

    private var parentDemoId: String? = null
    private var mode = 0
    private var hasPlayedOnce = false

    private lateinit var binding: VideoPageBinding

    private var duration = 0
    private var chatCount = 0
    private var durationSeconds = 0
    private var lastPosition2 = 0
    private var indicatorWidth = 0

    private var currentIndex = 0
    private var collapsedHeight = 0
    private var qualityIndex = 0

    private var landscapeHeight2 = 0

    private var isSoundOn = false
    private var isAutoPlay = false
    private var hasBoughtPackage = false
    private var hasBoughtCourse = false

    private lateinit var screenSize: DisplayMetrics
    private lateinit var playerLayoutParams: RelativeLayout.LayoutParams

    private lateinit var editDialog: TextEditDialog
    private lateinit var giftRechargeDialog: GiftRechargeDialog
    private lateinit var liveBuyPanel: LiveBuyPanel
    private var playerListener: Player.Listener? = null

    private var lines = ArrayList<LiveUrlGson.DataDTO.LinesDTO>()
    private val selectList = ArrayList<SelectBean>()

    private lateinit var detailFrag: DetailFrag
    private lateinit var relatedFrag: RelatedFrag
    private val fragments = ArrayList<Fragment>()

    private val chatMessages = ArrayList<SendMsgGsonBean.DataBean>()
    private var chatAdapter: ListBaseAdapter<SendMsgGsonBean.DataBean>? = null
    private val uiHandler = Handler(Looper.getMainLooper())

    private val pendingMessages= ArrayList<SendMsgGsonBean.DataBean>()

    override fun loadParams() {
        binding = VideoPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = k_2.b("#0f262c")
        // This keeps the display awake for as long as the activity window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mode = intent.getIntExtra("mode", 0)
        hasPlayedOnce = intent.getBooleanExtra("ldemo", false)
        liveId = intent.getIntExtra("id", 0).toString()
        parentDemoId = intent.getStringExtra("ParentldemoId")
        demoId = intent.getStringExtra("ldemoId")


        recordId = intent.getIntExtra("typeId", 0)
        if (recordId == 0) {
            recordId = BaseApplication.screenWidth
        }
        // Fixed live id and demo flag override the intent values
        liveId = "1943"
        hasPlayedOnce = false
    }



    override fun initView() {
        // 1. Get actual screen dimensions
        screenSize = DisplayUtils.getRealDisplayMetrics(this)
        // The cast requires pagerLayout's parent to be a RelativeLayout. Any other parent throws
        // ClassCastException.
        playerLayoutParams = binding.pagerLayout.layoutParams as RelativeLayout.LayoutParams

        // 2. Compute various heights
        val videoHeight = (screenSize.widthPixels * 9 / 16)
        currentIndex= videoHeight
        collapsedHeight = DisplayUtils.dpToPx(this, 156f)
        qualityIndex = DisplayUtils.dpToPx(this, 350f)

        binding.pagerLayout.layoutParams.height = videoHeight
        binding.playerLayout.layoutParams.height = videoHeight


        // 3. Color definitions
        duration = ContextCompat.getColor(this, R.color.pink)
        chatCount = Color.parseColor("#FF4F38")
        durationSeconds = ContextCompat.getColor(this, R.color.gary)
        lastPosition2 = ContextCompat.getColor(this, R.color.green)

        indicatorWidth = HtmlImageLoader.dpToPx(this, 11f)

        // 6. Text input dialog
        editDialog = TextEditDialog(this, R.style.dialog_content_style)
        editDialog.setListener { tx ->
            onValnoToUpdate(tx)
        }

        // 7. Setup ViewPager fragments (Detail / Related)
        detailFrag = DetailFrag()
        relatedFrag = RelatedFrag()
        fragments.add(detailFrag)
        fragments.add(relatedFrag)
        // Titles must stay in the same order as the fragments list: detail first, then related.
        val titles = arrayOf("直播详情", "相关推荐")
        binding.tabBar.setViewPager(binding.viewPager, titles, this, fragments)

        // 8. Register receivers, gesture controls, adapters, etc.
        registerReceivers()

        initGestureControls()
        initSpeedAndLineAdapters()
        initGiftAdapter()
        initProductList()
        initCommodityList()
        setupChatList()
        initHelpers()

        initPlayer()
        subscribeAppMessages()
        loadLiveInfo()
        bindClickListeners()
    }


    private fun hideSystemUi() {
        val decor = window.decorView
        // Sticky immersive lets a swipe reveal the bars for a short time. They then hide again
        // without any extra handling here.
        decor.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    private fun setupChatList() {
        // Rows are bound from chatMessages using the item_chat_msg1 layout.
        chatAdapter = object : ListBaseAdapter<SendMsgGsonBean.DataBean>(chatMessages, R.layout.item_chat_msg1) {
            override fun bindView(holder: ViewHolder, obj: SendMsgGsonBean.DataBean) {
                var chatText = obj.msg

                // 1. Process text or gift
                if (obj.type == "礼物") {
                    holder.setVisible(R.id.giftLogo, View.VISIBLE)
                    holder.setImageUrl(R.id.giftLogo, obj.msg)
                    chatText = "给老师送了一个礼物"
                } else {
                    holder.setVisible(R.id.giftLogo, View.GONE)
                }

                val msg = holder.findView(R.id.msg) as TextView
                val name = "${obj.name}："
                // The leading space separates the role label from the name. It is kept even when
                // no label is added, so every row starts with a space.
                var msgText = " $name$chatText"

                // 2. Find and set role background color based on user type
                var roleLength = 0
                var role = 0
                if (!TextUtils.isEmpty(obj.role)){
                    val roleStr=" ${obj.role} "
                    // The length includes the padding spaces on both sides. For " 讲师 " that is 4,
                    // so the span covers indices 0 to 4.
                    roleLength =roleStr.length
                    // Students map to Color.TRANSPARENT, which is 0. Their label is never
                    // prepended, and the role != 0 check below skips the background span.
                    role = when (obj.role) {
                        "学员" -> Color.TRANSPARENT
                        "讲师" -> {
                            // The label is prepended so it sits at offset 0. The rounded
                            // background span covers exactly 0 until roleLength.
                            msgText = "$roleStr$msgText"
                            chatCount
                        }

                        else -> {
                            msgText = "$roleStr$msgText"
                            duration
                        }
                    }
                }


                // 3. Apply colors to matching words
                val spannable = SpanUtil.colorAllMatches(msgText, durationSeconds,name)

                // 4. Highlight the role label
                if (roleLength>0 && role != 0) spannable.setSpan(
                    RoundedBackgroundSpan(
                        role,
                        indicatorWidth,
                        Color.WHITE,
                        100f
                    ),
                    0,
                    roleLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 5. Show the message
                msg.setText(spannable)

                // 6. Click handler for the message row
                holder.setOnClick(R.id.chatItem) {
                    // A tap is forwarded only while the chat panel is hidden and on-demand
                    // playback is running. Otherwise it does nothing.
                    if (!isChatVisible()&&isVodPlaying())
                        onGiftMessageReceived(obj)
                }
            }
        }
        binding.lessonList.setAdapter(chatAdapter)
        binding.lessonList.setOnItemClickListener { parent, view, position, id -> }
    }


}
