package app.font;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.collection.BoundedCache;
import app.collection.CompactMap;

/**
 * Helper for querying the font provider.
 */
public abstract class FontProvider
{
	/**
	 * Runs font tasks in the background.
	 */
	public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0 /* core pool size */, 1 /* max pool size */,
				 10000 /* keep alive time for each thread */, TimeUnit.MILLISECONDS,
				 new LinkedBlockingDeque<Runnable>(),
				 new FontThreadFactory());
	
	static{executor.allowCoreThreadTimeOut(true); }
	
    /**
     * Guards pendingRequests. Every read and removal of that map synchronizes on this object.
     */
    public static final Object lock = new Object();
	public static final CompactMap pendingRequests = new CompactMap();
	
	public static final BoundedCache cache = new BoundedCache(16);// 字体名#样式->Typeface的缓存
	
    /**
     * Requests a font, returning a cached Typeface when one exists.
     * @return a result holding the Typeface or an error code.
     */
    public static FontResult requestFont(final String fontFamilyName, final Context context,final FontRequest callerInfo,int style)
	{
        // The cache key is the family name together with the style.
        final String cacheKey = fontFamilyName + "#" + style;
        Typeface cachedTypeface = (Typeface) cache.get(cacheKey);
        if (cachedTypeface != null) {
            return new FontResult(cachedTypeface);
        }

        FontsContractCompat.FontFamilyResult providerPkg;
		try
		{
			providerPkg = FontsContractCompat.fetchFonts(context, null, callerInfo);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			 // A failed package lookup is reported as -1.
			 return new FontResult(-1);
		}
		
		// 0 when every font file loaded, else the first font's error or a provider error
		int resultCode = providerPkg.getStatusCode();
        int status = 1;
        // Provider code 0 with no files gives status 1, code 1 gives -2, and any other code gives
        // -3.
        if (resultCode == 0) 
		{
			FontsContractCompat.FontInfo[] files = providerPkg.getFonts();
			if (files != null && files.length != 0)
			{
				status = 0;
				for (int i = 0; i < files.length; i++)
				{
					int fileResult = files[i].getResultCode();
					if (fileResult != 0)
					{
						// The first failing file decides the status, and negative codes become -3.
						// For example, file codes 0, 5, -1 give 5, and codes 0, -2 give -3.
						status = fileResult < 0 ? -3 : fileResult;
						break;
					}
				}
			}
        }
		else if (resultCode == 1)
		{
			status = -2;
		}
		else
		{
			status = -3;
		}
        // Any non-zero status is returned before a typeface is built.
        if (status != 0)
            return new FontResult(status);

        // Fetch Font files.
        FontsContractCompat.FontInfo[] fonts = providerPkg.getFonts();

        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, style);
        // Only a successfully built typeface is cached, so a failed family is requested again next
        // time.
        if (typeface != null) 
		{
            cache.put(cacheKey, typeface);
            return new FontResult(typeface);
        }
        return new FontResult(-3);
    }
}
