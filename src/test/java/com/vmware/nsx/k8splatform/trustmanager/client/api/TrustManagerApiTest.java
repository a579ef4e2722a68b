package com.vmware.nsx.k8splatform.trustmanager.client.api;

import com.vmware.nsx.k8splatform.trustmanager.model.CertificateData;
import com.vmware.nsx.k8splatform.trustmanager.model.Csr;
import com.vmware.nsx.k8splatform.trustmanager.model.PemData;
import com.vmware.nsx.pace.rest.client.ApiClient;

import org.junit.Before;
import org.junit.Test;

/**
 * API tests for TrustManagerApi
 */
public class TrustManagerApiTest {

    /**
     * Reassigned by setup() before every test, so no client state carries from one test to the
     * next.
     */
    private TrustManagerApi api;

    @Before
    public void setup() {
        ApiClient client = new ApiClient();
        // Builds a Feign proxy for the interface. Building it sends no request; calls reach the
        // network only when a method is invoked.
        api = client.buildClient(TrustManagerApi.class);
    }

    
    /**
     * API to add a certificate.
     */
    @Test
    public void addCertificateTest() {
        CertificateData body = null;

    }
    
    /**
     * API to delete a certificate.
     */
    @Test
    public void deleteCertificateTest() {
        String uuid = null;

    }
    
    /**
     * API to delete the CA certificate signing request.
     */
    @Test
    public void deleteCsrTest() {
    }
    
    /**
     * API to generate a CA certificate signing request.
     */
    @Test
    public void generateCsrTest() {
        Csr body = null;

    }
    
    /**
     * API to get the CA certificate.
     */
    @Test
    public void getCaCertificateTest() {
    }
    
    /**
     * API to get a certificate by its uuid.
     */
    @Test
    public void getCertificateTest() {
        String uuid = null;

    }
    
    /**
     * API to get the list of certificates.
     */
    @Test
    public void getCertificatesTest() {
    }
    
    /**
     * API to get the CA certificate signing request.
     */
    @Test
    public void getCsrTest() {
    }
    
    /**
     * API to get the CA certificate signing request PEM file content.
     */
    @Test
    public void getCsrPemTest() {
    }
    
    /**
     * API to fetch trust properties.
     */
    @Test
    public void getTrustPropertiesTest() {
    }
    
    /**
     * API to update a certificate.
     */
    @Test
    public void updateCertificateTest() {
        CertificateData body = null;

    }
    
    /**
     * API to upload the CA signed certificate.
     */
    @Test
    public void uploadCaSignedCertTest() {
        PemData body = null;

    }
    
}
