/*
 * Data holder with a CA-configured flag and a certificate count, defaulting to false/0.
 */
package com.vmware.nsx.k8splatform.trustmanager.model;

public class TrustProperties {
    public boolean caConfigured;
    public int certificateCount;
}
