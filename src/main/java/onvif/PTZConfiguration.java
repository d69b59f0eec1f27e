/*
 * Mirrors a PTZ configuration: identity strings, three ramp numbers and a set of default space and
 * timeout strings, all held natively and reached only through native accessors. equals checks all
 * thirteen fields in declaration order, hashCode combines the same thirteen in the same order, and
 * toString prints them in that order too. Because nothing is cached, each of these operations
 * makes one native call per field per object, and the result reflects whatever the native side
 * holds at that moment.
 */
package onvif;

import go.Seq;

public final class PTZConfiguration implements Seq.Proxy {
    static { Onvif.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Gets a fresh native object's number from __New, then tracks it so the native object is
     * released only through Seq's lifetime handling for this proxy.
     */
    public PTZConfiguration() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    private static native int __New();

    /**
     * Wraps an existing native object by number; two proxies made this way from one number see the
     * same field values.
     */
    PTZConfiguration(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public final native java.lang.String getToken();
    public final native void setToken(java.lang.String v);

    public final native java.lang.String getName();
    public final native void setName(java.lang.String v);

    /**
     * The three ramp values are longs, compared with != in equals and boxed to Long for hashing.
     */
    public final native long getMoveRamp();
    public final native void setMoveRamp(long v);

    public final native long getPresetRamp();
    public final native void setPresetRamp(long v);

    public final native long getPresetTourRamp();
    public final native void setPresetTourRamp(long v);

    public final native java.lang.String getNodeToken();
    public final native void setNodeToken(java.lang.String v);

    public final native java.lang.String getDefaultAbsolutePantTiltPositionSpace();
    public final native void setDefaultAbsolutePantTiltPositionSpace(java.lang.String v);

    public final native java.lang.String getDefaultAbsoluteZoomPositionSpace();
    public final native void setDefaultAbsoluteZoomPositionSpace(java.lang.String v);

    public final native java.lang.String getDefaultRelativePanTiltTranslationSpace();
    public final native void setDefaultRelativePanTiltTranslationSpace(java.lang.String v);

    public final native java.lang.String getDefaultRelativeZoomTranslationSpace();
    public final native void setDefaultRelativeZoomTranslationSpace(java.lang.String v);

    public final native java.lang.String getDefaultContinuousPanTiltVelocitySpace();
    public final native void setDefaultContinuousPanTiltVelocitySpace(java.lang.String v);

    public final native java.lang.String getDefaultContinuousZoomVelocitySpace();
    public final native void setDefaultContinuousZoomVelocitySpace(java.lang.String v);

    /**
     * The timeout is a string, so equals compares it character by character; no numeric parsing
     * happens here.
     */
    public final native java.lang.String getDefaultPTZTimeout();
    public final native void setDefaultPTZTimeout(java.lang.String v);

    /**
     * Fields are compared in declaration order, and the first mismatch returns, so a full match
     * costs 26 native reads.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PTZConfiguration)) {
            return false;
        }
        PTZConfiguration that = (PTZConfiguration)o;
        // Each string field uses the same null-safe test: null matches only null, otherwise
        // String.equals decides.
        java.lang.String thisToken = this.getToken();
        java.lang.String thatToken = that.getToken();
        if (thisToken == null) {
            if (thatToken != null) {
                return false;
            }
        } else if (!thisToken.equals(thatToken)) {
            return false;
        }
        java.lang.String thisName = this.getName();
        java.lang.String thatName = that.getName();
        if (thisName == null) {
            if (thatName != null) {
                return false;
            }
        } else if (!thisName.equals(thatName)) {
            return false;
        }
        // Ramps are primitive longs, so != compares values directly with no boxing or null case.
        if (this.getMoveRamp() != that.getMoveRamp()) {
            return false;
        }
        if (this.getPresetRamp() != that.getPresetRamp()) {
            return false;
        }
        if (this.getPresetTourRamp() != that.getPresetTourRamp()) {
            return false;
        }
        java.lang.String thisNodeToken = this.getNodeToken();
        java.lang.String thatNodeToken = that.getNodeToken();
        if (thisNodeToken == null) {
            if (thatNodeToken != null) {
                return false;
            }
        } else if (!thisNodeToken.equals(thatNodeToken)) {
            return false;
        }
        // The six default-space strings follow, each compared null-safely in the order they are
        // declared.
        java.lang.String thisDefaultAbsolutePantTiltPositionSpace = this.getDefaultAbsolutePantTiltPositionSpace();
        java.lang.String thatDefaultAbsolutePantTiltPositionSpace = that.getDefaultAbsolutePantTiltPositionSpace();
        if (thisDefaultAbsolutePantTiltPositionSpace == null) {
            if (thatDefaultAbsolutePantTiltPositionSpace != null) {
                return false;
            }
        } else if (!thisDefaultAbsolutePantTiltPositionSpace.equals(thatDefaultAbsolutePantTiltPositionSpace)) {
            return false;
        }
        java.lang.String thisDefaultAbsoluteZoomPositionSpace = this.getDefaultAbsoluteZoomPositionSpace();
        java.lang.String thatDefaultAbsoluteZoomPositionSpace = that.getDefaultAbsoluteZoomPositionSpace();
        if (thisDefaultAbsoluteZoomPositionSpace == null) {
            if (thatDefaultAbsoluteZoomPositionSpace != null) {
                return false;
            }
        } else if (!thisDefaultAbsoluteZoomPositionSpace.equals(thatDefaultAbsoluteZoomPositionSpace)) {
            return false;
        }
        java.lang.String thisDefaultRelativePanTiltTranslationSpace = this.getDefaultRelativePanTiltTranslationSpace();
        java.lang.String thatDefaultRelativePanTiltTranslationSpace = that.getDefaultRelativePanTiltTranslationSpace();
        if (thisDefaultRelativePanTiltTranslationSpace == null) {
            if (thatDefaultRelativePanTiltTranslationSpace != null) {
                return false;
            }
        } else if (!thisDefaultRelativePanTiltTranslationSpace.equals(thatDefaultRelativePanTiltTranslationSpace)) {
            return false;
        }
        java.lang.String thisDefaultRelativeZoomTranslationSpace = this.getDefaultRelativeZoomTranslationSpace();
        java.lang.String thatDefaultRelativeZoomTranslationSpace = that.getDefaultRelativeZoomTranslationSpace();
        if (thisDefaultRelativeZoomTranslationSpace == null) {
            if (thatDefaultRelativeZoomTranslationSpace != null) {
                return false;
            }
        } else if (!thisDefaultRelativeZoomTranslationSpace.equals(thatDefaultRelativeZoomTranslationSpace)) {
            return false;
        }
        java.lang.String thisDefaultContinuousPanTiltVelocitySpace = this.getDefaultContinuousPanTiltVelocitySpace();
        java.lang.String thatDefaultContinuousPanTiltVelocitySpace = that.getDefaultContinuousPanTiltVelocitySpace();
        if (thisDefaultContinuousPanTiltVelocitySpace == null) {
            if (thatDefaultContinuousPanTiltVelocitySpace != null) {
                return false;
            }
        } else if (!thisDefaultContinuousPanTiltVelocitySpace.equals(thatDefaultContinuousPanTiltVelocitySpace)) {
            return false;
        }
        java.lang.String thisDefaultContinuousZoomVelocitySpace = this.getDefaultContinuousZoomVelocitySpace();
        java.lang.String thatDefaultContinuousZoomVelocitySpace = that.getDefaultContinuousZoomVelocitySpace();
        if (thisDefaultContinuousZoomVelocitySpace == null) {
            if (thatDefaultContinuousZoomVelocitySpace != null) {
                return false;
            }
        } else if (!thisDefaultContinuousZoomVelocitySpace.equals(thatDefaultContinuousZoomVelocitySpace)) {
            return false;
        }
        // The timeout is checked last, so a mismatch there is found only after every other field
        // has been read and matched.
        java.lang.String thisDefaultPTZTimeout = this.getDefaultPTZTimeout();
        java.lang.String thatDefaultPTZTimeout = that.getDefaultPTZTimeout();
        if (thisDefaultPTZTimeout == null) {
            if (thatDefaultPTZTimeout != null) {
                return false;
            }
        } else if (!thisDefaultPTZTimeout.equals(thatDefaultPTZTimeout)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Long hashes fold the high half into the low half, so a ramp of 1 and a ramp of
        // 4294967296 contribute the same value, 1; equal objects still always hash alike since
        // equals reads the same fields.
        return java.util.Arrays.hashCode(new Object[] {getToken(), getName(), getMoveRamp(), getPresetRamp(), getPresetTourRamp(), getNodeToken(), getDefaultAbsolutePantTiltPositionSpace(), getDefaultAbsoluteZoomPositionSpace(), getDefaultRelativePanTiltTranslationSpace(), getDefaultRelativeZoomTranslationSpace(), getDefaultContinuousPanTiltVelocitySpace(), getDefaultContinuousZoomVelocitySpace(), getDefaultPTZTimeout()});
    }

    /**
     * Prints all thirteen fields, each with a trailing comma; a null string shows as "null" and
     * ramps print as decimal numbers.
     */
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PTZConfiguration").append("{");
        b.append("Token:").append(getToken()).append(",");
        b.append("Name:").append(getName()).append(",");
        b.append("MoveRamp:").append(getMoveRamp()).append(",");
        b.append("PresetRamp:").append(getPresetRamp()).append(",");
        b.append("PresetTourRamp:").append(getPresetTourRamp()).append(",");
        b.append("NodeToken:").append(getNodeToken()).append(",");
        b.append("DefaultAbsolutePantTiltPositionSpace:").append(getDefaultAbsolutePantTiltPositionSpace()).append(",");
        b.append("DefaultAbsoluteZoomPositionSpace:").append(getDefaultAbsoluteZoomPositionSpace()).append(",");
        b.append("DefaultRelativePanTiltTranslationSpace:").append(getDefaultRelativePanTiltTranslationSpace()).append(",");
        b.append("DefaultRelativeZoomTranslationSpace:").append(getDefaultRelativeZoomTranslationSpace()).append(",");
        b.append("DefaultContinuousPanTiltVelocitySpace:").append(getDefaultContinuousPanTiltVelocitySpace()).append(",");
        b.append("DefaultContinuousZoomVelocitySpace:").append(getDefaultContinuousZoomVelocitySpace()).append(",");
        b.append("DefaultPTZTimeout:").append(getDefaultPTZTimeout()).append(",");
        return b.append("}").toString();
    }
}
