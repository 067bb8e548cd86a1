/*
 * Builds TLS socket factories for one-way authentication, or two-way authentication when a client
 * key store is given. Trust comes from a given X509TrustManager, or else from CA certificates read
 * from streams, or else from the platform's default trust store. That store is also captured once
 * at class load and wrapped by the public default verifiers. buildConfig loads client keys and CA
 * certificates, picks the trust manager, and initializes a TLS SSLContext with it. It returns the
 * socket factory paired with that same trust manager. From outside the class, only the
 * all-defaults path is reachable, through createDefaultConfig.
 */
package app.http;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslHelper {

    /**
     * Built once when the class initializes. An AssertionError thrown by systemTrustManager fails
     * class initialization.
     */
    private static final X509TrustManager SYSTEM_TRUST_MANAGER = systemTrustManager();

    /**
     * Captured at class load. Installing defaultHostnameVerifier as the default later cannot make it
     * call itself, and later default changes are not seen here.
     */
    private static final HostnameVerifier SYSTEM_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    // 使用系统信任的证书进行验证
    public static X509TrustManager defaultTrustManager = new X509TrustManager() {
        // Every check delegates to SYSTEM_TRUST_MANAGER, so this manager accepts exactly what the
        // platform trust store accepts and rethrows its CertificateException otherwise.
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // 交由系统默认验证
            SYSTEM_TRUST_MANAGER.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // 交由系统默认验证
            SYSTEM_TRUST_MANAGER.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return SYSTEM_TRUST_MANAGER.getAcceptedIssuers();
        }
    };

    // 使用系统默认的主机名验证
    public static HostnameVerifier defaultHostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // 交由系统默认验证
            return SYSTEM_HOSTNAME_VERIFIER.verify(hostname, session);
        }
    };

    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            return findX509TrustManager(factory.getTrustManagers());
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the first X509TrustManager in the array, or null if none is present; the array
     * itself must be non-null.
     */
    private static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        for (TrustManager manager : trustManagers) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        return null;
    }

    /**
     * Passes three nulls, so the certificate varargs arrive as an empty array. The result has no
     * client keys, no custom CAs, and uses the platform trust store.
     */
    public static SslConfig createDefaultConfig() {
        return buildConfig(null, null, null);
    }

    /**
     * Keeps the socket factory together with the trust manager its SSLContext was initialized
     * with, for clients that need both.
     */
    public static class SslConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * 建立 SSLSocketFactory
     * 单向验证
     * 信任的证书如下：
     * trustManager 不为 null：使用传入的 TrustManager
     * cert 不为空：信任输入流证书
     * 否则：信任系统证书
     */
    private static SslConfig buildConfig(X509TrustManager trustManager, InputStream bksFile, String password, InputStream... cert) {
        SslConfig trust = new SslConfig();
        try {
            KeyManager[] keyManagers = loadKeyManagers(bksFile, password);
            TrustManager[] trustManagers = loadTrustManagers(cert);

            // An explicit trust manager wins, then the first X509 manager built from the
            // certificate streams, then the system store. loadTrustManagers returns null after any
            // exception, so an unreadable certificate lands in the system-store branch.
            if (trustManager == null) {
                if (trustManagers != null) {
                    trustManager = findX509TrustManager(trustManagers);
                } else {
                    // 未提供证书时使用系统信任的证书
                    TrustManagerFactory systemFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    systemFactory.init((KeyStore) null);
                    trustManager = findX509TrustManager(systemFactory.getTrustManagers());
                }
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // The context gets exactly one trust manager. keyManagers is null when no client store
            // was loaded, and the null random source leaves the default in place.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            trust.socketFactory = sslContext.getSocketFactory();
            trust.trustManager = trustManager;
        } catch (NoSuchAlgorithmException e2) {
            throw new AssertionError(e2); // The system has no TLS. Just give up.
        } catch (KeyManagementException e1) {
            throw new AssertionError(e1);
        } catch (KeyStoreException e3) {
            throw new AssertionError(e3);
        }
        return trust;
    }

    /**
     * 双向验证
     */
    private static KeyManager[] loadKeyManagers(InputStream bks, String password) {
        KeyManager[] keyManagers = null;
        // Client keys load only when both a stream and a password are given, and the same password
        // opens the BKS store and its keys. Any failure is printed and yields null, so the context
        // is built without client keys.
        if (bks != null && password != null) {
            try {
                KeyStore clientKeyStore = KeyStore.getInstance("BKS");
                clientKeyStore.load(bks, password.toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(clientKeyStore, password.toCharArray());
                keyManagers = kmf.getKeyManagers();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return keyManagers;
    }


    /**
     * 单向验证
     * 可以添加多个证书，只要匹配其中一个，就将通过SSL验证
     */
    private static TrustManager[] loadTrustManagers(InputStream... caInputs) {
        TrustManager[] trustManagers = null;
        if (caInputs != null && caInputs.length > 0) {
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                //使用默认的 密钥库 类型
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null);
                int index = 0;
                for (InputStream caInputStream : caInputs) {
                    // Each certificate is stored under its position as alias, as 0, 1, 2 and so
                    // on, and its stream is closed once read.
                    keyStore.setCertificateEntry(Integer.toString(index++), cf.generateCertificate(caInputStream));
                    if (caInputStream != null) {
                        try {
                            caInputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                //We will use a Trust Manager Factory for our recognition of Server Certificate
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A factory over this store trusts only these certificates, not the platform ones.
                trustManagerFactory.init(keyStore);
                trustManagers = trustManagerFactory.getTrustManagers();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return trustManagers;
    }

}
