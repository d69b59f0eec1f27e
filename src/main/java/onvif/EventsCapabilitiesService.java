/*
 * Holds a handle to one natively stored record of six event-capability values. Every getter and
 * setter is a native call on that record, so nothing is cached in Java. toString, equals and
 * hashCode read only through the getters, so two separate wrappers whose records hold the same
 * values are equal.
 */
package onvif;

/**
 * Onvif.touch() in the static initializer runs once, when the class is first initialized, so it
 * comes before any constructor or native call here.
 */
public final class EventsCapabilitiesService implements go.Seq.Proxy {
    static { Onvif.touch(); }
    
    /**
     * Handle of the native record, fixed for this object's life.
     */
    private final int refnum;
    
    /**
     * Raises the go.Seq reference count for this handle before returning it to the caller.
     */
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing native record by its handle instead of creating one.
     */
    EventsCapabilitiesService(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    /**
     * Gets a handle for a new record from __New, then tracks it in the same way as the other
     * constructor.
     */
    public EventsCapabilitiesService() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    /**
     * Both counts are Java longs: equals compares them with == and hashCode boxes them to Long.
     */
    public final native long getMaxNotificationProducers();
    public final native void setMaxNotificationProducers(long MaxNotificationProducers);
    
    public final native boolean getWSPausableSubscriptionManagerInterfaceSupport();
    public final native void setWSPausableSubscriptionManagerInterfaceSupport(boolean WSPausableSubscriptionManagerInterfaceSupport);
    
    public final native boolean getWSPullPointSupport();
    public final native void setWSPullPointSupport(boolean WSPullPointSupport);
    
    public final native boolean getWSSubscriptionPolicySupport();
    public final native void setWSSubscriptionPolicySupport(boolean WSSubscriptionPolicySupport);
    
    public final native boolean getPersistentNotificationStorage();
    public final native void setPersistentNotificationStorage(boolean PersistentNotificationStorage);
    
    public final native long getMaxPullPoints();
    public final native void setMaxPullPoints(long MaxPullPoints);
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        // Every field, the last one included, is followed by a comma, for example
        // ...MaxPullPoints:4,}.
        b.append("EventsCapabilitiesService").append("{");
        b.append("MaxNotificationProducers:").append(getMaxNotificationProducers()).append(",");
        b.append("WSPausableSubscriptionManagerInterfaceSupport:").append(getWSPausableSubscriptionManagerInterfaceSupport()).append(",");
        b.append("WSPullPointSupport:").append(getWSPullPointSupport()).append(",");
        b.append("WSSubscriptionPolicySupport:").append(getWSSubscriptionPolicySupport()).append(",");
        b.append("PersistentNotificationStorage:").append(getPersistentNotificationStorage()).append(",");
        b.append("MaxPullPoints:").append(getMaxPullPoints()).append(",");
        return b.append("}").toString();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof EventsCapabilitiesService)) {
            return false;
        }
        EventsCapabilitiesService that = (EventsCapabilitiesService)o;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (!(this.getMaxNotificationProducers() == that.getMaxNotificationProducers())) {
                return false;
            }
            if (!(this.getWSPausableSubscriptionManagerInterfaceSupport() == that.getWSPausableSubscriptionManagerInterfaceSupport())) {
                return false;
            }
            if (!(this.getWSPullPointSupport() == that.getWSPullPointSupport())) {
                return false;
            }
            if (!(this.getWSSubscriptionPolicySupport() == that.getWSSubscriptionPolicySupport())) {
                return false;
            }
            if (!(this.getPersistentNotificationStorage() == that.getPersistentNotificationStorage())) {
                return false;
            }
            if (!(this.getMaxPullPoints() == that.getMaxPullPoints())) {
                return false;
            }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Longs and booleans are boxed in the same order equals checks them, so equal objects hash
        // alike.
        return java.util.Arrays.hashCode(new Object[] {this.getMaxNotificationProducers(), this.getWSPausableSubscriptionManagerInterfaceSupport(), this.getWSPullPointSupport(), this.getWSSubscriptionPolicySupport(), this.getPersistentNotificationStorage(), this.getMaxPullPoints()});
    }
    
}
