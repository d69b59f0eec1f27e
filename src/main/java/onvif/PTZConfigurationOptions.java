/*
 * Proxies a native options object that exposes no fields to Java, so only its reference number
 * distinguishes instances, and that number takes no part in equality.
 */
package onvif;

import go.Seq;

public final class PTZConfigurationOptions implements Seq.Proxy {
    static { Onvif.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public PTZConfigurationOptions() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    private static native int __New();

    PTZConfigurationOptions(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * Any two non-null instances are equal here, regardless of which native objects they wrap.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PTZConfigurationOptions)) {
            return false;
        }
        PTZConfigurationOptions that = (PTZConfigurationOptions)o;
        return true;
    }

    /**
     * An empty array hashes to 1, so every instance returns 1, matching the all-equal rule above.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PTZConfigurationOptions").append("{");
        return b.append("}").toString();
    }
}
