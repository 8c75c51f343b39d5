/*
 * Tracks the default network. The constructor registers this callback once, on API 24 and later.
 * Each availability or loss writes a code to the shared aCurrentNetWork and passes it to
 * mBindNetWorkBack.
 */
package com.welnonia.library_base.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import com.welnonia.library_base.utils.LogUtils

class NetworkCallbackImpl(val context: Context) :
    ConnectivityManager.NetworkCallback() {

    companion object {
        private var mConnectivityManager: ConnectivityManager? = null
        private const val TAG = "NetworkCallbackImpl"
        /**
         * Shared by all instances and 0 until the first onAvailable.
         */
        var aCurrentNetWork = 0
    }

    var mBindNetWorkBack: ((Int) -> Unit)? = null

    init {
        getManager()
    }

    /**
     * The manager is kept in the companion, so only the first instance created registers itself;
     * later instances reuse the manager and are never registered.
     */
    private fun getManager(): ConnectivityManager {
        if (mConnectivityManager == null) {
            mConnectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mConnectivityManager!!.registerDefaultNetworkCallback(this)
            }
        }
        return mConnectivityManager!!
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // A null capabilities result counts as 2.
        val networkCapabilities = getManager().getNetworkCapabilities(network)
        // 1: Wi-Fi, 2: any other network, 0: no network
        aCurrentNetWork = if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
            1
        } else {
            2
        }
        mBindNetWorkBack?.invoke(aCurrentNetWork)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        LogUtils.printLogDefault(TAG, "onLost")
        aCurrentNetWork = 0
        mBindNetWorkBack?.invoke(aCurrentNetWork)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // This only logs, so a change of transport on the same network leaves aCurrentNetWork
        // unchanged.
        LogUtils.printLogDefault(TAG, "onCapabilitiesChanged")
    }
}
