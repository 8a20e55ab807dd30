/*
 * Under Robolectric with the night qualifier, checks that MainActivity keeps a light configuration
 * while the application's stays night, requests MODE_NIGHT_NO, and rewrites incoming
 * configurations to light.
 */
package com.vallatec.wikipay

import android.app.UiModeManager
import android.content.res.Configuration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "night")
class MainActivityTest {
    @Test fun staysLight() = with(Robolectric.setupActivity(MainActivity::class.java)) {
        // 0x11 is the normal UI type with night off; 0x21 is the same type with night on.
        assertEquals(0x11, resources.configuration.uiMode)
        assertEquals(0x21, application.resources.configuration.uiMode)
        assertEquals(UiModeManager.MODE_NIGHT_NO,
            shadowOf(getSystemService(UiModeManager::class.java)).applicationNightMode)
        val changed = Configuration().apply { uiMode = 0x21 }
        onConfigurationChanged(changed)
        // Passes only if onConfigurationChanged rewrites the given Configuration object in place.
        assertEquals(0x11, changed.uiMode)
    }
}
