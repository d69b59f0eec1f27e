/*
 * A proxy for a native object that exposes no fields to Java, so its value methods see no state:
 * every instance equals every other PTZSpaces, and toString always gives "PTZSpaces{}".
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class PTZSpaces implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    PTZSpaces(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public PTZSpaces() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();


    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PTZSpaces)) {
            return false;
        }
        PTZSpaces that = (PTZSpaces)o;
        return true;
    }

    @Override public int hashCode() {
        // Hashing an empty array gives 1, which agrees with the equality that holds between all
        // instances.
        return Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PTZSpaces").append("{");
        return b.append("}").toString();
    }

    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
    }
}
