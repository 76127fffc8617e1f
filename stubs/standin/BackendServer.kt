// Stand-in for the app's backend server (it can't be had here): answers the two requests the app
// makes (profit details, ensure-activity detail) from backend-data.json, filtered by the request's
// values, on 127.0.0.1. Point the app's "baseUrl" setting at baseUrl.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Each request passes through answer, which decodes the query string into a map and returns a
 * code-401 envelope when the token header is missing or empty. Otherwise it runs the path's lookup
 * and wraps the result as code 200, or as 404 when the lookup returns null. The HTTP status itself
 * is always 200.
 */
class BackendServer {
    private val data = JSONObject(
        BackendServer::class.java.getResourceAsStream("backend-data.json")!!.bufferedReader(Charsets.UTF_8).readText()
    )
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/driver/profit/detail") { answer(it) { q -> profitDetail(q) } }
        server.createContext("/driver/task/ensure/detail") { answer(it) { q -> ensureDetail(q) } }
    }

    fun start(): BackendServer {
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** Rows of that income type whose date is on or before endDate (yyyy-MM-dd). */
    private fun profitDetail(query: Map<String, String>): Any {
        val rows = data.getJSONArray("profitDetail")
        val type = query["type"]?.toIntOrNull()
        val endDate = query["endDate"].orEmpty()
        val result = JSONArray()
        for (i in 0 until rows.length()) {
            val row = rows.getJSONObject(i)
            if (row.getInt("type") == type && row.getString("date").take(10) <= endDate) result.put(row)
        }
        return result
    }

    private fun ensureDetail(query: Map<String, String>): Any? {
        val rows = data.getJSONArray("ensureDetail")
        for (i in 0 until rows.length()) {
            val row = rows.getJSONObject(i)
            if (row.getInt("id").toString() == query["id"]) return row
        }
        return null
    }

    private fun answer(exchange: HttpExchange, handler: (Map<String, String>) -> Any?) {
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val body = if (exchange.requestHeaders.getFirst("token").isNullOrEmpty()) {
            JSONObject().put("code", 401).put("msg", "未登录")
        } else {
            val result = handler(query)
            if (result == null) JSONObject().put("code", 404).put("msg", "活动不存在")
            else JSONObject().put("code", 200).put("msg", "成功").put("data", result)
        }
        val bytes = body.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
