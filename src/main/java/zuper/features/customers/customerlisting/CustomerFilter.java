/*
 * Mutable holder of the filter sheet's UI selections (name, category label and uid, job-count
 * option and bounds, tags), kept by the view model so the sheet can redraw them when reopened.
 */
package zuper.features.customers.customerlisting;

import java.util.ArrayList;

public class CustomerFilter {
    public String name=null;
    public String typeLabel=null;
    public String typeValue=null;
    public int jobCountPosition = 0;
    public String jobCountLabel = null;
    public String minJobs=null,maxJobs=null;
    public int typePosition;
    public ArrayList<String> tags = new ArrayList<>();
}
