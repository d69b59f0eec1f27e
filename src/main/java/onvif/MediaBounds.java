/*
 * Exposes a native-side pair of long Height and Width values through refnum-backed native
 * accessors, with equals, hashCode and toString built on those same accessors.
 */
package onvif;

import go.Seq;

public final class MediaBounds implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    MediaBounds(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public MediaBounds() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof MediaBounds)) {
            return false;
        }
        MediaBounds that = (MediaBounds) o;
        // Height is checked before Width; either mismatch ends the comparison.
        if (this.getHeight() != that.getHeight()) {
            return false;
        }
        if (this.getWidth() != that.getWidth()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Height 480 and Width 640 hash to 31*(31+480)+640 = 16481.
        return java.util.Arrays.hashCode(new Object[] {this.getHeight(), this.getWidth()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MediaBounds").append("{");
        b.append("Height:").append(this.getHeight()).append(",");
        b.append("Width:").append(this.getWidth()).append(",");
        return b.append("}").toString();
    }

    public final native long getHeight();
    public final native void setHeight(long v);

    public final native long getWidth();
    public final native void setWidth(long v);

    /**
     * Raises the Seq reference count for refnum and hands the number back so the same native value
     * can be passed across.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

}
