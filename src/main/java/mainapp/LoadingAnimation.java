/*
 * A TimerTask that redraws the loading screen by calling LoadingCanvas.myPaint on each tick.
 */
package mainapp;

import java.util.TimerTask;

class LoadingAnimation extends TimerTask {

    LoadingCanvas lc;

    public LoadingAnimation(LoadingCanvas lc) {
        this.lc = lc;
    }

    public void run() {

        lc.myPaint();
    }
}
