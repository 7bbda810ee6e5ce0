package app.floating;

import com.belraren.bean.gsonbean.SendMsgGsonBean;

/**
 * Chat events: each received message, plus load, refresh, clear, empty and failure; the clicks of the
 * interaction tab's buttons.
 */
public interface SendMsgListener {
    void onMsgReceived(SendMsgGsonBean.DataBean data);

    void onMsgLoaded();

    void onMsgRefresh();

    void onMsgClear();

    void onMsgEmpty();

    void onMsgFailed();

    void onMenuClicked();

    void onFavClicked();

    void onActionClicked();

    void onBottomBarClicked();

    void onShareClicked();
}
