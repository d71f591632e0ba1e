package app.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/** Shows a captured picture as a print: a white border (a share of the shorter side) and a slight tilt (degrees). */
object BitmapProcessor {
    @JvmStatic
    fun process(bitmap: Bitmap, borderPercentage: Float, rotationAngle: Int): Bitmap {
        val border = Math.round(minOf(bitmap.width, bitmap.height) * borderPercentage)
        val framed = Bitmap.createBitmap(bitmap.width + 2 * border, bitmap.height + 2 * border, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(framed)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, border.toFloat(), border.toFloat(), Paint(Paint.FILTER_BITMAP_FLAG))
        val tilt = android.graphics.Matrix().apply { postRotate(rotationAngle.toFloat()) }
        return Bitmap.createBitmap(framed, 0, 0, framed.width, framed.height, tilt, true)
    }
}
