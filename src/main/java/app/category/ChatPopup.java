/*
 * Shows a chat panel, inflated from home_chat, over the activity's content frame and keeps a
 * capped list of chat messages for it. The constructor builds the views and a DanmakuHelper once.
 * setRoomId clears the list and switches the helper's chat. loadMessages pulls the messages for a
 * given second from the helper, appends them through addMessage, and can also send each one as a
 * danmaku. show and hide attach and detach the panel, and the showing flag records whether show
 * last attached it, which setVisible(false) uses to bring it back.
 */
package app.category;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belraren.bean.gsonbean.SendMsgGsonBean;

import app.adapter.ListBaseAdapter;
import app.floating.DanmakuHelper;
import app.util.LogUtil;
import app.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

public class ChatPopup {

    private Activity activity;
    private FrameLayout container;
    private DanmakuHelper danmakuManager;
    private View rootView;
    private View headerView;
    private ImageView closeButton;

    private ListView messageList;
    private ListBaseAdapter<SendMsgGsonBean.DataBean> messageAdapter;
    /**
     * Pixel height given to the header view's layout params in initViews; it is read only when the
     * views are built.
     */
    private int height;
    private String roomId;

    /**
     * Set true only when show actually attaches the panel, and false by hide. setVisible(true)
     * detaches the panel without clearing it, so setVisible(false) can reattach.
     */
    private boolean showing = false;
    /**
     * The adapter reads from this same list object, so changes here appear after
     * notifyDataSetChanged.
     */
    private ArrayList<SendMsgGsonBean.DataBean> messages = new ArrayList<>();

    public ChatPopup(Activity activity, int height) {
        this.activity = activity;
        this.height = height;
        this.container = activity.findViewById(android.R.id.content);
        danmakuManager = new DanmakuHelper(activity);
        initViews();
    }

