package app.phrasal;

import android.view.View;
import android.widget.BaseAdapter;

/**
 * Speaks text through the adapter on tap. The listener must be a VerbsAdapter, or the cast fails.
 */
public final class SpeakClickListener implements View.OnClickListener {
    public final String text;
    public final BaseAdapter listener;
    public final int type;

    public SpeakClickListener(BaseAdapter _context, String _text, int _type){
        type = _type;
        listener = _context;
        text = _text;
    }

    @Override
    public void onClick(View v) {
        ((VerbsAdapter)listener).speak(text);
    }
}
