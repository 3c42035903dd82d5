package com.rentavel.hunterwallet.webservice.https;

import android.content.Context;
import android.util.Log;

import com.rentavel.hunterwallet.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsHelper {

    private static final String TAG = "HttpsHelper";
    private ICertificateHelper certificateHelper;

    private X509TrustManager              myTrustManager;
    private SSLSocketFactory              sslSocketFactory;

    public HttpsHelper(Context context, ICertificateHelper certificateHelper) {
        this.certificateHelper = certificateHelper;
        sslSocketFactory = getPinnedCertSslSocketFactory(context);
    }

    public X509TrustManager getX509TrustManager() {
        return myTrustManager;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    /**
     * Creates an SSLSocketFactory for HTTPS requests with pinned certificates.
     * @return a properly configured SSLSocketFactory, or null on error
     */
    public SSLSocketFactory getPinnedCertSslSocketFactory(Context context) {
        try {
            // Get an X.509 certificate factory
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            // Get the certificate from local storage or download it
            InputStream cert = getCertificateInputStream();

            Certificate ca;
            try {
                ca = cf.generateCertificate(cert);
                LogUtil.d("ca= " + ca);
            } finally {
                if (cert != null)
                    cert.close();
            }

            // Create a keyStore containing our trusted CAs
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            // Create a TrustManager that trusts the CAs in our keyStore
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            // Create and initialize the SSLContext with the TrustManager
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);

            myTrustManager = (X509TrustManager)tmf.getTrustManagers()[0];
            sslSocketFactory = sslContext.getSocketFactory();

            // Return the configured SSLSocketFactory with the pinned certificates
            return sslSocketFactory;
        } catch (Exception e) {
            Log.e("Https Certificate Error", e.getMessage(), e);
            // If exception return null
            return null;
        }
    }

    /**
     * Return local certificate InputStream if local certificate is exist and valid
     * Otherwise download certificate
     */
    private InputStream getCertificateInputStream() throws IOException {
        if (isLocalCertificateIsExistAndValid()) {
            LogUtil.d("CertificateHelper", "Local cer file exist, read local file");
            return getLocalCertificateInputStream();
        } else {
            LogUtil.d("CertificateHelper", "Local cer file not exist, download cer file");
            return downloadCertificate();
        }
    }

    private InputStream getLocalCertificateInputStream() {
        return certificateHelper.getLocalCertificate();
    }

    private InputStream downloadCertificate() {
        return certificateHelper.downloadCertificate();
    }

    private boolean isLocalCertificateIsExistAndValid() {
        return certificateHelper.isLocalCertificateExistAndValid();
    }

    public void updateCertificate() {
        certificateHelper.updateCertificate();
    }
}
