/*
 * Supplies the rows of a verb list for one of two activities: type 0 reads a ListOfVerbsActivity
 * and its indexList, and any other type a MainActivity and its visibleIndexes. A row position is
 * first mapped through that index list to a verb index, which picks an entry from each of the
 * three parallel lists. The rows therefore follow whatever filtered order the activity currently
 * holds. getView turns an entry's senses and examples into HTML and attaches a listener that
 * routes a tap back to speak.
 */
package app.phrasal;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.example.android.HungedGame.ListOfVerbsActivity;
import com.example.android.HungedGame.MainActivity;
import com.inglesdivino.android.PhrasalVerbs.R;

import java.util.ArrayList;
import java.util.Locale;

public final class VerbsAdapter extends BaseAdapter {

    /**
     * Parallel lists read at the same verb index: the heading text, the senses and their examples.
     * The constructor keeps the references it is given.
     */
    public final ArrayList<String> phrases;
    public final ArrayList<String> forms;
    public final ArrayList<String> examples;
    public final Activity activity;
    /**
     * 0 selects ListOfVerbsActivity and any other value MainActivity; the activity must be of that
     * class, or the casts in getView, speak and getCount fail.
     */
    public final int type;

    public VerbsAdapter(Activity _activity, ArrayList<String> _phrases, ArrayList<String> _forms, ArrayList<String> _examples,
                 int _type){
        super();
        type = _type;
        activity = _activity;
        phrases = _phrases;
        forms = _forms;
        examples = _examples;

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;
        if(type == 0){
            ViewHolder viewHolder;
            ListOfVerbsActivity verbsActivity;
            // A recycled row reuses the views cached in its tag, so findViewById runs only when a
            // row is first inflated.
            if (rowView == null) {
                LayoutInflater inflater = ((ListOfVerbsActivity)activity).getLayoutInflater();
                rowView = inflater.inflate(R.layout.row_verbs2, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.column1 = (TextView) rowView.findViewById(R.id.col1);
                viewHolder.column2 = (TextView) rowView.findViewById(R.id.col2);
                viewHolder.speakButton = (Button) rowView.findViewById(R.id.but_spk1);
                rowView.setTag(viewHolder);
            }else viewHolder = (ViewHolder) rowView.getTag();
            verbsActivity = ((ListOfVerbsActivity)activity);
            viewHolder.column1.setText(String.format(verbsActivity.getString(R.string.point), phrases.get(verbsActivity.indexList.get(position))));
            // The forms entry supplies the senses and the examples entry their examples, paired by
            // position. The examples entry must yield at least as many pieces as the forms entry,
            // or get(i) throws.
            ArrayList<String> _verbs_examples = MainActivity.splitPipeSeparated(forms.get(verbsActivity.indexList.get(position)));
            ArrayList<String> _forms =         MainActivity.splitPipeSeparated(examples.get(verbsActivity.indexList.get(position)));
            // Numbers are added only when there are two or more senses. Example: two senses give
            // '1. sense' and '2. sense', each followed by its indented italic example; a single
            // sense gets no number.
            boolean _form_is_numerated = _verbs_examples.size() > 1;
            String _forms_and_examples_Str = "";
            // Text between < and > in an example is shown in bold
            for (int i = 0; i < _verbs_examples.size(); i++) {
                String form = _verbs_examples.get(i);
                // The order of the replacements matters: '<' first becomes '<b]' so the following
                // '>' replacement cannot touch it, and then ']' turns into '>'. Example: 'I <gave
                // up> smoking' becomes 'I <b]gave up</b> smoking' and then 'I <b>gave up</b>
                // smoking'. Any other ']' in the example also turns into '>'.
                String example = _forms.get(i).replace("<", "<b]").replace(">", "</b>").replace("]", ">");
                if (_form_is_numerated)
                    _forms_and_examples_Str +=
                            (i + 1) + ". " + form +
                                    "<p style='margin-left:30px'><i>" + verbsActivity.getString(R.string.example) + example + "</i></p>";
                else
                    _forms_and_examples_Str += form +
                            "<p style='margin-left:30px'><i>" + verbsActivity.getString(R.string.example) + example + "</i></p>";
            }
            // The two-argument Html.fromHtml exists from API 24 on; older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewHolder.column2.setText(Html.fromHtml(_forms_and_examples_Str, Html.FROM_HTML_MODE_LEGACY));
            } else {
                viewHolder.column2.setText(Html.fromHtml(_forms_and_examples_Str));
            }
            String _verb = phrases.get(verbsActivity.indexList.get(position));
            // The listener carries this adapter, so a tap reaches speak with the row's heading
            // text.
            viewHolder.speakButton.setOnClickListener(new SpeakClickListener(this, _verb,0));
        }else{
            ListRowHolder viewHolder;
            MainActivity verbsActivity;
            if (rowView == null) {
                LayoutInflater inflater = ((MainActivity)activity).getLayoutInflater();
                rowView = inflater.inflate(R.layout.row_verbs2, parent, false);
                viewHolder = new ListRowHolder();
                viewHolder.titleView = (TextView) rowView.findViewById(R.id.col1);
                viewHolder.subtitleView = (TextView) rowView.findViewById(R.id.col2);
                viewHolder.actionButton = (Button) rowView.findViewById(R.id.but_spk1);
                rowView.setTag(viewHolder);
            }else viewHolder = (ListRowHolder) rowView.getTag();
            verbsActivity = ((MainActivity)activity);
            viewHolder.titleView.setText(String.format(verbsActivity.getString(R.string.point), phrases.get(verbsActivity.visibleIndexes.get(position))));
            ArrayList<String> _verbs_examples = verbsActivity.splitPipeSeparated(forms.get(verbsActivity.visibleIndexes.get(position)));
            ArrayList<String> _forms =         verbsActivity.splitPipeSeparated(examples.get(verbsActivity.visibleIndexes.get(position)));
            boolean _form_is_numerated = _verbs_examples.size() > 1;
            String _forms_and_examples_Str = "";
            for (int i = 0; i < _verbs_examples.size(); i++) {
                String form = _verbs_examples.get(i);
                // This is the same bold-markup conversion as in the type 0 branch.
                String example = _forms.get(i).replace("<", "<b]").replace(">", "</b>").replace("]", ">");
                if (_form_is_numerated)
                    _forms_and_examples_Str +=
                            (i + 1) + ". " + form +
                                    "<p style='margin-left:30px'><i>" + verbsActivity.getString(R.string.example) + example + "</i></p>";
                else
                    _forms_and_examples_Str += form +
                            "<p style='margin-left:30px'><i>" + verbsActivity.getString(R.string.example) + example + "</i></p>";
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewHolder.subtitleView.setText(Html.fromHtml(_forms_and_examples_Str, Html.FROM_HTML_MODE_LEGACY));
            } else {
                viewHolder.subtitleView.setText(Html.fromHtml(_forms_and_examples_Str));
            }
            String _verb = phrases.get(verbsActivity.visibleIndexes.get(position));
            viewHolder.actionButton.setOnClickListener(new SpeakClickListener(this, _verb,1));
        }
        // Padding is reset on every call, recycled rows included.
        rowView.setPadding(0, 0, 0, 0);
        return rowView;
    }

