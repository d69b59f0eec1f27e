/*
 * Holds the parts of a SOAP request on the native side: body, user, password and action strings,
 * and a NoDebug flag. Java keeps only the handle, and each accessor crosses to native code.
 * equals, hashCode and toString all read the five values in the same order, so they agree on what
 * counts as the value. Two requests differ if any one of the five differs.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class SOAP implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    SOAP(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public SOAP() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Creates a new native object and returns its handle. The object's starting field values are
     * set on the native side, not in this class.
     */
    private static native int __New();

    public final native String getBody();
    public final native void setBody(String v);

    public final native String getUser();
    public final native void setUser(String v);

    public final native String getPassword();
    public final native void setPassword(String v);

    public final native String getAction();
    public final native void setAction(String v);

    /**
     * A boolean flag that equals compares by value and toString prints as true or false.
     */
    public final native boolean getNoDebug();
    public final native void setNoDebug(boolean v);

    /**
     * Compares the strings in the order body, user, password, action, with the null rule, and then
     * the boolean. The first difference returns false without reading the remaining fields.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SOAP)) {
            return false;
        }
        SOAP that = (SOAP)o;
        String thisBody = this.getBody();
        String thatBody = that.getBody();
        if (thisBody == null) {
            if (thatBody != null) {
                return false;
            }
        } else if (!thisBody.equals(thatBody)) {
            return false;
        }
        String thisUser = this.getUser();
        String thatUser = that.getUser();
        if (thisUser == null) {
            if (thatUser != null) {
                return false;
            }
        } else if (!thisUser.equals(thatUser)) {
            return false;
        }
        String thisPassword = this.getPassword();
        String thatPassword = that.getPassword();
        if (thisPassword == null) {
            if (thatPassword != null) {
                return false;
            }
        } else if (!thisPassword.equals(thatPassword)) {
            return false;
        }
        String thisAction = this.getAction();
        String thatAction = that.getAction();
        if (thisAction == null) {
            if (thatAction != null) {
                return false;
            }
        } else if (!thisAction.equals(thatAction)) {
            return false;
        }
        boolean thisNoDebug = this.getNoDebug();
        boolean thatNoDebug = that.getNoDebug();
        if (thisNoDebug != thatNoDebug) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // With all four strings null and NoDebug false, the hash is 31^4*31+1237 = 28629151+1237 =
        // 28630388.
        return Arrays.hashCode(new Object[] {getBody(), getUser(), getPassword(), getAction(), getNoDebug()});
    }

    @Override public String toString() {
        // Fields print in the same order as in equals. With all strings null and the flag false,
        // the output is "SOAP{Body:null,User:null,Password:null,Action:null,NoDebug:false,}".
        StringBuilder b = new StringBuilder();
        b.append("SOAP").append("{");
        b.append("Body:").append(getBody()).append(",");
        b.append("User:").append(getUser()).append(",");
        b.append("Password:").append(getPassword()).append(",");
        b.append("Action:").append(getAction()).append(",");
        b.append("NoDebug:").append(getNoDebug()).append(",");
        return b.append("}").toString();
    }

    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
    }
}
