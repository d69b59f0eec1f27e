/*
 * Proxy for an InterfaceToken string and an Enabled flag kept in a Go object named by refnum.
 * Equality and hashing read both through native getters, so they follow the current values. A
 * proxy used as a hash key should not be changed through the setters while it is stored.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class NetworkZeroConfiguration implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    NetworkZeroConfiguration(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public NetworkZeroConfiguration() {
        this.refnum = __New();
        // Both constructors call trackGoRef, so every proxy is registered with Seq, whether it is
        // new or wraps an existing refnum.
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native  String getInterfaceToken();
    public final native  void setInterfaceToken(String v);

    public final native  boolean getEnabled();
    public final native  void setEnabled(boolean v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NetworkZeroConfiguration)) {
            return false;
        }
        NetworkZeroConfiguration that = (NetworkZeroConfiguration) o;
        boolean eq = true;
		{
			String a = this.getInterfaceToken();
			String b = that.getInterfaceToken();
			eq = eq && (a == b || (a != null && a.equals(b)));
		}
		eq = eq && (this.getEnabled() == that.getEnabled());
		return eq;
    }

    @Override public int hashCode() {
        // A null token adds 0, so with Enabled true the hash is 31·31 + 1231 = 2192.
        return Arrays.hashCode(new Object[] {getInterfaceToken(), getEnabled()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NetworkZeroConfiguration").append("{");
        b.append("InterfaceToken:").append(getInterfaceToken()).append(",");
        b.append("Enabled:").append(getEnabled()).append(",");
        return b.append("}").toString();
    }
}
