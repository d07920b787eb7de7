package com.elletor.internal.mail;

import java.security.PrivilegedAction;
import java.security.Provider;

/**
 * Puts the JSSE service entries of the Harmony provider into the given provider. JsseProvider runs
 * it as a privileged action from its constructor.
 */
final class ProviderSetupAction implements PrivilegedAction<Void> {
    private final Provider provider;

    ProviderSetupAction(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Void run() {
        provider.put("SSLContext.TLS", "org.apache.harmony.xnet.provider.jsse.SSLContextImpl");
        provider.put("Alg.Alias.SSLContext.TLSv1", "TLS");
        provider.put("KeyManagerFactory.X509", "org.apache.harmony.xnet.provider.jsse.KeyManagerFactoryImpl");
        provider.put("TrustManagerFactory.X509", "org.apache.harmony.xnet.provider.jsse.TrustManagerFactoryImpl");
        return null;
    }
}
