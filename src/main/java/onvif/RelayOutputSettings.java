/*
 * Holds three native string settings: mode, delay time and idle state. None of them is parsed in
 * Java. The delay time is carried as a string rather than a number, so it is compared as text, and
 * values that differ only in spelling are unequal. equals, hashCode and toString all use the
 * declaration order, and each string follows the same null rule.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class RelayOutputSettings implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    /**
     * The handle is final, so a proxy always refers to the same native object. Setters change that
     * object's fields rather than swapping the handle.
     */
    private final int refnum;

    RelayOutputSettings(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public RelayOutputSettings() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getMode();
    public final native void setMode(String v);

    public final native String getDelayTime();
    public final native void setDelayTime(String v);

    public final native String getIdleState();
    public final native void setIdleState(String v);

    /**
     * Each string is compared with the null rule, so when all three are null on both sides the
     * result is true.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof RelayOutputSettings)) {
            return false;
        }
        RelayOutputSettings that = (RelayOutputSettings)o;
        String thisMode = this.getMode();
        String thatMode = that.getMode();
        if (thisMode == null) {
            if (thatMode != null) {
                return false;
            }
        } else if (!thisMode.equals(thatMode)) {
            return false;
        }
        String thisDelayTime = this.getDelayTime();
        String thatDelayTime = that.getDelayTime();
        if (thisDelayTime == null) {
            if (thatDelayTime != null) {
                return false;
            }
        } else if (!thisDelayTime.equals(thatDelayTime)) {
            return false;
        }
        String thisIdleState = this.getIdleState();
        String thatIdleState = that.getIdleState();
        if (thisIdleState == null) {
            if (thatIdleState != null) {
                return false;
            }
        } else if (!thisIdleState.equals(thatIdleState)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // With all three settings null, the hash is 31*31*31 = 29791.
        return Arrays.hashCode(new Object[] {getMode(), getDelayTime(), getIdleState()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("RelayOutputSettings").append("{");
        b.append("Mode:").append(getMode()).append(",");
        b.append("DelayTime:").append(getDelayTime()).append(",");
        b.append("IdleState:").append(getIdleState()).append(",");
        return b.append("}").toString();
    }

    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
    }
}
