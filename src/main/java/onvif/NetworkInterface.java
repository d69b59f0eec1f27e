/*
 * Proxy for a Token string and an Enabled flag held in a Go object under refnum. The two getters
 * feed equals, hashCode and toString, so all three reflect whatever was last stored.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class NetworkInterface implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    NetworkInterface(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public NetworkInterface() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native  String getToken();
    public final native  void setToken(String v);

    public final native  boolean getEnabled();
    public final native  void setEnabled(boolean v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NetworkInterface)) {
            return false;
        }
        NetworkInterface that = (NetworkInterface) o;
        boolean eq = true;
		{
			String a = this.getToken();
			String b = that.getToken();
			// Token is compared null-safely first. Enabled is then compared with ==, since it is a
			// primitive boolean.
			eq = eq && (a == b || (a != null && a.equals(b)));
		}
		eq = eq && (this.getEnabled() == that.getEnabled());
		return eq;
    }

    @Override public int hashCode() {
        // Order matters: Token's hash is multiplied by 31 before Enabled's 1231 or 1237 is added.
        return Arrays.hashCode(new Object[] {getToken(), getEnabled()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NetworkInterface").append("{");
        b.append("Token:").append(getToken()).append(",");
        b.append("Enabled:").append(getEnabled()).append(",");
        return b.append("}").toString();
    }
}
