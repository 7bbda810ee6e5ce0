package com.belraren.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belraren.bean.gsonbean.NewCustomerTrailGson;

import app.share.ActivityNavigator;
import app.share.ImageLoader;
import app.share.LiveVideoNavigator;
import app.ui.binding.DetailScrollBinding;
import app.util.StatusBarUtil;
import app.util.TextFormatUtil;

/**
 * 购买成功页
 */
public final class BuySucActivity extends AppCompatActivity {
    private NewCustomerTrailGson.DataBean bean;
    private static final String BEAN_KEY = "bean";
    private DetailScrollBinding binding;
    public static final Companion Companion = new Companion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this);
        binding = DetailScrollBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindData();
        setupListeners();
    }

    public final void bindData() {
        // The extra may be absent. Then the tip is empty, goodsName falls back to a fixed course
        // name, and the study button opens the main screen.
        bean = (NewCustomerTrailGson.DataBean) getIntent().getSerializableExtra(BEAN_KEY);
        String goodsName;
        String tip;
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getImgUrl())) {
                ImageLoader.loadImage(bean.getImgUrl(), binding.imgGoods);
            }
            TextView remarkView = binding.tvRemark;
            remarkView.setText(bean.getSuccessRemark());
            goodsName = bean.getGoodsName();
            tip = "打开医学微课堂，在我的-我的课程中找到" + goodsName + "，即可开始看课啦！";
        } else {
            tip = "";
            goodsName = "考点精讲班";
        }
        // 高亮“我的-我的课程”与课程名
        binding.tvTip.setText(TextFormatUtil.colorize(tip, ContextCompat.getColor(this, 2131099805), "我的-我的课程", goodsName));
        binding.titleBar.tvTitle.setText("购课成功");
    }

    public final void setupListeners() {
        binding.titleBar.imgBack.setOnClickListener(v -> onBackPressed());
        binding.btnStudy.setOnClickListener(v -> {
            // Playback opens only when the bean has a non-empty gid. Otherwise the button goes to
            // the main screen.
            if (bean != null && !TextUtils.isEmpty(bean.getGid())) {
                LiveVideoNavigator.playCourse(this, bean.getGid());
                return;
            }
            ActivityNavigator.openMain(this);
        });
    }

    /**
     * Senders should name the extra with this key, so it matches what bindData reads.
     */
    public static final String fetchKey() {
        return Companion.fetchKey();
    }

    /**
     * Holds the key accessor. The constructor is private, and the only instance is the static
     * Companion field.
     */
    public static final class Companion {

        private Companion() {
        }

        public final String fetchKey() {
            return BEAN_KEY;
        }
    }
}
