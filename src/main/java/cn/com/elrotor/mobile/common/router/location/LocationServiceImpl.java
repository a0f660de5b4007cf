/*
 * startLocation picks the network provider when it is on and GPS otherwise, keeps the last known
 * position at once, then asks for updates on the main looper. Every update goes to keep, which
 * stores latitude and longitude and looks up the address. When an address is found, keep stores it
 * and posts LocationSuccessEvent. stopLocation removes the shared listener.
 */
package cn.com.elrotor.mobile.common.router.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.rxbusevent.LocationSuccessEvent;

/**
 * Locates the device with the platform's LocationManager (network, else GPS) and keeps the
 * position and its address (Geocoder) in SharedPreferencesTools. Registered in
 * META-INF/services/cn.com.elrotor.mobile.common.router.location.ILocationService.
 */
public class LocationServiceImpl implements ILocationService {
    /**
     * One static listener serves every instance, so stopLocation removes exactly what
     * startLocation registered.
     */
    private static final LocationListener LISTENER = LocationServiceImpl::keep;

    @SuppressLint("MissingPermission")
    @Override
    public void startLocation() {
        LocationManager manager = manager();
        String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        try {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                keep(last);
            }
            // A minimum time of 0 and a distance of 0 ask for every update the provider gives.
            manager.requestLocationUpdates(provider, 0, 0, LISTENER, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopLocation() {
        manager().removeUpdates(LISTENER);
    }

    private static LocationManager manager() {
        return (LocationManager) BaseApplication.INSTANCE.getSystemService(Context.LOCATION_SERVICE);
    }

    private static void keep(Location location) {
        // Coordinates are stored before the lookup, so they are kept even when the lookup fails or
        // finds nothing.
        SharedPreferencesTools.setLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        try {
            // getFromLocation blocks until the lookup ends. It runs on whatever thread calls keep:
            // the caller of startLocation, or the main thread for updates.
            List<Address> addresses = new Geocoder(BaseApplication.INSTANCE, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                SharedPreferencesTools.setLocationAddress(address.getLocality(), address.getAdminArea(), address.getCountryName(),
                        address.getThoroughfare(), address.getSubLocality());
                // Posted only when an address was found, so listeners can read both position and
                // address.
                RxBus.getInstance().post(new LocationSuccessEvent());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
