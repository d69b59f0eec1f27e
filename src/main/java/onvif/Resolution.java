/*
 * A height and width pair held as native longs. equals, hashCode and toString each read height
 * before width. Equality needs both values to match, so 1080 by 1920 differs from 1920 by 1080.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class Resolution implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    Resolution(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public Resolution() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native long getHeight();
    public final native void setHeight(long v);

    public final native long getWidth();
    public final native void setWidth(long v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Resolution)) {
            return false;
        }
        Resolution that = (Resolution)o;
        long thisHeight = this.getHeight();
        long thatHeight = that.getHeight();
        if (thisHeight != thatHeight) {
            return false;
        }
        long thisWidth = this.getWidth();
        long thatWidth = that.getWidth();
        if (thisWidth != thatWidth) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Height=1080 and Width=1920 give 1111*31+1920 = 36361. Swapped, they give 1951*31+1080 =
        // 61561, so the order of the fields changes the hash.
        return Arrays.hashCode(new Object[] {getHeight(), getWidth()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Resolution").append("{");
        b.append("Height:").append(getHeight()).append(",");
        b.append("Width:").append(getWidth()).append(",");
        return b.append("}").toString();
    }

    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
    }
}
