/*
 * Lets the user fill in a problem report across a contact fragment and a details fragment, then
 * sends it as plain text through a share chooser. The send menu item checks the details fragment's
 * validation errors; only a valid report sets sending and finishes. The send itself is deferred to
 * onPause, where getReportText formats the report with its labels. An _item_id extra pre-fills the
 * problem with that entity's name and is passed on to the details fragment.
 */
package com.belbeza.mobile.ricedoctor.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import app.report.input.ReportContactFragment;
import app.report.input.ReportDetailsFragment;

import com.belbeza.mobile.ricedoctor.R;
import com.belbeza.mobile.ricedoctor.reports.model.Report;

import lib.mobile.common.core.app.data.ItemHelper;
import lib.mobile.common.core.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits a report in the contact and details fragments and sends it. For an _item_id the report
 * starts with that entity as its problem.
 */
public class ReportInputActivity extends BaseActivity {

    /**
     * Starts with every text field empty and sendSelectionData false; each new activity instance
     * gets a fresh Report.
     */
    public Report report = new Report();

    /** set once the report is valid: it is sent when the fragments have written it back */
    public boolean sending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_input_activity);

        // -1 means no entity was given; the value is passed on to the details fragment unchanged
        // either way.
        int itemId = getIntent().getIntExtra("_item_id", -1);
        if (itemId != -1) {
            // If the id has no entity, getEntityName returns null, the problem becomes null, and
            // getReportText then prints it as the word null.
            report.setProblem(ItemHelper.getEntityName(itemId));
        }

        // Fragments are added only on first creation, so a recreated activity does not get a
        // second contact or details fragment.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putInt("_item_id", itemId);
            ReportDetailsFragment details = new ReportDetailsFragment();
            details.i1(arguments);

            d.l.b.a fragmentTransaction = new d.l.b.a(U());
            fragmentTransaction.b(R.id.contact_container, new ReportContactFragment());
            fragmentTransaction.b(R.id.details_container, details);
            fragmentTransaction.j();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.report_input_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.send_report) {
            List<String> errors = new ArrayList<>();
            // Each validation error is a string resource id, turned into its text here; the cast
            // requires the fragment in details_container to be a ReportDetailsFragment.
            for (int error : ((ReportDetailsFragment) U().H(R.id.details_container)).getValidationErrors()) {
                errors.add(getString(error));
            }
            // With no errors, sending is set before finish so the onPause that follows does the
            // send; otherwise every message is shown in one toast, one per line, and the screen
            // stays open.
            if (errors.isEmpty()) {
                sending = true;
                finish();
            } else {
                Toast.makeText(this, String.join("\n", errors), Toast.LENGTH_LONG).show();
            }
            // The send item counts as handled whether the report was valid or not.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // the fragments write the report back first
        super.onPause();
        if (sending) {
            // Cleared before sending, so a later pause, such as one while the chooser is on top,
            // does not send the report a second time.
            sending = false;
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, report.getProblem())
                    .putExtra(Intent.EXTRA_TEXT, getReportText());
            startActivity(Intent.createChooser(intent, null));
        }
    }

    /**
     * Writes one label: value line per field in a fixed order, and an empty field keeps its label;
     * an untouched report whose problem is Blast gives name:, email: and role: with nothing after
     * them, then problem: Blast, and so on. comments is read from the field because Report has no
     * getter for it.
     */
    public String getReportText() {
        StringBuilder text = new StringBuilder()
                .append("name: ").append(report.getContactName())
                .append("\nemail: ").append(report.getContactEmail())
                .append("\nrole: ").append(report.getContactRole())
                .append("\nproblem: ").append(report.getProblem())
                .append("\nfield: ").append(report.getField())
                .append("\nvariety: ").append(report.getVariety())
                .append("\nlocation: ").append(report.getLocation())
                .append("\ntreatments: ").append(report.getTreatments())
                .append("\ncomments: ").append(report.comments);
        // Only when sendSelectionData is set are the session's remaining entities added, one line
        // starting with - each, in the remaining set's iteration order; an id with no entity is
        // printed as null.
        if (report.getSendSelectionData()) {
            text.append("\nremaining:");
            for (int id : getSession().getRemainingIds()) {
                text.append("\n- ").append(ItemHelper.getEntityName(id));
            }
        }
        return text.toString();
    }
}
