package com.android.cloud.webviewkt.expand;

import com.android.cloud.basemodel.collection.CollectionBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The type of the page collection (BaseBO.collects): a list of CollectionBean. */
public final class WebViewFragmentVM$webviewPageCollection$collects$1 extends TypeToken<List<CollectionBean>> {
}
