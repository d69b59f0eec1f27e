/*
 * Proxies a Go-side backlight compensation setting: a Mode string and a Level held as a double.
 * Both are accessed natively through the refnum handle, and equality, hashing and printing read
 * them fresh on every call.
 */
package onvif;

import go.Seq;

public final class BacklightCompensation implements Seq.Proxy {
    static {
        // Class initialization calls Onvif.touch() before any instance exists.
        Onvif.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    BacklightCompensation(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public BacklightCompensation() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public final native double getLevel();
    public final native void setLevel(double v);

    public final native String getMode();
    public final native void setMode(String v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof BacklightCompensation)) {
            return false;
        }
        BacklightCompensation that = (BacklightCompensation)o;
        String thiz_getMode = getMode();
        String that_getMode = that.getMode();
        if (thiz_getMode == null) {
            if (that_getMode != null) {
                return false;
            }
        } else if (!thiz_getMode.equals(that_getMode)) {
            return false;
        }
        // Uses != on doubles, so a NaN Level never matches, not even the same instance compared
        // with itself.
        if (getLevel() != that.getLevel()){
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // The double is boxed to Double, whose hash folds its 64-bit pattern into an int.
        return java.util.Arrays.hashCode(new Object[]{getMode(), getLevel()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("BacklightCompensation").append("{");
        b.append("Mode:").append(getMode()).append(",");
        b.append("Level:").append(getLevel()).append(",");
        // Level prints in Java's double form, so a level of 1 appears as 1.0.
        return b.append("}").toString();
    }
}
