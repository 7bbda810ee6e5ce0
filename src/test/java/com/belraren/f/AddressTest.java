package com.belraren.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.belraren.R;
import com.belraren.bean.gsonbean.AddressGsonBean;
import com.belraren.pay.AddAddrActivity;
import com.belraren.pay.AddressActivity;
import com.belraren.pay.EnsureActivity;

import app.share.PayLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** F4: from the order confirmation a shipping address is added (region picker), edited and deleted; a wrong phone is not sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressTest {
    private static final String MINE = "https://service.example/Address/MyAddress?uid=10001&sign=";

    @Test
    public void anAddressIsAddedEditedAndDeleted() throws Exception {
        AreaF.start();
        Activity book = Robolectric.buildActivity(Activity.class).setup().get();
        PayLauncher.startEnsure(book, "201");
        EnsureActivity ensure = Robolectric.buildActivity(EnsureActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();
        AreaF.waitFor(() -> ensure.binding.chapterList.getCount() == 1);
        ensure.binding.listLayout.performClick();
        Intent list = shadowOf(ensure).getNextStartedActivity();

        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class, list).setup().get();
        addresses.findViewById(R.id.add).performClick();
        AddAddrActivity form = Robolectric.buildActivity(AddAddrActivity.class, shadowOf(addresses).getNextStartedActivity()).setup().get();
        form.binding.ET1.setText("李四");
        form.binding.ET2.setText("13900000002");
        form.binding.textView2.performClick();
        form.binding.LVProvince.performItemClick(null, 0, 0);
        form.binding.LVCity.performItemClick(null, 0, 0);
        form.binding.LVRegion.performItemClick(null, 2, 2);
        assertEquals("北京市|北京市|朝阳区", form.binding.textView4.getText().toString());
        form.binding.ET3.setText("望京路9号");
        form.binding.RL1.performClick();
        AreaF.waitFor(() -> AreaF.call(MINE, null).toString().contains("北京市|北京市|朝阳区|望京路9号"));

        ActivityController<AddressActivity> again = Robolectric.buildActivity(AddressActivity.class, list).setup();
        ListView rows = again.get().findViewById(R.id.list_view);
        AreaF.waitFor(() -> row(rows, "李四") >= 0);
        rows.getAdapter().getView(row(rows, "李四"), null, rows).findViewById(R.id.count_text).performClick();
        AddAddrActivity edit = Robolectric.buildActivity(AddAddrActivity.class, shadowOf(again.get()).getNextStartedActivity()).setup().get();
        assertEquals("13900000002", edit.binding.ET2.getText().toString());
        edit.binding.ET1.setText("李小四");
        edit.binding.RL1.performClick();
        again.newIntent(shadowOf(edit).getNextStartedActivity());
        AreaF.waitFor(() -> "李小四".equals(ensure.binding.summaryText.getText().toString()));
        assertTrue(AreaF.call(MINE, null).toString().contains("李小四"));

        rows.getAdapter().getView(row(rows, "李小四"), null, rows).findViewById(R.id.clear_all_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AreaF.waitFor(() -> row(rows, "李小四") < 0);
        assertFalse(AreaF.call(MINE, null).toString().contains("李小四"));

        // picking a row makes it the default address of later orders
        rows.performItemClick(null, row(rows, "张三"), 0);
        AreaF.waitFor(() -> AreaF.call(MINE, null).toString().contains("学院路1号\",\"IS_DEFAULT\":\"是\""));
        assertTrue(again.get().isFinishing());
    }

    @Test
    public void anAddressWithoutAnElevenDigitPhoneIsNotSent() throws Exception {
        Application app = AreaF.start();
        AddAddrActivity form = Robolectric.buildActivity(AddAddrActivity.class,
                new Intent(app, AddAddrActivity.class).putExtra("title", "添加地址")).setup().get();
        form.binding.ET1.setText("王五");
        form.binding.ET2.setText("1390000");
        form.binding.textView4.setText("北京市|北京市|朝阳区");
        form.binding.ET3.setText("望京路10号");
        form.binding.RL1.performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        AreaF.settle(300);
        assertFalse(AreaF.call(MINE, null).toString().contains("王五"));
    }

    private static int row(ListView rows, String name) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (name.equals(((AddressGsonBean.DataBean) rows.getAdapter().getItem(i)).getSH_PERSON())) return i;
        }
        return -1;
    }
}
