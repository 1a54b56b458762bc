package com.gallazo.app.android;

import backend.BackendServer;

/**
 * Starts the backend replacement (stubs/backend/BackendServer) on localhost:18080, the app's
 * api_base_url, once per JVM. Seeded users: A (advisee) 13800000001 / u1 / token "token-a",
 * B (advisor) 13800000002 / u2 / token "token-b". Captchas it sends: start().lastCaptcha(mobile).
 */
public final class TestBackend {

    private TestBackend() {
    }

    public static BackendServer start() {
        return BackendServer.ensureStarted();
    }
}
