/*
 * Records user actions per content module (news, videos, podcasts, surveys, alerts, files, events)
 * and sends them to the server's report endpoint. Each action method builds a Report from an id, a
 * module name and action code 1 or 2 and hands it to sendReport, which first stores it through
 * ReportDAO and deletes it only after the server answers with success. Failed reports stay stored,
 * and resendCachedReport sends them again without storing them a second time. The shared
 * instance's context is set by getsInstance, which must run before any report is sent.
 */
package br.com.renrozo.phonecorp.old.util;

import android.content.Context;

import br.com.renrozo.phonecorp.old.dao.ReportDAO;
import br.com.renrozo.phonecorp.old.models.Report;
import br.com.renrozo.phonecorp.old.rest.RestClient;
import br.com.renrozo.phonecorp.old.rest.RestParams;
import br.com.renrozo.phonecorp.old.rest.callbacks.RestCallback;
import br.com.renrozo.phonecorp.old.rest.models.ApiResponse;
import br.com.renrozo.phonecorp.old.rest.models.RestError;
import br.com.renrozo.phonecorp.old.util.cache.ReportCache;

import java.util.List;

import retrofit.client.Response;

import timber.log.Timber;

/**
 * Reportar Ações do App
 * Os reports são salvos em cache enquanto não forem enviados
 */
public class ReportUtils {
    protected static ReportUtils sInstance;

    protected static String MODULE_NEWS = "NOTICIAS";
    protected static String MODULE_SURVEY = "ENQUETES";
    protected static String MODULE_VIDEOS = "VIDEOS";
    protected static String MODULE_FILE = "ARQUIVO";
    protected static String MODULE_PODCASTS = "EPISODIO";
    protected static String MODULE_ALERTS = "ALERTAS";
    protected static String MODULE_CALENDAR = "EVENTO";

    /**
     * Sent as "acao": 1 marks the first opening, 2 a deeper interaction such as reading, watching
     * or listening.
     */
    protected static int ACTION_OPENED = 1;
    protected static int ACTION_INTERACT = 2;

    public Context mContext;

    ReportCache reportCache;


    /**
     * Each call replaces the context, kept as passed rather than as the application context, and
     * builds a new ReportCache, so later reports and their callbacks use the most recent caller's
     * context.
     */
    public static ReportUtils getsInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ReportUtils();
        }

        sInstance.mContext = context;
        sInstance.reportCache = new ReportCache(context);

        return sInstance;
    }


    public void newsOpened(int reportId) {
        Report report = new Report(reportId, MODULE_NEWS, ACTION_OPENED);
        sendReport(report, true);
    }

    public void newsRead(int reportId) {
        Report report = new Report(reportId, MODULE_NEWS, ACTION_INTERACT);
        sendReport(report, true);
    }

    public void videoOpened(int reportId) {
        Report report = new Report(reportId, MODULE_VIDEOS, ACTION_OPENED);
        sendReport(report, true);
    }

    public void videoWatched(int reportId) {
        Report report = new Report(reportId, MODULE_VIDEOS, ACTION_INTERACT);
        sendReport(report, true);
    }

    public void podcastOpened(long podcastID) {
        // Narrowing keeps only the low 32 bits of the id, e.g. 4294967297L becomes 1.
        int reportId = (int) podcastID;
        Report report = new Report(reportId, MODULE_PODCASTS, ACTION_OPENED);
        sendReport(report, true);
    }

    public void podcastListened(long podcastID) {
        int reportId = (int) podcastID;
        Report report = new Report(reportId, MODULE_PODCASTS, ACTION_INTERACT);
        sendReport(report, true);
    }

    public void surveyOpened(int reportId) {
        Report report = new Report(reportId, MODULE_SURVEY, ACTION_OPENED);
        sendReport(report, true);
    }

    /**
     * For alerts, receiving is reported as action 1 and opening as action 2.
     */
    public void alertReceived(int reportId) {
        Report report = new Report(reportId, MODULE_ALERTS, ACTION_OPENED);
        sendReport(report, true);
    }

    public void alertOpened(int reportId) {
        Report report = new Report(reportId, MODULE_ALERTS, ACTION_INTERACT);
        sendReport(report, true);
    }

    public void fileOpened(int reportId) {
        Report report = new Report(reportId, MODULE_FILE, ACTION_OPENED);
        sendReport(report, true);
    }

    public void eventOpened(int reportId) {
        Report report = new Report(reportId, MODULE_CALENDAR, ACTION_OPENED);
        sendReport(report, true);
    }

    public void sendReport(final Report report, boolean fromInstance) {

        // Only new reports are inserted; resent ones are already stored, so passing false avoids a
        // duplicate row.
        if(fromInstance) {
            ReportDAO dao = new ReportDAO(mContext);
            dao.insert(report);
            dao.close();
        }

        RestParams restParams = new RestParams(mContext);
        restParams.put("modulo", report.module);
        restParams.put("acao", report.action);
        restParams.put("id", report.id);

        // The request is asynchronous, so this method returns before the server answers.
        RestClient.getApi(mContext, null).report(restParams.getParams(), new RestCallback<ApiResponse>() {
            @Override
            public void failure(RestError restError) {
                // Failure is only logged; the stored copy remains for resendCachedReport.
                Timber.e(restError.getStrMessage());
            }

            @Override
            public void successApi(ApiResponse data, Response response) {
                // Removes the stored copy only once the server has confirmed the report.
                ReportDAO dao = new ReportDAO(mContext);
                dao.delete(report);
                dao.close();

                Timber.d("Report successfully done! ACTION %s done to ID %d at MODULE %s",
                        report.action, report.id, report.module);
            }
        });
    }

    public void resendCachedReport() {
        ReportDAO dao = new ReportDAO(mContext);
        List<Report> reports = dao.getReports();
        dao.close();

        // Each stored report is sent again in turn without waiting for earlier answers, and each
        // success deletes its own row.
        if (reports != null && reports.size() > 0) {
            for (Report report : reports) {
                sendReport(report, false);
            }
        }
    }

}
