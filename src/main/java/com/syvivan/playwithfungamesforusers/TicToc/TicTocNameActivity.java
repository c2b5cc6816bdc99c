/*
 * Collects one name and opens TicTocChooseActivity in single-player mode with the names [name,
 * "Computer"], so the computer is always player two. A TextWatcher copies the field's text into
 * playerName on every change.
 */
package com.syvivan.playwithfungamesforusers.TicToc;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.syvivan.playwithfungamesforusers.MixActivity.SoundManager;
import com.syvivan.playwithfungamesforusers.R;

/**
 * Screen where the one player's name is entered before a game against the computer.
 */
public class TicTocNameActivity extends AppCompatActivity {
    /**
     * Keeps its default only until the field is first edited, as in TicTocTwoNameActivity.
     */
    CharSequence playerName = "Player 1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tictoc_activity_name);

        EditText playerField = findViewById(R.id.tictoc_player_name);
        playerField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field leaves an empty name here rather than bringing back the
                // default.
                playerName = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void next(View view) {
        SoundManager.playClickSound(this);
        Intent game = new Intent(this, TicTocChooseActivity.class);
        // TicTocChooseActivity reads this key, and true makes the computer answer each move.
        game.putExtra("selectedsingleplayer", true);
        // The order matters: index 0 is player one, who picks the symbol and moves first.
        game.putExtra("playersnames", new CharSequence[]{playerName, "Computer"});
        // This screen is not finished, so back from the game returns here.
        startActivity(game);
    }
}
