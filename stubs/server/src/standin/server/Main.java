// Part of the stand-in for the app's servers (stubs/server): starts it.
package standin.server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves all the app's hosts over HTTPS on 127.0.0.1, on port standin.port (18443) and, when it
 * can bind it, standin.port2 (443, for the host names the hosts file points here). Settings are
 * system properties standin.*, or arguments name=value for the same names: keystore and
 * storepass (PKCS12, required), settings (the app's settings file), privateKey, files (the
 * folder of country.json); paths are relative to the working directory, the project root.
 */
public final class Main {
    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int eq = a.indexOf('=');
            if (eq > 0) {
                System.setProperty("standin." + a.substring(0, eq), a.substring(eq + 1));
            }
        }
        Secrets secrets = new Secrets(Path.of(setting("settings", "stubs/secrets_key/settings.properties")),
                Path.of(setting("privateKey", "stubs/server/stand-in-private.key")));
        State state = new State(secrets);
        Router router = new Router(state);
        new AccountApi(state).routes(router);
        new SecurityApi(state).routes(router);
        new CaptchaService(state).routes(router);
        new Coins(state).routes(router);
        new TransferApi(state).routes(router);
        AtmApi atm = new AtmApi(state);
        new AtmSellApi(state, atm).routes(router);
        new SystemApi(state).routes(router);
        new CdnFiles(Path.of(setting("files", "stubs/server"))).routes(router);
        new DepositApi(state).routes(router);
        new WithdrawApi(state).routes(router);
        new ExchangeApi(state).routes(router);
        atm.routes(router);
        new BankCardApi(state).routes(router);
        UtxoNode node = new UtxoNode(UtxoNode.auth(Path.of(setting("settings", "stubs/secrets_key/settings.properties"))));
        node.routes(router);
        new LoanApi(node).routes(router);
        new ChainNode(state, node).routes(router);
        new LegacyApi(node, setting("keystore", null), setting("storepass", null)).routes(router);
        new MerchantsApi().routes(router);
        new LegacyPayApi(node).routes(router);
        new LegacyExchangeApi(node).routes(router);
        new PhoneApi(state).routes(router);
        new NftApi(state).routes(router);
        new KycApi(state).routes(router);
        new RepurchaseApi(state).routes(router);

        SSLContext tls = tls(setting("keystore", null), setting("storepass", null));
        String on = start(Integer.parseInt(setting("port", "18443")), tls, router);
        int port2 = Integer.parseInt(setting("port2", "443"));
        try {
            on += ", " + start(port2, tls, router);
        } catch (IOException e) {
            System.out.println("stand-in server: port " + port2 + " not bound (" + e + "), going on without it");
        }
        System.out.println("stand-in server ready on " + on);
    }

    private static String setting(String name, String otherwise) {
        String v = System.getProperty("standin." + name, otherwise);
        if (v == null) {
            throw new IllegalArgumentException("set standin." + name);
        }
        return v;
    }

    private static SSLContext tls(String keystore, String storepass) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(keystore))) {
            ks.load(in, storepass.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, storepass.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static String start(int port, SSLContext tls, Router router) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", router);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }
}
