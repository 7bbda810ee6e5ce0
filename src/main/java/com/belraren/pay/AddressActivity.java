/*
 * Shows the user's saved delivery addresses and lets them pick, edit, add or delete one.
 * loadParams binds the views; initView then builds the list and fetches the addresses from
 * ApiClient2 into the list behind the adapter. Tapping a row, or receiving a new intent, sends an
 * update. On success, updateLocalAddress rewrites selectedAddress, moves the default mark to it
 * and pushes the name, phone and address to EnsureActivity. Deletes go through a confirm dialog;
 * on success they remove the row and tell EnsureActivity when the default address or the last
 * address is gone.
 */
package com.belraren.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.AddressGsonBean;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.UpdateAddressJson;
import com.belraren.bean.json.DelAddressJson;
import com.mobile.auth.R;

import app.adapter.ListBaseAdapter;
import app.api.ApiClient2;
import app.shell.BaseActivity;
import app.share.DialogUtils;
import app.util.PrefsUtil;
import app.util.TextFormatUtil;

import java.util.ArrayList;

public class AddressActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleView;
    private RelativeLayout addButton;
    private ListView addressList;
    /**
     * The row that the next successful update is applied to. It is set by a tap or by
     * startEditActivity and must be non-null before updateLocalAddress runs.
     */
    private AddressGsonBean.DataBean selectedAddress;
    private ApiClient2 addressRepository;
    private ListBaseAdapter<AddressGsonBean.DataBean> adapter;
    private ArrayList<AddressGsonBean.DataBean> addresses;
    /**
     * The row currently marked default ("是"). While loading, the last such row in the server list
     * wins; updateLocalAddress later moves it.
     */
    private AddressGsonBean.DataBean defaultAddress;

    @Override
    public void initView() {
        // Relies on loadParams having already found titleView and addressList.
        addressRepository = ApiClient2.getInstance();
        titleView.setText("地址管理");
        setupList();
    }

    @Override
    public void initExtra() {
        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        super.initExtra();
    }

    @Override
    public void loadParams() {
        statusBarTint = true;
        setContentView(2131558431);
        backButton = findViewById(2131362745);
        titleView = findViewById(2131364539);
        addButton = findViewById(R.id.add);
        addressList = findViewById(2131363181);
    }

    public final void setupList() {
        addresses = new ArrayList<>();
        // The adapter is built over addresses, and every later change to that list here is
        // followed by notifyDataSetChanged.
        adapter = new AddressAdapter(this, addresses, 2131558928);
        addressList.setAdapter(adapter);
        addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap both selects the row and makes it the default through the update call. The
                // screen finishes at once, so the callback applies the result while this activity
                // is closing.
                selectedAddress = addresses.get(position);
                // 选择默认地址
                UpdateAddressJson updateAddressJson = new UpdateAddressJson();
                updateAddressJson.setSign(PrefsUtil.getPrefString("sign"));
                updateAddressJson.setUid(PrefsUtil.getPrefString("uid"));
                updateAddressJson.setName(addresses.get(position).getSH_PERSON());
                updateAddressJson.setAddress(addresses.get(position).getSH_ADDR());
                updateAddressJson.setId(addresses.get(position).getID());
                updateAddressJson.setPhone(addresses.get(position).getMOBPHONE());
                updateAddress(updateAddressJson);
                finish();
            }
        });
        addressList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                           long id) {
                // The delete runs only if the dialog's confirm button is pressed. The row is
                // looked up by position at that moment.
                DialogUtils.showConfirmDialog(AddressActivity.this, "您要删除该地址吗?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteAddress(addresses.get(position));
                    }
                });
                // Returning true consumes the long press, so the tap handler does not also run for
                // it.
                return true;
            }
        });
        // Loads once: onAddressesLoaded appends to addresses without clearing it, so a second call
        // would duplicate the rows.
        loadAddresses();
    }

    /**
     * Static entry that EditClickListener uses to reach startEditActivity from the adapter.
     */
    public static void openEdit(AddressActivity addressActivity, AddressGsonBean.DataBean dataBean) {
        addressActivity.startEditActivity(dataBean);
    }

    /**
     * 弹出编辑修改界面
     */
    public final void startEditActivity(AddressGsonBean.DataBean dataBean) {
        // Recording the row here lets a later update, such as one arriving through onNewIntent, be
        // applied to it.
        selectedAddress = dataBean;
        Intent intent = new Intent(AddressActivity.this, AddAddrActivity.class);
        intent.putExtra("title", "编辑地址");
        intent.putExtra("name", dataBean.getSH_PERSON());
        intent.putExtra("phone", dataBean.getMOBPHONE());
        // SH_ADDR is split with TextFormatUtil.substringByPipe into the address part (true) and
        // the detail part (false). The id is sent as a String.
        intent.putExtra("address", TextFormatUtil.substringByPipe(dataBean.getSH_ADDR(), true));
        intent.putExtra("detail", TextFormatUtil.substringByPipe(dataBean.getSH_ADDR(), false));
        intent.putExtra("Id", String.valueOf(dataBean.getID()));
        startActivity(intent);
    }

    public void deleteAddress(AddressGsonBean.DataBean dataBean) {
        DelAddressJson delAddressJson = new DelAddressJson();
        delAddressJson.setId(dataBean.getID());
        delAddressJson.setUid(PrefsUtil.getPrefString("uid"));
        delAddressJson.setSign(PrefsUtil.getPrefString("sign"));
        String json = BaseApplication.getGson().toJson(delAddressJson);
        addressRepository.deleteAddress(json, (response, code) ->
                onDeleteResult(dataBean, response, code)
        );
    }

    private void onDeleteResult(AddressGsonBean.DataBean dataBean, String response, int code) {
        if (code == 200) {
            DefaultGsonBean gsonBean = BaseApplication.getGson().fromJson(response, DefaultGsonBean.class);
            // Removal needs both status 200 and a body code of "200". The server message is shown
            // as a toast for any 200 reply, even one reporting a failure.
            if (gsonBean.getCode().equals("200")) {
                addresses.remove(dataBean);
                adapter.notifyDataSetChanged();
                // Deleting the default tells EnsureActivity to show the no-address state. Emptying
                // the list flags a pending address dialog there and closes this screen.
                if (dataBean.getIS_DEFAULT().equals("是")) {
                    EnsureActivity.Companion.getInstance().showAddressEmpty();
                }
                if (addresses.size() == 0) {
                    EnsureActivity.Companion.getInstance().setPendingAddressDialog(true);
                    finish();
                }
            }
            Toast.makeText(AddressActivity.this, "" + gsonBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public final void loadAddresses() {
        addressRepository.getMyAddress(PrefsUtil.getPrefString("uid"), PrefsUtil.getPrefString("sign"), (response, code) ->
                onAddressesLoaded(response, code)
        );
    }

    private void onAddressesLoaded(String response, int code) {
        if (code == 200) {
            AddressGsonBean addressGsonBean = BaseApplication.getGson().fromJson(response, AddressGsonBean.class);
            if (addressGsonBean.getCode().equals("200")) {
                // Appends every returned row. For example, rows [A(否), B(是), C(是)] show all three
                // and leave C as defaultAddress.
                for (int i = 0; i < addressGsonBean.getData().size(); i++) {
                    addresses.add(addressGsonBean.getData().get(i));
                    if (addressGsonBean.getData().get(i).getIS_DEFAULT().equals("是")) {
                        defaultAddress = addressGsonBean.getData().get(i);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void updateAddress(UpdateAddressJson params) {
        String json = BaseApplication.getGson().toJson(params);
        addressRepository.updateAddress(json, (response, code) ->
                onUpdateResult(params, response, code)
        );
    }

    private void onUpdateResult(UpdateAddressJson params, String response, int code) {
        if (code == 200) {
            DefaultGsonBean gsonBean = BaseApplication.getGson().fromJson(response, DefaultGsonBean.class);
            if (gsonBean.getCode().equals("200")) {
                // Only a reply with status 200 and body code "200" changes local state. It uses
                // the values that were sent, not any returned by the server.
                updateLocalAddress(params.getName(), params.getPhone(), params.getAddress());
            }
        }
    }

    /**
     * The old default is cleared before the new one is set, so re-selecting the current default
     * leaves it marked. defaultAddress is then moved to selectedAddress.
     */
    public void updateLocalAddress(String name, String phone, String address) {
        selectedAddress.setSH_PERSON(name);
        selectedAddress.setMOBPHONE(phone);
        selectedAddress.setSH_ADDR(address);
        if (defaultAddress != null) {
            defaultAddress.setIS_DEFAULT("否");
        }
        selectedAddress.setIS_DEFAULT("是");
        defaultAddress = selectedAddress;
        adapter.notifyDataSetChanged();
        // 通知EnsureActivity刷新UI
        EnsureActivity.Companion.getInstance().setAddressInfo(name, phone, address);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The other handled id is the one bound to backButton in loadParams.
        if (id == R.id.add) {
            Intent intent = new Intent(this, AddAddrActivity.class);
            intent.putExtra("title", "添加地址");
            startActivity(intent);
        } else if (id == 2131362745) {
            onBackPressed();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The new intent must carry an UpdateAddressJson under "bean". It is posted as an update
        // and, on success, is applied to whichever row selectedAddress holds.
        updateAddress((UpdateAddressJson) intent.getSerializableExtra("bean"));
        super.onNewIntent(intent);
    }
}
