/*
 * Fetches the prize list through ApiClient3, shows each prize with a button that reflects its
 * state, and runs the claim flows from that button. initView builds the list adapter, which also
 * starts the first fetch. A tap stores the row in the shared prize field and then starts either
 * wallet redemption or the address dialog. Each request captures that row, so its callback updates
 * the right item even if prize changes before the response arrives. The address, tip and success
 * dialogs are built on first use and reused, and a successful redemption posts a delayed message
 * that replays the success animation and sound.
 */
package com.belraren.main.user;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.PrizeGsonBean;
import com.belraren.bean.json.ReceiverJson;

import app.adapter.ListBaseAdapter;
import app.api.ApiClient3;
import app.shell.BaseActivity;
import app.util.PrefsUtil;
import app.util.TextFormatUtil;

import java.util.ArrayList;

/**
 * Lists the user's prizes and lets each unredeemed one be claimed. Prizes named with 红包 are
 * redeemed into the wallet, and other prizes need a delivery address. The tapped item is kept in
 * prize, and each server callback updates, in place, the item its request was sent for.
 */
public class MyPrizeActivity extends BaseActivity implements View.OnClickListener
{

    public ImageView backButton;           //返回按钮
    public TextView titleView15;           //标题
    public ListView prizeListView;         //奖品列表View
    public SwipeRefreshLayout refreshLayout;       //刷新
    public RelativeLayout emptyView;               //空页面
    public ImageView emptyImage;                   //空页面图片
    public TextView emptyText;                     //空页面文字提示

    public ListBaseAdapter<PrizeGsonBean.DataBean> adapter;                  //适配器
    public ArrayList<PrizeGsonBean.DataBean> prizeList = new ArrayList<>();  //奖品列表

    /**
     * A claim-button tap assigns this before calling redeemRedPacket or showAddressDialog. The
     * request methods read it once and capture the value, so a later tap cannot redirect an
     * earlier callback.
     */
    public PrizeGsonBean.DataBean prize;           //奖品实体类

    public AlertDialog addressDialog;              //提交收货地址对话框
    public AlertDialog tipDialog;                  //提交收货地址后提示对话框
    public TextView tipTextView;                   //提示对话框中的文字

    public AlertDialog successDialog;              //加入成功提示对话框
    public MediaPlayer successPlayer;              //加入成功音效
    /**
     * Stays null until Glide delivers the drawable in createSuccessDialog, and also stays null if
     * the loaded drawable is not a GifDrawable. The handler checks for null before replaying it.
     */
    public GifDrawable successGif;                 //加入成功GIF图
    public ImageView successImage;                 //加入成功ImageView容器

    public ApiClient3 apiClient;

    /**
     * Created with the activity, so it posts to the main thread's looper, and the delayed replay
     * can touch the GIF and the player directly.
     */
    public Handler handler = new Handler(new Handler.Callback()
    {
        @Override

        public boolean handleMessage(Message msg)
        {

            switch (msg.what)
            {

                // Only showSuccessDialog posts message 1, 600 ms after opening the dialog. The GIF
                // is stopped, limited to one loop and restarted from its first frame, so every
                // success plays it exactly once from the start.
                case 1:

                    if (null != successGif)
                    {

                        if (successGif.isRunning())
                            successGif.stop();

                        successGif.setLoopCount(1);

                        successGif.startFromFirstFrame();
                    }

                    // The sound starts only when it is not already playing, so an overlapping
                    // success does not cut it off and restart it.
                    if (!successPlayer.isPlaying())
                        successPlayer.start();

                    break;
            }

            // Returning false passes the message on to the Handler's own handleMessage, which is
            // not overridden here and does nothing.
            return false;
        }
    });

    @Override

    public void loadParams()
    {

        statusBarTint = true;
        setContentView(R.layout.activity_my_prize);

        titleView15 = findViewById(R.id.mTextView15);
        backButton = findViewById(R.id.mImageView6);
        prizeListView = findViewById(R.id.mListView);
        refreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        emptyView = findViewById(R.id.mEmptyView);
        emptyImage = findViewById(R.id.mImageView8);
        emptyText = findViewById(R.id.mTextView40);
    }

