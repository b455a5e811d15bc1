package com.rentetia.harmonic

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

// No Hilt Gradle plugin (bytecode transform): the long form, extending the generated base class.
@HiltAndroidApp(Application::class)
class HarmonicApp : Hilt_HarmonicApp()
