// Stands in for Google Drive's server: the REST v3 endpoints that the Drive Java client sends for
// DriveServiceHelper (files.create of a folder, multipart upload, files.list with q, files.get with
// alt=media). Files live in memory; a request without an Authorization header gets 401. Tests and
// the start point the app at it through the system property DriveServiceHelper.ROOT_URL_PROPERTY
// ("weltavo.drive.rootUrl") = rootUrl.
package br.com.weltavo.stubs.drive

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.zip.GZIPInputStream

class DriveStandInServer {

    private class Entry(
        val id: String,
        val name: String,
        val mimeType: String,
        val parents: List<String>,
        val content: ByteArray,
        val seq: Long
    )

    private class BadRequest(message: String) : Exception(message)

    /** Only the dispatcher thread touches it (the server has no executor of its own). */
    private val files = LinkedHashMap<String, Entry>()
    private var seq = 0L
    private val rootId = newId()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)

    val rootUrl: String
        get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): DriveStandInServer {
        server.createContext("/") { handle(it) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.rawPath
            val params = (ex.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.associate {
                val kv = it.split("=", limit = 2)
                decode(kv[0]) to decode(kv.getOrElse(1) { "" })
            }
            when {
                // Any Authorization value passes here, while real Drive answers 401 to invalid or
                // expired tokens.
                ex.requestHeaders.getFirst("Authorization") == null ->
                    error(ex, 401, "Request is missing required authentication credential.")
                ex.requestMethod == "POST" && path == "/drive/v3/files" ->
                    sendJson(ex, 200, json(create(JsonParser.parseString(String(body(ex))).asJsonObject, ByteArray(0), null)))
                // Only multipart uploads are served; Drive's media and resumable upload types fall
                // through to 404 here.
                ex.requestMethod == "POST" && path == "/upload/drive/v3/files" && params["uploadType"] == "multipart" ->
                    upload(ex)
                ex.requestMethod == "GET" && path == "/drive/v3/files" ->
                    sendJson(ex, 200, JsonObject().apply {
                        addProperty("kind", "drive#fileList")
                        add("files", JsonArray().apply { list(params["q"], params["orderBy"]).forEach { add(json(it)) } })
                    })
                ex.requestMethod == "GET" && path.startsWith("/drive/v3/files/") -> {
                    // The alias root is not resolved here, unlike Drive, where files.get on root
                    // returns the root folder.
                    val entry = files[decode(path.removePrefix("/drive/v3/files/"))]
                    when {
                        entry == null -> error(ex, 404, "File not found: ${path.substringAfterLast('/')}.")
                        params["alt"] == "media" && entry.mimeType == FOLDER_MIME_TYPE ->
                            error(ex, 403, "Only files with binary content can be downloaded.")
                        params["alt"] == "media" -> media(ex, entry.content)
                        else -> sendJson(ex, 200, json(entry))
                    }
                }
                else -> error(ex, 404, "Not Found")
            }
        } catch (e: BadRequest) {
            error(ex, 400, e.message ?: "Invalid Value")
        } catch (e: Exception) {
            error(ex, 500, e.toString())
        } finally {
            ex.close()
        }
    }

    private fun create(metadata: JsonObject, content: ByteArray, mediaType: String?): Entry {
        // Parent ids are not checked, while Drive answers 404 when a given parent does not exist.
        val parents = metadata.getAsJsonArray("parents")?.map { it.asString } ?: listOf(rootId)
        val entry = Entry(
            newId(),
            metadata.get("name")?.asString ?: "Untitled",
            metadata.get("mimeType")?.asString ?: mediaType ?: "application/octet-stream",
            parents,
            content,
            ++seq
        )
        files[entry.id] = entry
        return entry
    }

    /** multipart/related: the JSON metadata part, then the media part. */
    private fun upload(ex: HttpExchange) {
        val contentType = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1)
            ?: throw BadRequest("Missing multipart boundary")
        val body = body(ex)
        val delimiter = "--$boundary".toByteArray()
        val parts = ArrayList<Pair<String, ByteArray>>()
        var at = indexOf(body, delimiter, 0)
        while (at >= 0 && !(body.size > at + delimiter.size + 1 &&
                body[at + delimiter.size] == '-'.code.toByte() && body[at + delimiter.size + 1] == '-'.code.toByte())) {
            val start = at + delimiter.size + 2
            val next = indexOf(body, "\r\n--$boundary".toByteArray(), start)
            if (next < 0) throw BadRequest("Unterminated multipart body")
            val split = indexOf(body, "\r\n\r\n".toByteArray(), start - 2)
            val headers = String(body, start, split + 2 - start)
            val type = Regex("(?im)^content-type:\\s*(.+)$").find(headers)?.groupValues?.get(1)?.trim()
            parts += (type ?: "") to body.copyOfRange(split + 4, next)
            at = next + 2
        }
        if (parts.size != 2) throw BadRequest("Expected metadata and media parts, got ${parts.size}")
        val metadata = JsonParser.parseString(String(parts[0].second)).asJsonObject
        sendJson(ex, 200, json(create(metadata, parts[1].second, parts[1].first)))
    }

    /** Whole content, or the asked byte range as 206 with Content-Range. */
    private fun media(ex: HttpExchange, content: ByteArray) {
        val range = ex.requestHeaders.getFirst("Range")?.let { Regex("bytes=(\\d+)-(\\d*)").matchEntire(it.trim()) }
        ex.responseHeaders.add("Content-Type", "application/octet-stream")
        if (range == null || content.isEmpty()) {
            send(ex, 200, content)
            return
        }
        val first = range.groupValues[1].toLong()
        if (first >= content.size) {
            ex.responseHeaders.add("Content-Range", "bytes */${content.size}")
            send(ex, 416, ByteArray(0))
            return
        }
        val last = minOf(range.groupValues[2].toLongOrNull() ?: Long.MAX_VALUE, content.size - 1L)
        ex.responseHeaders.add("Content-Range", "bytes $first-$last/${content.size}")
        send(ex, 206, content.copyOfRange(first.toInt(), last.toInt() + 1))
    }

    /**
     * Terms joined by "and": name = '..', mimeType = '..', '<id>' in parents, trashed = true|false.
     * orderBy: modifiedTime [desc]; otherwise creation order.
     */
    private fun list(q: String?, orderBy: String?): List<Entry> {
        val tests = ArrayList<(Entry) -> Boolean>()
        val literal = """'((?:[^'\\]|\\.)*)'"""
        val term = Regex("""\s*(?:(name|mimeType)\s*=\s*$literal|$literal\s+in\s+parents|trashed\s*=\s*(true|false))\s*(and\s+|$)""")
        var at = 0
        val query = q ?: ""
        while (at < query.length) {
            // Only these term forms are understood; Drive's other query operators, such as
            // contains, or and not, get 400 here.
            val m = term.matchAt(query, at) ?: throw BadRequest("Invalid Value: q")
            val g = m.groupValues
            val text = (g[2].ifEmpty { g[3] }).replace(Regex("""\\(.)"""), "$1")
            val test: (Entry) -> Boolean = when {
                g[1] == "name" -> { e -> e.name == text }
                g[1] == "mimeType" -> { e -> e.mimeType == text }
                g[4].isNotEmpty() -> { _ -> g[4] == "false" }
                else -> { e -> (if (text == "root") rootId else text) in e.parents }
            }
            tests += test
            at = m.range.last + 1
        }
        val found = files.values.filter { e -> tests.all { it(e) } }
        // Drive also accepts other keys, such as name and createdTime, but here any other orderBy
        // gets 400.
        return when (orderBy?.trim()) {
            null, "" -> found
            "modifiedTime" -> found.sortedBy { it.seq }
            "modifiedTime desc" -> found.sortedByDescending { it.seq }
            else -> throw BadRequest("Invalid Value: orderBy")
        }
    }

    /**
     * The fields parameter is ignored and parents is always sent, while Drive v3 returns parents
     * only when fields asks for it.
     */
    private fun json(e: Entry) = JsonObject().apply {
        addProperty("kind", "drive#file")
        addProperty("id", e.id)
        addProperty("name", e.name)
        addProperty("mimeType", e.mimeType)
        add("parents", JsonArray().apply { e.parents.forEach { add(it) } })
    }

    private fun body(ex: HttpExchange): ByteArray {
        val input = if (ex.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(ex.requestBody) else ex.requestBody
        return input.readBytes()
    }

    private fun error(ex: HttpExchange, code: Int, message: String) =
        sendJson(ex, code, JsonObject().apply {
            add("error", JsonObject().apply {
                addProperty("code", code)
                addProperty("message", message)
            })
        })

    private fun sendJson(ex: HttpExchange, code: Int, json: JsonObject) {
        ex.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        send(ex, code, json.toString().toByteArray())
    }

    private fun send(ex: HttpExchange, code: Int, bytes: ByteArray) {
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in maxOf(from, 0)..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun newId() = UUID.randomUUID().toString().replace("-", "")

    private companion object {
        const val FOLDER_MIME_TYPE = "application/vnd.google-apps.folder"
    }
}
