/*
 * Edits the contact part of a Report: name, email and role. onActivityCreated fills the role
 * spinner with RoleOption entries built from the report_role_values string array. onResume copies
 * the report's name and email into the text fields and selects the option whose key equals the
 * stored role. onPause writes the trimmed texts and the selected option's key back. The spinner
 * must be filled before onResume runs, because the matching loop walks its items; the Report is
 * the state read on resume and written on pause.
 */
package app.report.input;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import app.core.ui.BaseFragment;
import app.core.util.Utils;

import com.belbeza.mobile.ricedoctor.R;
import com.belbeza.mobile.ricedoctor.reports.ReportInputActivity;
import com.belbeza.mobile.ricedoctor.reports.model.Report;

public class ReportContactFragment extends BaseFragment
{
  /**
   * Used as the log tag for every Log.d call in this fragment.
   */
  public final String tag = ReportContactFragment.class.getSimpleName();

  /**
   * Pairs the stored role key with its displayed label; the ArrayAdapter shows each item's
   * toString in text1, so the label is what the user sees.
   */
  public class RoleOption
  {
    public String key;
    public String label;

    public RoleOption(String key, String label)
    {
      this.key   = key;
      this.label = label;
    }

    @Override
    public String toString()
    {
      return(label);
    }
  }


  // helper method to find a Spinner view and return it
  public final Spinner findSpinner(int viewId)
  {
    return(H.findViewById(viewId));
  }


  // helper method to find an EditText view and return its trimmed text
  public final String findEditText(int viewId)
  {
    EditText editText = H.findViewById(viewId);

    // Trimming keeps leading and trailing spaces out of the saved report.
    return(editText.getText().toString().trim());
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return(inflater.inflate(R.layout.report_input_contact_fragment, container, false));
  }


  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);

    Log.d(tag, "onActivityCreated, entered..");

    // role GUI element
    ArrayAdapter <RoleOption> adapter = new ArrayAdapter <RoleOption> (E(), R.layout.report_spinner_item, android.R.id.text1);

    adapter.setDropDownViewResource(R.layout.report_spinner_dropdown_item);

    for (String role : f0().getStringArray(R.array.report_role_values)) {
      // A key k is shown with the string resource named report_role_k, so each entry in
      // report_role_values needs a matching resource.
      String label = Utils.getStringByName("report_role_" + role);
      adapter.add(new RoleOption(role, label));
    }

    Spinner spinner = findSpinner(R.id.input_contact_role);
    spinner.setAdapter(adapter);
  }


  @Override
  public void onResume()
  {
    super.onResume();
    Log.d(tag, "onResume...");
    Report report = ((ReportInputActivity) E()).report;
    ((EditText) H.findViewById(R.id.input_contact_name)).setText(report.getContactName());
    ((EditText) H.findViewById(R.id.input_contact_email)).setText(report.getContactEmail());
    String role   = report.getContactRole();

    // select the current role
    Spinner spinner  = findSpinner(R.id.input_contact_role);
    // Starts at 0, so a stored role that matches no key leaves the first option selected.
    int     position = 0;
    for (int i = 0; i < spinner.getCount(); i++) {
      String value = ((RoleOption) spinner.getItemAtPosition(i)).key;
      if (role.equals(value)) {
        position = i;
        break;
      }
    }
    spinner.setSelection((position != -1) ? position : 0);
  }


  @Override
  public void onPause()
  {
    super.onPause();
    Log.d(tag, "onPause...");
    Report report = ((ReportInputActivity) E()).report;
    report.setContactName(findEditText(R.id.input_contact_name));
    report.setContactEmail(findEditText(R.id.input_contact_email));
    // The key is saved, not the shown label, so it matches the keys compared in onResume.
    report.setContactRole(((RoleOption) findSpinner(R.id.input_contact_role).getSelectedItem()).key);
  }
}
