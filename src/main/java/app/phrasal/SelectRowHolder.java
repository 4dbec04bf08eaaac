/*
 * Keeps a row's label view as its tag, found once per inflated row.
 */
package app.phrasal;

import android.widget.TextView;

public final class SelectRowHolder {
        public TextView label;
}
