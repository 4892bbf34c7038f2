package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.z_2;

/**
 * AppCompatActivity under its obfuscated name: u = setSupportActionBar, s = getSupportActionBar.
 */
public class m_2 extends z_2 {

    /** The support action bar: w0 shows its back arrow. */
    public static final class Bar {
        public final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        public void w0() {
            bar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void u(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public Bar s() {
        return new Bar(getSupportActionBar());
    }
}
