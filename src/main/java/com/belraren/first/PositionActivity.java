/*
 * Lets the user pick a region from a list grouped by first letter and stores the choice.
 * loadParams creates the binding that initView and initExtra read, so it has to run first. Each
 * list row shows one letter and a grid of that letter's regions. Tapping a region, or the footer
 * holding the stored region, writes it to the "position" preference, passes it to MainActivity's
 * tip and closes the screen. mSelectCity, taken from the "select" extra, decides which grid cell
 * shows the check icon.
 */
package com.belraren.first;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.adapter.ListBaseAdapter;
import app.shell.BaseActivity;
import app.ui.binding.ListPanelBinding3;
import app.util.PrefsUtil;

import com.belraren.R;
import com.belraren.bean.PositionBean;
import com.belraren.main.MainActivity;

import java.util.ArrayList;

public final class PositionActivity extends BaseActivity implements View.OnClickListener {
    public final String TAG = "";
    public ListPanelBinding3 binding;
    public final ArrayList<PositionBean> positions = new ArrayList<>();
    public ListBaseAdapter<PositionBean> cityAdapter;
    public ListBaseAdapter<String> regionAdapter;
    public String mSelectCity = "";

    @Override
    public void initView() {
        binding.actionsBar.titleView.setText("选择城市");
        mSelectCity = getIntent().getStringExtra("select");
        // A missing "select" extra gives null, which is replaced so the field is never null.
        if (mSelectCity==null){
            mSelectCity="";
        }
        String position = PrefsUtil.getPrefString("position");
        // TextUtils.isEmpty covers both a missing and an empty preference, so the footer falls
        // back to 广东 in either case.
        if (TextUtils.isEmpty(position)){
            position = "广东";
        }
        binding.footerText.setText(position);
    }

    @Override
    public void initExtra() {
        binding.actionsBar.imageView.setOnClickListener(this);
        binding.containerLayout.setOnClickListener(this);
        // Clearing first keeps the list from doubling if initExtra runs again on the same
        // instance.
        positions.clear();
        // Fifteen letter groups, 35 regions in all; the order inside each array is the order its
        // grid shows.
        positions.add(new PositionBean("A", new String[]{"安徽", "澳门"}));
        positions.add(new PositionBean("B", new String[]{"北京"}));
        positions.add(new PositionBean("C", new String[]{"重庆"}));
        positions.add(new PositionBean("F", new String[]{"福建"}));
        positions.add(new PositionBean("G", new String[]{"甘肃", "广东", "广西", "贵州"}));
        positions.add(new PositionBean("H", new String[]{"河北", "黑龙江", "河南", "湖北", "湖南", "海南", "海外"}));
        positions.add(new PositionBean("J", new String[]{"吉林", "江苏", "江西"}));
        positions.add(new PositionBean("L", new String[]{"辽宁"}));
        positions.add(new PositionBean("N", new String[]{"内蒙古", "宁夏"}));
        positions.add(new PositionBean("Q", new String[]{"青海"}));
        positions.add(new PositionBean("S", new String[]{"上海", "山西", "陕西", "山东", "四川"}));
        positions.add(new PositionBean("T", new String[]{"天津", "台湾"}));
        positions.add(new PositionBean("X", new String[]{"新疆", "西藏", "香港"}));
        positions.add(new PositionBean("Y", new String[]{"云南"}));
        positions.add(new PositionBean("Z", new String[]{"浙江"}));
        // Binds one letter row. The letter goes to position_code, and a new RegionAdapter over
        // that letter's regions is attached to the row's grid, replacing the regionAdapter field
        // each time a row is bound.
        cityAdapter = new ListBaseAdapter<PositionBean>(positions, R.layout.item_position) {
            @Override
            public void bindView(ViewHolder holder, PositionBean obj) {
                holder.setText(R.id.position_code, obj.getTitle());
                ArrayList<String> regions = new ArrayList<>();
                // The array is copied because RegionAdapter takes an ArrayList; the copy keeps
                // array order, so a grid position equals the array index.
                for (int i = 0, len = obj.getContent().length; i < len; i++) {
                    regions.add(obj.getContent()[i]);
                }
                regionAdapter = new RegionAdapter(regions, PositionActivity.this);
                holder.setAdapter(R.id.position_gridView, regionAdapter);
                holder.setOnItemClick(R.id.position_gridView, (parent, view, position, id) -> {
                    // The grid position indexes straight into the same array, e.g. tapping the
                    // second cell of the G row gives index 1, which is 广东.
                    mSelectCity = obj.getContent()[position];
                    if (regionAdapter != null) {
                        regionAdapter.notifyDataSetChanged();
                    }
                    // The region is saved and pushed to MainActivity before finish, so
                    // MainActivity.getInstance() must return a live instance here.
                    PrefsUtil.putPrefString("position", obj.getContent()[position]);
                    MainActivity.getInstance().setMainTip(obj.getContent()[position]);
                    finish();
                });
            }
        };
        binding.listView.setAdapter(cityAdapter);
    }

    @Override
    public void loadParams() {
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar
        // color.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.blackActionBar));
        }
        binding = ListPanelBinding3.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.image_view) {
            finish();
        } else if (id==R.id.container_layout) {
            // Follows the same save, notify and finish steps as a grid tap, but only when the
            // footer text is not empty.
            if (TextUtils.isEmpty(binding.footerText.getText().toString())){
                Toast.makeText(this, "您还没有选择地区", Toast.LENGTH_SHORT).show();
            }else {
                PrefsUtil.putPrefString("position", binding.footerText.getText().toString());
                MainActivity.getInstance().setMainTip(binding.footerText.getText().toString());
                finish();
            }
        }
    }

    /**
     * Grid adapter for one letter's regions. Only the cell whose text equals mSelectCity shows the
     * check icon. INVISIBLE rather than GONE keeps the icon's space, so every cell keeps the same
     * layout.
     */
    public final class RegionAdapter extends ListBaseAdapter<String> {

        public RegionAdapter(ArrayList<String> datas, PositionActivity context) {
            super(datas, R.layout.item_position_list);
        }

        @Override
        public void bindView(ViewHolder holder, String obj) {
            holder.setText(R.id.click_text, obj);
            if (obj.equals(mSelectCity)) {
                holder.setVisible(R.id.select_icon, View.VISIBLE);
            } else {
                holder.setVisible(R.id.select_icon, View.INVISIBLE);
            }
        }
    }
}
