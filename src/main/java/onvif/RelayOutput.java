/*
 * Wraps a native relay output identified by a single token string. The proxy stores only its
 * handle, and equality, hashing and printing each read the token through one native call.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class RelayOutput implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    RelayOutput(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public RelayOutput() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getToken();
    public final native void setToken(String v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof RelayOutput)) {
            return false;
        }
        RelayOutput that = (RelayOutput)o;
        String thisToken = this.getToken();
        String thatToken = that.getToken();
        // A null token equals only another null token. Otherwise String.equals decides, and it
        // returns false for a null argument.
        if (thisToken == null) {
            if (thatToken != null) {
                return false;
            }
        } else if (!thisToken.equals(thatToken)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // A null token hashes to 0, which gives a result of 31.
        return Arrays.hashCode(new Object[] {getToken()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("RelayOutput").append("{");
        b.append("Token:").append(getToken()).append(",");
        return b.append("}").toString();
    }

    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
    }
}
