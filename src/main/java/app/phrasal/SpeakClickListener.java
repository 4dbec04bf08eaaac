package app.phrasal;

import android.view.View;
import android.widget.BaseAdapter;

/**
 * Speaks text through the adapter on tap. The adapter must be a VerbsAdapter, or the cast fails.
 */
public final class SpeakClickListener implements View.OnClickListener {
    public final String text;
    public final BaseAdapter adapter;
    public final int type;

    public SpeakClickListener(BaseAdapter _adapter, String _text, int _type){
        type = _type;
        adapter = _adapter;
        text = _text;
    }

    @Override
    public void onClick(View v) {
        ((VerbsAdapter)adapter).speak(text);
    }
}
