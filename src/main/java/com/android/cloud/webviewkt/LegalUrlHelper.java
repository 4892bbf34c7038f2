package com.android.cloud.webviewkt;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The web part's file helper, made once on first use: the size of a local file. */
public final class LegalUrlHelper {
    public static final Lazy<LegalUrlHelper> instance = LazyKt.lazy(LegalUrlHelper::new);

    /** The file's length in bytes, 0 when it does not exist. */
    public static long getFileSize(String path) {
        return new File(path).length();
    }
}
