/*
 * Plain data holder pairing a certificate's uuid with its PEM text.
 */
package com.vmware.nsx.k8splatform.trustmanager.model;

public class CertificateData {
    public String uuid;
    public String pem;
}
