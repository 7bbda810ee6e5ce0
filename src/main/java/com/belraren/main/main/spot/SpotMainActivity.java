/*
 * Shows spots for a chosen category as one Spot2Fragment page per province, filtered by one of
 * three types picked with tabs. Picking a category or a tab calls loadSpotProvince. Its response
 * fills provinceList and the category bar, then updateFragments resizes the pages and hands each
 * one its province, location, district, category and type. A location fix stores location and
 * address and reapplies the same filters. Pages report back through spotListener, which opens the
 * hint, navigation, appointment-code or subscribe dialog; each dialog is built on first use and
 * then reused, and the code dialog's QR image can be saved as a PNG card.
 */
package com.belraren.main.main.spot;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.CategoryGsonBean;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.ProvinceGsonBean;
import com.belraren.bean.gsonbean.RegisterCategoryGson;
import com.belraren.bean.json.SubRoomJson;

import app.shell.BaseActivity;
import app.category.CategoryPicker;
import app.ui.binding.SpotMainBinding;
import app.api.LiveApi;
import app.share.BitmapUtil;
import app.share.LocationHelper;
import map.navigation.FragmentTabAdapter;
import map.navigation.NavigationListener;
import map.navigation.NavigationPopup;
import app.ui.banner.QrCodeGenerator;
import app.util.BitmapSaver;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.TimeUtil;

import java.io.File;
import java.util.ArrayList;

public final class SpotMainActivity extends BaseActivity {
    /**
     * Pager adapter over the fragments list; updateFragments notifies it after resizing that list,
     * so it must exist before any province response arrives.
     */
    public FragmentTabAdapter tabAdapter;
    // Appointment card image, built once from its layout
    public Bitmap spotBitmap;
    /**
     * Set in loadParams; initView, initListeners and every click handler read its views, so it has
     * to be inflated before any of them run.
     */
    public SpotMainBinding binding;
    /**
     * Created in initView; spotListener checks it for null before showing a destination.
     */
    public NavigationPopup navigationPopup;
    /**
     * Delivers each fix to onLocationResult; spotListener's onRefresh asks it to recheck
     * permission.
     */
    public LocationHelper locationHelper;
    /**
     * Last fix from onLocationResult; while null, updateFragments sends an empty location and
     * district to every page.
     */
    public Location location;
    public Address address;
    public CategoryPicker categoryPicker;
    /**
     * Category sent with province requests and to each page; seeded from the "leibie" preference
     * and replaced by the picked bean's type.
     */
    public String category;
    public LiveApi liveApi;
    public AlertDialog hintDialog;
    public AlertDialog subscribeDialog;
    public EditText addressText;
    /**
     * Room id from the last showSubscribeDialog call whose arguments were all non-empty; sent on
     * submit and passed to each page after a successful subscription.
     */
    public String roomId;
    public AlertDialog codeDialog;
    /**
     * Created when the code dialog is first built and drawn again into the saved card image.
     */
    public Bitmap qrCodeBitmap;
    // Index into typeStatuses for the selected tab
    public int typeIndex;
    /**
     * Replaced in initView from the "leibieShort" preference and on each category pick; printed on
     * the saved card.
     */
    public String categoryShorthand = "";
    /**
     * Type names sent to the server; typeIndex 0, 1 and 2 select Skill, TrainingRoom and Written.
     */
    public final String[] typeStatuses = {"Skill", "TrainingRoom", "Written"};
    /**
     * Last province list from a "200" response; kept so a later location fix can refresh the pages
     * without a new request.
     */
    public final ArrayList<String> provinceList = new ArrayList<>();
    /**
     * One page per province, in the same order; every element added here is a Spot2Fragment, which
     * the casts elsewhere rely on.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Given to every page by updateFragments; routes page events to this activity's dialogs, popup
     * and location helper.
     */
    public final NavigationListener spotListener = new NavigationListener() {
        @Override
        public void onDismiss() {
            // showHintDialog does not read its argument, so the empty string changes nothing.
            SpotMainActivity.this.showHintDialog("");
        }

        @Override
        public void onDestinationSet(double latitude, double longitude, String destinationAddress) {
            if (SpotMainActivity.this.navigationPopup != null) {
                SpotMainActivity.this.navigationPopup.show(latitude, longitude, destinationAddress);
            }
        }

        @Override
        public void onSearchText(String name) {
            // The name is used only if the code dialog has not been built yet; an existing dialog
            // is shown unchanged.
            SpotMainActivity.this.showCodeDialog(name);
        }

        @Override
        public void onRouteSelected(String id, String time, String address) {
            // showSubscribeDialog ignores the call if any of the three values is empty.
            SpotMainActivity.this.showSubscribeDialog(id, time, address);
        }

        @Override
        public void onRefresh() {
            if (SpotMainActivity.this.locationHelper != null) {
                SpotMainActivity.this.locationHelper.recheckPermission();
            }
        }
    };

