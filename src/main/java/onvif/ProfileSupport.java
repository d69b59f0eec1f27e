/*
 * Represents a native object with no fields visible from Java. Apart from the handle lifecycle it
 * shares with the other proxies, its equality, hash and text treat every instance alike.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class ProfileSupport implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    ProfileSupport(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public ProfileSupport() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();


    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ProfileSupport)) {
            return false;
        }
        ProfileSupport that = (ProfileSupport)o;
        return true;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ProfileSupport").append("{");
        return b.append("}").toString();
    }

    /**
     * Raises the native reference count for this handle through Seq and returns the handle, for
     * use when the proxy is passed back to native code.
     */
    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
    }
}
