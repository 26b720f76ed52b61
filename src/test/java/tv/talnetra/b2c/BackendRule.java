package tv.talnetra.b2c;

import org.junit.rules.ExternalResource;

import tv.talnetra.b2c.backend.Backend;

/** Starts the backend replacement on a free port and points the app at it (-Dtalnetra.backend) for one test. */
public class BackendRule extends ExternalResource {
    private Backend backend;

    public Backend backend() {
        return backend;
    }

    @Override
    protected void before() throws Throwable {
        backend = Backend.start(0);
        System.setProperty("talnetra.backend", backend.baseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty("talnetra.backend");
        backend.stop();
    }
}
