/*
 * Proxy for four boolean flags, DynDNS, IPFilter, IPVersion6 and ZeroConfig, whose values live in
 * a Go object named by refnum. Each accessor is a native call, so equals makes up to eight
 * crossings and hashCode four, and both see the current state.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class NetworkCapabilities implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        // Raises the Go-side reference count through Seq before handing out refnum, as Seq.Proxy
        // requires when the object is passed back into Go.
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    NetworkCapabilities(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public NetworkCapabilities() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native  boolean getDynDNS();
    public final native  void setDynDNS(boolean v);

    public final native  boolean getIPFilter();
    public final native  void setIPFilter(boolean v);

    public final native  boolean getIPVersion6();
    public final native  void setIPVersion6(boolean v);

    public final native  boolean getZeroConfig();
    public final native  void setZeroConfig(boolean v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NetworkCapabilities)) {
            return false;
        }
        NetworkCapabilities that = (NetworkCapabilities) o;
        boolean eq = true;
		// Once eq is false, the && skips the remaining native getter calls, so later flags are not
		// read.
		eq = eq && (this.getDynDNS() == that.getDynDNS());
		eq = eq && (this.getIPFilter() == that.getIPFilter());
		eq = eq && (this.getIPVersion6() == that.getIPVersion6());
		eq = eq && (this.getZeroConfig() == that.getZeroConfig());
		return eq;
    }

    @Override public int hashCode() {
        // The four Booleans are hashed in order, so swapping two flags that differ changes the
        // hash.
        return Arrays.hashCode(new Object[] {getDynDNS(), getIPFilter(), getIPVersion6(), getZeroConfig()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NetworkCapabilities").append("{");
        b.append("DynDNS:").append(getDynDNS()).append(",");
        b.append("IPFilter:").append(getIPFilter()).append(",");
        b.append("IPVersion6:").append(getIPVersion6()).append(",");
        b.append("ZeroConfig:").append(getZeroConfig()).append(",");
        return b.append("}").toString();
    }
}
