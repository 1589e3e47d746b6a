package com.drarovio.supervision;

/**
 * Robolectric takes this class (named "Test" + the manifest's Application) as the Application of
 * every test: the stand-in server runs before App's start-up reads any address.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        TestUtil.setUp();
        super.onCreate();
    }
}
