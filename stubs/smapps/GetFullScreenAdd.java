/*
 * Stand-in for the advertising SDK (package smapps), which is outside code and not rebuilt.
 * It shows no ad: each call hands on to the observer at once.
 */
package smapps;

import javax.microedition.midlet.MIDlet;

/**
 * The full-screen ad shown at the start and at the end of the application.
 */
public class GetFullScreenAdd {

    private FullScreenAdsObserver observer;

    public GetFullScreenAdd(MIDlet midlet, int smId, String statsPath, FullScreenAdsObserver observer) {
        this.observer = observer;
    }

    public void showAtStart() {
        observer.startMainApp();
    }

    public void showAtEnd() {
        observer.ExisMainApp();
    }
}
