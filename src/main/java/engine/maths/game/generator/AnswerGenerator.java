/*
 * Stores the correct answer once and builds a fresh set of options on each getAnswers call. A
 * LinkedHashSet drops duplicate draws, so the loop keeps drawing until four distinct values exist.
 * A shuffle then hides which slot holds the answer.
 */
package engine.maths.game.generator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Four distinct options, one of them the correct answer, in random order.
 */
public class AnswerGenerator {

    private final int correct;

    public AnswerGenerator(int correct) {
        this.correct = correct;
    }

    public int[] getAnswers() {
        Random random = new Random();
        Set<Integer> options = new LinkedHashSet<>();
        options.add(correct);
        // The loop always ends: even with correct 0, the values 0..10 give eleven candidates,
        // which is more than four.
        while (options.size() < 4) {
            // Near misses within 10 of the answer; no negative ones for an answer that is not.
            int option = correct + random.nextInt(21) - 10;
            if (correct < 0 || option >= 0) options.add(option);
        }
        List<Integer> shuffled = new ArrayList<>(options);
        Collections.shuffle(shuffled, random);
        int[] answers = new int[4];
        for (int i = 0; i < 4; i++) answers[i] = shuffled.get(i);
        return answers;
    }
}
