/*
 * Checks a phone field that groups digits by a pattern of group lengths and a separator, run under
 * Robolectric so the EditText works without a device. setUp gives each test a fresh field grouped
 * 3-3-5 with a space, and a listener that records the text at every afterTextChanged. Tests either
 * type digit by digit at the cursor or set whole text through setTextToSeparate, then compare the
 * shown text with getNonSeparatorText.
 */
package ca.jalvabex.android.login.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.Editable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The phone field's grouping: what is typed is split by the country's pattern, read back without separators. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FTFormatEditTextTest {

    private FTFormatEditText field;
    /**
     * Text seen by each afterTextChanged call, in order; JUnit builds a new test instance per
     * test, so it starts empty every time.
     */
    private final List<String> reported = new ArrayList<>();

    @Before
    public void setUp() {
        field = new FTFormatEditText(RuntimeEnvironment.getApplication());
        // Group lengths 3, 3, 5: for "4165550123" that gives "416", "555" and the four digits
        // left.
        field.setPattern(new int[]{3, 3, 5});
        field.setSeparator(" ");
        field.setOnTextChangeListener(new FTFormatEditText.OnTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                reported.add(s.toString());
            }
        });
    }

    @Test
    public void typedDigitsAreGroupedByThePattern() {
        for (char c : "4165550123".toCharArray()) {
            // Inserting at the selection end rather than at the text length makes the cursor part
            // of the test: if the field left the cursor before an added space, the next digit
            // would land in the wrong group.
            field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
        }

        assertEquals("416 555 0123", field.getText().toString());
        assertEquals("4165550123", field.getNonSeparatorText());
        assertEquals(field.getText().length(), field.getSelectionEnd());
        // One report per typed digit, each already grouped.
        assertEquals(10, reported.size());
        // Index 3 is the fourth digit, so "4165" is already split after three digits once the
        // second group begins.
        assertEquals("416 5", reported.get(3));
    }

    @Test
    public void aChinesePatternGroupsThreeFourFour() {
        field.setPattern(new int[]{3, 4, 4});
        field.setTextToSeparate("13800138000");

        assertEquals("138 0013 8000", field.getText().toString());
    }

    @Test
    public void digitsPastThePatternStayInTheLastGroup() {
        field.setTextToSeparate("1234567890123");

        // Thirteen digits fill 3 and 3, then the last group, of length 5, holds all seven left, so
        // the final length is not a cap.
        assertEquals("123 456 7890123", field.getText().toString());
    }

    @Test
    public void deletingAcrossASeparatorRegroups() {
        field.setTextToSeparate("4165550123");
        // Removing the 4th digit ("5" after the first space) pulls the rest forward.
        field.getText().delete(4, 5);

        // The nine digits "416550123" are regrouped 3-3-3 from the start, not patched around the
        // deleted digit.
        assertEquals("416 550 123", field.getText().toString());
        assertEquals("416550123", field.getNonSeparatorText());
    }

    @Test
    public void nullTextClearsTheField() {
        field.setTextToSeparate("416");
        // null is accepted and empties both the shown text and the separator-free text.
        field.setTextToSeparate(null);

        assertEquals("", field.getText().toString());
        assertEquals("", field.getNonSeparatorText());
    }
}
