/*
 * Tests FontsActivity's first-start choice: tapping check_uni stores "my" and tapping check_zawgyi
 * stores "zg", and each hands on to MainActivity, which follow asserts. When a choice is stored
 * beforehand, FontsActivity applies it to its resources' locale and finishes at once without
 * waiting for a tap.
 */
package co.veldator.mmlottery;

import co.veldator.mmlottery.activity.FontsActivity;
import co.veldator.mmlottery.activity.MainActivity;
import co.veldator.mmlottery.util.SettingsUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The font choice on the first start, and a later start with the choice stored. */
public class FontsActivityTest extends AppTestCase {

    @Test
    public void unicodeStoresMyAndOpensMain() {
        FontsActivity fonts = launch(FontsActivity.class, null);
        fonts.findViewById(R.id.check_uni).performClick();
        assertEquals("my", SettingsUtils.getInstance().getCurrentContentLanguage());
        // Finishing shows that FontsActivity handed on, rather than staying open behind
        // MainActivity.
        assertTrue(fonts.isFinishing());
        follow(MainActivity.class);
    }

    @Test
    public void zawgyiStoresZg() {
        FontsActivity fonts = launch(FontsActivity.class, null);
        fonts.findViewById(R.id.check_zawgyi).performClick();
        assertEquals("zg", SettingsUtils.getInstance().getCurrentContentLanguage());
        follow(MainActivity.class);
    }

    @Test
    public void storedChoiceIsAppliedAndMainOpensAtOnce() {
        // Stored through updateLanguagePref before launch. The locale asserted below shows that
        // FontsActivity applied it without any tap.
        SettingsUtils.getInstance().updateLanguagePref("zg");
        FontsActivity fonts = launch(FontsActivity.class, null);
        assertTrue(fonts.isFinishing());
        assertEquals("zg", fonts.getResources().getConfiguration().locale.getLanguage());
        follow(MainActivity.class);
    }
}