    /**
     * Highlights the middle tab and reloads provinces for TrainingRoom, index 1; the other two tab
     * handlers follow the same pattern with their own index.
     */
    public static final void onTrainingRoomTabClick(SpotMainActivity activity, View view) {
        // The clicked tab gets drawable 2131231182 and the other two get 2131231190.
        activity.binding.skillTab.setBackground(activity.getResources().getDrawable(2131231190));
        activity.binding.trainingRoomTab.setBackground(activity.getResources().getDrawable(2131231182));
        activity.binding.writtenTab.setBackground(activity.getResources().getDrawable(2131231190));
        activity.switchType(1);
    }

    public static final void onWrittenTabClick(SpotMainActivity activity, View view) {
        activity.binding.skillTab.setBackground(activity.getResources().getDrawable(2131231190));
        activity.binding.trainingRoomTab.setBackground(activity.getResources().getDrawable(2131231190));
        activity.binding.writtenTab.setBackground(activity.getResources().getDrawable(2131231182));
        activity.switchType(2);
    }

    public static final void onBackClick(SpotMainActivity activity, View view) {
        activity.onBackPressed();
    }

    public static final void onSearchClick(SpotMainActivity activity, View view) {
        CategoryPicker picker = activity.categoryPicker;
        if (picker != null) {
            // Opens the picker preselected with the trimmed search text; before initView creates
            // the picker this does nothing.
            picker.showWithSelection(activity.binding.searchInput.getText().toString().trim());
        }
    }

    public static final void onSkillTabClick(SpotMainActivity activity, View view) {
        activity.binding.skillTab.setBackground(activity.getResources().getDrawable(2131231182));
        activity.binding.trainingRoomTab.setBackground(activity.getResources().getDrawable(2131231190));
        activity.binding.writtenTab.setBackground(activity.getResources().getDrawable(2131231190));
        activity.switchType(0);
    }

