/*
 * Logs weight-training sets on a MIDP phone, keeping routines, exercises, sets and notes in RMS
 * record stores, and moves between lazily built LCDUI screens. commandAction is the single
 * dispatcher: it matches the screen that raised a command, then the command, and each handler
 * fills fields that the next screen reads. Because of those shared fields the order of calls
 * matters; for example loadPastWeights must fill previousSets before LogEntryInitSet and Praise
 * read them. Log records in "myLog" are written field by field in one fixed order, and each note
 * editor rewrites a whole record in that order. Sync paths send records newer than a stored
 * timestamp over HTTP, to a file or over a serial port, then move the timestamp to now. Startup
 * restores the main list from its own store and seeds the exercise and routine stores on first
 * run.
 */
package com.brimelix.mobile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.microedition.io.CommConnection;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.file.FileConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

import unnamed.ExerciseRegistry;
import unnamed.LogEntry;
import unnamed.LogStore;
import unnamed.LogViewer;
import unnamed.NoteStore;
import unnamed.ProgressStore;
import unnamed.RecordCodec;
import unnamed.Routine;
import unnamed.RoutineStore;
import unnamed.StatusDisplay;
import unnamed.TimedRecordStore;

public class MobileWeightTrainer
extends MIDlet
implements CommandListener {
    /**
     * Each UI field below starts null and is built on the first call of its get_ method, which
     * returns the same instance from then on. commandAction finds the active screen by comparing
     * the displayable with these fields, so setting a field back to null (routineList,
     * viewLogList, writeFileBox) makes the next getter build a fresh screen.
     */
    private Command exitCommand;
    private StringItem enterTextItem;
    private List mainList;
    private Command okMainCommand;
    private Command mainExitCommand;
    private List routineList;
    private TextBox renameTextBox;
    private List exerciseList;
    private Command okRoutineNameCommand;
    private Command backCommandSecondary;
    private Command backCommandTertiary;
    private Command okCommandGeneric;
    private Command backExerciseListCommand;
    private Command backRoutineListCommand;
    private Command addExerciseCommand;
    private Command doneNewRoutineCommand;
    private Command okRoutineListCommand;
    private Command exitCommandB;
    private Command exitCommandAlt;
    private List exerciseRouteList;
    private Command backExerciseRouteCommand;
    private Command saveCommand;
    private Command backLogEntryCommand;
    private Command cancelLogEntryCommand;
    private Alert newRoundAlert;
    private Command okAlertCommand;
    private StringItem secondaryTextItem;
    private TextField repetitionsField;
    private Form logEntryForm;
    private TextField weightField;
    private List viewLogList;
    private Command nextCommand;
    private Command cancelViewLogCommand;
    private List muscleGroupList;
    private Command muscleItemCommand;
    private Command okMuscleCommand;
    private Command backMuscleCommand;
    private Command testCommand;
    private Form welcomeForm;
    private StringItem welcomeTextItem;
    private Command okWelcomeCommand;
    private Form registerForm;
    private Command exitCommandC;
    private Command exitCommandD;
    private Command exitRegisterCommand;
    private Ticker defaultTicker;
    private Ticker secondTicker;
    private Ticker visitTicker;
    private Command okRenameCommand;
    private TextBox addExerciseBox;
    private Alert doneAlert;
    private Command okAddExerciseCommand;
    private Form eraseRoutineForm;
    private StringItem eraseConfirmItem;
    private Command okEraseCommand;
    private Command backEraseCommand;
    private StringItem registerTextItem;
    private Alert noDataAlert;
    private List settingList;
    private Command backSettingCommand;
    private Ticker addNoteTicker;
    private Image placeholderImage;
    private Command editLastEntryCommand;
    private TextBox enterKeyBox;
    private Ticker purchaseKeyTicker;
    private Command enterKeyExistCommand;
    private Command enterKeyOkCommand;
    private Alert correctKeyAlert;
    private Ticker placeholderTicker;
    private Command itemCommandB;
    private Command deleteRoutineItemCommand;
    private Command deleteAllWorkoutsCommand;
    private Command uploadCommand;
    private Command usernameCommand;
    private TextBox usernameBox;
    private Command backUsernameCommand;
    private Form deleteAllForm;
    private StringItem deleteAllTextItem;
    private Command okDeleteAllCommand;
    private Command backDeleteAllCommand;
    private List syncList;
    private Command syncCommand;
    private Command backSyncCommand;
    private Alert noUserNameAlert;
    private Command okUsernameCommand;
    private Alert userNameSavedAlert;
    private Command exitSyncCommand;
    private Command exitDownloadCommand;
    private Form syncResultForm;
    private Command okSyncResultCommand;
    private TextBox uploadCableBox;
    private Command okUploadCommand;
    private Command okUploadCableCommand;
    private Command backUploadCommand;
    private Form uploadSetupForm;
    private StringItem cableInstructionItem;
    private Command cableItemCommand;
    private Command beginCommand;
    private Command backCableCommand;
    private Command syncViaFileCommand;
    private TextBox writeFileBox;
    private Command startWriteCommand;
    private Command backWriteCommand;
    private Command resetSyncCommand;
    private Command chooseItemCommand;
    private Form confirmResetForm;
    private StringItem resetConfirmItem;
    private Command okResetCommand;
    private Command cancelResetCommand;
    private Command cancelCommandB;
    private Command okCommandC;
    private List previousWorkoutList;
    private Command backPreviousCommand;
    private Command backPreviousListCommand;
    private Command goCommand;
    private List todayWorkoutList;
    private Command backTodayCommand;
    private TextBox enterWeightBox;
    private TextBox enterRepBox;
    private Command backWeightCommand;
    private Command backRepCommand;
    private Command okWeightCommand;
    private Command saveRepCommand;
    private Alert savedAlert;
    private Command okSavedCommandA;
    private Command okSavedCommandB;
    private Command noteCommand;
    private Command deleteItemCommand;
    private Form deleteWorkoutForm;
    private StringItem deleteWorkoutTextItem;
    private Command okDeleteWorkoutCommandA;
    private Command okDeleteWorkoutCommand;
    private Command backDeleteWorkoutCommand;
    private List historyList;
    private Command cancelHistoryCommand;
    private Form noWriteAccessForm;
    private StringItem noWriteTextItem;
    private Command okNoWriteCommand;
    private Command exitNoWriteCommand;
    private Command previousCommand;
    private Command cancelPreviousCommand;
    private List progressList;
    private Command cancelProgressCommandA;
    private Command cancelProgressCommand;
    private Command historyCommandB;
    private Command historyCommand;
    private TextBox noteBox;
    private Command noteCommandB;
    private Command okNoteCommand;
    private Command okCommandD;
    private Command addRoutineCommand;
    private Command progressCommand;
    private Command previousHistoryCommand;
    private Command insertItemCommand;
    private Command renameItemCommand;
    private Command clearItemCommand;
    private Command viewLogNoteCommand;
    private TextBox workoutNoteBox;
    private Command okWorkoutNoteCommand;
    private List journeyList;
    private Command okJourneyCommand;
    private Command backJourneyCommand;
    private Form editLogForm;
    private TextField editWeightField;
    private TextField editRepField;
    private Command saveEditCommand;
    private Command cancelEditCommand;
    private Command exitCommandE;
    private Command okCommandE;
    private Form wrongKeyForm;
    private StringItem wrongKeyTextItem;
    private Command exitWrongKeyCommand;
    private Form syncDateForm;
    private DateField syncDateField;
    private Command okSyncDateCommand;
    private Command setSyncDateCommand;
    private Command cancelSyncDateCommandA;
    private Command cancelSyncDateCommand;
    private Command viewLogProgressCommand;
    private Command downloadCommand;
    private TextBox downloadBox;
    private Command backDownloadCommand;
    private Command startCommandB;
    private Command startDownloadCommand;
    /**
     * Routine being listed or edited. ListExerciseRoute and the add-routine handler replace it,
     * and every route edit writes it back through routineStore.updateRoutine.
     */
    private Routine currentRoutine = null;
    /**
     * Exercise names of currentRoutine in list order. The route list shows them at the same
     * indices, followed by its sentinel items, so the vector and the list must always change
     * together.
     */
    private Vector exerciseItems;
    private RoutineStore routineStore = null;
    private LogEntry currentEntry = null;
    private LogEntry historyEntry = null;
    private LogEntry noteEntry = null;
    private LogStore logStore = null;
    private LogViewer viewLogStore = null;
    /**
     * 1-based number of the set about to be logged for exerciseName. loadPastWeights derives it
     * from today's records, and every save moves it on by one.
     */
    private int setNumber;
    /**
     * Name of the routine on the route list. It is stored in each new log record and used in the
     * workout's main-list line.
     */
    private String routineName;
    /**
     * Exercise being logged. It is taken from the route list and stored in each new record.
     */
    private String exerciseName;
    /**
     * Exercise whose records the history, progress and journey screens read.
     */
    private String selectedExercise;
    /**
     * First line of the saved and new-round alerts. Praise resets it before each comparison.
     */
    private String praiseMessage = "Well Done!\n";
    /**
     * Sets of an earlier workout, indexed by set number with index 0 unused. The vector grows past
     * maxSets when a record has a higher set number. The history and journey loaders reuse it, and
     * null means no earlier workout was found.
     */
    private Vector previousSets;
    /**
     * Sets already logged today, indexed by set number like previousSets. loadJourneyRange reuses
     * it for the first workout of an exercise's history.
     */
    private Vector todaySets;
    /**
     * Weight and reps of the matching earlier set, or empty strings when there is none. The save
     * handler subtracts them from the new values to build the improvement suffix.
     */
    private String previousWeight;
    private String previousReps;
    /**
     * Day string of the workout on the history screen, used as that screen's title.
     */
    private String historyTitle;
    /**
     * Enumeration over the viewed workout's records. loadLogEntries walks it backwards, one
     * exercise group at a time, and it stays open until the view-log Cancel destroys it.
     */
    private RecordEnumeration viewLogEnum;
    /**
     * Kept open across selections so that each selection on the history list continues where the
     * last one stopped.
     */
    private RecordEnumeration historyEnum;
    /**
     * Exercise of the group the view log shows next. loadLogEntries sets it to the exercise of the
     * record that ended the previous group.
     */
    private String viewLogExercise;
    private String selectedRoutineItem;
    /**
     * Label of the screen that opened a shared screen (note box, history, progress, edit form). It
     * is one of "Log Entry", "Today Workout", "View Log" or "Previous Workout", and the closing
     * handlers branch on it.
     */
    private String returnContext;
    /**
     * Store of exercise names by muscle group, opened when the exercise list is first built.
     */
    private NoteStore exerciseStore = null;
    /**
     * Muscle group picked last. New exercises typed by the user are stored under it.
     */
    private String selectedMuscleGroup;
    /**
     * Position where the next chosen exercise is inserted, both in exerciseItems and on the route
     * list. The rename handler also borrows it to remember the routine list selection.
     */
    private int routineInsertIndex = 0;
    private int exerciseIndex = 0;
    /**
     * True between Edit Last Entry and the next Save. While true, Save updates the newest log
     * record instead of adding one.
     */
    private boolean editingLastEntry = false;
    /**
     * Number of log records read by the last loadWorkoutSummary, including records that merged
     * into an existing line.
     */
    private int workoutSummaryCount;
    /**
     * Store holding the last sync time as record 1. ensureLastSyncTime opens it and leaves it
     * open, so each caller closes it when finished.
     */
    private RecordStore syncRecordStore = null;
    /**
     * Milliseconds since the epoch of the last sync, read from syncRecordStore; the value is -1
     * only until the first read.
     */
    private long lastSyncTime = -1;
    /**
     * Result flag set by SendData; ShowResult reads it right after the call.
     */
    public boolean syncSucceeded = false;
    /**
     * Set once the first saved set after choosing a routine has added its "date routine" line to
     * the main list, so later sets don't add it again. Choosing a routine clears it.
     */
    public boolean workoutLogged = false;
    private LogEntry progressEntry = null;
    /**
     * Store and enumeration for the progress screen. Each selection on that screen reads the next
     * block from progressEnum, and Cancel destroys it.
     */
    private ProgressStore progressStore = null;
    private RecordEnumeration progressEnum;
    /**
     * Record id of set 1 of the workout being logged or viewed. Set notes are stored on that
     * record, and prepareEditLog counts from it.
     */
    private int currentWorkoutId = 0;
    /**
     * Record id chosen by prepareEditLog for the edit form.
     */
    private int editLogId = 0;
    /**
     * Record id of set 1 of the earlier workout, used to read that workout's note.
     */
    private int previousWorkoutId = 0;
    /**
     * Record id whose workoutNote field the view-log workout note reads and writes. It is set from
     * the last record of the workout's enumeration when the workout is opened.
     */
    private int viewWorkoutId = 0;
    /**
     * Username cut to 12 characters plus a space, or empty. It is prepended to the main, progress
     * and journey titles.
     */
    private String titlePrefix = "";
    /**
     * Starting size of each per-set vector. A vector grows beyond it when a record has a higher
     * set number.
     */
    private int maxSets = 10;
    /**
     * Number of sets to log or show: the top set number of the workout just loaded, or 3 when
     * nothing was found. Saving set number setCount ends the exercise.
     */
    private int setCount;
    /**
     * Cached result of isActivated or validateKey. It gates the Download sync option and the
     * "<Setting>" and "<Activate>" list entries.
     */
    private boolean activated = false;
    /**
     * Day strings without the weekday (for example "Mar 05") of the two workouts compared on the
     * journey screen.
     */
    private String journeyStartDate = null;
    private String journeyEndDate = null;

    /**
     * Sets the main list title to the username prefix plus either the progress counter in
     * parentheses or the word Main, then shows the main list. For a stored name "abcdefghijklmnop"
     * and a counter of 5, the title becomes "abcdefghijkl ( 5 )". A failure reading the stores is
     * printed, and the main list is still shown with whatever title it already had.
     */
    private void initTitle() {
        try {
            String progressCount;
            titlePrefix = MobileWeightTrainer.loadUsername();
            if (titlePrefix.length() > 0) {
                // Names of 12 characters or fewer keep their full length and longer ones are cut
                // to their first 12; both get a trailing space as a separator.
                titlePrefix = titlePrefix.length() < 13 ? String.valueOf(new StringBuffer().append(titlePrefix).append(" ")) : String.valueOf(new StringBuffer().append(titlePrefix.substring(0, 12)).append(" "));
            }
            // getProgressCount returns an empty string when the progress store has no record,
            // which selects the plain "Main" title.
            if ((progressCount = MobileWeightTrainer.getProgressCount()).length() > 0) {
                this.get_Main().setTitle(String.valueOf(new StringBuffer().append(titlePrefix).append("( ").append(progressCount).append(" )")));
                Integer.parseInt(progressCount);
            } else {
                this.get_Main().setTitle(String.valueOf(new StringBuffer().append(titlePrefix).append("Main")));
            }
        }
        catch (Exception ex) {
            System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at initialize...")));
        }
        this.getDisplay().setCurrent(this.get_Main());
    }

    /**
     * Appends up to 7 "date routine" lines to the main list after its sentinel, reading "myLog" in
     * the order enumerateAll yields. A line is skipped only when it equals the line just added. So
     * the consecutive sets of one workout merge into one line, while a later repeat that isn't
     * adjacent is shown again. The limit of 7 matches the number of lines saveMainList keeps.
     */
    private void loadWorkoutSummary() {
        try {
            int display = 0;
            this.workoutSummaryCount = 0;
            this.logStore = new LogStore("myLog");
            RecordEnumeration mLog = this.logStore.enumerateAll();
            String lastWorkout = "";
            // display counts lines actually added, not records read, so the loop may read many
            // records of one workout before it reaches 7 lines.
            while (mLog.hasNextElement() && display < 7) {
                this.currentEntry = new LogEntry(mLog.nextRecord());
                ++this.workoutSummaryCount;
                // A record with day "Tue Mar 05" and routine "Routine 1" gives the line "Mar 05
                // Tue Routine 1".
                String workoutItem = String.valueOf(new StringBuffer().append(MobileWeightTrainer.formatDisplayDate(this.currentEntry.day)).append(" ").append(this.currentEntry.routine));
                if (!lastWorkout.equals(workoutItem)) {
                    this.get_Main().append(workoutItem, null);
                    lastWorkout = workoutItem;
                    ++display;
                }
            }
            // Index 0 is the new-workout sentinel, so the selection starts there.
            this.get_Main().setSelectedIndex(0, true);
            // The store is closed and the enumeration released once the summary is built; handlers
            // that need the log open it again.
            this.logStore.closeStore();
            mLog.destroy();
        }
        catch (Exception ex) {
            System.out.println(String.valueOf(new StringBuffer().append(ex).append("at getWorkoutSummary...")));
        }
    }

    /**
     * Moves the weekday of a stored day to the end: "Tue Mar 05" becomes "Mar 05 Tue". It expects
     * the 10-character form from getDateFormated, and shorter input throws
     * StringIndexOutOfBoundsException.
     */
    private static String formatDisplayDate(String sortableDay) {
        return String.valueOf(new StringBuffer().append(sortableDay.substring(4)).append(" ").append(sortableDay.substring(0, 3)));
    }

    /**
     * Reverses formatDisplayDate on a whole main-list line, putting the weekday back in front. For
     * "Mar 05 Tue Routine 1", characters 7 to 10 are "Tue ", characters 0 to 6 are "Mar 05 ", and
     * the rest is "Routine 1". The result, "Tue Mar 05 Routine 1", is the string passed to filter
     * the log for one workout.
     */
    private static String toSortableDate(String displayDate) {
        String year = displayDate.substring(7, 11);
        String month = displayDate.substring(0, 7);
        String day = displayDate.substring(11);
        return String.valueOf(new StringBuffer().append(year).append(month).append(day));
    }

    /**
     * Reports activation by whether the "myActivate" store exists. Opening it with create=false
     * throws RecordStoreNotFoundException when it is absent. validateKey creates that store on
     * success, and the result is cached in activated.
     */
    private boolean isActivated() {
        try {
            RecordStore actDS = RecordStore.openRecordStore("myActivate", false);
            actDS.closeRecordStore();
            this.activated = true;
        }
        catch (RecordStoreNotFoundException ex) {
            this.activated = false;
        }
        catch (RecordStoreException ex) {
            System.out.println(String.valueOf(ex));
            this.activated = false;
        }
        return this.activated;
    }

    /**
     * Routes each command by first matching the screen it came from, then the command.
     * List.SELECT_COMMAND is what an IMPLICIT list sends when an item is chosen. A handler relies
     * on the screen that led to it having filled the shared fields; for example, the route-list
     * handlers use the routineStore and currentRoutine set while that routine was listed.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (displayable == this.exerciseList) {
            if (command == this.backExerciseListCommand) {
                this.getDisplay().setCurrent(this.get_MuscleGroup());
                return;
            }
            if (command == List.SELECT_COMMAND) {
                // The "<Add New>" sentinel opens the name box. Any other item is an exercise name,
                // which is inserted at routineInsertIndex both in the stored routine and on the
                // route list, so their indices stay aligned; the new line is then shown selected.
                String exerciseSelectItem = this.get_ExerciseList().getString(this.get_ExerciseList().getSelectedIndex());
                if (exerciseSelectItem == "<Add New>") {
                    this.getDisplay().setCurrent(this.get_AddNewExercise());
                } else {
                    this.addExerciseToRoutine();
                    this.get_ExerciseRoute().insert(this.routineInsertIndex, exerciseSelectItem, null);
                    this.get_ExerciseRoute().setSelectedIndex(this.routineInsertIndex, true);
                    this.getDisplay().setCurrent(this.get_ExerciseRoute());
                }
                return;
            }
        } else if (displayable == this.routineList) {
            if (command == this.backRoutineListCommand) {
                try {
                    // Closes the log store that was opened when the main list's first item was
                    // chosen.
                    this.logStore.closeStore();
                }
                catch (Exception ex) {
                    System.out.println(String.valueOf(new StringBuffer().append(ex).append("at RoutineList back")));
                }
                this.getDisplay().setCurrent(this.get_Main());
                return;
            }
            if (command == List.SELECT_COMMAND) {
                // "<Setting>" is the trailing entry that ListRoutine adds only while not
                // activated. Any other item is a routine name, and updateExerciseRoute lists that
                // routine's exercises from the current selection.
                String selectItem = this.get_RoutineList().getString(this.get_RoutineList().getSelectedIndex());
                if (selectItem == "<Setting>") {
                    this.getDisplay().setCurrent(this.get_Setting());
                } else {
                    // Clearing workoutLogged lets the first saved set of this session add its line
                    // to the main list.
                    this.workoutLogged = false;
                    this.updateExerciseRoute();
                    this.getDisplay().setCurrent(this.get_ExerciseRoute());
                }
                return;
            }
            if (command == this.addRoutineCommand) {
                // Adds an empty routine named after the next record id; with next id 4 it is
                // stored as "Routine 4". The list field is then set to null so that
                // get_RoutineList builds a new list that includes the new routine.
                this.routineStore = new RoutineStore("myRoutine");
                this.currentRoutine = new Routine();
                this.currentRoutine.populate(this.routineStore.nextRecordId(), String.valueOf(new StringBuffer().append("Routine ").append(Integer.toString(this.routineStore.nextRecordId()))), 0, null);
                this.routineStore.addRoutine(this.currentRoutine);
                try {
                    this.routineStore.closeAndDeleteIfEmpty();
                }
                catch (Exception ex) {
                    // empty catch block
                }
                this.routineList = null;
                this.getDisplay().setCurrent(this.get_RoutineList());
                return;
            }
        } else if (displayable == this.mainList) {
            if (command == this.mainExitCommand) {
                this.exitMIDlet();
                return;
            }
            if (command == List.SELECT_COMMAND) {
                // Index 0 is the new-workout sentinel: it opens the routine list and opens a log
                // store ready for saving sets.
                switch (this.get_Main().getSelectedIndex()) {
                    case 0: {
                        this.getDisplay().setCurrent(this.get_RoutineList());
                        this.logStore = new LogStore("myLog");
                        break;
                    }
                    default: {
                        // Every other line is a "date routine" summary. It is turned back into
                        // stored day order to filter the log. The first record taken from the end
                        // of that enumeration fixes the exercise group shown first and the record
                        // id used for the workout note.
                        this.viewLogStore = new LogViewer("myLog");
                        try {
                            this.viewLogEnum = this.viewLogStore.enumerateByFilter(MobileWeightTrainer.toSortableDate(this.get_Main().getString(this.get_Main().getSelectedIndex())));
                            if (this.viewLogEnum.hasPreviousElement()) {
                                this.currentEntry = new LogEntry(this.viewLogEnum.previousRecord());
                                this.viewLogExercise = this.currentEntry.exercise;
                                this.viewWorkoutId = Integer.parseInt(this.currentEntry.id);
                                this.loadLogEntries();
                                this.getDisplay().setCurrent(this.get_ViewLogList());
                            }
                        }
                        catch (Exception ex) {
                            System.out.println(ex);
                        }
                    }
                }
                return;
            }
            // The remaining main-list commands only open their confirmation or sync screens; the
            // work happens in those screens' handlers.
            if (command == this.deleteAllWorkoutsCommand) {
                this.getDisplay().setCurrent(this.get_DeleteAllWorkOut());
                return;
            }
            if (command == this.syncCommand) {
                this.getDisplay().setCurrent(this.get_SyncList());
                return;
            }
            if (command == this.deleteItemCommand) {
                this.getDisplay().setCurrent(this.get_DeleteWorkOut());
                return;
            }
        } else if (displayable == this.exerciseRouteList) {
            if (command == this.backExerciseRouteCommand) {
                this.getDisplay().setCurrent(this.get_RoutineList());
                return;
            }
            if (command == List.SELECT_COMMAND) {
                // The route list holds exercise names followed by sentinel items. The sentinel
                // strings pick editing screens, and anything else is an exercise to log.
                this.selectedRoutineItem = this.get_ExerciseRoute().getString(this.get_ExerciseRoute().getSelectedIndex());
                if (this.selectedRoutineItem == "<Add Item>") {
                    // Remembering the selected index makes the next chosen exercise go in at the
                    // sentinel's position, just above it.
                    this.routineInsertIndex = this.get_ExerciseRoute().getSelectedIndex();
                    this.getDisplay().setCurrent(this.get_MuscleGroup());
                } else if (this.selectedRoutineItem == "<Rename>") {
                    this.getDisplay().setCurrent(this.get_Rename());
                } else if (this.selectedRoutineItem == "<Clear>") {
                    this.getDisplay().setCurrent(this.get_EraseAllRoutineItem());
                } else {
                    this.exerciseName = this.get_ExerciseRoute().getString(this.get_ExerciseRoute().getSelectedIndex());
                    this.get_LogEntry().setTitle(this.exerciseName);
                    // loadPastWeights decides the next screen. With no record at all, the
                    // first-set weight box opens. Sets logged today open the today list. Otherwise
                    // the earlier workout is shown with its weights.
                    this.loadPastWeights();
                    if (this.previousSets == null && this.todaySets == null) {
                        this.getDisplay().setCurrent(this.get_EnterWeight());
                    } else if (this.todaySets != null) {
                        this.populateTodayWorkout();
                        this.getDisplay().setCurrent(this.get_ViewTodayWorkout());
                    } else {
                        this.populatePreviousWorkout();
                        this.getDisplay().setCurrent(this.get_ViewPreviousWorkout());
                    }
                }
                return;
            }
            if (command == this.deleteRoutineItemCommand) {
                // Indices at or past the number of exercises belong to sentinel items. Those items
                // are not part of the routine, so the command leaves them alone.
                if (this.get_ExerciseRoute().getSelectedIndex() >= this.exerciseItems.size()) return;
                // The same index is removed from the vector, the stored routine and the list, so
                // the three stay aligned.
                this.exerciseItems.removeElementAt(this.get_ExerciseRoute().getSelectedIndex());
                this.currentRoutine.populate(this.currentRoutine.id, this.routineName, this.exerciseItems.size(), this.exerciseItems);
                this.routineStore.updateRoutine(this.currentRoutine);
                this.get_ExerciseRoute().delete(this.get_ExerciseRoute().getSelectedIndex());
                return;
            }
            if (command == this.clearItemCommand) {
                this.getDisplay().setCurrent(this.get_EraseAllRoutineItem());
                return;
            }
            if (command == this.insertItemCommand) {
                // Insert works like choosing "<Add Item>", but places the new exercise above the
                // line currently selected.
                this.routineInsertIndex = this.get_ExerciseRoute().getSelectedIndex();
                this.getDisplay().setCurrent(this.get_MuscleGroup());
                return;
            }
        } else if (displayable == this.logEntryForm) {
            if (command == this.saveCommand) {
                // Reps are required. Weight may be empty, which the difference and praise code
                // treat as no weight.
                if (!this.get_textRepetitions().getString().equals("")) {
                    this.currentEntry = new LogEntry();
                    // While editing, the id of the newest record (next id minus 1) is reused so
                    // that updateLog overwrites that record; with next id 42, the edited record is
                    // 41. Otherwise the entry takes the id the store will give the new record.
                    String logId = editingLastEntry == true ? Integer.toString(this.logStore.nextRecordId() - 1) : Integer.toString(this.logStore.nextRecordId());
                    // Set 1 fixes currentWorkoutId as the new record's id, and notes for this
                    // workout are stored on that record.
                    if (this.setNumber == 1) {
                        this.currentWorkoutId = this.logStore.nextRecordId();
                    }
                    Calendar logCalendar = Calendar.getInstance();
                    String logDay = this.getDateFormated(logCalendar);
                    String logExercise = this.exerciseName;
                    String logSetNumber = Integer.toString(this.setNumber);
                    String logWeight = this.get_textWeight().getString();
                    String logReps = this.get_textRepetitions().getString();
                    String logNote = "";
                    String logWorkoutNote = "";
                    long timeStampBig = logCalendar.getTime().getTime();
                    float weightDifference = 0.0f;
                    int repsDifference = 0;
                    // Differences are computed only against a matching earlier set. An empty
                    // previous value means there is nothing to compare, so the difference stays 0.
                    weightDifference = !this.previousWeight.equals("") && !logWeight.equals("") ? Float.parseFloat(logWeight) - Float.parseFloat(this.previousWeight) : 0.0f;
                    repsDifference = this.previousReps.equals("") ? 0 : Integer.parseInt(logReps) - Integer.parseInt(this.previousReps);
                    String logDiff = "";
                    // Each positive difference bumps the progress counter and adds a suffix. Going
                    // from 100 to 105, the float difference 5.0 prints as "5.0"; the ".0" is cut
                    // and the suffix is " (+5)". Reps going from 8 to 10 then add " (+2r)", giving
                    // " (+5) (+2r)".
                    if (weightDifference > 0.0f) {
                        MobileWeightTrainer.incrementProgress();
                        String weightDiffString = Float.toString(weightDifference);
                        int dotPosition = weightDiffString.indexOf(".0");
                        if (dotPosition > -1) {
                            weightDiffString = weightDiffString.substring(0, dotPosition);
                        }
                        logDiff = String.valueOf(new StringBuffer().append(" (+").append(weightDiffString).append(")"));
                    }
                    if (repsDifference > 0) {
                        MobileWeightTrainer.incrementProgress();
                        String repsDiffString = Integer.toString(repsDifference);
                        logDiff = String.valueOf(new StringBuffer().append(logDiff).append(" (+").append(repsDiffString).append("r)"));
                    }
                    // populate takes the fields in stored order: id, day, exercise, set, weight,
                    // reps, note, routine, timestamp, improvement, workout note.
                    this.currentEntry.populate(logId, logDay, logExercise, logSetNumber, logWeight, logReps, logNote, this.routineName, timeStampBig, logDiff, logWorkoutNote);
                    // After an edit, Edit Last Entry is offered again, and the newest record is
                    // replaced instead of a new one being added.
                    if (this.editingLastEntry == true) {
                        this.editingLastEntry = false;
                        this.logEntryForm.addCommand(this.get_EditLastEntry());
                        this.logStore.updateLog(this.currentEntry);
                    } else {
                        this.logStore.addLog(this.currentEntry);
                    }
                    // Praise must run before setNumber advances, because it compares the new
                    // values with the earlier set of the same number.
                    this.Praise();
                    // Only the first saved set after choosing a routine may add the workout's
                    // line, at index 1 of the main list. It is added only when the list already
                    // has a summary and the line differs from the top summary, and each new line
                    // also bumps the progress counter.
                    if (!this.workoutLogged) {
                        String workoutSelect = String.valueOf(new StringBuffer().append(MobileWeightTrainer.formatDisplayDate(logDay)).append(" ").append(this.routineName));
                        String header = this.get_Main().size() > 1 ? this.get_Main().getString(1) : "";
                        if (this.get_Main().size() > 1 && !workoutSelect.equals(header)) {
                            MobileWeightTrainer.incrementProgress();
                            this.get_Main().insert(1, workoutSelect, null);
                        }
                        this.workoutLogged = true;
                    }
                    // Saving the last expected set shows the saved alert and returns to the route
                    // list. Otherwise the form is refilled for the next set, and an alert shows
                    // the new round number.
                    if (this.setNumber == this.setCount) {
                        ++this.setNumber;
                        this.getDisplay().setCurrent(this.get_Saved(), this.get_ExerciseRoute());
                    } else {
                        ++this.setNumber;
                        this.LogEntryInitSet();
                        this.getDisplay().setCurrent(this.get_NewRoundAlert(), this.get_LogEntry());
                    }
                } else {
                    // When reps are missing, the form keeps its current values and a short hint is
                    // shown.
                    this.getDisplay().setCurrent(this.get_NoDataEntryAlert(), this.get_LogEntry());
                }
                return;
            }
            if (command == this.cancelLogEntryCommand) {
                this.getDisplay().setCurrent(this.get_ExerciseRoute());
                return;
            }
            if (command == this.backLogEntryCommand) return;
            if (command == this.editLastEntryCommand) {
                // Edit Last Entry needs a saved set to go back to. It steps setNumber back, loads
                // the newest log record into the fields, and hides itself until the next Save so
                // that two edits can't stack.
                if (this.setNumber > 1) {
                    --this.setNumber;
                    this.get_textWeight().setLabel(String.valueOf(new StringBuffer().append("Set ").append(Integer.toString(this.setNumber)).append(" Weight")));
                    this.currentEntry = this.logStore.getLastEntry();
                    this.get_textWeight().setString(this.currentEntry.weight);
                    this.get_textRepetitions().setString(this.currentEntry.reps);
                    this.logEntryForm.removeCommand(this.get_EditLastEntry());
                    this.editingLastEntry = true;
                    this.getDisplay().setCurrent(this.get_LogEntry());
                }
            } else if (command == this.noteCommand) {
                // Note edits attach to the set-1 record of the current workout, read through
                // loadNote.
                this.get_Note().setString(this.loadNote(this.currentWorkoutId));
                this.getDisplay().setCurrent(this.get_Note());
            }
        } else if (displayable == this.viewLogList) {
            if (command == this.cancelViewLogCommand) {
                try {
                    // Cancel releases the viewer store and the enumeration. It also drops the
                    // list, so the next workout opens on a fresh one.
                    this.viewLogStore.close();
                    this.viewLogEnum.destroy();
                }
                catch (Exception ex) {
                    System.out.println(ex);
                    ex.printStackTrace();
                }
                this.viewLogList = null;
                this.getDisplay().setCurrent(this.get_Main());
                return;
            }
            if (command == List.SELECT_COMMAND) {
                // The top item pages through the workout. While records remain, or while the
                // header isn't the group just finished, it loads the next exercise group. After
                // the last group, the next press switches to the workout-note page. That page's
                // top item opens the workout note editor, and the History and Note commands are
                // removed there because no exercise is shown.
                if (this.get_ViewLogList().getSelectedIndex() == 0) {
                    String firstLine = this.get_ViewLogList().getString(0);
                    if (this.viewLogEnum.hasPreviousElement() || !(firstLine.equals(this.viewLogExercise) || firstLine.equals("<Workout Note>") || firstLine.startsWith("Note:"))) {
                        this.loadLogEntries();
                        this.getDisplay().setCurrent(this.get_ViewLogList());
                    } else if (this.get_ViewLogList().getString(0).equals("<Workout Note>")) {
                        this.get_WorkoutNote().setString("");
                        this.getDisplay().setCurrent(this.get_WorkoutNote());
                    } else if (this.get_ViewLogList().getString(0).startsWith("Note:")) {
                        this.get_WorkoutNote().setString(this.loadWorkoutNote(this.viewWorkoutId));
                        this.getDisplay().setCurrent(this.get_WorkoutNote());
                    } else {
                        this.viewLogList.removeCommand(this.get_historyCommand());
                        this.viewLogList.removeCommand(this.get_noteCommand10());
                        this.refreshViewLog();
                        this.getDisplay().setCurrent(this.get_ViewLogList());
                    }
                    return;
                }
                // Below the header, an "<Add " line opens an empty set note, a "Note:" line opens
                // the saved note, and a set line opens the edit form. returnContext brings each
                // screen back here.
                if (this.get_ViewLogList().getString(this.get_ViewLogList().getSelectedIndex()).substring(0, 5).equals("<Add ")) {
                    this.returnContext = "View Log";
                    this.get_Note().setString("");
                    this.getDisplay().setCurrent(this.get_Note());
                } else if (this.get_ViewLogList().getString(this.get_ViewLogList().getSelectedIndex()).substring(0, 5).equals("Note:")) {
                    this.returnContext = "View Log";
                    this.get_Note().setString(this.loadNote(this.currentWorkoutId));
                    this.getDisplay().setCurrent(this.get_Note());
                } else {
                    this.returnContext = "View Log";
                    this.prepareEditLog();
                    this.getDisplay().setCurrent(this.get_EditLog());
                }
                return;
            }
            if (command == this.historyCommand) {
                // History starts from the exercise in the header and shows the first workout its
                // enumeration yields. Further selections on the history list step to the next
                // workout.
                this.selectedExercise = this.get_ViewLogList().getString(0);
                try {
                    this.logStore = new LogStore("myLog");
                    this.historyEnum = this.logStore.enumerateByKey(this.selectedExercise);
                }
                catch (Exception ex) {
                    System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at <history>")));
                }
                this.returnContext = "View Log";
                this.loadHistory();
                this.displayHistory();
                this.getDisplay().setCurrent(this.get_ViewHistory());
                return;
            }
            if (command == this.viewLogNoteCommand) {
                this.returnContext = "View Log";
                this.get_Note().setString(this.loadNote(this.currentWorkoutId));
                this.getDisplay().setCurrent(this.get_Note());
                return;
            }
            if (command == this.viewLogProgressCommand) {
                // The journey compares the first and last workouts of this exercise;
                // loadJourneyRange fills both vectors before displayJourney reads them.
                this.selectedExercise = this.get_ViewLogList().getString(0);
                this.loadJourneyRange();
                this.displayJourney();
                this.getDisplay().setCurrent(this.get_Journey());
                return;
            }
        } else if (displayable == this.muscleGroupList) {
            if (command == this.backMuscleCommand) {
                this.getDisplay().setCurrent(this.get_ExerciseRoute());
                return;
            }
            if (command == List.SELECT_COMMAND) {
                // The selected muscle group drives ListExerciseName, so the exercise list is
                // rebuilt on each choice.
                this.updateExerciseList();
                this.getDisplay().setCurrent(this.get_ExerciseList());
                return;
            }
        } else if (displayable == this.registerForm) {
            if (command == this.exitRegisterCommand) {
                this.exitMIDlet();
                return;
            }
        } else if (displayable == this.welcomeForm) {
            if (command == this.okWelcomeCommand) {
                this.getDisplay().setCurrent(this.get_Main());
                return;
            }
        } else if (displayable == this.renameTextBox) {
            if (command == this.okRenameCommand) {
                // The routine list selection is kept in routineInsertIndex so it can be selected
                // again after updateRoutineList rebuilds the list. An empty name leaves the
                // routine unchanged, but the done alert is still shown.
                this.routineInsertIndex = this.get_RoutineList().getSelectedIndex();
                String routineRenameItem = this.get_Rename().getString();
                if (routineRenameItem.compareTo("") != 0) {
                    this.routineName = this.get_Rename().getString();
                    this.currentRoutine.populate(this.currentRoutine.id, this.routineName, this.exerciseItems.size(), this.exerciseItems);
                    this.routineStore.updateRoutine(this.currentRoutine);
                    this.updateRoutineList();
                }
                this.getDisplay().setCurrent(this.get_Done(), this.get_RoutineList());
                this.routineList.setSelectedIndex(this.routineInsertIndex, true);
                return;
            }
        } else if (displayable == this.addExerciseBox) {
            if (command == this.okAddExerciseCommand) {
                // The new name is stored under the muscle group chosen last. The list is then
                // rebuilt from the store and the old selection index is restored.
                this.exerciseIndex = this.get_ExerciseList().getSelectedIndex();
                String exerciseBoxItem = this.get_AddNewExercise().getString();
                if (exerciseBoxItem.compareTo("") != 0) {
                    NoteStore aStore = new NoteStore("myExercise");
                    aStore.addRecord(this.selectedMuscleGroup, exerciseBoxItem);
                }
                this.updateExerciseList();
                this.getDisplay().setCurrent(this.get_Done(), this.get_ExerciseList());
                this.exerciseList.setSelectedIndex(this.exerciseIndex, true);
                return;
            }
        } else if (displayable == this.eraseRoutineForm) {
            if (command == this.okEraseCommand) {
                // Clearing stores the routine with a count of 0 and no exercise list, then
                // rebuilds the route list with only its two sentinels.
                this.exerciseItems = new Vector();
                this.currentRoutine.populate(this.currentRoutine.id, this.routineName, 0, null);
                this.routineStore.updateRoutine(this.currentRoutine);
                this.get_ExerciseRoute().deleteAll();
                this.get_ExerciseRoute().append("<Add Item>", null);
                this.get_ExerciseRoute().append("<Rename>", null);
                this.getDisplay().setCurrent(this.get_Done(), this.get_ExerciseRoute());
                return;
            }
            if (command == this.backEraseCommand) {
                this.getDisplay().setCurrent(this.get_ExerciseRoute());
                return;
            }
        } else if (displayable == this.settingList) {
            if (command == this.backSettingCommand) {
                this.getDisplay().setCurrent(this.get_RoutineList());
                return;
            }
            if (command == List.SELECT_COMMAND) {
                // Deleting "myLog" removes every logged set, so the main list is cut back to its
                // sentinel. "<Activate>" is the entry get_Setting adds while not activated.
                String settingItem = this.get_Setting().getString(this.get_Setting().getSelectedIndex());
                if (settingItem == "<Delete all workouts>") {
                    try {
                        RecordStore.deleteRecordStore("myLog");
                    }
                    catch (Exception ex) {
                        System.out.println(ex);
                    }
                    this.get_Main().deleteAll();
                    this.get_Main().append("<New Workout>", null);
                    this.getDisplay().setCurrent(this.get_Done(), this.get_Main());
                } else if (settingItem == "<Activate>") {
                    this.getDisplay().setCurrent(this.get_EnterKey());
                }
                return;
            }
        } else if (displayable == this.enterKeyBox) {
            if (command == this.enterKeyOkCommand) {
                String enteredKey = this.get_EnterKey().getString();
                // validateKey sets activated. With a valid key, an alert leads to the routine
                // list. Otherwise the box is cleared and a screen whose only command exits the
                // MIDlet is shown.
                this.validateKey(enteredKey);
                if (this.activated) {
                    this.getDisplay().setCurrent(this.get_CorrectKey(), this.get_RoutineList());
                } else {
                    this.get_EnterKey().setString("");
                    this.getDisplay().setCurrent(this.get_WrongKey());
                }
                return;
            }
        } else if (displayable == this.usernameBox) {
            if (command == this.backUsernameCommand) {
                this.getDisplay().setCurrent(this.get_Main());
                return;
            }
            if (command == this.okUsernameCommand) {
                String userNameItem = this.get_Username().getString();
                // Only a non-blank name is written to the "username" store; a blank one returns to
                // the sync list without saving.
                if (userNameItem.compareTo("") != 0) {
                    try {
                        this.saveUsername();
                    }
                    catch (Exception ex) {
                        // empty catch block
                    }
                    this.getDisplay().setCurrent(this.get_UserNameSaved(), this.get_SyncList());
                } else {
                    this.getDisplay().setCurrent(this.get_SyncList());
                }
                return;
            }
        } else if (displayable == this.deleteAllForm) {
            if (command == this.backDeleteAllCommand) {
                this.getDisplay().setCurrent(this.get_Main());
                return;
            }
            if (command == this.okDeleteAllCommand) {
                // The log, progress counter and sync timestamp stores are deleted in that order
                // inside one try. A store that doesn't exist throws, which skips the deletions
                // after it and the reset of workoutLogged. The main list is cut back to its
                // sentinel either way.
                try {
                    RecordStore.deleteRecordStore("myLog");
                    RecordStore.deleteRecordStore("progress");
                    RecordStore.deleteRecordStore("lastSyncTime");
                    this.workoutLogged = false;
                }
                catch (Exception ex) {
                    System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at delete all workout")));
                }
                this.get_Main().deleteAll();
                this.get_Main().append("<New Workout>", null);
                this.getDisplay().setCurrent(this.get_Done(), this.get_Main());
                return;
            }
        } else if (displayable == this.syncList) {
            if (command == List.SELECT_COMMAND) {
                // Indices follow the item order of get_SyncList: 0 file, 1 network, 2 user name, 3
                // download, 4 cable. Each branch first copies the stored name into the user name
                // box, so an empty box means no name has been saved.
                switch (this.get_SyncList().getSelectedIndex()) {
                    case 0: {
                        try {
                            this.loadUsernameField();
                        }
                        catch (Exception ex) {
                            // empty catch block
                        }
                        if (this.get_Username().getString().compareTo("") == 0) {
                            this.getDisplay().setCurrent(this.get_NoUserNameAlert(), this.get_Username());
                        } else {
                            this.getDisplay().setCurrent(this.get_WriteToFile());
                        }
                        break;
                    }
                    case 1: {
                        try {
                            this.loadUsernameField();
                        }
                        catch (Exception ex) {
                            // empty catch block
                        }
                        if (this.get_Username().getString().compareTo("") == 0) {
                            this.getDisplay().setCurrent(this.get_NoUserNameAlert(), this.get_Username());
                        } else {
                            this.ShowResult();
                        }
                        break;
                    }
                    case 2: {
                        try {
                            this.loadUsernameField();
                        }
                        catch (Exception ex) {
                            // empty catch block
                        }
                        this.getDisplay().setCurrent(this.get_Username());
                        break;
                    }
                    case 3: {
                        try {
                            this.loadUsernameField();
                        }
                        catch (Exception ex) {
                            // empty catch block
                        }
                        if (this.get_Username().getString().compareTo("") == 0) {
                            this.getDisplay().setCurrent(this.get_NoUserNameAlert(), this.get_Username());
                            break;
                        }
                        // Download also requires activation and sends the user to key entry
                        // otherwise.
                        if (!this.activated) {
                            this.getDisplay().setCurrent(this.get_EnterKey());
                            break;
                        }
                        this.getDisplay().setCurrent(this.get_DownloadBox());
                        break;
                    }
                    case 4: {
                        this.getDisplay().setCurrent(this.get_UploadCableSetup());
                    }
                }
                return;
            }
            if (command == this.backSyncCommand) {
                this.getDisplay().setCurrent(this.get_Main());
                return;
            }
            if (command == this.resetSyncCommand) {
                this.getDisplay().setCurrent(this.get_ConfirmResetSync());
                return;
            }
            if (command == this.setSyncDateCommand) {
                // ensureLastSyncTime opens the timestamp store and leaves it open. The sync date
                // screen's Ok or Cancel closes it, so this screen must only be reached through
                // this command.
                this.ensureLastSyncTime();
                try {
                    this.lastSyncTime = MobileWeightTrainer.bytesToLong(this.syncRecordStore.getRecord(1));
                }
                catch (Exception ex) {
                    System.out.println(String.valueOf(new StringBuffer().append(ex).append("... error at lastsynctime")));
                }
                Date lastDate = new Date(this.lastSyncTime);
                this.get_SyncDateField().setDate(lastDate);
                this.getDisplay().setCurrent(this.get_SyncDate());
                return;
            }
        } else if (displayable == this.syncResultForm) {
            if (command == this.okSyncResultCommand) {
                this.getDisplay().setCurrent(this.get_Main());
                return;
            }
        } else if (displayable == this.uploadCableBox) {
            if (command == this.okUploadCableCommand) {
                this.getDisplay().setCurrent(this.get_SyncList());
                return;
            }
        } else if (displayable == this.uploadSetupForm) {
            if (command == this.beginCommand) {
                // The cable screen is shown first, so the StatusDisplay messages appear on it
                // while SendDataCable runs inside this handler.
                this.getDisplay().setCurrent(this.get_UploadCable());
                this.SendDataCable();
                return;
            }
            if (command == this.backCableCommand) {
                this.getDisplay().setCurrent(this.get_SyncList());
                return;
            }
        } else if (displayable == this.writeFileBox) {
            if (command == this.startWriteCommand) {
                this.WriteToFile();
                return;
            }
            if (command == this.backWriteCommand) {
                this.getDisplay().setCurrent(this.get_Main());
                // Dropping the box makes the next visit build a new one that has the Start command
                // again, since WriteToFile removes it.
                this.writeFileBox = null;
                return;
            }
        } else if (displayable == this.confirmResetForm) {
            if (command == this.okResetCommand) {
                try {
                    // Once the timestamp store is gone, the next sync's ensureLastSyncTime stores
                    // 0, so the sync starts from time 0.
                    RecordStore.deleteRecordStore("lastSyncTime");
                }
                catch (Exception ex) {
                    // empty catch block
                }
                this.getDisplay().setCurrent(this.get_Done(), this.get_SyncList());
                return;
            }
            if (command == this.cancelResetCommand) {
                this.getDisplay().setCurrent(this.get_SyncList());
                return;
            }
        } else if (displayable == this.previousWorkoutList) {
            if (command == this.backPreviousListCommand) {
                this.getDisplay().setCurrent(this.get_ExerciseRoute());
                return;
            }
            if (command == List.SELECT_COMMAND) {
                // Only index 0, "<Start exercise>", reacts. It prefills the form with set
                // setNumber of the earlier workout.
                switch (this.get_ViewPreviousWorkout().getSelectedIndex()) {
                    case 0: {
                        this.LogEntryInitSet();
                        this.getDisplay().setCurrent(this.get_LogEntry());
                        break;
                    }
                }
                return;
            }
            if (command == this.progressCommand) {
                // Index 1 holds the exercise name placed there by populatePreviousWorkout.
                this.selectedExercise = this.get_ViewPreviousWorkout().getString(1);
                try {
                    this.progressStore = new ProgressStore("myLog");
                    this.progressEnum = this.progressStore.enumerateByKey(this.selectedExercise);
                }
                catch (Exception ex) {
                    System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at entering <Progress> from previous workout")));
                }
                this.returnContext = "Previous Workout";
                this.displayProgress();
                this.getDisplay().setCurrent(this.get_ViewProgress());
                return;
            }
            if (command == this.previousHistoryCommand) {
                this.selectedExercise = this.get_ViewPreviousWorkout().getString(1);
                try {
                    this.logStore = new LogStore("myLog");
                    this.historyEnum = this.logStore.enumerateByKey(this.selectedExercise);
                }
                catch (Exception ex) {
                    System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at <history>")));
                }
                this.returnContext = "Previous Workout";
                this.loadHistory();
                this.displayHistory();
                this.getDisplay().setCurrent(this.get_ViewHistory());
                return;
            }
        } else if (displayable == this.todayWorkoutList) {
            if (command == List.SELECT_COMMAND) {
                // Index 0 adds a set. Index 1 is "<Add Note>" when no note exists and the exercise
                // name otherwise, and both open the set note editor. Further down, only a "Note:"
                // line reacts.
                switch (this.get_ViewTodayWorkout().getSelectedIndex()) {
                    case 0: {
                        this.LogEntryInitSet();
                        this.getDisplay().setCurrent(this.get_LogEntry());
                        break;
                    }
                    case 1: {
                        this.returnContext = "Today Workout";
                        this.get_Note().setString(this.loadNote(this.currentWorkoutId));
                        this.getDisplay().setCurrent(this.get_Note());
                        break;
                    }
                    default: {
                        if (!this.get_ViewTodayWorkout().getString(this.get_ViewTodayWorkout().getSelectedIndex()).startsWith("Note:")) break;
                        this.returnContext = "Today Workout";
                        this.get_Note().setString(this.loadNote(this.currentWorkoutId));
                        this.getDisplay().setCurrent(this.get_Note());
                    }
                }
                return;
            }
            if (command == this.backTodayCommand) {
                this.getDisplay().setCurrent(this.get_ExerciseRoute());
            }
        } else if (displayable == this.enterRepBox) {
            if (command == this.backRepCommand) {
                this.getDisplay().setCurrent(this.get_EnterWeight());
                return;
            }
            if (command == this.saveRepCommand) {
                // Logs the first set of an exercise that has no records, entered through the two
                // text boxes.
                if (!this.get_EnterRep().getString().equals("")) {
                    this.currentEntry = new LogEntry();
                    String logId = Integer.toString(this.logStore.nextRecordId());
                    // The new record is set 1, so its id also becomes the workout id that notes
                    // attach to.
                    this.currentWorkoutId = this.logStore.nextRecordId();
                    Calendar logCalendar = Calendar.getInstance();
                    String logDay = this.getDateFormated(logCalendar);
                    String logExercise = this.exerciseName;
                    String logSetNumber = Integer.toString(1);
                    String logWeight = this.get_EnterWeight().getString();
                    String logReps = this.get_EnterRep().getString();
                    String logNote = "";
                    long timeStampBig = logCalendar.getTime().getTime();
                    String logImprovement = "";
                    this.currentEntry.populate(logId, logDay, logExercise, logSetNumber, logWeight, logReps, logNote, this.routineName, timeStampBig, logImprovement, "");
                    this.logStore.addLog(this.currentEntry);
                    if (!this.workoutLogged) {
                        String workoutSelect = String.valueOf(new StringBuffer().append(MobileWeightTrainer.formatDisplayDate(logDay)).append(" ").append(this.routineName));
                        // Unlike the form's Save, this path also inserts the line when the main
                        // list holds only its sentinel. It bumps the counter only when the line is
                        // placed above a different existing summary.
                        if (this.get_Main().size() > 1) {
                            if (!workoutSelect.equals(this.get_Main().getString(1))) {
                                MobileWeightTrainer.incrementProgress();
                                this.get_Main().insert(1, workoutSelect, null);
                            }
                        } else {
                            this.get_Main().insert(1, workoutSelect, null);
                        }
                        this.workoutLogged = true;
                    }
                    // Set 2 comes next, and the form starts with set 1's values. LogEntryInitSet
                    // would overwrite them only if previousSets held a set 2. This path is reached
                    // only when no earlier record exists, so previousSets is null and the values
                    // stay.
                    this.setNumber = 2;
                    this.get_textWeight().setString(logWeight);
                    this.get_textRepetitions().setString(logReps);
                    this.LogEntryInitSet();
                    this.getDisplay().setCurrent(this.get_NewRoundAlert(), this.get_LogEntry());
                } else {
                    this.getDisplay().setCurrent(this.get_NoDataEntryAlert(), this.get_EnterRep());
                }
                return;
            }
        } else if (displayable == this.enterWeightBox) {
            if (command == this.okWeightCommand) {
                this.getDisplay().setCurrent(this.get_EnterRep());
                return;
            }
            if (command == this.backWeightCommand) {
                this.getDisplay().setCurrent(this.get_ExerciseRoute());
                return;
            }
        } else if (displayable == this.deleteWorkoutForm) {
            if (command == this.okDeleteWorkoutCommand) {
                this.viewLogStore = new LogViewer("myLog");
                try {
                    // Every record matching the selected workout's day and routine is deleted.
                    this.viewLogEnum = this.viewLogStore.enumerateByFilter(MobileWeightTrainer.toSortableDate(this.get_Main().getString(this.get_Main().getSelectedIndex())));
                    while (this.viewLogEnum.hasNextElement()) {
                        this.currentEntry = new LogEntry(this.viewLogEnum.nextRecord());
                        this.viewLogStore.deleteRecord(Integer.parseInt(this.currentEntry.id));
                    }
                    this.viewLogStore.close();
                    this.viewLogEnum.destroy();
                }
                catch (Exception ex) {
                    System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at delete workout...")));
                    ex.printStackTrace();
                }
                // When the top summary was deleted, the list is rebuilt from the log so that older
                // workouts fill it back up to 7 lines. Otherwise only the chosen line is removed.
                if (this.get_Main().getSelectedIndex() == 1) {
                    this.get_Main().deleteAll();
                    this.get_Main().append("<New Workout>", null);
                    this.loadWorkoutSummary();
                } else {
                    this.get_Main().delete(this.get_Main().getSelectedIndex());
                }
                this.getDisplay().setCurrent(this.get_Done(), this.get_Main());
                return;
            }
            if (command == this.backDeleteWorkoutCommand) {
                this.getDisplay().setCurrent(this.get_Main());
                return;
            }
        } else if (displayable == this.historyList) {
            if (command == this.cancelHistoryCommand) {
                // Leaving history closes its enumeration and store. Going back to the
                // earlier-workout screen reruns loadPastWeights, because loadHistory replaced
                // previousSets and setCount.
                if (this.historyEnum != null) {
                    this.historyEnum.destroy();
                }
                try {
                    this.logStore.closeStore();
                }
                catch (Exception ex) {
                    System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at ViewHistory Cancel.")));
                }
                if (this.returnContext.equals("Previous Workout")) {
                    this.loadPastWeights();
                    this.get_ViewPreviousWorkout().setSelectedIndex(0, true);
                    this.getDisplay().setCurrent(this.get_ViewPreviousWorkout());
                } else {
                    this.get_ViewLogList().setSelectedIndex(0, true);
                    this.getDisplay().setCurrent(this.get_ViewLogList());
                }
                return;
            }
            // A list selection steps to the next workout in the history enumeration. When none is
            // left, loadHistory sets previousSets to null and the screen stays as it is.
            this.loadHistory();
            if (this.previousSets != null) {
                this.displayHistory();
                this.getDisplay().setCurrent(this.get_ViewHistory());
                return;
            }
        } else if (displayable == this.noWriteAccessForm) {
            if (command == this.exitNoWriteCommand) {
                this.exitMIDlet();
                return;
            }
        } else if (displayable == this.progressList) {
            if (command == this.cancelProgressCommand) {
                // Leaving progress releases its enumeration and store, then returns to the screen
                // named by returnContext.
                if (this.progressEnum != null) {
                    this.progressEnum.destroy();
                }
                try {
                    this.progressStore.closeStore();
                }
                catch (Exception ex) {
                    System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at ViewProgress Cancel.")));
                }
                if (this.returnContext.equals("Previous Workout")) {
                    this.getDisplay().setCurrent(this.get_ViewPreviousWorkout());
                } else {
                    this.get_ViewLogList().setSelectedIndex(0, true);
                    this.getDisplay().setCurrent(this.get_ViewLogList());
                }
                return;
            }
            // A list selection shows the next weight block while the enumeration still has
            // records.
            if (this.progressEnum.hasNextElement()) {
                this.displayProgress();
                this.getDisplay().setCurrent(this.get_ViewProgress());
                return;
            }
        } else if (displayable == this.noteBox) {
            // Only Ok saves, but every command leaves the note box. The screen it returns to
            // depends on returnContext.
            if (command == this.okNoteCommand) {
                try {
                    this.saveNote(this.currentWorkoutId);
                }
                catch (Exception ex) {
                    System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at saveNote...")));
                }
            }
            if (this.returnContext.equals("Today Workout")) {
                this.populateTodayWorkout();
                this.get_ViewTodayWorkout().setSelectedIndex(0, true);
                this.getDisplay().setCurrent(this.get_ViewTodayWorkout());
            } else if (this.returnContext.equals("Log Entry")) {
                this.getDisplay().setCurrent(this.get_LogEntry());
            } else if (this.returnContext.equals("View Log")) {
                // In the view log, the note sits on the last line. A placeholder becomes "Note:
                // text", an emptied note turns back into "<Add Note>", and when the last line is a
                // set line, the note is appended after it.
                String note = this.loadNote(this.currentWorkoutId);
                int selectedItem = this.get_ViewLogList().size();
                if (this.get_ViewLogList().getString(selectedItem - 1).substring(0, 5).equals("<Add ")) {
                    if (!note.equals("")) {
                        this.get_ViewLogList().set(selectedItem - 1, String.valueOf(new StringBuffer().append("Note: ").append(note)), null);
                        this.get_ViewLogList().setSelectedIndex(0, true);
                    }
                } else if (this.get_ViewLogList().getString(selectedItem - 1).substring(0, 5).equals("Note:")) {
                    if (note.equals("")) {
                        this.get_ViewLogList().set(selectedItem - 1, "<Add Note>", null);
                        this.get_ViewLogList().setSelectedIndex(0, true);
                    } else {
                        this.get_ViewLogList().set(selectedItem - 1, String.valueOf(new StringBuffer().append("Note: ").append(note)), null);
                    }
                } else {
                    this.get_ViewLogList().append(String.valueOf(new StringBuffer().append("Note: ").append(note)), null);
                }
                this.getDisplay().setCurrent(this.get_ViewLogList());
            }
        } else if (displayable == this.workoutNoteBox) {
            if (command == this.okWorkoutNoteCommand) {
                try {
                    // The workout note is written into the workoutNote field of record
                    // viewWorkoutId. The single-line note page is then rebuilt.
                    this.saveWorkoutNote(this.viewWorkoutId);
                }
                catch (Exception ex) {
                    System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at saveWorkoutNote...")));
                }
                this.refreshViewLog();
                this.getDisplay().setCurrent(this.get_ViewLogList());
                return;
            }
        } else if (displayable == this.journeyList) {
            if (command == this.backJourneyCommand) {
                this.get_ViewLogList().setSelectedIndex(0, true);
                this.getDisplay().setCurrent(this.get_ViewLogList());
                return;
            }
            if (command == List.SELECT_COMMAND) {
                // Selecting any journey line opens the progress list for the same exercise.
                try {
                    this.progressStore = new ProgressStore("myLog");
                    this.progressEnum = this.progressStore.enumerateByKey(this.selectedExercise);
                }
                catch (Exception ex) {
                    System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at <Progress>")));
                }
                this.returnContext = "View Log";
                this.displayProgress();
                this.getDisplay().setCurrent(this.get_ViewProgress());
                return;
            }
        } else if (displayable == this.editLogForm) {
            if (command == this.saveEditCommand) {
                if (this.get_TextEditRep().getString().equals("")) {
                    this.getDisplay().setCurrent(this.get_NoDataEntryAlert(), this.get_EditLog());
                } else {
                    // The list line is rewritten as "weight x reps reps", without the improvement
                    // suffix that the stored record keeps.
                    this.saveEditLog(this.editLogId);
                    if (this.returnContext.equals("View Log")) {
                        this.get_ViewLogList().set(this.get_ViewLogList().getSelectedIndex(), String.valueOf(new StringBuffer().append(this.get_TextEditWeight().getString()).append(" x ").append(this.get_TextEditRep().getString()).append(" reps")), null);
                        this.getDisplay().setCurrent(this.get_ViewLogList());
                    }
                }
                return;
            }
            if (command == this.cancelEditCommand) {
                if (this.returnContext.equals("View Log")) {
                    this.getDisplay().setCurrent(this.get_ViewLogList());
                }
                return;
            }
        } else if (displayable == this.wrongKeyForm) {
            if (command == this.exitWrongKeyCommand) {
                this.exitMIDlet();
                return;
            }
        } else if (displayable == this.syncDateForm) {
            if (command == this.okSyncDateCommand) {
                try {
                    // The chosen date is saved as record 1 in the timestamp store that the Set
                    // Sync Date command left open, and the store is then closed.
                    Date lastDate = this.get_SyncDateField().getDate();
                    long lastTime = lastDate.getTime();
                    byte[] sendBytes = MobileWeightTrainer.longToBytes(lastTime);
                    this.syncRecordStore.setRecord(1, sendBytes, 0, sendBytes.length);
                    this.syncRecordStore.closeRecordStore();
                }
                catch (Exception ex) {
                    System.out.println(String.valueOf(new StringBuffer().append(ex).append("... save set sync date")));
                }
                this.getDisplay().setCurrent(this.get_Done(), this.get_SyncList());
                return;
            }
            if (command == this.cancelSyncDateCommand) {
                try {
                    this.syncRecordStore.closeRecordStore();
                }
                catch (Exception ex) {
                    System.out.println(String.valueOf(new StringBuffer().append(ex).append("... cancel set sync date")));
                }
                this.getDisplay().setCurrent(this.get_SyncList());
            }
        } else if (displayable == this.downloadBox) {
            if (command == this.startDownloadCommand) {
                this.Download();
                return;
            }
            if (command == this.backDownloadCommand) {
                this.getDisplay().setCurrent(this.get_Main());
                return;
            }
        }
    }

    public Display getDisplay() {
        return Display.getDisplay(this);
    }

    /**
     * destroyApp(true) saves the main list and closes the stores before the platform is told that
     * the MIDlet has ended.
     */
    public void exitMIDlet() {
        this.getDisplay().setCurrent(null);
        this.destroyApp(true);
        this.notifyDestroyed();
    }

    public Command get_exitCommand() {
        if (this.exitCommand == null) {
            this.exitCommand = new Command("Exit", Command.EXIT, 1);
        }
        return this.exitCommand;
    }

    public StringItem get_stringItem1() {
        if (this.enterTextItem == null) {
            this.enterTextItem = new StringItem("stringItem1", "<Enter Text>");
        }
        return this.enterTextItem;
    }

    /**
     * Index 0 is always the new-workout sentinel, and summaries are inserted from index 1. The
     * commands added here are Exit, Delete all workouts, Synchronisation and Delete.
     */
    public List get_Main() {
        if (this.mainList == null) {
            this.mainList = new List("Main", List.IMPLICIT, new String[]{"<New WorkOut>"}, new Image[]{null});
            this.mainList.addCommand(this.get_backCommand1());
            this.mainList.addCommand(this.get_DeleteAllWorkoutsCommand());
            this.mainList.addCommand(this.get_itemCommand4());
            this.mainList.addCommand(this.get_itemCommand9());
            this.mainList.setCommandListener(this);
            this.mainList.setSelectedFlags(new boolean[]{false});
        }
        return this.mainList;
    }

    public Command get_okCommandMain() {
        if (this.okMainCommand == null) {
            this.okMainCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okMainCommand;
    }

    public Command get_backCommand1() {
        if (this.mainExitCommand == null) {
            this.mainExitCommand = new Command("Exit", Command.BACK, 1);
        }
        return this.mainExitCommand;
    }

    /**
     * Building the list also opens the "myRoutine" store into routineStore, which the route-list
     * handlers keep using. ListRoutine then fills the list.
     */
    public List get_RoutineList() {
        if (this.routineList == null) {
            this.routineStore = new RoutineStore("myRoutine");
            this.routineList = new List("Choose Routine", List.IMPLICIT, new String[0], new Image[0]);
            this.routineList.addCommand(this.get_backCommand5());
            this.routineList.addCommand(this.get_addRoutineCommand10());
            this.routineList.setCommandListener(this);
            this.ListRoutine();
        }
        return this.routineList;
    }

    /**
     * Rewrites record noteId with the note box text in its note field. The fields are written in
     * the order they are read, and every other field is copied from the stored record, so a change
     * to LogEntry's layout needs this writer updated too. A missing record makes getRecord throw
     * out of the method.
     */
    private void saveNote(int noteId) throws Exception {
        RecordStore synDS2 = RecordStore.openRecordStore("myLog", true);
        this.noteEntry = new LogEntry(synDS2.getRecord(noteId));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream osw = new DataOutputStream(baos);
        try {
            osw.writeUTF(this.noteEntry.id);
            osw.writeUTF(this.noteEntry.day);
            osw.writeUTF(this.noteEntry.exercise);
            osw.writeUTF(this.noteEntry.setNumber);
            osw.writeUTF(this.noteEntry.weight);
            osw.writeUTF(this.noteEntry.reps);
            // Field seven, the set note, is the only one replaced.
            osw.writeUTF(this.get_Note().getString());
            osw.writeUTF(this.noteEntry.routine);
            osw.writeLong(this.noteEntry.timestamp);
            osw.writeUTF(this.noteEntry.improvement);
            osw.writeUTF(this.noteEntry.workoutNote);
        }
        catch (IOException ex) {
            System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at write note outstream")));
        }
        // The record is written back under its own stored id, which is the noteId it was read
        // from.
        byte[] buffer = baos.toByteArray();
        synDS2.setRecord(Integer.parseInt(this.noteEntry.id), buffer, 0, buffer.length);
        synDS2.closeRecordStore();
    }

    /**
     * Performs the same rewrite as saveNote, but replaces weight and reps with the edit form's
     * values. The improvement suffix is kept as stored. Any error is printed and the record is
     * left as it was.
     */
    private void saveEditLog(int editId) {
        byte[] buffer = null;
        ByteArrayOutputStream baos = null;
        DataOutputStream osw = null;
        try {
            RecordStore synDS2 = RecordStore.openRecordStore("myLog", true);
            LogEntry editEntry = new LogEntry(synDS2.getRecord(editId));
            baos = new ByteArrayOutputStream();
            osw = new DataOutputStream(baos);
            osw.writeUTF(editEntry.id);
            osw.writeUTF(editEntry.day);
            osw.writeUTF(editEntry.exercise);
            osw.writeUTF(editEntry.setNumber);
            osw.writeUTF(this.get_TextEditWeight().getString());
            osw.writeUTF(this.get_TextEditRep().getString());
            osw.writeUTF(editEntry.note);
            osw.writeUTF(editEntry.routine);
            osw.writeLong(editEntry.timestamp);
            osw.writeUTF(editEntry.improvement);
            osw.writeUTF(editEntry.workoutNote);
            buffer = baos.toByteArray();
            synDS2.setRecord(Integer.parseInt(editEntry.id), buffer, 0, buffer.length);
            synDS2.closeRecordStore();
        }
        catch (Exception ex) {
            System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at saveEditLog")));
        }
    }

    /**
     * Maps the selected list line to a record id by counting from currentWorkoutId. The header is
     * index 0, so index 1 is the workout id itself, and index 3 with id 20 gives 22. This relies
     * on the group's sets having consecutive ids.
     */
    private void prepareEditLog() {
        this.editLogId = this.currentWorkoutId + this.get_ViewLogList().getSelectedIndex() - 1;
        String temp = this.get_ViewLogList().getString(this.get_ViewLogList().getSelectedIndex());
        // Splits a line such as "100 x 8 reps" at its first 'x' (index 4) and first 'r' (index 8).
        // Weight is the text before " x", "100", and reps is the text from index 6 to 7, "8". A
        // suffix like " (+2r)" comes after "reps", so the first 'r' is still the one in "reps".
        int xIndex = temp.indexOf('x');
        int rIndex = temp.indexOf('r');
        this.get_TextEditWeight().setString(temp.substring(0, xIndex - 1));
        this.get_TextEditRep().setString(temp.substring(xIndex + 2, rIndex - 1));
    }

    /**
     * Performs the same rewrite as saveNote, but replaces only the last field, the workout note,
     * with the workout note box text.
     */
    private void saveWorkoutNote(int noteId) throws Exception {
        RecordStore synDS2 = RecordStore.openRecordStore("myLog", true);
        this.noteEntry = new LogEntry(synDS2.getRecord(noteId));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream osw = new DataOutputStream(baos);
        try {
            osw.writeUTF(this.noteEntry.id);
            osw.writeUTF(this.noteEntry.day);
            osw.writeUTF(this.noteEntry.exercise);
            osw.writeUTF(this.noteEntry.setNumber);
            osw.writeUTF(this.noteEntry.weight);
            osw.writeUTF(this.noteEntry.reps);
            osw.writeUTF(this.noteEntry.note);
            osw.writeUTF(this.noteEntry.routine);
            osw.writeLong(this.noteEntry.timestamp);
            osw.writeUTF(this.noteEntry.improvement);
            osw.writeUTF(this.get_WorkoutNote().getString());
        }
        catch (IOException ex) {
            System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at write note outstream")));
        }
        byte[] buffer = baos.toByteArray();
        synDS2.setRecord(Integer.parseInt(this.noteEntry.id), buffer, 0, buffer.length);
        synDS2.closeRecordStore();
    }

    /**
     * Appends each stored routine name, walking the enumeration from its end with previousRecord,
     * then adds the "<Setting>" sentinel while not activated. The list must be empty beforehand;
     * updateRoutineList clears it first.
     */
    public void ListRoutine() {
        try {
            RecordEnumeration routineEnum = this.routineStore.enumerateAll();
            while (routineEnum.hasPreviousElement()) {
                this.currentRoutine = new Routine(routineEnum.previousRecord());
                this.routineList.append(this.currentRoutine.name, null);
            }
            if (!this.activated) {
                this.routineList.append("<Setting>", null);
            }
            routineEnum.destroy();
        }
        catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * Lists the exercise names stored under the selected muscle group, taking the third field of
     * each record as the name. "<Add New>" always ends the list.
     */
    public void ListExerciseName() {
        try {
            this.selectedMuscleGroup = this.get_MuscleGroup().getString(this.get_MuscleGroup().getSelectedIndex());
            RecordEnumeration exerciseEnum = this.exerciseStore.enumerateByKey(this.selectedMuscleGroup);
            while (exerciseEnum.hasPreviousElement()) {
                String exerciseItem = RecordCodec.decodeThirdField(exerciseEnum.previousRecord());
                this.exerciseList.append(exerciseItem, null);
            }
            this.exerciseList.append("<Add New>", null);
            exerciseEnum.destroy();
        }
        catch (Exception ex) {
            System.out.println(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Lists the routine selected on the routine list. For each record the name lookup yields, it
     * appends the stored exercises, then the "<Add Item>" and "<Rename>" sentinels. currentRoutine
     * and exerciseItems keep the last record read, which the route edits later write back.
     */
    public void ListExerciseRoute() {
        try {
            this.routineName = this.get_RoutineList().getString(this.get_RoutineList().getSelectedIndex());
            this.exerciseRouteList.setTitle(this.routineName);
            RecordEnumeration routineEnum = this.routineStore.enumerateByName(this.routineName);
            while (routineEnum.hasPreviousElement()) {
                this.currentRoutine = new Routine(routineEnum.previousRecord());
                this.exerciseItems = this.currentRoutine.exercises;
                // Only the first exerciseCount entries are shown, using the count stored with the
                // routine.
                for (int i = 0; i < this.currentRoutine.exerciseCount; ++i) {
                    this.exerciseRouteList.append(this.exerciseItems.elementAt(i).toString(), null);
                }
            }
            this.exerciseRouteList.append("<Add Item>", null);
            this.exerciseRouteList.append("<Rename>", null);
            routineEnum.destroy();
        }
        catch (Exception ex) {
            System.out.println(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Prepares the log form for set setNumber. It clears the comparison values, then, when the
     * earlier workout has that set, prefills both fields with it and keeps it for the difference.
     * With setNumber 2 and an earlier set 2 of 100 x 8, the fields show 100 and 8 and the label
     * reads "Set 2 Weight". Without a match, the fields keep what they held.
     */
    public void LogEntryInitSet() {
        this.returnContext = "Log Entry";
        this.previousWeight = "";
        this.previousReps = "";
        if (this.previousSets != null && this.setNumber < this.previousSets.size()) {
            WeightReps tWeightReps = (WeightReps)this.previousSets.elementAt(this.setNumber);
            if (tWeightReps != null) {
                this.get_textWeight().setString(tWeightReps.weight);
                this.previousWeight = tWeightReps.weight;
                this.get_textRepetitions().setString(tWeightReps.reps);
                this.previousReps = tWeightReps.reps;
            }
        }
        this.get_textWeight().setLabel(String.valueOf(new StringBuffer().append("Set ").append(Integer.toString(this.setNumber)).append(" Weight")));
    }

    /**
     * First use opens the exercise store and lists the muscle group currently selected.
     */
    public List get_ExerciseList() {
        if (this.exerciseList == null) {
            this.exerciseStore = new NoteStore("myExercise");
            this.exerciseList = new List("Select Exercise", List.IMPLICIT, new String[0], new Image[0]);
            this.exerciseList.addCommand(this.get_backCommand4());
            this.exerciseList.setCommandListener(this);
            this.exerciseList.setSelectedFlags(new boolean[0]);
            this.ListExerciseName();
        }
        return this.exerciseList;
    }

    public Command get_okCommandEnterRoutineName() {
        if (this.okRoutineNameCommand == null) {
            this.okRoutineNameCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okRoutineNameCommand;
    }

    public Command get_backCommand2() {
        if (this.backCommandSecondary == null) {
            this.backCommandSecondary = new Command("Back", Command.BACK, 1);
        }
        return this.backCommandSecondary;
    }

    public Command get_backCommand3() {
        if (this.backCommandTertiary == null) {
            this.backCommandTertiary = new Command("Back", Command.BACK, 1);
        }
        return this.backCommandTertiary;
    }

    public Command get_okCommand3() {
        if (this.okCommandGeneric == null) {
            this.okCommandGeneric = new Command("Ok", Command.OK, 1);
        }
        return this.okCommandGeneric;
    }

    public Command get_backCommand4() {
        if (this.backExerciseListCommand == null) {
            this.backExerciseListCommand = new Command("Back", Command.BACK, 1);
        }
        return this.backExerciseListCommand;
    }

    public Command get_backCommand5() {
        if (this.backRoutineListCommand == null) {
            this.backRoutineListCommand = new Command("Back", Command.BACK, 1);
        }
        return this.backRoutineListCommand;
    }

    public Command get_addCommandNewRoutine() {
        if (this.addExerciseCommand == null) {
            this.addExerciseCommand = new Command("Add Exercise", Command.OK, 1);
        }
        return this.addExerciseCommand;
    }

    public Command get_doneCommandNewRoutine() {
        if (this.doneNewRoutineCommand == null) {
            this.doneNewRoutineCommand = new Command("Done", Command.BACK, 1);
        }
        return this.doneNewRoutineCommand;
    }

    public Command get_okCommandRoutineList() {
        if (this.okRoutineListCommand == null) {
            this.okRoutineListCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okRoutineListCommand;
    }

    public Command get_exitCommand1() {
        if (this.exitCommandB == null) {
            this.exitCommandB = new Command("Exit", Command.EXIT, 1);
        }
        return this.exitCommandB;
    }

    public Command get_exitCommand2() {
        if (this.exitCommandAlt == null) {
            this.exitCommandAlt = new Command("Exit", Command.EXIT, 1);
        }
        return this.exitCommandAlt;
    }

    /**
     * First use lists the routine selected on the routine list, so that list's current selection
     * decides which routine appears.
     */
    public List get_ExerciseRoute() {
        if (this.exerciseRouteList == null) {
            this.exerciseRouteList = new List("ExerciseRoute", List.IMPLICIT, new String[0], new Image[0]);
            this.exerciseRouteList.addCommand(this.get_backCommand6());
            this.exerciseRouteList.addCommand(this.get_deleteRoutineItemCommand());
            this.exerciseRouteList.addCommand(this.get_InsertItemCommand());
            this.exerciseRouteList.addCommand(this.get_ClearItemCommand());
            this.exerciseRouteList.setCommandListener(this);
            this.exerciseRouteList.setSelectedFlags(new boolean[0]);
            this.ListExerciseRoute();
        }
        return this.exerciseRouteList;
    }

    public Command get_backCommand6() {
        if (this.backExerciseRouteCommand == null) {
            this.backExerciseRouteCommand = new Command("Back", Command.BACK, 1);
        }
        return this.backExerciseRouteCommand;
    }

    /**
     * DECIMAL input of up to 6 characters; the save handler parses it with Float.parseFloat.
     */
    public TextField get_textWeight() {
        if (this.weightField == null) {
            this.weightField = new TextField("Weight", "", 6, TextField.DECIMAL);
        }
        return this.weightField;
    }

    /**
     * Accepts up to 3 digits, so reps range from 0 to 999 and Integer.parseInt can't overflow.
     */
    public TextField get_textRepetitions() {
        if (this.repetitionsField == null) {
            this.repetitionsField = new TextField("Repetitions", "", 3, TextField.NUMERIC);
        }
        return this.repetitionsField;
    }

    public Command get_SaveCommand() {
        if (this.saveCommand == null) {
            this.saveCommand = new Command("Save", Command.OK, 1);
        }
        return this.saveCommand;
    }

    public Command get_backCommand7() {
        if (this.backLogEntryCommand == null) {
            this.backLogEntryCommand = new Command("Back", Command.BACK, 1);
        }
        return this.backLogEntryCommand;
    }

    public Command get_cancelCommand1() {
        if (this.cancelLogEntryCommand == null) {
            this.cancelLogEntryCommand = new Command("Cancel", Command.CANCEL, 1);
        }
        return this.cancelLogEntryCommand;
    }

    /**
     * The text is rebuilt on every call from praiseMessage and the set number. The save handler
     * advances setNumber first, so saving set 2 announces "Round 3". The 700 ms timeout then moves
     * on to the next screen.
     */
    public Alert get_NewRoundAlert() {
        if (this.newRoundAlert == null) {
            this.newRoundAlert = new Alert("Record Saved", "", null, AlertType.INFO);
            this.newRoundAlert.setTimeout(700);
        }
        this.newRoundAlert.setString(String.valueOf(new StringBuffer().append(this.praiseMessage).append("Round ").append(Integer.toString(this.setNumber))));
        return this.newRoundAlert;
    }

    public Command get_okCommand2() {
        if (this.okAlertCommand == null) {
            this.okAlertCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okAlertCommand;
    }

    /**
     * On set 1 there is no record yet for a note to attach to, so Note is removed; from set 2 it
     * is offered again. Adding a command that is already on a screen has no effect in LCDUI.
     */
    public Form get_LogEntry() {
        if (this.logEntryForm == null) {
            this.logEntryForm = new Form("Log Entry", new Item[]{this.get_textWeight(), this.get_textRepetitions()});
            this.logEntryForm.addCommand(this.get_SaveCommand());
            this.logEntryForm.addCommand(this.get_cancelCommand1());
            this.logEntryForm.addCommand(this.get_EditLastEntry());
            this.logEntryForm.addCommand(this.get_NoteCommand());
            this.logEntryForm.setCommandListener(this);
        }
        if (this.setNumber == 1) {
            this.logEntryForm.removeCommand(this.get_NoteCommand());
        } else if (this.setNumber == 2) {
            this.logEntryForm.addCommand(this.get_NoteCommand());
        }
        return this.logEntryForm;
    }

    public StringItem get_stringItem2() {
        if (this.secondaryTextItem == null) {
            this.secondaryTextItem = new StringItem("stringItem2", "<Enter Text>");
        }
        return this.secondaryTextItem;
    }

    /**
     * The view log starts with Cancel, History, Note and Progress. The workout-note page removes
     * History and Note, and the list is dropped on Cancel so they come back.
     */
    public List get_ViewLogList() {
        if (this.viewLogList == null) {
            this.viewLogList = new List("View Log", List.IMPLICIT, new String[0], new Image[0]);
            this.viewLogList.addCommand(this.get_cancelCommand2());
            this.viewLogList.addCommand(this.get_historyCommand());
            this.viewLogList.addCommand(this.get_noteCommand10());
            this.viewLogList.addCommand(this.get_progress());
            this.viewLogList.setCommandListener(this);
        }
        return this.viewLogList;
    }

    public Command get_nextCommand() {
        if (this.nextCommand == null) {
            this.nextCommand = new Command("Next", Command.OK, 1);
        }
        return this.nextCommand;
    }

    public Command get_cancelCommand2() {
        if (this.cancelViewLogCommand == null) {
            this.cancelViewLogCommand = new Command("Cancel", Command.BACK, 1);
        }
        return this.cancelViewLogCommand;
    }

    /**
     * The nine group names are also the keys under which exercises are stored in "myExercise".
     */
    public List get_MuscleGroup() {
        if (this.muscleGroupList == null) {
            this.muscleGroupList = new List("Muscle Group", List.IMPLICIT, new String[0], new Image[0]);
            this.muscleGroupList.addCommand(this.get_backCommand8());
            this.muscleGroupList.setCommandListener(this);
            this.muscleGroupList.append("Chest", null);
            this.muscleGroupList.append("Back", null);
            this.muscleGroupList.append("Shoulders", null);
            this.muscleGroupList.append("Biceps", null);
            this.muscleGroupList.append("Triceps", null);
            this.muscleGroupList.append("Quadriceps", null);
            this.muscleGroupList.append("Hamstrings", null);
            this.muscleGroupList.append("Calves", null);
            this.muscleGroupList.append("Abs", null);
        }
        return this.muscleGroupList;
    }

    public Command get_itemCommand1() {
        if (this.muscleItemCommand == null) {
            this.muscleItemCommand = new Command("Item", Command.ITEM, 1);
        }
        return this.muscleItemCommand;
    }

    public Command get_okCommand1() {
        if (this.okMuscleCommand == null) {
            this.okMuscleCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okMuscleCommand;
    }

    public Command get_backCommand8() {
        if (this.backMuscleCommand == null) {
            this.backMuscleCommand = new Command("Back", Command.BACK, 1);
        }
        return this.backMuscleCommand;
    }

    public Command get_itemCommand2() {
        if (this.testCommand == null) {
            this.testCommand = new Command("Test", Command.ITEM, 1);
        }
        return this.testCommand;
    }

    /**
     * Shown only on first run, when the exercise store did not exist yet.
     */
    public Form get_BrimeLix() {
        if (this.welcomeForm == null) {
            this.welcomeForm = new Form("FitLog.example", new Item[]{this.get_stringItem3()});
            this.welcomeForm.addCommand(this.get_okCommand4());
            this.welcomeForm.setCommandListener(this);
            this.welcomeForm.setTicker(this.get_ticker3());
        }
        return this.welcomeForm;
    }

    public StringItem get_stringItem3() {
        if (this.welcomeTextItem == null) {
            this.welcomeTextItem = new StringItem("Thank you", "Mobile Weight Trainer automatic displays the weight used in your last workout. No need to guess what weight to start anymore. With only 1 button to save each exercise set, keeping a log is  easy now. Visit www.fitlog.example/fitness for update. Enjoy! ");
        }
        return this.welcomeTextItem;
    }

    public Command get_okCommand4() {
        if (this.okWelcomeCommand == null) {
            this.okWelcomeCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okWelcomeCommand;
    }

    public Form get_Register() {
        if (this.registerForm == null) {
            this.registerForm = new Form("Register", new Item[]{this.get_stringItem5()});
            this.registerForm.addCommand(this.get_exitCommand5());
            this.registerForm.setCommandListener(this);
        }
        return this.registerForm;
    }

    public Command get_exitCommand3() {
        if (this.exitCommandC == null) {
            this.exitCommandC = new Command("Exit", Command.EXIT, 1);
        }
        return this.exitCommandC;
    }

    public Command get_exitCommand4() {
        if (this.exitCommandD == null) {
            this.exitCommandD = new Command("Exit", Command.EXIT, 1);
        }
        return this.exitCommandD;
    }

    public Command get_exitCommand5() {
        if (this.exitRegisterCommand == null) {
            this.exitRegisterCommand = new Command("Exit", Command.EXIT, 1);
        }
        return this.exitRegisterCommand;
    }

    public Ticker get_ticker1() {
        if (this.defaultTicker == null) {
            this.defaultTicker = new Ticker("<Enter Ticker Text>");
        }
        return this.defaultTicker;
    }

    public Ticker get_ticker2() {
        if (this.secondTicker == null) {
            this.secondTicker = new Ticker("<Enter Ticker Text>");
        }
        return this.secondTicker;
    }

    public Ticker get_ticker3() {
        if (this.visitTicker == null) {
            this.visitTicker = new Ticker("Visit www.fitlog.example/fitness");
        }
        return this.visitTicker;
    }

    public TextBox get_Rename() {
        if (this.renameTextBox == null) {
            this.renameTextBox = new TextBox("Rename Routine", "", 120, TextField.ANY);
            this.renameTextBox.addCommand(this.get_okCommand5());
            this.renameTextBox.setCommandListener(this);
        }
        return this.renameTextBox;
    }

    public Command get_okCommand5() {
        if (this.okRenameCommand == null) {
            this.okRenameCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okRenameCommand;
    }

    public TextBox get_AddNewExercise() {
        if (this.addExerciseBox == null) {
            this.addExerciseBox = new TextBox("Name:", "", 120, TextField.ANY);
            this.addExerciseBox.addCommand(this.get_okCommand6());
            this.addExerciseBox.setCommandListener(this);
        }
        return this.addExerciseBox;
    }

    /**
     * Shared confirmation alert; each caller passes the screen to show after it.
     */
    public Alert get_Done() {
        if (this.doneAlert == null) {
            this.doneAlert = new Alert("Alert", "Done", null, AlertType.INFO);
            this.doneAlert.setTimeout(700);
        }
        return this.doneAlert;
    }

    public Command get_okCommand6() {
        if (this.okAddExerciseCommand == null) {
            this.okAddExerciseCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okAddExerciseCommand;
    }

    public Form get_EraseAllRoutineItem() {
        if (this.eraseRoutineForm == null) {
            this.eraseRoutineForm = new Form("Erase All", new Item[]{this.get_stringItem4()});
            this.eraseRoutineForm.addCommand(this.get_okCommand7());
            this.eraseRoutineForm.addCommand(this.get_backCommand9());
            this.eraseRoutineForm.setCommandListener(this);
        }
        return this.eraseRoutineForm;
    }

    public StringItem get_stringItem4() {
        if (this.eraseConfirmItem == null) {
            this.eraseConfirmItem = new StringItem("Confirm", "Do you want to erase all exercise items in this routine?");
        }
        return this.eraseConfirmItem;
    }

    public Command get_okCommand7() {
        if (this.okEraseCommand == null) {
            this.okEraseCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okEraseCommand;
    }

    public Command get_backCommand9() {
        if (this.backEraseCommand == null) {
            this.backEraseCommand = new Command("Back", Command.BACK, 1);
        }
        return this.backEraseCommand;
    }

    public StringItem get_stringItem5() {
        if (this.registerTextItem == null) {
            this.registerTextItem = new StringItem("Thank you", "Please register at www.fitlog.example/fitness or email sales@fitlog.example for assistance.");
        }
        return this.registerTextItem;
    }

    public Alert get_NoDataEntryAlert() {
        if (this.noDataAlert == null) {
            this.noDataAlert = new Alert("Help", "Please enter repetitions. ", null, AlertType.INFO);
            this.noDataAlert.setTimeout(700);
        }
        return this.noDataAlert;
    }

    /**
     * "<Activate>" is added only if the MIDlet was not activated when the list was first built,
     * because the list is not rebuilt afterwards.
     */
    public List get_Setting() {
        if (this.settingList == null) {
            this.settingList = new List("Main Setting", List.IMPLICIT, new String[0], new Image[0]);
            this.settingList.addCommand(this.get_backCommand10());
            this.settingList.setCommandListener(this);
            if (!this.activated) {
                this.settingList.append("<Activate>", null);
            }
        }
        return this.settingList;
    }

    public Command get_backCommand10() {
        if (this.backSettingCommand == null) {
            this.backSettingCommand = new Command("Back", Command.BACK, 1);
        }
        return this.backSettingCommand;
    }

    public Ticker get_AddNoteComponent() {
        if (this.addNoteTicker == null) {
            this.addNoteTicker = new Ticker("Add text or voice note to your exercise. Take a photo of yourself after a great workout. Upload your log and picture to online diary from your mobile phone.  Visit www.fitlog.example/fitness for details.");
        }
        return this.addNoteTicker;
    }

    public Image get_image1() {
        if (this.placeholderImage == null) {
            try {
                this.placeholderImage = Image.createImage((String) null);
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return this.placeholderImage;
    }

    /**
     * The save and edit handlers remove and re-add this same instance, which works because LCDUI
     * compares commands by reference.
     */
    public Command get_EditLastEntry() {
        if (this.editLastEntryCommand == null) {
            this.editLastEntryCommand = new Command("Edit Last Entry", Command.ITEM, 2);
        }
        return this.editLastEntryCommand;
    }

    /**
     * The box may be shown from the settings list or from the Download sync option; its Ok is
     * handled the same way in both cases.
     */
    public TextBox get_EnterKey() {
        if (this.enterKeyBox == null) {
            this.enterKeyBox = new TextBox("Enter Key", null, 120, TextField.ANY);
            this.enterKeyBox.addCommand(this.get_EnterKeyOk());
            this.enterKeyBox.setCommandListener(this);
            this.enterKeyBox.setTicker(this.get_PurchaseKey());
        }
        return this.enterKeyBox;
    }

    public Ticker get_PurchaseKey() {
        if (this.purchaseKeyTicker == null) {
            this.purchaseKeyTicker = new Ticker("Visit www.fitlog.example/fitness");
        }
        return this.purchaseKeyTicker;
    }

    public Command get_EnterKeyExist() {
        if (this.enterKeyExistCommand == null) {
            this.enterKeyExistCommand = new Command("Exist", Command.EXIT, 1);
        }
        return this.enterKeyExistCommand;
    }

    public Command get_EnterKeyOk() {
        if (this.enterKeyOkCommand == null) {
            this.enterKeyOkCommand = new Command("Ok", Command.OK, 1);
        }
        return this.enterKeyOkCommand;
    }

    public Alert get_CorrectKey() {
        if (this.correctKeyAlert == null) {
            this.correctKeyAlert = new Alert("Thank you", "Your mobile weight trainer is now activated!", null, AlertType.INFO);
            this.correctKeyAlert.setTimeout(1000);
        }
        return this.correctKeyAlert;
    }

    public Ticker get_ticker4() {
        if (this.placeholderTicker == null) {
            this.placeholderTicker = new Ticker("<Enter Ticker Text>");
        }
        return this.placeholderTicker;
    }

    public Command get_itemCommand3() {
        if (this.itemCommandB == null) {
            this.itemCommandB = new Command("Item", Command.ITEM, 1);
        }
        return this.itemCommandB;
    }

    public Command get_deleteRoutineItemCommand() {
        if (this.deleteRoutineItemCommand == null) {
            this.deleteRoutineItemCommand = new Command("Delete", Command.ITEM, 2);
        }
        return this.deleteRoutineItemCommand;
    }

    public Command get_DeleteAllWorkoutsCommand() {
        if (this.deleteAllWorkoutsCommand == null) {
            this.deleteAllWorkoutsCommand = new Command("Delete all workouts", Command.ITEM, 3);
        }
        return this.deleteAllWorkoutsCommand;
    }

    public Command get_Upload() {
        if (this.uploadCommand == null) {
            this.uploadCommand = new Command("Upload online", Command.ITEM, 1);
        }
        return this.uploadCommand;
    }

    public Command get_itemCommand5() {
        if (this.usernameCommand == null) {
            this.usernameCommand = new Command("Username", Command.ITEM, 1);
        }
        return this.usernameCommand;
    }

    public TextBox get_Username() {
        if (this.usernameBox == null) {
            this.usernameBox = new TextBox("User Name", "Enter User Name", 120, TextField.ANY);
            this.usernameBox.addCommand(this.get_backCommand11());
            this.usernameBox.addCommand(this.get_okCommand9());
            this.usernameBox.setCommandListener(this);
        }
        return this.usernameBox;
    }

    public Command get_backCommand11() {
        if (this.backUsernameCommand == null) {
            this.backUsernameCommand = new Command("Back", Command.BACK, 1);
        }
        return this.backUsernameCommand;
    }

    public Form get_DeleteAllWorkOut() {
        if (this.deleteAllForm == null) {
            this.deleteAllForm = new Form("Delete All", new Item[]{this.get_stringItem6()});
            this.deleteAllForm.addCommand(this.get_okCommand8());
            this.deleteAllForm.addCommand(this.get_backCommand12());
            this.deleteAllForm.setCommandListener(this);
        }
        return this.deleteAllForm;
    }

    public StringItem get_stringItem6() {
        if (this.deleteAllTextItem == null) {
            this.deleteAllTextItem = new StringItem("Confirm", "Do you want to erase all workout?");
        }
        return this.deleteAllTextItem;
    }

    public Command get_okCommand8() {
        if (this.okDeleteAllCommand == null) {
            this.okDeleteAllCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okDeleteAllCommand;
    }

    public Command get_backCommand12() {
        if (this.backDeleteAllCommand == null) {
            this.backDeleteAllCommand = new Command("Back", Command.BACK, 1);
        }
        return this.backDeleteAllCommand;
    }

    /**
     * The item order here is what the sync handler's switch indices refer to.
     */
    public List get_SyncList() {
        if (this.syncList == null) {
            this.syncList = new List("Sync", List.IMPLICIT, new String[]{"Sync via file", "Sync via network", "User name", "Download", "Sync via cable"}, new Image[]{null, null, null, null, null});
            this.syncList.addCommand(this.get_backCommand13());
            this.syncList.addCommand(this.get_itemCommand7());
            this.syncList.addCommand(this.get_SetSyncDateCommand10());
            this.syncList.setCommandListener(this);
            this.syncList.setSelectedFlags(new boolean[]{false, false, false, false, false});
        }
        return this.syncList;
    }

    public Command get_itemCommand4() {
        if (this.syncCommand == null) {
            this.syncCommand = new Command("Synchronisation", Command.ITEM, 1);
        }
        return this.syncCommand;
    }

    public Command get_backCommand13() {
        if (this.backSyncCommand == null) {
            this.backSyncCommand = new Command("Back", Command.BACK, 1);
        }
        return this.backSyncCommand;
    }

    public Alert get_NoUserNameAlert() {
        if (this.noUserNameAlert == null) {
            this.noUserNameAlert = new Alert("No user name!", "Please enter user name and sync again.", null, AlertType.INFO);
            this.noUserNameAlert.setTimeout(1000);
        }
        return this.noUserNameAlert;
    }

    public Command get_okCommand9() {
        if (this.okUsernameCommand == null) {
            this.okUsernameCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okUsernameCommand;
    }

    public Alert get_UserNameSaved() {
        if (this.userNameSavedAlert == null) {
            this.userNameSavedAlert = new Alert(null, "User name saved", null, AlertType.INFO);
            this.userNameSavedAlert.setTimeout(700);
        }
        return this.userNameSavedAlert;
    }

    public Command get_exitCommand6() {
        if (this.exitSyncCommand == null) {
            this.exitSyncCommand = new Command("Exit", Command.EXIT, 1);
        }
        return this.exitSyncCommand;
    }

    public Command get_exitCommand7() {
        if (this.exitDownloadCommand == null) {
            this.exitDownloadCommand = new Command("Exit", Command.EXIT, 1);
        }
        return this.exitDownloadCommand;
    }

    public Form get_SyncResult() {
        if (this.syncResultForm == null) {
            this.syncResultForm = new Form("Sync Statistic", new Item[0]);
            this.syncResultForm.addCommand(this.get_okCommand10());
            this.syncResultForm.setCommandListener(this);
        }
        return this.syncResultForm;
    }

    public Command get_okCommand10() {
        if (this.okSyncResultCommand == null) {
            this.okSyncResultCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okSyncResultCommand;
    }

    public TextBox get_UploadCable() {
        if (this.uploadCableBox == null) {
            this.uploadCableBox = new TextBox("Press UP key for details", "", 2000, TextField.ANY);
            this.uploadCableBox.addCommand(this.get_okCommand12());
            this.uploadCableBox.setCommandListener(this);
        }
        return this.uploadCableBox;
    }

    public Command get_okCommand11() {
        if (this.okUploadCommand == null) {
            this.okUploadCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okUploadCommand;
    }

    public Command get_okCommand12() {
        if (this.okUploadCableCommand == null) {
            this.okUploadCableCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okUploadCableCommand;
    }

    public Command get_backCommand14() {
        if (this.backUploadCommand == null) {
            this.backUploadCommand = new Command("Back", Command.BACK, 1);
        }
        return this.backUploadCommand;
    }

    public Form get_UploadCableSetup() {
        if (this.uploadSetupForm == null) {
            this.uploadSetupForm = new Form("Cable Setup", new Item[]{this.get_stringItem7()});
            this.uploadSetupForm.addCommand(this.get_Begin());
            this.uploadSetupForm.addCommand(this.get_backCommand15());
            this.uploadSetupForm.setCommandListener(this);
        }
        return this.uploadSetupForm;
    }

    public StringItem get_stringItem7() {
        if (this.cableInstructionItem == null) {
            this.cableInstructionItem = new StringItem("Important", "1) Check  your manufacturer website if your phone supports CommConnection over cable. Nokia Series 40 3rd Edition and S60 3rd\nEdition devices do. e.g. Nokia 6233\n2) On PC, Click Start > All Programs > Accessories > Communication > HyperTerminal  \n3) Enter \"cable\" for name\n4) Click Connect using: dropdown list and select your port. The port number can be checked from\nControl Panel -> System -> Device Manager -> Ports.\n5) Click begin button below.\n6) Copy  HyperTerminal content and paste in http://www.fitlog.example:8080/WorkOut/Upload.jsp");
        }
        return this.cableInstructionItem;
    }

    public Command get_itemCommand6() {
        if (this.cableItemCommand == null) {
            this.cableItemCommand = new Command("Item", Command.ITEM, 1);
        }
        return this.cableItemCommand;
    }

    public Command get_Begin() {
        if (this.beginCommand == null) {
            this.beginCommand = new Command("Begin", Command.ITEM, 1);
        }
        return this.beginCommand;
    }

    public Command get_backCommand15() {
        if (this.backCableCommand == null) {
            this.backCableCommand = new Command("Back", Command.BACK, 1);
        }
        return this.backCableCommand;
    }

    public Command get_SyncViaFile() {
        if (this.syncViaFileCommand == null) {
            this.syncViaFileCommand = new Command("Sync via file", Command.ITEM, 1);
        }
        return this.syncViaFileCommand;
    }

    /**
     * WriteToFile shows its status messages in this box.
     */
    public TextBox get_WriteToFile() {
        if (this.writeFileBox == null) {
            this.writeFileBox = new TextBox("To Workout.txt", null, 2000, TextField.ANY);
            this.writeFileBox.addCommand(this.get_okCommand13());
            this.writeFileBox.addCommand(this.get_backCommand16());
            this.writeFileBox.setCommandListener(this);
        }
        return this.writeFileBox;
    }

    public Command get_okCommand13() {
        if (this.startWriteCommand == null) {
            this.startWriteCommand = new Command("Start", Command.OK, 1);
        }
        return this.startWriteCommand;
    }

    public Command get_backCommand16() {
        if (this.backWriteCommand == null) {
            this.backWriteCommand = new Command("Back", Command.OK, 1);
        }
        return this.backWriteCommand;
    }

    public Command get_itemCommand7() {
        if (this.resetSyncCommand == null) {
            this.resetSyncCommand = new Command("Reset Sync", Command.ITEM, 2);
        }
        return this.resetSyncCommand;
    }

    public Command get_itemCommand8() {
        if (this.chooseItemCommand == null) {
            this.chooseItemCommand = new Command("Item", Command.ITEM, 1);
        }
        return this.chooseItemCommand;
    }

    public Form get_ConfirmResetSync() {
        if (this.confirmResetForm == null) {
            this.confirmResetForm = new Form("Reset Last Sync TimeStamp", new Item[]{this.get_stringItem8()});
            this.confirmResetForm.addCommand(this.get_okCommand14());
            this.confirmResetForm.addCommand(this.get_cancelCommand3());
            this.confirmResetForm.setCommandListener(this);
        }
        return this.confirmResetForm;
    }

    public StringItem get_stringItem8() {
        if (this.resetConfirmItem == null) {
            this.resetConfirmItem = new StringItem("Confirm", "Once reset, your next sync will include all uploaded workouts.");
        }
        return this.resetConfirmItem;
    }

    public Command get_okCommand14() {
        if (this.okResetCommand == null) {
            this.okResetCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okResetCommand;
    }

    public Command get_cancelCommand3() {
        if (this.cancelResetCommand == null) {
            this.cancelResetCommand = new Command("Cancel", Command.CANCEL, 1);
        }
        return this.cancelResetCommand;
    }

    public Command get_cancelCommand4() {
        if (this.cancelCommandB == null) {
            this.cancelCommandB = new Command("Cancel", Command.CANCEL, 1);
        }
        return this.cancelCommandB;
    }

    public Command get_okCommand15() {
        if (this.okCommandC == null) {
            this.okCommandC = new Command("Ok", Command.OK, 1);
        }
        return this.okCommandC;
    }

    /**
     * Index 0 stays "<Start exercise>"; populatePreviousWorkout deletes and refills everything
     * after it.
     */
    public List get_ViewPreviousWorkout() {
        if (this.previousWorkoutList == null) {
            this.previousWorkoutList = new List("Previous Workout", List.IMPLICIT, new String[]{"<Start exercise>"}, new Image[]{null});
            this.previousWorkoutList.addCommand(this.get_backCommand18());
            this.previousWorkoutList.addCommand(this.get_progressCommand10());
            this.previousWorkoutList.addCommand(this.get_historyCommand11());
            this.previousWorkoutList.setCommandListener(this);
            this.previousWorkoutList.setSelectedFlags(new boolean[]{false});
        }
        return this.previousWorkoutList;
    }

    public Command get_backCommand17() {
        if (this.backPreviousCommand == null) {
            this.backPreviousCommand = new Command("Back", Command.BACK, 1);
        }
        return this.backPreviousCommand;
    }

    public Command get_backCommand18() {
        if (this.backPreviousListCommand == null) {
            this.backPreviousListCommand = new Command("Back", Command.BACK, 1);
        }
        return this.backPreviousListCommand;
    }

    public Command get_okCommand16() {
        if (this.goCommand == null) {
            this.goCommand = new Command("go", Command.OK, 1);
        }
        return this.goCommand;
    }

    /**
     * Index 0 stays "<Add another set>"; populateTodayWorkout deletes and refills everything after
     * it.
     */
    public List get_ViewTodayWorkout() {
        if (this.todayWorkoutList == null) {
            this.todayWorkoutList = new List("Today Workout", List.IMPLICIT, new String[]{"<Add another set>"}, new Image[]{null});
            this.todayWorkoutList.addCommand(this.get_backCommand19());
            this.todayWorkoutList.setCommandListener(this);
            this.todayWorkoutList.setSelectedFlags(new boolean[]{false});
        }
        return this.todayWorkoutList;
    }

    public Command get_backCommand19() {
        if (this.backTodayCommand == null) {
            this.backTodayCommand = new Command("Back", Command.BACK, 1);
        }
        return this.backTodayCommand;
    }

    /**
     * First-set weight box of up to 5 characters; the reps box that follows reads this text when
     * saving.
     */
    public TextBox get_EnterWeight() {
        if (this.enterWeightBox == null) {
            this.enterWeightBox = new TextBox("Set 1 Weight:", null, 5, TextField.DECIMAL);
            this.enterWeightBox.addCommand(this.get_backCommand20());
            this.enterWeightBox.addCommand(this.get_okCommand17());
            this.enterWeightBox.setCommandListener(this);
        }
        return this.enterWeightBox;
    }

    public TextBox get_EnterRep() {
        if (this.enterRepBox == null) {
            this.enterRepBox = new TextBox("Repetitions:", null, 3, TextField.NUMERIC);
            this.enterRepBox.addCommand(this.get_backCommand21());
            this.enterRepBox.addCommand(this.get_okCommand18());
            this.enterRepBox.setCommandListener(this);
        }
        return this.enterRepBox;
    }

    public Command get_backCommand20() {
        if (this.backWeightCommand == null) {
            this.backWeightCommand = new Command("Back", Command.BACK, 1);
        }
        return this.backWeightCommand;
    }

    public Command get_backCommand21() {
        if (this.backRepCommand == null) {
            this.backRepCommand = new Command("Back", Command.BACK, 1);
        }
        return this.backRepCommand;
    }

    public Command get_okCommand17() {
        if (this.okWeightCommand == null) {
            this.okWeightCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okWeightCommand;
    }

    public Command get_okCommand18() {
        if (this.saveRepCommand == null) {
            this.saveRepCommand = new Command("Save", Command.OK, 1);
        }
        return this.saveRepCommand;
    }

    /**
     * Like the new-round alert, the text is rebuilt from praiseMessage on each call.
     */
    public Alert get_Saved() {
        if (this.savedAlert == null) {
            this.savedAlert = new Alert("", "Saved!", null, AlertType.INFO);
            this.savedAlert.setTimeout(700);
        }
        this.savedAlert.setString(String.valueOf(new StringBuffer().append(this.praiseMessage).append("Saved!")));
        return this.savedAlert;
    }

    public Command get_okCommand19() {
        if (this.okSavedCommandA == null) {
            this.okSavedCommandA = new Command("Ok", Command.OK, 1);
        }
        return this.okSavedCommandA;
    }

    public Command get_okCommand20() {
        if (this.okSavedCommandB == null) {
            this.okSavedCommandB = new Command("Ok", Command.OK, 1);
        }
        return this.okSavedCommandB;
    }

    public Command get_NoteCommand() {
        if (this.noteCommand == null) {
            this.noteCommand = new Command("Note", Command.ITEM, 3);
        }
        return this.noteCommand;
    }

    public Command get_itemCommand9() {
        if (this.deleteItemCommand == null) {
            this.deleteItemCommand = new Command("Delete", Command.ITEM, 1);
        }
        return this.deleteItemCommand;
    }

    public Form get_DeleteWorkOut() {
        if (this.deleteWorkoutForm == null) {
            this.deleteWorkoutForm = new Form("Delete Workout", new Item[]{this.get_stringItem9()});
            this.deleteWorkoutForm.addCommand(this.get_okCommand22());
            this.deleteWorkoutForm.addCommand(this.get_backCommand22());
            this.deleteWorkoutForm.setCommandListener(this);
        }
        return this.deleteWorkoutForm;
    }

    public StringItem get_stringItem9() {
        if (this.deleteWorkoutTextItem == null) {
            this.deleteWorkoutTextItem = new StringItem("Confirm", "Do you want to delete the selected workout?");
        }
        return this.deleteWorkoutTextItem;
    }

    public Command get_okCommand21() {
        if (this.okDeleteWorkoutCommandA == null) {
            this.okDeleteWorkoutCommandA = new Command("Ok", Command.OK, 1);
        }
        return this.okDeleteWorkoutCommandA;
    }

    public Command get_okCommand22() {
        if (this.okDeleteWorkoutCommand == null) {
            this.okDeleteWorkoutCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okDeleteWorkoutCommand;
    }

    public Command get_backCommand22() {
        if (this.backDeleteWorkoutCommand == null) {
            this.backDeleteWorkoutCommand = new Command("Back", Command.BACK, 1);
        }
        return this.backDeleteWorkoutCommand;
    }

    public List get_ViewHistory() {
        if (this.historyList == null) {
            this.historyList = new List("History", List.IMPLICIT, new String[0], new Image[0]);
            this.historyList.addCommand(this.get_cancelCommand5());
            this.historyList.setCommandListener(this);
            this.historyList.setSelectedFlags(new boolean[0]);
        }
        return this.historyList;
    }

    public Command get_cancelCommand5() {
        if (this.cancelHistoryCommand == null) {
            this.cancelHistoryCommand = new Command("Cancel", Command.CANCEL, 1);
        }
        return this.cancelHistoryCommand;
    }

    public Form get_NoWriteAccess() {
        if (this.noWriteAccessForm == null) {
            this.noWriteAccessForm = new Form("Data Access Setup", new Item[]{this.get_stringItem10()});
            this.noWriteAccessForm.addCommand(this.get_exitCommand24());
            this.noWriteAccessForm.setCommandListener(this);
        }
        return this.noWriteAccessForm;
    }

    public StringItem get_stringItem10() {
        if (this.noWriteTextItem == null) {
            this.noWriteTextItem = new StringItem("Instruction", "Exit application > goto application folder > scroll to application >  Options > Application access > Data access > Add and edit data > Select Ask every time. Try again!");
        }
        return this.noWriteTextItem;
    }

    public Command get_okCommand23() {
        if (this.okNoWriteCommand == null) {
            this.okNoWriteCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okNoWriteCommand;
    }

    public Command get_exitCommand24() {
        if (this.exitNoWriteCommand == null) {
            this.exitNoWriteCommand = new Command("Exit", Command.OK, 1);
        }
        return this.exitNoWriteCommand;
    }

    public Command get_previousCommand23() {
        if (this.previousCommand == null) {
            this.previousCommand = new Command("Previous", Command.BACK, 2);
        }
        return this.previousCommand;
    }

    public Command get_cancelCommand6() {
        if (this.cancelPreviousCommand == null) {
            this.cancelPreviousCommand = new Command("Previous", Command.CANCEL, 2);
        }
        return this.cancelPreviousCommand;
    }

    /**
     * The title uses titlePrefix as it was when the list was first built.
     */
    public List get_ViewProgress() {
        if (this.progressList == null) {
            this.progressList = new List("Progress", List.IMPLICIT, new String[0], new Image[0]);
            this.progressList.addCommand(this.get_cancelCommand8());
            this.progressList.setCommandListener(this);
            this.progressList.setSelectedFlags(new boolean[0]);
            this.progressList.setTitle(String.valueOf(new StringBuffer().append(this.titlePrefix).append("Progress")));
        }
        return this.progressList;
    }

    public Command get_cancelCommand7() {
        if (this.cancelProgressCommandA == null) {
            this.cancelProgressCommandA = new Command("Cancel", Command.CANCEL, 1);
        }
        return this.cancelProgressCommandA;
    }

    public Command get_cancelCommand8() {
        if (this.cancelProgressCommand == null) {
            this.cancelProgressCommand = new Command("Cancel", Command.CANCEL, 1);
        }
        return this.cancelProgressCommand;
    }

    public Command get_historyCommand10() {
        if (this.historyCommandB == null) {
            this.historyCommandB = new Command("History", Command.ITEM, 2);
        }
        return this.historyCommandB;
    }

    public Command get_historyCommand() {
        if (this.historyCommand == null) {
            this.historyCommand = new Command("History", Command.ITEM, 1);
        }
        return this.historyCommand;
    }

    /**
     * Set note box of up to 300 characters, asking the device to capitalise the start of each
     * sentence.
     */
    public TextBox get_Note() {
        if (this.noteBox == null) {
            this.noteBox = new TextBox("Set Note:", null, 300, TextField.INITIAL_CAPS_SENTENCE);
            this.noteBox.addCommand(this.get_okCommand25());
            this.noteBox.setCommandListener(this);
        }
        return this.noteBox;
    }

    public Command get_NoteCommand10() {
        if (this.noteCommandB == null) {
            this.noteCommandB = new Command("Note", Command.ITEM, 1);
        }
        return this.noteCommandB;
    }

    public Command get_okCommand25() {
        if (this.okNoteCommand == null) {
            this.okNoteCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okNoteCommand;
    }

    public Command get_okCommand24() {
        if (this.okCommandD == null) {
            this.okCommandD = new Command("Ok", Command.OK, 1);
        }
        return this.okCommandD;
    }

    public Command get_addRoutineCommand10() {
        if (this.addRoutineCommand == null) {
            this.addRoutineCommand = new Command("Add  Routine", Command.ITEM, 1);
        }
        return this.addRoutineCommand;
    }

    public Command get_progressCommand10() {
        if (this.progressCommand == null) {
            this.progressCommand = new Command("Progress", Command.ITEM, 1);
        }
        return this.progressCommand;
    }

    public Command get_historyCommand11() {
        if (this.previousHistoryCommand == null) {
            this.previousHistoryCommand = new Command("History", Command.ITEM, 2);
        }
        return this.previousHistoryCommand;
    }

    public Command get_InsertItemCommand() {
        if (this.insertItemCommand == null) {
            this.insertItemCommand = new Command("Insert", Command.ITEM, 4);
        }
        return this.insertItemCommand;
    }

    public Command get_RenameItemCommand() {
        if (this.renameItemCommand == null) {
            this.renameItemCommand = new Command("Rename Routine", Command.ITEM, 5);
        }
        return this.renameItemCommand;
    }

    public Command get_ClearItemCommand() {
        if (this.clearItemCommand == null) {
            this.clearItemCommand = new Command("Delete All", Command.ITEM, 3);
        }
        return this.clearItemCommand;
    }

    public Command get_noteCommand10() {
        if (this.viewLogNoteCommand == null) {
            this.viewLogNoteCommand = new Command("Note", Command.ITEM, 2);
        }
        return this.viewLogNoteCommand;
    }

    /**
     * Workout note box of up to 1000 characters; its text is stored in the workoutNote field.
     */
    public TextBox get_WorkoutNote() {
        if (this.workoutNoteBox == null) {
            this.workoutNoteBox = new TextBox("Workout Note:", null, 1000, TextField.ANY);
            this.workoutNoteBox.addCommand(this.get_okCommand26());
            this.workoutNoteBox.setCommandListener(this);
        }
        return this.workoutNoteBox;
    }

    public Command get_okCommand26() {
        if (this.okWorkoutNoteCommand == null) {
            this.okWorkoutNoteCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okWorkoutNoteCommand;
    }

    public List get_Journey() {
        if (this.journeyList == null) {
            this.journeyList = new List("Journey", List.IMPLICIT, new String[0], new Image[0]);
            this.journeyList.addCommand(this.get_backCommand23());
            this.journeyList.setCommandListener(this);
            this.journeyList.setSelectedFlags(new boolean[0]);
            this.journeyList.setTitle(String.valueOf(new StringBuffer().append(this.titlePrefix).append("Journey")));
        }
        return this.journeyList;
    }

    public Command get_okCommand27() {
        if (this.okJourneyCommand == null) {
            this.okJourneyCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okJourneyCommand;
    }

    public Command get_backCommand23() {
        if (this.backJourneyCommand == null) {
            this.backJourneyCommand = new Command("Back", Command.BACK, 1);
        }
        return this.backJourneyCommand;
    }

    public Form get_EditLog() {
        if (this.editLogForm == null) {
            this.editLogForm = new Form("Edit Log", new Item[]{this.get_TextEditWeight(), this.get_TextEditRep()});
            this.editLogForm.addCommand(this.get_saveCommand28());
            this.editLogForm.addCommand(this.get_cancelCommand9());
            this.editLogForm.setCommandListener(this);
        }
        return this.editLogForm;
    }

    public TextField get_TextEditWeight() {
        if (this.editWeightField == null) {
            this.editWeightField = new TextField("Weight", "", 6, TextField.DECIMAL);
        }
        return this.editWeightField;
    }

    public TextField get_TextEditRep() {
        if (this.editRepField == null) {
            this.editRepField = new TextField("Repetitions", null, 3, TextField.NUMERIC);
        }
        return this.editRepField;
    }

    public Command get_saveCommand28() {
        if (this.saveEditCommand == null) {
            this.saveEditCommand = new Command("Save", Command.OK, 1);
        }
        return this.saveEditCommand;
    }

    public Command get_cancelCommand9() {
        if (this.cancelEditCommand == null) {
            this.cancelEditCommand = new Command("Cancel", Command.CANCEL, 1);
        }
        return this.cancelEditCommand;
    }

    public Command get_exitCommand8() {
        if (this.exitCommandE == null) {
            this.exitCommandE = new Command("Exit", Command.EXIT, 1);
        }
        return this.exitCommandE;
    }

    public Command get_okCommand28() {
        if (this.okCommandE == null) {
            this.okCommandE = new Command("Ok", Command.OK, 1);
        }
        return this.okCommandE;
    }

    public Form get_WrongKey() {
        if (this.wrongKeyForm == null) {
            this.wrongKeyForm = new Form(null, new Item[]{this.get_stringItem11()});
            this.wrongKeyForm.addCommand(this.get_exitCommand9());
            this.wrongKeyForm.setCommandListener(this);
            this.wrongKeyForm.setTicker(this.get_PurchaseKey());
        }
        return this.wrongKeyForm;
    }

    public StringItem get_stringItem11() {
        if (this.wrongKeyTextItem == null) {
            this.wrongKeyTextItem = new StringItem("How to get a key", "Get a key at www.fitlog.example/fitness");
        }
        return this.wrongKeyTextItem;
    }

    public Command get_exitCommand9() {
        if (this.exitWrongKeyCommand == null) {
            this.exitWrongKeyCommand = new Command("Exit", Command.EXIT, 1);
        }
        return this.exitWrongKeyCommand;
    }

    public Form get_SyncDate() {
        if (this.syncDateForm == null) {
            this.syncDateForm = new Form("Set Sync Date", new Item[]{this.get_SyncDateField()});
            this.syncDateForm.addCommand(this.get_okCommand29());
            this.syncDateForm.addCommand(this.get_cancelCommand11());
            this.syncDateForm.setCommandListener(this);
        }
        return this.syncDateForm;
    }

    /**
     * DATE_TIME mode, so the stored sync time keeps hours and minutes.
     */
    public DateField get_SyncDateField() {
        if (this.syncDateField == null) {
            this.syncDateField = new DateField("Sync from date", DateField.DATE_TIME);
        }
        return this.syncDateField;
    }

    public Command get_okCommand29() {
        if (this.okSyncDateCommand == null) {
            this.okSyncDateCommand = new Command("Ok", Command.OK, 1);
        }
        return this.okSyncDateCommand;
    }

    public Command get_SetSyncDateCommand10() {
        if (this.setSyncDateCommand == null) {
            this.setSyncDateCommand = new Command("Set Sync Date", Command.ITEM, 1);
        }
        return this.setSyncDateCommand;
    }

    public Command get_cancelCommand10() {
        if (this.cancelSyncDateCommandA == null) {
            this.cancelSyncDateCommandA = new Command("Cancel", Command.CANCEL, 1);
        }
        return this.cancelSyncDateCommandA;
    }

    public Command get_cancelCommand11() {
        if (this.cancelSyncDateCommand == null) {
            this.cancelSyncDateCommand = new Command("Cancel", Command.CANCEL, 1);
        }
        return this.cancelSyncDateCommand;
    }

    public Command get_progress() {
        if (this.viewLogProgressCommand == null) {
            this.viewLogProgressCommand = new Command("Progress", Command.ITEM, 3);
        }
        return this.viewLogProgressCommand;
    }

    public Command get_downloadCommand10() {
        if (this.downloadCommand == null) {
            this.downloadCommand = new Command("Download1", Command.ITEM, 1);
        }
        return this.downloadCommand;
    }

    /**
     * Download writes its progress messages into this box, and its Start command is removed for
     * the length of a transfer.
     */
    public TextBox get_DownloadBox() {
        if (this.downloadBox == null) {
            this.downloadBox = new TextBox("Download", null, 1000, TextField.ANY);
            this.downloadBox.addCommand(this.get_backCommand24());
            this.downloadBox.addCommand(this.get_startCommand32());
            this.downloadBox.setCommandListener(this);
        }
        return this.downloadBox;
    }

    public Command get_backCommand24() {
        if (this.backDownloadCommand == null) {
            this.backDownloadCommand = new Command("Back", Command.BACK, 1);
        }
        return this.backDownloadCommand;
    }

    public Command get_okCommand30() {
        if (this.startCommandB == null) {
            this.startCommandB = new Command("Start", Command.OK, 1);
        }
        return this.startCommandB;
    }

    public Command get_startCommand32() {
        if (this.startDownloadCommand == null) {
            this.startDownloadCommand = new Command("start", Command.OK, 1);
        }
        return this.startDownloadCommand;
    }

    /**
     * Restores the main list first. When not activated, a missing "myExercise" store means first
     * run: the welcome form is shown and the built-in exercises are registered, while an existing
     * store shows the main list through initTitle. A missing "myRoutine" store is then seeded with
     * three empty routines. An activated install goes straight to initTitle.
     */
    public void startApp() {
        this.restoreMainList();
        if (!this.isActivated()) {
            try {
                RecordStore synDS = RecordStore.openRecordStore("myExercise", false);
                this.initTitle();
                synDS.closeRecordStore();
            }
            catch (RecordStoreNotFoundException ex) {
                this.getDisplay().setCurrent(this.get_BrimeLix());
                ExerciseRegistry.registerExercises();
            }
            catch (RecordStoreException ex) {
                System.out.println(ex);
            }
            try {
                RecordStore synDS2 = RecordStore.openRecordStore("myRoutine", false);
                synDS2.closeRecordStore();
            }
            catch (RecordStoreNotFoundException ex) {
                this.PopulateRoutineDB();
            }
            catch (RecordStoreException ex) {
                System.out.println(ex);
            }
        } else {
            this.initTitle();
        }
    }

    /**
     * Adds routines with ids 1 to 3, named "Routine 1" to "Routine 3", each with no exercises.
     */
    public void PopulateRoutineDB() {
        this.routineStore = new RoutineStore("myRoutine");
        for (int i = 1; i < 4; ++i) {
            this.currentRoutine = new Routine();
            this.currentRoutine.populate(i, String.valueOf(new StringBuffer().append("Routine ").append(Integer.toString(i))), 0, null);
            this.routineStore.addRoutine(this.currentRoutine);
        }
        try {
            this.routineStore.closeAndDeleteIfEmpty();
        }
        catch (Exception ex) {
            // empty catch block
        }
    }

    public void pauseApp() {
    }

    /**
     * Each store is closed in its own try. A store that was never opened leaves its field null;
     * the resulting exception is caught and printed, and the next close still runs.
     */
    public void destroyApp(boolean unconditional) {
        this.saveMainList();
        try {
            this.logStore.closeStore();
        }
        catch (Exception ex) {
            System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at destroyApp thelogDB")));
        }
        try {
            this.routineStore.closeAndDeleteIfEmpty();
        }
        catch (Exception ex) {
            System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at destroyApp theRoutineDB")));
        }
        try {
            this.viewLogStore.close();
        }
        catch (Exception ex) {
            System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at destroyApp theViewLogDB")));
        }
        try {
            this.exerciseStore.closeAndDeleteIfEmpty();
        }
        catch (Exception ex) {
            System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at destroyApp theExerciseDB")));
        }
    }

    /**
     * Shows one exercise group of the viewed workout. It clears the list, appends the group's
     * exercise as header, then adds a "weight x reps reps" line per record while the exercise
     * stays the same, moving backwards through viewLogEnum. It stops at the first record of the
     * next exercise, kept in currentEntry, or at the start of the enumeration. A set note on the
     * first record read is appended last.
     */
    private void loadLogEntries() {
        int itemCount = this.get_ViewLogList().size();
        for (int i = 0; i < itemCount; ++i) {
            this.get_ViewLogList().delete(0);
        }
        // The first record of the group supplies the id used for its note and for prepareEditLog.
        this.currentWorkoutId = Integer.parseInt(this.currentEntry.id);
        this.get_ViewLogList().append(this.viewLogExercise, null);
        while (this.viewLogExercise.equals(this.currentEntry.exercise)) {
            try {
                String sInfo = String.valueOf(new StringBuffer().append(this.currentEntry.weight).append(" x ").append(this.currentEntry.reps).append(" reps").append(this.currentEntry.improvement));
                this.get_ViewLogList().append(sInfo, null);
                if (this.viewLogEnum.hasPreviousElement()) {
                    this.currentEntry = new LogEntry(this.viewLogEnum.previousRecord());
                    continue;
                }
                break;
            }
            catch (Exception ex) {
                System.out.println(ex);
            }
        }
        String workoutNote = this.loadNote(this.currentWorkoutId);
        if (!workoutNote.equals("")) {
            this.get_ViewLogList().append(String.valueOf(new StringBuffer().append("Note: ").append(workoutNote)), null);
        }
        // The record that ended the group names the exercise the next call shows. When the
        // enumeration ran out instead, this stays the same exercise, which tells the header
        // handler that the last group is on screen.
        this.viewLogExercise = this.currentEntry.exercise;
    }

    /**
     * Replaces the list with a single line for the workout's note: the note text, or the "<Workout
     * Note>" placeholder when it is empty or can't be read.
     */
    private void refreshViewLog() {
        int itemCount = this.get_ViewLogList().size();
        for (int i = 0; i < itemCount; ++i) {
            this.get_ViewLogList().delete(0);
        }
        String workoutNote = this.loadWorkoutNote(this.viewWorkoutId);
        if (workoutNote.equals("")) {
            this.get_ViewLogList().append("<Workout Note>", null);
        } else {
            this.get_ViewLogList().append(String.valueOf(new StringBuffer().append("Note: ").append(workoutNote)), null);
        }
    }

    /**
     * Rebuilds the earlier-workout list after its sentinel. The exercise name goes at index 1,
     * where the Progress and History commands read it, then sets 1 to setCount from previousSets,
     * then the earlier workout's note if any. A set missing from the vector throws, which is
     * caught and leaves the lines added so far without the note.
     */
    private void populatePreviousWorkout() {
        int itemCount = this.get_ViewPreviousWorkout().size();
        for (int i = 1; i < itemCount; ++i) {
            this.get_ViewPreviousWorkout().delete(1);
        }
        this.get_ViewPreviousWorkout().append(this.exerciseName, null);
        try {
            for (int i2 = 1; i2 < this.setCount + 1; ++i2) {
                WeightReps tWeightReps = (WeightReps)this.previousSets.elementAt(i2);
                String itemName = String.valueOf(new StringBuffer().append(tWeightReps.weight).append(" x ").append(tWeightReps.reps).append(" reps").append(tWeightReps.improvement));
                this.get_ViewPreviousWorkout().append(itemName, null);
            }
            String previousNote = this.loadNote(this.previousWorkoutId);
            if (!previousNote.equals("")) {
                this.get_ViewPreviousWorkout().append(String.valueOf(new StringBuffer().append("Note: ").append(previousNote)), null);
            }
            this.get_ViewPreviousWorkout().setSelectedIndex(0, true);
        }
        catch (Exception ex) {
            System.out.println(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds the today list after its sentinel. "<Add Note>" comes at index 1 when no note
     * exists, then the exercise name, then sets 1 to setNumber - 1 (with setNumber 4, sets 1, 2
     * and 3), then the note.
     */
    private void populateTodayWorkout() {
        int itemCount = this.get_ViewTodayWorkout().size();
        for (int i = 1; i < itemCount; ++i) {
            this.get_ViewTodayWorkout().delete(1);
        }
        String todayNote = this.loadNote(this.currentWorkoutId);
        if (todayNote.equals("")) {
            this.get_ViewTodayWorkout().append("<Add Note>", null);
        }
        this.get_ViewTodayWorkout().append(this.exerciseName, null);
        try {
            for (int i2 = 1; i2 < this.setNumber; ++i2) {
                WeightReps tWeightReps = (WeightReps)this.todaySets.elementAt(i2);
                String itemName = String.valueOf(new StringBuffer().append(tWeightReps.weight).append(" x ").append(tWeightReps.reps).append(" reps").append(tWeightReps.improvement));
                this.get_ViewTodayWorkout().append(itemName, null);
            }
            if (!todayNote.equals("")) {
                this.get_ViewTodayWorkout().append(String.valueOf(new StringBuffer().append("Note: ").append(todayNote)), null);
            }
            this.get_ViewTodayWorkout().setSelectedIndex(0, true);
        }
        catch (Exception ex) {
            System.out.println(String.valueOf(new StringBuffer().append(ex).append(" displayTodayWorkout...")));
        }
    }

    /**
     * Reads the set note of record noteId. Any failure, such as a missing record, returns an empty
     * string; on success the record is kept in noteEntry.
     */
    private String loadNote(int noteId) {
        try {
            RecordStore synDS2 = RecordStore.openRecordStore("myLog", true);
            this.noteEntry = new LogEntry(synDS2.getRecord(noteId));
            synDS2.closeRecordStore();
        }
        catch (Exception ex) {
            System.out.println(String.valueOf(new StringBuffer().append(ex).append("at restoreNote... ")));
            return "";
        }
        return this.noteEntry.note;
    }

    /**
     * Same as loadNote, but returns the workout note field of the record.
     */
    private String loadWorkoutNote(int noteId) {
        try {
            RecordStore synDS2 = RecordStore.openRecordStore("myLog", true);
            this.noteEntry = new LogEntry(synDS2.getRecord(noteId));
            synDS2.closeRecordStore();
        }
        catch (Exception ex) {
            System.out.println(String.valueOf(new StringBuffer().append(ex).append("at restoreNote... ")));
            return "";
        }
        return this.noteEntry.workoutNote;
    }

    /**
     * Builds the 10-character day string stored in each log record from weekday, month and
     * zero-padded day; a Tuesday in March on the 5th gives "Tue Mar 05". Sets from one day share
     * this string, which is how loadPastWeights tells today's sets from earlier ones and how
     * summaries are matched back to records. The string carries no year.
     */
    public String getDateFormated(Calendar c) {
        String sPresentDate = null;
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case 1: {
                sPresentDate = "Sun ";
                break;
            }
            case 2: {
                sPresentDate = "Mon ";
                break;
            }
            case 3: {
                sPresentDate = "Tue ";
                break;
            }
            case 4: {
                sPresentDate = "Wed ";
                break;
            }
            case 5: {
                sPresentDate = "Thu ";
                break;
            }
            case 6: {
                sPresentDate = "Fri ";
                break;
            }
            case 7: {
                sPresentDate = "Sat ";
            }
        }
        // Calendar.MONTH is 0-based, with 0 for January.
        int iMonth = c.get(Calendar.MONTH);
        switch (iMonth) {
            case 0: {
                sPresentDate = String.valueOf(new StringBuffer().append(sPresentDate).append("Jan "));
                break;
            }
            case 1: {
                sPresentDate = String.valueOf(new StringBuffer().append(sPresentDate).append("Feb "));
                break;
            }
            case 2: {
                sPresentDate = String.valueOf(new StringBuffer().append(sPresentDate).append("Mar "));
                break;
            }
            case 3: {
                sPresentDate = String.valueOf(new StringBuffer().append(sPresentDate).append("Apr "));
                break;
            }
            case 4: {
                sPresentDate = String.valueOf(new StringBuffer().append(sPresentDate).append("May "));
                break;
            }
            case 5: {
                sPresentDate = String.valueOf(new StringBuffer().append(sPresentDate).append("Jun "));
                break;
            }
            case 6: {
                sPresentDate = String.valueOf(new StringBuffer().append(sPresentDate).append("Jul "));
                break;
            }
            case 7: {
                sPresentDate = String.valueOf(new StringBuffer().append(sPresentDate).append("Aug "));
                break;
            }
            case 8: {
                sPresentDate = String.valueOf(new StringBuffer().append(sPresentDate).append("Sep "));
                break;
            }
            case 9: {
                sPresentDate = String.valueOf(new StringBuffer().append(sPresentDate).append("Oct "));
                break;
            }
            case 10: {
                sPresentDate = String.valueOf(new StringBuffer().append(sPresentDate).append("Nov "));
                break;
            }
            case 11: {
                sPresentDate = String.valueOf(new StringBuffer().append(sPresentDate).append("Dec "));
            }
        }
        String sDayOfMonth = Integer.toString(c.get(Calendar.DAY_OF_MONTH));
        // Single-digit days get a leading zero so every result has the same length, which the
        // fixed substring offsets in formatDisplayDate and toSortableDate rely on.
        if (sDayOfMonth.length() == 1) {
            sDayOfMonth = String.valueOf(new StringBuffer().append("0").append(sDayOfMonth));
        }
        sPresentDate = String.valueOf(new StringBuffer().append(sPresentDate).append(sDayOfMonth));
        return sPresentDate;
    }

    /**
     * Inserts the chosen exercise into the routine at routineInsertIndex and stores the routine.
     * With exercises [A, B] and index 1, the result is [A, new, B]; the caller then inserts the
     * same name at the same list index.
     */
    private void addExerciseToRoutine() {
        if (this.exerciseItems == null) {
            this.exerciseItems = new Vector();
        }
        String exerciseSelectItem = this.get_ExerciseList().getString(this.get_ExerciseList().getSelectedIndex());
        this.exerciseItems.insertElementAt(exerciseSelectItem, this.routineInsertIndex);
        this.currentRoutine.populate(this.currentRoutine.id, this.routineName, this.exerciseItems.size(), this.exerciseItems);
        this.routineStore.updateRoutine(this.currentRoutine);
    }

    /**
     * Fills todaySets and previousSets for exerciseName from the log, and sets setNumber, setCount
     * and both workout ids. It expects the enumeration to yield the newest records first, with
     * each workout's sets running from the highest down to set 1. For records today set 2, today
     * set 1, then earlier sets 3, 2 and 1: todaySets holds sets 1 and 2, setNumber becomes 3,
     * previousSets holds sets 1 to 3 and setCount becomes 3.
     */
    private void loadPastWeights() {
        try {
            RecordEnumeration logEnum;
            // The default count is 3, or the number of sets already done this session when
            // setNumber is past 1. Later branches overwrite it when an earlier workout is found.
            this.setCount = 3;
            if (this.setNumber > 1) {
                this.setCount = this.setNumber - 1;
            }
            if ((logEnum = this.logStore.enumerateByKey(this.exerciseName)).hasNextElement()) {
                this.currentEntry = new LogEntry(logEnum.nextRecord());
                String currentDate = this.getDateFormated(Calendar.getInstance());
                // A first record dated today means sets were already logged today, so the next set
                // number is one past that record's set.
                if (this.currentEntry.day.equals(currentDate)) {
                    this.todaySets = new Vector();
                    this.todaySets.setSize(this.maxSets);
                    this.setNumber = Integer.parseInt(this.currentEntry.setNumber) + 1;
                    while (true) {
                        int setPosition = Integer.parseInt(this.currentEntry.setNumber);
                        WeightReps tWeightReps = new WeightReps(this, this.currentEntry.setNumber, this.currentEntry.weight, this.currentEntry.reps, this.currentEntry.improvement);
                        if (setPosition >= this.todaySets.size()) this.todaySets.setSize(setPosition + 1);
                        this.todaySets.setElementAt(tWeightReps, setPosition);
                        // Reaching set 1 ends today's workout, and its record id becomes the
                        // workout id for notes.
                        if (setPosition == 1) {
                            this.currentWorkoutId = Integer.parseInt(this.currentEntry.id);
                            break;
                        }
                        this.currentEntry = new LogEntry(logEnum.nextRecord());
                    }
                } else {
                    // With no sets today, logging starts at set 1, and the record already read
                    // begins the earlier workout.
                    this.todaySets = null;
                    this.setNumber = 1;
                }
                // When today's sets used up the enumeration, there is no earlier workout.
                // Otherwise the next record (or the one already read, when nothing was logged
                // today) starts the earlier workout, and its top set number becomes setCount.
                if (!logEnum.hasNextElement() && this.todaySets != null) {
                    this.previousSets = null;
                } else {
                    if (this.todaySets != null) {
                        this.currentEntry = new LogEntry(logEnum.nextRecord());
                    }
                    this.previousSets = new Vector();
                    this.previousSets.setSize(this.maxSets);
                    this.setCount = Integer.parseInt(this.currentEntry.setNumber);
                    while (true) {
                        int setPosition = Integer.parseInt(this.currentEntry.setNumber);
                        WeightReps tWeightReps = new WeightReps(this, this.currentEntry.setNumber, this.currentEntry.weight, this.currentEntry.reps, this.currentEntry.improvement);
                        if (setPosition >= this.previousSets.size()) this.previousSets.setSize(setPosition + 1);
                        this.previousSets.setElementAt(tWeightReps, setPosition);
                        if (setPosition == 1) {
                            // The earlier workout's set-1 id is kept so that its note can be
                            // shown.
                            this.previousWorkoutId = Integer.parseInt(this.currentEntry.id);
                            break;
                        }
                        this.currentEntry = new LogEntry(logEnum.nextRecord());
                    }
                }
                logEnum.destroy();
            } else {
                this.previousSets = null;
                this.todaySets = null;
                logEnum.destroy();
            }
        }
        catch (Exception ex) {
            System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at get past weight")));
            ex.printStackTrace();
        }
    }

    /**
     * Collects the two ends of the exercise's history. The first workout the enumeration yields
     * goes into todaySets, with its day as journeyStartDate. After the reset, the records read
     * backwards that share the last record's day go into previousSets, with that day as
     * journeyEndDate. setCount comes from the first workout's top set.
     */
    private void loadJourneyRange() {
        RecordEnumeration logEnum = null;
        try {
            this.logStore = new LogStore("myLog");
            logEnum = this.logStore.enumerateByKey(this.selectedExercise);
            LogEntry currentFirstEntry = new LogEntry(logEnum.nextRecord());
            this.journeyStartDate = currentFirstEntry.day.substring(4);
            this.setCount = Integer.parseInt(currentFirstEntry.setNumber);
            this.todaySets = new Vector();
            this.todaySets.setSize(this.maxSets);
            int setPosition;
            while (true) {
                setPosition = Integer.parseInt(currentFirstEntry.setNumber);
                WeightReps tWeightReps = new WeightReps(this, currentFirstEntry.setNumber, currentFirstEntry.weight, currentFirstEntry.reps);
                if (setPosition >= this.todaySets.size()) this.todaySets.setSize(setPosition + 1);
                this.todaySets.setElementAt(tWeightReps, setPosition);
                if (setPosition == 1) {
                    break;
                }
                currentFirstEntry = new LogEntry(logEnum.nextRecord());
            }
            // reset returns the enumeration to its starting state, so previousRecord then starts
            // from the other end.
            logEnum.reset();
            this.previousSets = new Vector();
            this.previousSets.setSize(this.maxSets);
            LogEntry previousEntry = new LogEntry(logEnum.previousRecord());
            String previousDay = previousEntry.day;
            this.journeyEndDate = previousDay.substring(4);
            // The loop stops at the first record from another day. If every record shares one day,
            // previousRecord runs out and throws; the catch destroys the enumeration, and the
            // vectors keep what was filled so far.
            while (previousEntry.day.equals(previousDay)) {
                setPosition = Integer.parseInt(previousEntry.setNumber);
                WeightReps tWeightReps2 = new WeightReps(this, previousEntry.setNumber, previousEntry.weight, previousEntry.reps);
                if (setPosition >= this.previousSets.size()) this.previousSets.setSize(setPosition + 1);
                this.previousSets.setElementAt(tWeightReps2, setPosition);
                previousDay = previousEntry.day;
                previousEntry = new LogEntry(logEnum.previousRecord());
            }
            logEnum.destroy();
            this.logStore.closeStore();
        }
        catch (Exception ex) {
            if (logEnum != null) {
                logEnum.destroy();
            }
            System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at get first and last result")));
        }
    }

    /**
     * Returns true once the current time is later than a fixed cutoff. The cutoff is built from
     * today by setting the month, day-of-month and year fields (Calendar field numbers 2, 5 and 1)
     * to constant values.
     */
    public boolean betaexpire() {
        Calendar calExpire = Calendar.getInstance();
        calExpire.set(2, 8);
        calExpire.set(5, 1);
        calExpire.set(1, 2006);
        Calendar calNow = Calendar.getInstance();
        calNow.getTime();
        return calExpire.before(calNow);
    }

    public void updateExerciseList() {
        // The item count is read once because the list shrinks with each delete(0). Deleting that
        // many times empties the list before it is refilled.
        int itemCount = this.get_ExerciseList().size();
        for (int i = 0; i < itemCount; ++i) {
            this.get_ExerciseList().delete(0);
        }
        this.ListExerciseName();
    }

    public void updateExerciseRoute() {
        // Empties the route list the same way, then refills it from the routine currently
        // selected.
        int itemCount = this.get_ExerciseRoute().size();
        for (int i = 0; i < itemCount; ++i) {
            this.get_ExerciseRoute().delete(0);
        }
        this.ListExerciseRoute();
    }

    public void updateRoutineList() {
        // Empties the routine list the same way, then refills it from the store.
        int itemCount = this.get_RoutineList().size();
        for (int i = 0; i < itemCount; ++i) {
            this.get_RoutineList().delete(0);
        }
        this.ListRoutine();
    }

    // The key holds a shifted day and month that must land within a week of today.
    private void validateKey(String inputKey) {
        // Only a 4-character key is checked: characters 1 and 2 are read as a day and characters 3
        // and 4 as a month. A key of any other length leaves activated unchanged, and non-numeric
        // input throws and clears it.
        try {
            if (inputKey.length() == 4) {
                // 10080 minutes × 60 × 1000 = 604,800,000 ms, seven days, which still fits in an
                // int.
                long maxTimeBetween = 10080 * 60 * 1000;
                String dayBox = inputKey.substring(0, 2);
                String monthBox = inputKey.substring(2);
                int day = Integer.parseInt(dayBox);
                int month = Integer.parseInt(monthBox) - 1;
                Calendar calKey = Calendar.getInstance();
                // The parsed values, reduced by fixed offsets, replace today's month and day in
                // calKey; all other fields keep today's values.
                calKey.set(2, month - 74);
                calKey.set(5, day - 21);
                Calendar calToday = Calendar.getInstance();
                int iKeyDay = calKey.get(5);
                int iKeyMonth = calKey.get(2);
                int iKeyYear = calKey.get(1);
                int iTodayDay = calToday.get(5);
                int iTodayMonth = calToday.get(2);
                int iTodayYear = calToday.get(1);
                // Only the absolute distance counts, so a key time before or after now is accepted
                // alike.
                long difference = Math.abs(calToday.getTime().getTime() - calKey.getTime().getTime());
                if (difference < maxTimeBetween) {
                    // Success creates the "myActivate" store that isActivated looks for on later
                    // starts.
                    RecordStore actDS = RecordStore.openRecordStore("myActivate", true);
                    actDS.closeRecordStore();
                    this.activated = true;
                }
            }
        }
        catch (Exception ex) {
            System.out.println(ex);
            this.activated = false;
        }
    }

    /**
     * Copies the stored name into the user name box, or empties the box when no name is stored.
     * The sync handlers test the box right after this call.
     */
    private void loadUsernameField() throws Exception {
        ByteArrayInputStream bais = null;
        DataInputStream dis = null;
        RecordStore usDS = RecordStore.openRecordStore("username", true);
        if (usDS.getNumRecords() != 0) {
            byte[] data = usDS.getRecord(1);
            bais = new ByteArrayInputStream(data);
            dis = new DataInputStream(bais);
            this.get_Username().setString(dis.readUTF());
            dis.close();
            bais.close();
        } else {
            this.get_Username().setString("");
        }
        usDS.closeRecordStore();
    }

    /**
     * Stores the box text as a UTF string in record 1. The first save adds the record, and later
     * saves overwrite it.
     */
    private void saveUsername() throws Exception {
        RecordStore usDS = RecordStore.openRecordStore("username", true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream osw = new DataOutputStream(baos);
        osw.writeUTF(this.get_Username().getString());
        byte[] buffer = baos.toByteArray();
        if (usDS.getNumRecords() == 0) {
            usDS.addRecord(buffer, 0, buffer.length);
        } else {
            usDS.setRecord(1, buffer, 0, buffer.length);
        }
        osw.close();
        baos.close();
        usDS.closeRecordStore();
    }

    /**
     * Runs the HTTP upload, then appends one line to the result form: the uploaded count on
     * success, a no-records message when the count is 0, and otherwise network help text (SendData
     * returns -2 on failure). The form is never cleared, so lines accumulate across syncs.
     */
    public void ShowResult() {
        int numRecords = this.SendData();
        if (this.syncSucceeded) {
            this.get_SyncResult().append(String.valueOf(new StringBuffer().append(Integer.toString(numRecords)).append(" sets of exercise uploaded. View them at www.fitlog.example/fitness now.")));
        } else if (numRecords == 0) {
            this.get_SyncResult().append("No new record to uploaded");
        } else {
            this.get_SyncResult().append("Error in network connection, Please set your Preferred access point: Nokia > setting > Configuration settings > Preferred access point and select your service provider name. ");
        }
        this.getDisplay().setCurrent(this.get_SyncResult());
    }

    /**
     * Opens the timestamp store, creating it if needed, and probes record 1. When the record is
     * missing, getRecord throws and the value 0 is added as the first record, which gets id 1 in a
     * new store. The store is left open for the caller, who reads or writes record 1 and must
     * close it.
     */
    public final void ensureLastSyncTime() {
        try {
            this.syncRecordStore = RecordStore.openRecordStore("lastSyncTime", true);
            this.syncRecordStore.getRecord(1);
        }
        catch (Exception ex) {
            System.out.println("Storing 0 for LastSyncTime");
            ex.printStackTrace();
            byte[] initialTimeStampLong = MobileWeightTrainer.longToBytes(0);
            try {
                this.syncRecordStore.addRecord(initialTimeStampLong, 0, initialTimeStampLong.length);
            }
            catch (Exception FatalEx) {
                // empty catch block
            }
        }
    }

    /**
     * Returns 8 bytes, most significant first, as DataOutputStream.writeLong writes them; 1
     * becomes seven 0 bytes followed by a 1. Returns null if writing fails.
     */
    public static byte[] longToBytes(long longVal) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream osw = new DataOutputStream(baos);
            osw.writeLong(longVal);
            osw.flush();
            byte[] bArrtemp = baos.toByteArray();
            osw.close();
            baos.close();
            return bArrtemp;
        }
        catch (Exception fatalEx) {
            System.out.println("Error in converting long to ByteArray");
            fatalEx.printStackTrace();
            return null;
        }
    }

    /**
     * Reverse of longToBytes. Input shorter than 8 bytes makes readLong throw, and the method then
     * returns 0.
     */
    public static long bytesToLong(byte[] inputBytes) {
        try {
            long longVal;
            ByteArrayInputStream bais = new ByteArrayInputStream(inputBytes);
            DataInputStream dis = new DataInputStream(bais);
            longVal = dis.readLong();
            dis.close();
            bais.close();
            return longVal;
        }
        catch (Exception fatalEx) {
            System.out.println("Error in converting ByteArray to long");
            return 0;
        }
    }

    /**
     * Returns the name in record 1 of "username", or an empty string when none is stored. The
     * store is created if absent.
     */
    private static String loadUsername() throws Exception {
        String username = "";
        ByteArrayInputStream bais = null;
        DataInputStream dis = null;
        RecordStore usDS = RecordStore.openRecordStore("username", true);
        if (usDS.getNumRecords() != 0) {
            byte[] data = usDS.getRecord(1);
            bais = new ByteArrayInputStream(data);
            dis = new DataInputStream(bais);
            username = dis.readUTF();
            dis.close();
            bais.close();
        }
        usDS.closeRecordStore();
        return username;
    }

    /**
     * Replaces local data with the user's online copy. It POSTs request code 4 and the username,
     * requires HTTP 200, then reads a record count, the log records, and finally the routines.
     * StatusDisplay messages on the download box report each step, and any failure is shown there
     * instead of being thrown.
     */
    public void Download() {
        HttpConnection hc = null;
        DataOutputStream dos = null;
        DataInputStream dIn = null;
        try {
            StatusDisplay.show("Check Network API...", this.get_DownloadBox());
            String startURL = "http://www.fitlog.example:8080/WorkOut/MWTServer";
            hc = (HttpConnection)Connector.open(startURL);
            hc.setRequestMethod("POST");
            dos = hc.openDataOutputStream();
            // Start is removed for the length of the transfer and put back in finally, so a second
            // download can't begin while one is running.
            this.get_DownloadBox().removeCommand(this.get_startCommand32());
            StatusDisplay.show("Connect to online diary...", this.get_DownloadBox());
            dos.writeInt(4);
            dos.writeUTF(MobileWeightTrainer.loadUsername());
            dos.flush();
            int ch = hc.getResponseCode();
            if (ch != HttpConnection.HTTP_OK) {
                throw new IOException(String.valueOf(new StringBuffer().append("HTTP response code: ").append(ch)));
            }
            StatusDisplay.show("Start Downloading...", this.get_DownloadBox());
            dIn = hc.openDataInputStream();
            int totalRecord = dIn.readInt();
            StatusDisplay.show(String.valueOf(new StringBuffer().append("Total records: ").append(Integer.toString(totalRecord))), this.get_DownloadBox());
            // Only a non-empty download replaces local data. Routines, log and progress counter
            // are deleted first, each in its own try so that an absent store doesn't stop the
            // others.
            if (totalRecord > 0) {
                try {
                    RecordStore.deleteRecordStore("myRoutine");
                }
                catch (Exception ex) {
                    // empty catch block
                }
                try {
                    RecordStore.deleteRecordStore("myLog");
                }
                catch (Exception ex) {
                    // empty catch block
                }
                try {
                    RecordStore.deleteRecordStore("progress");
                }
                catch (Exception ex) {
                    // empty catch block
                }
            }
            this.logStore = new LogStore("myLog");
            // One LogEntry object is refilled for every record, so each addLog call happens before
            // the next populate overwrites it.
            this.currentEntry = new LogEntry();
            for (int i = 0; i < totalRecord; ++i) {
                // Record ids come from this device's store, not from the server.
                String logId = Integer.toString(this.logStore.nextRecordId());
                // Fields arrive in stored order without the id: day, exercise, set, weight, reps,
                // note, routine, timestamp, improvement, workout note.
                String day = dIn.readUTF();
                String exercise = dIn.readUTF();
                String setNumber = dIn.readUTF();
                String weight = dIn.readUTF();
                String reps = dIn.readUTF();
                String note = dIn.readUTF();
                String routine = dIn.readUTF();
                long timestamp = dIn.readLong();
                String improvement = dIn.readUTF();
                String workoutNote = dIn.readUTF();
                this.currentEntry.populate(logId, day, exercise, setNumber, weight, reps, note, routine, timestamp, improvement, workoutNote);
                this.logStore.addLog(this.currentEntry);
            }
            StatusDisplay.show("Past Workout Download Finish!", this.get_DownloadBox());
            // After the log records, the sync time is set to now and the main list is rebuilt from
            // the new log.
            this.ensureLastSyncTime();
            byte[] sendBytes = MobileWeightTrainer.longToBytes(System.currentTimeMillis());
            this.syncRecordStore.setRecord(1, sendBytes, 0, sendBytes.length);
            this.syncRecordStore.closeRecordStore();
            this.get_Main().deleteAll();
            this.get_Main().append("<New Workout>", null);
            this.loadWorkoutSummary();
            this.getDisplay().setCurrent(this.get_Done(), this.get_Main());
            this.routineStore = new RoutineStore("myRoutine");
            this.currentRoutine = new Routine();
            // Routines follow the log records in the same response: a count, then for each routine
            // a name, an exercise count and that many names. When totalRecord is 0 the old
            // routines are kept, and these are added to them.
            int totalRoutine = dIn.readInt();
            StatusDisplay.show(String.valueOf(new StringBuffer().append("Total routine: ").append(Integer.toString(totalRoutine))), this.get_DownloadBox());
            for (int j = 0; j < totalRoutine; ++j) {
                String name = dIn.readUTF();
                int exerciseCount = dIn.readInt();
                Vector exercises = new Vector();
                for (int k = 0; k < exerciseCount; ++k) {
                    exercises.addElement(dIn.readUTF());
                }
                this.currentRoutine.populate(this.routineStore.nextRecordId(), name, exerciseCount, exercises);
                this.routineStore.addRoutine(this.currentRoutine);
            }
            StatusDisplay.show("Latest Routine Download Finish!", this.get_DownloadBox());
        }
        catch (SecurityException ex) {
            StatusDisplay.show("No Network Access...", this.get_DownloadBox());
        }
        catch (Exception e) {
            StatusDisplay.show(String.valueOf(new StringBuffer().append("FAILED with").append(e.getClass()).append(":").append(e.getMessage())), this.get_DownloadBox());
        }
        finally {
            try {
                this.get_DownloadBox().addCommand(this.get_startCommand32());
                try {
                    this.routineStore.closeAndDeleteIfEmpty();
                }
                catch (Exception ex) {
                    // empty catch block
                }
                try {
                    this.logStore.closeStore();
                }
                catch (Exception ex) {
                    // empty catch block
                }
                if (hc != null) {
                    hc.close();
                }
                if (dos != null) {
                    dos.close();
                }
                if (dIn != null) {
                    dIn.close();
                }
            }
            catch (Exception e) {
                System.out.println(String.valueOf(new StringBuffer().append(e).append("downlaoding...")));
            }
        }
    }

    /**
     * Uploads log records newer than the stored sync time over HTTP. It returns the number sent, 0
     * when nothing is newer, or -2 on failure, and syncSucceeded reports the outcome. The stored
     * time moves to now only after the server's reply has been read, so a failed upload sends the
     * same records next time.
     */
    public int SendData() {
        int numRecords = 0;
        HttpConnection hc = null;
        DataOutputStream dos = null;
        DataInputStream dIn = null;
        String startURL = "http://www.fitlog.example:8080/WorkOut/MWTServer";
        this.ensureLastSyncTime();
        try {
            byte[] timePref = this.syncRecordStore.getRecord(1);
            this.lastSyncTime = MobileWeightTrainer.bytesToLong(timePref);
        }
        catch (Exception FatalEx) {
            System.out.println(String.valueOf(new StringBuffer().append(FatalEx).append("... error at lastsynctime senddata http")));
        }
        TimedRecordStore logDS = new TimedRecordStore("myLog");
        RecordEnumeration timedEnum = null;
        try {
            timedEnum = logDS.enumerateSince(this.lastSyncTime);
        }
        catch (Exception FatalEx) {
            // empty catch block
        }
        numRecords = timedEnum.numRecords();
        // With nothing to send, no connection is opened; the stores are closed and 0 is returned.
        if (numRecords == 0) {
            this.syncSucceeded = false;
            try {
                this.syncRecordStore.closeRecordStore();
                logDS.closeAndDeleteIfEmpty();
                timedEnum.destroy();
            }
            catch (Exception ex) {
                // empty catch block
            }
            return numRecords;
        }
        try {
            hc = (HttpConnection)Connector.open(startURL);
            hc.setRequestMethod("POST");
            dos = hc.openDataOutputStream();
            // Request code 1, the record count and the username come before the records. Each
            // record is written as day, routine, exercise, note, set, weight, reps, timestamp,
            // improvement, workout note, an order that differs from the download stream.
            dos.writeInt(1);
            dos.writeInt(numRecords);
            dos.writeUTF(MobileWeightTrainer.loadUsername());
            while (timedEnum.hasNextElement()) {
                LogEntry tempEntry = new LogEntry(timedEnum.nextRecord());
                dos.writeUTF(tempEntry.day);
                dos.writeUTF(tempEntry.routine);
                dos.writeUTF(tempEntry.exercise);
                dos.writeUTF(tempEntry.note);
                dos.writeUTF(tempEntry.setNumber);
                dos.writeUTF(tempEntry.weight);
                dos.writeUTF(tempEntry.reps);
                dos.writeLong(tempEntry.timestamp);
                dos.writeUTF(tempEntry.improvement);
                dos.writeUTF(tempEntry.workoutNote);
            }
            dos.flush();
            dIn = hc.openDataInputStream();
            // Reading the reply integer waits for the server before the sync time is advanced.
            dIn.readInt();
            byte[] sendBytes = MobileWeightTrainer.longToBytes(System.currentTimeMillis());
            this.syncRecordStore.setRecord(1, sendBytes, 0, sendBytes.length);
            dos.close();
            dIn.close();
            hc.close();
            timedEnum.destroy();
            this.syncRecordStore.closeRecordStore();
            logDS.closeAndDeleteIfEmpty();
            this.syncSucceeded = true;
        }
        catch (Exception e) {
            // The exception text goes onto the result form ahead of the help line that ShowResult
            // appends.
            this.get_SyncResult().append(e.toString());
            this.syncSucceeded = false;
            numRecords = -2;
        }
        finally {
            try {
                if (hc != null) {
                    hc.close();
                }
                if (dos != null) {
                    dos.close();
                }
                if (dIn != null) {
                    dIn.close();
                }
                if (timedEnum != null) {
                    timedEnum.destroy();
                }
                // On failure the timestamp and log stores are still open at this point, so they
                // are closed here.
                if (!this.syncSucceeded) {
                    this.syncRecordStore.closeRecordStore();
                    logDS.closeAndDeleteIfEmpty();
                }
            }
            catch (Exception e) {
                System.out.println(String.valueOf(new StringBuffer().append(e).append("... at http send")));
            }
        }
        return numRecords;
    }

    /**
     * Writes the same records as SendData to the serial port comm:com0 at 9600 baud, as text with
     * '^' after each field, for a terminal program on the other end to capture. It runs only when
     * the "microedition.commports" property names a COM port. After all records are written, the
     * sync time moves to now.
     */
    public void SendDataCable() {
        OutputStream out = null;
        CommConnection port = null;
        StringBuffer BufferData = new StringBuffer();
        try {
            StatusDisplay.show("Mobile Workout Log: testing CommConnection for COM ports", this.get_UploadCable());
            StatusDisplay.show("Calling System.getProperty(microedition.commports)", this.get_UploadCable());
            String ports = System.getProperty("microedition.commports");
            StatusDisplay.show(String.valueOf(new StringBuffer().append("got ports=").append(ports)), this.get_UploadCable());
            if (ports != null && ports.indexOf("COM", 0) != -1) {
                System.out.println("System.out redirection ACTIVE!");
                StatusDisplay.show("Going to call Connector.open(comm:com0)", this.get_UploadCable());
                port = (CommConnection)Connector.open("comm:com0");
                StatusDisplay.show("Calling getBaudRate()", this.get_UploadCable());
                int baudrate = port.getBaudRate();
                StatusDisplay.show("Calling setBaudRate()", this.get_UploadCable());
                baudrate = 9600;
                baudrate = port.setBaudRate(baudrate);
                StatusDisplay.show("Calling openOutputStream()", this.get_UploadCable());
                out = port.openOutputStream();
                StatusDisplay.show("writing to COM0", this.get_UploadCable());
                this.ensureLastSyncTime();
                try {
                    byte[] timePref = this.syncRecordStore.getRecord(1);
                    this.lastSyncTime = MobileWeightTrainer.bytesToLong(timePref);
                }
                catch (Exception TimeEx) {
                    // empty catch block
                }
                TimedRecordStore logDS = new TimedRecordStore("myLog");
                RecordEnumeration timedEnum = null;
                try {
                    timedEnum = logDS.enumerateSince(this.lastSyncTime);
                }
                catch (Exception TimeEx1) {
                    // empty catch block
                }
                int numRecords = timedEnum.numRecords();
                // With no new records, the port and stores are closed and a message is shown
                // without writing anything.
                if (numRecords == 0) {
                    try {
                        StatusDisplay.show("No records to upload!", this.get_UploadCable());
                        this.syncRecordStore.closeRecordStore();
                        logDS.closeAndDeleteIfEmpty();
                        timedEnum.destroy();
                        out.close();
                        port.close();
                    }
                    catch (Exception ex) {
                        // empty catch block
                    }
                    return;
                }
                StatusDisplay.show("Getting your workout data", this.get_UploadCable());
                // For 3 records and user "abc", the header reads "1^3^abc^". Each record then
                // follows as ten fields in the same order as the HTTP upload, each ended by '^'.
                BufferData.append("1^");
                BufferData.append(new StringBuffer().append(Integer.toString(numRecords)).append("^").toString());
                BufferData.append(new StringBuffer().append(MobileWeightTrainer.loadUsername()).append("^").toString());
                out.write(BufferData.toString().getBytes());
                BufferData = null;
                while (timedEnum.hasNextElement()) {
                    LogEntry tempEntry = new LogEntry(timedEnum.nextRecord());
                    BufferData = new StringBuffer();
                    BufferData.append(new StringBuffer().append(tempEntry.day).append("^").toString());
                    BufferData.append(new StringBuffer().append(tempEntry.routine).append("^").toString());
                    BufferData.append(new StringBuffer().append(tempEntry.exercise).append("^").toString());
                    BufferData.append(new StringBuffer().append(tempEntry.note).append("^").toString());
                    BufferData.append(new StringBuffer().append(tempEntry.setNumber).append("^").toString());
                    BufferData.append(new StringBuffer().append(tempEntry.weight).append("^").toString());
                    BufferData.append(new StringBuffer().append(tempEntry.reps).append("^").toString());
                    BufferData.append(new StringBuffer().append(Long.toString(tempEntry.timestamp)).append("^").toString());
                    BufferData.append(new StringBuffer().append(tempEntry.improvement).append("^").toString());
                    BufferData.append(new StringBuffer().append(tempEntry.workoutNote).append("^").toString());
                    out.write(BufferData.toString().getBytes());
                    try {
                        // A 150 ms pause after each record paces the serial writes.
                        Thread.sleep(150L);
                        continue;
                    }
                    catch (InterruptedException TimeInt) {
                        // empty catch block
                    }
                }
                StatusDisplay.show("Calling OutputStream.close()", this.get_UploadCable());
                out.close();
                StatusDisplay.show("Calling connection.close()", this.get_UploadCable());
                port.close();
                byte[] sendBytes = MobileWeightTrainer.longToBytes(System.currentTimeMillis());
                this.syncRecordStore.setRecord(1, sendBytes, 0, sendBytes.length);
                timedEnum.destroy();
                this.syncRecordStore.closeRecordStore();
                logDS.closeAndDeleteIfEmpty();
            } else {
                throw new RuntimeException("No COM port found in System Property");
            }
        }
        catch (NullPointerException e) {
            // empty catch block
        }
        catch (Exception e) {
            StatusDisplay.show(String.valueOf(new StringBuffer().append("FAILED with").append(e.getClass()).append(":").append(e.getMessage())), this.get_UploadCable());
            return;
        }
        System.out.println("CommConnection closed.");
        StatusDisplay.show("Continue at http://www.fitlog.example:8080/WorkOut/Upload.jsp - SUCCEEDED.", this.get_UploadCable());
    }

    /**
     * Compares the values just entered with the earlier set of the same number and picks the
     * alert's first line. With an earlier 100 x 8: 100 x 8 gives "Very Good!", 105 x 9 gives
     * "Excellent Progress!", 105 x 7 or 95 x 9 gives "Solid Improvement!", and 95 x 7 keeps "Well
     * Done!". With no earlier set the default stays. An empty weight counts as 0.
     */
    public void Praise() {
        this.praiseMessage = "Well Done!\n";
        if (this.previousSets != null && this.setNumber < this.previousSets.size()) {
            WeightReps tWeightReps = (WeightReps)this.previousSets.elementAt(this.setNumber);
            if (tWeightReps != null) {
                float previousWeight = 0.0f;
                if (tWeightReps.weight.compareTo("") != 0) {
                    previousWeight = Float.parseFloat(tWeightReps.weight);
                }
                int previousReps = Integer.parseInt(tWeightReps.reps);
                String currentWeightString = this.get_textWeight().getString();
                float currentWeight = 0.0f;
                if (currentWeightString.compareTo("") != 0) {
                    currentWeight = Float.parseFloat(this.get_textWeight().getString());
                }
                int currentReps = Integer.parseInt(this.get_textRepetitions().getString());
                if (currentWeight == previousWeight && currentReps == previousReps) {
                    this.praiseMessage = "Very Good!\n";
                } else if (currentWeight > previousWeight && currentReps > previousReps) {
                    this.praiseMessage = "Excellent Progress!\n";
                } else if (currentWeight > previousWeight || currentReps > previousReps) {
                    this.praiseMessage = "Solid Improvement!\n";
                }
            }
        }
    }

    /**
     * Writes Workout.txt through the FileConnection API, replacing any existing file, using the
     * same binary stream as the HTTP upload (code 1, count, username, records), then moves the
     * sync time to now. The API is detected through its version system property. A
     * SecurityException switches to the access help screen.
     */
    public void WriteToFile() {
        try {
            StatusDisplay.show("Check new workouts...", this.get_WriteToFile());
            this.ensureLastSyncTime();
            try {
                byte[] timePref = this.syncRecordStore.getRecord(1);
                this.lastSyncTime = MobileWeightTrainer.bytesToLong(timePref);
            }
            catch (Exception TimeEx) {
                // empty catch block
            }
            TimedRecordStore logDS = new TimedRecordStore("myLog");
            RecordEnumeration timedEnum = null;
            try {
                timedEnum = logDS.enumerateSince(this.lastSyncTime);
            }
            catch (Exception TimeEx1) {
                // empty catch block
            }
            int numRecords = timedEnum.numRecords();
            if (numRecords == 0) {
                try {
                    StatusDisplay.show("No new records to upload!", this.get_WriteToFile());
                    // Removing Start ends this box's use. Back drops the box so that a new one
                    // with Start is built.
                    this.writeFileBox.removeCommand(this.get_okCommand13());
                    this.syncRecordStore.closeRecordStore();
                    logDS.closeAndDeleteIfEmpty();
                    timedEnum.destroy();
                }
                catch (Exception ex) {
                    // empty catch block
                }
                return;
            }
            StatusDisplay.show("Check File Connection...", this.get_WriteToFile());
            boolean isFileConnectionPresent = false;
            String strNokiaVersion = System.getProperty("microedition.io.file.FileConnection.version");
            if (strNokiaVersion != null) {
                isFileConnectionPresent = true;
            }
            if (isFileConnectionPresent) {
                StatusDisplay.show("Found File Connection!", this.get_WriteToFile());
                String strFileName = "Workout.txt";
                String nokiaPlatform = System.getProperty("microedition.platform");
                // Platforms whose name starts with "So" write to the directory in the photos
                // property and others to the one in the graphics property. That value is used as
                // the URL prefix for the file.
                String nokiadirs = nokiaPlatform.substring(0, 2).equals("So") ? System.getProperty("fileconn.dir.photos") : System.getProperty("fileconn.dir.graphics");
                FileConnection fconn = (FileConnection)Connector.open(nokiadirs + strFileName);
                if (fconn.exists()) {
                    fconn.delete();
                }
                fconn.create();
                DataOutputStream out = fconn.openDataOutputStream();
                StatusDisplay.show("Start writing...", this.get_WriteToFile());
                out.writeInt(1);
                out.writeInt(numRecords);
                out.writeUTF(MobileWeightTrainer.loadUsername());
                while (timedEnum.hasNextElement()) {
                    LogEntry tempEntry = new LogEntry(timedEnum.nextRecord());
                    out.writeUTF(tempEntry.day);
                    out.writeUTF(tempEntry.routine);
                    out.writeUTF(tempEntry.exercise);
                    out.writeUTF(tempEntry.note);
                    out.writeUTF(tempEntry.setNumber);
                    out.writeUTF(tempEntry.weight);
                    out.writeUTF(tempEntry.reps);
                    out.writeLong(tempEntry.timestamp);
                    out.writeUTF(tempEntry.improvement);
                    out.writeUTF(tempEntry.workoutNote);
                }
                out.flush();
                out.close();
                fconn.close();
                StatusDisplay.show("Finish writing workout.txt file to", this.get_WriteToFile());
                StatusDisplay.show("phone graphics or picture folder!", this.get_WriteToFile());
                byte[] sendBytes = MobileWeightTrainer.longToBytes(System.currentTimeMillis());
                this.syncRecordStore.setRecord(1, sendBytes, 0, sendBytes.length);
                timedEnum.destroy();
                this.syncRecordStore.closeRecordStore();
                logDS.closeAndDeleteIfEmpty();
            } else {
                throw new RuntimeException("File Connection API is not available");
            }
        }
        catch (SecurityException ex) {
            StatusDisplay.show("No Data Access...", this.get_WriteToFile());
            this.getDisplay().setCurrent(this.get_NoWriteAccess());
            return;
        }
        catch (Exception e) {
            StatusDisplay.show(String.valueOf(new StringBuffer().append("FAILED with").append(e.getClass()).append(":").append(e.getMessage())), this.get_WriteToFile());
            this.writeFileBox.removeCommand(this.get_okCommand13());
            return;
        }
        StatusDisplay.show("Please copy workout.txt to PC", this.get_WriteToFile());
        StatusDisplay.show("and upload at www.fitlog.example/fitness  ...success!", this.get_WriteToFile());
        this.writeFileBox.removeCommand(this.get_okCommand13());
    }

    /**
     * Reads the next workout from historyEnum into previousSets, taking its day as the history
     * title and its top set number as setCount, and stops at set 1, whose id becomes
     * currentWorkoutId. It expects each workout's sets in descending order. With nothing left, it
     * sets previousSets to null, which the history handler uses to stay on the current page.
     */
    private void loadHistory() {
        try {
            if (this.historyEnum.hasNextElement()) {
                this.historyEntry = new LogEntry(this.historyEnum.nextRecord());
                this.historyTitle = this.historyEntry.day;
                this.setCount = Integer.parseInt(this.historyEntry.setNumber);
                this.previousSets = new Vector();
                this.previousSets.setSize(this.maxSets);
                while (true) {
                    int setPosition = Integer.parseInt(this.historyEntry.setNumber);
                    WeightReps tWeightReps = new WeightReps(this, this.historyEntry.setNumber, this.historyEntry.weight, this.historyEntry.reps, this.historyEntry.improvement);
                    if (setPosition >= this.previousSets.size()) this.previousSets.setSize(setPosition + 1);
                    this.previousSets.setElementAt(tWeightReps, setPosition);
                    if (setPosition == 1) {
                        this.currentWorkoutId = Integer.parseInt(this.historyEntry.id);
                        return;
                    }
                    this.historyEntry = new LogEntry(this.historyEnum.nextRecord());
                }
            }
            this.previousSets = null;
        }
        catch (Exception ex) {
            System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at gethistory")));
        }
    }

    /**
     * Shows the exercise, then the end and start dates on one line, then one line per set pairing
     * the previousSets value (left) with the todaySets value (right) for sets 1 to setCount. A set
     * missing from either vector throws; the exception is caught, so the list stops there.
     */
    private void displayJourney() {
        int itemCount = this.get_Journey().size();
        for (int i = 0; i < itemCount; ++i) {
            this.get_Journey().delete(0);
        }
        this.get_Journey().append(this.selectedExercise, null);
        this.get_Journey().append(String.valueOf(new StringBuffer().append(this.journeyEndDate).append("   ").append(this.journeyStartDate)), null);
        try {
            for (int i2 = 1; i2 < this.setCount + 1; ++i2) {
                String itemName;
                WeightReps previousEntry = (WeightReps)this.previousSets.elementAt(i2);
                WeightReps todayEntry = (WeightReps)this.todaySets.elementAt(i2);
                String previousItem = String.valueOf(new StringBuffer().append(previousEntry.weight).append(" x ").append(previousEntry.reps));
                // A short first column gets an extra tab for alignment: "100 x 8" (7 characters)
                // takes "\t ", while "5 x 8" (5 characters) takes "\t\t ".
                String separator = previousItem.length() > 5 ? "\t " : "\t\t ";
                itemName = String.valueOf(new StringBuffer().append(previousEntry.weight).append(" x ").append(previousEntry.reps).append(separator).append(todayEntry.weight).append(" x ").append(todayEntry.reps));
                this.get_Journey().append(itemName, null);
            }
        }
        catch (Exception ex) {
            System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at displayJourney")));
        }
    }

    /**
     * Clears the history list and fills it from previousSets: the workout day as title, the
     * exercise as first line, sets 1 to setCount, then the set note of currentWorkoutId when one
     * exists.
     */
    private void displayHistory() {
        int itemCount = this.get_ViewHistory().size();
        for (int i = 0; i < itemCount; ++i) {
            this.get_ViewHistory().delete(0);
        }
        this.get_ViewHistory().setTitle(this.historyTitle);
        this.get_ViewHistory().append(this.selectedExercise, null);
        try {
            for (int i2 = 1; i2 < this.setCount + 1; ++i2) {
                WeightReps tWeightReps = (WeightReps)this.previousSets.elementAt(i2);
                String itemName = String.valueOf(new StringBuffer().append(tWeightReps.weight).append(" x ").append(tWeightReps.reps).append(" reps").append(tWeightReps.improvement));
                this.get_ViewHistory().append(itemName, null);
            }
        }
        catch (Exception ex) {
            System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at displayHistory")));
        }
        String workoutNote = this.loadNote(this.currentWorkoutId);
        if (!workoutNote.equals("")) {
            this.get_ViewHistory().append(String.valueOf(new StringBuffer().append("Note: ").append(workoutNote)), null);
        }
    }

    /**
     * Refills the main list after its sentinel from the "mainList" store, one UTF string per
     * record, in record order 1 to n. When that store is empty, the summary is built from the log
     * instead. The store is opened with create=true, so it exists from the first start onwards.
     */
    private void restoreMainList() {
        try {
            ByteArrayInputStream bais = null;
            DataInputStream dis = null;
            RecordStore mainDS = RecordStore.openRecordStore("mainList", true);
            int numOfRecords1 = mainDS.getNumRecords() + 1;
            if (numOfRecords1 > 1) {
                for (int i = 1; i < numOfRecords1; ++i) {
                    byte[] buffer = mainDS.getRecord(i);
                    bais = new ByteArrayInputStream(buffer);
                    dis = new DataInputStream(bais);
                    String mainItem = dis.readUTF();
                    this.get_Main().append(mainItem, null);
                }
                dis.close();
                bais.close();
            } else {
                this.loadWorkoutSummary();
            }
            mainDS.closeRecordStore();
        }
        catch (Exception ex) {
            System.out.println(String.valueOf(new StringBuffer().append(ex).append("at restoreMainList...")));
        }
    }

    public final void saveMainList() {
        try {
            RecordStore.deleteRecordStore("mainList");
            RecordStore mainDS = RecordStore.openRecordStore("mainList", true);
            int numOfRecords1 = this.get_Main().size();
            if (numOfRecords1 > 1) {
                for (int i = 1; i < numOfRecords1; ++i) {
                    this.get_Main().getString(i);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    DataOutputStream osw = new DataOutputStream(baos);
                    osw.writeUTF(this.get_Main().getString(i));
                    byte[] buffer = baos.toByteArray();
                    mainDS.addRecord(buffer, 0, buffer.length);
                    if (i == 7) break;
                    osw.close();
                    baos.close();
                }
            }
            mainDS.closeRecordStore();
        }
        catch (Exception ex) {
            System.out.println(String.valueOf(new StringBuffer().append(ex).append("at saveMainList...")));
        }
    }

    /**
     * Shows one block of the exercise's progress. It takes the weight of the next record, then
     * adds a "reps   date" line for each following record with that same weight, skipping a line
     * whose reps equal those of the line before. For 100x8, 100x8, 100x10, 105x8 it shows "Weight:
     * 100", an "8 reps" line and a "10 reps" line, then stops at 105. The record that ended the
     * block is stepped back over, so the next call starts with it.
     */
    private void displayProgress() {
        try {
            String session = null;
            String sReps = null;
            String sWts = null;
            String sDate = null;
            String sAll = null;
            if (this.progressEnum.hasNextElement()) {
                this.progressEntry = new LogEntry(this.progressEnum.nextRecord());
                String lastWeight = this.progressEntry.weight;
                int itemCount = this.get_ViewProgress().size();
                for (int i = 0; i < itemCount; ++i) {
                    this.get_ViewProgress().delete(0);
                }
                this.get_ViewProgress().append(this.selectedExercise, null);
                this.get_ViewProgress().append(String.valueOf(new StringBuffer().append("   Weight: ").append(lastWeight)), null);
                while (true) {
                    sReps = this.progressEntry.reps;
                    sWts = this.progressEntry.weight;
                    sDate = this.progressEntry.day;
                    if (sWts.equals(lastWeight)) {
                        // session starts as null, so the first record of a block always gets a
                        // line.
                        if (!sReps.equals(session)) {
                            sAll = String.valueOf(new StringBuffer().append(sReps).append(" reps   ").append(sDate.substring(4)));
                            this.get_ViewProgress().append(sAll, null);
                        }
                        session = sReps;
                        lastWeight = sWts;
                        this.progressEntry = new LogEntry(this.progressEnum.nextRecord());
                        continue;
                    }
                    break;
                }
                this.progressEnum.previousRecord();
            }
        }
        catch (Exception ex) {
            System.out.println(String.valueOf(new StringBuffer().append(ex).append(" at progress display")));
        }
    }

    /**
     * Adds one to the counter in record 1 of the "progress" store, so 4 becomes 5. When that
     * record doesn't exist yet, getRecord throws InvalidRecordIDException and the counter starts
     * at 1. The main list title shows this counter.
     */
    private static void incrementProgress() {
        RecordStore progressDS = null;
        try {
            progressDS = RecordStore.openRecordStore("progress", true);
            progressDS.getRecord(1);
            byte[] progressCount = progressDS.getRecord(1);
            long pCount = MobileWeightTrainer.bytesToLong(progressCount);
            byte[] progCount = MobileWeightTrainer.longToBytes(++pCount);
            progressDS.setRecord(1, progCount, 0, progCount.length);
            progressDS.closeRecordStore();
        }
        catch (InvalidRecordIDException ex) {
            System.out.println("Storing 1 for first progress");
            byte[] progCount = MobileWeightTrainer.longToBytes(1);
            try {
                progressDS.addRecord(progCount, 0, progCount.length);
                progressDS.closeRecordStore();
            }
            catch (Exception storeEx) {
                // empty catch block
            }
        }
        catch (Exception ex) {
            System.out.println("error at addprocess...");
        }
    }

    /**
     * Returns the counter as a string, or an empty string when there is no record or the store
     * fails; initTitle treats an empty string as no progress.
     */
    private static String getProgressCount() {
        RecordStore progressDS = null;
        try {
            progressDS = RecordStore.openRecordStore("progress", true);
            progressDS.getRecord(1);
            byte[] progressCount = progressDS.getRecord(1);
            long pCount = MobileWeightTrainer.bytesToLong(progressCount);
            progressDS.closeRecordStore();
            return Long.toString(pCount);
        }
        catch (InvalidRecordIDException ex) {
            try {
                progressDS.closeRecordStore();
            }
            catch (Exception storeEx) {
                // empty catch block
            }
        }
        catch (Exception ex) {
            // empty catch block
        }
        return "";
    }
}
