/*
 * Prize record screen that lists the user's prizes with pull-to-refresh and, from an item, can
 * claim a prize, collect a delivery address, or show tip and success dialogs. initLayout binds the
 * views. initView prepares the sound, the empty-state texts, the refresh listener and the list,
 * and getList fills prizeList through PrizeLoader. selectedPrize is the shared state: claimPrize
 * and submitAddress act on it and do nothing while it is null. The three dialogs are built on
 * first use and reused.
 */
package com.belraren.user;

import android.support.v7.app.AlertDialog;

import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.PrizeGsonBean;
import com.belraren.bean.json.ReceiverJson;

import app.common.user.AddressSubmitter;
import app.common.user.AddressTextWatcher;
import app.common.user.ClaimPrizeRequest;
import app.common.user.PrizeAdapter;
import app.common.user.PrizeItemClickListener;
import app.common.user.PrizeLoader;
import app.common.user.RefreshListener;
import app.common.user.SubmitAddressClickListener;
import app.common.user.SuccessConfirmListener;
import app.common.user.SuccessImageTarget;
import app.common.user.TipCancelListener;
import app.common.user.TipLayoutClickListener;
import app.common.user.GiftRecordHandlerCallback;
import app.common.user.WalletClickListener;
import app.common.util.PrefUtil;
import app.common.util.StringUtils;
import app.common.adapter.BaseListAdapter;
import app.common.base.BaseActivity;
import app.common.helper.GiftHelper;

import java.util.ArrayList;

public class GiftRecordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created during construction on the main thread; showSuccessDialog posts message 1 to it.
     */
    public Handler handler = new Handler(new GiftRecordHandlerCallback(this));
    public GiftHelper helper;
    public AlertDialog addressDialog;
    public BaseListAdapter<PrizeGsonBean.DataBean> prizeAdapter;
    public ArrayList<PrizeGsonBean.DataBean> prizeList = new ArrayList<>();
    /**
     * The prize whose id claimPrize and submitAddress send; while it is null neither sends
     * anything.
     */
    public PrizeGsonBean.DataBean selectedPrize;
    public GifDrawable gifDrawable;
    public AlertDialog tipDialog;
    public TextView cancel;
    public AlertDialog successDialog;
    public ImageView successImage;
    public SwipeRefreshLayout srl;
    public ImageView imgBack;
    public RelativeLayout re_zero;
    public TextView tv_title;
    public ImageView imgZero;
    public TextView tv_zero;
    public ListView lv;
    /**
     * Created in initView and released in onDestroy. MediaPlayer.create returns null if the sound
     * cannot be prepared, and the null check in onDestroy covers that case.
     */
    public MediaPlayer soundPlayer;

    @Override
    public void initView() {
        helper = new GiftHelper();
        soundPlayer = MediaPlayer.create(this, R.raw.prize);
        tv_title.setText("中奖记录");
        imgZero.setImageResource(R.mipmap.zero_giftrecord);
        tv_zero.setText("您还没有中奖记录哦!");
        srl.setOnRefreshListener(new RefreshListener(this));
        // initList also starts the first load through getList.
        initList();
        imgBack.setOnClickListener(this);
    }

    @Override
    public void initLayout() {
        immersive = true;
        setContentView(R.layout.activity_giftrecord);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Releasing frees the player's native resources, and nulling the field keeps the released
        // player from being used again.
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }
    public final void claimPrize() {
        if (selectedPrize != null) new ClaimPrizeRequest(this).send(selectedPrize.getId());
    }


    public final void  createSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_prize_success, (ViewGroup) null);
        successImage = view.findViewById(R.id.img_new);
        TextView next = view.findViewById(R.id.right);
        TextView dialogText = view.findViewById(R.id.dialog_text);
        TextView moneyButton = view.findViewById(R.id.gotomoney);
        String string = "已成功加入到我的钱包中";
        // The phrase "我的钱包" inside the message is drawn in colorPrimaryDark.
        dialogText.setText(StringUtils.highlight(string, getResources().getColor(R.color.colorPrimaryDark), new String[]{"我的钱包"}));
        // The animated image loads asynchronously into SuccessImageTarget, which is given this
        // activity.
        Glide.with(BaseApplication.getContext()).load(R.drawable.prize_event).into(new SuccessImageTarget(this));
        moneyButton.setOnClickListener(new WalletClickListener(this));
        next.setOnClickListener(new SuccessConfirmListener(this));
        builder.setView(view);
        // Not cancelable, so the back key and touches outside leave it open.
        builder.setCancelable(false);
        successDialog = builder.create();
    }

    public void showSuccessDialog() {
        if (successDialog == null) createSuccessDialog();
        // The delayed message is posted only when the dialog actually opens, so a call while it is
        // showing queues nothing extra. The callback gets message 1 about 600 ms later.
        if (!successDialog.isShowing()) {
            successDialog.show();
            handler.sendEmptyMessageDelayed(1, 600L);
        }
    }

    public void showTipDialog(final String dialogText) {
        // Built once; later calls only change the message text, which the cancel view holds.
        if (tipDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_tip, (ViewGroup) null);
            RelativeLayout dialogLayout = view.findViewById(R.id.dialog_layout);
            cancel = view.findViewById(R.id.cancel);
            cancel.setOnClickListener(new TipCancelListener(this));
            dialogLayout.setOnClickListener(new TipLayoutClickListener(this));
            builder.setView(view);
            builder.setCancelable(false);
            tipDialog = builder.create();
        }
        // cancel is assigned only inside the block above, so this line relies on the dialog having
        // been built on the first call.
        cancel.setText(dialogText);
        if (!tipDialog.isShowing()) tipDialog.show();
    }

    public final void initList() {
        // The adapter works over prizeList itself, so entries placed in that list are what the
        // ListView shows.
        prizeAdapter = new PrizeAdapter(this, prizeList, R.layout.adapter_gift);
        lv.setAdapter(prizeAdapter);
        lv.setOnItemClickListener(new PrizeItemClickListener(this));
        getList();
    }

    public final void getList() {
        new PrizeLoader(this).load(this);
    }

    public void showAddressDialog() {
        if (addressDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_address, (ViewGroup) null);
            EditText editName = view.findViewById(R.id.edit_name);
            EditText editPhone = view.findViewById(R.id.edit_phone);
            EditText editAddress = view.findViewById(R.id.edit_address);
            TextView submit = view.findViewById(R.id.submit);
            // The phone field starts with the stored phone number; since the dialog is reused,
            // this prefill happens only on the first opening.
            editPhone.setText(PrefUtil.getString("phone"));
            // AddressTextWatcher gets the submit button and follows changes in the address field.
            editAddress.addTextChangedListener(new AddressTextWatcher(this, submit));
            submit.setOnClickListener(new SubmitAddressClickListener(this, editName, editPhone, editAddress));
            builder.setView(view);
            // Unlike the other two dialogs, cancelable stays at its default here, so back and
            // outside taps can close it.
            addressDialog = builder.create();
        }
        if (!addressDialog.isShowing()) addressDialog.show();
    }

    public final void submitAddress(String name, String phone, String address) {
        ReceiverJson json = new ReceiverJson();
        json.setName(name);
        json.setPhone(phone);
        json.setAddress(address);
        // The address is serialised to JSON with the shared Gson and sent with the selected
        // prize's id; without a selection the JSON is built but nothing is sent.
        if (selectedPrize != null)
            new AddressSubmitter(this).submit(selectedPrize.getId(), BaseApplication.getGson().toJson(json));
    }
}