    public static final void onSpotProvinceResponse(SpotMainActivity activity, String response, int status) {
        // Only status 200 is parsed; any other status leaves the list, pages and empty view as
        // they were.
        if (status == 200) {
            ProvinceGsonBean bean = BaseApplication.getGson().fromJson(response, ProvinceGsonBean.class);
            if ("200".equals(bean.getCode())) {
                activity.provinceList.clear();
                activity.provinceList.addAll(bean.getData());
                activity.binding.categoryBar.setList(activity.provinceList);
                // Resizes the pages to the new province count, returns to page 0 and sends each
                // page its filters.
                activity.updateFragments(activity.provinceList);
                activity.binding.emptyLayout.getRoot().setVisibility(View.INVISIBLE);
            } else if ("404".equals(bean.getCode())) {
                activity.binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    public static final void onCategoryScroll(SpotMainActivity activity, int position) {
        // Moves the pager; its page listener then selects the same item on the bar.
        activity.binding.viewPager.setCurrentItem(position);
    }

    public static final void onLocationResult(SpotMainActivity activity, Location location, Address address) {
        activity.location = location;
        activity.address = address;
        // address must be non-null here. A fixed character is removed from the admin area and
        // another from the locality, and the two are joined without a separator; a null part adds
        // an empty string.
        String province = address.getAdminArea() == null ? "" : address.getAdminArea().replace("\u7701", "");
        String place = province + (address.getLocality() == null ? "" : address.getLocality().replace("\u5e02", ""));
        activity.binding.locationText.setText(place + "");
        // With no provinces yet there are no pages to refresh; the next province response reads
        // the stored location anyway.
        if (activity.provinceList.size() > 0) {
            activity.updateFragments(activity.provinceList);
        }
    }

    public static final void onSubmitClick(EditText nameText, EditText phoneText, SpotMainActivity activity, View view) {
        // Both fields must be non-empty, otherwise only a toast is shown and no request is sent.
        if (!TextUtils.isEmpty(nameText.getText()) && !TextUtils.isEmpty(phoneText.getText())) {
            SubRoomJson json = new SubRoomJson();
            json.setId(activity.roomId);
            json.setName(nameText.getText().toString());
            json.setPhone(phoneText.getText().toString());
            LogUtil.i("\u63d0\u4ea4\u503c\uff1a" + BaseApplication.getGson().toJson(json));
            // The callback keeps nameText so the success path can pass the name as typed to the
            // code dialog.
            activity.liveApi.subscribeTrainingRoom(BaseApplication.getGson().toJson(json), activity,
                    (response, status) -> onSubmitResponse(activity, nameText, response, status));
        } else {
            Toast.makeText(activity, "\u8bf7\u5c06\u6570\u636e\u586b\u5145\u5b8c\u6574\uff01", Toast.LENGTH_SHORT).show();
        }
    }

    public static final void onSubmitResponse(SpotMainActivity activity, EditText nameText, String response, int status) {
        if (status == 200) {
            DefaultGsonBean bean = BaseApplication.getGson().fromJson(response, DefaultGsonBean.class);
            if ("200".equals(bean.getCode())) {
                // subscribeDialog is non-null here because the request is sent from its own submit
                // button.
                activity.subscribeDialog.dismiss();
                activity.showCodeDialog(nameText.getText().toString());
                int size = activity.fragments.size();
                // Passes roomId to onTrainingReserved on every page.
                for (int index = 0; index < size; index++) {
                    ((Spot2Fragment) activity.fragments.get(index)).onTrainingReserved(activity.roomId);
                }
            } else {
                Toast.makeText(activity, bean.getMessage() + "", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static final void onSaveCodeClick(SpotMainActivity activity, String name, View view) {
        activity.saveSpotBitmap(name);
    }

    public static final void onHintCancelClick(SpotMainActivity activity, View view) {
        if (activity.hintDialog != null) {
            activity.hintDialog.dismiss();
        }
    }

    public static final void onHintConfirmClick(SpotMainActivity activity, View view) {
        // Goes through the Skill tab's click listener, so the highlight change and the type reload
        // run just as for a tap.
        activity.binding.skillTab.callOnClick();
        if (activity.hintDialog != null) {
            activity.hintDialog.dismiss();
        }
    }

    @Override
    public void initView() {
        // initViewPager runs before loadSpotProvince so tabAdapter exists when the response
        // reaches updateFragments.
        liveApi = LiveApi.getInstance();
        navigationPopup = new NavigationPopup(this);
        binding.emptyLayout.emptyMessage.setText("\u8be5\u7c7b\u522b\u6682\u65f6\u6ca1\u6709\u5185\u5bb9\uff0c\u656c\u8bf7\u671f\u5f85\uff01");
        binding.categoryBar.sethScrollInterface(position -> onCategoryScroll(this, position));
        // The saved category seeds both the search field and the first province request.
        category = PrefsUtil.read("leibie");
        categoryShorthand = PrefsUtil.read("leibieShort");
        binding.searchInput.setText(category);
        initViewPager();
        loadSpotProvince();
        categoryPicker = new CategoryPicker(this);
        categoryPicker.setListener(new CategoryPicker.CategoryListener() {
            @Override
            public void onSelected(CategoryGsonBean.DataBean bean) {
                SpotMainActivity.this.category = bean.getType() + "";
                SpotMainActivity.this.categoryShorthand = bean.getShorthand();
                SpotMainActivity.this.binding.searchInput.setText(SpotMainActivity.this.category);
                // A new category reloads provinces for the current typeIndex; the selected tab
                // stays the same.
                SpotMainActivity.this.loadSpotProvince();
            }

            @Override
            public void onLoaded(RegisterCategoryGson registerCategoryGson) {
            }
        });
        // onLocationResult refreshes pages only if provinces have already arrived; otherwise the
        // stored fix is used when they do.
        locationHelper = new LocationHelper(this, (location, address) -> onLocationResult(this, location, address));
    }

    @Override
    public void loadParams() {
        immersive = true;
        // The binding is inflated and set as content before listeners are attached, since
        // initListeners reads its views.
        binding = SpotMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initListeners();
    }

    public final void initListeners() {
        binding.backButton.setOnClickListener(view -> onBackClick(this, view));
        binding.searchInput.setOnClickListener(view -> onSearchClick(this, view));
        binding.skillTab.setOnClickListener(view -> onSkillTabClick(this, view));
        binding.trainingRoomTab.setOnClickListener(view -> onTrainingRoomTabClick(this, view));
        binding.writtenTab.setOnClickListener(view -> onWrittenTabClick(this, view));
    }

    public final void loadSpotProvince() {
        // Requests provinces for the current category and the type name at typeIndex, which must
        // stay within 0 to 2.
        liveApi.getProvinces(category, typeStatuses[typeIndex],
                (response, status) -> onSpotProvinceResponse(this, response, status));
    }

    public final void initViewPager() {
        tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(tabAdapter);
        // Keeps the category bar in step when the user swipes pages.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                SpotMainActivity.this.binding.categoryBar.selectItem(position);
            }
        });
    }

    /**
     * The card is rendered once and cached in spotBitmap, so later saves reuse the first name,
     * date and shorthand; each save still writes a new file named "spot" plus the current time in
     * milliseconds.
     */
    public final void saveSpotBitmap(String name) {
        if (spotBitmap == null) {
            // Formatted with an offset of 86400000 ms, one day.
            String date = TimeUtil.formatDateOffset(86400000L);
            View view = LayoutInflater.from(this).inflate(2131559255, null);
            RelativeLayout rootLayout = view.findViewById(2131363544);
            TextView dateText = view.findViewById(2131364336);
            TextView nameText = view.findViewById(2131364413);
            TextView categoryText = view.findViewById(2131364554);
            ImageView qrCodeImage = view.findViewById(2131362804);
            dateText.setText(date);
            nameText.setText("\u59d3\u540d\uff1a" + name);
            categoryText.setText("\u7c7b\u522b\uff1a" + categoryShorthand);
            qrCodeImage.setImageBitmap(qrCodeBitmap);
            // The inflated view is never attached to a window, so it is measured here and then
            // drawn into a bitmap of that width and height.
            int[] size = BitmapUtil.measureView(rootLayout);
            spotBitmap = BitmapUtil.drawViewToBitmap(rootLayout, size[0], size[1]);
        }
        BitmapSaver.saveBitmapAsPng(spotBitmap, "spot" + System.currentTimeMillis(), new BitmapSaver.SaveCallback() {
            @Override
            public void onSuccess(String filePath) {
                // A media-scan broadcast for the saved file lets the system gallery index it.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(new File(filePath)));
                SpotMainActivity.this.sendBroadcast(intent);
                LogUtil.i("\u56fe\u7247\u8def\u5f84" + filePath);
                Toast.makeText(SpotMainActivity.this,
                        "\u4fdd\u5b58\u6210\u529f,\u8bf7\u5728\u624b\u673a\u76f8\u518c\u67e5\u770b", 0).show();
                // The code dialog closes on success; on error it stays open so the user can save
                // again.
                if (SpotMainActivity.this.codeDialog != null) {
                    SpotMainActivity.this.codeDialog.dismiss();
                }
            }

            @Override
            public void error(String errorMessage) {
                Toast.makeText(SpotMainActivity.this, errorMessage + "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void showSubscribeDialog(String id, String time, String spotAddress) {
        // If any argument is empty nothing happens, and roomId keeps its previous value.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(time) && !TextUtils.isEmpty(spotAddress)) {
            roomId = id;
            // Built once; later calls refresh only the address, so the name, phone and time fields
            // keep their earlier contents.
            if (subscribeDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, 2131951650);
                View view = LayoutInflater.from(this).inflate(2131558718, null);
                EditText nameText = view.findViewById(2131362445);
                EditText phoneText = view.findViewById(2131362448);
                EditText timeText = view.findViewById(2131362453);
                addressText = view.findViewById(2131362437);
                TextView submitText = view.findViewById(2131364513);
                // The time field shows the date formatted with a one-day offset, a space, then the
                // given time.
                timeText.setText(TimeUtil.formatDateOffset(86400000L) + " " + time);
                if (addressText != null) {
                    addressText.setText(spotAddress);
                }
                submitText.setOnClickListener(clicked -> onSubmitClick(nameText, phoneText, this, clicked));
                builder.setView(view);
                subscribeDialog = builder.create();
            }
            addressText.setText(spotAddress);
            if (!subscribeDialog.isShowing()) {
                subscribeDialog.show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 1 with result 2; a missing intent or empty "id" extra does nothing,
        // otherwise every page gets onSkillPurchased with that id.
        if (requestCode == 1 && resultCode == 2) {
            for (int index = 0; index < fragments.size(); index++) {
                Spot2Fragment fragment = (Spot2Fragment) fragments.get(index);
                if (data != null) {
                    String stringExtra = data.getStringExtra("id");
                    if (!TextUtils.isEmpty(stringExtra)) {
                        fragment.onSkillPurchased(stringExtra);
                    }
                }
            }
        }
    }

    /**
     * Built once, so the greeting, the save handler's name and the QR bitmap all come from the
     * first call.
     */
    public final void showCodeDialog(String name) {
        if (this.codeDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, 2131951650);
            View view = LayoutInflater.from(this).inflate(2131558720, null);
            ImageView qrCodeImage = view.findViewById(2131362804);
            TextView tipText = view.findViewById(2131364518);
            TextView saveText = view.findViewById(2131364473);
            tipText.setText(name
                    + "\u533b\u751f\u60a8\u597d\uff0c\u60a8\u5df2\u9884\u7ea6\u6210\u529f\uff0c\u60a8\u7684\u9884\u7ea6\u7801\u5df2\u751f\u6210\uff0c\u70b9\u51fb\u4e0b\u65b9\u4fdd\u5b58\u56fe\u7247\u6309\u94ae\uff0c\u73b0\u573a\u7ed9\u5de5\u4f5c\u4eba\u5458\u6838\u5b9e\u5373\u53ef\u3002");
            Bitmap logo = BitmapFactory.decodeResource(getResources(), 2131689807);
            // Encodes the stored "uid" preference with a logo decoded from resources, and keeps
            // the result in qrCodeBitmap for the saved card.
            qrCodeImage.setImageBitmap(qrCodeBitmap = QrCodeGenerator.createQrCodeDefault(PrefsUtil.read("uid"), logo));
            saveText.setOnClickListener(clicked -> onSaveCodeClick(this, name, clicked));
            builder.setView(view);
            this.codeDialog = builder.create();
        }
        if (!this.codeDialog.isShowing()) {
            this.codeDialog.show();
        }
    }

    /**
     * Built once and reused on later calls; its message argument is not read.
     */
    public final void showHintDialog(String message) {
        if (hintDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, 2131951650);
            View view = LayoutInflater.from(this).inflate(2131558721, null);
            TextView titleText = view.findViewById(2131363308);
            TextView cancelText = view.findViewById(2131362187);
            TextView confirmText = view.findViewById(2131362470);
            cancelText.setOnClickListener(clicked -> onHintCancelClick(this, clicked));
            confirmText.setOnClickListener(clicked -> onHintConfirmClick(this, clicked));
            builder.setView(view);
            // Not cancelable, so it closes through its cancel or confirm text.
            builder.setCancelable(false);
            hintDialog = builder.create();
        }
        if (!hintDialog.isShowing()) {
            hintDialog.show();
        }
    }

    /**
     * Stores the index and reloads provinces; tab backgrounds are set by the tab click handlers,
     * not here.
     */
    public final void switchType(int typeIndex) {
        this.typeIndex = typeIndex;
        loadSpotProvince();
    }

    // Resizes the fragment list to match the provinces, then passes each fragment its parameters
    public final void updateFragments(ArrayList<String> list) {
        // Grows by appending new pages, e.g. 3 pages and 5 provinces adds 2.
        if (list.size() > fragments.size()) {
            int size = fragments.size();
            int target = list.size();
            while (size < target) {
                size++;
                Spot2Fragment fragment = new Spot2Fragment();
                fragments.add(fragment);
            }
        } else if (list.size() < fragments.size()) {
            ArrayList<Fragment> removed = new ArrayList<>();
            int size = list.size();
            int total = fragments.size();
            for (; size < total; size++) {
                removed.add(fragments.get(size));
            }
            fragments.removeAll(removed);
        }
        // The adapter is told about the new list before the pager goes back to page 0 and each
        // page gets its filters.
        tabAdapter.notifyDataSetChanged();
        binding.viewPager.setCurrentItem(0);
        int size = fragments.size();
        for (int index = 0; index < size; index++) {
            Spot2Fragment fragment = (Spot2Fragment) fragments.get(index);
            String district = "";
            String locationXY;
            if (this.location != null) {
                double longitude = this.location.getLongitude();
                // Longitude, an underscore, then latitude, e.g. 116.4 and 39.9 give "116.4_39.9".
                locationXY = longitude + "_" + this.location.getLatitude();
                if (this.address != null) {
                    // Concatenation turns a null admin area into the text "null".
                    district = this.address.getAdminArea() + "";
                }
            } else {
                locationXY = "";
                district = "";
            }
            // Each page gets the province at its own index, plus the shared location, district,
            // category and type name.
            fragment.updateFilter(list.get(index), locationXY, district, category, typeStatuses[typeIndex]);
            // The listener is set again on every refresh, including on pages that already had it.
            fragment.setListener(spotListener);
        }
    }
}
