/*
 * Wraps a RequestBody to report upload progress. Length and content type pass straight through,
 * while writeTo sends the bytes through a CountingSink.
 */
package com.torbezo.mars.c1_http.util

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer

class CountingRequestBody(private val requestBody: RequestBody, private val onProgressUpdate: suspend (Long, Long) -> Unit) : RequestBody() {

    override fun contentLength(): Long = requestBody.contentLength()

    override fun contentType(): MediaType? = requestBody.contentType()

    override fun writeTo(sink: BufferedSink) {
        val countingSink = CountingSink(sink,this,onProgressUpdate)
        val bufferedSink = countingSink.buffer()
        requestBody.writeTo(bufferedSink)
        // The flush pushes the buffered bytes into CountingSink before writeTo returns, so every
        // byte gets counted.
        bufferedSink.flush()
    }
}
