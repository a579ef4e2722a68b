/*
 * Declares the HTTP calls of a trust-management service as a Feign interface, which ApiClient
 * turns into a client that sends each method as its request line with a JSON or plain-text body.
 * It covers certificates by uuid, one CA signing request under csrs/ca, the CA certificate and
 * summary trust properties. Error statuses surface as FeignException, such as NotFound for an
 * absent resource.
 */
package com.vmware.nsx.k8splatform.trustmanager.client.api;

import com.vmware.nsx.k8splatform.trustmanager.model.CertificateData;
import com.vmware.nsx.k8splatform.trustmanager.model.CertificateListResult;
import com.vmware.nsx.k8splatform.trustmanager.model.Csr;
import com.vmware.nsx.k8splatform.trustmanager.model.PemData;
import com.vmware.nsx.k8splatform.trustmanager.model.TrustProperties;
import com.vmware.nsx.pace.rest.client.ApiClient;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface TrustManagerApi extends ApiClient.Api {

    @RequestLine("POST /trust-management/certificates")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json"
    })
    CertificateData addCertificate(CertificateData body);

    /**
     * Feign fills the uuid argument into the path template and discards any response body.
     */
    @RequestLine("DELETE /trust-management/certificates/{uuid}")
    @Headers({
        "Accept: application/json"
    })
    void deleteCertificate(@Param("uuid") String uuid);

    /**
     * Returns the removed request, so the caller can compare its pem with the one generated
     * earlier.
     */
    @RequestLine("DELETE /trust-management/csrs/ca")
    @Headers({
        "Accept: application/json"
    })
    Csr deleteCsr();

    @RequestLine("POST /trust-management/csrs/ca")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json"
    })
    Csr generateCsr(Csr body);

    @RequestLine("GET /trust-management/ca")
    @Headers({
        "Accept: application/json"
    })
    CertificateData getCaCertificate();

    @RequestLine("GET /trust-management/certificates/{uuid}")
    @Headers({
        "Accept: application/json"
    })
    CertificateData getCertificate(@Param("uuid") String uuid);

    @RequestLine("GET /trust-management/certificates")
    @Headers({
        "Accept: application/json"
    })
    CertificateListResult getCertificates();

    @RequestLine("GET /trust-management/csrs/ca")
    @Headers({
        "Accept: application/json"
    })
    Csr getCsr();

    /**
     * Hits a separate pem-file path and accepts plain text, so the raw PEM comes back as a String
     * instead of a Csr.
     */
    @RequestLine("GET /trust-management/csrs/ca/pem-file")
    @Headers({
        "Accept: text/plain;charset=UTF-8"
    })
    String getCsrPem();

    @RequestLine("GET /trust-management/self")
    @Headers({
        "Accept: application/json"
    })
    TrustProperties getTrustProperties();

    /**
     * The path carries no uuid, so the body is the only place the certificate's uuid can travel.
     */
    @RequestLine("PUT /trust-management/certificates")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json"
    })
    CertificateData updateCertificate(CertificateData body);

    /**
     * The uploaded PEM is what getCaCertificate returns afterwards.
     */
    @RequestLine("POST /trust-management/csrs/ca/casigned")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json"
    })
    void uploadCaSignedCert(PemData body);

}
