/*
 * Shows a fixed no-network page whose settings button opens the system's wireless settings screen.
 */
package cn.com.elrotor.mobile.base.tips

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import cn.com.elrotor.mobile.common.R

/**
 * Tells the reader that the network is not there, and opens the system's network settings.
 */
class NoNetworkActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_network)
        // The !! makes a layout without no_network_settings fail here with an exception instead of
        // leaving a button that does nothing.
        findViewById<android.view.View>(R.id.no_network_settings)!!.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
    }
}
