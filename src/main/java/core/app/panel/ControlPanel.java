package core.app.panel;

import android.app.Activity;
import android.text.TextUtils;

import com.belraren.R;
import com.belraren.bean.gsonbean.SendMsgGsonBean;

import app.floating.DanmakuHelper;
import app.ui.TextEditDialog;
import master.flame.danmaku.ui.widget.DanmakuView;

import java.util.List;

/**
 * The danmaku of a replayed lesson: the chat said during the class is replayed at its second of the
 * video, and the viewer can add a line through the input panel.
 */
public class ControlPanel {
    public final Activity activity;
    public final int playerHeight;
    public final DanmakuHelper danmaku;
    public final TextEditDialog inputDialog;
    public boolean landscape;

    public ControlPanel(Activity activity, int playerHeight) {
        this.activity = activity;
        this.playerHeight = playerHeight;
        this.danmaku = new DanmakuHelper(activity);
        this.inputDialog = new TextEditDialog(activity, R.style.dialog_content_style);
        this.inputDialog.setListener(message -> {
            if (!TextUtils.isEmpty(message)) {
                danmaku.sendDanmaku(message, true);
            }
        });
    }

    public void setDanmuView(DanmakuView view) {
        danmaku.bindDanmakuView(view);
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
        if (!landscape) {
            hide();
        }
    }

    /** Loads the chat of the lesson now playing. */
    public void setVideoId(int videoId) {
        danmaku.switchChat(String.valueOf(videoId));
    }

    public void showInputPanel() {
        inputDialog.show();
    }

    public boolean isShowing() {
        return inputDialog.isShowing();
    }

    public void hide() {
        if (inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
    }

    /** Called each second of playback: the lines said at this second, when danmaku is shown. */
    public void updateDanmu(int position, boolean show) {
        List<SendMsgGsonBean.DataBean> said = danmaku.getMessagesForTimeline(position);
        if (show && said != null) {
            for (SendMsgGsonBean.DataBean message : said) {
                danmaku.sendDanmaku(message.getMsg(), false);
            }
        }
    }
}
