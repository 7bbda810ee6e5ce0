package com.belraren.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belraren.R;
import com.belraren.main.MainActivity;
import com.belraren.main.user.DywActivity;
import com.belraren.main.user.MyPrizeActivity;
import com.belraren.main.user.PurseActivity;
import com.belraren.s.AreaS;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** A12, A13: the wallet and its records, buying beans (the payment stand-in answers unpaid), prizes and claiming them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class WalletTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AreaA.start();
        AreaA.signIn("13800000001", "123456");
    }

    @Test
    public void theWalletShowsBalanceFrozenAndWithdrawableAmountsAndItsRecords() throws Exception {
        PurseActivity purse = Robolectric.buildActivity(PurseActivity.class, new Intent(app, PurseActivity.class)).setup().get();
        TextView balance = purse.findViewById(R.id.mTextView25);
        AreaA.waitFor(() -> purse.userInfo != null);
        assertEquals("冻结资产 12.50", ((TextView) purse.findViewById(R.id.mFrozenTextView)).getText().toString());
        // the balance is the wallet (what can be drawn: 0, or 5 once the red packet is claimed) and the frozen 12.5
        double wallet = Double.parseDouble(((TextView) purse.findViewById(R.id.mTextView57)).getText().toString().substring(4));
        assertEquals(String.format("%.2f", wallet + 12.5), balance.getText().toString());
        AreaA.waitFor(() -> purse.incomeFragment.recordList.size() == (wallet > 0 ? 3 : 2) && purse.withdrawFragment.dataList.size() == 1);
        assertEquals("申请中", purse.withdrawFragment.dataList.get(0).getStatus());
    }

    @Test
    public void aBeanPackageIsOrderedAndTheUnpaidPaymentIsReported() throws Exception {
        DywActivity beans = Robolectric.buildActivity(DywActivity.class, new Intent(app, DywActivity.class)).setup().get();
        AreaA.waitFor(() -> beans.commodities.size() > 0);
        GridView grid = beans.findViewById(R.id.grid_view);
        grid.performItemClick(null, beans.commodities.size() - 1, 0);
        TextView price = beans.findViewById(R.id.now_price_text);
        assertEquals("￥" + beans.commodities.get(beans.commodities.size() - 1).getMoney(), price.getText().toString());

        beans.findViewById(R.id.header_layout_course_detail).performClick();   // 支付宝
        assertEquals("支付宝", beans.payMethod);
        beans.findViewById(R.id.price_view).performClick();                    // 立即支付
        AreaA.waitFor(() -> "付款失败".equals(AreaA.lastToast()));
    }

    @Test
    public void aFailedBeanPaymentCanBeTriedAgain() throws Exception {
        DywActivity beans = Robolectric.buildActivity(DywActivity.class, new Intent(app, DywActivity.class)).setup().get();
        AreaA.waitFor(() -> beans.commodities.size() > 0);
        AreaS.touch(beans.findViewById(R.id.header_layout_course_detail));   // 支付宝
        AreaS.touch(beans.findViewById(R.id.price_view));   // 立即支付
        AreaA.waitFor(() -> "付款失败".equals(AreaA.lastToast()));
        ShadowToast.reset();
        AreaS.touch(beans.findViewById(R.id.price_view));   // and again
        AreaA.waitFor(() -> "付款失败".equals(AreaA.lastToast()));
    }

    @Test
    public void aRedPacketGoesToTheWalletAndAThingAsksForAnAddress() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());   // the success sound
        MainActivity main = AreaA.openMyTab(app);
        GridView wallet = main.findViewById(R.id.myinfoView);
        wallet.performItemClick(null, 2, 0);   // 我的奖品
        MyPrizeActivity prizes = AreaA.next(MyPrizeActivity.class);
        AreaA.waitFor(() -> prizes.prizeList.size() == 2);

        View redPacket = prizes.adapter.getView(0, null, prizes.prizeListView);
        redPacket.findViewById(R.id.mTextView45).performClick();
        AreaA.waitFor(() -> prizes.prizeList.get(0).getState() == 1);
        assertTrue(prizes.successDialog.isShowing());
        TextView button = prizes.adapter.getView(0, null, prizes.prizeListView).findViewById(R.id.mTextView45);
        assertEquals("已兑换", button.getText().toString());
        wallet.performItemClick(null, 3, 0);   // 我的钱包: the 5 yuan of the red packet can be drawn
        PurseActivity purse = AreaA.next(PurseActivity.class);
        TextView drawable = purse.findViewById(R.id.mTextView57);
        AreaA.waitFor(() -> "可提现 5.00".equals(drawable.getText().toString()));
        assertEquals("17.50", ((TextView) purse.findViewById(R.id.mTextView25)).getText().toString());
        AreaA.waitFor(() -> purse.incomeFragment.recordList.size() == 3);   // and is the newest income record
        assertEquals("5元红包 +5.00", purse.incomeFragment.recordList.get(0).getNote() + " " + purse.incomeFragment.recordList.get(0).getMoney());
        AreaS.shot(purse, null, "a13-wallet.png");

        prizes.adapter.getView(1, null, prizes.prizeListView).findViewById(R.id.mTextView45).performClick();
        AlertDialog address = prizes.addressDialog;
        assertEquals("13800000001", ((EditText) address.findViewById(R.id.mEditText1)).getText().toString());
        ((EditText) address.findViewById(R.id.mEditText2)).setText("张三");
        ((EditText) address.findViewById(R.id.mEditText3)).setText("北京市海淀区");
        address.findViewById(R.id.mTextView23).performClick();
        AreaA.waitFor(() -> prizes.prizeList.get(1).getState() == 2);
        assertEquals("静静等待", prizes.tipTextView.getText().toString());
        assertTrue(!address.isShowing() && ShadowDialog.getLatestDialog() == prizes.tipDialog);
    }
}
