package org.cocos2dx.javascript;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import javax.net.ssl.HttpsURLConnection;

/**
 * Serves canned bodies for https URLs. URL.setURLStreamHandlerFactory may be called only once per
 * JVM, and every Robolectric sandbox loads its own copy of this class, so the "installed" flag and
 * the routes live in System properties (plain Strings, shared by all class loaders).
 */
final class FakeHttps {
  private static final String PREFIX = "fakehttps:";

  private FakeHttps() {}

  static void serve(String url, String body) {
    install();
    System.setProperty(PREFIX + url, body);
  }

  static void clear(String url) {
    System.clearProperty(PREFIX + url);
  }

  private static void install() {
    synchronized (System.class) {
      if (System.getProperty(PREFIX + "installed") != null) return;
      try {
        // A URL made before the factory keeps the JDK's own https handler; unknown URLs go there.
        URL realHttps = new URL("https://localhost/");
        URL.setURLStreamHandlerFactory(
            protocol -> "https".equals(protocol) ? new Handler(realHttps) : null);
      } catch (IOException e) {
        throw new AssertionError(e);
      }
      System.setProperty(PREFIX + "installed", "true");
    }
  }

  private static final class Handler extends URLStreamHandler {
    private final URL realHttps;

    Handler(URL realHttps) {
      this.realHttps = realHttps;
    }

    @Override
    protected URLConnection openConnection(URL u) throws IOException {
      String body = System.getProperty(PREFIX + u);
      if (body == null) return new URL(realHttps, u.toString()).openConnection();
      return new Conn(u, body.getBytes(StandardCharsets.UTF_8));
    }
  }

  private static final class Conn extends HttpsURLConnection {
    private final byte[] body;

    Conn(URL u, byte[] body) {
      super(u);
      this.body = body;
    }

    @Override public void connect() { connected = true; }
    @Override public void disconnect() {}
    @Override public boolean usingProxy() { return false; }
    @Override public int getResponseCode() { return 200; }
    @Override public String getContentType() { return "application/json"; }
    @Override public long getContentLengthLong() { return body.length; }
    @Override public InputStream getInputStream() { connect(); return new ByteArrayInputStream(body); }
    @Override public String getCipherSuite() { return "TLS_FAKE"; }
    @Override public Certificate[] getLocalCertificates() { return null; }
    @Override public Certificate[] getServerCertificates() { return new Certificate[0]; }
  }
}
