/*
 * Decodes QR codes from camera analysis frames. Each frame in a YUV format has its first plane
 * (luminance) copied into a byte array, binarized and passed to a reader limited to QR codes, and
 * a successful decode is handed to the callback. Frames in any other format are closed without
 * decoding.
 */
package mars.nomad.com.dowhatuser_common.helper

import android.graphics.ImageFormat
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import java.nio.ByteBuffer

class QrCodeAnalyzer(
    private val onQrCodesDetected: (result: Result) -> Unit
) : ImageAnalysis.Analyzer {
    /**
     * Accepted formats: YUV_420_888 here, with 422 and 444 added in init. All three keep luminance
     * in plane 0, which is the only plane read.
     */
    private val yuvFormats = mutableListOf(ImageFormat.YUV_420_888)

    init {
        yuvFormats.addAll(listOf(ImageFormat.YUV_422_888, ImageFormat.YUV_444_888))
    }

    /**
     * Built once and reused for every frame; the POSSIBLE_FORMATS hint restricts decoding to
     * QR_CODE.
     */
    private val reader = MultiFormatReader().apply {
        val map = hashMapOf<DecodeHintType, Any>()
        map[DecodeHintType.POSSIBLE_FORMATS] = arrayListOf(BarcodeFormat.QR_CODE)
        setHints(map)
    }

    override fun analyze(image: ImageProxy) {
        // Skipped frames must still be closed, since CameraX delivers no further frames to the
        // analyzer until the current one is closed.
        if (image.format !in yuvFormats) {
            image.close()
            return
        }
        val byteBuffer = image.planes[0].buffer
        val data = byteBuffer.toByteArray()
        // The row stride is passed as the data width, so padding at the end of each row is
        // skipped.
        val source = PlanarYUVLuminanceSource(
            data,
            image.planes[0].rowStride, image.height,
            0, 0,
            image.width, image.height,
            false
        )
        // HybridBinarizer turns the luminance values into the black and white bitmap the reader
        // works on.
        val binaryBmp = BinaryBitmap(HybridBinarizer(source))
        try {
            reader.decode(binaryBmp).let {
                onQrCodesDetected(it)
            }
        } catch (e: NotFoundException) {
            // A frame with no QR code is the normal case; it is only logged, and the frame is
            // still closed below.
            e.printStackTrace()
        }
        image.close()
    }
}

// extensions

private fun ByteBuffer.toByteArray(): ByteArray {
    // Rewinding sets the position to 0, so the whole buffer is copied even if it was read before;
    // remaining() then equals the limit, e.g. 307200 bytes for a 640 by 480 plane with no padding.
    rewind()
    return ByteArray(remaining()).also {
        get(it)
    }
}
