/*
 * Supplies the certificate stream HttpsHelper pins: a valid local copy, otherwise a downloaded
 * one.
 */
package com.rentavel.hunterwallet.webservice.https;

import java.io.InputStream;

public interface ICertificateHelper {

    void updateCertificate();

    boolean isLocalCertificateExistAndValid();

    InputStream getLocalCertificate();

    InputStream downloadCertificate();
}
