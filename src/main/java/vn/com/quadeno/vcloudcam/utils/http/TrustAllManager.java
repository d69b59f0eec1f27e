/*
 * X509TrustManager that rejects an empty server chain or auth type, then hands server checks to
 * the platform's default trust manager, built from the system trust store. The default manager is
 * looked up again on every server check.
 */
package vn.com.quadeno.vcloudcam.utils.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TrustAllManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
            throws java.security.cert.CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws java.security.cert.CertificateException {
            // Fails early on a null or empty chain and on a null or empty auth type, before the
            // default manager is built.
            if (chain == null || chain.length == 0 || authType == null || authType.isEmpty()) {
                throw new CertificateException("Empty server certificate chain or auth type");
            }
            // Validate the server chain against the platform's trusted roots
            defaultTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

        /**
         * Passing a null KeyStore to init loads the platform's default trusted roots, and the
         * first X509TrustManager the factory returns is used.
         */
        private static X509TrustManager defaultTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                // Setup errors are rewrapped as CertificateException, so the exception
                // checkServerTrusted declares also covers them.
                throw new CertificateException(e);
            }
            throw new CertificateException("No default X509TrustManager");
        }
    }
