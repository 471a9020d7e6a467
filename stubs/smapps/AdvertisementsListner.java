/*
 * Stand-in for the advertising SDK (package smapps), which is outside code and not rebuilt.
 * Only the members that the game calls.
 */
package smapps;

/**
 * Implemented by the canvases that show ads: called back when an ad step ends, and to repaint.
 */
public interface AdvertisementsListner {

    public void advertisementsCallBack(int code);

    public void doRepaint();
}