    /**
     * Pitch 0.8 and US English are set again before every utterance. Type 0 calls the activity's
     * speak and other types its speakText. Any exception thrown on the way is caught and ignored,
     * so a failed utterance makes no sound and reports no error.
     */
    public void speak(String string){
        if(type == 0){
            ListOfVerbsActivity verbsActivity = ((ListOfVerbsActivity)activity);
            try {

                verbsActivity.tts.setPitch(0.8f);
                verbsActivity.tts.setLanguage(Locale.US);
                verbsActivity.speak(string);

            } catch (Exception ignored) {
            }
        }else{
            MainActivity verbsActivity = ((MainActivity)activity);
            try {

                verbsActivity.tts.setPitch(0.8f);
                verbsActivity.tts.setLanguage(Locale.US);
                verbsActivity.speakText(string);

            } catch (Exception ignored) {
            }
        }

    }

    @Override
    public int getCount() {
        // The count follows the activity's current index list, which the search code replaces
        // before it sets a new adapter.
        if(type == 0) return ((ListOfVerbsActivity)activity).indexList.size();
        return ((MainActivity)activity).visibleIndexes.size();
    }

    @Override
    public Object getItem(int i)
    {
        return null;
    }


    @Override
    public long getItemId(int i)
    {
        return i;
    }
}
