/*
 * Pairs an address string with a prefix length, both held by the native object behind refnum.
 * equals checks the address first, with the null rule, then the length. A mismatched address
 * therefore returns before the length is read. hashCode and toString read both values in the same
 * order.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class PrefixedIPAdress implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    PrefixedIPAdress(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public PrefixedIPAdress() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getAddress();
    public final native void setAddress(String v);

    /**
     * The setter passes the long straight to native code, and no bounds are applied on the Java
     * side.
     */
    public final native long getPrefixLength();
    public final native void setPrefixLength(long v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PrefixedIPAdress)) {
            return false;
        }
        PrefixedIPAdress that = (PrefixedIPAdress)o;
        String thisAddress = this.getAddress();
        String thatAddress = that.getAddress();
        if (thisAddress == null) {
            if (thatAddress != null) {
                return false;
            }
        } else if (!thisAddress.equals(thatAddress)) {
            return false;
        }
        long thisPrefixLength = this.getPrefixLength();
        long thatPrefixLength = that.getPrefixLength();
        if (thisPrefixLength != thatPrefixLength) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // A null address hashes to 0, so the result is 31*31 plus the length's hash. For example,
        // a prefix length of 24 gives 961+24 = 985.
        return Arrays.hashCode(new Object[] {getAddress(), getPrefixLength()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PrefixedIPAdress").append("{");
        b.append("Address:").append(getAddress()).append(",");
        b.append("PrefixLength:").append(getPrefixLength()).append(",");
        return b.append("}").toString();
    }

    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
    }
}
