// Stand-in for the consent (user messaging) SDK form view: a plain view with a word on it instead
// of web content, so the events it is sent have nothing to update.
package consentcore;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class ConsentFormView extends TextView {
    public ConsentFormView(Context context) {
        super(context);
        setText("Consent: tap to agree");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        setTextColor(Color.BLACK);
    }

    public void dispatchEvent(String name, String args) {
    }
}
