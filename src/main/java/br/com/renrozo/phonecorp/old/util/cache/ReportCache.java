package br.com.renrozo.phonecorp.old.util.cache;

import android.content.Context;

/**
 * Where ReportUtils keeps its context's pending reports; they are read and written through
 * ReportDAO.
 */
public class ReportCache {
    private final Context context;

    public ReportCache(Context context) {
        this.context = context;
    }
}
