package androidx.fragment.app;

import androidx.appcompat.app.AppCompatActivity;

/**
 * FragmentActivity under its obfuscated name: p = getSupportFragmentManager. It is built on
 * AppCompatActivity so that m_2 (the AppCompatActivity name) is a z_2 as well.
 */
public class z_2 extends AppCompatActivity {

    public FragmentManager p() {
        return getSupportFragmentManager();
    }
}