    /**
     * 添加消息到列表
     */
    private void addMessage(SendMsgGsonBean.DataBean data) {
        if (data == null) {
            return;
        }

        // 维护消息列表大小
        if (messages.size() > 50) {
            messages.remove(0);
        }

        // 添加消息
        messages.add(data);

        // 刷新列表并滚动到底部
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
            // Moves to the last row so the newest message is in view.
            messageList.setSelection(messages.size() - 1);
        }
    }

    /**
     * 隐藏聊天弹窗
     */
    public void hide() {
        if (container != null && rootView != null) {
            showing = false;
            container.removeView(rootView);
        }
    }
    public void setDanmakuView(DanmakuView danmakuView) {
        if (danmakuManager != null) {
            danmakuManager.bindDanmakuView(danmakuView);
        }
    }
    /**
     * 初始化视图
     */
    private void initViews() {
        // Inflating against the container with attachToRoot false gives rootView FrameLayout
        // layout params without adding it; show attaches it later.
        rootView = LayoutInflater.from(activity).inflate(R.layout.home_chat, container, false);
        headerView = rootView.findViewById(R.id.headerView);
        closeButton = rootView.findViewById(R.id.closeIV);
        messageList = rootView.findViewById(R.id.messageList);

        // Relies on the layout params that the inflate above set on the header; the value is in
        // pixels.
        headerView.getLayoutParams().height = height;

        // 初始化消息适配器
        messageAdapter = new ListBaseAdapter<SendMsgGsonBean.DataBean>(messages, R.layout.live_chat_gift) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, SendMsgGsonBean.DataBean item) {
                // type and role must be non-null here, since equals is called on them. A gift row
                // hides the user row, labels the sender, and uses msg as the gift image URL.
                if (item.getType().equals("礼物")) {
                    holder.setVisible(R.id.user, View.GONE);
                    holder.setVisible(R.id.gift, View.VISIBLE);
                    holder.setText2(R.id.nameGiftTV, item.getName()+"送给老师");
                    // The + "" turns a null msg into the string "null" instead of passing null.
                    holder.setImageUrl(R.id.giftIV,item.getMsg()+"");
                } else {
                    holder.setVisible(R.id.user, View.VISIBLE);
                    holder.setVisible(R.id.gift, View.GONE);
                    // The role picks the name color, content background and badge: students,
                    // lecturers, and every other role with the visitor badge.
                    if(item.getRole().equals("学员")){
                        holder.setTextColor2(R.id.name, activity.getResources().getColor(R.color.aqua));
                        holder.setTextColor2(com.mobile.auth.R.id.content, activity.getResources().getColor(R.color.myAqua));
                        holder.setBackgroundRes(com.mobile.auth.R.id.content, R.drawable.livelufushape);
                        holder.setImageRes(R.id.levelIV, R.mipmap.yesstudent);
                    }else if(item.getRole().equals("讲师")){
                        holder.setTextColor2(R.id.name, activity.getResources().getColor(R.color.gold));
                        holder.setBackgroundRes(com.mobile.auth.R.id.content, R.drawable.live_shape_times);
                        holder.setTextColor2(com.mobile.auth.R.id.content, activity.getResources().getColor(R.color.darkGold));
                        holder.setImageRes(R.id.levelIV, R.mipmap.lecturer);
                    } else {
                        holder.setTextColor2(R.id.name, activity.getResources().getColor(R.color.red));
                        holder.setBackgroundRes(com.mobile.auth.R.id.content, R.drawable.livenoshape);
                        holder.setTextColor2(com.mobile.auth.R.id.content, activity.getResources().getColor(R.color.darkGold));
                        holder.setImageRes(R.id.levelIV, R.mipmap.visitor);
                    }
                    holder.setImageUrl(R.id.userIV, item.getHeadPortrait() + "");
                    holder.setText2(R.id.name, item.getName() + "");
                    holder.setText2(com.mobile.auth.R.id.content, item.getMsg() + "");
                }
            }
        };
        messageList.setAdapter(messageAdapter);

        // 设置关闭按钮点击事件
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
    }

    public boolean isShowing() {
        return showing;
    }

    // ========================================
    // Public API - 公开给外部的方法
    // ========================================

    /**
     * hidden 为 true 时从容器移除（不改变 showing 状态）；
     * 为 false 时，若之前处于显示状态则重新显示
     */
    public void setVisible(boolean hidden) {
        if (hidden) {
            // 从容器移除
            if (container != null && rootView != null) {
                container.removeView(rootView);
            }
        } else {
            // 之前在显示则重新显示
            if (showing) {
                // show re-adds the view only when it has no parent, so calling this while the
                // panel is attached does nothing.
                show();
            }
        }
    }

    /**
     * 设置房间ID，清空消息并切换弹幕
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
        
        // Messages are cleared only when a DanmakuHelper exists, which the constructor always
        // creates. The list view is notified of the cleared data right away.
        if (danmakuManager != null) {
            messages.clear();
            if (messageAdapter != null) {
                messageAdapter.notifyDataSetChanged();
            }
            // The local list is emptied before the helper switches, so no rows from the previous
            // room stay in the panel.
            danmakuManager.switchChat(roomId);
        }
    }

    /**
     * 加载指定时间的消息
     */
    public void loadMessages(int timeInSeconds, boolean isUseDanm) {
        // 获取指定时间的消息文本列表
        if (danmakuManager != null&&messageAdapter != null) {
            
            // Asks the helper for the messages tied to this playback second; a null result adds
            // nothing.
            List<SendMsgGsonBean.DataBean> msgEntities = danmakuManager.getMessagesForTimeline(timeInSeconds);
        

            if(msgEntities!=null) {
                if (msgEntities.size() > 0) {
                    // Logs only the first message's text.
                    LogUtil.logInfo("内容" + msgEntities.get(0).getMsg());
                }
                for (int i = 0; i < msgEntities.size(); i++) {

                    // 使用适配器添加消息
                    addMessage(msgEntities.get(i));

                    if (isUseDanm) {
                        SendMsgGsonBean.DataBean messageEntity = msgEntities.get(i);

                        // 加载布局
                        View messageView = activity.getLayoutInflater().inflate(R.layout.live_chat_item, null);

                        TextView messageList = messageView.findViewById(R.id.experienceContentTV);

                        int selectedColor = messageEntity.getRole().equals("学员")?activity.getResources().getColor(2131099805) :activity.getResources().getColor(2131099940);
                        // 设置内容文字
                        messageList.setText(TextFormatUtil.colorEveryOccurrence(messageEntity.getName()+"："+messageEntity.getMsg()+"",selectedColor,(messageEntity.getName()+":")));
                        // 发送弹幕
                        danmakuManager.sendDanmaku(msgEntities.get(i).getMsg(),false);
                    }

                }
            }
        
        }
    
    }

    /**
     * 显示聊天弹窗
     */
    public void show() {
        // 如果rootView为null，重新初始化视图
        if (rootView == null) {
            initViews();
        }
        
        // 添加到容器
        if (rootView.getParent() == null) {
            showing = true;
            container.addView(rootView);
        }
    }
}
