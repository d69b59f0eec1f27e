/*
 * Turns each entry of an AI result into a timeline range with the same begin and end and type 4,
 * keeping the result's order; an empty result gives an empty list.
 */
package vn.com.quadeno.vcloudcam.ui.playback

import vn.com.quadeno.vcloudcam.data.entity.DataAIResult
import vn.com.quadeno.vcloudcam.ui.playback.timeline.TimelineView.RangeData
import java.util.ArrayList

object LineCrossingRangeMapper : (DataAIResult) -> MutableList<RangeData> {
    override fun invoke(aiResult: DataAIResult): MutableList<RangeData> {
        var range : List<RangeData> = ArrayList<RangeData>()
        aiResult.result.forEach { it ->
            range = range.plus(RangeData(it.begin, it.end, 4))
        }
        return range.toMutableList()
    }
}
