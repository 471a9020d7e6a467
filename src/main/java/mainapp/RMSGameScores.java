package mainapp;

/**
 * Type of MainCanvas.iHSData, the high score data. Nothing reads or writes it yet.
 */
public class RMSGameScores {

}
