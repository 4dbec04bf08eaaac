/*
 * Holds one row's title and subtitle views and its action button.
 */
package app.phrasal;

import android.widget.Button;
import android.widget.TextView;

public final class ListRowHolder {
        public TextView titleView;
        public TextView subtitleView;
        public Button actionButton;
}
