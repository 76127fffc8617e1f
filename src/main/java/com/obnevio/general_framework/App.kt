package com.obnevio.general_framework

import android.app.Application
import com.obnevio.general_framework.util.SpUtil

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        SpUtil.init(this)
    }
}
