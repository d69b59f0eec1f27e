/*
 * Proxy over five native-side boolean transport flags, RTP_RTSP_TCP, RTP_TCP, RTPMulticast,
 * NoRTSPStreaming and NonAggregateControl, held behind refnum. Equality checks each flag in that
 * order. hashCode combines the five boxed booleans and toString lists them, all through native
 * getters that cross to the native side on every call.
 */
package onvif;

import go.Seq;

public final class MediaStreamingCapabilitiesService implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    MediaStreamingCapabilitiesService(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public MediaStreamingCapabilitiesService() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof MediaStreamingCapabilitiesService)) {
            return false;
        }
        MediaStreamingCapabilitiesService that = (MediaStreamingCapabilitiesService) o;
        // Each comparison makes two native calls, so ten run when all flags match.
        if (this.getRTP_RTSP_TCP() != that.getRTP_RTSP_TCP()) {
            return false;
        }
        if (this.getRTP_TCP() != that.getRTP_TCP()) {
            return false;
        }
        if (this.getRTPMulticast() != that.getRTPMulticast()) {
            return false;
        }
        if (this.getNoRTSPStreaming() != that.getNoRTSPStreaming()) {
            return false;
        }
        if (this.getNonAggregateControl() != that.getNonAggregateControl()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Boolean boxing feeds 1231 for true and 1237 for false into each step of the 31-based
        // fold.
        return java.util.Arrays.hashCode(new Object[] {this.getRTP_RTSP_TCP(), this.getRTP_TCP(), this.getRTPMulticast(), this.getNoRTSPStreaming(), this.getNonAggregateControl()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MediaStreamingCapabilitiesService").append("{");
        b.append("RTP_RTSP_TCP:").append(this.getRTP_RTSP_TCP()).append(",");
        b.append("RTP_TCP:").append(this.getRTP_TCP()).append(",");
        b.append("RTPMulticast:").append(this.getRTPMulticast()).append(",");
        b.append("NoRTSPStreaming:").append(this.getNoRTSPStreaming()).append(",");
        // A comma follows even the last flag, so the text ends like "NonAggregateControl:false,}".
        b.append("NonAggregateControl:").append(this.getNonAggregateControl()).append(",");
        return b.append("}").toString();
    }

    public final native boolean getRTP_RTSP_TCP();
    public final native void setRTP_RTSP_TCP(boolean v);

    public final native boolean getRTP_TCP();
    public final native void setRTP_TCP(boolean v);

    public final native boolean getRTPMulticast();
    public final native void setRTPMulticast(boolean v);

    public final native boolean getNoRTSPStreaming();
    public final native void setNoRTSPStreaming(boolean v);

    public final native boolean getNonAggregateControl();
    public final native void setNonAggregateControl(boolean v);

    /**
     * Increments the Seq reference count for refnum before returning it, so the number can be
     * handed across while this proxy stays registered.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

}
