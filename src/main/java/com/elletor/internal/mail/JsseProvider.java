/*
 * Declares a security provider with a fixed name, version 1.0 and a description, then runs
 * ProviderSetupAction on it with elevated privileges.
 */
package com.elletor.internal.mail;

import java.security.AccessController;
import java.security.Provider;

/**
 * 扩展 JSSE 提供者
 * 
 */
public final class JsseProvider extends Provider {

    public JsseProvider() {
        super("HarmonyJSSE", 1.0, "Harmony JSSE Provider");
        AccessController.doPrivileged(new ProviderSetupAction(this));
    }
}
