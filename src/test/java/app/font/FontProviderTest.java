/*
 * Checks the result codes of FontProvider.requestFont and FontLoadCallable.loadTypeface. A cached
 * family gives 0 with the cached typeface. A certificate that differs from the package's signature
 * gives -2, a provider row with a negative result code gives -3, and an uninstalled provider
 * package gives -1. installFontsPackage registers a fake package, its signature and
 * FailingFontsProvider with Robolectric, so the lookups find it.
 */
package app.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.net.Uri;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontProviderTest {
    static final String PACKAGE = "com.example.fonts";
    static final String AUTHORITY = "com.example.fonts.provider";
    /**
     * Installed as the package signature; requests built with these same bytes match it.
     */
    static final byte[] SIGNATURE = {1, 2, 3};

    /** Answers every font query with one font whose result code is -1. */
    public static class FailingFontsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has only the id and result-code columns, with one row: id 1, code -1.
            MatrixCursor cursor = new MatrixCursor(new String[] {FontsContractCompat.Columns._ID,
                    FontsContractCompat.Columns.RESULT_CODE});
            cursor.addRow(new Object[] {1L, -1});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Puts the provider and its application under one package name and adds the signature, then
     * installs the package in the shadow package manager. It then registers a provider instance
     * for the authority, so both the package lookup and the content query resolve.
     */
    static void installFontsPackage() {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = AUTHORITY;
        provider.packageName = PACKAGE;
        provider.name = FailingFontsProvider.class.getName();
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        provider.applicationInfo = info.applicationInfo;
        info.providers = new ProviderInfo[] {provider};
        info.signatures = new Signature[] {new Signature(SIGNATURE)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        Robolectric.setupContentProvider(FailingFontsProvider.class, AUTHORITY);
    }

    /**
     * A request for this authority and package with the query "name=Roboto" and one certificate
     * set holding one certificate.
     */
    static FontRequest request(byte[] certificate) {
        return new FontRequest(AUTHORITY, PACKAGE, "name=Roboto",
                Collections.singletonList(Collections.singletonList(certificate)));
    }

    @Test
    public void cachedFamilyReturnsItsTypeface() {
        // The test keys the cache as family, "#", then weight, so a request for this family at 400
        // finds it without any package installed.
        FontProvider.cache.put("cached-family#400", Typeface.MONOSPACE);
        FontResult result = FontProvider.requestFont("cached-family", RuntimeEnvironment.getApplication(),
                request(SIGNATURE), 400);
        assertSame(Typeface.MONOSPACE, result.typeface);
        assertEquals(0, result.result);
    }

    @Test
    public void wrongCertificatesGiveMinusTwo() {
        installFontsPackage();
        // Calls the loader directly; the last constructor argument is 0.
        FontResult result = new FontLoadCallable("wrong-certs", RuntimeEnvironment.getApplication(),
                request(new byte[] {9, 9}), 400, 0).loadTypeface();
        // The bytes {9, 9} differ from the installed {1, 2, 3}.
        assertEquals(-2, result.result);
    }

    @Test
    public void negativeFontResultCodeGivesMinusThree() {
        installFontsPackage();
        FontResult result = FontProvider.requestFont("failing", RuntimeEnvironment.getApplication(),
                request(SIGNATURE), 400);
        // The provider's row code of -1 comes back as -3.
        assertEquals(-3, result.result);
    }

    @Test
    public void unknownProviderPackageGivesMinusOne() {
        // This test installs no package, so the provider lookup fails and -1 is returned.
        FontResult result = FontProvider.requestFont("missing", RuntimeEnvironment.getApplication(),
                request(SIGNATURE), 400);
        assertEquals(-1, result.result);
    }
}