    @Override
    public void initView()
    {

        apiClient = ApiClient3.getInstance();
        // MediaPlayer.create returns an already prepared player, which is why the handler can call
        // start without a prepare step. The player is released in onDestroy.
        successPlayer = MediaPlayer.create(this, R.raw.cash_success);

        titleView15.setText("中奖纪录");

        emptyImage.setImageResource(R.mipmap.image26);
        emptyText.setText("您还没有中奖记录哦!");

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){

            @Override
            public void onRefresh()
            {

                // A swipe re-requests only after setupPrizeList has created the adapter, because
                // onPrizeListResult notifies it.
                if (null != adapter)
                    requestPrizes();
            }
        });
        setupPrizeList();
        backButton.setOnClickListener(this);
    }

    /**
     * 红包兑换回调
     */
    private void onRedPacketResult(PrizeGsonBean.DataBean redeemed, String responseBody, int responseCode) {

        // Marking the item redeemed needs both an HTTP 200 and a body code of "200". Any other
        // body code still shows the server message as a toast. A non-200 HTTP status produces no
        // feedback at all.
        if (responseCode == 200) {

            DefaultGsonBean gsonBean = BaseApplication.getGson().fromJson(responseBody, DefaultGsonBean.class);

            if (gsonBean.getCode().equals("200")) {
                // The captured item moves to state 1, so the next bind draws its button disabled
                // as 已兑换, and tapping the row then opens the wallet if its name is 红包.
                redeemed.setState(1);
                adapter.notifyDataSetChanged();
                showSuccessDialog();
            }
            Toast.makeText(this, gsonBean.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 实体奖品提交地址信息回调
     */
    private void onAddressSubmitResult(PrizeGsonBean.DataBean submitted, String responseBody, int responseCode) {

        if (responseCode == 200) {

            DefaultGsonBean gsonBean = BaseApplication.getGson().fromJson(responseBody, DefaultGsonBean.class);

            // On success, the dialog closes and the item moves to state 2. The rebind shows 兑换中 on
            // an enabled button, so a further tap only opens the tip dialog.
            if (gsonBean.getCode().equals("200")) {
                if (null != addressDialog)
                    addressDialog.dismiss();

                submitted.setState(2);
                adapter.notifyDataSetChanged();
                showTipDialog("静静等待");
            }
            Toast.makeText(this, gsonBean.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 奖品列表回调
     */
    private void onPrizeListResult(String responseBody, int responseCode) {

        // A body code of "200" replaces the whole list rather than appending. "404" shows the
        // empty view but leaves any rows already loaded. Any other code changes nothing.
        if (responseCode == 200) {
            PrizeGsonBean prizeGson = BaseApplication.getGson().fromJson(responseBody, PrizeGsonBean.class);

            if (prizeGson.getCode().equals("200")) {
                prizeList.clear();
                emptyView.setVisibility(View.INVISIBLE);
                prizeList.addAll(prizeGson.getData());
                adapter.notifyDataSetChanged();
            } else if (prizeGson.getCode().equals("404"))
                emptyView.setVisibility(View.VISIBLE);
        }

        // The refresh spinner is stopped on every response, including non-200 HTTP statuses.
        if (refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
    }

    /**
     * 兑换红包
     */
    public final void redeemRedPacket()
    {

        if (null != prize) {
            // The final local both satisfies the lambda and pins the item. If another row is
            // tapped before the response arrives, the original row is still the one updated.
            final PrizeGsonBean.DataBean redeemed = prize;
            apiClient.getCashPrize(redeemed.getId(), (body, code) -> onRedPacketResult(redeemed, body, code));
        }

    }

    /**
     * 提交收货地址
     */
    public final void submitAddressRequest(String name, String phone, String address) {

        // The receiver fields are serialized to JSON with the application's Gson and sent along
        // with the item's id. Nothing is sent if prize is null.
        ReceiverJson receiverJson = new ReceiverJson();
        receiverJson.setName(name);
        receiverJson.setPhone(phone);
        receiverJson.setAddress(address);

        if (null != prize) {
            final PrizeGsonBean.DataBean submitted = prize;
            apiClient.updateReceivePrizeInfo(submitted.getId(), BaseApplication.getGson().toJson(receiverJson),
                    (responseBody, responseCode) -> onAddressSubmitResult(submitted, responseBody, responseCode));
        }
    }

    /**
     * 获取奖品列表
     */
    public final void requestPrizes()
    {
        // The activity is passed with the request, and the reply is handled by onPrizeListResult.
        apiClient.getMyPrize(this, ((responseBody, rspCode) -> onPrizeListResult(responseBody, rspCode)));

    }


    /**
     * 设置奖品列表
     */
    public final void setupPrizeList() {

        // bindView runs for each row that is drawn. Every state branch below sets enabled state,
        // text, background and colour, so a reused row view keeps nothing from its previous item.
        adapter = new ListBaseAdapter<PrizeGsonBean.DataBean>(prizeList, R.layout.layout_prize_item){

            @Override
            public void bindView(ViewHolder viewHolder, PrizeGsonBean.DataBean dataBean) {

                viewHolder.setText2(R.id.mTextView49,dataBean.getPrizeType());
                viewHolder.setText2(R.id.mTextView53,dataBean.getDate()+"");
                viewHolder.setImageUrl(R.id.mImageView13,dataBean.getPic());
                // The remark wins whenever it is non-null, even if it is empty. The prize name is
                // shown only when the remark is null.
                if(dataBean.getRemark()!=null){
                    viewHolder.setText2(R.id.mTextView27,dataBean.getRemark());
                }else {
                    viewHolder.setText2(R.id.mTextView27,dataBean.getPrize());
                }
                viewHolder.setText2(R.id.mTextView30,"有效期至: "+dataBean.getExpiration());

                // 0-未兑换 ，1-已兑换，2-兑换中，其余-已过期
                if (dataBean.getState()==0){

                    viewHolder.setEnabled2(R.id.mTextView45,true);
                    viewHolder.setBackgroundRes(R.id.mTextView45,R.drawable.shape_prize_commit);
                    viewHolder.setTextColor2(R.id.mTextView45,getResources().getColor(R.color.white));
                    viewHolder.setText2(R.id.mTextView45,"去兑换");

                }else if (dataBean.getState()==1){

                    viewHolder.setEnabled2(R.id.mTextView45,false);
                    viewHolder.setText2(R.id.mTextView45,"已兑换");
                    viewHolder.setBackgroundRes(R.id.mTextView45,R.drawable.shape_prize_dis);
                    viewHolder.setTextColor2(R.id.mTextView45,getResources().getColor(R.color.color_ABABAB));


                } else if (dataBean.getState()==2){

                    // State 2 leaves the button enabled, so a tap reaches the click handler below
                    // and opens the tip dialog.
                    viewHolder.setEnabled2(R.id.mTextView45,true);
                    viewHolder.setText2(R.id.mTextView45,"兑换中");
                    viewHolder.setBackgroundRes(R.id.mTextView45,R.drawable.shape_prize_changing);
                    viewHolder.setTextColor2(R.id.mTextView45,getResources().getColor(R.color.white));

                }else {
                    viewHolder.setEnabled2(R.id.mTextView45,false);
                    viewHolder.setText2(R.id.mTextView45,"已过期");
                    viewHolder.setBackgroundRes(R.id.mTextView45,R.drawable.shape_prize_dis);
                    viewHolder.setTextColor2(R.id.mTextView45,getResources().getColor(R.color.color_ABABAB));

                }
                // prize is set before dispatch. In state 0, a name containing 红包 anywhere, such as
                // "5元红包", goes to wallet redemption, and any other name goes to the address
                // dialog. Non-zero states fall to the 知道了 tip.
                viewHolder.setOnClick(R.id.mTextView45, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        prize = dataBean;

                        if (dataBean.getState()==0){

                            if (dataBean.getPrize().contains("红包")) {
                                redeemRedPacket(); //兑换红包
                            } else {
                                showAddressDialog(); //提交地址
                            }

                        }else
                        {
                            showTipDialog("知道了");
                        }
                    }
                });
            }
        };

        prizeListView.setAdapter(adapter);

        prizeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A row tap opens the wallet only when the prize name equals 红包 exactly and the
                // state is 1. A name such as "5元红包" passes the button's contains check but not
                // this one.
                if (prizeList.get(position).getPrize().equals("红包")&&
                    prizeList.get(position).getState()==1){
                    Intent intent =new Intent(MyPrizeActivity.this,PurseActivity.class);
                    startActivity(intent);
                }
            }
        });
        // The first fetch starts only after the adapter is attached, so onPrizeListResult always
        // has an adapter to notify.
        requestPrizes();
    }

    /**
     * 加入我的钱包成功对话框
     */
    public final void createSuccessDialog() {

        // Called lazily by showSuccessDialog. The dialog is not cancelable, so only the close
        // button dismisses it, and the message text colours each occurrence of 我的钱包 in appColor.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.CustomNoTitleDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_prize_success, null);

        successImage = dialogView.findViewById(R.id.mImageView16);
        TextView goWalletButton = dialogView.findViewById(R.id.mTextView55);
        TextView messageView = dialogView.findViewById(R.id.mTextView33);
        TextView closeButton = dialogView.findViewById(R.id.mButton1);

        messageView.setText(TextFormatUtil.colorEveryOccurrence("已成功加入到我的钱包中", getResources().getColor(R.color.appColor), "我的钱包"));

        // The load is asynchronous and bound to the application context rather than to this
        // activity. Until onResourceReady fires, the image stays empty and successGif stays null,
        // which the handler tolerates.
        Glide.with(BaseApplication.getContext()).load(R.drawable.vip_open).into(new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                if (resource instanceof GifDrawable) {
                    successGif = (GifDrawable) resource;
                    successImage.setImageDrawable(resource);
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (null != successDialog)
                    successDialog.dismiss();
            }
        });
        goWalletButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opening the wallet does not dismiss the success dialog, so it is still showing
                // when the user navigates back here.
                Intent intent = new Intent(MyPrizeActivity.this, PurseActivity.class);
                startActivity(intent);
            }
        });
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        successDialog = dialogBuilder.create();
    }

    /**
     * 提交收货地址对话框
     */
    public void showAddressDialog() {

        // The dialog and its fields are built once. Reopening it keeps whatever was typed before,
        // and the phone field is prefilled from the saved "phone" preference only at creation.
        if (null == addressDialog) {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.CustomNoTitleDialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_address_dialog, null);

            EditText nameEdit = dialogView.findViewById(R.id.mEditText2);
            EditText phoneEdit = dialogView.findViewById(R.id.mEditText1);
            EditText addressEdit = dialogView.findViewById(R.id.mEditText3);
            TextView submitButton = dialogView.findViewById(R.id.mTextView23);

            //读取手机号
            phoneEdit.setText(PrefsUtil.getPrefString("phone"));

            //地址输入框
            addressEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // The submit button is enabled only while the address has non-whitespace text.
                    // Name and phone are checked only when submit is clicked.
                    if (s.toString().trim().length() > 0) {
                        submitButton.setEnabled(true);
                    } else {
                        submitButton.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            //提交
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String name = nameEdit.getText().toString();
                    String phone = phoneEdit.getText().toString();
                    String address = addressEdit.getText().toString();

                    // All three fields must be non-empty. Otherwise a toast asks for complete
                    // data, and the dialog stays open so the user can correct the input.
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(address))
                        submitAddressRequest(name, phone, address);
                    else
                        Toast.makeText(MyPrizeActivity.this, "请将数据填充完整", Toast.LENGTH_SHORT).show();
                }
            });

            dialogBuilder.setView(dialogView);
            addressDialog = dialogBuilder.create();
        }

        if (!addressDialog.isShowing())
            addressDialog.show();
    }

    /**
     * 提示对话框
     */
    public void showTipDialog(String content) {

        // Built once and reused, with the text replaced on every call. The dialog is not
        // cancelable, and the empty click handler on the root consumes taps there, so only tapping
        // the text closes it.
        if (null == tipDialog) {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.CustomNoTitleDialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_tip_dialog, null);
            RelativeLayout rootView = dialogView.findViewById(R.id.mRootView);
            tipTextView = dialogView.findViewById(R.id.mTextView19);

            tipTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != tipDialog)
                        tipDialog.dismiss();
                }
            });
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(false);
            tipDialog = dialogBuilder.create();
        }

        tipTextView.setText(content);

        if (!tipDialog.isShowing())
            tipDialog.show();
    }

    /**
     * 加入我的钱包成功提示对话框
     */
    public void showSuccessDialog() {

        if (null == successDialog)
            createSuccessDialog();

        // The delayed replay is posted only when the dialog was not already visible, giving one
        // replay per opening.
        if (!successDialog.isShowing()) {
            successDialog.show();
            handler.sendEmptyMessageDelayed(1, 600);
        }
    }

    @Override
    public void onClick(View view)
    {

        if (view.getId() == R.id.mImageView6)
            onBackPressed();
    }

    @Override
    protected void onDestroy()
    {
        // Pending messages are cleared before the player is released, so a delayed replay cannot
        // reach a released or nulled player.
        handler.removeCallbacksAndMessages(null);

        if (null != successPlayer) {
            successPlayer.release();
            successPlayer = null;
        }
        super.onDestroy();
    }

}
