/*
 * Data holder carrying a single PEM text string in its public pem field.
 */
package com.vmware.nsx.k8splatform.trustmanager.model;

public class PemData {
    public String pem;
}
