package com.ralrobex.lib_report.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.SpHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Downloads land in the folder asked for; click reports go to the report stage URL. */
@RunWith(RobolectricTestRunner.class)
public class DownloadFileServiceTest {

    /**
     * JUnit makes a new instance for each test, so each test starts and shuts down its own server.
     */
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void writesTheFetchedFile() throws Exception {
        server.enqueue(new MockResponse().setBody("apk-bytes"));
        String url = server.url("/files/app.txt").toString();
        File dir = new File(app.getCacheDir(), "dl");
        Intent intent = new Intent(app, DownloadFileService.class)
                .putExtra("url", url).putExtra("path", dir.getPath()).putExtra("name", "app.txt");
        DownloadFileService service = Robolectric.buildService(DownloadFileService.class, intent).create().get();
        // onHandleIntent is called directly on this thread. The file is written asynchronously,
        // which is why the loop below waits for it.
        service.onHandleIntent(intent);

        // takeRequest returns null after 5 s with no request, which makes this line fail.
        assertEquals("/files/app.txt", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        File file = new File(dir, "app.txt");
        // The URL stays in downloadingUrls while the write is under way. The loop idles the main
        // looper for its callbacks and gives up after 5 s, leaving the failure to the assertions
        // below.
        long deadline = System.currentTimeMillis() + 5000;
        while (DownloadFileService.downloadingUrls.contains(url) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(file.exists());
        assertEquals("apk-bytes", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void reportsReachTheReportUrl() throws Exception {
        // The dispatcher answers every request. The app's own reports arrive in an unknown number
        // alongside this one, so a fixed queue of responses could run out.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("ok");
            }
        });
        // This points the report stage URL at the mock server before reporting, so the report's
        // request lands here.
        AppGlobals.Stage.sStage5 = server.url("/report").toString();
        // The report is sent with privacy consent stored as "1", the value stored once the user
        // agrees.
        SpHelper.putString(app, "sp_authorized_privacy", "1");
        Map<String, String> params = new HashMap<>();
        params.put("path", "setting");
        params.put("action", "click");
        ServiceLocator.getReportServiceProvider().report(params);
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) { // the app's own reports, then ours
            if (ReportService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(ReportService.class, started).create().get().onHandleIntent(started);
            }
        }

        // Requests are skipped until the one carrying path=setting arrives. If it never comes,
        // takeRequest returns null after 5 s and the loop fails.
        RecordedRequest request;
        do { // the app sends reports of its own too
            request = server.takeRequest(5, TimeUnit.SECONDS);
        } while (!"setting".equals(request.getRequestUrl().queryParameter("path")));
        assertEquals("/report", request.getRequestUrl().encodedPath());
        assertEquals("click", request.getRequestUrl().queryParameter("action"));
    }
}
