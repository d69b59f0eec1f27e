/*
 * Proxies a native record of fourteen boolean security capability flags. Each flag has a native
 * getter and setter, and equals, hashCode and toString call every getter, so each use crosses into
 * native code fourteen times, once per flag. Equality and hashing cover all fourteen flags in one
 * fixed order, so two instances are equal only when every flag matches. Instances either adopt an
 * existing reference number or ask native code to allocate a new object, and either way they
 * register with Seq.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class DeviceSecurityCapabilitiesService implements Seq.Proxy {
    /**
     * Reference number of the native object; final, so it never changes after construction.
     */
    private final int refnum;

    static {
        // Runs once at class initialization, before any constructor or native method of this class
        // executes.
        Onvif.touch();
    }

    /**
     * Adopts a native object already identified by this number.
     */
    DeviceSecurityCapabilitiesService(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public DeviceSecurityCapabilitiesService() {
        // Allocates a new native object through __New, then registers the proxy with Seq.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof DeviceSecurityCapabilitiesService)) {
            return false;
        }
        DeviceSecurityCapabilitiesService that = (DeviceSecurityCapabilitiesService) o;
        // Flags are compared in the order below, and the first difference returns false without
        // reading the remaining flags.
        boolean thisRemoteUserHandling = getRemoteUserHandling();
        boolean thatRemoteUserHandling = that.getRemoteUserHandling();
        if (thisRemoteUserHandling != thatRemoteUserHandling) {
            return false;
        }
        boolean thisDot1X = getDot1X();
        boolean thatDot1X = that.getDot1X();
        if (thisDot1X != thatDot1X) {
            return false;
        }
        boolean thisAccesssPolicyConfig = getAccesssPolicyConfig();
        boolean thatAccesssPolicyConfig = that.getAccesssPolicyConfig();
        if (thisAccesssPolicyConfig != thatAccesssPolicyConfig) {
            return false;
        }
        boolean thisOnboardKeyGeneration = getOnboardKeyGeneration();
        boolean thatOnboardKeyGeneration = that.getOnboardKeyGeneration();
        if (thisOnboardKeyGeneration != thatOnboardKeyGeneration) {
            return false;
        }
        boolean thisHttpDigest = getHttpDigest();
        boolean thatHttpDigest = that.getHttpDigest();
        if (thisHttpDigest != thatHttpDigest) {
            return false;
        }
        boolean thisX509Token = getX509Token();
        boolean thatX509Token = that.getX509Token();
        if (thisX509Token != thatX509Token) {
            return false;
        }
        boolean thisDefaultAccessPolicy = getDefaultAccessPolicy();
        boolean thatDefaultAccessPolicy = that.getDefaultAccessPolicy();
        if (thisDefaultAccessPolicy != thatDefaultAccessPolicy) {
            return false;
        }
        boolean thisRELToken = getRELToken();
        boolean thatRELToken = that.getRELToken();
        if (thisRELToken != thatRELToken) {
            return false;
        }
        boolean thisKerberosToken = getKerberosToken();
        boolean thatKerberosToken = that.getKerberosToken();
        if (thisKerberosToken != thatKerberosToken) {
            return false;
        }
        boolean thisTLS12 = getTLS12();
        boolean thatTLS12 = that.getTLS12();
        if (thisTLS12 != thatTLS12) {
            return false;
        }
        boolean thisTLS11 = getTLS11();
        boolean thatTLS11 = that.getTLS11();
        if (thisTLS11 != thatTLS11) {
            return false;
        }
        boolean thisTLS10 = getTLS10();
        boolean thatTLS10 = that.getTLS10();
        if (thisTLS10 != thatTLS10) {
            return false;
        }
        boolean thisUsernameToken = getUsernameToken();
        boolean thatUsernameToken = that.getUsernameToken();
        if (thisUsernameToken != thatUsernameToken) {
            return false;
        }
        boolean thisSAMLToken = getSAMLToken();
        boolean thatSAMLToken = that.getSAMLToken();
        if (thisSAMLToken != thatSAMLToken) {
            return false;
        }

        // Reached only when all fourteen flags match.
        return true;
    }

    @Override
    public int hashCode() {
        // Each flag boxes to Boolean (1231 for true, 1237 for false), and the results are folded
        // in with 31 * result + element; with fourteen elements the int arithmetic overflows and
        // wraps, which is expected and still consistent with equals.
        return Arrays.hashCode(new Object[]{getRemoteUserHandling(), getDot1X(), getAccesssPolicyConfig(), getOnboardKeyGeneration(), getHttpDigest(), getX509Token(), getDefaultAccessPolicy(), getRELToken(), getKerberosToken(), getTLS12(), getTLS11(), getTLS10(), getUsernameToken(), getSAMLToken()});
    }

    @Override
    public final int incRefnum() {
        // Takes one additional native reference and returns the number.
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("DeviceSecurityCapabilitiesService").append("{");
        // Appends the flags in the same order as equals, each as Name:value followed by a comma,
        // the last included.
        b.append("RemoteUserHandling:").append(getRemoteUserHandling()).append(",");
        b.append("Dot1X:").append(getDot1X()).append(",");
        b.append("AccesssPolicyConfig:").append(getAccesssPolicyConfig()).append(",");
        b.append("OnboardKeyGeneration:").append(getOnboardKeyGeneration()).append(",");
        b.append("HttpDigest:").append(getHttpDigest()).append(",");
        b.append("X509Token:").append(getX509Token()).append(",");
        b.append("DefaultAccessPolicy:").append(getDefaultAccessPolicy()).append(",");
        b.append("RELToken:").append(getRELToken()).append(",");
        b.append("KerberosToken:").append(getKerberosToken()).append(",");
        b.append("TLS12:").append(getTLS12()).append(",");
        b.append("TLS11:").append(getTLS11()).append(",");
        b.append("TLS10:").append(getTLS10()).append(",");
        b.append("UsernameToken:").append(getUsernameToken()).append(",");
        b.append("SAMLToken:").append(getSAMLToken()).append(",");
        return b.append("}").toString();
    }

    /**
     * Each getter and setter pair below reads or writes one native flag; a setter's effect is seen
     * at once by equals and hashCode.
     */
    public final native boolean getRemoteUserHandling();

    public final native void setRemoteUserHandling(boolean v);

    public final native boolean getDot1X();

    public final native void setDot1X(boolean v);

    public final native boolean getAccesssPolicyConfig();

    public final native void setAccesssPolicyConfig(boolean v);

    public final native boolean getOnboardKeyGeneration();

    public final native void setOnboardKeyGeneration(boolean v);

    public final native boolean getHttpDigest();

    public final native void setHttpDigest(boolean v);

    public final native boolean getX509Token();

    public final native void setX509Token(boolean v);

    public final native boolean getDefaultAccessPolicy();

    public final native void setDefaultAccessPolicy(boolean v);

    public final native boolean getRELToken();

    public final native void setRELToken(boolean v);

    public final native boolean getKerberosToken();

    public final native void setKerberosToken(boolean v);

    public final native boolean getTLS12();

    public final native void setTLS12(boolean v);

    public final native boolean getTLS11();

    public final native void setTLS11(boolean v);

    public final native boolean getTLS10();

    public final native void setTLS10(boolean v);

    public final native boolean getUsernameToken();

    public final native void setUsernameToken(boolean v);

    public final native boolean getSAMLToken();

    public final native void setSAMLToken(boolean v);

}
