// Stand-in for the trust-management server: TrustManagerApi's routes, state in memory.
package trustmanager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import javax.security.auth.x500.X500Principal;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

public class TrustManagerServer implements HttpHandler {

    static final ObjectMapper JSON = new ObjectMapper();
    final Map<String, Map<String, String>> certs = new LinkedHashMap<>();
    Map<String, String> csr;
    String ca;

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/trust-management/", new TrustManagerServer());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath().substring(18), id = null;
        if (path.startsWith("certificates/")) {
            id = path.substring(13);
            path = "certificates/";
        }
        Object out = null;
        int status = 404;
        try {
            Map<String, String> in = method.matches("POST|PUT") ? JSON.readValue(ex.getRequestBody(), Map.class) : null;
            switch (method + " " + path) {
                case "POST certificates" -> {
                    in.put("uuid", UUID.randomUUID().toString());
                    certs.put(in.get("uuid"), in);
                    out = in;
                }
                case "GET certificates" -> out = Map.of("results", certs.values());
                case "GET certificates/" -> out = certs.get(id);
                case "PUT certificates" -> out = certs.replace(in.get("uuid"), in) == null ? null : in;
                case "DELETE certificates/" -> out = certs.remove(id);
                case "POST csrs/ca" -> out = csr = Map.of("subject", in.get("subject"), "pem", request(in.get("subject")));
                case "GET csrs/ca" -> out = csr;
                case "GET csrs/ca/pem-file" -> out = csr == null ? null : csr.get("pem");
                case "DELETE csrs/ca" -> {
                    out = csr;
                    csr = null;
                }
                case "POST csrs/ca/casigned" -> out = ca = in.get("pem");
                case "GET ca" -> out = ca == null ? null : Map.of("pem", ca);
                case "GET self" -> out = Map.of("caConfigured", ca != null, "certificateCount", certs.size());
            }
        } catch (Exception e) { // a bad body or subject
            status = 400;
        }
        if (out == null) {
            ex.sendResponseHeaders(status, -1);
        } else {
            byte[] body = out instanceof String s ? s.getBytes(StandardCharsets.UTF_8) : JSON.writeValueAsBytes(out);
            ex.getResponseHeaders().set("Content-Type", out instanceof String ? "text/plain" : "application/json");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    static String request(String subject) throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        StringWriter pem = new StringWriter();
        try (JcaPEMWriter writer = new JcaPEMWriter(pem)) {
            writer.writeObject(new JcaPKCS10CertificationRequestBuilder(new X500Principal(subject), keys.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
        }
        return pem.toString();
    }
}
