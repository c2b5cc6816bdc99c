/*
 * Picks random operands for one question of the chosen game type, all inside the constructor, so
 * each new question needs a new generator and the getters only read the stored pair. A single
 * bound, scaled by level and mood, limits every draw. Each game type shapes its numbers so the
 * expected answer comes out whole. Power and root set only the first number, so the second stays
 * at zero.
 */
package engine.maths.game.generator;

import java.util.Random;

/**
 * The operands of one question. They grow with the level (0 to 11) and are larger for "hard"
 * than for any other mood, which counts as easy.
 */
public class QuestionGenerator {

    private final Random random = new Random();
    private int firstNumber, secondNumber;

    public QuestionGenerator(String gameType, int level, String mood) {
        boolean hard = "hard".equals(mood);
        // The bound is 3 (easy) or 9 (hard) at level 0, and 14 or 42 at level 11.
        int bound = (hard ? 3 : 1) * (level + 3);
        switch (gameType) {
            case "multiply":
                firstNumber = number(bound);
                secondNumber = number(bound);
                break;
            case "division":
                // The divisor is at least 1 and the dividend a multiple of it, so the quotient is
                // whole.
                secondNumber = number(bound);
                // The dividend is the divisor times a second draw, so the quotient is that draw
                // and never above bound; for example 4 × 7 gives 28 ÷ 4 with quotient 7.
                firstNumber = secondNumber * number(bound);
                break;
            case "power":
                firstNumber = number(bound);
                break;
            case "root":
                // A perfect square, so the root is whole.
                int root = number(bound);
                firstNumber = root * root;
                break;
            default:
                // plus and minus: hard may also add or take away a negative number.
                firstNumber = number(5 * bound);
                // Hard draws from 1 - 5 × bound up to 5 × bound, so at level 0 (bound 9) the
                // second number runs from -44 to 45; easy draws from 1 to 5 × bound.
                secondNumber = hard ? number(10 * bound) - 5 * bound : number(5 * bound);
                break;
        }
    }

    /**
     * A random number from 1 to max.
     */
    private int number(int max) {
        // nextInt(max) gives 0 to max - 1, so adding 1 keeps zero out; max must be positive, which
        // holds for every bound from a level of 0 or more.
        return 1 + random.nextInt(max);
    }

    public int getFirstNumber() {
        return firstNumber;
    }

    public int getSecondNumber() {
        return secondNumber;
    }
}
