/*
 * Keeps the latest device location in SP for the screens built on this class. onCreate starts
 * location tracking if fine location is already granted; otherwise it asks for the permission and
 * starts from the permission callback. startLocation feeds each available provider's last known
 * fix straight into onLocationChanged, then subscribes to updates, so SP has a value before any
 * new fix arrives. The class also fixes the presenter type to UploadChipPresenter for all
 * subclasses and removes the listener in onDestroy.
 */
package com.zy.bvvm.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.mvp.MvpActivity;
import com.zy.bvvm.ui.home.uploadChip.UploadChipPresenter;

/**
 * 定位基类：申请定位权限，监听 GPS 和网络定位，每次定位都存入 SP "LOCATION" = "纬度,经度"
 * （ReadingActivity、FactoryOperatorActivity 上传芯片时读取）。
 */
public abstract class BaseGPSActivity extends MvpActivity<UploadChipPresenter> implements LocationListener {

    /**
     * Request code checked in onRequestPermissionsResult to tell this request apart from others.
     */
    private static final int REQUEST_LOCATION = 1001;
    private LocationManager mLocationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            // Both fine and coarse location are requested, but only the first result, fine,
            // decides whether tracking starts.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is cancelled, so the length is checked before
        // index 0 is read.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    @SuppressLint("MissingPermission")
    private void startLocation() {
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // Skips providers the device lacks, since requesting updates from an absent provider
            // throws.
            if (!mLocationManager.getAllProviders().contains(provider)) continue;
            Location last = mLocationManager.getLastKnownLocation(provider);
            // Seeds SP with the cached fix so readers have a value before any update arrives.
            if (last != null) onLocationChanged(last);
            // Updates come at most every 5000 ms and only after a move of 10 m. Both providers
            // write the same key, so whichever reports last wins.
            mLocationManager.requestLocationUpdates(provider, 5000, 10, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Stored as "latitude,longitude", for example 31.2,121.5. Readers split on the comma and
        // take index 1 as longitude.
        SPUtils.put("LOCATION", location.getLatitude() + "," + location.getLongitude());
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

    @Override
    protected UploadChipPresenter createPresenter() {
        return new UploadChipPresenter();
    }

    @Override
    protected void onDestroy() {
        // Stops updates from both providers so the destroyed activity no longer receives fixes.
        mLocationManager.removeUpdates(this);
        super.onDestroy();
    }
}
