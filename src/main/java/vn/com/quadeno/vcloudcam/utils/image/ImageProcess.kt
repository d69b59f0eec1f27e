package vn.com.quadeno.vcloudcam.utils.image

import android.content.Context
import android.graphics.Bitmap

/**
 * Fisheye corrections for the fisheye views. The frame is read as an equidistant 180-degree
 * fisheye whose circle fills the shorter side; every method returns a new bitmap and leaves src
 * as it is. Output pixels that fall outside the frame stay transparent.
 */
class ImageProcess {
    /** Straightens the frame radially by value (negative values undo a fisheye's barrel). */
    @Suppress("UNUSED_PARAMETER")
    fun applyEffect(context: Context, src: Bitmap, value: Double): Bitmap {
        val cx = src.width / 2.0
        val cy = src.height / 2.0
        val norm = Math.hypot(cx, cy)
        return remap(src, src.width, src.height) { x, y, p ->
            val dx = (x - cx) / norm
            val dy = (y - cy) / norm
            val f = 1 + value * (dx * dx + dy * dy)
            p[0] = cx + dx * f * norm
            p[1] = cy + dy * f * norm
        }
    }

    /**
     * A value0 x value1 view looking value3 degrees away from the fisheye's axis, turned value2
     * degrees round it, at zoom value4 (90 degrees wide at 1); value5 turns it upside down and
     * value6 mirrors it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun applyFilter(context: Context, src: Bitmap, value0: Int, value1: Int, value2: Float, value3: Float, value4: Float, value5: Boolean, value6: Boolean): Bitmap {
        val cx = src.width / 2.0
        val cy = src.height / 2.0
        val radius = Math.min(cx, cy)
        val yaw = Math.toRadians(value2.toDouble())
        val pitch = Math.toRadians(value3.toDouble())
        val t = Math.tan(Math.PI / 4 / value4)
        return remap(src, value0, value1) { x, y, p ->
            val u = (2.0 * x / value0 - 1) * t * (if (value6) -1 else 1)
            val v = (2.0 * y / value1 - 1) * t * value1 / value0 * (if (value5) -1 else 1)
            val y1 = v * Math.cos(pitch) + Math.sin(pitch)
            val z1 = Math.cos(pitch) - v * Math.sin(pitch)
            val x2 = u * Math.cos(yaw) - y1 * Math.sin(yaw)
            val y2 = u * Math.sin(yaw) + y1 * Math.cos(yaw)
            val r = radius * Math.atan2(Math.hypot(x2, y2), z1) / (Math.PI / 2)
            val a = Math.atan2(y2, x2)
            p[0] = cx + r * Math.cos(a)
            p[1] = cy + r * Math.sin(a)
        }
    }

    fun processFrame(context: Context, src: Bitmap, value0: Int, value1: Int, value2: Float, value3: Float, value4: Float, value5: Boolean, value6: Boolean): Bitmap {
        return applyFilter(context, src, value0, value1, value2, value3, value4, value5, value6)
    }

    /**
     * Unwraps the fisheye circle into a panorama half as tall as the frame: x goes round the circle
     * from angle value2, y from the rim (a ceiling camera's horizon, value3) or from the centre.
     */
    @Suppress("UNUSED_PARAMETER")
    fun applyEffectWithOptions(context: Context, src: Bitmap, value1: Int, value2: Double, value3: Boolean): Bitmap {
        val cx = src.width / 2.0
        val cy = src.height / 2.0
        val radius = Math.min(cx, cy)
        val outW = src.width
        val outH = src.height / 2
        return remap(src, outW, outH) { x, y, p ->
            val a = value2 + 2 * Math.PI * x / outW
            val r = radius * (if (value3) 1 - y.toDouble() / outH else y.toDouble() / outH)
            p[0] = cx + r * Math.cos(a)
            p[1] = cy + r * Math.sin(a)
        }
    }

    /** Builds an outW x outH bitmap whose pixel (x, y) is src's pixel at the point map gives. */
    private inline fun remap(src: Bitmap, outW: Int, outH: Int, map: (Int, Int, DoubleArray) -> Unit): Bitmap {
        val w = src.width
        val h = src.height
        val pixels = IntArray(w * h)
        src.getPixels(pixels, 0, w, 0, 0, w, h)
        val out = IntArray(outW * outH)
        val p = DoubleArray(2)
        for (y in 0 until outH) {
            for (x in 0 until outW) {
                map(x, y, p)
                val sx = p[0].toInt()
                val sy = p[1].toInt()
                if (sx in 0 until w && sy in 0 until h) out[y * outW + x] = pixels[sy * w + sx]
            }
        }
        return Bitmap.createBitmap(out, outW, outH, Bitmap.Config.ARGB_8888)
    }
}
