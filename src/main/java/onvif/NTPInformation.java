/*
 * Proxy for one boolean, FromDHCP, kept in a Go object referenced by refnum. Equality, hashing and
 * the string form all read it through the native getter.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class NTPInformation implements Seq.Proxy {
    static {
        // Forces Onvif's static initialiser, which sets up Seq and the native side, to run before
        // any native method here can be called.
        Onvif.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    NTPInformation(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public NTPInformation() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native  boolean getFromDHCP();
    public final native  void setFromDHCP(boolean v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NTPInformation)) {
            return false;
        }
        NTPInformation that = (NTPInformation) o;
        boolean eq = true;
		eq = eq && (this.getFromDHCP() == that.getFromDHCP());
		return eq;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {getFromDHCP()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NTPInformation").append("{");
        b.append("FromDHCP:").append(getFromDHCP()).append(",");
        // The output looks like NTPInformation{FromDHCP:true,}, with a trailing comma.
        return b.append("}").toString();
    }
}
