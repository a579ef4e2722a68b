package com.vmware.nsx.k8splatform.trustmanager.client.api;

import com.vmware.nsx.k8splatform.trustmanager.model.CertificateData;
import com.vmware.nsx.k8splatform.trustmanager.model.Csr;
import com.vmware.nsx.k8splatform.trustmanager.model.PemData;
import com.vmware.nsx.k8splatform.trustmanager.model.TrustProperties;
import com.vmware.nsx.pace.rest.client.ApiClient;
import com.sun.net.httpserver.HttpServer;

import feign.FeignException;
import java.io.IOException;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import trustmanager.TrustManagerServer;

import static org.junit.Assert.*;

/**
 * API tests for TrustManagerApi
 */
public class TrustManagerApiTest {

    /**
     * Reassigned by setup() before every test, so no client state carries from one test to the
     * next.
     */
    private TrustManagerApi api;
    private HttpServer server;

    @Before
    public void setup() throws IOException {
        server = TrustManagerServer.start(0);
        ApiClient client = new ApiClient();
        client.setBasePath("http://localhost:" + server.getAddress().getPort());
        // Builds a Feign proxy for the interface. Building it sends no request; calls reach the
        // network only when a method is invoked.
        api = client.buildClient(TrustManagerApi.class);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private CertificateData add(String pem) {
        CertificateData body = new CertificateData();
        body.pem = pem;
        return api.addCertificate(body);
    }

    private Csr generate() {
        Csr body = new Csr();
        body.subject = "CN=cluster-ca,O=Example";
        return api.generateCsr(body);
    }

    private void upload(String pem) {
        PemData body = new PemData();
        body.pem = pem;
        api.uploadCaSignedCert(body);
    }

    
    /**
     * API to add a certificate.
     */
    @Test
    public void addCertificateTest() {
        CertificateData body = add("pem-a");
        assertNotNull(body.uuid);
        assertEquals("pem-a", api.getCertificate(body.uuid).pem);
    }
    
    /**
     * API to delete a certificate.
     */
    @Test
    public void deleteCertificateTest() {
        String uuid = add("pem-a").uuid;
        api.deleteCertificate(uuid);
        assertThrows(FeignException.NotFound.class, () -> api.getCertificate(uuid));
    }
    
    /**
     * API to delete the CA certificate signing request.
     */
    @Test
    public void deleteCsrTest() {
        String pem = generate().pem;
        assertEquals(pem, api.deleteCsr().pem);
        assertThrows(FeignException.NotFound.class, api::getCsr);
    }
    
    /**
     * API to generate a CA certificate signing request.
     */
    @Test
    public void generateCsrTest() {
        Csr body = generate();
        assertEquals("CN=cluster-ca,O=Example", body.subject);
        assertTrue(body.pem.startsWith("-----BEGIN CERTIFICATE REQUEST-----"));
    }
    
    /**
     * API to get the CA certificate.
     */
    @Test
    public void getCaCertificateTest() {
        assertThrows(FeignException.NotFound.class, api::getCaCertificate);
        upload("ca-pem");
        assertEquals("ca-pem", api.getCaCertificate().pem);
    }
    
    /**
     * API to get a certificate by its uuid.
     */
    @Test
    public void getCertificateTest() {
        String uuid = add("pem-a").uuid;
        assertEquals(uuid, api.getCertificate(uuid).uuid);
    }
    
    /**
     * API to get the list of certificates.
     */
    @Test
    public void getCertificatesTest() {
        add("pem-a");
        add("pem-b");
        assertEquals(List.of("pem-a", "pem-b"), api.getCertificates().results.stream().map(c -> c.pem).toList());
    }
    
    /**
     * API to get the CA certificate signing request.
     */
    @Test
    public void getCsrTest() {
        assertEquals(generate().pem, api.getCsr().pem);
    }
    
    /**
     * API to get the CA certificate signing request PEM file content.
     */
    @Test
    public void getCsrPemTest() {
        assertEquals(generate().pem, api.getCsrPem());
    }
    
    /**
     * API to fetch trust properties.
     */
    @Test
    public void getTrustPropertiesTest() {
        add("pem-a");
        upload("ca-pem");
        TrustProperties properties = api.getTrustProperties();
        assertEquals(1, properties.certificateCount);
        assertTrue(properties.caConfigured);
    }
    
    /**
     * API to update a certificate.
     */
    @Test
    public void updateCertificateTest() {
        CertificateData body = add("pem-a");
        body.pem = "pem-b";
        assertEquals("pem-b", api.updateCertificate(body).pem);
        assertEquals("pem-b", api.getCertificate(body.uuid).pem);
    }
    
    /**
     * API to upload the CA signed certificate.
     */
    @Test
    public void uploadCaSignedCertTest() {
        upload("ca-pem");
        assertEquals("ca-pem", api.getCaCertificate().pem);
    }
    
}
