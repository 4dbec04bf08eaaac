package app.phrasal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.example.android.HungedGame.SelectVerbsActivity;
import com.inglesdivino.android.PhrasalVerbs.R;

import java.util.ArrayList;

/**
 * One checkbox row per verb. Check state lives in activity.selectedFlags, which must be at least
 * verbs.size() long.
 */
public final class SelectVerbsAdapter extends BaseAdapter {
    public final SelectVerbsActivity activity;
    public final ArrayList verbs;

    public SelectVerbsAdapter(SelectVerbsActivity activity, ArrayList verbs) {
        super();
        this.activity = activity;
        this.verbs = verbs;
    }

    @Override
    public int getCount() {
        return verbs.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; rows read their text from verbs by position.
        return null;
    }

    @Override
     public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectRowHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.row_select_wds, parent, false);
            holder = new SelectRowHolder();
            holder.label = convertView.findViewById(R.id.col1);
            convertView.setTag(holder);
        } else {
            holder = (SelectRowHolder) convertView.getTag();
        }
        //Obtiene el checkbox
        CheckBox checkVerb = convertView.findViewById(R.id.check);
        //Cada vez que hay un cambio (click) el estado del checkBox se almacena y su valor asociado en "selectedFlags" también cambia
        checkVerb.setOnCheckedChangeListener(new RowCheckListener(this, position));

        //Verifica el estado del checkBox
        if (activity.selectedFlags[position]) checkVerb.setChecked(true);
        else checkVerb.setChecked(false);

        // setea el texto en la columna 1
        holder.label.setText((CharSequence) verbs.get(position));
        //Quita el padding para que se vea más compacta la fila
        convertView.setPadding(0, 0, 0, 0);
        return convertView;
    }

}
