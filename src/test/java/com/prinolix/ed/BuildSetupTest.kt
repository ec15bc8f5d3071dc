package com.prinolix.ed

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The app's start (ApplicationClass, MainActivity) is not in the build yet: this checks the part of it that
// is, the manifest and the resources that aapt packs, under a plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildSetupTest {
    @Test
    fun manifestAndResourcesLoad() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("com.prinolix.ed", app.packageName)
        assertEquals(app.getString(R.string.app_name), app.applicationInfo.loadLabel(app.packageManager).toString())
    }
}
