/*
 * Caches one type-0 VerbsAdapter row's two text views and speak button.
 */
package app.phrasal;

import android.widget.Button;
import android.widget.TextView;

public final class ViewHolder {
    public TextView column1;
    public TextView column2;
    public Button speakButton;
}
