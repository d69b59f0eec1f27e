package tv.velvotix.ijk.media.impl.widget.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import com.hb.ex.ijkplayer.R;

/**
 * ListPreference that can show a summary per entry, taken from the entrySummaries attribute at the
 * index that findSelectedIndex returns.
 */
public class IjkListPreference extends ListPreference {
    private CharSequence[] entrySummaries;

    public IjkListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IjkListPreference, 0, 0);
        if (typedArray == null) {
            return;
        }

        // This stays null when the attribute is absent, and updateSummary handles that.
        entrySummaries = typedArray.getTextArray(R.styleable.IjkListPreference_entrySummaries);

        typedArray.recycle();
    }

    private void updateSummary() {
        int selectedIndex = findSelectedIndex();
        if (selectedIndex < 0) {
            return;
        }

        // A missing or shorter summary array falls back to getEntries() at the same index, so summaries
        // may cover only the first entries.
        if (entrySummaries == null || selectedIndex >= entrySummaries.length) {
            setSummary(getEntries()[selectedIndex]);
        } else {
            setSummary(entrySummaries[selectedIndex]);
        }
    }

    @Override
    public void setValue(String value) {
        // updateSummary runs after the superclass call so that the index lookup sees its effect.
        super.setValue(value);
        updateSummary();
    }

    /**
     * Returns the position of the first entry in getEntryValues() equal to getValue(). It returns -1 when either is
     * null or nothing matches, and duplicates resolve to the earliest.
     */
    public int findSelectedIndex() {
        CharSequence[] entryValues = getEntryValues();
        String selectedValue = getValue();

        if (entryValues == null || selectedValue == null) {
            return -1;
        }

        for (int i = 0; i < entryValues.length; i++) {
            if (TextUtils.equals(selectedValue, entryValues[i])) {
                return i;
            }
        }
        return -1;
    }
}
