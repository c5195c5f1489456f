/*
 * Lets Android 29+ hand TLS setup for each socket to one of several provider adapters. The
 * constructor builds four candidate adapters and keeps, in their listed order, only those that
 * report themselves supported. configureTlsExtensions and selectProtocol each walk that list and
 * delegate to the first adapter that matches the socket, so earlier adapters take priority. The
 * certificate chain cleaner comes from a platform factory, falling back to the parent class. The
 * Companion builds an instance only when the API level check passes.
 */
package net.ralmero;

import android.annotation.SuppressLint;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import net.Protocol;
import net.ralmero.adapter.DefaultTlsAdapter;
import net.ralmero.adapter.DelegatingTlsAdapter;
import net.ralmero.adapter.FirstProviderAdapter;
import net.ralmero.adapter.PlatformCleanerFactory;
import net.ralmero.adapter.SecondProviderAdapter;
import net.ralmero.adapter.ThirdProviderAdapter;
import net.ralmero.adapter.TlsAdapter;
import net.ralmero.cert.ChainCleaner;
import util.Lists;

/** A platform that hands each socket to the first supported TLS adapter that matches it. */
public final class AndroidPlatform extends Platform {

  public static final Companion Companion = new Companion();

  /**
   * Ordered list of the adapters usable on this device; the matching loops below depend on this
   * order.
   */
  public final List<TlsAdapter> providers;

  public AndroidPlatform() {
    TlsAdapter[] providersArray = {
            DefaultTlsAdapter.Companion.create(),
            new DelegatingTlsAdapter(FirstProviderAdapter.Companion.factory()),
            new DelegatingTlsAdapter(SecondProviderAdapter.Companion.factory()),
            new DelegatingTlsAdapter(ThirdProviderAdapter.Companion.factory())
    };

    // Keeps the array order, so a supported default adapter is always tried before the delegating
    // ones.
    List<TlsAdapter> filtered = new ArrayList<>();
    for (TlsAdapter element : Lists.of(providersArray)) {
      if (element.isSupported()) {
        filtered.add(element);
      }
    }
    this.providers = (List<TlsAdapter>) filtered;
  }

  @Override
  public ChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
    ChainCleaner certificateChainCleaner = PlatformCleanerFactory.Companion.build(trustManager);
    // The factory may return null, in which case the parent class's cleaner is used instead.
    return certificateChainCleaner != null ? certificateChainCleaner : super.buildCertificateChainCleaner(trustManager);
  }

  @Override
  public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
    // Only the first matching adapter configures the socket; if none match, the socket is left as
    // it is.
    for (TlsAdapter socketAdapter : providers) {
      if (socketAdapter.matches(sslSocket)) {
        socketAdapter.configureTlsExtensions(sslSocket, hostname, protocols);
        return;
      }
    }
  }

  @Override
  public String selectProtocol(SSLSocket sslSocket) {
    for (TlsAdapter socketAdapter : providers) {
      if (socketAdapter.matches(sslSocket)) {
        return socketAdapter.selectedProtocol(sslSocket);
      }
    }
    // No adapter claimed the socket, so no protocol is reported.
    return null;
  }

  public static final boolean getSupported() {
    return supported;
  }

  @Override
  @SuppressLint("NewApi")
  public boolean isCleartextTrafficPermitted2(String hostname) {
    // The platform's network security policy decides per host; the lint API check is suppressed,
    // and the Companion builds this class only when supported, which requires API 29.
    return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
  }

  /** {@code true} on Android when the API level is 29 or newer. */
  public static final boolean supported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;

  public static final class Companion {

    public Companion() {
    }

    /**
     * Returns null when unsupported, so the caller gets no platform rather than one built on too
     * old an API.
     */
    public final Platform buildIfSupported() {
      boolean supported = isSupported();
      if (supported) {
        return new AndroidPlatform();
      }
      return null;
    }

    public final boolean isSupported() {
      return getSupported();
    }

  }

}
