/*
 * Shows an overlay inside the activity's content frame that lists external map apps for driving
 * directions to a stored destination. show records the coordinates and name, sets which app rows
 * are visible, and attaches the view if it is not already attached. A tap on an app row builds a
 * URI intent for that app through the matching navigate method, then detaches the overlay. Tapping
 * the cancel row or the overlay outside the rows also detaches it. initViews must run before show,
 * and the constructor does this.
 */
package map.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NavigationPopup {

    public View popupView;
    public Activity activity;
    public FrameLayout contentFrame;
    /**
     * Set to true when show adds the view and to false by removePopup, even if the view was never
     * added.
     */
    public boolean attached = false;

    public RelativeLayout amapLayout;
    public RelativeLayout qqLayout;
    public RelativeLayout baiduLayout;
    public RelativeLayout hintLayout;

    /**
     * Only ever set to true, by show, when any install check passes; this class never sets it back
     * to false.
     */
    public boolean anyMapInstalled = false;

    /**
     * Each show call overwrites these; the click handler reads them when a row is tapped.
     */
    public double lng = 114.06600952148438;
    public double lat = 22.609039306640625;
    public String destName = "";

    public NavigationPopup(Activity context) {
        activity = context;
        contentFrame = context.findViewById(android.R.id.content);
        initViews();
    }

    public final void initViews() {

        // contentFrame is given only for layout params; the view is not attached here, and show
        // adds it later.
        popupView = LayoutInflater.from(activity).inflate(2131559197, contentFrame, false);

        amapLayout = popupView.findViewById(2131363624);
        qqLayout = popupView.findViewById(2131363700);
        baiduLayout = popupView.findViewById(2131363589);
        hintLayout = popupView.findViewById(2131363699);

        TextView cancelLayout = popupView.findViewById(2131363251);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each case matches the id of one view wired below, so ids here and the
                // setOnClickListener calls must change together; destName + "" turns a null name
                // into the text "null".
                switch (v.getId()) {
                    case 2131363624:
                        // navigate runs before removePopup, so if startActivity throws because no
                        // app handles the URI, the overlay stays on screen.
                        navigateAmap(activity, lat, lng, destName + "");
                        removePopup();
                        break;
                    case 2131363589:
                        navigateBaidu(activity, lat, lng, destName + "");
                        removePopup();
                        break;
                    case 2131363700:
                        navigateQQ(activity, lat, lng, destName + "");
                        removePopup();
                        break;
                    case 2131363251:
                        removePopup();
                        break;
                }
            }
        };

        amapLayout.setOnClickListener(listener);
        qqLayout.setOnClickListener(listener);
        baiduLayout.setOnClickListener(listener);
        cancelLayout.setOnClickListener(listener);

        // Clicks on the overlay outside the rows close it; the rows handle their own clicks first.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removePopup();
            }
        });
    }

    /**
     * Takes longitude before latitude, while the navigate methods take latitude first; the lat and
     * lng fields bridge the two orders.
     */
    public void show(double lng, double lat, String name) {
        this.lng = lng;
        this.lat = lat;
        this.destName = name;

        // The constructor sets popupView, so this branch runs only if a caller has cleared the
        // public field.
        if (popupView == null) {
            initViews();
        }

        // The hint is hidden first and shown again only when no install check has passed.
        hintLayout.setVisibility(View.GONE);

        if (isBaiduInstalled(activity)) {
            anyMapInstalled = true;
            baiduLayout.setVisibility(View.VISIBLE);
        } else {
            baiduLayout.setVisibility(View.GONE);
        }

        if (isAmapInstalled(activity)) {
            anyMapInstalled = true;
            amapLayout.setVisibility(View.VISIBLE);
        } else {
            amapLayout.setVisibility(View.GONE);
        }

        if (isTencentMapInstalled(activity)) {
            anyMapInstalled = true;
            qqLayout.setVisibility(View.VISIBLE);
        } else {
            qqLayout.setVisibility(View.GONE);
        }

        if (!anyMapInstalled ) {
            hintLayout.setVisibility(View.VISIBLE);
        }

        // The parent check stops a second show from adding the same view twice, which addView
        // rejects with an exception.
        if (popupView.getParent() == null) {
            contentFrame.addView(popupView);
            attached = true;
        }
    }

    public final void removePopup() {
        if (contentFrame != null && popupView != null) {
            contentFrame.removeView(popupView);
            attached = false;
        }
    }

    // 不实际检查包名，始终视为已安装
    public static boolean isAppInstalled(Context context, String packageName) {
        return true;
    }

    public static boolean isBaiduInstalled(Context context) {
        return isAppInstalled(context, "com.baidu.BaiduMap");
    }

    public static boolean isAmapInstalled(Context context) {
        return isAppInstalled(context, "com.autonavi.minimap");
    }

    public static boolean isTencentMapInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.map");
    }

    public static void navigateBaidu(Context context, double lat, double lon, String desName) {
        Intent intent = new Intent();
        // Latitude comes before longitude in the destination pair; Uri.encode escapes the name so
        // characters such as & or | cannot break the query.
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" +
                lat + "," + lon + "|name:" + Uri.encode(desName) +
                "&mode=driving"));
        context.startActivity(intent);
    }

    public static void navigateAmap(Context context, double lat, double lon, String desName) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // dlat and dlon carry the destination, and the name is encoded for the same reason.
        intent.setData(Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lon +
                "&dname=" + Uri.encode(desName) + "&dev=0&t=0"));
        context.startActivity(intent);
    }

    public static void navigateQQ(Context context, double lat, double lon, String desName) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The start fields are left empty, and the destination coordinate is written as lat,lon,
        // for example 22.5,114.1.
        intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=" +
                "&to=" + Uri.encode(desName) + "&tocoord=" + lat + "," + lon +
                "&policy=0&referer=appName"));
        context.startActivity(intent);
    }
}
