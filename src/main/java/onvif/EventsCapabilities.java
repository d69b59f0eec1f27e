/*
 * Proxies a native record holding a single string, XAddr. It is read through a native getter for
 * equality, hashing and printing, and is registered with Seq like the other proxies.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class EventsCapabilities implements Seq.Proxy {
    private final int refnum;

    static {
        Onvif.touch();
    }

    /**
     * Adopts an existing native object by number.
     */
    EventsCapabilities(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public EventsCapabilities() {
        // Allocates a new native object before tracking it.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof EventsCapabilities)) {
            return false;
        }
        EventsCapabilities that = (EventsCapabilities) o;
        // Equality depends on XAddr alone, and a null value matches only another null.
        String thisXAddr = getXAddr();
        String thatXAddr = that.getXAddr();
        if (thisXAddr == null) {
            if (thatXAddr != null) {
                return false;
            }
        } else if (!thisXAddr.equals(thatXAddr)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null XAddr gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the string's own
        // hash.
        return Arrays.hashCode(new Object[]{getXAddr()});
    }

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("EventsCapabilities").append("{");
        // Produces EventsCapabilities{XAddr:value,}, with a trailing comma.
        b.append("XAddr:").append(getXAddr()).append(",");
        return b.append("}").toString();
    }

    public final native String getXAddr();

    public final native void setXAddr(String v);

}
