/*
 * Plain mutable holder: every text field starts as an empty string rather than null,
 * sendSelectionData starts false, and each setter stores its value exactly as given, null
 * included. ReportInputActivity fills problem from an entity name and reads every field back when
 * it formats the report text.
 */
package com.belbeza.mobile.ricedoctor.reports.model;

/**
 * A problem report: the contact and the details that the report input screens edit.
 */
public class Report {

    public String contactName = "";
    public String contactEmail = "";
    public String contactRole = "";
    public String problem = "";
    public String field = "";
    public String variety = "";
    public String location = "";
    public String treatments = "";
    public String comments = "";
    /**
     * When true, ReportInputActivity's report text also lists the names of the session's remaining
     * entities.
     */
    public boolean sendSelectionData;

    public String getContactName() { return contactName; }
    public void setContactName(String value) { contactName = value; }
    public String getContactEmail() { return contactEmail; }
    public void setContactEmail(String value) { contactEmail = value; }
    public String getContactRole() { return contactRole; }
    public void setContactRole(String value) { contactRole = value; }
    public String getProblem() { return problem; }
    public void setProblem(String value) { problem = value; }
    public String getField() { return field; }
    public void setField(String value) { field = value; }
    public String getVariety() { return variety; }
    public void setVariety(String value) { variety = value; }
    public String getLocation() { return location; }
    public void setLocation(String value) { location = value; }
    public String getTreatments() { return treatments; }
    public void setTreatments(String value) { treatments = value; }
    /**
     * comments has a setter but no getter, so readers use the public field directly.
     */
    public void setComments(String value) { comments = value; }
    public boolean getSendSelectionData() { return sendSelectionData; }
    public void setSendSelectionData(boolean value) { sendSelectionData = value; }
}
