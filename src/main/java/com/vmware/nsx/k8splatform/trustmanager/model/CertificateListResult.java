/*
 * Data holder wrapping a list of CertificateData in a field named results.
 */
package com.vmware.nsx.k8splatform.trustmanager.model;

import java.util.List;

public class CertificateListResult {
    public List<CertificateData> results;
}
