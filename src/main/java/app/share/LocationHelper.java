/*
 * Asks for fine location permission and reports the device location with its first geocoded
 * address. Construction starts the permission request at once. On grant, it reads the last known
 * fix from GPS, else from network, and if there is none it subscribes for one update. Each fix
 * goes to resolveAddress, which stores lastAddress and notifies the callback. permissionState
 * records whether a runtime request can still be made, and recheckPermission uses it to choose
 * between asking again and opening settings.
 */
package app.share;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import app.util.LogUtil;

import java.io.IOException;
import java.util.List;

public class LocationHelper {
    public interface LocationCallback {
        void onLocationResolved(Location location, Address address);
    }

    public LocationCallback callback;
    public Activity activity;
    /**
     * 1 means the permission may still be requested at runtime; 0 means it was denied permanently.
     */
    public int permissionState;
    /**
     * Controls the toast shown when no last known fix exists.
     */
    public boolean showToast = true;
	public Address lastAddress;
    public LocationHelper(Activity activity, LocationCallback callback) {
        // Starts at 1 so recheckPermission asks again until a denial is known to be permanent.
        this.permissionState = 1; //true
        this.callback = callback;
        this.activity = activity;
        requestPermissionAndLocate();
    }

    private void requestPermissionAndLocate() {
        AndPermission.with(activity)
                .runtime()
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        fetchLastLocation(activity);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        permissionState = 0;//false
                        // 未被用户永久拒绝时，仍可再次申请
                        if (!AndPermission.hasAlwaysDeniedPermission(activity, data)) {
                            permissionState = 1;
                        }
                    }
                })
                .start();
    }

    private void fetchLastLocation(Context context) {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Checked again here because the location manager calls need the permission at
            // runtime; without it the method returns and no callback runs.
            int permissionCheckFine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
            if (permissionCheckFine != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (locationManager != null) {
                // 获取所有可用的位置提供器
                List<String> providerList = locationManager.getProviders(true);
                String location;
                // GPS is preferred over network; with neither enabled, the provider name is left
                // empty.
                if (providerList.contains(LocationManager.GPS_PROVIDER)) {
                    LogUtil.logInfo("is GPS");
                    location = LocationManager.GPS_PROVIDER;
                } else if (providerList.contains(LocationManager.NETWORK_PROVIDER)) {
                    LogUtil.logInfo("is network");
                    location = LocationManager.NETWORK_PROVIDER;
                } else {
                    location = "";
                }
                // Returns the cached fix, which may be old, without waiting for a new one.
                Location lastKnownLocation = locationManager.getLastKnownLocation(location);
                if (lastKnownLocation != null) {
                    // 根据位置信息获取地理信息
                    resolveAddress(lastKnownLocation);
                    LogUtil.logInfo("detailLocation");

                } else {
                    if (showToast) {
                        Toast.makeText(context, "没有找到位置提供器", Toast.LENGTH_SHORT).show();
                    }
                    // 监听位置变化
                    locationManager.requestLocationUpdates(location, 3000, 1, new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            LogUtil.logInfo("onLocationChanged:" + (location != null));
                            locationManager.removeUpdates(this);
                            if (location != null) {
                                resolveAddress(location);
                            }
                        }

                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {
                        }

                        @Override
                        public void onProviderEnabled(String provider) {
                        }

                        @Override
                        public void onProviderDisabled(String provider) {
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Any exception here is printed and swallowed, so the callback simply never runs.
            e.printStackTrace();
        }
    }

    private void resolveAddress(Location location) {
        if (null != location) {
            // Geocoder looks up addresses synchronously on the calling thread and may use the
            // network.
            Geocoder geocoder = new Geocoder(activity);

            try {
                // Only one result is asked for. An empty or null list means no callback, and
                // lastAddress keeps its earlier value.
                List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addressList != null && addressList.size() > 0) {
                    Address address = addressList.get(0);
					lastAddress = address;
                    if (callback != null) {
                        callback.onLocationResolved(location, address);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * After a permanent denial, this opens the app's permission settings; otherwise it asks
     * directly.
     */
    public void recheckPermission() {
        // Nothing resets permissionState after settings open, so each later call opens settings
        // again and this path fetches no location.
        if (permissionState == 0) {
            AndPermission.with(activity)
                    .runtime()
                    .setting()
                    .start(0);
        } else {
            requestPermissionAndLocate();
        }
    }
}
