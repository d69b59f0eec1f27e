/*
 * Carries three native long settings, bit rate, frames per second and encoding interval, each with
 * a native getter and setter. equals compares them in that order and stops at the first
 * difference. hashCode combines the same three in the same order, so equal objects hash alike.
 * Nothing is cached in Java, so a setter call on either object changes later equals and hashCode
 * results.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class RateControl implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    RateControl(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public RateControl() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native long getBitRate();
    public final native void setBitRate(long v);

    public final native long getFps();
    public final native void setFps(long v);

    public final native long getEncodingInterval();
    public final native void setEncodingInterval(long v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof RateControl)) {
            return false;
        }
        RateControl that = (RateControl)o;
        long thisBitRate = this.getBitRate();
        long thatBitRate = that.getBitRate();
        if (thisBitRate != thatBitRate) {
            return false;
        }
        long thisFps = this.getFps();
        long thatFps = that.getFps();
        if (thisFps != thatFps) {
            return false;
        }
        long thisEncodingInterval = this.getEncodingInterval();
        long thatEncodingInterval = that.getEncodingInterval();
        if (thisEncodingInterval != thatEncodingInterval) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Example: BitRate=1000, Fps=25 and EncodingInterval=1 give (31+1000)*31+25 = 31986, then
        // 31986*31+1 = 991567.
        return Arrays.hashCode(new Object[] {getBitRate(), getFps(), getEncodingInterval()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("RateControl").append("{");
        b.append("BitRate:").append(getBitRate()).append(",");
        b.append("Fps:").append(getFps()).append(",");
        b.append("EncodingInterval:").append(getEncodingInterval()).append(",");
        return b.append("}").toString();
    }

    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
    }
}
