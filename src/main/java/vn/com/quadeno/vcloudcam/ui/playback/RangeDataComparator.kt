/*
 * Orders timeline ranges by their type alone; any item that is not TimelineView.RangeData makes
 * compare throw a ClassCastException.
 */
package vn.com.quadeno.vcloudcam.ui.playback

import vn.com.quadeno.vcloudcam.ui.playback.timeline.TimelineView

class RangeDataComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        return compareValues((lhs as TimelineView.RangeData).type, (rhs as TimelineView.RangeData).type)
    }
}
