/*
 * Proxy over a Go object that holds Port, TTL and AutoStart. The Java side keeps only refnum, so
 * every read and write crosses into native code. Two proxies compare equal whenever those three
 * values match, even if their refnums differ.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class Multicast implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    Multicast(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public Multicast() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native  long getPort();
    public final native  void setPort(long v);

    public final native  long getTTL();
    public final native  void setTTL(long v);

    public final native  boolean getAutoStart();
    public final native  void setAutoStart(boolean v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Multicast)) {
            return false;
        }
        Multicast that = (Multicast) o;
        boolean eq = true;
		eq = eq && (this.getPort() == that.getPort());
		eq = eq && (this.getTTL() == that.getTTL());
		eq = eq && (this.getAutoStart() == that.getAutoStart());
		return eq;
    }

    @Override public int hashCode() {
        // Port and TTL are boxed to Long and AutoStart to Boolean before Arrays.hashCode combines
        // them in this order, so the hash follows the current native values.
        return Arrays.hashCode(new Object[] {getPort(), getTTL(), getAutoStart()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Multicast").append("{");
        b.append("Port:").append(getPort()).append(",");
        b.append("TTL:").append(getTTL()).append(",");
        b.append("AutoStart:").append(getAutoStart()).append(",");
        // Every field is followed by a comma, giving for example
        // Multicast{Port:5000,TTL:1,AutoStart:true,}.
        return b.append("}").toString();
    }
}
