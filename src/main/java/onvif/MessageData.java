/*
 * Wraps a native-side name and value pair of strings behind refnum; two instances are equal when
 * both strings match under a null-safe comparison.
 */
package onvif;

import go.Seq;

public final class MessageData implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    MessageData(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public MessageData() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof MessageData)) {
            return false;
        }
        MessageData that = (MessageData) o;
        {
            java.lang.String a = this.getName();
            java.lang.String b = that.getName();
            // Two null names count as equal, while a null against a non-null name does not.
            if (a == null) {
                if (b != null) {
                    return false;
                }
            } else if (!a.equals(b)) {
                return false;
            }
        }
        {
            java.lang.String a = this.getValue();
            java.lang.String b = that.getValue();
            if (a == null) {
                if (b != null) {
                    return false;
                }
            } else if (!a.equals(b)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With both strings null the hash is 31*(31*1+0)+0 = 961, because Arrays.hashCode uses 0
        // for null.
        return java.util.Arrays.hashCode(new Object[] {this.getName(), this.getValue()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MessageData").append("{");
        b.append("Name:").append(this.getName()).append(",");
        // Name "a" and Value "b" print as "MessageData{Name:a,Value:b,}".
        b.append("Value:").append(this.getValue()).append(",");
        return b.append("}").toString();
    }

    public final native java.lang.String getName();
    public final native void setName(java.lang.String v);

    public final native java.lang.String getValue();
    public final native void setValue(java.lang.String v);

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

}
