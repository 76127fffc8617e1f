package com.obnevio.general_framework.util

import android.content.Context
import android.content.SharedPreferences

/**
 * 本地存储, kept in the SharedPreferences file "driver_sp". The Application calls init once;
 * before that every read returns its default.
 */
object SpUtil {

    private const val SP_NAME = "driver_sp"

    private var appContext: Context? = null

    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    private fun sp(): SharedPreferences? {
        return appContext?.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    /**
     * An absent key gives "".
     */
    fun getString(key: String): String {
        return getString(key, "")
    }

    /**
     * An absent key gives default.
     */
    fun getString(key: String, default: String): String {
        return sp()?.getString(key, default) ?: default
    }
}
