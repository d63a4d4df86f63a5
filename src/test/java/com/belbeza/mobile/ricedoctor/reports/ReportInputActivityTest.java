/*
 * Robolectric tests of the report form: values put into activity.report before resume appear in
 * the contact and detail inputs, and pausing writes the edited inputs back, trimmed. The role and
 * field spinners show labels but store keys. Sending checks the inputs and reports problems in a
 * toast, or starts a share once the activity pauses.
 */
package com.belbeza.mobile.ricedoctor.reports;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.belbeza.mobile.ricedoctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportInputActivityTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh controller and
     * activity; create() is run in startWith, not here.
     */
    ActivityController<ReportInputActivity> controller = Robolectric.buildActivity(ReportInputActivity.class,
            new Intent("com.belbeza.mobile.ricedoctor.REPORT").putExtra("_item_id", 2).putExtra("_item_type", (byte) 3));

    ReportInputActivity activity;

    /** Creates the screen and gives its report values before the fragments load them on resume. */
    void startWith(String role, String field, String comments) {
        activity = controller.create().get();
        activity.report.setContactName("Ann");
        activity.report.setContactEmail("ann@example.org");
        activity.report.setContactRole(role);
        activity.report.setField(field);
        activity.report.setVariety("IR64");
        activity.report.setComments(comments);
        controller.start().postCreate(null).resume().visible();
    }

    EditText edit(int id) {
        return activity.findViewById(id);
    }

    Spinner spinner(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void contactLoadsOnResumeAndWritesBackTrimmedRoleByKey() {
        startWith("advisor", "", "");
        assertEquals("Ann", edit(R.id.input_contact_name).getText().toString());
        assertEquals("ann@example.org", edit(R.id.input_contact_email).getText().toString());
        assertEquals("Advisor", spinner(R.id.input_contact_role).getSelectedItem().toString());
        assertEquals(3, spinner(R.id.input_contact_role).getCount());

        // After pause, "  Bob " is stored as Bob, the all-space email as an empty string, and role
        // position 2 as the key researcher rather than its label.
        edit(R.id.input_contact_name).setText("  Bob ");
        edit(R.id.input_contact_email).setText("   ");
        spinner(R.id.input_contact_role).setSelection(2);
        controller.pause();
        assertEquals("Bob", activity.report.getContactName());
        assertEquals("", activity.report.getContactEmail());
        assertEquals("researcher", activity.report.getContactRole());
    }

    @Test
    public void detailsListSessionEntitiesAndLoadAndWriteBack() {
        // The unknown role key is shown as Farmer, and the field key rainfed selects Rainfed.
        startWith("unknown", "rainfed", "old");
        Spinner problem = spinner(R.id.input_problem);
        // The problem list has four entries, with Blast first and Other last; Brown spot is
        // preselected even though startWith sets no problem.
        assertEquals(4, problem.getCount());
        assertEquals("Blast", problem.getItemAtPosition(0).toString());
        assertEquals("Other", problem.getItemAtPosition(3).toString());
        assertEquals("Brown spot", problem.getSelectedItem().toString());
        assertEquals("Rainfed", spinner(R.id.input_field).getSelectedItem().toString());
        assertEquals("Farmer", spinner(R.id.input_contact_role).getSelectedItem().toString());
        assertEquals("IR64", edit(R.id.input_variety).getText().toString());
        assertEquals("old", edit(R.id.input_comments).getText().toString());

        problem.setSelection(3);
        spinner(R.id.input_field).setSelection(1);
        edit(R.id.input_location).setText(" Los Banos ");
        edit(R.id.input_comments).setText("new");
        ((CheckBox) activity.findViewById(R.id.input_selection_data)).setChecked(true);
        // Pausing stores the problem as its label, Other, but the field as its key, so position 1
        // gives irrigated; the location is trimmed.
        controller.pause();
        assertEquals("Other", activity.report.getProblem());
        assertEquals("irrigated", activity.report.getField());
        assertEquals("Los Banos", activity.report.getLocation());
        assertEquals("new", activity.report.comments);
        assertTrue(activity.report.getSendSelectionData());
        // Resuming reloads the inputs from the report, so the comment that was written back
        // appears again unchanged.
        controller.resume();
        assertEquals("new", edit(R.id.input_comments).getText().toString());
    }

    @Test
    public void sendShowsErrorsOrSendsReportText() {
        startWith("farmer", "", "");
        // A blank variety and the empty field give two messages joined by a newline in one toast,
        // and the activity stays open.
        edit(R.id.input_variety).setText(" ");
        shadowOf(activity).clickMenuItem(R.id.send_report);
        assertEquals("Enter the variety\nChoose a field type", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        edit(R.id.input_variety).setText("IR64");
        spinner(R.id.input_field).setSelection(3);
        ((CheckBox) activity.findViewById(R.id.input_selection_data)).setChecked(true);
        shadowOf(activity).clickMenuItem(R.id.send_report);
        assertTrue(activity.isFinishing());
        // The share is started only once the finishing activity pauses, not when send is tapped.
        assertNull(shadowOf(activity).getNextStartedActivity());
        controller.pause();
        // The started intent wraps the ACTION_SEND intent in EXTRA_INTENT; its text has one name:
        // value line per input, with role and field as keys (position 3 gives upland), and it ends
        // with a remaining list.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("name: Ann\nemail: ann@example.org\nrole: farmer\nproblem: Brown spot\nfield: upland\nvariety: IR64\n"));
        assertTrue(text, text.endsWith("\nremaining:\n- Blast\n- Brown spot\n- Sheath blight"));
    }
}
