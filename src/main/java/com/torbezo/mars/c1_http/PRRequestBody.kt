/*
 * Presents an in-memory byte array as an OkHttp request body. The body streams the array into the
 * sink through a 2 MiB buffer and reports upload progress to a suspend callback. contentLength is
 * the array size, so it always matches the bytes written.
 */
package com.torbezo.mars.c1_http

import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.RequestBody

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okio.BufferedSink

class PRRequestBody(private val array: ByteArray, private val onProgressUpdate: suspend (current: Long, total: Long) -> Unit) : RequestBody() {
    override fun contentLength(): Long {
        return array.size.toLong()
    }

    override fun contentType(): MediaType? {
        return Nks.decrypt("").toMediaTypeOrNull()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val fileLength = array.size
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var uploaded: Long = 0
        BufferedInputStream(ByteArrayInputStream(array)).use { `in` ->
            var read: Int
            // A read returns -1 only after the whole array has been consumed, so the writes add up
            // exactly to contentLength. Each pass launches one progress coroutine.
            while (`in`.read(buffer).also { read = it } != -1) {
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
                // Progress is reported asynchronously and reads the running total when the coroutine runs
                CoroutineScope(Dispatchers.IO).launch {
                    onProgressUpdate(uploaded, fileLength.toLong())
                }
            }
        }
    }

    companion object {
        /**
         * 2048 * 1024 = 2,097,152 bytes. writeTo allocates this buffer on every call, however
         * small the array is.
         */
        private const val DEFAULT_BUFFER_SIZE = 2048 * 1024
    }
}
