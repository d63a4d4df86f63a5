/*
 * Edits the details part of a Report: problem, field, variety, location, treatments, comments and
 * a send-selection-data flag. onCreate reads an optional "_item_id" int from a Bundle.
 * onActivityCreated fills the problem spinner with names of entities fetched for the session's
 * entity ids, plus a final "other" entry, and fills the field spinner with FieldOption pairs.
 * onResume calls resetInputs to copy the Report into the widgets, and onPause copies the widgets
 * back. getValidationErrors checks problem, variety and field.
 */
package app.report.input;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import app.core.entity.EntityUtils;
import app.core.ui.BaseFragment;
import app.core.util.Utils;

import com.belbeza.lucid.mobile.core.model.Entity;
import com.belbeza.mobile.ricedoctor.R;
import com.belbeza.mobile.ricedoctor.reports.ReportInputActivity;
import com.belbeza.mobile.ricedoctor.reports.model.Report;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ReportDetailsFragment extends BaseFragment {

    public final String tag = ReportDetailsFragment.class.getSimpleName();
    /**
     * -1 means no item was passed, so no entity is preselected in the problem spinner.
     */
    public int itemId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.h;
        if (args != null) {
            // Falls back to -1 when the key is absent.
            this.itemId = args.getInt("_item_id", -1);
        }
        Log.d(tag, "itemId: " + this.itemId);
    }

    /**
     * Valida i campi richiesti per il report.
     *
     * @return Lista di ID stringhe di errore (vuota se tutto valido).
     */
    public List<Integer> getValidationErrors() {
        // Each entry is a string resource id for an error message, added in the order problem,
        // variety, field; an empty list means all checks passed.
        List<Integer> errors = new ArrayList<Integer>();

        // Problema (spinner) obbligatorio
        String problem = ((Spinner) H.findViewById(R.id.input_problem))
                .getSelectedItem().toString();
        if (Utils.isEmpty(problem)) {
            errors.add(R.string.report_problem_invalid);
        }

        // Varietà obbligatoria
        String variety = findEditText(R.id.input_variety);
        if (Utils.isEmpty(variety)) {
            errors.add(R.string.report_variety_invalid);
        }

        // Campo obbligatorio
        String field = ((FieldOption) findSpinner(R.id.input_field).getSelectedItem()).key;
        if (Utils.isEmpty(field)) {
            errors.add(R.string.report_field_invalid);
        }

        return errors;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.report_input_details_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d(tag, "onActivityCreated, entered..");

        // spinner problem
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(E(), R.layout.report_spinner_item, android.R.id.text1);
        adapter.setDropDownViewResource(R.layout.report_spinner_dropdown_item);

        // add entities
        Set<Integer> currentEntities = BaseFragment.getSession().getEntityIds();
        List<Entity> entities;
        try {
            entities = BaseFragment.getDatabaseHelper().getEntityDao().getEntities(currentEntities);
        } catch (SQLException ex) {
            Log.e(tag, "exception fetching entities: " + ex.getMessage(), ex);
            // On a database error the list is left empty, so the problem spinner holds only the
            // "other" entry.
            entities = new ArrayList<Entity>();
        }
        // position is advanced by the loop header and equals each entity's adapter index; pos
        // keeps the last match. Example: entities with ids 3 and 7 and itemId 7 give pos 1.
        int position = 0;
        int pos = -1;
        for (Iterator<Entity> iterator = entities.iterator(); iterator.hasNext(); ++position) {
            Entity entity = iterator.next();
            adapter.add(EntityUtils.getName(entity));
            if (entity.getId() == this.itemId) {
                pos = position;
            }
        }
        // add the other item
        adapter.add(f0().getString(R.string.report_problem_other));

        Spinner spinner = findSpinner(R.id.input_problem);
        spinner.setAdapter(adapter);

        // With no match the spinner keeps its default selection.
        if (pos != -1) {
            spinner.setSelection(pos);
        }

        spinner.setVisibility(View.VISIBLE);

        // spinner field
        ArrayAdapter<FieldOption> fieldAdapter = new ArrayAdapter<FieldOption>(E(), R.layout.report_spinner_item, android.R.id.text1);
        fieldAdapter.setDropDownViewResource(R.layout.report_spinner_dropdown_item);

        // A key k is shown with the string resource named report_field_k.
        for (String key : f0().getStringArray(R.array.report_field_values)) {
            String label = Utils.getStringByName("report_field_" + key);
            fieldAdapter.add(new FieldOption(key, label));
        }

        spinner = findSpinner(R.id.input_field);
        spinner.setAdapter(fieldAdapter);

        View view = H.findViewById(R.id.input_location);
        view.setVisibility(View.VISIBLE);

        view = H.findViewById(R.id.desc_location);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(tag, "onResume...");
        resetInputs();
    }

    /**
     * Copies every Report value into its widget. It runs after onActivityCreated, so its problem
     * selection replaces the one chosen from itemId. Problem is matched by label,
     * case-insensitively, because onPause stores the selected item's text; field is matched by
     * key.
     */
    public void resetInputs() {
        Report report = ((ReportInputActivity) E()).report;

        String value = report.getProblem();
        l.a.a.d.a("resetSpinnerInput: %d value: %s", R.id.input_problem, value);

        // select the current value if it is among the normal ones
        Spinner spinner = H.findViewById(R.id.input_problem);
        int position = 0;
        for (int i = 0; i < spinner.getCount(); ++i) {
            String label = spinner.getItemAtPosition(i).toString();
            l.a.a.d.j("position: %d value: %s", i, label);
            // equalsIgnoreCase returns false for a null value, so a report with no problem selects
            // index 0.
            if (label.equalsIgnoreCase(value)) {
                position = i;
                break;
            }
        }
        spinner.setSelection((position != -1) ? position : 0);

        value = report.getField();

        spinner = findSpinner(R.id.input_field);
        // Reset to 0 so an unmatched field key selects the first option.
        position = 0;
        for (int i = 0; i < spinner.getCount(); ++i) {
            String key = ((FieldOption) spinner.getItemAtPosition(i)).key;
            if (value.equals(key)) {
                position = i;
                break;
            }
        }
        spinner.setSelection((position != -1) ? position : 0);

        setEditText(R.id.input_variety, report.getVariety());

        value = report.getLocation();
        l.a.a.d.f("resetLocationInput: %s", value);
        setEditText(R.id.input_location, value);

        setEditText(R.id.input_treatments, report.getTreatments());
        setEditText(R.id.input_comments, report.comments);

        CheckBox cb = H.findViewById(R.id.input_selection_data);
        cb.setChecked(report.getSendSelectionData());
    }

    /**
     * Sets the text of the EditText with the given id; used for each text input in resetInputs.
     */
    public final void setEditText(int viewId, String text) {
        ((EditText) H.findViewById(viewId)).setText(text);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(tag, "onPause...");
        Report report = ((ReportInputActivity) E()).report;
        // Stores the selected item's text, an entity name or the "other" label, which resetInputs
        // matches against labels.
        report.setProblem(((Spinner) H.findViewById(R.id.input_problem)).getSelectedItem().toString());
        // Stores the field key, which resetInputs compares with equals.
        report.setField(((FieldOption) findSpinner(R.id.input_field).getSelectedItem()).key);
        report.setVariety(findEditText(R.id.input_variety));
        report.setLocation(findEditText(R.id.input_location));
        report.setTreatments(findEditText(R.id.input_treatments));
        report.setComments(findEditText(R.id.input_comments));

        CheckBox cb = H.findViewById(R.id.input_selection_data);
        report.setSendSelectionData(cb.isChecked());
    }

    public final Spinner findSpinner(int viewId) {
        return H.findViewById(viewId);
    }

    public final String findEditText(int viewId) {
        // Trimmed, as in the contact fragment, before being saved to the report.
        return ((EditText) H.findViewById(viewId)).getText().toString().trim();
    }

    /**
     * Pairs the stored field key with its label; toString returns the label so the ArrayAdapter
     * displays it.
     */
    public class FieldOption {
        public final String key;
        public final String label;

        public FieldOption(String key, String label) {
            this.key = key;
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }
}
