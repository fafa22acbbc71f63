/*
 * Stand-in for the data binding adapters' TextViewBindingAdapter (androidx.databinding.adapters),
 * which no registry serves.
 */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    /** Leaves the view alone when the text is unchanged, so its selection and spans stay. */
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
