/*
 * Represents a scope as two native strings, ScopeDes and ScopeItem, reached through refnum.
 * Equality needs both strings to match under the null rule. hashCode and toString use the same
 * pair in the same order, so equal scopes have equal hashes.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class Scope implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    Scope(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Allocates a new native object through __New and registers this proxy with Seq under the
     * returned handle. The int constructor is package-private and wraps an existing handle
     * instead.
     */
    public Scope() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getScopeDes();
    public final native void setScopeDes(String v);

    public final native String getScopeItem();
    public final native void setScopeItem(String v);

    /**
     * ScopeDes is checked before ScopeItem, so a mismatch in the first returns without reading the
     * second.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Scope)) {
            return false;
        }
        Scope that = (Scope)o;
        String thisScopeDes = this.getScopeDes();
        String thatScopeDes = that.getScopeDes();
        if (thisScopeDes == null) {
            if (thatScopeDes != null) {
                return false;
            }
        } else if (!thisScopeDes.equals(thatScopeDes)) {
            return false;
        }
        String thisScopeItem = this.getScopeItem();
        String thatScopeItem = that.getScopeItem();
        if (thisScopeItem == null) {
            if (thatScopeItem != null) {
                return false;
            }
        } else if (!thisScopeItem.equals(thatScopeItem)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // When both strings are null, each hashes to 0, giving 31*31 = 961.
        return Arrays.hashCode(new Object[] {getScopeDes(), getScopeItem()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Scope").append("{");
        b.append("ScopeDes:").append(getScopeDes()).append(",");
        b.append("ScopeItem:").append(getScopeItem()).append(",");
        return b.append("}").toString();
    }

    /**
     * Increments Seq's count for this handle before returning it, so the native object stays
     * referenced while the returned number is in use.
     */
    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
    }
}
