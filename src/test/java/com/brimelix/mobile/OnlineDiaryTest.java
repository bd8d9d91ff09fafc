/*
 * Tests network sync, download and the sync date against a local HTTP server started by MWTServer,
 * which runs around each test. syncViaNetwork runs one sync and returns the last line of the
 * result form. Each sync sends only the sets newer than the last successful one. A set sync date
 * moves that point, and reset sends everything again.
 */
package com.brimelix.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Date;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import server.MWTServer;

/** Sync via network, download and the sync date, with the diary stand-in on this machine. */
public class OnlineDiaryTest extends PhoneTest {
    /** The diary is reached only through the proxy, as from a phone, not on this machine's port 8080. */
    private static final int DIARY = 8090;

    /**
     * The tests replace this server to give a refused connection or a failing one. stopDiary stops
     * whichever server is current at the end.
     */
    private HttpServer server;

    @Before
    public void startDiary() throws Exception {
        // The proxy properties send the app's HTTP requests to the local server, whatever host
        // they name.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", Integer.toString(DIARY));
        server = MWTServer.start(DIARY);
    }

    @After
    public void stopDiary() {
        server.stop(0);
    }

    /** Sync -> Sync via network; the last line of the result. */
    private String syncViaNetwork() throws Exception {
        press(midlet.get_itemCommand4(), midlet.get_Main());
        select(midlet.get_SyncList(), "Sync via network");
        Form result = midlet.get_SyncResult();
        // The text is read before Ok, because Ok leaves the form. The outcome is the form's last
        // item.
        String text = ((StringItem) result.get(result.size() - 1)).getText();
        press(midlet.get_okCommand10(), result);
        return text;
    }

    @Test
    public void syncUploadsTheSetsLoggedSinceTheLastSync() throws Exception {
        logEarlier(2, "Routine 1", "Pull-Ups ", new String[][] {{"0", "8"}, {"0", "6"}});
        start();
        setUserName("alice");
        assertEquals("2 sets of exercise uploaded. View them at www.fitlog.example/fitness now.", syncViaNetwork());
        // A second sync straight after finds nothing, so the first one moved the sync point
        // forward.
        assertEquals("No new record to uploaded", syncViaNetwork());

        // With the server down, pressing Save on the filled-in form stores one new set that still
        // needs to be sent.
        server.stop(0);
        openRoutine("Routine 1");
        addExercise("Back", "Pull-Ups ");
        select(midlet.get_ExerciseRoute(), "Pull-Ups ");
        select(midlet.get_ViewPreviousWorkout(), "<Start exercise>");
        press(midlet.get_SaveCommand(), midlet.get_LogEntry());
        backToMain();
        assertTrue(syncViaNetwork().startsWith("Error in network connection"));

        // A server that answers 500 with no body gives the same network error as no server at all.
        server = HttpServer.create(new InetSocketAddress(DIARY), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            }
        });
        server.start();
        assertTrue(syncViaNetwork().startsWith("Error in network connection"));
        server.stop(0);
        server = MWTServer.start(DIARY);
        // Only that one set goes up, so the two failed attempts did not move the sync point.
        assertTrue(syncViaNetwork().startsWith("1 sets"));

        press(midlet.get_itemCommand4(), midlet.get_Main());
        press(midlet.get_itemCommand7(), midlet.get_SyncList());
        press(midlet.get_okCommand14(), midlet.get_ConfirmResetSync());
        // After reset, all three sets go up: the two sent before and the new one.
        assertTrue(syncViaNetwork().startsWith("3 sets"));
    }

    @Test
    public void downloadReplacesTheLogAndTheRoutines() throws Exception {
        logEarlier(3, "Push", "Barbell Bench Presses ", new String[][] {{"60", "10"}, {"60", "8"}});
        logEarlier(3, "Push", "Bench Dips ", new String[][] {{"0", "12"}});
        logEarlier(1, "Pull", "Seated Cable Rows ", new String[][] {{"40", "10"}, {"45", "8"}});
        start();
        setUserName("bob");
        assertTrue(syncViaNetwork().startsWith("5 sets"));
        midlet.exitMIDlet();

        // A new record store folder leaves the phone empty, so everything shown next comes from
        // the download.
        System.setProperty("recordstore.dir", folder.newFolder().getPath());
        start();
        setUserName("bob");
        press(midlet.get_startCommand32(), midlet.get_DownloadBox());
        // The two routines come back with the exercises logged under them, and the workouts come
        // back too.
        assertTrue(midlet.get_DownloadBox().getString().endsWith("Total routine: 2\nLatest Routine Download Finish!\n"));
        String pull = workoutOf(1, "Pull");
        String push = workoutOf(3, "Push");
        // Main lists the downloaded workouts newest first: Pull from one day ago, then Push from
        // three.
        assertEquals("<New Workout>|" + pull + "|" + push, joined(midlet.get_Main()));
        select(midlet.get_Main(), "<New Workout>");
        assertEquals("Push|Pull|<Setting>", joined(midlet.get_RoutineList()));
        select(midlet.get_RoutineList(), "Push");
        assertEquals("Barbell Bench Presses |Bench Dips |<Add Item>|<Rename>", joined(midlet.get_ExerciseRoute()));
        press(midlet.get_backCommand6(), midlet.get_ExerciseRoute());
        select(midlet.get_RoutineList(), "Pull");
        assertEquals("Seated Cable Rows |<Add Item>|<Rename>", joined(midlet.get_ExerciseRoute()));
    }

    @Test
    public void theSyncDateLimitsTheNextSyncAndResetSendsAll() throws Exception {
        logEarlier(5, "Routine 1", "Pull-Ups ", new String[][] {{"0", "8"}});
        logEarlier(1, "Routine 1", "Pull-Ups ", new String[][] {{"0", "9"}, {"0", "7"}});
        start();
        setUserName("carol");
        press(midlet.get_SetSyncDateCommand10(), midlet.get_SyncList());
        // Three days ago falls between the set from five days ago and the sets from one day ago,
        // so only the two later sets go up.
        midlet.get_SyncDateField().setDate(new Date(System.currentTimeMillis() - 3L * 24 * 60 * 60 * 1000));
        press(midlet.get_okCommand29(), midlet.get_SyncDate());
        assertTrue(syncViaNetwork().startsWith("2 sets"));

        press(midlet.get_itemCommand4(), midlet.get_Main());
        press(midlet.get_itemCommand7(), midlet.get_SyncList());
        press(midlet.get_okCommand14(), midlet.get_ConfirmResetSync());
        // Reset removes that limit, so all three sets go up, including the two sent just before.
        assertTrue(syncViaNetwork().startsWith("3 sets"));
    }
}
