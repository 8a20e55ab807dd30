/*
 * Keeps the Flutter host activity in light mode whatever the system theme: the base context, the
 * app night mode on Android 12 and later, and each configuration change all have their night bits
 * forced to off.
 */
package com.vallatec.wikipay

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.withForcedLightMode())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getSystemService(UiModeManager::class.java)
                ?.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Runs before super so Flutter receives the already forced light configuration.
        newConfig.forceLightNightMode()
        super.onConfigurationChanged(newConfig)
    }
}

private fun Context.withForcedLightMode(): Context {
    val configuration = Configuration(resources.configuration)
    configuration.forceLightNightMode()
    return createConfigurationContext(configuration)
}

private fun Configuration.forceLightNightMode() {
    // Clearing the night mask first keeps the other uiMode bits, such as the UI type, and replaces
    // only the night value.
    uiMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
        Configuration.UI_MODE_NIGHT_NO
}
