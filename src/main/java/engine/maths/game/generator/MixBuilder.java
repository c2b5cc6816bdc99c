/*
 * Builds all twelve questions in the constructor, keeping each answer at the same index as its
 * question text. The getters then return those arrays. Operands run from 1 to 9 in easy mode and
 * from 1 to 20 in hard mode.
 */
package engine.maths.game.generator;

import android.content.Context;

import java.util.Random;

/**
 * Twelve questions that each join three numbers with two different operations, such as
 * "3 + 4 × 2 = ?", and their answers: × and ÷ go before + and -, otherwise left to right.
 */
public class MixBuilder {

    private static final String[] OPERATIONS = {"+", "-", "\u00D7", "\u00F7"};

    private final String[] questions = new String[12];
    private final int[] answers = new int[12];

    public MixBuilder(Context context, String mood) {
        Random random = new Random();
        // Any mood other than "hard" counts as easy.
        int bound = "hard".equals(mood) ? 20 : 9;
        for (int i = 0; i < 12; i++) {
            int first = random.nextInt(4);
            // Adding 1..3 modulo 4 never lands back on first, so the two operations always differ.
            // For example, first 3 (÷) with a draw of 2 gives (3 + 3) % 4 = 2 (×).
            int second = (first + 1 + random.nextInt(3)) % 4;
            String op1 = OPERATIONS[first], op2 = OPERATIONS[second];
            // nextInt(bound) gives 0..bound-1, so each operand is 1..bound.
            int a = 1 + random.nextInt(bound), b = 1 + random.nextInt(bound), c = 1 + random.nextInt(bound);
            // The number before ÷ is a multiple of the one after it, so every division is whole,
            // (a × b) ÷ c included.
            if (op1.equals("\u00F7")) a = b * (1 + random.nextInt(bound));
            if (op2.equals("\u00F7")) b = c * (1 + random.nextInt(bound));

            // Only × or ÷ after + or - is worked out first.
            boolean secondFirst = first < 2 && second >= 2;
            // Indices 0 and 1 are + and -, and 2 and 3 are × and ÷. "3 + 4 × 2" has secondFirst
            // true and gives 3 + 8 = 11. "6 ÷ 3 + 1" goes left to right and gives 3. A minus can
            // make the answer negative: 2 - 5 × 1 = -3.
            answers[i] = secondFirst ? apply(a, op1, apply(b, op2, c)) : apply(apply(a, op1, b), op2, c);
            questions[i] = a + " " + op1 + " " + b + " " + op2 + " " + c + " = ?";
        }
    }

    private static int apply(int x, String operation, int y) {
        switch (operation) {
            case "+":
                return x + y;
            case "-":
                return x - y;
            case "\u00D7":
                return x * y;
            default:
                // Only ÷ reaches this default case, and because of the multiple set above, the
                // integer division is always exact.
                return x / y;
        }
    }

    public String[] getQuestions() {
        // This returns the internal array itself, so changes a caller makes show up in later
        // calls.
        return questions;
    }

    public int[] getAnswers() {
        return answers;
    }
}
