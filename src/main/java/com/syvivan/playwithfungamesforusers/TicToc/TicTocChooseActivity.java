/*
 * A single activity that runs in two phases. choose hides the symbol panel and shows the board.
 * After that, cell handles each tap, move writes a symbol and either ends the game or passes the
 * turn, and computerMove picks player two's reply in single-player mode. The board array holds the
 * game state and the buttons only mirror it, while wins and cellToComplete scan the eight LINES
 * triples. choose must set symbols before newGame, move or showTurn run.
 */
package com.syvivan.playwithfungamesforusers.TicToc;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvivan.playwithfungamesforusers.MixActivity.SoundManager;
import com.syvivan.playwithfungamesforusers.R;

import java.util.Arrays;

/**
 * The tic-tac-toe game. Player one chooses X or O, then moves first on a 3x3 board. With
 * "selectedsingleplayer" the computer (player two) answers each move of player one at once.
 */
public class TicTocChooseActivity extends AppCompatActivity {
    /**
     * The triples are board indices, with index = row × 3 + column: three rows, three columns,
     * then the two diagonals.
     */
    private static final int[][] LINES = {
            {0, 1, 2}, {3, 4, 5}, {6, 7, 8},
            {0, 3, 6}, {1, 4, 7}, {2, 5, 8},
            {0, 4, 8}, {2, 4, 6}};

    CharSequence[] names;
    boolean singlePlayer;
    // symbols[0] is player one's, symbols[1] player two's
    String[] symbols;
    // "" for a free cell, else the symbol on it
    String[] board = new String[9];
    Button[] cells = new Button[9];
    // 0 while it is player one's turn, 1 for player two
    int turn;
    boolean gameOver;
    TextView statusText;
    LinearLayout choosePanel;
    LinearLayout boardPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tictoc_activity_choose);

        singlePlayer = getIntent().getBooleanExtra("selectedsingleplayer", false);
        // The names array must hold at least two entries, with index 0 as player one and index 1
        // as player two. A missing extra leaves null, and the next use of names then throws.
        names = getIntent().getCharSequenceArrayExtra("playersnames");

        statusText = findViewById(R.id.tictoc_status);
        choosePanel = findViewById(R.id.tictoc_choose_panel);
        boardPanel = findViewById(R.id.tictoc_board);
        // The cells carry their index 0..8 as tag, row by row.
        for (int i = 0; i < 9; i++) {
            // findViewWithTag compares tags with equals, so each cell's tag must be the string
            // "0".."8", not a number.
            cells[i] = boardPanel.findViewWithTag(String.valueOf(i));
        }
        statusText.setText(getString(R.string.tictoc_choose_symbol, names[0]));
    }

    /**
     * X or O button: the button's text is player one's symbol.
     */
    public void choose(View view) {
        SoundManager.playClickSound(this);
        String symbol = ((Button) view).getText().toString();
        // Choosing "X" gives {"X", "O"}. Any other button text, "O" included, gives player two
        // "X".
        symbols = new String[]{symbol, symbol.equals("X") ? "O" : "X"};
        choosePanel.setVisibility(View.GONE);
        boardPanel.setVisibility(View.VISIBLE);
        newGame();
    }

    public void replay(View view) {
        SoundManager.playClickSound(this);
        newGame();
    }

    public void cell(View view) {
        int index = Integer.parseInt((String) view.getTag());
        // A tap on a taken cell, or any tap after the game is over, is ignored and plays no sound.
        if (gameOver || !board[index].isEmpty()) {
            return;
        }
        SoundManager.playClickSound(this);
        move(index);
        // In single-player mode a tap always comes while turn is 0, because the computer's move
        // passes the turn back unless it ends the game.
        if (singlePlayer && !gameOver) {
            move(computerMove());
        }
    }

    void newGame() {
        for (int i = 0; i < 9; i++) {
            board[i] = "";
            cells[i].setText("");
        }
        // Player one always moves first, including after replay.
        turn = 0;
        gameOver = false;
        showTurn();
    }

    // Puts the symbol of the player whose turn it is on the cell, then ends the game or passes the turn.
    void move(int index) {
        board[index] = symbols[turn];
        cells[index].setText(symbols[turn]);
        // Only the mover's symbol is checked, because only the move just made can have completed a
        // line.
        if (wins(symbols[turn])) {
            gameOver = true;
            statusText.setText(getString(R.string.tictoc_wins, names[turn]));
        } else if (!Arrays.asList(board).contains("")) {
            gameOver = true;
            statusText.setText(R.string.tictoc_draw);
        } else {
            // 1 - turn switches between 0 and 1.
            turn = 1 - turn;
            showTurn();
        }
    }

    void showTurn() {
        statusText.setText(getString(R.string.tictoc_turn, names[turn], symbols[turn]));
    }

    // Completes a line of its own, else blocks one of player one's, else takes the first free cell.
    int computerMove() {
        // The computer tries to win first, then to block. With O on 0 and 1, cell 2 free, and O as
        // the computer's symbol, the result is 2. Because this runs only while the game is not
        // over, a free cell exists, and the indexOf fallback never returns -1.
        int index = cellToComplete(symbols[1]);
        if (index < 0) {
            index = cellToComplete(symbols[0]);
        }
        if (index < 0) {
            index = Arrays.asList(board).indexOf("");
        }
        return index;
    }

    boolean wins(String symbol) {
        for (int[] line : LINES) {
            if (board[line[0]].equals(symbol) && board[line[1]].equals(symbol) && board[line[2]].equals(symbol)) {
                return true;
            }
        }
        return false;
    }

    // The free cell of the first line that holds two of symbol and one free cell, or -1.
    int cellToComplete(String symbol) {
        for (int[] line : LINES) {
            int count = 0;
            int free = -1;
            // A line qualifies only when two cells hold symbol and the third is free. With X, X,
            // "" on {0, 4, 8}, count is 2 and free is 8. With X, X, O, free stays -1 and the line
            // is skipped.
            for (int i : line) {
                if (board[i].equals(symbol)) {
                    count++;
                } else if (board[i].isEmpty()) {
                    free = i;
                }
            }
            if (count == 2 && free >= 0) {
                return free;
            }
        }
        return -1;
    }
}
