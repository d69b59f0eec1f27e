/*
 * Proxies a Go-side calendar value made of three longs, Year, Month and Day, read and written
 * through native calls on the refnum handle. This class does no range check, so any long can be
 * stored in each field.
 */
package onvif;

import go.Seq;

public final class Date implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    Date(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * Creates a new Go object through __New and tracks the returned handle.
     */
    public Date() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public final native long getDay();
    public final native void setDay(long v);

    public final native long getMonth();
    public final native void setMonth(long v);

    public final native long getYear();
    public final native void setYear(long v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Date)) {
            return false;
        }
        Date that = (Date)o;
        // Compares Year, then Month, then Day, and returns false at the first difference.
        if (getYear() != that.getYear()){
            return false;
        }
        if (getMonth() != that.getMonth()){
            return false;
        }
        if (getDay() != that.getDay()){
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Each long boxes to Long, so the hash is ((31 + y) * 31 + m) * 31 + d, where y, m and d
        // are the values each folded by (int)(v ^ (v >>> 32)).
        return java.util.Arrays.hashCode(new Object[]{getYear(), getMonth(), getDay()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Date").append("{");
        b.append("Year:").append(getYear()).append(",");
        b.append("Month:").append(getMonth()).append(",");
        b.append("Day:").append(getDay()).append(",");
        // Every field is followed by a comma, so the text ends with ",}".
        return b.append("}").toString();
    }
}
