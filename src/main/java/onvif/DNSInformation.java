/*
 * Proxies a Go-side record that holds a FromDHCP flag and a SearchDomain string, both handled by
 * native calls on the refnum handle. Equality checks the flag before the string, and hashing and
 * printing follow the same order.
 */
package onvif;

import go.Seq;

public final class DNSInformation implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Wraps an existing Go record by its handle.
     */
    DNSInformation(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public DNSInformation() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public final native boolean getFromDHCP();
    public final native void setFromDHCP(boolean v);

    public final native String getSearchDomain();
    public final native void setSearchDomain(String v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof DNSInformation)) {
            return false;
        }
        DNSInformation that = (DNSInformation)o;
        // When the flags match, SearchDomain must also match, and null there matches only null.
        if (getFromDHCP() != that.getFromDHCP()){
            return false;
        }
        String thiz_getSearchDomain = getSearchDomain();
        String that_getSearchDomain = that.getSearchDomain();
        if (thiz_getSearchDomain == null) {
            if (that_getSearchDomain != null) {
                return false;
            }
        } else if (!thiz_getSearchDomain.equals(that_getSearchDomain)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Example: FromDHCP false with SearchDomain null hashes to (31 + 1237) * 31 + 0 = 39308.
        return java.util.Arrays.hashCode(new Object[]{getFromDHCP(), getSearchDomain()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("DNSInformation").append("{");
        b.append("FromDHCP:").append(getFromDHCP()).append(",");
        b.append("SearchDomain:").append(getSearchDomain()).append(",");
        // FromDHCP false and SearchDomain null print
        // DNSInformation{FromDHCP:false,SearchDomain:null,}.
        return b.append("}").toString();
    }
}
