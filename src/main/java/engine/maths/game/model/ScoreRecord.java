/*
 * Holds one finished game's type and right-answer count, fixed when built, for
 * ScoreStore.addRecord to write as a row.
 */
package engine.maths.game.model;

/**
 * One game's result: how many of the twelve questions of a game type were answered right.
 */
public class ScoreRecord {

    public final String gameType;
    public final int correctAnswers;

    public ScoreRecord(String gameType, int correctAnswers) {
        this.gameType = gameType;
        this.correctAnswers = correctAnswers;
    }
}
