/*
 * Proxy for a notification with Topic and UtcTime, both Strings held in a Go object identified by
 * refnum. Both fields use the same null-aware comparison in equals and the same ordered
 * Arrays.hashCode in hashCode. Two messages with the same topic and time therefore behave as the
 * same key in hash-based maps.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class NotificationMessage implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    NotificationMessage(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public NotificationMessage() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native  String getTopic();
    public final native  void setTopic(String v);

    public final native  String getUtcTime();
    public final native  void setUtcTime(String v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NotificationMessage)) {
            return false;
        }
        NotificationMessage that = (NotificationMessage) o;
        boolean eq = true;
		{
			String a = this.getTopic();
			String b = that.getTopic();
			eq = eq && (a == b || (a != null && a.equals(b)));
		}
		{
			// These getter calls run even when eq is already false, because they are separate
			// statements. Only the comparison below is skipped by the &&.
			String a = this.getUtcTime();
			String b = that.getUtcTime();
			eq = eq && (a == b || (a != null && a.equals(b)));
		}
		return eq;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {getTopic(), getUtcTime()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NotificationMessage").append("{");
        b.append("Topic:").append(getTopic()).append(",");
        b.append("UtcTime:").append(getUtcTime()).append(",");
        return b.append("}").toString();
    }
}
