/*
 * Proxy for a link setting made of AutoNegotiation, Speed and Duplex, each read and written
 * through native accessors on the Go object named by refnum. Primitive fields compare with == and
 * the Duplex string with the null-aware rule. All three must match for equals to hold.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class NetworkInterfaceConnectionSetting implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    NetworkInterfaceConnectionSetting(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public NetworkInterfaceConnectionSetting() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native  boolean getAutoNegotiation();
    public final native  void setAutoNegotiation(boolean v);

    /**
     * Speed crosses as a long. equals compares it with ==, and hashCode boxes it to Long, whose
     * hash folds the high and low 32 bits together.
     */
    public final native  long getSpeed();
    public final native  void setSpeed(long v);

    public final native  String getDuplex();
    public final native  void setDuplex(String v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NetworkInterfaceConnectionSetting)) {
            return false;
        }
        NetworkInterfaceConnectionSetting that = (NetworkInterfaceConnectionSetting) o;
        boolean eq = true;
		eq = eq && (this.getAutoNegotiation() == that.getAutoNegotiation());
		eq = eq && (this.getSpeed() == that.getSpeed());
		{
			String a = this.getDuplex();
			String b = that.getDuplex();
			eq = eq && (a == b || (a != null && a.equals(b)));
		}
		return eq;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {getAutoNegotiation(), getSpeed(), getDuplex()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NetworkInterfaceConnectionSetting").append("{");
        b.append("AutoNegotiation:").append(getAutoNegotiation()).append(",");
        b.append("Speed:").append(getSpeed()).append(",");
        // Duplex is appended as is, so a null prints as null, as in Duplex:null,}.
        b.append("Duplex:").append(getDuplex()).append(",");
        return b.append("}").toString();
    }
}
