/*
 * Tracks whether the device has a Wi-Fi or mobile connection and posts a NetworkStatusChangeEvent
 * to both the system bus and the flux bus. Below Lollipop the object registers itself as a
 * broadcast receiver for the connectivity action and posts only when the stored flag flips. On
 * Lollipop and later it registers the NetworkCallback built in the constructor, which posts on
 * every available or lost report without comparing to a stored state. Callers construct it with a
 * context, then call register() and later unRegister(); both pick their path by SDK version,
 * matching the constructor. Every post recomputes the state through isConnected(context), which
 * also records networkType.
 */
package com.rentavel.hunterwallet.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import com.rentavel.hunterwallet.event.EventBusInstance;
import com.rentavel.hunterwallet.event.system.NetworkStatusChangeEvent;
import com.rentavel.hunterwallet.utils.LogUtil;

public class NetworkStatusReceiver extends BroadcastReceiver {

  private static final String TAG = NetworkStatusReceiver.class.getSimpleName();

  private static final String SYSTEM_CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

  /**
   * Last known state, seeded in the constructor and read and updated only by onReceive to detect a
   * change.
   */
  private Boolean isConnected = false;
  private ConnectivityManager.NetworkCallback networkCallback;


  public NetworkStatusReceiver(Context context) {
    isConnected = isConnected(context);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // The callback is built only here, so networkCallback stays null below Lollipop, where
      // register() and unRegister() use the receiver path instead.
      initNetworkCallback(context);
    }
  }

  private void initNetworkCallback(final Context context) {
    networkCallback = new ConnectivityManager.NetworkCallback() {
      @Override
      public void onAvailable(Network network) {
        super.onAvailable(network);
        LogUtil.i(TAG, "Network available: " + network);
        try {
          // The status is queried rather than assumed true, and any exception while posting is
          // logged instead of escaping the callback.
          EventBusInstance.getSystemEventBus().post(new NetworkStatusChangeEvent(isConnected(context)));
          EventBusInstance.getFluxBus().post(new NetworkStatusChangeEvent(isConnected(context)));
        } catch (Exception e) {
          LogUtil.e(LogUtil.getStackTrace(e));
        }
      }

      @Override
      public void onLost(Network network) {
        super.onLost(network);
        LogUtil.i(TAG, "Network lost: " + network);
        // Posts a freshly computed status, which can still be true if another Wi-Fi or mobile
        // network remains active.
        EventBusInstance.getSystemEventBus().post(new NetworkStatusChangeEvent(isConnected(context)));
        EventBusInstance.getFluxBus().post(new NetworkStatusChangeEvent(isConnected(context)));
      }
    };
  }

  public void register(Context context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      context.registerReceiver(this, new IntentFilter(SYSTEM_CONNECTIVITY_ACTION));
    } else {
      ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      // Transport types in a request are alternatives, so this matches any unrestricted network
      // that is Wi-Fi or cellular.
      NetworkRequest networkRequest = new NetworkRequest.Builder()
          .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
          .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
          .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
          .build();


      connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
    }
  }

  public void unRegister(Context context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      // Must mirror register() on the same SDK path; the framework rejects unregistering a
      // receiver that was never registered.
      context.unregisterReceiver(this);
    } else {
      ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      connectivityManager.unregisterNetworkCallback(networkCallback);
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    boolean currentStatus = isConnected(context);
    // Boolean XOR is true only when the two differ, e.g. stored false and current true gives true,
    // so the new value is stored and posted; stored true and current true gives false and nothing
    // is posted.
    boolean needNotifyChanged = isConnected ^ currentStatus; // only notify when the status actually changed
    if (needNotifyChanged) {
      isConnected = currentStatus;
      // Each post queries the connection again rather than reusing currentStatus.
      EventBusInstance.getSystemEventBus().post(new NetworkStatusChangeEvent(isConnected(context)));
      EventBusInstance.getFluxBus().post(new NetworkStatusChangeEvent(isConnected(context)));
    }
  }

  private Object composeNetworkStatusEvent() {
    return null;
  }

  /**
   * ConnectivityManager type of the last connected Wi-Fi or mobile network found by isConnected,
   * or -1 when none.
   */
  private int networkType = -1;

  private boolean isConnected(Context context) {

    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    try {
      // On M and later only the active network is checked; earlier versions scan all networks and
      // return true at the first connected Wi-Fi or mobile one.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        NetworkInfo ni = manager.getActiveNetworkInfo();

        if (isValidNetworkType(ni)) {
          networkType = (ni.isConnected()) ? ni.getType() : -1;
          return ni.isConnected();
        } else {
          networkType = -1;
          return false;
        }

      } else {
        NetworkInfo[] infos = manager.getAllNetworkInfo();

        for (NetworkInfo netInfo : infos) {
          if (netInfo.isConnected() && isValidNetworkType(netInfo)) {
            networkType = netInfo.getType();
            return true;
          }
        }

        networkType = -1;
        return false;
      }
    } catch (Exception e) {
      // Any failure while querying is logged and reported as disconnected.
      LogUtil.e(LogUtil.getStackTrace(e));
      return false;
    }
  }

  private boolean isValidNetworkType(NetworkInfo info) {
    // A null info, as when there is no active network, yields false, and types other than Wi-Fi
    // and mobile never count as connected.
    return info != null && (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE);
  }
}
