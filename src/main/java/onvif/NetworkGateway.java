/*
 * Proxy for a single String, IPv4Address, in a Go object referenced by refnum. Equality and
 * hashing compare that value and treat two nulls as equal.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class NetworkGateway implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Adopts a refnum that already exists on the Go side rather than creating a new object with
     * __New.
     */
    NetworkGateway(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public NetworkGateway() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native  String getIPv4Address();
    public final native  void setIPv4Address(String v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NetworkGateway)) {
            return false;
        }
        NetworkGateway that = (NetworkGateway) o;
        boolean eq = true;
		{
			String a = this.getIPv4Address();
			String b = that.getIPv4Address();
			eq = eq && (a == b || (a != null && a.equals(b)));
		}
		return eq;
    }

    @Override public int hashCode() {
        // Arrays.hashCode counts a null address as 0, so a null value hashes to 31.
        return Arrays.hashCode(new Object[] {getIPv4Address()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NetworkGateway").append("{");
        b.append("IPv4Address:").append(getIPv4Address()).append(",");
        return b.append("}").toString();
    }
}
