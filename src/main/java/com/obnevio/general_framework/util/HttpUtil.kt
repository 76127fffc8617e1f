package com.obnevio.general_framework.util

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * 后台接口. The base URL is the stored "baseUrl" setting, or the app's own server; the stored
 * token goes with every request.
 */
object HttpUtil {

    private const val BASE_URL = "https://api.ridehail.example/"

    /**
     * Blocking GET of baseUrl + path; returns the answer's "data" and throws when the request
     * fails or the server's code is not 200. Call it off the main thread.
     */
    fun get(path: String): Any? {
        val connection = URL(SpUtil.getString("baseUrl", BASE_URL) + path).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            connection.setRequestProperty("token", SpUtil.getString("token"))
            val json = JSONObject(connection.inputStream.bufferedReader(Charsets.UTF_8).readText())
            if (json.optInt("code") != 200) throw IllegalStateException(json.optString("msg"))
            return json.opt("data")
        } finally {
            connection.disconnect()
        }
    }
}
