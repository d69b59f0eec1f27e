/*
 * Proxy for one String, InterfaceType, stored in a Go object identified by refnum. Proxies compare
 * equal when their types match or are both null, whichever Go object backs them.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class NetworkInterfaceLink implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    NetworkInterfaceLink(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public NetworkInterfaceLink() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Creates the Go-side object for the public constructor and returns its refnum, which that
     * constructor then registers with Seq.
     */
    private static native int __New();

    public final native  String getInterfaceType();
    public final native  void setInterfaceType(String v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NetworkInterfaceLink)) {
            return false;
        }
        NetworkInterfaceLink that = (NetworkInterfaceLink) o;
        boolean eq = true;
		{
			String a = this.getInterfaceType();
			String b = that.getInterfaceType();
			eq = eq && (a == b || (a != null && a.equals(b)));
		}
		return eq;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {getInterfaceType()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NetworkInterfaceLink").append("{");
        b.append("InterfaceType:").append(getInterfaceType()).append(",");
        // Yields for example NetworkInterfaceLink{InterfaceType:x,}, with a trailing comma.
        return b.append("}").toString();
    }
}
