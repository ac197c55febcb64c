/*
 * Forwards written bytes to the wrapped sink and keeps a running total of them. After each write
 * it passes that total and the body's content length to the progress callback.
 */
package com.torbezo.mars.c1_http.util

import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

class CountingSink(sink: Sink, private val requestBody: RequestBody, private val onProgressUpdate: suspend (Long, Long) -> Unit) : ForwardingSink(sink) {

    private var bytesWritten = 0L

    override fun write(source: Buffer, byteCount: Long) {
        super.write(source, byteCount)
        ErrorController.showMessage(Nks.decrypt("RkmKAbE6KpJoCz6cMig3VQ=="))
        bytesWritten += byteCount
        // Progress is reported on the IO dispatcher after each written chunk
        CoroutineScope(Dispatchers.IO).launch {
            onProgressUpdate(bytesWritten, requestBody.contentLength())
        }
    }
}
