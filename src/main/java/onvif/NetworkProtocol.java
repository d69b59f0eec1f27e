/*
 * Proxy for a protocol entry with Name, Enabled and Port, all held in the Go object behind refnum.
 * equals checks them in that order and stops reading at the first mismatch. hashCode combines them
 * in the same order, and toString prints them in that order too.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class NetworkProtocol implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    NetworkProtocol(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public NetworkProtocol() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native  String getName();
    public final native  void setName(String v);

    public final native  boolean getEnabled();
    public final native  void setEnabled(boolean v);

    public final native  long getPort();
    /**
     * Port travels as a long, and the Java side checks no range before the native call.
     */
    public final native  void setPort(long v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NetworkProtocol)) {
            return false;
        }
        NetworkProtocol that = (NetworkProtocol) o;
        boolean eq = true;
		{
			String a = this.getName();
			String b = that.getName();
			// A null name on both sides counts as a match, while a null on one side alone fails.
			eq = eq && (a == b || (a != null && a.equals(b)));
		}
		eq = eq && (this.getEnabled() == that.getEnabled());
		eq = eq && (this.getPort() == that.getPort());
		return eq;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {getName(), getEnabled(), getPort()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NetworkProtocol").append("{");
        b.append("Name:").append(getName()).append(",");
        b.append("Enabled:").append(getEnabled()).append(",");
        b.append("Port:").append(getPort()).append(",");
        return b.append("}").toString();
    }
}
