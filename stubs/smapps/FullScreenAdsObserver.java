/*
 * Stand-in for the advertising SDK (package smapps), which is outside code and not rebuilt.
 * Only the members that the game calls.
 */
package smapps;

/**
 * Implemented by the MIDlet: told when the start ad is over and when the end ad is over.
 */
public interface FullScreenAdsObserver {

    public void startMainApp();

    public void ExisMainApp();
}
