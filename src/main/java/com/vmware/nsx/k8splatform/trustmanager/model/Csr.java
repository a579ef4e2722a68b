/*
 * Plain data holder with public subject and pem string fields, no behavior.
 */
package com.vmware.nsx.k8splatform.trustmanager.model;

public class Csr {
    public String subject;
    public String pem;
}
