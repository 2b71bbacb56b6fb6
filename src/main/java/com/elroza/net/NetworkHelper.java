/*
 * Reports whether the device has a usable network and whether it is Wi-Fi, by asking
 * ConnectivityManager for the active network on every call. One lazily created instance holds the
 * Context taken from ServiceLocator. A private helper returns the first non-loopback local
 * address.
 */
package com.elroza.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.elroza.core.ServiceLocator;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkHelper {
    /**
     * 日志TAG.
     */
    private static final String TAG = NetworkHelper.class.getName();
    /**
     * NetworkHelper单例.
     */
    private static NetworkHelper instance;
    /**
     * Context.
     */
    private Context context = ServiceLocator.getInstance().getContext();

    /**
     * 单例构造方法
     *
     * @return 返回NetworkHelper单例
     */
    public static NetworkHelper getInstance() {
        // Created on first use and reused after that; no synchronization guards this check.
        if (instance == null) {
            instance = new NetworkHelper();
        }

        return instance;
    }

    /**
     * 获取当前网络状态.
     *
     * @return 返回NetworkType枚举类型：（没有网络连接,Wifi连接,APN连接）
     */
    private NetworkType getNetworkType() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Only the CONNECTED state counts; a network that is still connecting or is suspended
        // yields NONE.
        boolean isConnected = activeNetwork != null
                && activeNetwork.getState() == NetworkInfo.State.CONNECTED;
        // Wi-Fi maps to WIFI and every other connected type, such as mobile, maps to NETWORK.
        return isConnected ? (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.WIFI
                : NetworkType.NETWORK)
                : NetworkType.NONE;
    }

    /**
     * 返回是否使用wfi方式连接到当前网络.
     *
     * @return true:网络连接方式为Wifi模式false:网络连接为其他模式
     */
    public boolean isWifi() {
        return getNetworkType() == NetworkType.WIFI;
    }

    /**
     * 判断是否已经连接网络.
     *
     * @return 返回是否连接网络
     */
    public boolean isConnected() {
        // True for both WIFI and NETWORK.
        return getNetworkType() != NetworkType.NONE;
    }

    /**
     * 获取本地IP地址.<br/>
     *
     * @return 本地IP地址
     */
    private InetAddress getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Returns the first non-loopback address in enumeration order, which may be
                    // IPv4 or IPv6. It returns null when there is none or when the interfaces
                    // cannot be listed.
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress;
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e(TAG, ex.toString());
        }
        return null;
    }

    /**
     * 网络类型枚举.
     */
    enum NetworkType {
        /**
         * NETWORK covers any connected type other than Wi-Fi.
         */
        NONE, WIFI, NETWORK;
    }

}
