/*
 * Proxies a Go-side subscription reply that holds CurrentTime and TerminationTime as strings, each
 * read and written natively through the refnum handle. The times stay as text: this class never
 * parses them or compares them as instants, so equality is exact string equality on both fields.
 */
package onvif;

import go.Seq;

public final class CreatePullPointSubscriptionResponse implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Wraps an existing Go reply by its handle.
     */
    CreatePullPointSubscriptionResponse(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public CreatePullPointSubscriptionResponse() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();

    /**
     * Kept as a String in whatever form the Go side stores it.
     */
    public final native String getCurrentTime();
    public final native void setCurrentTime(String v);

    public final native String getTerminationTime();
    public final native void setTerminationTime(String v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof CreatePullPointSubscriptionResponse)) {
            return false;
        }
        CreatePullPointSubscriptionResponse that = (CreatePullPointSubscriptionResponse)o;
        // CurrentTime is checked first, then TerminationTime; the same instant written in two
        // different text forms makes the objects unequal.
        String thiz_getCurrentTime = getCurrentTime();
        String that_getCurrentTime = that.getCurrentTime();
        if (thiz_getCurrentTime == null) {
            if (that_getCurrentTime != null) {
                return false;
            }
        } else if (!thiz_getCurrentTime.equals(that_getCurrentTime)) {
            return false;
        }
        String thiz_getTerminationTime = getTerminationTime();
        String that_getTerminationTime = that.getTerminationTime();
        if (thiz_getTerminationTime == null) {
            if (that_getTerminationTime != null) {
                return false;
            }
        } else if (!thiz_getTerminationTime.equals(that_getTerminationTime)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Combines the two strings in equals order; a null time contributes 0.
        return java.util.Arrays.hashCode(new Object[]{getCurrentTime(), getTerminationTime()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("CreatePullPointSubscriptionResponse").append("{");
        b.append("CurrentTime:").append(getCurrentTime()).append(",");
        b.append("TerminationTime:").append(getTerminationTime()).append(",");
        // Both times null print
        // CreatePullPointSubscriptionResponse{CurrentTime:null,TerminationTime:null,}.
        return b.append("}").toString();
    }
}
