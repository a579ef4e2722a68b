/*
 * Builds Feign HTTP clients for interfaces extending the marker Api, encoding bodies as Jackson
 * JSON and decoding JSON except String results, which keep the raw body.
 */
package com.vmware.nsx.pace.rest.client;

import feign.Feign;
import feign.codec.Decoder;
import feign.jackson.JacksonDecoder;
import feign.jackson.JacksonEncoder;

public class ApiClient {

    public interface Api {}

    /**
     * Read only when buildClient runs, so call setBasePath first; clients already built keep their
     * old URL.
     */
    private String basePath = "http://localhost";

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public <T extends Api> T buildClient(Class<T> clientClass) {
        Decoder json = new JacksonDecoder(), text = new Decoder.Default();
        return Feign.builder()
            .encoder(new JacksonEncoder())
            // Plain-text calls (getCsrPem) return the raw body; everything else is JSON.
            .decoder((response, type) -> (type == String.class ? text : json).decode(response, type))
            .target(clientClass, basePath);
    }
}
