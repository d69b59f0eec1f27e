/*
 * Proxy for three String fields, Type, IPv4Address and DNSname, stored in a Go object identified
 * by refnum. Equality requires all three to match under the same null-aware rule, and hashCode
 * mixes them in the same order. So two objects that are equal also share a hash, as long as
 * neither is changed in between.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class NetworkHost implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    NetworkHost(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public NetworkHost() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native  String getType();
    public final native  void setType(String v);

    public final native  String getIPv4Address();
    public final native  void setIPv4Address(String v);

    public final native  String getDNSname();
    public final native  void setDNSname(String v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NetworkHost)) {
            return false;
        }
        NetworkHost that = (NetworkHost) o;
        boolean eq = true;
		{
			String a = this.getType();
			String b = that.getType();
			// Each block scopes its own a and b, so the same names can be reused for the next
			// field.
			eq = eq && (a == b || (a != null && a.equals(b)));
		}
		{
			String a = this.getIPv4Address();
			String b = that.getIPv4Address();
			eq = eq && (a == b || (a != null && a.equals(b)));
		}
		{
			String a = this.getDNSname();
			String b = that.getDNSname();
			eq = eq && (a == b || (a != null && a.equals(b)));
		}
		return eq;
    }

    @Override public int hashCode() {
        // With Type and DNSname both null and an address hash of h, the result is 31·(31·31 + h) =
        // 29791 + 31h.
        return Arrays.hashCode(new Object[] {getType(), getIPv4Address(), getDNSname()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NetworkHost").append("{");
        b.append("Type:").append(getType()).append(",");
        b.append("IPv4Address:").append(getIPv4Address()).append(",");
        b.append("DNSname:").append(getDNSname()).append(",");
        return b.append("}").toString();
    }
}
