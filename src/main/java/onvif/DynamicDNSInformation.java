/*
 * Proxies a native record of three strings: type, name and TTL. The TTL is stored and compared as
 * text rather than as a number. Accessors are native, so equality, hashing and printing reflect
 * the current native values.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class DynamicDNSInformation implements Seq.Proxy {
    private final int refnum;

    static {
        Onvif.touch();
    }

    /**
     * Adopts an object the native side already holds under this number.
     */
    DynamicDNSInformation(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public DynamicDNSInformation() {
        // Creates a new native object, then registers it with Seq.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof DynamicDNSInformation)) {
            return false;
        }
        DynamicDNSInformation that = (DynamicDNSInformation) o;
        // Checks Type, then Name, then TTL; null matches only null, and because TTL is compared as
        // a string, "60" and "060" differ.
        String thisType = getType();
        String thatType = that.getType();
        if (thisType == null) {
            if (thatType != null) {
                return false;
            }
        } else if (!thisType.equals(thatType)) {
            return false;
        }
        String thisName = getName();
        String thatName = that.getName();
        if (thisName == null) {
            if (thatName != null) {
                return false;
            }
        } else if (!thisName.equals(thatName)) {
            return false;
        }
        String thisTTL = getTTL();
        String thatTTL = that.getTTL();
        if (thisTTL == null) {
            if (thatTTL != null) {
                return false;
            }
        } else if (!thisTTL.equals(thatTTL)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // With all three fields null the hash is 31^3 = 29791.
        return Arrays.hashCode(new Object[]{getType(), getName(), getTTL()});
    }

    @Override
    public final int incRefnum() {
        // Adds one native reference per call.
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("DynamicDNSInformation").append("{");
        // Example output: DynamicDNSInformation{Type:t,Name:n,TTL:60,}, including the trailing
        // comma.
        b.append("Type:").append(getType()).append(",");
        b.append("Name:").append(getName()).append(",");
        b.append("TTL:").append(getTTL()).append(",");
        return b.append("}").toString();
    }

    public final native String getType();

    public final native void setType(String v);

    public final native String getName();

    public final native void setName(String v);

    public final native String getTTL();

    public final native void setTTL(String v);

}
