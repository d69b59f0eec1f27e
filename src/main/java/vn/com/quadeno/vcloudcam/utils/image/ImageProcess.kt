package vn.com.quadeno.vcloudcam.utils.image

import android.content.Context
import android.graphics.Bitmap

/**
 * Every method returns the src instance itself, so recycling the result also recycles the input.
 */
class ImageProcess {
    @Suppress("UNUSED_PARAMETER")
    fun applyEffect(context: Context, src: Bitmap, value: Double): Bitmap {
        return src
    }

    @Suppress("UNUSED_PARAMETER")
    fun applyFilter(context: Context, src: Bitmap, value0: Int, value1: Int, value2: Float, value3: Float, value4: Float, value5: Boolean, value6: Boolean): Bitmap {
        return src
    }

    @Suppress("UNUSED_PARAMETER")
    fun applyEffectWithOptions(context: Context, src: Bitmap, value1: Int, value2: Double, value3: Boolean): Bitmap {
        return src
    }
}
