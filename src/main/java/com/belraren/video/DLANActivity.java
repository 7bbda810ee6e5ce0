/*
 * Lists the DLNA devices that DlnaManager currently holds and lets the user pick one for casting.
 * loadParams sets the layout and binds the views, and initView then uses them, so loadParams must
 * run first. initView reads the current device name from the "DLAN" extra, builds the adapter and
 * fills the list, and the search button repeats the fill. The row whose name matches is
 * highlighted. Tapping a row with a device selects it in DlnaManager and finishes the screen with
 * result code 108, returning that device's name under the same "DLAN" key.
 */
package com.belraren.video;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belraren.view.MyListView;

import app.adapter.ListBaseAdapter;
import app.cast.DeviceUtils;
import app.cast.DlnaManager;
import app.upnp.holder.DeviceHolder;
import app.shell.BaseActivity;
import app.util.LogUtil;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;

public class DLANActivity extends BaseActivity
        implements View.OnClickListener {


    /**
     * Stays -1 until a row is tapped, and is set on every tap, even one that returns early.
     */
    public int selectedIndex = -1;
    /**
     * This is the adapter's backing list, so searchDevices refills it in place instead of
     * replacing it.
     */
    public ArrayList<DeviceHolder> devices = new ArrayList<>();
    public ListBaseAdapter<DeviceHolder> deviceAdapter;

    /**
     * The name of the device passed in, compared with each row's friendly name to choose the
     * highlighted row.
     */
    public String dlanName;

    public String[] loadingDots = {".  ", ".. ", "..."};


    public ImageView backButton;
    public TextView titleView19;
    public MyListView deviceList;
    public TextView searchButton;

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.activity_dlan);

        backButton = findViewById(R.id.back_button);
        titleView19 = findViewById(R.id.title_view19);
        deviceList = findViewById(R.id.device_list);
        searchButton = findViewById(R.id.search_button);
    }

    @Override
    public void initView() {
        dlanName = getIntent().getStringExtra("DLAN");
        // A missing extra becomes "", which no row can match because empty names are never
        // highlighted.
        if (dlanName == null) {
            dlanName = "";
        }
        LogUtil.logInfo("DLANName" + dlanName);
        titleView19.setText("投屏");
        // This must come before searchDevices, which calls notifyDataSetChanged on deviceAdapter.
        setupDeviceList();
        searchDevices(); // 初始搜索
        searchButton.setText("搜索设备");
        bindClickListeners();
    }

    public final void bindClickListeners() {
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    public void searchDevices() {
        Collection<DeviceHolder> dlans = DlnaManager.getInstance().getDevices();
        if (dlans != null) {
            // An empty collection still clears and refreshes the list, so old rows disappear along
            // with the toast. A null collection leaves the old rows as they are.
            if (dlans.size() == 0) {
                ToastUtils.showCenterToast(this, "没有找到设备，请检查手机和设备是否连接同一个wifi");
            }
            LogUtil.logInfo("投屏个数" + dlans.size());
            devices.clear();
            devices.addAll(dlans);
            deviceAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showCenterToast(this, "没有找到设备，请检查手机和设备是否连接同一wifi");
        }
    }

    public final void setupDeviceList() {
        deviceAdapter = new ListBaseAdapter<DeviceHolder>(devices, R.layout.item_device) {
            @Override
            public void bindView(ViewHolder holder, DeviceHolder deviceHolder) {
                // Stays "" for a holder without a device, so that row is never highlighted.
                String deviceName = "";
                if (!DeviceUtils.isNull(deviceHolder.getDevice())) {
                    deviceName = deviceHolder.getDevice().getDetails().getFriendlyName();
                    holder.setText2(R.id.item_device_name, "" + deviceHolder.getDevice().getDetails().getFriendlyName());
                }

                // Matching is by name only. For example, if dlanName is "TV", every row whose
                // friendly name is "TV" gets the icon and the selected background.
                if (!TextUtils.isEmpty(deviceName) && deviceName.equals(dlanName)) {
                    holder.setVisible(R.id.item_status_icon, View.VISIBLE);
                    holder.setBackgroundRes(R.id.item_root_layout, R.drawable.device_background_selected);
                } else {
                    holder.setVisible(R.id.item_status_icon, View.INVISIBLE);
                    holder.setBackgroundRes(R.id.item_root_layout, R.drawable.device_background);
                }
            }
        };
        deviceList.setAdapter(deviceAdapter);
        deviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Every holder is disabled before the tapped one is handled, and the tapped holder
                // is not enabled again here.
                DLANActivity.this.selectedIndex = i;
                for (DeviceHolder bean :
                        devices) {
                    bean.setEnabled(false);
                }
                deviceAdapter.notifyDataSetChanged();
                DeviceHolder d = devices.get(i);
                // A null holder, or one without a device, keeps the screen open with selectedIndex
                // already updated.
                if (DeviceUtils.isNull(d) || DeviceUtils.isNull(d.getDevice())) {
                    return;
                }

                // The device is selected in the manager before the result is set, so the caller
                // sees it as chosen.
                DlnaManager.getInstance().selectDevice(d);
                Intent intent = new Intent();
                String deviceName = "" + d.getDevice().getDetails().getFriendlyName();
                LogUtil.logInfo("想返回的名字:" + deviceName);
                intent.putExtra("DLAN", deviceName);
                // The device name travels under "DLAN", the same key initView reads, so the next
                // visit highlights this device.
                setResult(108, intent);
                finish();
            }
        });
    }

    // Click event handler.
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_button) {
            // Going back sets no result, so the caller gets no device name.
            onBackPressed();

        } else if (id == R.id.search_button) {
            searchDevices();
        }
    }
}
