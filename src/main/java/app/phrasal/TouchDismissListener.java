/*
 * When the menu is open, a touch on the attached view hides the menu and its backdrop, resets the
 * first menu button's label, leaves list mode and shows the search icon again. When the menu is
 * closed, nothing changes.
 */
package app.phrasal;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.example.android.HungedGame.MainActivity;
import com.inglesdivino.android.PhrasalVerbs.R;

public final class TouchDismissListener implements View.OnTouchListener {

    public final MainActivity activity;

    public TouchDismissListener(MainActivity c) {
        this.activity = c;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.menuOpen) {
            activity.blankImage.setVisibility(View.INVISIBLE);
            activity.menuLayout.setVisibility(View.INVISIBLE);
            activity.menuOpen = false;
            Button optionButton1 = (Button) activity.findViewById(R.id.menu_opt1);
            optionButton1.setText(activity.getString(R.string.my_lists));
            activity.inListMode = false;

            activity.searchImage.setVisibility(View.VISIBLE);
            activity.listsLayout.setVisibility(View.INVISIBLE);
        }
        // Returning false leaves the touch unconsumed, so the view still handles it as usual.
        return false;
    }
}
